/*
 * Protobuf lite enum of task states using the numbers 0, 2 and 3, plus UNRECOGNIZED at -1.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

public enum TaskState
    implements Internal.EnumLite {
  /**
   * <code>TaskStateUnknown = 0;</code>
   */
  TaskStateUnknown(0),
  /**
   * <code>TaskStateActive = 2;</code>
   */
  TaskStateActive(2),
  /**
   * <code>TaskStateDone = 3;</code>
   */
  TaskStateDone(3),
  UNRECOGNIZED(-1),
  ;

  static {
    new Internal.EnumLiteMap<TaskState>() {
      @Override
      public TaskState findValueByNumber(int number) {
        return TaskState.forNumber(number);
      }
    };
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Number 1 has no constant, so forNumber(1) returns null, as do -1 and any value above 3.
   */
  public static TaskState forNumber(int value) {
    switch (value) {
      case 0: return TaskStateUnknown;
      case 2: return TaskStateActive;
      case 3: return TaskStateDone;
      default: return null;
    }
  }

  /**
   * Holds the number given to the constructor, so TaskStateDone keeps 3.
   */
  private final int value;

  private TaskState(int value) {
    this.value = value;
  }
}
