/*
 * Protobuf lite enum of platform kinds numbered 0 to 4, with UNRECOGNIZED at -1. Each constant
 * keeps its number in a final field set by the private constructor.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

public enum PlatformType
    implements Internal.EnumLite {
  /**
   * <code>PlatformUnknown = 0;</code>
   */
  PlatformUnknown(0),
  /**
   * <code>PlatformIOS = 1;</code>
   */
  PlatformIOS(1),
  /**
   * <code>PlatformAndroid = 2;</code>
   */
  PlatformAndroid(2),
  /**
   * <code>PlatformDesktop = 3;</code>
   */
  PlatformDesktop(3),
  /**
   * <code>PlatformWeb = 4;</code>
   */
  PlatformWeb(4),
  /**
   * Holds -1, which lies outside the 0 to 4 range of the named constants.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    new Internal.EnumLiteMap<PlatformType>() {
      @Override
      public PlatformType findValueByNumber(int number) {
        switch (number) {
          case 0: return PlatformUnknown;
          case 1: return PlatformIOS;
          case 2: return PlatformAndroid;
          case 3: return PlatformDesktop;
          case 4: return PlatformWeb;
          default: return null;
        }
      }
    };
  }

  /**
   * Returns the stored number unchanged, so UNRECOGNIZED yields -1 and PlatformWeb yields 4.
   */
  public final int getNumber() {
    return value;
  }


  private final int value;

  private PlatformType(int value) {
    this.value = value;
  }
}
