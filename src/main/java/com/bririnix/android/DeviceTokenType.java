package com.bririnix.android;

/**
 * Each constant carries the number shown beside it, 0 through 4; UNRECOGNIZED lies outside that
 * range.
 */
public enum DeviceTokenType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>DeviceTokenUnknown = 0;</code>
   */
  DeviceTokenUnknown(0),
  /**
   * <code>DeviceTokenAPNS = 1;</code>
   */
  DeviceTokenAPNS(1),
  /**
   * <code>DeviceTokenFCM = 2;</code>
   */
  DeviceTokenFCM(2),
  /**
   * <code>DeviceTokenAPNSEnt = 3;</code>
   */
  DeviceTokenAPNSEnt(3),
  /**
   * <code>DeviceTokenAPNSDev = 4;</code>
   */
  DeviceTokenAPNSDev(4),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  public static DeviceTokenType forNumber(int value) {
    switch (value) {
      case 0: return DeviceTokenUnknown;
      case 1: return DeviceTokenAPNS;
      case 2: return DeviceTokenFCM;
      case 3: return DeviceTokenAPNSEnt;
      case 4: return DeviceTokenAPNSDev;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<DeviceTokenType>() {
      @Override
      public DeviceTokenType findValueByNumber(int number) {
        return DeviceTokenType.forNumber(number);
      }
    };
  }

  /**
   * Set once in the constructor and never changed afterwards.
   */
  private final int value;

  private DeviceTokenType(int value) {
    this.value = value;
  }
}
