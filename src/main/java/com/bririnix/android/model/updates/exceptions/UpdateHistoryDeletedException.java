/*
 * Records UpdateHistoryDeleted updates that were not handled, plus the cause; adding them to
 * unhandledUpdates compiles only because UpdateHistoryDeleted is an UpdateWithUseq.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateHistoryDeleted;

import java.util.List;

public class UpdateHistoryDeletedException extends UpdatesNotHandledException {

  public UpdateHistoryDeletedException(List<UpdateHistoryDeleted> unhandledUpdates,
                                       Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
