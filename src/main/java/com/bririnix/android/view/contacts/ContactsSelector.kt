/*
 * Exposes the CreateGroupDataView contract under its own type, adding no members.
 */
package com.bririnix.android.view.contacts

import com.bririnix.android.view.create_group.CreateGroupDataView

interface ContactsSelector : CreateGroupDataView
