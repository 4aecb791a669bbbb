package com.bririnix.android;

/**
 * Numbers run 0 through 5 without gaps; UNRECOGNIZED stands apart at -1.
 */
public enum UserStatusType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>UserStatusUnknown = 0;</code>
   */
  UserStatusUnknown(0),
  /**
   * <code>UserStatusOnline = 1;</code>
   */
  UserStatusOnline(1),
  /**
   * <code>UserStatusOffline = 2;</code>
   */
  UserStatusOffline(2),
  /**
   * <code>UserStatusRecently = 3;</code>
   */
  UserStatusRecently(3),
  /**
   * <code>UserStatusLastWeek = 4;</code>
   */
  UserStatusLastWeek(4),
  /**
   * <code>UserStatusLastMonth = 5;</code>
   */
  UserStatusLastMonth(5),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 5. For example, forNumber(3) gives UserStatusRecently, while
   * forNumber(6) or forNumber(-1) gives null, so callers must check for null.
   */
  public static UserStatusType forNumber(int value) {
    switch (value) {
      case 0: return UserStatusUnknown;
      case 1: return UserStatusOnline;
      case 2: return UserStatusOffline;
      case 3: return UserStatusRecently;
      case 4: return UserStatusLastWeek;
      case 5: return UserStatusLastMonth;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<UserStatusType>() {
      @Override
      public UserStatusType findValueByNumber(int number) {
        return UserStatusType.forNumber(number);
      }
    };
  }

  private final int value;

  private UserStatusType(int value) {
    this.value = value;
  }
}
