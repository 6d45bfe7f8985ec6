package com.seldedex.ma2.notification;

public final class R {

    public static final class drawable {
        public static final int ma2_push_notification_icon_large = 2131230906;
        public static final int ma2_push_notification_icon_small = 2131230907;

        private drawable() {
        }
    }

    public static final class string {
        public static final int ma2_notification_channel_name = 2131886242;

        private string() {
        }
    }

    private R() {
    }
}
