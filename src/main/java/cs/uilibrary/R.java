package cs.uilibrary;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int marked_item_animation = 0x7f01001d;
        public static final int unmarked_item_animation = 0x7f010026;
    }
    public static final class color {
        private color() {}

        public static final int blue = 0x7f060023;
        public static final int button_color = 0x7f06002a;
        public static final int button_text_color = 0x7f06002d;
        public static final int colorAccent = 0x7f060034;
        public static final int colorHeader = 0x7f060035;
        public static final int colorPrimary = 0x7f060036;
        public static final int colorPrimaryDark = 0x7f060037;
        public static final int odd_color = 0x7f0600cb;
        public static final int selected_color = 0x7f0600e2;
        public static final int textColorPrimary = 0x7f0600ef;
        public static final int textColorSecondary = 0x7f0600f0;
        public static final int title_color = 0x7f0600f2;
        public static final int white = 0x7f0600f6;
    }
    public static final class dimen {
        private dimen() {}

        public static final int activity_margin = 0x7f070347;
        public static final int checkbox_dimens = 0x7f070369;
        public static final int checkbox_margin = 0x7f07036a;
        public static final int toolbar_image_margin = 0x7f070518;
    }
    public static final class drawable {
        private drawable() {}

        public static final int blue_button = 0x7f080069;
        public static final int blue_button_text = 0x7f08006a;
        public static final int bottom_shadow = 0x7f08006c;
        public static final int custom_hamburger = 0x7f080078;
        public static final int custom_more = 0x7f080079;
        public static final int ic_launcher = 0x7f0800a9;
        public static final int ic_menu_add = 0x7f0800ac;
        public static final int ic_menu_back = 0x7f0800ad;
        public static final int ic_menu_barcode_w = 0x7f0800ae;
        public static final int ic_menu_del = 0x7f0800af;
        public static final int ic_menu_more = 0x7f0800b0;
        public static final int ic_menu_msg = 0x7f0800b1;
        public static final int ic_menu_qr = 0x7f0800b2;
        public static final int ic_menu_save = 0x7f0800b3;
        public static final int ic_ok = 0x7f0800bb;
        public static final int select = 0x7f080100;
        public static final int select_disabled = 0x7f080101;
    }
    public static final class id {
        private id() {}

        public static final int cancel = 0x7f0a006f;
        public static final int dir_path = 0x7f0a00a6;
        public static final int dname = 0x7f0a00ad;
        public static final int fileList = 0x7f0a00cd;
        public static final int file_mark = 0x7f0a00ce;
        public static final int fname = 0x7f0a00d7;
        public static final int footer = 0x7f0a00de;
        public static final int ftype = 0x7f0a00e1;
        public static final int header = 0x7f0a00ef;
        public static final int image_type = 0x7f0a0103;
        public static final int imageView = 0x7f0a0102;
        public static final int iv_add = 0x7f0a010b;
        public static final int iv_back = 0x7f0a010c;
        public static final int iv_custom = 0x7f0a010d;
        public static final int iv_del = 0x7f0a010e;
        public static final int iv_more = 0x7f0a0114;
        public static final int iv_msg = 0x7f0a0115;
        public static final int iv_save = 0x7f0a0117;
        public static final int lbl_caption = 0x7f0a011f;
        public static final int lbl_pin = 0x7f0a0120;
        public static final int linearLayout = 0x7f0a0127;
        public static final int n_file_name = 0x7f0a0167;
        public static final int select = 0x7f0a01c0;
        public static final int title = 0x7f0a0213;
        public static final int v_content = 0x7f0a0235;
        public static final int v_side_menu = 0x7f0a0236;
        public static final int v_titlebar = 0x7f0a0237;
    }
    public static final class layout {
        private layout() {}

        public static final int dialog_file_list = 0x7f0d003b;
        public static final int dialog_file_list_item = 0x7f0d003c;
        public static final int dialog_footer = 0x7f0d003d;
        public static final int dialog_header = 0x7f0d003e;
        public static final int dialog_main = 0x7f0d003f;
        public static final int main = 0x7f0d004a;
        public static final int pinpad = 0x7f0d0082;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_directory_parent = 0x7f0f0000;
        public static final int ic_type_file = 0x7f0f0004;
        public static final int ic_type_folder = 0x7f0f0005;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f11004a;
        public static final int cancel_button_label = 0x7f110056;
        public static final int choose_button_label = 0x7f11005c;
        public static final int default_dir = 0x7f110067;
        public static final int enter_pin = 0x7f110088;
        public static final int error_dir_access = 0x7f110089;
        public static final int field_greater = 0x7f110091;
        public static final int field_less = 0x7f110092;
        public static final int field_not_set = 0x7f110093;
        public static final int label_parent_dir = 0x7f1100b8;
        public static final int label_parent_directory = 0x7f1100b9;
        public static final int last_edit = 0x7f1100ba;
        public static final int no = 0x7f110106;
        public static final int sure_to_exit = 0x7f110142;
        public static final int yes = 0x7f110154;
    }
    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f12000a;
        public static final int AppTheme = 0x7f12000b;
    }
}
