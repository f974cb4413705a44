package de.landavel.safes.notification;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_child_avatar = 2131234816;

        private drawable() {
        }

        public static int ic_children = 2131231085;
        public static int ic_clock = 2131231090;
        public static int ic_coolicon_filled = 2131231095;
        public static int ic_coolicon_outline = 2131231096;
        public static int ic_device = 2131231109;
        public static int ic_expand = 2131231120;
        public static int ic_filter = 2131231128;
        public static int ic_notification = 2131231197;
        public static int ic_notification_application_status = 2131231198;
        public static int ic_notification_arrow_back = 2131231199;
        public static int ic_notification_arrow_right = 2131231200;
        public static int ic_notification_arrow_up = 2131231201;
        public static int ic_notification_battery_status = 2131231202;
        public static int ic_notification_block_keyword = 2131231203;
        public static int ic_notification_block_website = 2131231204;
        public static int ic_notification_child_avatar = 2131231205;
        public static int ic_notification_fence = 2131231207;
        public static int ic_notification_filter = 2131231208;
        public static int ic_notification_filtered = 2131231209;
        public static int ic_notification_screen_usage = 2131231210;
        public static int ic_notification_selected = 2131231211;
        public static int ic_notification_setting = 2131231212;
        public static int ic_safes_notification_info = 2131231240;
        public static int ic_sort = 2131231281;
        public static int no_notifications = 2131231487;
    }

    public static final class string {

        private string() {
        }

        public static int all = 2131820601;
        public static int application_status = 2131820649;
        public static int apply = 2131820650;
        public static int battery_status = 2131820662;
        public static int block_keyword = 2131820679;
        public static int block_website = 2131820680;
        public static int chat_channel_notification_channel_description = 2131820711;
        public static int chat_notification_channel_name = 2131820712;
        public static int check_in_check_out = 2131820713;
        public static int child_event_notification_channel_description = 2131820720;
        public static int child_event_notification_channel_name = 2131820721;
        public static int child_status = 2131820730;
        public static int children = 2131820732;
        public static int configuraion_devices_desc = 2131820779;
        public static int configuraion_devices_title = 2131820780;
        public static int configuration_type = 2131820783;
        public static int critical = 2131820804;
        public static int daily_report_is_ready = 2131820807;
        public static int default_notification_title = 2131820812;
        public static int device = 2131820833;
        public static int devices = 2131820836;
        public static int email_report = 2131820873;
        public static int email_report_daily_title = 2131820874;
        public static int email_report_monthly_title = 2131820875;
        public static int email_report_weekly_title = 2131820876;
        public static int email_sample = 2131820877;
        public static int enter_your_email_address = 2131820888;
        public static int filter = 2131820986;
        public static int filter_screen_apply_changes = 2131820988;
        public static int filter_screen_cancel = 2131820989;
        public static int filter_screen_children_title = 2131820990;
        public static int filter_screen_priority_title = 2131820991;
        public static int filter_screen_title = 2131820992;
        public static int filter_screen_type_title = 2131820993;
        public static int filters = 2131820994;
        public static int general_notification_channel_description = 2131821021;
        public static int general_notification_channel_name = 2131821022;
        public static int go_to_smart_app_rule = 2131821042;
        public static int in_fence = 2131821069;
        public static int information = 2131821073;
        public static int invalid_email_pattern = 2131821493;
        public static int last_month = 2131821502;
        public static int last_ten_days = 2131821503;
        public static int last_week = 2131821504;
        public static int no_child = 2131821624;
        public static int no_internet_error = 2131821640;
        public static int no_last_month_notification = 2131821643;
        public static int no_last_ten_days_notification = 2131821644;
        public static int no_last_week_notification = 2131821645;
        public static int no_notifications = 2131821648;
        public static int no_today_notification = 2131821649;
        public static int no_unread_notification = 2131821650;
        public static int notification = 2131821659;
        public static int notification_child_device_name = 2131821660;
        public static int notification_configuration = 2131821663;
        public static int notifications = 2131821665;
        public static int open_device_live_location = 2131821688;
        public static int open_location_history = 2131821689;
        public static int out_of_fence = 2131821695;
        public static int premium = 2131821739;
        public static int retry = 2131821780;
        public static int safes = 2131821799;
        public static int save = 2131821802;
        public static int screen_time = 2131821808;
        public static int screen_usage_report = 2131821812;
        public static int select_all = 2131821829;
        public static int server_error = 2131821841;
        public static int sort_by_time = 2131821902;
        public static int today = 2131821924;
        public static int type = 2131821934;
        public static int unknown_error = 2131821938;
        public static int unread = 2131821940;
        public static int unselect_all = 2131821941;
        public static int user_already_exists = 2131821955;
        public static int view_search_activity = 2131821964;
        public static int view_web_activity = 2131821966;
        public static int warning = 2131821968;
    }
}
