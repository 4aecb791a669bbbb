/*
 * Records unhandled UpdateEventSent updates with their cause; an empty list is accepted and leaves
 * unhandledUpdates empty.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateEventSent;

import java.util.List;

public class UpdateEventsSentException extends UpdatesNotHandledException {

  public UpdateEventsSentException(List<UpdateEventSent> unhandledUpdates, Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
