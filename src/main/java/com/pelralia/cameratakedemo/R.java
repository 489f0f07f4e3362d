package com.pelralia.cameratakedemo;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;
        public static final int select_phone_item_height = 2131099899;
        public static final int select_phone_item_height_to_top = 2131099900;
        public static final int text_size_common_small = 2131099936;
        public static final int userInfo_edit_common_top_dis = 2131099947;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558413;
        public static final int skin_red = 2131558637;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755017;
        public static final int Alert_Dialog_Style = 2131755011;

        private style() {
        }
    }

    public static final class id {
        public static final int album_btn_s = 2131230831;
        public static final int fl_top = 2131231013;
        public static final int image = 2131231036;
        public static final int take_btn_s = 2131231422;
        public static final int tv_photo = 2131231578;
        public static final int tv_camera = 2131231531;
        public static final int tv_cancel = 2131231532;
        public static final int tv_permission_desc = 2131231577;
        public static final int activity_main = 2131230827;
        public static final int activity_permissions = 2131230828;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427365;
        public static final int dialog_permission_desc = 2131427433;
        public static final int widget_dialog_select_photo = 2131427510;
        public static final int activity_permissions = 2131427373;

        private layout() {
        }
    }

    public static final class string {
        public static final int photo_albums = 2131689794;
        public static final int photo_picture = 2131689795;
        public static final int app_name = 2131689532;
        public static final int cancel = 2131689543;

        private string() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131886080;

        private xml() {
        }
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int text_dark_conmon = 2131034556;
        public static final int colorPrimary = 2131034172;
        public static final int colorPrimaryDark = 2131034173;
        public static final int colorAccent = 2131034171;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_white = 2131165312;

        private drawable() {
        }
    }
}
