/*
 * A Consumer that receives each UserInfo and discards it.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UserInfo
import io.reactivex.functions.Consumer

internal object NoOpUserInfoConsumer : Consumer<UserInfo> {
    override fun accept(it: UserInfo) {}
}
