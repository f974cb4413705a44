package de.landavel.safes.authentication;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_apple = 2131231059;

    public static int ic_authentication_arrow_back = 2131231067;

    public static int ic_country = 2131231097;

    public static int ic_edit_account = 2131231114;

    public static int ic_email = 2131231118;

    public static int ic_expand_phone = 2131231122;

    public static int ic_facebook = 2131231123;

    public static int ic_fingerprint = 2131231130;

    public static int ic_google = 2131231136;

    public static int ic_lock = 2131231167;

    public static int ic_phone = 2131231221;

    public static int ic_search = 2131231244;

    public static int pic_authentication = 2131231500;

    public static int pic_authentication_child_device = 2131231501;

    public static int pic_authentication_parent_device = 2131231502;

    public static int pic_check_email = 2131231504;

    public static int pic_choose_role_background = 2131231505;

    public static int pic_choose_role_background_bottom = 2131231506;

    public static int pic_choose_role_background_top = 2131231507;

    public static int pic_forgot_password = 2131231508;

    public static int pic_reset_password = 2131231527;

    public static int pic_reset_password_successfully = 2131231528;

    public static int pic_safes = 2131231529;

    public static int pic_set_pin_code = 2131231530;

    public static int pic_sign_up = 2131231531;

    private drawable() {}
  }

  public static final class string {
    public static int already_have_account = 2131820606;

    public static int and = 2131820628;

    public static int authenticate_title = 2131820654;

    public static int authentication_child_device = 2131820655;

    public static int authentication_description = 2131820656;

    public static int authentication_parent_device = 2131820657;

    public static int authentication_title = 2131820658;

    public static int biometric_failed_message = 2131820669;

    public static int cancel = 2131820698;

    public static int check_pin_code_title = 2131820714;

    public static int check_your_email_description = 2131820715;

    public static int check_your_email_title = 2131820716;

    public static int confirm_password = 2131820787;

    public static int continuee = 2131820794;

    public static int count_down_timer = 2131820795;

    public static int country = 2131820796;

    public static int create_new_account_by = 2131820801;

    public static int create_pin_code = 2131820802;

    public static int create_pin_code_title = 2131820803;

    public static int dont_have_an_account = 2131820841;

    public static int email = 2131820869;

    public static int email_address = 2131820870;

    public static int email_format_error_message = 2131820871;

    public static int email_optional = 2131820872;

    public static int enter_new_password = 2131820882;

    public static int enter_new_pin_title = 2131820883;

    public static int enter_password = 2131820884;

    public static int enter_pin_desc = 2131820885;

    public static int enter_pin_title = 2131820886;

    public static int enter_verification_code = 2131820887;

    public static int enter_your_old_pin_code = 2131820889;

    public static int forgot_password = 2131821007;

    public static int forgot_password_description = 2131821008;

    public static int forgot_password_title = 2131821009;

    public static int forgot_pin = 2131821010;

    public static int forgot_pin_code = 2131821011;

    public static int i_agree_to_parental = 2131821067;

    public static int next = 2131821621;

    public static int oldPassword = 2131821668;

    public static int on_time_password_title = 2131821670;

    public static int one_time_password = 2131821683;

    public static int otp_verification_description = 2131821694;

    public static int password = 2131821708;

    public static int password_info = 2131821709;

    public static int password_length_error_message = 2131821710;

    public static int password_match_error_message = 2131821711;

    public static int phone = 2131821730;

    public static int phone_number = 2131821731;

    public static int phone_number_optional = 2131821732;

    public static int pin_code = 2131821733;

    public static int pin_code_Guide = 2131821734;

    public static int please_try_again = 2131821737;

    public static int privacy_policy = 2131821742;

    public static int resend_code = 2131821761;

    public static int resend_email = 2131821762;

    public static int reset_password = 2131821764;

    public static int reset_password_note = 2131821766;

    public static int reset_password_title = 2131821767;

    public static int reset_password_verification = 2131821768;

    public static int reset_pin_code = 2131821769;

    public static int reset_pin_code_choose_account = 2131821770;

    public static int reset_pin_code_desc = 2131821771;

    public static int reset_pin_code_title = 2131821772;

    public static int reset_pin_code_verification = 2131821773;

    public static int reset_pin_description = 2131821774;

    public static int return_to_sign_in_page = 2131821783;

    public static int safes = 2131821799;

    public static int search = 2131821813;

    public static int send = 2131821837;

    public static int set_up_account = 2131821848;

    public static int set_up_new_password = 2131821850;

    public static int set_up_new_pin_code = 2131821851;

    public static int set_up_password = 2131821852;

    public static int set_up_password_title = 2131821854;

    public static int sign_in = 2131821861;

    public static int sign_in_here_or = 2131821862;

    public static int sign_in_unsuccessful_error = 2131821863;

    public static int sign_in_with = 2131821864;

    public static int sign_in_with_one_time_password = 2131821865;

    public static int sign_up = 2131821868;

    public static int sign_up_now_or = 2131821869;

    public static int sign_up_unsuccessful_error = 2131821870;

    public static int sign_up_with = 2131821871;

    public static int skip_description = 2131821875;

    public static int skip_note_recommended = 2131821876;

    public static int terms_and_conditions = 2131821917;

    public static int terms_of_agreement = 2131821918;

    public static int verification_title = 2131821957;

    public static int verify_your_email_address = 2131821959;

    public static int verify_your_phone_number = 2131821960;

    public static int your_email = 2131822010;

    public static int your_number = 2131822011;

    public static int your_password_reset_successfully_title = 2131822013;

    private string() {}
  }
}
