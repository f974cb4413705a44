package de.landavel.safes;

public final class R {
  private R() {}

  public static final class color {
    public static int black=0x7f060022;

    public static int purple_200=0x7f06029f;

    public static int purple_500=0x7f0602a0;

    public static int purple_700=0x7f0602a1;

    public static int teal_200=0x7f0602af;

    public static int teal_700=0x7f0602b0;

    public static int white=0x7f0602c0;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background=0x7f0801b3;

    public static int ic_launcher_foreground=0x7f0801b4;

    public static int ic_nav_feature=0x7f0801d1;

    public static int ic_nav_feature_selected=0x7f0801d2;

    public static int ic_nav_home=0x7f0801d3;

    public static int ic_nav_home_selected=0x7f0801d4;

    public static int ic_nav_notification=0x7f0801d6;

    public static int ic_nav_notification_selected=0x7f0801d7;

    public static int ic_nav_profile=0x7f0801d8;

    public static int ic_nav_profile_selected=0x7f0801d9;

    public static int ic_splash=0x7f080232;

    public static int ic_splash_branding_image=0x7f080233;

    private drawable() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_round=0x7f0e0001;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name=0x7f11005f;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f1100d5;

    public static int default_web_client_id=0x7f11010e;

    public static int fb_login_protocol_scheme=0x7f11019f;

    public static int features=0x7f1101b8;

    public static int firebase_database_url=0x7f1101cd;

    public static int gcm_defaultSenderId=0x7f1101da;

    public static int google_api_key=0x7f1101f3;

    public static int google_app_id=0x7f1101f4;

    public static int google_crash_reporting_api_key=0x7f1101f5;

    public static int google_storage_bucket=0x7f1101f6;

    public static int home=0x7f1101ff;

    public static int io_error_message=0x7f1103b7;

    public static int network_error_message=0x7f110431;

    public static int no_internet_error_message=0x7f110449;

    public static int not_authenticated_error_message=0x7f110454;

    public static int not_found_error_message=0x7f110457;

    public static int notification=0x7f11045b;

    public static int permission_denied_error_message=0x7f1104a1;

    public static int profile=0x7f1104af;

    public static int project_id=0x7f1104b2;

    public static int purchase_failed=0x7f1104b3;

    public static int purchase_successful=0x7f1104b4;

    public static int server_error_message=0x7f110512;

    public static int snackbar_title_error=0x7f11054a;

    public static int snackbar_title_info=0x7f11054b;

    public static int snackbar_title_success=0x7f11054c;

    public static int snackbar_title_warning=0x7f11054d;

    public static int unknown_error_message=0x7f110573;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_SplashScreen=0x7f120008;

    public static int Theme_SafesParent=0x7f1202af;

    private style() {}
  }

  public static final class xml {
    public static int file_paths=0x7f140001;

    public static int web_engage_backup_rules=0x7f140009;

    private xml() {}
  }
}
