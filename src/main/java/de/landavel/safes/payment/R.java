package de.landavel.safes.payment;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_feature_available = 2131231124;

    public static int ic_feature_expand = 2131231125;

    public static int ic_feature_not_available = 2131231127;

    public static int ic_free = 2131231131;

    public static int ic_payment_close = 2131231219;

    public static int ic_premium = 2131231223;

    public static int img_feature_activity_report = 2131231317;

    public static int img_feature_geo_fence = 2131231318;

    public static int img_feature_live_location = 2131231319;

    public static int img_feature_location_history = 2131231320;

    public static int img_feature_safe_search = 2131231321;

    public static int img_feature_screen_time = 2131231322;

    public static int img_feature_web_filter = 2131231323;

    public static int img_safes = 2131231328;

    private drawable() {
    }
  }

  public static final class string {
    public static int activity_report = 2131820574;

    public static int buy_now = 2131820694;

    public static int continue_to_purchase = 2131820793;

    public static int family_chat = 2131820956;

    public static int feature_activity_report_description = 2131820961;

    public static int feature_child_device = 2131820962;

    public static int feature_geo_fence_description = 2131820963;

    public static int feature_geofence = 2131820964;

    public static int feature_live_location = 2131820965;

    public static int feature_live_location_description = 2131820966;

    public static int feature_location_history = 2131820969;

    public static int feature_location_history_description = 2131820970;

    public static int feature_safe_search = 2131820971;

    public static int feature_safe_search_description = 2131820972;

    public static int feature_safe_search_exception = 2131820973;

    public static int feature_screen_time_description = 2131820974;

    public static int feature_share_parent = 2131820975;

    public static int feature_smart_app = 2131820976;

    public static int feature_smart_app_custom = 2131820977;

    public static int feature_smart_screen = 2131820978;

    public static int feature_smart_screen_custom = 2131820979;

    public static int feature_web_filter = 2131820980;

    public static int feature_web_filter_description = 2131820981;

    public static int feature_web_filter_exception = 2131820982;

    public static int feature_youtube_app = 2131820983;

    public static int free = 2131821012;

    public static int free_plan_subscribe_successful = 2131821013;

    public static int geofences = 2131821037;

    public static int get_premium_now = 2131821039;

    public static int great_application = 2131821047;

    public static int great_application_description = 2131821048;

    public static int live_location = 2131821518;

    public static int location_history = 2131821522;

    public static int new_keyword = 2131821619;

    public static int one_month_plan_title = 2131821681;

    public static int one_month_price_x = 2131821682;

    public static int one_year_plan_title = 2131821684;

    public static int one_year_price_x = 2131821685;

    public static int payment_desc = 2131821717;

    public static int payment_description = 2131821718;

    public static int payment_not_supported = 2131821719;

    public static int payment_onboarding_1_title = 2131821720;

    public static int payment_onboarding_2_title = 2131821721;

    public static int payment_onboarding_3_title = 2131821722;

    public static int payment_privacy_policy = 2131821723;

    public static int payment_screen_description = 2131821724;

    public static int payment_terms_and_condition = 2131821725;

    public static int premium = 2131821739;

    public static int premium_features = 2131821740;

    public static int purchase_failed = 2131821747;

    public static int purchase_successful = 2131821748;

    public static int restore_purchase = 2131821777;

    public static int restore_purchase_failed = 2131821778;

    public static int restore_purchase_successful = 2131821779;

    public static int safe_search = 2131821787;

    public static int screen_time = 2131821808;

    public static int strat_trial = 2131821905;

    public static int terms_and_condition_description = 2131821915;

    public static int terms_and_condition_title = 2131821916;

    public static int terms_of_use = 2131821919;

    public static int view_premium_feature = 2131821963;

    public static int web_filter = 2131821975;

    public static int welcome_to_safes = 2131821996;

    public static int your_current_plan = 2131822009;

    private string() {
    }
  }
}
