package com.bririnix.android.model.mapper;

import com.bririnix.android.TaskSort;

/** Switch lookup table for {@link TaskSort} values. */
public final class TaskSortMap {
  /**
   * Maps the three sort orders to 1–3 by ordinal. Any other TaskSort constant reads 0.
   */
  public static final int[] $SwitchMap$com$bririnix$android$TaskSort = new int[TaskSort.values().length];

  static {
    $SwitchMap$com$bririnix$android$TaskSort[TaskSort.TaskSortDueDate.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$TaskSort[TaskSort.TaskSortAlphabet.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$TaskSort[TaskSort.TaskSortLastActivity.ordinal()] = 3;
  }
}
