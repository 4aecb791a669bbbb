/*
 * Contract the fragment implements so the presenter can push ViewAction states and messages to it.
 */
package com.bririnix.android.view.editselfname

import com.bririnix.android.presenter.ViewAction
import com.bririnix.android.view.base.MessageView

interface EditSelfNameView : MessageView {

    fun renderState(action: ViewAction)
}
