package push;

public final class R {
    public static final class layout {
        public static final int upush_notification = 0x7f0b01d6;
    }

    public static final class id {
        public static final int notification_large_icon1 = 0x7f09033b;
        public static final int notification_large_icon2 = 0x7f09033c;
        public static final int notification_text = 0x7f09033f;
        public static final int notification_title = 0x7f090340;
        public static final int upush_notification1 = 0x7f0906bb;
        public static final int upush_notification2 = 0x7f0906bc;
    }
}
