package com.bririnix.android;

/**
 * Numbers run 0 through 4 without gaps; UNRECOGNIZED sits apart at -1.
 */
public enum SentCodeType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SentCodeUnknown = 0;</code>
   */
  SentCodeUnknown(0),
  /**
   * <code>SentCodeSMS = 1;</code>
   */
  SentCodeSMS(1),
  /**
   * <code>SentCodeApp = 2;</code>
   */
  SentCodeApp(2),
  /**
   * <code>SentCodeCall = 3;</code>
   */
  SentCodeCall(3),
  /**
   * <code>SentCodeEmail = 4;</code>
   */
  SentCodeEmail(4),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 4. For example, forNumber(4) gives SentCodeEmail, while
   * forNumber(5) gives null. A result of null, never UNRECOGNIZED, marks an unknown number.
   */
  public static SentCodeType forNumber(int value) {
    switch (value) {
      case 0: return SentCodeUnknown;
      case 1: return SentCodeSMS;
      case 2: return SentCodeApp;
      case 3: return SentCodeCall;
      case 4: return SentCodeEmail;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<SentCodeType>() {
      @Override
      public SentCodeType findValueByNumber(int number) {
        return SentCodeType.forNumber(number);
      }
    };
  }

  private final int value;

  private SentCodeType(int value) {
    this.value = value;
  }
}
