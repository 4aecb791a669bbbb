package com.bririnix.android;

/**
 * Numbers run 0 through 3 without gaps; UNRECOGNIZED sits apart at -1.
 */
public enum NotifyMode2 implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>NotifyUnknown = 0;</code>
   */
  NotifyUnknown(0),
  /**
   * <code>NotifyAll = 1;</code>
   */
  NotifyAll(1),
  /**
   * <code>NotifyMention = 2;</code>
   */
  NotifyMention(2),
  /**
   * <code>NotifyNone = 3;</code>
   */
  NotifyNone(3),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 3. For example, forNumber(2) gives NotifyMention. Any other
   * number gives null, not UNRECOGNIZED.
   */
  public static NotifyMode2 forNumber(int value) {
    switch (value) {
      case 0: return NotifyUnknown;
      case 1: return NotifyAll;
      case 2: return NotifyMention;
      case 3: return NotifyNone;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<NotifyMode2>() {
      @Override
      public NotifyMode2 findValueByNumber(int number) {
        return NotifyMode2.forNumber(number);
      }
    };
  }

  private final int value;

  private NotifyMode2(int value) {
    this.value = value;
  }
}
