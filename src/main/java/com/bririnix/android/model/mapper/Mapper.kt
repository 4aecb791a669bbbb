/*
 * Defines the shared contract for converting protobuf messages into app models, and a factory that
 * picks a converter for a given message. The factory tests the message against a fixed list of
 * message types and returns a matching Mapper, or null when none matches. Converters built with a
 * ProtoMapper use it to map nested messages, as the mappers in these files do for thumbnails,
 * images, tags and tasks. Other converters are plain instances that take no ProtoMapper. The
 * factory's return type hides the concrete type parameters, so callers must cast the result before
 * calling convert.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.Chat
import com.bririnix.android.Draft
import com.bririnix.android.Event
import com.bririnix.android.EventActionUnion
import com.bririnix.android.EventContact
import com.bririnix.android.EventFile
import com.bririnix.android.EventFileUnion
import com.bririnix.android.EventImage
import com.bririnix.android.Experiment
import com.bririnix.android.Group
import com.bririnix.android.Image
import com.bririnix.android.Peer
import com.bririnix.android.Position
import com.bririnix.android.RespAffectedHistory
import com.bririnix.android.RespAuthSignin
import com.bririnix.android.RespBool
import com.bririnix.android.RespChatsList
import com.bririnix.android.RespContactsImport
import com.bririnix.android.RespContactsList
import com.bririnix.android.RespContactsStatuses
import com.bririnix.android.RespEventsList
import com.bririnix.android.RespFilesGet
import com.bririnix.android.RespGroupsInfo
import com.bririnix.android.RespInvitesInfo
import com.bririnix.android.RespSentCode
import com.bririnix.android.RespTagsList
import com.bririnix.android.RespTasksList
import com.bririnix.android.RespUpdatesGetState
import com.bririnix.android.RespUpdatesList
import com.bririnix.android.RespUsersBlockedList
import com.bririnix.android.RespUsersInfo
import com.bririnix.android.ResponseUnion
import com.bririnix.android.Role
import com.bririnix.android.Run
import com.bririnix.android.SendAction
import com.bririnix.android.Tag
import com.bririnix.android.Task
import com.bririnix.android.TaskStatus
import com.bririnix.android.Thumb
import com.bririnix.android.UpdateContainer
import com.bririnix.android.UpdateEventDeleted
import com.bririnix.android.UpdateEventEdited
import com.bririnix.android.UpdateUnion
import com.bririnix.android.UpdatesState
import com.bririnix.android.User
import com.bririnix.android.UserSettings
import com.bririnix.android.UserStatus
import com.bririnix.android.Webpage
import com.google.protobuf.MessageLite

/**
 * E is limited to protobuf lite messages, and M is declared out, so a mapper that produces a
 * subtype can stand in where a mapper of its supertype is expected.
 */
interface Mapper<E : MessageLite, out M> {
    /**
     * The result can be a single model or a container. TasksListMapper, for example, returns a
     * RemoteTasksList holding tasks, tags and a sort code.
     */
    fun convert(entity: E): M

    interface MapperFactory {
        object DefaultMapperFactory : MapperFactory {
            /**
             * Branches are tried from top to bottom and the first match wins. Class-based mappers
             * are constructed anew on every call, and any message type not listed yields null,
             * which callers must handle.
             */
            fun createMapper(messageLite: MessageLite, protoMapper: ProtoMapper) : Mapper<out MessageLite, *>? =
                when {
                    // Every class-based mapper below receives the same protoMapper that was passed
                    // to this call.
                    messageLite is Chat -> ChatMapper(protoMapper)
                    messageLite is Draft -> DraftMapper(protoMapper)
                    messageLite is Event -> EventMapper(protoMapper)
                    messageLite is EventActionUnion -> EventActionServiceMapper(protoMapper)
                    // EventContactMapper and the other bare names, such as ExperimentMapper and
                    // PeerMapper, are used as ready instances without a constructor call and
                    // receive no protoMapper.
                    messageLite is EventContact -> EventContactMapper
                    messageLite is EventImage -> EventImageMapper(protoMapper)
                    messageLite is EventFileUnion -> EventFileUnionMapper(protoMapper)
                    messageLite is EventFile -> EventFileMapper(protoMapper)
                    messageLite is Experiment -> ExperimentMapper
                    messageLite is Group -> GroupMapper(protoMapper)
                    messageLite is Image -> PhotoMapper(protoMapper)
                    messageLite is Peer -> PeerMapper
                    messageLite is Position -> PositionMapper
                    // ResponseUnion is handled by UpdateMapper2, a different class from the
                    // UpdateMapper used for UpdateUnion further down.
                    messageLite is ResponseUnion -> UpdateMapper2(protoMapper)
                    messageLite is Role -> RoleMapper
                    messageLite is Run -> RunMapper
                    messageLite is SendAction -> SendActionMapper
                    messageLite is Tag -> TagMapper(protoMapper)
                    messageLite is Task -> TaskMapper(protoMapper)
                    messageLite is TaskStatus -> TaskStatusMapper
                    messageLite is Thumb -> ThumbMapper
                    messageLite is Webpage -> WebPageMapper(protoMapper)
                    messageLite is UpdateEventDeleted -> UpdateEventsDeletedMapper
                    messageLite is UpdateEventEdited -> UpdateEventEditedMapper(protoMapper)
                    messageLite is UpdateContainer -> UpdateContainerMapper(protoMapper)
                    messageLite is UpdatesState -> UpdatesStateMapper
                    messageLite is UpdateUnion -> UpdateMapper(protoMapper)
                    messageLite is User -> UserMapper(protoMapper)
                    messageLite is UserStatus -> UserStatusMapper
                    messageLite is UserSettings -> UserSettingsMapper(protoMapper)
                    // The Resp branches convert whole server responses, often lists, rather than
                    // single entities. TagsListMapper, for one, returns a List of RemoteHub.
                    messageLite is RespAffectedHistory -> AffectedHistoryMapper
                    messageLite is RespAuthSignin -> SignMapper(protoMapper)
                    messageLite is RespBool -> BoolMapper
                    messageLite is RespChatsList -> ChatsListMapper(protoMapper)
                    messageLite is RespContactsImport -> ContactsImportMapper(protoMapper)
                    messageLite is RespContactsList -> ContactsListMapper(protoMapper)
                    messageLite is RespContactsStatuses -> ContactStatusListMapper(protoMapper)
                    messageLite is RespEventsList -> EventsListMapper(protoMapper)
                    messageLite is RespFilesGet -> FileGetMapper
                    messageLite is RespGroupsInfo -> GroupInfoMapper(protoMapper)
                    messageLite is RespInvitesInfo -> GroupInviteMapper
                    messageLite is RespSentCode -> SentCodeMapper
                    messageLite is RespTasksList -> TasksListMapper(protoMapper)
                    messageLite is RespTagsList -> TagsListMapper(protoMapper)
                    messageLite is RespUpdatesList -> UpdatesListMapper(protoMapper)
                    messageLite is RespUpdatesGetState -> UpdatesGetStateMapper(protoMapper)
                    messageLite is RespUsersBlockedList -> BlockedUsersMapper(protoMapper)
                    messageLite is RespUsersInfo -> UserInfoMapper(protoMapper)
                    else -> null
                }
        }
    }
}
