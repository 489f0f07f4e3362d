package ren.solid.library;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int activity_close = 0x7f01000c;
        public static final int activity_open = 0x7f01000e;
        public static final int slide_in_right = 0x7f010018;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f05003b;
        public static final int colorPrimary = 0x7f05003c;
        public static final int colorPrimaryDark = 0x7f05003d;
        public static final int md_amber_100 = 0x7f05007e;
        public static final int md_amber_200 = 0x7f05007f;
        public static final int md_amber_300 = 0x7f050080;
        public static final int md_amber_400 = 0x7f050081;
        public static final int md_amber_50 = 0x7f050082;
        public static final int md_amber_500 = 0x7f050083;
        public static final int md_amber_600 = 0x7f050084;
        public static final int md_amber_700 = 0x7f050085;
        public static final int md_amber_800 = 0x7f050086;
        public static final int md_amber_900 = 0x7f050087;
        public static final int md_amber_A100 = 0x7f050088;
        public static final int md_amber_A200 = 0x7f050089;
        public static final int md_amber_A400 = 0x7f05008a;
        public static final int md_amber_A700 = 0x7f05008b;
        public static final int md_black_1000 = 0x7f05008c;
        public static final int md_blue_100 = 0x7f05008d;
        public static final int md_blue_200 = 0x7f05008e;
        public static final int md_blue_300 = 0x7f05008f;
        public static final int md_blue_400 = 0x7f050090;
        public static final int md_blue_50 = 0x7f050091;
        public static final int md_blue_500 = 0x7f050092;
        public static final int md_blue_600 = 0x7f050093;
        public static final int md_blue_700 = 0x7f050094;
        public static final int md_blue_800 = 0x7f050095;
        public static final int md_blue_900 = 0x7f050096;
        public static final int md_blue_A100 = 0x7f050097;
        public static final int md_blue_A200 = 0x7f050098;
        public static final int md_blue_A400 = 0x7f050099;
        public static final int md_blue_grey_100 = 0x7f05009a;
        public static final int md_blue_grey_200 = 0x7f05009b;
        public static final int md_blue_grey_300 = 0x7f05009c;
        public static final int md_blue_grey_400 = 0x7f05009d;
        public static final int md_blue_grey_50 = 0x7f05009e;
        public static final int md_blue_grey_500 = 0x7f05009f;
        public static final int md_blue_grey_600 = 0x7f0500a0;
        public static final int md_blue_grey_700 = 0x7f0500a1;
        public static final int md_blue_grey_800 = 0x7f0500a2;
        public static final int md_blue_grey_900 = 0x7f0500a3;
        public static final int md_brown_100 = 0x7f0500a4;
        public static final int md_brown_200 = 0x7f0500a5;
        public static final int md_brown_300 = 0x7f0500a6;
        public static final int md_brown_400 = 0x7f0500a7;
        public static final int md_brown_50 = 0x7f0500a8;
        public static final int md_brown_500 = 0x7f0500a9;
        public static final int md_brown_600 = 0x7f0500aa;
        public static final int md_brown_700 = 0x7f0500ab;
        public static final int md_brown_800 = 0x7f0500ac;
        public static final int md_brown_900 = 0x7f0500ad;
        public static final int md_cyan_100 = 0x7f0500ae;
        public static final int md_cyan_200 = 0x7f0500af;
        public static final int md_cyan_300 = 0x7f0500b0;
        public static final int md_cyan_400 = 0x7f0500b1;
        public static final int md_cyan_50 = 0x7f0500b2;
        public static final int md_cyan_500 = 0x7f0500b3;
        public static final int md_cyan_600 = 0x7f0500b4;
        public static final int md_cyan_700 = 0x7f0500b5;
        public static final int md_cyan_800 = 0x7f0500b6;
        public static final int md_cyan_900 = 0x7f0500b7;
        public static final int md_cyan_A100 = 0x7f0500b8;
        public static final int md_cyan_A200 = 0x7f0500b9;
        public static final int md_cyan_A400 = 0x7f0500ba;
        public static final int md_cyan_A700 = 0x7f0500bb;
        public static final int md_deep_orange_100 = 0x7f0500bc;
        public static final int md_deep_orange_200 = 0x7f0500bd;
        public static final int md_deep_orange_300 = 0x7f0500be;
        public static final int md_deep_orange_400 = 0x7f0500bf;
        public static final int md_deep_orange_50 = 0x7f0500c0;
        public static final int md_deep_orange_500 = 0x7f0500c1;
        public static final int md_deep_orange_600 = 0x7f0500c2;
        public static final int md_deep_orange_700 = 0x7f0500c3;
        public static final int md_deep_orange_800 = 0x7f0500c4;
        public static final int md_deep_orange_900 = 0x7f0500c5;
        public static final int md_deep_orange_A100 = 0x7f0500c6;
        public static final int md_deep_orange_A200 = 0x7f0500c7;
        public static final int md_deep_orange_A400 = 0x7f0500c8;
        public static final int md_deep_orange_A700 = 0x7f0500c9;
        public static final int md_deep_purple_100 = 0x7f0500ca;
        public static final int md_deep_purple_200 = 0x7f0500cb;
        public static final int md_deep_purple_300 = 0x7f0500cc;
        public static final int md_deep_purple_400 = 0x7f0500cd;
        public static final int md_deep_purple_50 = 0x7f0500ce;
        public static final int md_deep_purple_500 = 0x7f0500cf;
        public static final int md_deep_purple_600 = 0x7f0500d0;
        public static final int md_deep_purple_700 = 0x7f0500d1;
        public static final int md_deep_purple_800 = 0x7f0500d2;
        public static final int md_deep_purple_900 = 0x7f0500d3;
        public static final int md_deep_purple_A100 = 0x7f0500d4;
        public static final int md_deep_purple_A200 = 0x7f0500d5;
        public static final int md_deep_purple_A400 = 0x7f0500d6;
        public static final int md_deep_purple_A700 = 0x7f0500d7;
        public static final int md_green_100 = 0x7f0500d8;
        public static final int md_green_200 = 0x7f0500d9;
        public static final int md_green_300 = 0x7f0500da;
        public static final int md_green_400 = 0x7f0500db;
        public static final int md_green_50 = 0x7f0500dc;
        public static final int md_green_500 = 0x7f0500dd;
        public static final int md_green_600 = 0x7f0500de;
        public static final int md_green_700 = 0x7f0500df;
        public static final int md_green_800 = 0x7f0500e0;
        public static final int md_green_900 = 0x7f0500e1;
        public static final int md_green_A100 = 0x7f0500e2;
        public static final int md_green_A200 = 0x7f0500e3;
        public static final int md_green_A400 = 0x7f0500e4;
        public static final int md_green_A700 = 0x7f0500e5;
        public static final int md_grey_100 = 0x7f0500e6;
        public static final int md_grey_200 = 0x7f0500e7;
        public static final int md_grey_300 = 0x7f0500e8;
        public static final int md_grey_400 = 0x7f0500e9;
        public static final int md_grey_50 = 0x7f0500ea;
        public static final int md_grey_500 = 0x7f0500eb;
        public static final int md_grey_600 = 0x7f0500ec;
        public static final int md_grey_700 = 0x7f0500ed;
        public static final int md_grey_800 = 0x7f0500ee;
        public static final int md_grey_900 = 0x7f0500ef;
        public static final int md_indigo_100 = 0x7f0500f0;
        public static final int md_indigo_200 = 0x7f0500f1;
        public static final int md_indigo_300 = 0x7f0500f2;
        public static final int md_indigo_400 = 0x7f0500f3;
        public static final int md_indigo_50 = 0x7f0500f4;
        public static final int md_indigo_500 = 0x7f0500f5;
        public static final int md_indigo_600 = 0x7f0500f6;
        public static final int md_indigo_700 = 0x7f0500f7;
        public static final int md_indigo_800 = 0x7f0500f8;
        public static final int md_indigo_900 = 0x7f0500f9;
        public static final int md_indigo_A100 = 0x7f0500fa;
        public static final int md_indigo_A200 = 0x7f0500fb;
        public static final int md_indigo_A400 = 0x7f0500fc;
        public static final int md_indigo_A700 = 0x7f0500fd;
        public static final int md_light_blue_100 = 0x7f0500fe;
        public static final int md_light_blue_200 = 0x7f0500ff;
        public static final int md_light_blue_300 = 0x7f050100;
        public static final int md_light_blue_400 = 0x7f050101;
        public static final int md_light_blue_50 = 0x7f050102;
        public static final int md_light_blue_500 = 0x7f050103;
        public static final int md_light_blue_600 = 0x7f050104;
        public static final int md_light_blue_700 = 0x7f050105;
        public static final int md_light_blue_800 = 0x7f050106;
        public static final int md_light_blue_900 = 0x7f050107;
        public static final int md_light_blue_A100 = 0x7f050108;
        public static final int md_light_blue_A200 = 0x7f050109;
        public static final int md_light_blue_A400 = 0x7f05010a;
        public static final int md_light_blue_A700 = 0x7f05010b;
        public static final int md_light_blue_F0 = 0x7f05010c;
        public static final int md_light_green_100 = 0x7f05010d;
        public static final int md_light_green_200 = 0x7f05010e;
        public static final int md_light_green_300 = 0x7f05010f;
        public static final int md_light_green_400 = 0x7f050110;
        public static final int md_light_green_50 = 0x7f050111;
        public static final int md_light_green_500 = 0x7f050112;
        public static final int md_light_green_600 = 0x7f050113;
        public static final int md_light_green_700 = 0x7f050114;
        public static final int md_light_green_800 = 0x7f050115;
        public static final int md_light_green_900 = 0x7f050116;
        public static final int md_light_green_A100 = 0x7f050117;
        public static final int md_light_green_A200 = 0x7f050118;
        public static final int md_light_green_A400 = 0x7f050119;
        public static final int md_light_green_A700 = 0x7f05011a;
        public static final int md_lime_100 = 0x7f05011b;
        public static final int md_lime_200 = 0x7f05011c;
        public static final int md_lime_300 = 0x7f05011d;
        public static final int md_lime_400 = 0x7f05011e;
        public static final int md_lime_50 = 0x7f05011f;
        public static final int md_lime_500 = 0x7f050120;
        public static final int md_lime_600 = 0x7f050121;
        public static final int md_lime_700 = 0x7f050122;
        public static final int md_lime_800 = 0x7f050123;
        public static final int md_lime_900 = 0x7f050124;
        public static final int md_lime_A100 = 0x7f050125;
        public static final int md_lime_A200 = 0x7f050126;
        public static final int md_lime_A400 = 0x7f050127;
        public static final int md_lime_A700 = 0x7f050128;
        public static final int md_orange_100 = 0x7f050129;
        public static final int md_orange_200 = 0x7f05012a;
        public static final int md_orange_300 = 0x7f05012b;
        public static final int md_orange_400 = 0x7f05012c;
        public static final int md_orange_50 = 0x7f05012d;
        public static final int md_orange_500 = 0x7f05012e;
        public static final int md_orange_600 = 0x7f05012f;
        public static final int md_orange_700 = 0x7f050130;
        public static final int md_orange_800 = 0x7f050131;
        public static final int md_orange_900 = 0x7f050132;
        public static final int md_orange_A100 = 0x7f050133;
        public static final int md_orange_A200 = 0x7f050134;
        public static final int md_orange_A400 = 0x7f050135;
        public static final int md_orange_A700 = 0x7f050136;
        public static final int md_pink_100 = 0x7f050137;
        public static final int md_pink_200 = 0x7f050138;
        public static final int md_pink_300 = 0x7f050139;
        public static final int md_pink_400 = 0x7f05013a;
        public static final int md_pink_50 = 0x7f05013b;
        public static final int md_pink_500 = 0x7f05013c;
        public static final int md_pink_600 = 0x7f05013d;
        public static final int md_pink_700 = 0x7f05013e;
        public static final int md_pink_800 = 0x7f05013f;
        public static final int md_pink_900 = 0x7f050140;
        public static final int md_pink_A100 = 0x7f050141;
        public static final int md_pink_A200 = 0x7f050142;
        public static final int md_pink_A400 = 0x7f050143;
        public static final int md_pink_A700 = 0x7f050144;
        public static final int md_purple_100 = 0x7f050145;
        public static final int md_purple_200 = 0x7f050146;
        public static final int md_purple_300 = 0x7f050147;
        public static final int md_purple_400 = 0x7f050148;
        public static final int md_purple_50 = 0x7f050149;
        public static final int md_purple_500 = 0x7f05014a;
        public static final int md_purple_600 = 0x7f05014b;
        public static final int md_purple_700 = 0x7f05014c;
        public static final int md_purple_800 = 0x7f05014d;
        public static final int md_purple_900 = 0x7f05014e;
        public static final int md_purple_A100 = 0x7f05014f;
        public static final int md_purple_A200 = 0x7f050150;
        public static final int md_purple_A400 = 0x7f050151;
        public static final int md_purple_A700 = 0x7f050152;
        public static final int md_red_100 = 0x7f050153;
        public static final int md_red_200 = 0x7f050154;
        public static final int md_red_300 = 0x7f050155;
        public static final int md_red_400 = 0x7f050156;
        public static final int md_red_50 = 0x7f050157;
        public static final int md_red_500 = 0x7f050158;
        public static final int md_red_600 = 0x7f050159;
        public static final int md_red_700 = 0x7f05015a;
        public static final int md_red_800 = 0x7f05015b;
        public static final int md_red_900 = 0x7f05015c;
        public static final int md_red_A100 = 0x7f05015d;
        public static final int md_red_A200 = 0x7f05015e;
        public static final int md_red_A400 = 0x7f05015f;
        public static final int md_red_A700 = 0x7f050160;
        public static final int md_teal_100 = 0x7f050161;
        public static final int md_teal_200 = 0x7f050162;
        public static final int md_teal_300 = 0x7f050163;
        public static final int md_teal_400 = 0x7f050164;
        public static final int md_teal_50 = 0x7f050165;
        public static final int md_teal_500 = 0x7f050166;
        public static final int md_teal_600 = 0x7f050167;
        public static final int md_teal_700 = 0x7f050168;
        public static final int md_teal_800 = 0x7f050169;
        public static final int md_teal_900 = 0x7f05016a;
        public static final int md_teal_A100 = 0x7f05016b;
        public static final int md_teal_A200 = 0x7f05016c;
        public static final int md_teal_A400 = 0x7f05016d;
        public static final int md_teal_A700 = 0x7f05016e;
        public static final int md_white_1000 = 0x7f05016f;
        public static final int md_yellow_100 = 0x7f050170;
        public static final int md_yellow_200 = 0x7f050171;
        public static final int md_yellow_300 = 0x7f050172;
        public static final int md_yellow_400 = 0x7f050173;
        public static final int md_yellow_50 = 0x7f050174;
        public static final int md_yellow_500 = 0x7f050175;
        public static final int md_yellow_600 = 0x7f050176;
        public static final int md_yellow_700 = 0x7f050177;
        public static final int md_yellow_800 = 0x7f050178;
        public static final int md_yellow_900 = 0x7f050179;
        public static final int md_yellow_A100 = 0x7f05017a;
        public static final int md_yellow_A200 = 0x7f05017b;
        public static final int md_yellow_A400 = 0x7f05017c;
        public static final int md_yellow_A700 = 0x7f05017d;
        public static final int white = 0x7f0501c3;
        public static final int windowBackground = 0x7f0501c4;

        private color() {
        }
    }

    public static final class dimen {
        public static final int image_final_width = 0x7f0600a8;
        public static final int image_width = 0x7f0600a9;
        public static final int spacing_normal = 0x7f06010f;
        public static final int title_margin = 0x7f060122;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int avastar = 0x7f07005b;
        public static final int default_load_img = 0x7f0700a3;
        public static final int ic_back = 0x7f0700aa;
        public static final int ic_drawer_home = 0x7f0700ac;
        public static final int ic_drawer_home_black = 0x7f0700ad;
        public static final int ic_menu_overflow = 0x7f0700b1;
        public static final int ic_notifications = 0x7f0700b5;
        public static final int ic_search = 0x7f0700b8;
        public static final int icon_save = 0x7f0700cc;
        public static final int icon_share = 0x7f0700cd;
        public static final int iconfont_custom_view = 0x7f0700d4;
        public static final int iconfont_search = 0x7f0700d5;
        public static final int iconfont_skin = 0x7f0700d6;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_about = 0x7f080052;
        public static final int action_copy = 0x7f08005c;
        public static final int action_save = 0x7f080064;
        public static final int action_search = 0x7f080065;
        public static final int action_settings = 0x7f080066;
        public static final int action_share = 0x7f080067;
        public static final int appbar_layout = 0x7f080076;
        public static final int btn_reload = 0x7f080091;
        public static final int fl_content = 0x7f080124;
        public static final int ll_loading = 0x7f08019a;
        public static final int ll_reload_wrap = 0x7f08019b;
        public static final int progressBar = 0x7f08023d;
        public static final int progressbar = 0x7f080240;
        public static final int recyclerview = 0x7f080246;
        public static final int swipe_refresh_layout = 0x7f0802ad;
        public static final int toolbar = 0x7f080315;
        public static final int tv_text = 0x7f08038a;
        public static final int viewpager = 0x7f0803aa;
        public static final int webView = 0x7f0803ad;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_content = 0x7f0b0020;
        public static final int activity_webview = 0x7f0b0041;
        public static final int fragment_string = 0x7f0b0077;
        public static final int fragment_swiprefresh_recyclerview = 0x7f0b0078;
        public static final int fragment_view_pic = 0x7f0b0081;
        public static final int fragment_webview = 0x7f0b0082;
        public static final int fragment_xrecyclerview = 0x7f0b0083;
        public static final int layout_loading = 0x7f0b008f;
        public static final int layout_reload = 0x7f0b0090;
        public static final int toolbar = 0x7f0b00af;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main_toolbar = 0x7f0c0000;
        public static final int menu_viewpic_toolbar = 0x7f0c0001;
        public static final int menu_webview_toolbar = 0x7f0c0002;

        private menu() {
        }
    }

    public static final class raw {
        public static final int beep = 0x7f0e0000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f003c;
        public static final int no_network = 0x7f0f0129;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f100009;

        private style() {
        }
    }
}
