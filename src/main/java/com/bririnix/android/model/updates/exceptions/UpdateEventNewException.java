/*
 * Holds a failed batch of UpdateEventNew updates and its cause; a null list fails in addAll with a
 * NullPointerException.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateEventNew;

import java.util.List;

public class UpdateEventNewException extends UpdatesNotHandledException {

  public UpdateEventNewException(List<UpdateEventNew> unhandledUpdates, Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
