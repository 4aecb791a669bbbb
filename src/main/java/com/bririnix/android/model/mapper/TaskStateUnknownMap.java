/*
 * Numbers TaskState ordinals differently from TaskStateMap: TaskStateUnknown 1, TaskStateActive 2,
 * TaskStateDone 3 and UNRECOGNIZED 4. Because the numbering differs, a case number read here does
 * not carry over to TaskStateMap.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.TaskState;

/** Switch lookup table for {@link TaskState} values, including unrecognized ones. */
public final class TaskStateUnknownMap {
  public static final int[] $SwitchMap$com$bririnix$android$TaskState = new int[TaskState.values().length];

  static {
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateUnknown.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateActive.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateDone.ordinal()] = 3;
    $SwitchMap$com$bririnix$android$TaskState[TaskState.UNRECOGNIZED.ordinal()] = 4;
  }
}
