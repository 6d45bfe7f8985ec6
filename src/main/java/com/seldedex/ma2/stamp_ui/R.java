package com.seldedex.ma2.stamp_ui;

public final class R {
  private R() {}

  public static final class color {
    public static final int colorButtonBackgroundDisable = 0x7f060040;

    public static final int colorButtonUseBackground = 0x7f060041;

    public static final int colorButtonUseText = 0x7f060042;

    public static final int nautilus_stamp_card_color_state_use = 0x7f060265;

    private color() {}
  }

  public static final class drawable {
    public static final int before_stamp = 0x7f08005d;

    public static final int ma_stampcard_detail_checkin_button_active = 0x7f080116;

    public static final int ma_stampcard_detail_checkin_button_disable = 0x7f080117;

    public static final int ma_stampcard_detail_close_button = 0x7f080118;

    public static final int ma_stampcard_detail_collected_stamp_last = 0x7f080119;

    public static final int ma_stampcard_detail_collected_stamp_normal = 0x7f08011a;

    public static final int ma_stampcard_detail_complete_dialog_close_button = 0x7f08011b;

    public static final int ma_stampcard_detail_description_dialog_close_button = 0x7f08011c;

    public static final int ma_stampcard_detail_no_header_image = 0x7f08011d;

    public static final int ma_stampcard_detail_no_prize_image = 0x7f08011e;

    public static final int ma_stampcard_detail_non_collected_stamp_last = 0x7f08011f;

    public static final int ma_stampcard_detail_non_collected_stamp_normal = 0x7f080120;

    public static final int ma_stampcard_detail_show_description_button = 0x7f080121;

    public static final int ma_stampcard_detail_stamp_prize_auto_exchanged_dialog_close_button = 0x7f080122;

    public static final int ma_stampcard_detail_stamp_prize_auto_exchanged_dialog_no_prize_image = 0x7f080123;

    public static final int ma_stampcard_exchange_prize_success_dialog_close_button = 0x7f080124;

    public static final int ma_stampcard_list_cell_no_image = 0x7f080125;

    public static final int ma_stampcard_list_cell_overlay_icon_stampcard_new = 0x7f080126;

    private drawable() {}
  }

  public static final class id {
    public static final int button_check_in = 0x7f0a008b;

    public static final int button_exchange = 0x7f0a008e;

    public static final int card_view_stamp = 0x7f0a009c;

    public static final int compose_exchange_limit_datetime = 0x7f0a00be;

    public static final int compose_stamp = 0x7f0a00bf;

    public static final int constraint = 0x7f0a00c4;

    public static final int container = 0x7f0a00c6;

    public static final int container_prize_exchange_enable = 0x7f0a00cb;

    public static final int divider = 0x7f0a00f7;

    public static final int image_button_close = 0x7f0a0168;

    public static final int image_view_complete = 0x7f0a016d;

    public static final int image_view_header = 0x7f0a0171;

    public static final int image_view_header_overlay = 0x7f0a0172;

    public static final int image_view_information = 0x7f0a0174;

    public static final int image_view_prize = 0x7f0a0177;

    public static final int list_state_view = 0x7f0a01a2;

    public static final int recycler = 0x7f0a024e;

    public static final int recycler_prize = 0x7f0a024f;

    public static final int recycler_stamp = 0x7f0a0250;

    public static final int scroll_view = 0x7f0a0271;

    public static final int stamp_card_detail_container = 0x7f0a02c5;

    public static final int stamp_card_list_container = 0x7f0a02c6;

    public static final int swipe_refresh = 0x7f0a02d5;

    public static final int text_view_description = 0x7f0a0306;

    public static final int text_view_exchange_limit_datetime = 0x7f0a0309;

    public static final int text_view_exchange_notice = 0x7f0a030a;

    public static final int text_view_message = 0x7f0a030c;

    public static final int text_view_period = 0x7f0a030e;

    public static final int text_view_prize = 0x7f0a0311;

    public static final int text_view_prize_exchange_enable = 0x7f0a0312;

    public static final int text_view_prize_header = 0x7f0a0313;

    public static final int text_view_remaining_exchange_count = 0x7f0a0315;

    public static final int text_view_remaining_exchange_count_alt = 0x7f0a0316;

    public static final int text_view_stamp_num = 0x7f0a031b;

    public static final int text_view_title = 0x7f0a031e;

    public static final int toolbar = 0x7f0a0333;

    public static final int view_button_shadow = 0x7f0a036e;

    public static final int view_buttons = 0x7f0a036f;

    public static final int view_stamp_container = 0x7f0a0380;

    private id() {}
  }

  public static final class layout {
    public static final int activity_stamp_card_detail = 0x7f0d0032;

    public static final int activity_stamp_card_list = 0x7f0d0033;

    public static final int fragment_stamp_card_check_in_prize = 0x7f0d007a;

    public static final int fragment_stamp_card_complete = 0x7f0d007b;

    public static final int fragment_stamp_card_container = 0x7f0d007c;

    public static final int fragment_stamp_card_description = 0x7f0d007d;

    public static final int fragment_stamp_card_detail = 0x7f0d007e;

    public static final int fragment_stamp_card_list = 0x7f0d007f;

    public static final int view_stamp_card_item = 0x7f0d010c;

    public static final int view_stamp_card_prize_item = 0x7f0d010d;

    public static final int view_stamp_check_in_prize_item = 0x7f0d010e;

    public static final int view_stamp_item = 0x7f0d010f;

    private layout() {}
  }

  public static final class style {
    public static final int NautilusRoundButton_CheckIn = 0x7f13012f;

    private style() {}
  }
}
