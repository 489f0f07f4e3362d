package com.branevia.allskinpackage;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int login_btn_black = 2131034211;
        public static final int login_btn_blue = 2131034212;
        public static final int login_btn_green = 2131034213;
        public static final int login_btn_light_black = 2131034214;
        public static final int login_btn_light_blue = 2131034215;
        public static final int login_btn_light_green = 2131034216;
        public static final int login_btn_light_orange = 2131034217;
        public static final int login_btn_light_purple = 2131034218;
        public static final int login_btn_light_red = 2131034219;
        public static final int login_btn_orange = 2131034220;
        public static final int login_btn_purple = 2131034221;
        public static final int login_btn_red = 2131034222;

        private color() {
        }
    }

    public static final class dimen {

        public static final int common_avatar_width = 2131099732;
        public static final int common_button_height = 2131099733;

        public static final int common_button_width = 2131099734;

        public static final int common_dialog_height = 2131099735;

        public static final int common_dialog_marginTop = 2131099736;

        public static final int common_dialog_width = 2131099737;

        public static final int common_marginBottom = 2131099738;

        public static final int common_marginTop01 = 2131099739;

        public static final int common_marginTop02 = 2131099740;

        public static final int common_marginTop03 = 2131099741;

        public static final int common_margin_top = 2131099743;

        public static final int common_media_lib_height = 2131099744;

        public static final int common_tab_bottom_height = 2131099745;

        public static final int common_top_bar_view_height = 2131099746;

        public static final int login_background_height = 2131099822;

        public static final int login_button_margin_bottom = 2131099823;

        public static final int login_button_radius = 2131099824;

        public static final int login_margin_left_and_right_with = 2131099825;

        public static final int login_margin_top = 2131099826;

        public static final int login_user_head_width = 2131099827;

        public static final int music_cover_wh = 2131099876;

        public static final int music_room_list_wh = 2131099877;

        public static final int skin_list_item_image_height = 2131099901;

        public static final int skin_list_item_image_write = 2131099902;

        public static final int skip_height = 2131099903;

        public static final int skip_write = 2131099904;

        public static final int space_common = 2131099908;

        public static final int space_common_large = 2131099909;

        public static final int space_common_large_x = 2131099910;

        public static final int space_common_large_xx = 2131099911;

        public static final int space_common_large_xxx = 2131099912;

        public static final int space_common_large_xxxx = 2131099913;

        public static final int space_common_mid = 2131099914;

        public static final int space_common_mid_x = 2131099915;

        public static final int space_common_small = 2131099916;

        public static final int space_common_small_x = 2131099917;

        public static final int space_common_small_xx = 2131099918;

        public static final int tab_bottom_image_height = 2131099924;

        public static final int terminal_detail_state_type_height = 2131099925;

        public static final int terminal_partition_cb_height = 2131099926;

        public static final int terminal_partition_cb_width = 2131099927;

        public static final int text_common = 2131099928;

        public static final int text_common_large = 2131099929;

        public static final int text_common_large_m = 2131099930;

        public static final int text_common_large_x = 2131099931;

        public static final int text_common_large_xxx = 2131099932;

        public static final int text_common_small = 2131099933;

        public static final int text_common_small_x = 2131099934;

        public static final int text_common_small_xx = 2131099935;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int bg_login_btn_shape_blue = 2131165301;
        public static final int bg_login_btn_shape_default = 2131165302;
        public static final int bg_login_btn_shape_green = 2131165303;
        public static final int bg_login_btn_shape_orange = 2131165304;
        public static final int bg_login_btn_shape_purple = 2131165305;
        public static final int bg_login_btn_shape_red = 2131165306;

        public static final int bg_white_with_top_6_radius = 2131165313;
        public static final int selector_login_privacy_checkbox_blue = 2131165445;
        public static final int selector_login_privacy_checkbox_default = 2131165446;
        public static final int selector_login_privacy_checkbox_green = 2131165447;
        public static final int selector_login_privacy_checkbox_orange = 2131165448;
        public static final int selector_login_privacy_checkbox_purple = 2131165449;
        public static final int selector_login_privacy_checkbox_red = 2131165450;
        public static final int selector_login_psw_checkbox_blue = 2131165451;
        public static final int selector_login_psw_checkbox_default = 2131165452;
        public static final int selector_login_psw_checkbox_green = 2131165453;
        public static final int selector_login_psw_checkbox_orange = 2131165454;
        public static final int selector_login_psw_checkbox_purple = 2131165455;
        public static final int selector_login_psw_checkbox_red = 2131165456;
        public static final int tab_item_talk_board_select_blue = 2131165460;
        public static final int tab_item_talk_board_select_default = 2131165461;
        public static final int tab_item_talk_board_select_green = 2131165462;
        public static final int tab_item_talk_board_select_orange = 2131165463;
        public static final int tab_item_talk_board_select_purple = 2131165464;
        public static final int tab_item_talk_board_select_red = 2131165465;
        public static final int tab_item_text_board_select_blue = 2131165466;
        public static final int tab_item_text_board_select_default = 2131165467;
        public static final int tab_item_text_board_select_green = 2131165468;
        public static final int tab_item_text_board_select_orange = 2131165469;
        public static final int tab_item_text_board_select_purple = 2131165470;
        public static final int tab_item_text_board_select_red = 2131165471;

        private drawable() {
        }
    }

    public static final class mipmap {

        public static final int bg_login_top_blue = 2131558400;
        public static final int bg_login_top_default = 2131558401;
        public static final int bg_login_top_green = 2131558402;
        public static final int bg_login_top_orange = 2131558403;
        public static final int bg_login_top_purple = 2131558404;
        public static final int bg_login_top_red = 2131558405;

        public static final int icon_add = 2131558441;
        public static final int icon_add_blue = 2131558442;
        public static final int icon_add_gray = 2131558443;
        public static final int icon_add_green = 2131558444;
        public static final int icon_add_orange = 2131558445;
        public static final int icon_add_purple = 2131558446;
        public static final int icon_add_red = 2131558447;
        public static final int icon_checkbox_blue_forget = 2131558449;
        public static final int icon_checkbox_blue_remember = 2131558450;
        public static final int icon_checkbox_blue_select = 2131558451;
        public static final int icon_checkbox_default_forget = 2131558452;
        public static final int icon_checkbox_default_remember = 2131558453;
        public static final int icon_checkbox_default_select = 2131558454;
        public static final int icon_checkbox_green_forget = 2131558455;
        public static final int icon_checkbox_green_remember = 2131558456;
        public static final int icon_checkbox_green_select = 2131558457;
        public static final int icon_checkbox_purple_forget = 2131558458;
        public static final int icon_checkbox_purple_remember = 2131558459;
        public static final int icon_checkbox_purple_select = 2131558460;
        public static final int icon_checkbox_red_forget = 2131558461;
        public static final int icon_checkbox_red_remember = 2131558462;
        public static final int icon_checkbox_red_select = 2131558463;
        public static final int icon_checkbox_yellow_forget = 2131558464;
        public static final int icon_checkbox_yellow_remember = 2131558465;
        public static final int icon_checkbox_yellow_select = 2131558466;

        public static final int icon_close = 2131558468;
        public static final int icon_common_gray_close = 2131558470;
        public static final int icon_copy = 2131558471;
        public static final int icon_delete = 2131558473;
        public static final int icon_edit = 2131558474;
        public static final int icon_folder = 2131558478;
        public static final int icon_green_select = 2131558479;
        public static final int icon_green_unselected = 2131558480;
        public static final int icon_keyboard = 2131558486;
        public static final int icon_more = 2131558497;
        public static final int icon_navigation_about = 2131558498;
        public static final int icon_navigation_distinguish = 2131558499;
        public static final int icon_navigation_language = 2131558500;
        public static final int icon_navigation_right = 2131558501;
        public static final int icon_navigation_setup = 2131558502;
        public static final int icon_navigation_skin = 2131558503;
        public static final int icon_ocr = 2131558505;
        public static final int icon_ocr_active = 2131558506;
        public static final int icon_phrase_add = 2131558513;
        public static final int icon_phrase_manage = 2131558514;
        public static final int icon_select_blue = 2131558524;
        public static final int icon_stop = 2131558538;
        public static final int icon_sub_gray = 2131558539;
        public static final int icon_talk_broad_blue = 2131558545;
        public static final int icon_talk_broad_gray = 2131558546;
        public static final int icon_talk_broad_green = 2131558547;
        public static final int icon_talk_broad_orange = 2131558548;
        public static final int icon_talk_broad_purple = 2131558549;
        public static final int icon_talk_broad_red = 2131558550;
        public static final int icon_task_back = 2131558551;
        public static final int icon_task_select = 2131558552;
        public static final int icon_task_type = 2131558553;
        public static final int icon_task_type_hint = 2131558554;
        public static final int icon_terminal = 2131558555;
        public static final int icon_terminal_blue = 2131558556;
        public static final int icon_terminal_green = 2131558557;
        public static final int icon_terminal_orange = 2131558558;
        public static final int icon_terminal_purple = 2131558559;
        public static final int icon_terminal_red = 2131558560;
        public static final int icon_text_broad_blue = 2131558561;
        public static final int icon_text_broad_gray = 2131558562;
        public static final int icon_text_broad_green = 2131558563;
        public static final int icon_text_broad_orange = 2131558564;
        public static final int icon_text_broad_purple = 2131558565;
        public static final int icon_text_broad_red = 2131558566;
        public static final int icon_text_message = 2131558567;
        public static final int icon_text_popconfirm = 2131558568;

        public static final int icon_volume_blue = 2131558570;
        public static final int icon_volume_gray = 2131558571;
        public static final int icon_warnning = 2131558572;
        public static final int select_activation = 2131558610;
        public static final int select_disabled = 2131558611;

        private mipmap() {
        }
    }
}
