package de.landavel.safes.integration;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_email=2131231118;
    public static int ic_location_tracking=2131231166;
    public static int ic_lock=2131231167;
    public static int ic_smart_rule=2131231271;
    public static int ic_web_activity_report=2131231300;
    public static int ic_welcome=2131231307;

    private drawable() {
    }
  }

  public static final class string {
    public static int already_registered_note=2131820607;
    public static int continuee=2131820794;
    public static int count_down_timer=2131820795;
    public static int create_pin_code=2131820802;
    public static int create_pin_code_title=2131820803;
    public static int email=2131820869;
    public static int forgot_password=2131821007;
    public static int i_agree_to=2131821066;
    public static int lets_go=2131821507;
    public static int location_tracking=2131821527;
    public static int passward_limit_chars_note=2131821707;
    public static int password=2131821708;
    public static int privacy_policy=2131821742;
    public static int resend_code=2131821761;
    public static int reset_password=2131821764;
    public static int screen_time_usage=2131821811;
    public static int set_up_new_pass=2131821849;
    public static int set_up_password_subtitle=2131821853;
    public static int set_up_your_account=2131821855;
    public static int sign_in=2131821861;
    public static int sign_in_with_one_time_password=2131821865;
    public static int verification_code_has_been_sent=2131821956;
    public static int verify_your_email=2131821958;
    public static int web_activity_description=2131821972;
    public static int welcome_back=2131821994;
    public static int welcome_description=2131821995;
    public static int welcome_to_safes=2131821996;
    public static int welcome_to_safes_title=2131821997;
    public static int your_email=2131822010;

    private string() {
    }
  }
}
