/*
 * Records a batch of UpdateHistoryRead updates left unhandled, with the cause, appended to the
 * parent's initially empty list.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateHistoryRead;

import java.util.List;

public class UpdateHistoryReadException extends UpdatesNotHandledException {

  public UpdateHistoryReadException(List<UpdateHistoryRead> unhandledUpdates, Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
