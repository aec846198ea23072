package ink.itwo.qrcode;

public final class R {

    public static final class id {
        public static final int preview_view = 2131231142;
        public static final int restart_preview = 2131231175;
        public static final int launch_product_query = 2131230992;
        public static final int quit = 2131231156;
        public static final int viewfinder_view = 2131231511;
        public static final int return_scan_result = 2131231178;
        public static final int decode_succeeded = 2131230843;
        public static final int decode_failed = 2131230842;
        public static final int decode = 2131230841;
        public static final int top = 2131231274;
        public static final int bottom = 2131230774;
        public static final int ivFlash = 2131230937;
        public static final int ivLeft = 2131230938;
        public static final int tvTitle = 2131231285;
        public static final int ivRight = 2131230939;
        public static final int toolbar = 2131231273;
        public static final int ll = 2131231080;
    }

    public static final class raw {
        public static final int beep = 2131623936;
    }

    public static final class string {
        public static final int tips_scan_code = 2131689889;
    }

    public static final class attr {
        public static final int cornerColor = 2130903179;
        public static final int frameColor = 2130903266;
        public static final int frameHeight = 2130903267;
        public static final int frameWidth = 2130903268;
        public static final int labelText = 2130903304;
        public static final int labelTextColor = 2130903305;
        public static final int labelTextLocation = 2130903306;
        public static final int labelTextPadding = 2130903307;
        public static final int labelTextSize = 2130903308;
        public static final int laserColor = 2130903309;
        public static final int maskColor = 2130903400;
        public static final int resultPointColor = 2130903451;
        public static final int showResultPoint = 2130903486;
    }

    public static final class drawable {
        public static final int btn_back_normal = 2131165394;
        public static final int btn_back_pressed = 2131165395;
        public static final int btn_back_selector = 2131165396;
        public static final int btn_none = 2131165397;
        public static final int flash_off = 2131165412;
        public static final int flash_on = 2131165413;
        public static final int flash_selected_selector = 2131165414;
    }

    public static final class layout {
        public static final int capture = 2131361837;
        public static final int acitvity_flashlight_capture = 2131361819;

        public static final int toolbar_capture = 2131362109;
        public static final int top_title_back_bar = 2131362110;
    }

    public static final class color {
        public static final int viewfinder_corner = 2131034272;
        public static final int viewfinder_frame = 2131034273;
        public static final int viewfinder_laser = 2131034274;
        public static final int viewfinder_mask = 2131034275;
        public static final int viewfinder_result_point_color = 2131034276;
        public static final int viewfinder_text_color = 2131034277;
        public static final int colorPrimary = 2131034177;
        public static final int colorPrimaryDark = 2131034178;
        public static final int colorAccent = 2131034176;
    }

    public static final class style {
        public static final int AppTheme = 2131755048;
        public static final int OnClick = 2131755217;
    }

    public static final class styleable {
        public static final int[] ViewfinderView = {
                R.attr.cornerColor,
                R.attr.frameColor,
                R.attr.frameHeight,
                R.attr.frameWidth,
                R.attr.labelText,
                R.attr.labelTextColor,
                R.attr.labelTextLocation,
                R.attr.labelTextPadding,
                R.attr.labelTextSize,
                R.attr.laserColor,
                R.attr.maskColor,
                R.attr.resultPointColor,
                R.attr.showResultPoint
        };
        public static final int ViewfinderView_cornerColor = 0;
        public static final int ViewfinderView_frameColor = 1;
        public static final int ViewfinderView_frameHeight = 2;
        public static final int ViewfinderView_frameWidth = 3;
        public static final int ViewfinderView_labelText = 4;
        public static final int ViewfinderView_labelTextColor = 5;
        public static final int ViewfinderView_labelTextLocation = 6;
        public static final int ViewfinderView_labelTextPadding = 7;
        public static final int ViewfinderView_labelTextSize = 8;
        public static final int ViewfinderView_laserColor = 9;
        public static final int ViewfinderView_maskColor = 10;
        public static final int ViewfinderView_resultPointColor = 11;
        public static final int ViewfinderView_showResultPoint = 12;
    }
}
