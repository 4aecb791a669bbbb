/*
 * Base presenter for CreateGroupView screens, adding a subclass-settable enabled flag, initially
 * true, and a reload that calls the repository's scheduleImportContacts.
 */
package com.bririnix.android.presenter

import com.bririnix.android.model.ChatRepository
import com.bririnix.android.view.create_group.CreateGroupView

abstract class BaseMediaPresenter<V : CreateGroupView>(model: ChatRepository) : BasePresenter<V>(model) {
    private var enabled = true

    open fun reload() {
        model.scheduleImportContacts()
    }

    protected fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getEnabled(): Boolean {
        return enabled
    }
}
