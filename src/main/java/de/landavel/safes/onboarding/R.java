package de.landavel.safes.onboarding;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_onboarding_safes = 2131231214;

    public static int pic_onboarding1 = 2131231511;

    public static int pic_onboarding2 = 2131231512;

    public static int pic_onboarding3 = 2131231513;

    public static int pic_onboarding4 = 2131231514;

    public static int pic_onboarding_background1 = 2131231515;

    public static int pic_onboarding_background1_bottom = 2131231516;

    public static int pic_onboarding_background1_top = 2131231517;

    public static int pic_onboarding_background2 = 2131231518;

    public static int pic_onboarding_background2_bottom = 2131231519;

    public static int pic_onboarding_background2_top = 2131231520;

    public static int pic_onboarding_background3 = 2131231521;

    public static int pic_onboarding_background3_bottom = 2131231522;

    public static int pic_onboarding_background3_top = 2131231523;

    public static int pic_onboarding_background4 = 2131231524;

    public static int pic_onboarding_background4_bottom = 2131231525;

    public static int pic_onboarding_background4_top = 2131231526;

    private drawable() {
    }
  }

  public static final class string {
    public static int action_skip = 2131824643;
    public static int action_next = 2131824642;
    public static int lets_go = 2131821507;

    public static int onboarding_1_description = 2131821672;

    public static int onboarding_1_title = 2131821673;

    public static int onboarding_2_description = 2131821674;

    public static int onboarding_2_title = 2131821675;

    public static int onboarding_3_description = 2131821676;

    public static int onboarding_3_title = 2131821677;

    public static int onboarding_4_description = 2131821678;

    public static int onboarding_4_title = 2131821679;

    public static int onboarding_safes = 2131821680;

    public static int skip = 2131821874;

    private string() {
    }
  }
}
