package com.bririnix.android.view.base

/**
 * A view a presenter can attach to. The presenter reports failures through showMessage.
 */
interface MessageView {
    fun showMessage(message: String?)

    fun showProgress2() {}

    fun hideProgress2() {}
}
