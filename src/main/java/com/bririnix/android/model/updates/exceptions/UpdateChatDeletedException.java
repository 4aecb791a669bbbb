/*
 * Carries a failed batch of UpdateChatDeleted updates, copied into the inherited unhandledUpdates
 * list, together with the failure's cause.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateChatDeleted;

import java.util.List;

public class UpdateChatDeletedException extends UpdatesNotHandledException {

  public UpdateChatDeletedException(List<UpdateChatDeleted> unhandledUpdates, Throwable cause) {
    super(cause);
    this.unhandledUpdates.addAll(unhandledUpdates);
  }
}
