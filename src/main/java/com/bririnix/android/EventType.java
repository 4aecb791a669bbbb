/*
 * Protobuf lite enum mapping its constants to the numbers 0 to 2, with UNRECOGNIZED as -1 for
 * values outside that set.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

public enum EventType
    implements Internal.EnumLite {
  /**
   * <code>EventUnknown = 0;</code>
   */
  EventUnknown(0),
  /**
   * <code>EventMessage = 1;</code>
   */
  EventMessage(1),
  /**
   * <code>EventSystem = 2;</code>
   */
  EventSystem(2),
  /**
   * Carries -1, a number that forNumber never maps back to this constant.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    new Internal.EnumLiteMap<EventType>() {
      @Override
      public EventType findValueByNumber(int number) {
        return EventType.forNumber(number);
      }
    };
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Maps a number to its constant by switch; any other number, including -1, yields null, so
   * forNumber(5) returns null.
   */
  public static EventType forNumber(int value) {
    switch (value) {
      case 0: return EventUnknown;
      case 1: return EventMessage;
      case 2: return EventSystem;
      default: return null;
    }
  }

  private final int value;

  private EventType(int value) {
    this.value = value;
  }
}
