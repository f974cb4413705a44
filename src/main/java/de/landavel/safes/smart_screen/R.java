package de.landavel.safes.smart_screen;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_activated_add_smart_app_rule = 2131231029;

    public static int ic_activated_always_allowed = 2131231030;

    public static int ic_activated_always_blocked = 2131231031;

    public static int ic_add_rule = 2131231039;

    public static int ic_arrow_down = 2131231061;

    public static int ic_arrow_right = 2131231064;

    public static int ic_close_screen_time = 2131231092;

    public static int ic_deactivated_add_smart_app_rule = 2131231101;

    public static int ic_deactivated_always_allowed = 2131231102;

    public static int ic_deactivated_always_blocked = 2131231103;

    public static int ic_delete_rule = 2131231108;

    public static int ic_expand_custom_days = 2131231121;

    public static int ic_filter_rules = 2131231129;

    public static int ic_installed_apps = 2131231149;

    public static int ic_screen_limit = 2131231241;

    public static int ic_search = 2131231244;

    public static int ic_slider = 2131231258;

    public static int ic_smart_app_rule = 2131231268;

    public static int ic_smart_screen = 2131231273;

    public static int ic_smart_screen_arrow_back = 2131231274;

    public static int ic_smart_screen_info = 2131231275;

    public static int ic_smart_screen_youtube = 2131231276;

    public static int smart_screen_onboarding_image_1 = 2131231547;

    public static int smart_screen_onboarding_image_2 = 2131231548;

    public static int smart_screen_onboarding_image_3 = 2131231549;

    public static int smart_screen_onboarding_image_4 = 2131231550;

    public static int smart_screen_onboarding_image_5 = 2131231551;

    public static int smart_screen_onboarding_image_6 = 2131231552;

    private drawable() {
    }
  }

  public static final class string {
    public static int add = 2131820576;

    public static int add_smart_app_rule = 2131820595;

    public static int add_smart_screen = 2131820596;

    public static int back = 2131820660;

    public static int cancel = 2131820698;

    public static int confirm = 2131820784;

    public static int continuee = 2131820794;

    public static int custom_days = 2131820805;

    public static int delete_screen_time_confirm_desc = 2131820828;

    public static int delete_screen_time_confirm_title = 2131820829;

    public static int discard = 2131820837;

    public static int discard_changes_desc = 2131820838;

    public static int discard_changes_title = 2131820839;

    public static int done = 2131820840;

    public static int edit_smart_screen = 2131820866;

    public static int end_time = 2131820880;

    public static int everyday = 2131820893;

    public static int friday = 2131821014;

    public static int getting_rule_error_message = 2131821040;

    public static int installed_apps = 2131821076;

    public static int installed_apps_desc = 2131821077;

    public static int instant_block = 2131821078;

    public static int instant_block_desc = 2131821079;

    public static int monday = 2131821573;

    public static int more_than_one_application = 2131821575;

    public static int need_more_help = 2131821616;

    public static int next = 2131821621;

    public static int no_data = 2131821631;

    public static int premium = 2131821739;

    public static int retry = 2131821780;

    public static int rule_return = 2131821786;

    public static int saturday = 2131821801;

    public static int screen_time = 2131821808;

    public static int screen_time_average = 2131821809;

    public static int search = 2131821813;

    public static int set_rule_for_custom_days = 2131821845;

    public static int set_rule_for_every_day = 2131821846;

    public static int set_time = 2131821847;

    public static int skip = 2131821874;

    public static int smart_screen = 2131821885;

    public static int smart_screen_desc = 2131821887;

    public static int smart_screen_name = 2131821888;

    public static int smart_screen_onboarding_1_desc = 2131821889;

    public static int smart_screen_onboarding_2_desc = 2131821890;

    public static int smart_screen_onboarding_3_desc = 2131821891;

    public static int smart_screen_onboarding_4_desc = 2131821892;

    public static int smart_screen_onboarding_5_desc = 2131821893;

    public static int smart_screen_onboarding_6_desc = 2131821894;

    public static int smart_screen_time = 2131821895;

    public static int smart_screen_title = 2131821896;

    public static int start_time = 2131821903;

    public static int sunday = 2131821907;

    public static int thursday = 2131821920;

    public static int time = 2131821922;

    public static int tuesday = 2131821933;

    public static int usage_limit = 2131821944;

    public static int usage_limit_alert = 2131821945;

    public static int usage_limit_range_start = 2131821946;

    public static int wednesday = 2131821988;

    private string() {
    }
  }
}
