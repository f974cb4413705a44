package de.landavel.safes.profile;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_student=0x7f081003;
    public static int ic_at=0x7f081002;
    public static int ic_account=0x7f081001;
    public static int ic_child_avatar=0x7f081000;
    public static int ic_add_new_device=0x7f08013e;

    public static int ic_android_platform=0x7f08014f;

    public static int ic_arrow_down=0x7f080155;

    public static int ic_arrow_right=0x7f080158;

    public static int ic_at_sign=0x7f08015a;

    public static int ic_back=0x7f08015c;

    public static int ic_biometric=0x7f080160;

    public static int ic_checked_green=0x7f080167;

    public static int ic_child_management=0x7f08016b;

    public static int ic_choose_avatar=0x7f08016e;

    public static int ic_choose_photo=0x7f080171;

    public static int ic_clock=0x7f080172;

    public static int ic_delete_child=0x7f080181;

    public static int ic_download=0x7f080186;

    public static int ic_edit_child=0x7f08018b;

    public static int ic_edit_parent=0x7f08018d;

    public static int ic_expand=0x7f080190;

    public static int ic_help_center=0x7f0801a2;

    public static int ic_ios_platform=0x7f0801af;

    public static int ic_log_out=0x7f0801c0;

    public static int ic_more=0x7f0801ca;

    public static int ic_not_checked=0x7f0801dc;

    public static int ic_notification_config=0x7f0801e6;

    public static int ic_parent_sharing=0x7f0801f2;

    public static int ic_payments=0x7f0801f4;

    public static int ic_phone=0x7f0801f5;

    public static int ic_plan_management=0x7f0801f6;

    public static int ic_profile_add_child=0x7f0801f8;

    public static int ic_profile_arrow_back=0x7f0801f9;

    public static int ic_profile_arrow_right=0x7f0801fa;

    public static int ic_profile_background=0x7f0801fb;

    public static int ic_profile_delete_device=0x7f0801fc;

    public static int ic_profile_edit_device=0x7f0801fd;

    public static int ic_remove_parent=0x7f0801ff;

    public static int ic_reset_password=0x7f080200;

    public static int ic_reset_pincode=0x7f080201;

    public static int ic_security=0x7f08020e;

    public static int ic_set_image=0x7f080217;

    public static int ic_share=0x7f080218;

    public static int ic_support=0x7f080235;

    public static int ic_sync=0x7f080236;

    public static int ic_take_photo=0x7f080238;

    public static int ic_windows_platform=0x7f08024d;

    public static int img_android_background=0x7f080252;

    public static int img_apple_background=0x7f080253;

    public static int img_download_from_safes=0x7f080254;

    public static int img_preference_app_store=0x7f08025e;

    public static int img_preference_mac=0x7f08025f;

    public static int img_windows_background=0x7f080261;

    public static int pic_background=0x7f08030f;

    public static int pic_signout=0x7f08032c;

    private drawable() {
    }
  }

  public static final class string {
    public static int username=0x7f111004;
    public static int account=0x7f11001c;

    public static int add_a_child=0x7f110021;

    public static int add_a_device=0x7f110022;

    public static int add_device=0x7f110025;

    public static int add_new_child=0x7f11002e;

    public static int add_new_device=0x7f11002f;

    public static int add_new_parent=0x7f110030;

    public static int address=0x7f110037;

    public static int already_subscribed_message=0x7f110040;

    public static int and_choose=0x7f110055;

    public static int android=0x7f110056;

    public static int android_platform_features_title=0x7f110057;

    public static int app_store=0x7f110066;

    public static int biometric_auth=0x7f110077;

    public static int biometric_auth_description=0x7f110078;

    public static int biometric_auth_description_not_available=0x7f110079;

    public static int biometric_auth_description_not_enrolled=0x7f11007a;

    public static int biometric_auth_description_not_supported=0x7f11007b;

    public static int biometric_auth_description_unknown=0x7f11007c;

    public static int boy=0x7f110095;

    public static int cancel=0x7f11009a;

    public static int cancel_title=0x7f11009b;

    public static int change_avatar=0x7f11009f;

    public static int change_role_message=0x7f1100a0;

    public static int change_role_message_x=0x7f1100a1;

    public static int child=0x7f1100ad;

    public static int child_device_name=0x7f1100af;

    public static int child_management=0x7f1100b4;

    public static int child_management_desc=0x7f1100b5;

    public static int child_management_generate_pair_code=0x7f1100b6;

    public static int child_management_not_paired_yet=0x7f1100b7;

    public static int child_management_student_info=0x7f1100b8;

    public static int childe_name=0x7f1100bb;

    public static int choose=0x7f1100be;

    public static int choose_a_photo=0x7f1100c0;

    public static int choose_an_avatar=0x7f1100c1;

    public static int choose_device_platform=0x7f1100c4;

    public static int choose_your_child_device=0x7f1100c6;

    public static int choose_your_download_preference=0x7f1100c7;

    public static int coming_soon=0x7f1100d6;

    public static int confirm=0x7f1100f0;

    public static int continue_title=0x7f1100f8;

    public static int delete=0x7f110110;

    public static int delete_account=0x7f110111;

    public static int delete_child=0x7f110113;

    public static int delete_device_confirm_title=0x7f110115;

    public static int device_pair_description_3=0x7f110123;

    public static int download_android_link=0x7f11012c;

    public static int download_application_description=0x7f11012d;

    public static int download_application_title=0x7f11012e;

    public static int download_description=0x7f11012f;

    public static int download_from_app_store=0x7f110130;

    public static int download_from_mac_or_windows=0x7f110131;

    public static int download_ios_link=0x7f110132;

    public static int download_safes_connect=0x7f110133;

    public static int download_title=0x7f110136;

    public static int download_windows_link=0x7f110137;

    public static int edit_child=0x7f11013a;

    public static int edit_profile=0x7f11013d;

    public static int email=0x7f110145;

    public static int empty_log_list=0x7f11014e;

    public static int empty_parent_list=0x7f11014f;

    public static int expiration_time=0x7f110195;

    public static int full_access=0x7f1101d8;

    public static int gender=0x7f1101db;

    public static int general=0x7f1101dc;

    public static int generate_qr_code=0x7f1101df;

    public static int generate_qr_code_max_device=0x7f1101e0;

    public static int girl=0x7f1101f1;

    public static int help_center=0x7f1101fc;

    public static int help_center_desc=0x7f1101fd;

    public static int how_to_pair=0x7f110209;

    public static int install=0x7f110213;

    public static int invalid_email=0x7f1103b4;

    public static int invite=0x7f1103b6;

    public static int ios=0x7f1103b8;

    public static int ios_platform_features_title=0x7f1103b9;

    public static int limited_title=0x7f1103cd;

    public static int mac=0x7f1103e7;

    public static int mac_os=0x7f1103e8;

    public static int mac_platform_features_title=0x7f1103e9;

    public static int max_device_message=0x7f1103fe;

    public static int name=0x7f11042d;

    public static int name_error_message=0x7f11042e;

    public static int not_recommended=0x7f110459;

    public static int notification=0x7f11045b;

    public static int notification_config=0x7f11045d;

    public static int notification_config_description=0x7f11045e;

    public static int notification_setting=0x7f110460;

    public static int on_your_kids_device=0x7f110467;

    public static int open=0x7f110477;

    public static int or=0x7f11047a;

    public static int or_download_from=0x7f11047b;

    public static int parent_name_place_holder=0x7f110486;

    public static int parent_sharing=0x7f110487;

    public static int parent_sharing_desc=0x7f110488;

    public static int parental=0x7f110489;

    public static int parents=0x7f11048a;

    public static int payments=0x7f11049e;

    public static int payments_desc=0x7f11049f;

    public static int pending_request=0x7f1104a0;

    public static int phone=0x7f1104a2;

    public static int plan_management=0x7f1104a7;

    public static int plan_management_desc=0x7f1104a8;

    public static int preference_app_store=0x7f1104aa;

    public static int profile_delete_device=0x7f1104b0;

    public static int profile_edit_device=0x7f1104b1;

    public static int recent_logs=0x7f1104b8;

    public static int remove=0x7f1104bb;

    public static int remove_parent_message=0x7f1104bc;

    public static int reporter=0x7f1104be;

    public static int resend=0x7f1104c0;

    public static int resend_invitation_message=0x7f1104c3;

    public static int reset_password=0x7f1104c4;

    public static int reset_password_description=0x7f1104c5;

    public static int reset_pincode=0x7f1104cf;

    public static int reset_pincode_description=0x7f1104d0;

    public static int returnn=0x7f1104d8;

    public static int role=0x7f1104d9;

    public static int sample_pairing_code=0x7f1104e8;

    public static int save=0x7f1104ea;

    public static int security=0x7f1104ff;

    public static int security_desc=0x7f110500;

    public static int set_profile=0x7f110514;

    public static int share_download_link=0x7f110522;

    public static int share_link=0x7f110523;

    public static int share_pairing_code=0x7f110524;

    public static int sign_out=0x7f11052a;

    public static int sign_out_desc=0x7f11052b;

    public static int success=0x7f110552;

    public static int support=0x7f110554;

    public static int support_desc=0x7f110555;

    public static int take_photo=0x7f110558;

    public static int unknown=0x7f110570;

    public static int use_qr_description=0x7f110581;

    public static int windows=0x7f1105b3;

    public static int windows_platform_features_title=0x7f1105b4;

    public static int year_of_birth=0x7f1105b8;

    public static int your_paring_code=0x7f1105bc;

    public static int your_qr_code=0x7f1105be;

    private string() {
    }
  }

  public static final class xml {
    public static int krop=0x7f140003;

    private xml() {
    }
  }
}
