/*
 * Protobuf lite enum of positions numbered 0 to 4, plus UNRECOGNIZED at -1. Each constant stores
 * its number in a final field, and getNumber and forNumber convert between constants and numbers.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

public enum ItemPosition
    implements Internal.EnumLite {
  /**
   * <code>PositionUnknown = 0;</code>
   */
  PositionUnknown(0),
  /**
   * <code>PositionAfter = 1;</code>
   */
  PositionAfter(1),
  /**
   * <code>PositionBefore = 2;</code>
   */
  PositionBefore(2),
  /**
   * <code>PositionTop = 3;</code>
   */
  PositionTop(3),
  /**
   * <code>PositionBottom = 4;</code>
   */
  PositionBottom(4),
  /**
   * Holds -1, which forNumber never returns, so a lookup by number cannot produce this constant.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    new Internal.EnumLiteMap<ItemPosition>() {
      @Override
      public ItemPosition findValueByNumber(int number) {
        return ItemPosition.forNumber(number);
      }
    };
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Switches on the number: 0 to 4 give a constant, so 3 gives PositionTop, and anything else,
   * including -1, gives null.
   */
  public static ItemPosition forNumber(int value) {
    switch (value) {
      case 0: return PositionUnknown;
      case 1: return PositionAfter;
      case 2: return PositionBefore;
      case 3: return PositionTop;
      case 4: return PositionBottom;
      default: return null;
    }
  }

  private final int value;

  private ItemPosition(int value) {
    this.value = value;
  }
}
