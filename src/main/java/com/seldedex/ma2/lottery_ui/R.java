package com.seldedex.ma2.lottery_ui;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int overlay_height = 0x7f040335;

    public static final int overlay_image = 0x7f040336;

    public static final int overlay_width = 0x7f040337;

    private attr() {
    }
  }

  public static final class drawable {
    public static final int ma_lottery_detail_winning_result_rank_0 = 0x7f0800e3;

    public static final int ma_lottery_detail_winning_result_rank_1 = 0x7f0800e4;

    public static final int ma_lottery_detail_winning_result_rank_10 = 0x7f0800e5;

    public static final int ma_lottery_detail_winning_result_rank_2 = 0x7f0800e6;

    public static final int ma_lottery_detail_winning_result_rank_3 = 0x7f0800e7;

    public static final int ma_lottery_detail_winning_result_rank_4 = 0x7f0800e8;

    public static final int ma_lottery_detail_winning_result_rank_5 = 0x7f0800e9;

    public static final int ma_lottery_detail_winning_result_rank_6 = 0x7f0800ea;

    public static final int ma_lottery_detail_winning_result_rank_7 = 0x7f0800eb;

    public static final int ma_lottery_detail_winning_result_rank_8 = 0x7f0800ec;

    public static final int ma_lottery_detail_winning_result_rank_9 = 0x7f0800ed;

    public static final int ma_lottery_list_cell_no_image = 0x7f0800ee;

    public static final int ma_lottery_list_cell_overlay_applied = 0x7f0800ef;

    public static final int ma_lottery_scratch_card_cover_image = 0x7f0800f0;

    public static final int ma_lottery_scratch_card_secret_image = 0x7f0800f1;

    private drawable() {
    }
  }

  public static final class id {
    public static final int button_losing_result = 0x7f0a0090;

    public static final int button_winning_result = 0x7f0a0097;

    public static final int constraint = 0x7f0a00c4;

    public static final int container = 0x7f0a00c6;

    public static final int image_view_lottery = 0x7f0a0175;

    public static final int image_view_overlay = 0x7f0a0176;

    public static final int image_view_result = 0x7f0a0178;

    public static final int image_view_scratch_card_secret = 0x7f0a0179;

    public static final int list_state_view = 0x7f0a01a2;

    public static final int lottie_animation_view_result_background = 0x7f0a01c0;

    public static final int recycler = 0x7f0a024e;

    public static final int result_view = 0x7f0a0255;

    public static final int scratch_view_scratch_card_cover = 0x7f0a026b;

    public static final int scroll = 0x7f0a026d;

    public static final int swipe_refresh = 0x7f0a02d5;

    public static final int text_view_period_date_time = 0x7f0a030f;

    public static final int text_view_result = 0x7f0a0317;

    public static final int text_view_title = 0x7f0a031e;

    public static final int toolbar = 0x7f0a0333;

    public static final int view_container = 0x7f0a0370;

    public static final int view_image_divider = 0x7f0a0376;

    public static final int view_info_container = 0x7f0a0377;

    public static final int view_overlay = 0x7f0a037b;

    public static final int view_result_container = 0x7f0a037d;

    public static final int view_root_constraint = 0x7f0a037e;

    public static final int view_scratch_card = 0x7f0a037f;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_lottery_detail = 0x7f0d0024;

    public static final int activity_lottery_list = 0x7f0d0025;

    public static final int fragment_lottery_detail = 0x7f0d0063;

    public static final int fragment_lottery_list = 0x7f0d0064;

    public static final int view_lottery_list_item = 0x7f0d00f6;

    private layout() {
    }
  }

  public static final class raw {
    public static final int ma_lottery_lottery_winning_animation = 0x7f110002;

    private raw() {
    }
  }

  public static final class styleable {
    public static final int[] NautilusLotteryScratchView = {
      0x7f040335, 0x7f040336, 0x7f040337
    };

    public static final int NautilusLotteryScratchView_overlay_height = 0;

    public static final int NautilusLotteryScratchView_overlay_image = 1;

    public static final int NautilusLotteryScratchView_overlay_width = 2;

    private styleable() {
    }
  }
}
