/*
 * RxJava mapper that converts each stored status row in an emitted list to a domain TaskStatus.
 */
package com.bririnix.android.persistence

import com.bririnix.android.data.TaskStatus
import io.reactivex.functions.Function

internal object TaskStatusMapper : Function<List<EntityTaskStatus>, List<TaskStatus>> {

  override fun apply(t: List<EntityTaskStatus>) = t.map(TaskStatusConverter::toTaskStatus)
}
