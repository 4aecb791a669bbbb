/*
 * Assigns TaskState case numbers by ordinal, TaskStateActive 1, TaskStateUnknown 2 and
 * TaskStateDone 3; UNRECOGNIZED and any other unlisted constant read 0.
 */
package com.bririnix.android.model.mapper;

import com.bririnix.android.TaskState;

/** Switch lookup table for {@link TaskState} values. */
public final class TaskStateMap {
  public static final int[] $SwitchMap$com$bririnix$android$TaskState = new int[TaskState.values().length];

  static {
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateActive.ordinal()] = 1;
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateUnknown.ordinal()] = 2;
    $SwitchMap$com$bririnix$android$TaskState[TaskState.TaskStateDone.ordinal()] = 3;
  }
}
