/*
 * Holds the UpdateEventEdited updates left unhandled and the cause; elements are copied, so later
 * edits to the caller's list don't reach the exception.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateEventEdited;

import java.util.List;

public class UpdateEventEditedException extends UpdatesNotHandledException {

  public UpdateEventEditedException(List<UpdateEventEdited> unhandledUpdates,
                                    Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
