package de.landavel.safes.chat;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_announcement_chat = 2131231056;
        public static int ic_chat_back = 2131231075;
        public static int ic_chat_expand_more = 2131231076;
        public static int ic_chat_option = 2131231077;
        public static int ic_group_chat = 2131231137;
        public static int ic_message_retry = 2131231177;
        public static int ic_new_message = 2131231194;
        public static int ic_sent_message = 2131231254;
        public static int no_message = 2131231486;
    }

    public static final class string {
        private string() {
        }

        public static int admin = 2131820600;
        public static int can_send_messages = 2131820697;
        public static int choose_a_name = 2131820735;
        public static int choose_an_option = 2131820738;
        public static int compose_new_messages = 2131820778;
        public static int confirm_delete_confirm = 2131820785;
        public static int create_a_group = 2131820797;
        public static int create_group = 2131820798;
        public static int create_group_chat = 2131820799;
        public static int create_group_title = 2131820800;
        public static int default_group_name = 2131820811;
        public static int delete = 2131820816;
        public static int delete_confirm_button = 2131820820;
        public static int deleted_account = 2131820832;
        public static int enter_group_name = 2131820881;
        public static int exceed_family_extra_group_limit = 2131820894;
        public static int family_no_message = 2131820957;
        public static int family_tab = 2131820958;
        public static int group_name_hint = 2131821049;
        public static int group_size = 2131821050;
        public static int max_number_of_channel_message = 2131821567;
        public static int messages = 2131821570;
        public static int messages_history = 2131821571;
        public static int new_messages = 2131821620;
        public static int only = 2131821686;
        public static int or = 2131821690;
        public static int parent_name = 2131821701;
        public static int premium = 2131821739;
        public static int retry_message = 2131821781;
        public static int save = 2131821802;
        public static int school_no_message = 2131821805;
        public static int school_tab = 2131821806;
        public static int select_at_least_two_member = 2131821831;
        public static int select_contact_title = 2131821834;
        public static int type_here = 2131821935;
        public static int view_members = 2131821961;
    }
}
