package com.seldedex.ma2.messaging;

public final class R {

    public static final class anim {
        public static final int nautilus_toast_in = 2130772000;
        public static final int nautilus_toast_out = 2130772001;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int nautilus_toast_bottom_margin = 2131165753;
        public static final int nautilus_toast_content_height = 2131165754;
        public static final int nautilus_toast_content_horizontal_padding = 2131165755;
        public static final int nautilus_toast_content_vertical_margin = 2131165756;
        public static final int nautilus_toast_corner_radius = 2131165757;
        public static final int nautilus_toast_horizontal_margin = 2131165758;
        public static final int nautilus_toast_image_text_margin = 2131165759;
        public static final int nautilus_toast_top_margin = 2131165760;

        private dimen() {
        }
    }

    public static final class id {
        public static final int nautilus_iam_modal_container = 2131362303;
        public static final int nautilus_iam_modal_image = 2131362304;
        public static final int nautilus_iam_modal_text = 2131362305;
        public static final int nautilus_iam_toast_container = 2131362306;
        public static final int nautilus_iam_toast_image = 2131362307;
        public static final int nautilus_iam_toast_parent = 2131362308;
        public static final int nautilus_iam_toast_parent_layout = 2131362309;
        public static final int nautilus_iam_toast_text = 2131362310;
        public static final int scroll_view = 2131362417;

        private id() {
        }
    }

    public static final class integer {
        public static final int messaging_api_timer_waiting_mils = 2131427371;
        public static final int nautilus_iam_toast_anim_duration = 2131427385;
        public static final int nautilus_iam_toast_text_max_lines = 2131427386;

        private integer() {
        }
    }

    public static final class layout {
        public static final int view_iam_modal = 2131558639;
        public static final int view_iam_toast = 2131558640;

        private layout() {
        }
    }

    public static final class string {
        public static final int nautilus_iam_modal_negative_button_text = 2131886307;

        private string() {
        }
    }

    private R() {
    }
}
