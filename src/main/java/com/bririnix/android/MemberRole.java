package com.bririnix.android;

public enum MemberRole implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>RoleUnknown = 0;</code>
   */
  RoleUnknown(0),
  /**
   * <code>RoleMember = 1;</code>
   */
  RoleMember(1),
  /**
   * <code>RoleAdmin = 2;</code>
   */
  RoleAdmin(2),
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
  public static MemberRole forNumber(int value) {
    switch (value) {
      case 0: return RoleUnknown;
      case 1: return RoleMember;
      case 2: return RoleAdmin;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<MemberRole>() {
      @Override
      public MemberRole findValueByNumber(int number) {
        return MemberRole.forNumber(number);
      }
    };
  }

  private final int value;

  private MemberRole(int value) {
    this.value = value;
  }
}
