package com.bririnix.android.model

import com.bririnix.android.data.ContactStatus
import g.b.h_2
import g.b.h0.k_2

/**
 * The whole list goes to h_2.b in a single call.
 */
internal object ContactStatusListToObservable : k_2<List<ContactStatus>, h_2<ContactStatus>> {
    override fun apply(t: List<ContactStatus>): h_2<ContactStatus> = h_2.b(t)
}
