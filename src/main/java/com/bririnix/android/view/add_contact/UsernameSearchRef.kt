/*
 * Forwards each username text change to the presenter as its search query, with no filtering or
 * debouncing.
 */
package com.bririnix.android.view.add_contact

import com.bririnix.android.presenter.AddContactPresenter
import io.reactivex.functions.Consumer

class UsernameSearchRef(private val presenter: AddContactPresenter) : Consumer<CharSequence> {

    override fun accept(query: CharSequence) {
        presenter.setQuery(query)
    }

}
