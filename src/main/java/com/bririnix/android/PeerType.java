package com.bririnix.android;

/**
 * Numbers run 0 through 2 without gaps; UNRECOGNIZED sits apart at -1.
 */
public enum PeerType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>PeerUnknown = 0;</code>
   */
  PeerUnknown(0),
  /**
   * <code>PeerUser = 1;</code>
   */
  PeerUser(1),
  /**
   * <code>PeerGroup = 2;</code>
   */
  PeerGroup(2),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 2. Any other number, -1 included, gives null rather than
   * UNRECOGNIZED.
   */
  public static PeerType forNumber(int value) {
    switch (value) {
      case 0: return PeerUnknown;
      case 1: return PeerUser;
      case 2: return PeerGroup;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<PeerType>() {
      @Override
      public PeerType findValueByNumber(int number) {
        return PeerType.forNumber(number);
      }
    };
  }

  private final int value;

  private PeerType(int value) {
    this.value = value;
  }
}
