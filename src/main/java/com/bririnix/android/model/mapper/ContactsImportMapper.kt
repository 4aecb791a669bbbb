/*
 * Converts a contacts-import response into ImportData: every proto user goes through ProtoMapper
 * and must come back as a User, and each imported contact pairs its client id with its contact id.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespContactsImport
import com.bririnix.android.data.ImportData
import com.bririnix.android.data.ImportedContact
import com.bririnix.android.data.User

class ContactsImportMapper(private val protoMapper: ProtoMapper) : Mapper<RespContactsImport, ImportData> {

    override fun convert(entity: RespContactsImport): ImportData {
        return ImportData(
                users = entity.usersList.map { protoMapper.map(it) as User },
                imported = entity.importedContactsList.map { ImportedContact(it.clientId, it.contactId) })
    }
}
