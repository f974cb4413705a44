package de.landavel.safes.safe_search;

public final class R {
    private R() {
    }

    public final static class drawable {
        public static int ic_add = 2131231033;
        public static int ic_add_exception = 2131231036;
        public static int ic_arrow_back = 2131231060;
        public static int ic_category = 2131231074;
        public static int ic_configuration = 2131231094;
        public static int ic_delete = 2131231104;
        public static int ic_delete_exception = 2131231106;
        public static int ic_exception = 2131231119;
        public static int ic_link = 2131231158;
        public static int ic_lock = 2131231167;
        public static int ic_safe_search_arrow_back = 2131231235;
        public static int ic_safe_search_expand = 2131231236;
        public static int ic_safe_search_filter = 2131231237;
        public static int ic_safe_search_filtered = 2131231238;
        public static int ic_safe_search_info = 2131231239;
        public static int ic_search_activity_report = 2131231245;
        public static int ic_unlock = 2131231289;
        public static int pic_no_exception = 2131231510;
        public static int safe_search_onboarding_image_1 = 2131231534;
        public static int safe_search_onboarding_image_2 = 2131231535;
        public static int safe_search_onboarding_image_3 = 2131231536;
        public static int safe_search_onboarding_image_4 = 2131231537;
        public static int safe_search_onboarding_image_5 = 2131231538;

        private drawable() {
        }
    }

    public final static class string {
        public static int access = 2131820571;
        public static int add = 2131820576;
        public static int add_exception_hint = 2131820587;
        public static int add_exception_title = 2131820588;
        public static int add_search_exception_description = 2131820593;
        public static int add_search_exception_title = 2131820594;
        public static int allow = 2131820602;
        public static int allow_block = 2131820603;
        public static int allowed = 2131820604;
        public static int apply = 2131820650;
        public static int back = 2131820660;
        public static int block = 2131820677;
        public static int blocked = 2131820681;
        public static int blocked_searches = 2131820688;
        public static int categories = 2131820702;
        public static int configuration = 2131820781;
        public static int configuration_desc = 2131820782;
        public static int delete_safe_search_confirm_desc = 2131820826;
        public static int delete_safe_search_confirm_title = 2131820827;
        public static int done = 2131820840;
        public static int exceptions = 2131820895;
        public static int keyword = 2131821499;
        public static int next = 2131821621;
        public static int no_data = 2131821631;
        public static int no_exception_description = 2131821638;
        public static int no_exception_title = 2131821639;
        public static int on = 2131821669;
        public static int premium = 2131821739;
        public static int retry = 2131821780;
        public static int safe_search = 2131821787;
        public static int safe_search_add_exception = 2131821788;
        public static int safe_search_description = 2131821790;
        public static int safe_search_exception_error_message = 2131821791;
        public static int safe_search_onboarding_1_desc = 2131821792;
        public static int safe_search_onboarding_2_desc = 2131821793;
        public static int safe_search_onboarding_3_desc = 2131821794;
        public static int safe_search_onboarding_4_desc = 2131821795;
        public static int safe_search_onboarding_5_desc = 2131821796;
        public static int search_activity_report = 2131821814;
        public static int search_activity_report_desc = 2131821815;
        public static int search_add_exception_description = 2131821816;
        public static int searched_for = 2131821822;
        public static int skip = 2131821874;
        public static int total_safe_searches = 2131821929;
        public static int view_search_result = 2131821965;
        public static int weekly_search_activity = 2131821989;
        public static int weekly_search_activity_title = 2131821990;

        private string() {
        }
    }
}
