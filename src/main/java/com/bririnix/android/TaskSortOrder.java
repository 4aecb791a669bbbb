/*
 * Protobuf lite enum of task sort orders numbered 0 to 3, with UNRECOGNIZED at -1 for numbers
 * outside that set.
 */
package com.bririnix.android;

import com.google.protobuf.Internal;

public enum TaskSortOrder
    implements Internal.EnumLite {
  /**
   * <code>TaskSortUnknown = 0;</code>
   */
  TaskSortUnknown(0),
  /**
   * <code>TaskSortDueDate = 1;</code>
   */
  TaskSortDueDate(1),
  /**
   * <code>TaskSortAlphabet = 2;</code>
   */
  TaskSortAlphabet(2),
  /**
   * <code>TaskSortLastActivity = 3;</code>
   */
  TaskSortLastActivity(3),
  /**
   * Holds -1, which the forNumber switch has no case for.
   */
  UNRECOGNIZED(-1),
  ;

  static {
    new Internal.EnumLiteMap<TaskSortOrder>() {
      @Override
      public TaskSortOrder findValueByNumber(int number) {
        return TaskSortOrder.forNumber(number);
      }
    };
  }

  public final int getNumber() {
    return value;
  }

  /**
   * Resolves 0 to 3 to constants, so 2 gives TaskSortAlphabet; any other number, including -1,
   * returns null.
   */
  public static TaskSortOrder forNumber(int value) {
    switch (value) {
      case 0: return TaskSortUnknown;
      case 1: return TaskSortDueDate;
      case 2: return TaskSortAlphabet;
      case 3: return TaskSortLastActivity;
      default: return null;
    }
  }

  private final int value;

  private TaskSortOrder(int value) {
    this.value = value;
  }
}
