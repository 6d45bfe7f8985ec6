package com.seldedex.ma2.banner;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int ma_banner_placeholder_image = 2131230908;

    private drawable() {}
  }

  public static final class id {
    public static final int constraint = 2131361988;

    public static final int item_image = 2131362184;

    public static final int list = 2131362206;

    public static final int page_indicator = 2131362352;

    public static final int pager = 2131362354;

    private id() {}
  }

  public static final class layout {
    public static final int view_banner_carousel = 2131558630;

    public static final int view_banner_item = 2131558631;

    public static final int view_banner_list = 2131558632;

    private layout() {}
  }
}
