/*
 * Holds the UpdateEventsDeleted updates that could not be applied, alongside the underlying cause,
 * in the list inherited from UpdatesNotHandledException.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateEventsDeleted;

import java.util.List;

public class UpdateEventsDeletedException extends UpdatesNotHandledException {

  public UpdateEventsDeletedException(List<UpdateEventsDeleted> unhandledUpdates, Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
