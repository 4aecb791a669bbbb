/*
 * Gives TaskSortOrder ordinals case numbers, TaskSortDueDate 1, TaskSortAlphabet 2 and
 * TaskSortLastActivity 3; the array spans every TaskSortOrder value, and unlisted ones read 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.TaskSortOrder;

/** Switch lookup table for {@link TaskSortOrder} values. */
public final class TaskSortMap {
  public static final int[] $SwitchMap$com$bririnix$android$TaskSort = new int[TaskSortOrder.values().length];

  static {
    $SwitchMap$com$bririnix$android$TaskSort[TaskSortOrder.TaskSortDueDate.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$TaskSort[TaskSortOrder.TaskSortAlphabet.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$TaskSort[TaskSortOrder.TaskSortLastActivity.ordinal()] = 3;
  }
}
