package com.seldedex.ma2.content;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static final int content_vertical_margin = 0x7f070062;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ma_contents_detail_add_favorite_button = 0x7f0800bd;

    public static final int ma_contents_detail_remove_favorite_button = 0x7f0800be;

    public static final int ma_contents_favorite_list_cell_add_favorite_button = 0x7f0800bf;

    public static final int ma_contents_favorite_list_cell_no_image = 0x7f0800c0;

    public static final int ma_contents_favorite_list_cell_remove_favorite_button = 0x7f0800c1;

    public static final int ma_contents_favorite_list_close_button = 0x7f0800c2;

    public static final int ma_contents_list_cell_add_favorite_button = 0x7f0800c3;

    public static final int ma_contents_list_cell_no_image = 0x7f0800c4;

    public static final int ma_contents_list_cell_remove_favorite_button = 0x7f0800c5;

    public static final int ma_contents_list_open_favorite_list_button = 0x7f0800c6;
  }

  public static final class id {
    private id() {}

    public static final int above_title = 0x7f0a000e;

    public static final int button_action = 0x7f0a0087;

    public static final int cell_footer = 0x7f0a009f;

    public static final int checkbox_favorite = 0x7f0a00a9;

    public static final int constraint = 0x7f0a00c4;

    public static final int container = 0x7f0a00c6;

    public static final int footer = 0x7f0a0132;

    public static final int image_view_content = 0x7f0a016e;

    public static final int list_state_view = 0x7f0a01a2;

    public static final int loading_view = 0x7f0a01be;

    public static final int pager = 0x7f0a0232;

    public static final int pager_container = 0x7f0a0233;

    public static final int recycler = 0x7f0a024e;

    public static final int scroll = 0x7f0a026d;

    public static final int state_view = 0x7f0a02cc;

    public static final int swipe_refresh = 0x7f0a02d5;

    public static final int tab_layout = 0x7f0a02d7;

    public static final int text_view_category = 0x7f0a0301;

    public static final int text_view_content_text = 0x7f0a0303;

    public static final int text_view_publish_start_datetime = 0x7f0a0314;

    public static final int text_view_title = 0x7f0a031e;

    public static final int toolbar = 0x7f0a0333;

    public static final int view_footer_shadow = 0x7f0a0375;
  }

  public static final class integer {
    private integer() {}

    public static final int content_api_timer_waiting_mils = 0x7f0b0007;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_common_content_list_pager = 0x7f0d001d;

    public static final int activity_content_detail = 0x7f0d001f;

    public static final int activity_favorite_content_list = 0x7f0d0021;

    public static final int fragment_common_content_list_pager = 0x7f0d0053;

    public static final int fragment_common_content_list_single = 0x7f0d0055;

    public static final int fragment_content_detail = 0x7f0d0057;

    public static final int fragment_content_list = 0x7f0d0059;

    public static final int fragment_favorite_content_list = 0x7f0d005e;

    public static final int view_content_list_item = 0x7f0d00e9;
  }
}
