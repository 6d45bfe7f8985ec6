package com.seldedex.ma2.notification_ui;

public final class R {

    public static final class drawable {
        public static final int ma_notification_history_list_cell_no_image = 2131230962;

        private drawable() {
        }
    }

    public static final class id {
        public static final int constraint = 2131361988;
        public static final int image_view_content = 2131362158;
        public static final int list_state_view = 2131362210;
        public static final int notification_list_container = 2131362340;
        public static final int recycler = 2131362382;
        public static final int swipe_refresh = 2131362517;
        public static final int text_view_layout = 2131362571;
        public static final int text_view_message = 2131362572;
        public static final int text_view_send_datetime = 2131362584;
        public static final int toolbar = 2131362611;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_nautilus_notification_list_view = 2131558440;
        public static final int fragment_nautilus_notification_list_view = 2131558505;
        public static final int view_notification_list_item = 2131558647;

        private layout() {
        }
    }

    private R() {
    }
}
