package com.bririnix.android;

/**
 * Numbers run 0 through 3 without gaps; UNRECOGNIZED sits apart at -1.
 */
public enum WebpageStatus implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>WebpageUnknown = 0;</code>
   */
  WebpageUnknown(0),
  /**
   * <code>WebpagePending = 1;</code>
   */
  WebpagePending(1),
  /**
   * <code>WebpageDone = 2;</code>
   */
  WebpageDone(2),
  /**
   * <code>WebpageEmpty = 3;</code>
   */
  WebpageEmpty(3),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 3. For example, forNumber(3) gives WebpageEmpty. Any other
   * number, -1 included, gives null, so callers must check for null.
   */
  public static WebpageStatus forNumber(int value) {
    switch (value) {
      case 0: return WebpageUnknown;
      case 1: return WebpagePending;
      case 2: return WebpageDone;
      case 3: return WebpageEmpty;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<WebpageStatus>() {
      @Override
      public WebpageStatus findValueByNumber(int number) {
        return WebpageStatus.forNumber(number);
      }
    };
  }

  private final int value;

  private WebpageStatus(int value) {
    this.value = value;
  }
}
