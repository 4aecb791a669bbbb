package com.bririnix.android;

/**
 * Only two numbered constants, 0 and 1; UNRECOGNIZED sits apart at -1.
 */
public enum SendActionType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>SendActionUnknown = 0;</code>
   */
  SendActionUnknown(0),
  /**
   * <code>SendActionTyping = 1;</code>
   */
  SendActionTyping(1),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 and 1. Any other number, -1 included, gives null.
   */
  public static SendActionType forNumber(int value) {
    switch (value) {
      case 0: return SendActionUnknown;
      case 1: return SendActionTyping;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<SendActionType>() {
      @Override
      public SendActionType findValueByNumber(int number) {
        return SendActionType.forNumber(number);
      }
    };
  }

  private final int value;

  private SendActionType(int value) {
    this.value = value;
  }
}
