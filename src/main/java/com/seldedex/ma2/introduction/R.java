package com.seldedex.ma2.introduction;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int shape_action_button = 0x7f08014e;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_button = 0x7f0a003c;

    public static final int constraint = 0x7f0a00c4;

    public static final int container = 0x7f0a00c6;

    public static final int guideline_button_horizontal_end = 0x7f0a0147;

    public static final int guideline_button_vertical_end = 0x7f0a0148;

    public static final int guideline_button_vertical_start = 0x7f0a0149;

    public static final int item_action_button_shape = 0x7f0a0187;

    public static final int item_image = 0x7f0a0188;

    public static final int page_indicator = 0x7f0a0230;

    public static final int pager = 0x7f0a0232;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_introduction = 0x7f0d0023;

    public static final int fragment_introduction = 0x7f0d0062;

    public static final int view_introduction_item = 0x7f0d00f1;

    private layout() {
    }
  }

  public static final class style {
    public static final int AppTheme = 0x7f130008;

    private style() {
    }
  }
}
