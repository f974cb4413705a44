package de.landavel.safes.web;

public final class R {
    private R() {
    }

    public static final class drawable {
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
        public static int ic_unlock = 2131231289;
        public static int ic_web_activity = 2131231297;
        public static int ic_web_activity_filter = 2131231298;
        public static int ic_web_activity_filtered = 2131231299;
        public static int ic_web_filter_arrow_back = 2131231302;
        public static int ic_web_filter_expand = 2131231303;
        public static int ic_web_filter_info = 2131231304;
        public static int ic_web_filter_report = 2131231305;
        public static int pic_no_exception = 2131231510;
        public static int web_filter_onboarding_image_1 = 2131231559;
        public static int web_filter_onboarding_image_2 = 2131231560;
        public static int web_filter_onboarding_image_3 = 2131231561;
        public static int web_filter_onboarding_image_4 = 2131231562;
        public static int web_filter_onboarding_image_5 = 2131231563;

        private drawable() {
        }
    }

    public static final class string {
        public static int access = 2131820571;
        public static int add = 2131820576;
        public static int add_domain_exception_hint = 2131820585;
        public static int add_exception_title = 2131820588;
        public static int add_web_exception_description = 2131820597;
        public static int add_web_exception_title = 2131820598;
        public static int allow = 2131820602;
        public static int allow_block = 2131820603;
        public static int allowed = 2131820604;
        public static int apply = 2131820650;
        public static int back = 2131820660;
        public static int block = 2131820677;
        public static int blocked = 2131820681;
        public static int blocked_web_searches = 2131820690;
        public static int categories = 2131820702;
        public static int configuration = 2131820781;
        public static int configuration_desc = 2131820782;
        public static int delete_web_filter_confirm_desc = 2131820830;
        public static int delete_web_filter_confirm_title = 2131820831;
        public static int done = 2131820840;
        public static int exceptions = 2131820895;
        public static int next = 2131821621;
        public static int no_data = 2131821631;
        public static int no_exception_description = 2131821638;
        public static int no_exception_title = 2131821639;
        public static int not_blocked = 2131821654;
        public static int on = 2131821669;
        public static int premium = 2131821739;
        public static int retry = 2131821780;
        public static int search_contents = 2131821818;
        public static int searched_for = 2131821822;
        public static int site_address_format_error_message = 2131821873;
        public static int skip = 2131821874;
        public static int total_web_searches = 2131821931;
        public static int view_search_result = 2131821965;
        public static int visited_urls = 2131821967;
        public static int web_activity = 2131821970;
        public static int web_activity_desc = 2131821971;
        public static int web_activity_report = 2131821973;
        public static int web_add_exception_description = 2131821974;
        public static int web_filter = 2131821975;
        public static int web_filter_add_exception = 2131821976;
        public static int web_filter_add_exception_title = 2131821977;
        public static int web_filter_configuration = 2131821978;
        public static int web_filter_description = 2131821980;
        public static int web_filter_exception_error_message = 2131821981;
        public static int web_filter_onboarding_1_desc = 2131821982;
        public static int web_filter_onboarding_2_desc = 2131821983;
        public static int web_filter_onboarding_3_desc = 2131821984;
        public static int web_filter_onboarding_4_desc = 2131821985;
        public static int web_filter_onboarding_5_desc = 2131821986;
        public static int website_url = 2131821987;
        public static int weekly_web_activity = 2131821991;
        public static int weekly_web_filter_title = 2131821992;

        private string() {
        }
    }
}
