package com.seldedex.ma2.code_reader;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int description_rounded_border = 2131230855;

    private drawable() {}
  }

  public static final class id {
    public static final int nautilus_code_reader_description = 2131362301;

    public static final int nautilus_code_reader_detector = 2131362302;

    public static final int toolbar = 2131362611;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_nautilus_code_reader = 2131558501;

    private layout() {}
  }
}
