package de.landavel.safes.base;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_arrow_back = 2131231060;
        public static int ic_arrow_down_small = 2131231062;
        public static int ic_arrow_left = 2131231063;
        public static int ic_arrow_right = 2131231064;
        public static int ic_arrow_up_small = 2131231065;
        public static int ic_check = 2131231078;
        public static int ic_danger = 2131231100;
        public static int ic_expand = 2131231120;
        public static int ic_expand_phone = 2131231122;
        public static int ic_hide = 2131231139;
        public static int ic_leading = 2131231157;
        public static int ic_no_connection_reload = 2131231195;
        public static int ic_show = 2131231257;
        public static int ic_slider = 2131231258;
        public static int ic_snackbar_close = 2131231278;
        public static int ic_snackbar_info = 2131231279;
        public static int ic_snackbar_sucess = 2131231280;
        public static int image_no_connection = 2131231313;
    }

    public static final class font {
        private font() {
        }

        public static int mulish_bold = 2131296256;
        public static int mulish_medium = 2131296257;
        public static int mulish_regular = 2131296258;
        public static int mulish_semibold = 2131296259;
    }

    public static final class string {
        private string() {
        }

        public static int average = 2131820659;
        public static int cancel = 2131820698;
        public static int confirm = 2131820784;
        public static int done = 2131820840;
        public static int donut_chart_remaining = 2131820842;
        public static int donut_chart_total = 2131820843;
        public static int from = 2131821015;
        public static int no_internet_title = 2131821642;
        public static int reload = 2131821753;
        public static int reload_page = 2131821754;
        public static int snackbar_title_error = 2131821898;
        public static int snackbar_title_info = 2131821899;
        public static int snackbar_title_success = 2131821900;
        public static int snackbar_title_warning = 2131821901;
        public static int to = 2131821923;
    }
}
