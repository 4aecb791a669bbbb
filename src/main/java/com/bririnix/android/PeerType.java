package com.bririnix.android;

/**
 * Numbers run 0 through 2 without gaps; UNRECOGNIZED sits apart at -1.
 */
public enum PeerType implements com.google.protobuf.j_2.a {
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
  public final int a() {
    return value;
  }

  /**
   * Inverse of a() for 0 through 2. Any other number, -1 included, gives null rather than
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
    new com.google.protobuf.j_2.b<PeerType>() {};
  }

  private final int value;

  private PeerType(int value) {
    this.value = value;
  }
}
