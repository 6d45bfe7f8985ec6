package com.seldedex.ma2.identify;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int barcode_container = 0x7f0a0067;

    public static final int barcode_time_text = 0x7f0a0068;

    public static final int barcode_title_text = 0x7f0a0069;

    public static final int barcode_use_description_text = 0x7f0a006a;

    public static final int nautilus_user_info_code_image = 0x7f0a0207;

    public static final int nautilus_user_info_code_label = 0x7f0a0208;

    private id() {
    }
  }

  public static final class layout {
    public static final int nautilus_user_info_view = 0x7f0d00bf;

    private layout() {
    }
  }
}
