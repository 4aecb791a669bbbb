package com.bririnix.android;

/**
 * Only two numbered constants, 0 and 1; UNRECOGNIZED sits apart at -1.
 */
public enum SendAction2 implements com.google.protobuf.j_2.a {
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
  public final int a() {
    return value;
  }

  /**
   * Inverse of a() for 0 and 1. Any other number, -1 included, gives null.
   */
  public static SendAction2 forNumber(int value) {
    switch (value) {
      case 0: return SendActionUnknown;
      case 1: return SendActionTyping;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.j_2.b<SendAction2>() {};
  }

  private final int value;

  private SendAction2(int value) {
    this.value = value;
  }
}
