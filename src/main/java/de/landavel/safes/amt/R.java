package de.landavel.safes.amt;

/** @noinspection all*/
public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_child_avatar = 2131234816;
    public static int ic_amt_add = 2131231042;

    public static int ic_amt_arrow_right = 2131231043;

    public static int ic_amt_block_action = 2131231044;

    public static int ic_amt_blocked_call = 2131231045;

    public static int ic_amt_call_action = 2131231046;

    public static int ic_amt_declined_call = 2131231047;

    public static int ic_amt_incoming_call = 2131231048;

    public static int ic_amt_link = 2131231049;

    public static int ic_amt_message_action = 2131231050;

    public static int ic_amt_missed_call = 2131231051;

    public static int ic_amt_outgoing_call = 2131231052;

    public static int ic_app_monitoring_configuration = 2131231058;

    public static int ic_arrow_right = 2131231064;

    public static int ic_delete = 2131231104;

    public static int ic_home_message = 2131231145;

    public static int ic_instagram_comment = 2131231148;

    public static int ic_media_filter = 2131231172;

    public static int ic_media_filtered = 2131231173;

    public static int ic_media_report = 2131231174;

    public static int ic_media_report_arrow_back = 2131231175;

    public static int ic_selected = 2131231247;

    public static int ic_selected_calls = 2131231248;

    public static int ic_selected_instagram = 2131231249;

    public static int ic_selected_sms = 2131231250;

    public static int ic_selected_tiktok = 2131231251;

    public static int ic_selected_whatsapp = 2131231252;

    public static int ic_selected_youtube = 2131231253;

    public static int ic_set_image = 2131231255;

    public static int ic_sms_more_options = 2131231277;

    public static int ic_unselected_calls = 2131231290;

    public static int ic_unselected_instagram = 2131231291;

    public static int ic_unselected_sms = 2131231292;

    public static int ic_unselected_tiktok = 2131231293;

    public static int ic_unselected_whatsapp = 2131231294;

    public static int ic_unselected_youtube = 2131231295;

    public static int ic_youtube_comment = 2131231311;

    public static int pic_media_no_data = 2131231509;

    private drawable() {
    }
  }

  public static final class string {
    public static int outgoing = 2131824641;
    public static int incoming = 2131824640;
    public static int access = 2131820571;

    public static int add_exception = 2131820586;

    public static int add_exception_title = 2131820588;

    public static int allow = 2131820602;

    public static int allowed = 2131820604;

    public static int allowed_categories = 2131820605;

    public static int amt = 2131820611;

    public static int amt_add_exception_description = 2131820612;

    public static int amt_block = 2131820613;

    public static int amt_block_by_child = 2131820614;

    public static int amt_block_confirm_title = 2131820615;

    public static int amt_blocked_list = 2131820616;

    public static int amt_call = 2131820617;

    public static int amt_contacts = 2131820618;

    public static int amt_exception_error_message = 2131820620;

    public static int amt_message = 2131820621;

    public static int amt_mobile = 2131820622;

    public static int amt_received_a_message_from = 2131820623;

    public static int amt_report = 2131820624;

    public static int amt_send_a_message_to = 2131820625;

    public static int amt_unblock = 2131820626;

    public static int amt_unblock_confirm_title = 2131820627;

    public static int android = 2131820630;

    public static int app_is_not_installed = 2131820636;

    public static int app_monitoring_configuration = 2131820637;

    public static int app_monitoring_configuration_desc = 2131820638;

    public static int back = 2131820660;

    public static int block = 2131820677;

    public static int block_by_parent = 2131820678;

    public static int blocked = 2131820681;

    public static int blocked_call = 2131820682;

    public static int blocked_categories = 2131820683;

    public static int blocked_content = 2131820684;

    public static int blocked_content_add_exception = 2131820685;

    public static int blocked_content_desc = 2131820686;

    public static int blocked_exceptions = 2131820687;

    public static int calls = 2131820695;

    public static int cancel = 2131820698;

    public static int categories = 2131820702;

    public static int comment_on = 2131820759;

    public static int contact_is_currently_blocked = 2131820788;

    public static int content_monitoring = 2131820789;

    public static int content_report = 2131820790;

    public static int declined_call = 2131820808;

    public static int delete_amt_exception_confirm_desc = 2131820818;

    public static int done = 2131820840;

    public static int exceptions = 2131820895;

    public static int filter_reports = 2131820987;

    public static int for_first_time = 2131821006;

    public static int from = 2131821015;

    public static int incoming_call = 2131821071;

    public static int instagram = 2131821074;

    public static int ios = 2131821496;

    public static int keyword = 2131821499;

    public static int last_24_hours = 2131821501;

    public static int media_report = 2131821568;

    public static int media_report_desc = 2131821569;

    public static int missed_call = 2131821572;

    public static int no_blocked_contacts = 2131821623;

    public static int no_contacts = 2131821630;

    public static int no_data_available = 2131821632;

    public static int no_exception_description = 2131821638;

    public static int no_exception_title = 2131821639;

    public static int no_media = 2131821647;

    public static int on = 2131821669;

    public static int os_limitation = 2131821692;

    public static int outgoing_call = 2131821696;

    public static int profile = 2131821743;

    public static int retry = 2131821780;

    public static int safe_search = 2131821787;

    public static int saw_a_message_from = 2131821803;

    public static int search = 2131821813;

    public static int see = 2131821825;

    public static int see_a_message_for_first_time = 2131821826;

    public static int sent_a_direct_message = 2131821838;

    public static int sent_a_message = 2131821839;

    public static int sms = 2131821897;

    public static int tiktok = 2131821921;

    public static int to = 2131821923;

    public static int try_to_watch = 2131821932;

    public static int unknown = 2131821936;

    public static int watched = 2131821969;

    public static int whatsapp = 2131821998;

    public static int windows = 2131822003;

    public static int youtube = 2131822015;

    private string() {
    }
  }
}
