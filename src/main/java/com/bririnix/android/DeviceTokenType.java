package com.bririnix.android;

/**
 * Each constant carries the number shown beside it, 0 through 4; UNRECOGNIZED lies outside that
 * range.
 */
public enum DeviceTokenType implements com.google.protobuf.j_2.a {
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
  public final int a() {
    return value;
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.j_2.b<DeviceTokenType>() {};
  }

  /**
   * Set once in the constructor and never changed afterwards.
   */
  private final int value;

  private DeviceTokenType(int value) {
    this.value = value;
  }
}
