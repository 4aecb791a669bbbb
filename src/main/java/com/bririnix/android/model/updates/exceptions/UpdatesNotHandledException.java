/*
 * Base checked exception for update batches that failed to apply, with the fixed message "Update
 * not handled" and a package-visible list of leftover updates.
 */
package com.bririnix.android.model.updates.exceptions;

import com.bririnix.android.data.UpdateWithUseq;

import java.util.ArrayList;
import java.util.List;

public class UpdatesNotHandledException extends Exception {
  List<UpdateWithUseq> unhandledUpdates = new ArrayList<>();

  UpdatesNotHandledException(Throwable cause) {
    super("Update not handled", cause);
  }
}
