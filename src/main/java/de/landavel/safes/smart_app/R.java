package de.landavel.safes.smart_app;

public final class R {

    private R() { }

    public static final class drawable {

        public static int ic_add_rule = 2131231039;
        public static int ic_smart_app_youtube = 2131231270;
        public static int smart_app_info = 2131231540;
        public static int smart_app_onboarding_image_1 = 2131231541;
        public static int smart_app_onboarding_image_2 = 2131231542;
        public static int smart_app_onboarding_image_3 = 2131231543;
        public static int smart_app_onboarding_image_4 = 2131231544;
        public static int smart_app_onboarding_image_5 = 2131231545;
        public static int smart_app_onboarding_image_6 = 2131231546;
        public static int ic_smart_app_arrow_right = 2131231264;
        public static int ic_smart_app_always_allowed = 2131231259;
        public static int ic_smart_app_arrow_down = 2131231263;
        public static int ic_smart_app_duration_filled = 2131231267;
        public static int ic_smart_app_delete = 2131231265;
        public static int smart_app_arrow_back = 2131231539;
        public static int ic_smart_app_always_blocked = 2131231261;
        public static int ic_smart_app_duration = 2131231266;
        public static int ic_smart_app_always_blocked_filled = 2131231262;
        public static int ic_smart_app_search = 2131231269;
        public static int ic_smart_app_always_allowed_filled = 2131231260;

        private drawable() { }

    }

    public static final class string {

        public static int next = 2131821621;
        public static int skip = 2131821874;
        public static int done = 2131820840;
        public static int previous = 2131821741;
        public static int always_allow = 2131820609;
        public static int always_block = 2131820610;
        public static int set_usage_limit = 2131821856;
        public static int set_usage_limit_for = 2131821857;
        public static int custom_days = 2131820805;
        public static int x_every_day = 2131822006;
        public static int monday = 2131821573;
        public static int tuesday = 2131821933;
        public static int wednesday = 2131821988;
        public static int thursday = 2131821920;
        public static int friday = 2131821014;
        public static int saturday = 2131821801;
        public static int sunday = 2131821907;
        public static int cancel = 2131820698;
        public static int set_rule_for_every_day = 2131821846;
        public static int set_rule_for_custom_days = 2131821845;
        public static int time = 2131821922;
        public static int select = 2131821828;
        public static int remove_usage_limit = 2131821757;
        public static int edit_usage_limit = 2131820867;
        public static int set_limit = 2131821843;
        public static int x_min_everyday = 2131822007;
        public static int edit_smart_app_title = 2131820865;
        public static int edit_smart_app_message = 2131820864;
        public static int confirm = 2131820784;
        public static int edit_smart_app_collection_title = 2131820863;
        public static int edit_smart_app_collection_message = 2131820862;
        public static int not_available_for_ios = 2131821653;
        public static int ok = 2131821667;
        public static int smart_app_remove_title = 2131821880;
        public static int smart_app_remove_message = 2131821879;
        public static int collection_always_allow_title = 2131820749;
        public static int collection_always_allow_message = 2131820748;
        public static int collection_always_block_title = 2131820751;
        public static int collection_always_block_message = 2131820750;
        public static int collection_usage_limit_title = 2131820755;
        public static int collection_usage_limit_message = 2131820754;
        public static int collection_remove_title = 2131820753;
        public static int collection_remove_message = 2131820752;
        public static int white_list_add_title = 2131822000;
        public static int white_list_add_message = 2131821999;
        public static int black_list_add_title = 2131820674;
        public static int black_list_add_message = 2131820673;
        public static int white_list_remove_title = 2131822002;
        public static int white_list_remove_message = 2131822001;
        public static int black_list_remove_title = 2131820676;
        public static int black_list_remove_message = 2131820675;
        public static int x_applications = 2131822005;
        public static int smart_app = 2131821878;
        public static int search = 2131821813;
        public static int premium = 2131821739;
        public static int need_more_help = 2131821616;
        public static int app_rule_onboarding_1_desc = 2131820640;
        public static int app_rule_onboarding_2_desc = 2131820641;
        public static int app_rule_onboarding_3_desc = 2131820642;
        public static int app_rule_onboarding_4_desc = 2131820643;
        public static int app_rule_onboarding_5_desc = 2131820644;
        public static int app_rule_onboarding_6_desc = 2131820645;

        private string() { }

    }
}
