/*
 * Holds one client request as a protobuf lite message made only of optional sub-message fields,
 * each field standing for one kind of request, and converts it to and from wire bytes. Callers
 * fill it through RequestUnionBuilder. Each builder setter first makes a private copy of the
 * shared empty instance, then calls the private setter of the same name on that copy. A field
 * stays null until it is set. Getters turn null into the sub-message type's default instance,
 * while writeTo and getSerializedSize skip null fields and emit every other field as a
 * length-delimited entry under its own field number. Parsing runs through dynamicMethod, which
 * reads tags in a loop, merges a repeated field into the value already held and skips tags it does
 * not know. Setting one field clears none of the others, so one message can carry several
 * requests, and all of them are serialized.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The two type parameters tie this message to its own builder type, so the lite runtime can create
 * instances and builders of the right classes through dynamicMethod. The constructor is private.
 * The only places that call it are the DEFAULT_INSTANCE initializer and the NEW_MUTABLE_INSTANCE
 * case, and every other instance comes from those two through builders or parsing.
 */
public final class RequestUnion extends GeneratedMessageLite<RequestUnion, RequestUnion.RequestUnionBuilder> implements RequestUnionOrBuilder {
    /**
     * Null until the first GET_PARSER request in dynamicMethod creates it. It is volatile so that
     * the double-checked locking there hands other threads a fully constructed parser rather than
     * a half-initialized reference.
     */
    private static volatile Parser<RequestUnion> PARSER;
    /**
     * The shared empty message, with every field null. The static block freezes it. It is returned
     * by getDefaultInstance and by GET_DEFAULT_INSTANCE, and every builder from newBuilder starts
     * from it. Because it is shared, nothing may write into it after the static block runs.
     */
    private static final RequestUnion DEFAULT_INSTANCE = new RequestUnion();
    /**
     * Wire field 37, tag 37 * 8 + 2 = 298. Only parsing and the visitor assign it, since no setter
     * in this class writes it.
     */
    private ReqAccountDelete accountDelete;
    /**
     * Wire field 38, tag 306. Like field 37, only the parse and visit paths assign it.
     */
    private ReqAccountDeleteConfirm accountDeleteConfirm;
    /**
     * Wire field 30, tag 242. The builder sets it from a finished message that must not be null.
     */
    private ReqAccountRegisterDevice accountRegisterDevice;
    /**
     * Wire field 180, tag 1442. It sits between the task fields ending at 178 and field 190. Only
     * parsing and the visitor assign it.
     */
    private ReqAccountSuggestUsername accountSuggestUsername;
    /**
     * Wire field 39, tag 314. This is the highest number in the account block that starts at 30,
     * and it is set from a finished message.
     */
    private ReqAccountSwitchFreezeMuted accountSwitchFreezeMuted;
    /**
     * Wire field 31, tag 250. Only parsing and the visitor assign it.
     */
    private ReqAccountUnregisterDevice accountUnregisterDevice;
    /**
     * Wire field 36, tag 290. The builder sets it from a builder's build() result.
     */
    private ReqAccountUpdateImage accountUpdateImage;
    /**
     * Wire field 35, tag 282. It is set from a finished message after a null check.
     */
    private ReqAccountUpdateNotifySettings accountUpdateNotifySettings;
    /**
     * Wire field 32, tag 258. It is set from a finished message after a null check.
     */
    private ReqAccountUpdateProfile accountUpdateProfile;
    /**
     * Wire field 34, tag 274. It is set from a builder's build() result.
     */
    private ReqAccountUpdateStatus accountUpdateStatus;
    /**
     * Wire field 33, tag 266. It is set from a finished message after a null check.
     */
    private ReqAccountUpdateUsername accountUpdateUsername;
    /**
     * Wire field 190, tag 1522. It is set from a finished message after a null check.
     */
    private ReqAppChangelog appChangelog;
    /**
     * Wire field 23, tag 186. Only parsing and the visitor assign it.
     */
    private ReqAuthDemo authDemo;
    /**
     * Wire field 27, tag 218. This is the only auth field set from a finished message rather than
     * a builder.
     */
    private ReqAuthGoogle authGoogle;
    /**
     * Wire field 26, tag 210. Only parsing and the visitor assign it.
     */
    private ReqAuthGuestSignup authGuestSignup;
    /**
     * Wire field 22, tag 178. It is set from a builder's build() result.
     */
    private ReqAuthLogout authLogout;
    /**
     * Wire field 24, tag 194. It is set from a builder's build() result.
     */
    private ReqAuthResendCode authResendCode;
    /**
     * Wire field 20, tag 162. This is the lowest number after field 1 and the first field whose
     * tag needs two bytes.
     */
    private ReqAuthSendCode authSendCode;
    /**
     * Wire field 21, tag 170. It is set from a builder's build() result.
     */
    private ReqAuthSignin authSignin;
    /**
     * Wire field 25, tag 202. It is set from a builder's build() result.
     */
    private ReqAuthSignup authSignup;
    /**
     * Wire field 55, tag 442. It is set from a finished message after a null check.
     */
    private ReqChatsDelete chatsDelete;
    /**
     * Wire field 56, tag 450. It is set from a finished message after a null check.
     */
    private ReqChatsDeleteHistory chatsDeleteHistory;
    /**
     * Wire field 50, tag 402. This is the first field of the chats block, and it is set from a
     * builder.
     */
    private ReqChatsDraft chatsDraft;
    /**
     * Wire field 54, tag 434. It is set from a finished message after a null check.
     */
    private ReqChatsHistory chatsHistory;
    /**
     * Wire field 52, tag 418. Only parsing and the visitor assign it.
     */
    private ReqChatsInfo chatsInfo;
    /**
     * Wire field 53, tag 426. It is set from a builder's build() result.
     */
    private ReqChatsList chatsList;
    /**
     * Wire field 57, tag 458. It is set through the nested ReqChatsReadBuilder type.
     */
    private ReqChatsRead chatsRead;
    /**
     * Wire field 58, tag 466. It is set through the nested ReqChatsSendBuilder type.
     */
    private ReqChatsSend chatsSend;
    /**
     * Wire field 59, tag 474. The builder setter takes a finished message, while parsing casts to
     * ReqChatsSendFile.ReqChatsSendFileBuilder when it merges a repeat.
     */
    private ReqChatsSendFile chatsSendFile;
    /**
     * Wire field 51, tag 410. It is set through the nested ReqChatsSetTypingBuilder type.
     */
    private ReqChatsSetTyping chatsSetTyping;
    /**
     * Wire field 62, tag 498. Numbers 60 and 61 have no field here, so their tags fall to the
     * parser's default case.
     */
    private ReqChatsSwitchArchived chatsSwitchArchived;
    /**
     * Wire field 110, tag 882. This is the first field of the contacts block, set from a finished
     * message.
     */
    private ReqContactsAdd contactsAdd;
    /**
     * Wire field 111, tag 890. It is set from a finished message after a null check.
     */
    private ReqContactsCreate contactsCreate;
    /**
     * Wire field 112, tag 898. It is set from a finished message after a null check.
     */
    private ReqContactsDelete contactsDelete;
    /**
     * Wire field 113, tag 906. It is set from a builder's build() result.
     */
    private ReqContactsImport contactsImport;
    /**
     * Wire field 116, tag 930. Only parsing and the visitor assign it.
     */
    private ReqContactsInviteEmail contactsInviteEmail;
    /**
     * Wire field 114, tag 914. It is set from a builder's build() result.
     */
    private ReqContactsList contactsList;
    /**
     * Wire field 115, tag 922. It is set from a builder's build() result.
     */
    private ReqContactsStatuses contactsStatuses;
    /**
     * Wire field 220, tag 1762. It is set from a builder's build() result.
     */
    private ReqEmailUpdate emailUpdate;
    /**
     * Wire field 221, tag 1770. This is the highest field number in the message.
     */
    private ReqEmailUpdateConfirm emailUpdateConfirm;
    /**
     * Wire field 120, tag 962. It is set from a finished message after a null check.
     */
    private ReqEventsDelete eventsDelete;
    /**
     * Wire field 121, tag 970. It is set from a finished message after a null check.
     */
    private ReqEventsEdit eventsEdit;
    /**
     * Wire field 122, tag 978. It is set from a finished message after a null check.
     */
    private ReqEventsForward eventsForward;
    /**
     * Wire field 123, tag 986. It is set from a builder's build() result.
     */
    private ReqEventsGet eventsGet;
    /**
     * Wire field 124, tag 994. It is set from a builder's build() result.
     */
    private ReqEventsSearch eventsSearch;
    /**
     * Wire field 210, tag 1682. Only parsing and the visitor assign it.
     */
    private ReqExperimentsList experimentsList;
    /**
     * Wire field 90, tag 722. It is set from a builder's build() result.
     */
    private ReqFilesGet filesGet;
    /**
     * Wire field 91, tag 730. It is set from a finished message after a null check.
     */
    private ReqFilesSavePart filesSavePart;
    /**
     * Wire field 71, tag 570. It is set from a finished message after a null check.
     */
    private ReqGroupsAcceptInvite groupsAcceptInvite;
    /**
     * Wire field 76, tag 610. It is set from a finished message after a null check.
     */
    private ReqGroupsAddUser groupsAddUser;
    /**
     * Wire field 74, tag 594. It is set from a builder's build() result.
     */
    private ReqGroupsCreate groupsCreate;
    /**
     * Wire field 70, tag 562. This is the first field of the groups block.
     */
    private ReqGroupsCreateInvite groupsCreateInvite;
    /**
     * Wire field 75, tag 602. It is set from a finished message after a null check.
     */
    private ReqGroupsDelete groupsDelete;
    /**
     * Wire field 77, tag 618. It is set from a finished message after a null check.
     */
    private ReqGroupsDeleteUser groupsDeleteUser;
    /**
     * Wire field 73, tag 586. It is set from a builder's build() result.
     */
    private ReqGroupsInfo groupsInfo;
    /**
     * Wire field 72, tag 578. It is set from a finished message after a null check.
     */
    private ReqGroupsRevokeInvite groupsRevokeInvite;
    /**
     * Wire field 84, tag 674. Number 83 has no field here.
     */
    private ReqGroupsShare groupsShare;
    /**
     * Wire field 80, tag 642. It is set from a builder's build() result.
     */
    private ReqGroupsSwitchAllAdmins groupsSwitchAllAdmins;
    /**
     * Wire field 82, tag 658. Only parsing and the visitor assign it.
     */
    private ReqGroupsSwitchHidden groupsSwitchHidden;
    /**
     * Wire field 85, tag 682. It is set from a finished message after a null check.
     */
    private ReqGroupsUnshare groupsUnshare;
    /**
     * Wire field 78, tag 626. It is set from a builder's build() result.
     */
    private ReqGroupsUpdateImage groupsUpdateImage;
    /**
     * Wire field 79, tag 634. It is set from a finished message after a null check.
     */
    private ReqGroupsUpdateRole groupsUpdateRole;
    /**
     * Wire field 81, tag 650. It is set from a finished message after a null check.
     */
    private ReqGroupsUpdateTitle groupsUpdateTitle;
    /**
     * Wire field 87, tag 698. Only parsing and the visitor assign it.
     */
    private ReqInvitesInfo invitesInfo;
    /**
     * Wire field 86, tag 690. Only parsing and the visitor assign it.
     */
    private ReqInvitesUpdate invitesUpdate;
    /**
     * Wire field 1, tag 10. This is the only field whose tag fits in one byte. Only parsing and
     * the visitor assign it.
     */
    private ReqListen listen;
    /**
     * Wire field 202, tag 1618. It is set from a finished message after a null check.
     */
    private ReqPhoneRevoke phoneRevoke;
    /**
     * Wire field 200, tag 1602. It is set from a builder's build() result.
     */
    private ReqPhoneUpdate phoneUpdate;
    /**
     * Wire field 201, tag 1610. It is set from a builder's build() result.
     */
    private ReqPhoneUpdateConfirm phoneUpdateConfirm;
    /**
     * Wire field 101, tag 810. It is set from a finished message after a null check.
     */
    private ReqTagsCreate tagsCreate;
    /**
     * Wire field 102, tag 818. It is set from a finished message after a null check.
     */
    private ReqTagsDelete tagsDelete;
    /**
     * Wire field 103, tag 826. It is set from a finished message after a null check.
     */
    private ReqTagsList tagsList;
    /**
     * Wire field 100, tag 802. This is the first field of the tags block.
     */
    private ReqTagsMove tagsMove;
    /**
     * Wire field 104, tag 834. This is the only tags field set from a builder.
     */
    private ReqTagsSet tagsSet;
    /**
     * Wire field 106, tag 850. Only parsing and the visitor assign it.
     */
    private ReqTagsSwitchMinimized tagsSwitchMinimized;
    /**
     * Wire field 105, tag 842. It is set from a finished message after a null check.
     */
    private ReqTagsUpdate tagsUpdate;
    /**
     * Wire field 177, tag 1418. It is set from a builder's build() result.
     */
    private ReqTasksAddAssignee tasksAddAssignee;
    /**
     * Wire field 141, tag 1130. It is set from a finished message after a null check.
     */
    private ReqTasksAddUser tasksAddUser;
    /**
     * Wire field 170, tag 1362. This is the first field of the second task block, 170 to 178.
     */
    private ReqTasksAttachFile tasksAttachFile;
    /**
     * Wire field 142, tag 1138. It is set from a builder's build() result.
     */
    private ReqTasksCreate tasksCreate;
    /**
     * Wire field 143, tag 1146. It is set from a finished message after a null check.
     */
    private ReqTasksDelete tasksDelete;
    /**
     * Wire field 144, tag 1154. It is set from a finished message after a null check.
     */
    private ReqTasksDeleteUser tasksDeleteUser;
    /**
     * Wire field 171, tag 1370. It is set from a builder's build() result.
     */
    private ReqTasksDetachFile tasksDetachFile;
    /**
     * Wire field 145, tag 1162. It is set from a finished message after a null check.
     */
    private ReqTasksList tasksList;
    /**
     * Wire field 146, tag 1170. Number 147 has no field here, so the next task field is 148.
     */
    private ReqTasksMove tasksMove;
    /**
     * Wire field 178, tag 1426. It is set from a builder's build() result.
     */
    private ReqTasksRevokeAssignee tasksRevokeAssignee;
    /**
     * Wire field 149, tag 1194. Only parsing and the visitor assign it.
     */
    private ReqTasksSearch tasksSearch;
    /**
     * Wire field 140, tag 1122. This is the first field of the first task block.
     */
    private ReqTasksSwitchSort tasksSwitchSort;
    /**
     * Wire field 148, tag 1186. It is set from a builder's build() result.
     */
    private ReqTasksUpdate tasksUpdate;
    /**
     * Wire field 175, tag 1402. It is set from a builder's build() result.
     */
    private ReqTasksUpdateChecklist tasksUpdateChecklist;
    /**
     * Wire field 176, tag 1410. It is set from a builder's build() result.
     */
    private ReqTasksUpdateDetails tasksUpdateDetails;
    /**
     * Wire field 172, tag 1378. It is set from a finished message after a null check.
     */
    private ReqTasksUpdateDueDate tasksUpdateDueDate;
    /**
     * Wire field 174, tag 1394. It is set from a finished message after a null check.
     */
    private ReqTasksUpdatePublicTitle tasksUpdatePublicTitle;
    /**
     * Wire field 173, tag 1386. It is set from a finished message after a null check.
     */
    private ReqTasksUpdateStatus tasksUpdateStatus;
    /**
     * Wire field 150, tag 1202. This is the first field of the teams block.
     */
    private ReqTeamsCreate teamsCreate;
    /**
     * Wire field 153, tag 1226. Only parsing and the visitor assign it.
     */
    private ReqTeamsCreateInboxEmail teamsCreateInboxEmail;
    /**
     * Wire field 155, tag 1242. Only parsing and the visitor assign it.
     */
    private ReqTeamsCreateStatus teamsCreateStatus;
    /**
     * Wire field 151, tag 1210. It is set from a builder's build() result.
     */
    private ReqTeamsDelete teamsDelete;
    /**
     * Wire field 157, tag 1258. Only parsing and the visitor assign it.
     */
    private ReqTeamsDeleteStatus teamsDeleteStatus;
    /**
     * Wire field 152, tag 1218. Only parsing and the visitor assign it.
     */
    private ReqTeamsInviteEmail teamsInviteEmail;
    /**
     * Wire field 159, tag 1274. This is the last field of the teams block.
     */
    private ReqTeamsMoveStatus teamsMoveStatus;
    /**
     * Wire field 154, tag 1234. Only parsing and the visitor assign it.
     */
    private ReqTeamsRevokeInboxEmail teamsRevokeInboxEmail;
    /**
     * Wire field 158, tag 1266. Only parsing and the visitor assign it.
     */
    private ReqTeamsSetDefaultStatus teamsSetDefaultStatus;
    /**
     * Wire field 156, tag 1250. Only parsing and the visitor assign it.
     */
    private ReqTeamsUpdateStatus teamsUpdateStatus;
    /**
     * Wire field 130, tag 1042. It is set from a builder's build() result.
     */
    private ReqUpdatesGetState updatesGetState;
    /**
     * Wire field 131, tag 1050. It is set from a builder's build() result.
     */
    private ReqUpdatesList updatesList;
    /**
     * Wire field 43, tag 346. It is set from a finished message after a null check.
     */
    private ReqUsersBlock usersBlock;
    /**
     * Wire field 44, tag 354. This is the last field of the users block.
     */
    private ReqUsersBlockedList usersBlockedList;
    /**
     * Wire field 40, tag 322. This is the first field of the users block, set from a builder.
     */
    private ReqUsersInfo usersInfo;
    /**
     * Wire field 41, tag 330. It is set from a finished message after a null check.
     */
    private ReqUsersResolveUsername usersResolveUsername;
    /**
     * Wire field 42, tag 338. It is set from a finished message after a null check.
     */
    private ReqUsersSearch usersSearch;

    static {
        // Freezes the shared empty instance once, when the class loads. A builder that starts from
        // it must then copy it before its first change, instead of writing into the object that
        // every caller shares.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Mutable front end for RequestUnion. Every setter calls copyOnWrite first, so the wrapped
     * instance is a private copy before it changes. It then calls the outer class's private setter
     * of the same name (a nested class may call private outer methods) and returns this for
     * chaining. A setter that takes a Builder stores that builder's build() result. A setter that
     * takes a message stores it after a null check that throws NullPointerException.
     */
    public static final class RequestUnionBuilder extends GeneratedMessageLite.Builder<RequestUnion, RequestUnionBuilder> implements RequestUnionOrBuilder {
        /**
         * Puts the built ReqAuthSendCode into field 20. The builder passed in is built at call
         * time. A null argument throws NullPointerException when the private setter calls build()
         * on it.
         */
        public RequestUnionBuilder setAuthSendCode(ReqAuthSendCode.Builder authSendCodeBuilder) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthSendCode(authSendCodeBuilder);
            return this;
        }

        /**
         * Private, so builders come only from newBuilder or the runtime's NEW_BUILDER case. It
         * wraps the shared empty instance, which copyOnWrite replaces with a copy before the first
         * setter changes anything.
         */
        private RequestUnionBuilder() {
            super(RequestUnion.DEFAULT_INSTANCE);
        }

        /**
         * Stores the built ReqAuthSignin in field 21. It replaces any earlier value instead of
         * merging with it, unlike a repeated field 21 met during parsing.
         */
        public RequestUnionBuilder setAuthSignin(ReqAuthSignin.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthSignin(builderForValue);
            return this;
        }

        /**
         * Stores the built logout request in field 22. Calling it twice keeps only the second
         * build.
         */
        public RequestUnionBuilder setAuthLogout(ReqAuthLogout.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthLogout(builderForValue);
            return this;
        }

        /**
         * Field 24, built from the given builder at call time. A null builder throws
         * NullPointerException.
         */
        public RequestUnionBuilder setAuthResendCode(ReqAuthResendCode.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthResendCode(builderForValue);
            return this;
        }

        /**
         * Field 25. A null argument throws NullPointerException from the build() call, after
         * copyOnWrite has already run, so this builder is left holding its private copy.
         */
        public RequestUnionBuilder setAuthSignup(ReqAuthSignup.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthSignup(builderForValue);
            return this;
        }

        /**
         * Takes a finished ReqAuthGoogle rather than a builder. The private setter rejects null
         * with NullPointerException before field 27 changes.
         */
        public RequestUnionBuilder setAuthGoogle(ReqAuthGoogle value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAuthGoogle(value);
            return this;
        }

        /**
         * Stores the given message as field 30. Null is rejected with NullPointerException,
         * leaving any earlier value in place.
         */
        public RequestUnionBuilder setAccountRegisterDevice(ReqAccountRegisterDevice value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountRegisterDevice(value);
            return this;
        }

        /**
         * Field 32, from a finished message. No other field is cleared, so a request set earlier
         * on this builder is still serialized alongside this one.
         */
        public RequestUnionBuilder setAccountUpdateProfile(ReqAccountUpdateProfile value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountUpdateProfile(value);
            return this;
        }

        /**
         * Field 33. Unlike the setters that take a builder, a null here reaches an explicit check
         * and throws NullPointerException.
         */
        public RequestUnionBuilder setAccountUpdateUsername(ReqAccountUpdateUsername value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountUpdateUsername(value);
            return this;
        }

        /**
         * Builds the status request and stores it as field 34. This is one of the account setters
         * that take a builder instead of a message.
         */
        public RequestUnionBuilder setAccountUpdateStatus(ReqAccountUpdateStatus.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountUpdateStatus(builderForValue);
            return this;
        }

        /**
         * Field 35, from a finished message. A null throws only after copyOnWrite, so the builder
         * holds a private copy even when the call fails.
         */
        public RequestUnionBuilder setAccountUpdateNotifySettings(ReqAccountUpdateNotifySettings value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountUpdateNotifySettings(value);
            return this;
        }

        /**
         * Field 36, stored as the result of building the given builder.
         */
        public RequestUnionBuilder setAccountUpdateImage(ReqAccountUpdateImage.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountUpdateImage(builderForValue);
            return this;
        }

        /**
         * Field 39, from a finished message. A null throws NullPointerException.
         */
        public RequestUnionBuilder setAccountSwitchFreezeMuted(ReqAccountSwitchFreezeMuted value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAccountSwitchFreezeMuted(value);
            return this;
        }

        /**
         * Field 40, the first of the users block (40 to 44). The argument is a builder, and its
         * build() result is what gets stored.
         */
        public RequestUnionBuilder setUsersInfo(ReqUsersInfo.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUsersInfo(builderForValue);
            return this;
        }

        /**
         * Field 41, from a finished message checked for null.
         */
        public RequestUnionBuilder setUsersResolveUsername(ReqUsersResolveUsername value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUsersResolveUsername(value);
            return this;
        }

        /**
         * Field 42. It replaces any search request this builder's instance held before.
         */
        public RequestUnionBuilder setUsersSearch(ReqUsersSearch value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUsersSearch(value);
            return this;
        }

        /**
         * Field 43, from a finished message. A null throws NullPointerException.
         */
        public RequestUnionBuilder setUsersBlock(ReqUsersBlock value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUsersBlock(value);
            return this;
        }

        /**
         * Field 44, from a finished message checked for null.
         */
        public RequestUnionBuilder setUsersBlockedList(ReqUsersBlockedList value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUsersBlockedList(value);
            return this;
        }

        /**
         * Field 50, the start of the chats block. Stores the built draft request.
         */
        public RequestUnionBuilder setChatsDraft(ReqChatsDraft.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsDraft(builderForValue);
            return this;
        }

        /**
         * Field 51. The parameter is the nested ReqChatsSetTypingBuilder type, not a class named
         * Builder. Parsing uses the same type when it merges a repeated field 51.
         */
        public RequestUnionBuilder setChatsSetTyping(ReqChatsSetTyping.ReqChatsSetTypingBuilder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsSetTyping(builderForValue);
            return this;
        }

        /**
         * Field 53, stored from the builder's build() result.
         */
        public RequestUnionBuilder setChatsList(ReqChatsList.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsList(builderForValue);
            return this;
        }

        /**
         * Field 54, from a finished message. A null throws NullPointerException.
         */
        public RequestUnionBuilder setChatsHistory(ReqChatsHistory value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsHistory(value);
            return this;
        }

        /**
         * Field 55, from a finished message checked for null.
         */
        public RequestUnionBuilder setChatsDelete(ReqChatsDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsDelete(value);
            return this;
        }

        /**
         * Field 56. It replaces any earlier value and never merges with it.
         */
        public RequestUnionBuilder setChatsDeleteHistory(ReqChatsDeleteHistory value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsDeleteHistory(value);
            return this;
        }

        /**
         * Field 57, taking the nested ReqChatsReadBuilder type. The parser casts toBuilder()
         * results to this same type.
         */
        public RequestUnionBuilder setChatsRead(ReqChatsRead.ReqChatsReadBuilder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsRead(builderForValue);
            return this;
        }

        /**
         * Field 58, through ReqChatsSendBuilder, built at call time.
         */
        public RequestUnionBuilder setChatsSend(ReqChatsSend.ReqChatsSendBuilder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsSend(builderForValue);
            return this;
        }

        /**
         * Field 59, from a finished message. A null throws NullPointerException.
         */
        public RequestUnionBuilder setChatsSendFile(ReqChatsSendFile value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsSendFile(value);
            return this;
        }

        /**
         * Field 62 on the wire, so its tag is written as 62 * 8 + 2 = 498.
         */
        public RequestUnionBuilder setChatsSwitchArchived(ReqChatsSwitchArchived value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setChatsSwitchArchived(value);
            return this;
        }

        /**
         * Field 70, the first number of the groups block. Takes a finished message checked for
         * null.
         */
        public RequestUnionBuilder setGroupsCreateInvite(ReqGroupsCreateInvite value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsCreateInvite(value);
            return this;
        }

        /**
         * Field 71, from a finished message.
         */
        public RequestUnionBuilder setGroupsAcceptInvite(ReqGroupsAcceptInvite value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsAcceptInvite(value);
            return this;
        }

        /**
         * Field 72. A null throws NullPointerException before the field changes.
         */
        public RequestUnionBuilder setGroupsRevokeInvite(ReqGroupsRevokeInvite value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsRevokeInvite(value);
            return this;
        }

        /**
         * Field 73, built from the given builder.
         */
        public RequestUnionBuilder setGroupsInfo(ReqGroupsInfo.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsInfo(builderForValue);
            return this;
        }

        /**
         * Field 74, built from the given builder. It replaces any earlier create request.
         */
        public RequestUnionBuilder setGroupsCreate(ReqGroupsCreate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsCreate(builderForValue);
            return this;
        }

        /**
         * Field 75, from a finished message checked for null.
         */
        public RequestUnionBuilder setGroupsDelete(ReqGroupsDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsDelete(value);
            return this;
        }

        /**
         * Field 76, from a finished message.
         */
        public RequestUnionBuilder setGroupsAddUser(ReqGroupsAddUser value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsAddUser(value);
            return this;
        }

        /**
         * Field 77. A null throws NullPointerException.
         */
        public RequestUnionBuilder setGroupsDeleteUser(ReqGroupsDeleteUser value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsDeleteUser(value);
            return this;
        }

        /**
         * Field 78, built from the builder passed in.
         */
        public RequestUnionBuilder setGroupsUpdateImage(ReqGroupsUpdateImage.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsUpdateImage(builderForValue);
            return this;
        }

        /**
         * Field 79, from a finished message checked for null.
         */
        public RequestUnionBuilder setGroupsUpdateRole(ReqGroupsUpdateRole value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsUpdateRole(value);
            return this;
        }

        /**
         * Field 80, built from the builder passed in.
         */
        public RequestUnionBuilder setGroupsSwitchAllAdmins(ReqGroupsSwitchAllAdmins.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsSwitchAllAdmins(builderForValue);
            return this;
        }

        /**
         * Field 81, from a finished message.
         */
        public RequestUnionBuilder setGroupsUpdateTitle(ReqGroupsUpdateTitle value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsUpdateTitle(value);
            return this;
        }

        /**
         * Field 84. Number 83 has no field in this message, so on the wire the share request
         * directly follows field 82.
         */
        public RequestUnionBuilder setGroupsShare(ReqGroupsShare value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsShare(value);
            return this;
        }

        /**
         * Field 85, from a finished message checked for null.
         */
        public RequestUnionBuilder setGroupsUnshare(ReqGroupsUnshare value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setGroupsUnshare(value);
            return this;
        }

        /**
         * Field 90, built from the given builder.
         */
        public RequestUnionBuilder setFilesGet(ReqFilesGet.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setFilesGet(builderForValue);
            return this;
        }

        /**
         * Field 91, from a finished message. A null throws NullPointerException.
         */
        public RequestUnionBuilder setFilesSavePart(ReqFilesSavePart value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setFilesSavePart(value);
            return this;
        }

        /**
         * Field 100, the first number of the tags block, from a finished message.
         */
        public RequestUnionBuilder setTagsMove(ReqTagsMove value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsMove(value);
            return this;
        }

        /**
         * Field 101, from a finished message checked for null.
         */
        public RequestUnionBuilder setTagsCreate(ReqTagsCreate value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsCreate(value);
            return this;
        }

        /**
         * Field 102, from a finished message checked for null.
         */
        public RequestUnionBuilder setTagsDelete(ReqTagsDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsDelete(value);
            return this;
        }

        /**
         * Field 103, from a finished message checked for null.
         */
        public RequestUnionBuilder setTagsList(ReqTagsList value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsList(value);
            return this;
        }

        /**
         * Field 104, the only tags field that takes a builder.
         */
        public RequestUnionBuilder setTagsSet(ReqTagsSet.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsSet(builderForValue);
            return this;
        }

        /**
         * Field 105, from a finished message checked for null.
         */
        public RequestUnionBuilder setTagsUpdate(ReqTagsUpdate value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTagsUpdate(value);
            return this;
        }

        /**
         * Field 110, the first number of the contacts block, from a finished message.
         */
        public RequestUnionBuilder setContactsAdd(ReqContactsAdd value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsAdd(value);
            return this;
        }

        /**
         * Field 111, from a finished message checked for null.
         */
        public RequestUnionBuilder setContactsCreate(ReqContactsCreate value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsCreate(value);
            return this;
        }

        /**
         * Field 112, from a finished message checked for null.
         */
        public RequestUnionBuilder setContactsDelete(ReqContactsDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsDelete(value);
            return this;
        }

        /**
         * Field 113, built from the given builder.
         */
        public RequestUnionBuilder setContactsImport(ReqContactsImport.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsImport(builderForValue);
            return this;
        }

        /**
         * Field 114, built from the given builder.
         */
        public RequestUnionBuilder setContactsList(ReqContactsList.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsList(builderForValue);
            return this;
        }

        /**
         * Field 115, built from the given builder.
         */
        public RequestUnionBuilder setContactsStatuses(ReqContactsStatuses.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setContactsStatuses(builderForValue);
            return this;
        }

        /**
         * Field 120, the first number of the events block, from a finished message.
         */
        public RequestUnionBuilder setEventsDelete(ReqEventsDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEventsDelete(value);
            return this;
        }

        /**
         * Field 121, from a finished message checked for null.
         */
        public RequestUnionBuilder setEventsEdit(ReqEventsEdit value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEventsEdit(value);
            return this;
        }

        /**
         * Field 122, from a finished message checked for null.
         */
        public RequestUnionBuilder setEventsForward(ReqEventsForward value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEventsForward(value);
            return this;
        }

        /**
         * Field 123, built from the given builder.
         */
        public RequestUnionBuilder setEventsGet(ReqEventsGet.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEventsGet(builderForValue);
            return this;
        }

        /**
         * Field 124, built from the given builder.
         */
        public RequestUnionBuilder setEventsSearch(ReqEventsSearch.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEventsSearch(builderForValue);
            return this;
        }

        /**
         * Field 130, built from the given builder.
         */
        public RequestUnionBuilder setUpdatesGetState(ReqUpdatesGetState.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUpdatesGetState(builderForValue);
            return this;
        }

        /**
         * Field 131, built from the given builder.
         */
        public RequestUnionBuilder setUpdatesList(ReqUpdatesList.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setUpdatesList(builderForValue);
            return this;
        }

        /**
         * Field 140, the first number of the first task block, built from the given builder.
         */
        public RequestUnionBuilder setTasksSwitchSort(ReqTasksSwitchSort.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksSwitchSort(builderForValue);
            return this;
        }

        /**
         * Field 141, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksAddUser(ReqTasksAddUser value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksAddUser(value);
            return this;
        }

        /**
         * Field 142, built from the given builder.
         */
        public RequestUnionBuilder setTasksCreate(ReqTasksCreate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksCreate(builderForValue);
            return this;
        }

        /**
         * Field 143, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksDelete(ReqTasksDelete value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksDelete(value);
            return this;
        }

        /**
         * Field 144, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksDeleteUser(ReqTasksDeleteUser value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksDeleteUser(value);
            return this;
        }

        /**
         * Field 145, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksList(ReqTasksList value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksList(value);
            return this;
        }

        /**
         * Field 146, built from the given builder.
         */
        public RequestUnionBuilder setTasksMove(ReqTasksMove.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksMove(builderForValue);
            return this;
        }

        /**
         * Field 148, built from the given builder. Its tag is 148 * 8 + 2 = 1186.
         */
        public RequestUnionBuilder setTasksUpdate(ReqTasksUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdate(builderForValue);
            return this;
        }

        /**
         * Field 150, built from the given builder. It is the first number of the teams block.
         */
        public RequestUnionBuilder setTeamsCreate(ReqTeamsCreate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTeamsCreate(builderForValue);
            return this;
        }

        /**
         * Field 151, built from the given builder.
         */
        public RequestUnionBuilder setTeamsDelete(ReqTeamsDelete.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTeamsDelete(builderForValue);
            return this;
        }

        /**
         * Field 170, which starts the second task block, built from the given builder.
         */
        public RequestUnionBuilder setTasksAttachFile(ReqTasksAttachFile.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksAttachFile(builderForValue);
            return this;
        }

        /**
         * Field 171, built from the given builder.
         */
        public RequestUnionBuilder setTasksDetachFile(ReqTasksDetachFile.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksDetachFile(builderForValue);
            return this;
        }

        /**
         * Field 172, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksUpdateDueDate(ReqTasksUpdateDueDate value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdateDueDate(value);
            return this;
        }

        /**
         * Field 173, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksUpdateStatus(ReqTasksUpdateStatus value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdateStatus(value);
            return this;
        }

        /**
         * Field 174, from a finished message checked for null.
         */
        public RequestUnionBuilder setTasksUpdatePublicTitle(ReqTasksUpdatePublicTitle value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdatePublicTitle(value);
            return this;
        }

        /**
         * Field 175, built from the given builder.
         */
        public RequestUnionBuilder setTasksUpdateChecklist(ReqTasksUpdateChecklist.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdateChecklist(builderForValue);
            return this;
        }

        /**
         * Field 176, built from the given builder.
         */
        public RequestUnionBuilder setTasksUpdateDetails(ReqTasksUpdateDetails.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksUpdateDetails(builderForValue);
            return this;
        }

        /**
         * Field 177, built from the given builder.
         */
        public RequestUnionBuilder setTasksAddAssignee(ReqTasksAddAssignee.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksAddAssignee(builderForValue);
            return this;
        }

        /**
         * Field 178, built from the given builder.
         */
        public RequestUnionBuilder setTasksRevokeAssignee(ReqTasksRevokeAssignee.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setTasksRevokeAssignee(builderForValue);
            return this;
        }

        /**
         * Field 190, from a finished message checked for null.
         */
        public RequestUnionBuilder setAppChangelog(ReqAppChangelog value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setAppChangelog(value);
            return this;
        }

        /**
         * Field 200, built from the given builder.
         */
        public RequestUnionBuilder setPhoneUpdate(ReqPhoneUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setPhoneUpdate(builderForValue);
            return this;
        }

        /**
         * Field 201, built from the given builder.
         */
        public RequestUnionBuilder setPhoneUpdateConfirm(ReqPhoneUpdateConfirm.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setPhoneUpdateConfirm(builderForValue);
            return this;
        }

        /**
         * Field 202, from a finished message checked for null.
         */
        public RequestUnionBuilder setPhoneRevoke(ReqPhoneRevoke value) {
            copyOnWrite();
            ((RequestUnion) this.instance).setPhoneRevoke(value);
            return this;
        }

        /**
         * Field 220, built from the given builder.
         */
        public RequestUnionBuilder setEmailUpdate(ReqEmailUpdate.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEmailUpdate(builderForValue);
            return this;
        }

        /**
         * Field 221, the highest number in the message, built from the given builder.
         */
        public RequestUnionBuilder setEmailUpdateConfirm(ReqEmailUpdateConfirm.Builder builderForValue) {
            copyOnWrite();
            ((RequestUnion) this.instance).setEmailUpdateConfirm(builderForValue);
            return this;
        }
    }

    /**
     * Private, so only this class creates instances: the shared default here and each fresh
     * instance made for NEW_MUTABLE_INSTANCE.
     */
    private RequestUnion() {
    }

    /**
     * Returns the lazily created parser through the GET_PARSER case of dynamicMethod, so every
     * call after the first gets the same object.
     */
    public static Parser<RequestUnion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * The frozen empty message. Every getter on it returns a sub-message default instance, and
     * writeTo writes nothing for it.
     */
    public static RequestUnion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts a builder from the empty default. Setters on the result copy that default before
     * changing it.
     */
    public static RequestUnionBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Field 1. While it is null, the getter returns ReqListen's default instance. Reading through
     * a getter therefore cannot tell an unset field from an empty one, which is why writeTo and
     * getSerializedSize test the field itself.
     */
    public ReqListen getListen() {
        return this.listen == null ? ReqListen.getDefaultInstance() : this.listen;
    }

    /**
     * Field 20. Returns ReqAuthSendCode's default instance while unset, so callers can read nested
     * values without a null check.
     */
    public ReqAuthSendCode getAuthSendCode() {
        return this.authSendCode == null ? ReqAuthSendCode.getDefaultInstance() : this.authSendCode;
    }

    /**
     * Field 21. Returns the empty default while unset.
     */
    public ReqAuthSignin getAuthSignin() {
        return this.authSignin == null ? ReqAuthSignin.getDefaultInstance() : this.authSignin;
    }

    /**
     * Field 22. Returns the empty default while unset.
     */
    public ReqAuthLogout getAuthLogout() {
        return this.authLogout == null ? ReqAuthLogout.getDefaultInstance() : this.authLogout;
    }

    /**
     * Field 23, which only parsing or the visitor can fill. Returns the empty default otherwise.
     */
    public ReqAuthDemo getAuthDemo() {
        return this.authDemo == null ? ReqAuthDemo.getDefaultInstance() : this.authDemo;
    }

    /**
     * Field 24. Returns the empty default while unset.
     */
    public ReqAuthResendCode getAuthResendCode() {
        return this.authResendCode == null ? ReqAuthResendCode.getDefaultInstance() : this.authResendCode;
    }

    /**
     * Field 25. Returns the empty default while unset.
     */
    public ReqAuthSignup getAuthSignup() {
        return this.authSignup == null ? ReqAuthSignup.getDefaultInstance() : this.authSignup;
    }

    /**
     * Field 26, filled only by parsing or the visitor. Returns the empty default otherwise.
     */
    public ReqAuthGuestSignup getAuthGuestSignup() {
        return this.authGuestSignup == null ? ReqAuthGuestSignup.getDefaultInstance() : this.authGuestSignup;
    }

    /**
     * Field 27. Returns the empty default while unset.
     */
    public ReqAuthGoogle getAuthGoogle() {
        return this.authGoogle == null ? ReqAuthGoogle.getDefaultInstance() : this.authGoogle;
    }

    /**
     * Field 30. Returns the empty default while unset.
     */
    public ReqAccountRegisterDevice getAccountRegisterDevice() {
        return this.accountRegisterDevice == null ? ReqAccountRegisterDevice.getDefaultInstance() : this.accountRegisterDevice;
    }

    /**
     * Field 31, filled only by parsing or the visitor.
     */
    public ReqAccountUnregisterDevice getAccountUnregisterDevice() {
        return this.accountUnregisterDevice == null ? ReqAccountUnregisterDevice.getDefaultInstance() : this.accountUnregisterDevice;
    }

    /**
     * Field 32. Returns the empty default while unset.
     */
    public ReqAccountUpdateProfile getAccountUpdateProfile() {
        return this.accountUpdateProfile == null ? ReqAccountUpdateProfile.getDefaultInstance() : this.accountUpdateProfile;
    }

    /**
     * Field 33. Returns the empty default while unset.
     */
    public ReqAccountUpdateUsername getAccountUpdateUsername() {
        return this.accountUpdateUsername == null ? ReqAccountUpdateUsername.getDefaultInstance() : this.accountUpdateUsername;
    }

    /**
     * Field 34. Returns the empty default while unset.
     */
    public ReqAccountUpdateStatus getAccountUpdateStatus() {
        return this.accountUpdateStatus == null ? ReqAccountUpdateStatus.getDefaultInstance() : this.accountUpdateStatus;
    }

    /**
     * Field 35. Returns the empty default while unset.
     */
    public ReqAccountUpdateNotifySettings getAccountUpdateNotifySettings() {
        return this.accountUpdateNotifySettings == null ? ReqAccountUpdateNotifySettings.getDefaultInstance() : this.accountUpdateNotifySettings;
    }

    /**
     * Field 36. Returns the empty default while unset.
     */
    public ReqAccountUpdateImage getAccountUpdateImage() {
        return this.accountUpdateImage == null ? ReqAccountUpdateImage.getDefaultInstance() : this.accountUpdateImage;
    }

    /**
     * Field 37, filled only by parsing or the visitor.
     */
    public ReqAccountDelete getAccountDelete() {
        return this.accountDelete == null ? ReqAccountDelete.getDefaultInstance() : this.accountDelete;
    }

    /**
     * Field 38, filled only by parsing or the visitor.
     */
    public ReqAccountDeleteConfirm getAccountDeleteConfirm() {
        return this.accountDeleteConfirm == null ? ReqAccountDeleteConfirm.getDefaultInstance() : this.accountDeleteConfirm;
    }

    /**
     * Field 39. Returns the empty default while unset.
     */
    public ReqAccountSwitchFreezeMuted getAccountSwitchFreezeMuted() {
        return this.accountSwitchFreezeMuted == null ? ReqAccountSwitchFreezeMuted.getDefaultInstance() : this.accountSwitchFreezeMuted;
    }

    /**
     * Field 40. Returns the empty default while unset.
     */
    public ReqUsersInfo getUsersInfo() {
        return this.usersInfo == null ? ReqUsersInfo.getDefaultInstance() : this.usersInfo;
    }

    /**
     * Field 41. Returns the empty default while unset.
     */
    public ReqUsersResolveUsername getUsersResolveUsername() {
        return this.usersResolveUsername == null ? ReqUsersResolveUsername.getDefaultInstance() : this.usersResolveUsername;
    }

    /**
     * Field 42. Returns the empty default while unset.
     */
    public ReqUsersSearch getUsersSearch() {
        return this.usersSearch == null ? ReqUsersSearch.getDefaultInstance() : this.usersSearch;
    }

    /**
     * Field 43. Returns the empty default while unset.
     */
    public ReqUsersBlock getUsersBlock() {
        return this.usersBlock == null ? ReqUsersBlock.getDefaultInstance() : this.usersBlock;
    }

    /**
     * Field 44. Returns the empty default while unset.
     */
    public ReqUsersBlockedList getUsersBlockedList() {
        return this.usersBlockedList == null ? ReqUsersBlockedList.getDefaultInstance() : this.usersBlockedList;
    }

    /**
     * Field 50. Returns the empty default while unset.
     */
    public ReqChatsDraft getChatsDraft() {
        return this.chatsDraft == null ? ReqChatsDraft.getDefaultInstance() : this.chatsDraft;
    }

    /**
     * Field 51. Returns the empty default while unset.
     */
    public ReqChatsSetTyping getChatsSetTyping() {
        return this.chatsSetTyping == null ? ReqChatsSetTyping.getDefaultInstance() : this.chatsSetTyping;
    }

    /**
     * Field 52, filled only by parsing or the visitor.
     */
    public ReqChatsInfo getChatsInfo() {
        return this.chatsInfo == null ? ReqChatsInfo.getDefaultInstance() : this.chatsInfo;
    }

    /**
     * Field 53. Returns the empty default while unset.
     */
    public ReqChatsList getChatsList() {
        return this.chatsList == null ? ReqChatsList.getDefaultInstance() : this.chatsList;
    }

    /**
     * Field 54. Returns the empty default while unset.
     */
    public ReqChatsHistory getChatsHistory() {
        return this.chatsHistory == null ? ReqChatsHistory.getDefaultInstance() : this.chatsHistory;
    }

    /**
     * Field 55. Returns the empty default while unset.
     */
    public ReqChatsDelete getChatsDelete() {
        return this.chatsDelete == null ? ReqChatsDelete.getDefaultInstance() : this.chatsDelete;
    }

    /**
     * Field 56. Returns the empty default while unset.
     */
    public ReqChatsDeleteHistory getChatsDeleteHistory() {
        return this.chatsDeleteHistory == null ? ReqChatsDeleteHistory.getDefaultInstance() : this.chatsDeleteHistory;
    }

    /**
     * Field 57. Returns the empty default while unset.
     */
    public ReqChatsRead getChatsRead() {
        return this.chatsRead == null ? ReqChatsRead.getDefaultInstance() : this.chatsRead;
    }

    /**
     * Field 58. Returns the empty default while unset.
     */
    public ReqChatsSend getChatsSend() {
        return this.chatsSend == null ? ReqChatsSend.getDefaultInstance() : this.chatsSend;
    }

    /**
     * Field 59. Returns the empty default while unset.
     */
    public ReqChatsSendFile getChatsSendFile() {
        return this.chatsSendFile == null ? ReqChatsSendFile.getDefaultInstance() : this.chatsSendFile;
    }

    /**
     * Field 62. Returns the empty default while unset.
     */
    public ReqChatsSwitchArchived getChatsSwitchArchived() {
        return this.chatsSwitchArchived == null ? ReqChatsSwitchArchived.getDefaultInstance() : this.chatsSwitchArchived;
    }

    /**
     * Field 70. Returns the empty default while unset.
     */
    public ReqGroupsCreateInvite getGroupsCreateInvite() {
        return this.groupsCreateInvite == null ? ReqGroupsCreateInvite.getDefaultInstance() : this.groupsCreateInvite;
    }

    /**
     * Field 71. Returns the empty default while unset.
     */
    public ReqGroupsAcceptInvite getGroupsAcceptInvite() {
        return this.groupsAcceptInvite == null ? ReqGroupsAcceptInvite.getDefaultInstance() : this.groupsAcceptInvite;
    }

    /**
     * Field 72. Returns the empty default while unset.
     */
    public ReqGroupsRevokeInvite getGroupsRevokeInvite() {
        return this.groupsRevokeInvite == null ? ReqGroupsRevokeInvite.getDefaultInstance() : this.groupsRevokeInvite;
    }

    /**
     * Field 73. Returns the empty default while unset.
     */
    public ReqGroupsInfo getGroupsInfo() {
        return this.groupsInfo == null ? ReqGroupsInfo.getDefaultInstance() : this.groupsInfo;
    }

    /**
     * Field 74. Returns the empty default while unset.
     */
    public ReqGroupsCreate getGroupsCreate() {
        return this.groupsCreate == null ? ReqGroupsCreate.getDefaultInstance() : this.groupsCreate;
    }

    /**
     * Field 75. Returns the empty default while unset.
     */
    public ReqGroupsDelete getGroupsDelete() {
        return this.groupsDelete == null ? ReqGroupsDelete.getDefaultInstance() : this.groupsDelete;
    }

    /**
     * Field 76. Returns the empty default while unset.
     */
    public ReqGroupsAddUser getGroupsAddUser() {
        return this.groupsAddUser == null ? ReqGroupsAddUser.getDefaultInstance() : this.groupsAddUser;
    }

    /**
     * Field 77. Returns the empty default while unset.
     */
    public ReqGroupsDeleteUser getGroupsDeleteUser() {
        return this.groupsDeleteUser == null ? ReqGroupsDeleteUser.getDefaultInstance() : this.groupsDeleteUser;
    }

    /**
     * Field 78. Returns the empty default while unset.
     */
    public ReqGroupsUpdateImage getGroupsUpdateImage() {
        return this.groupsUpdateImage == null ? ReqGroupsUpdateImage.getDefaultInstance() : this.groupsUpdateImage;
    }

    /**
     * Field 79. Returns the empty default while unset.
     */
    public ReqGroupsUpdateRole getGroupsUpdateRole() {
        return this.groupsUpdateRole == null ? ReqGroupsUpdateRole.getDefaultInstance() : this.groupsUpdateRole;
    }

    /**
     * Field 80. Returns the empty default while unset.
     */
    public ReqGroupsSwitchAllAdmins getGroupsSwitchAllAdmins() {
        return this.groupsSwitchAllAdmins == null ? ReqGroupsSwitchAllAdmins.getDefaultInstance() : this.groupsSwitchAllAdmins;
    }

    /**
     * Field 81. Returns the empty default while unset.
     */
    public ReqGroupsUpdateTitle getGroupsUpdateTitle() {
        return this.groupsUpdateTitle == null ? ReqGroupsUpdateTitle.getDefaultInstance() : this.groupsUpdateTitle;
    }

    /**
     * Field 82, filled only by parsing or the visitor.
     */
    public ReqGroupsSwitchHidden getGroupsSwitchHidden() {
        return this.groupsSwitchHidden == null ? ReqGroupsSwitchHidden.getDefaultInstance() : this.groupsSwitchHidden;
    }

    /**
     * Field 84. Returns the empty default while unset.
     */
    public ReqGroupsShare getGroupsShare() {
        return this.groupsShare == null ? ReqGroupsShare.getDefaultInstance() : this.groupsShare;
    }

    /**
     * Field 85. Returns the empty default while unset.
     */
    public ReqGroupsUnshare getGroupsUnshare() {
        return this.groupsUnshare == null ? ReqGroupsUnshare.getDefaultInstance() : this.groupsUnshare;
    }

    /**
     * Field 86, filled only by parsing or the visitor.
     */
    public ReqInvitesUpdate getInvitesUpdate() {
        return this.invitesUpdate == null ? ReqInvitesUpdate.getDefaultInstance() : this.invitesUpdate;
    }

    /**
     * Field 87, filled only by parsing or the visitor.
     */
    public ReqInvitesInfo getInvitesInfo() {
        return this.invitesInfo == null ? ReqInvitesInfo.getDefaultInstance() : this.invitesInfo;
    }

    /**
     * Field 90. Returns the empty default while unset.
     */
    public ReqFilesGet getFilesGet() {
        return this.filesGet == null ? ReqFilesGet.getDefaultInstance() : this.filesGet;
    }

    /**
     * Field 91. Returns the empty default while unset.
     */
    public ReqFilesSavePart getFilesSavePart() {
        return this.filesSavePart == null ? ReqFilesSavePart.getDefaultInstance() : this.filesSavePart;
    }

    /**
     * Field 100. Returns the empty default while unset.
     */
    public ReqTagsMove getTagsMove() {
        return this.tagsMove == null ? ReqTagsMove.getDefaultInstance() : this.tagsMove;
    }

    /**
     * Field 101. Returns the empty default while unset.
     */
    public ReqTagsCreate getTagsCreate() {
        return this.tagsCreate == null ? ReqTagsCreate.getDefaultInstance() : this.tagsCreate;
    }

    /**
     * Field 102. Returns the empty default while unset.
     */
    public ReqTagsDelete getTagsDelete() {
        return this.tagsDelete == null ? ReqTagsDelete.getDefaultInstance() : this.tagsDelete;
    }

    /**
     * Field 103. Returns the empty default while unset.
     */
    public ReqTagsList getTagsList() {
        return this.tagsList == null ? ReqTagsList.getDefaultInstance() : this.tagsList;
    }

    /**
     * Field 104. Returns the empty default while unset.
     */
    public ReqTagsSet getTagsSet() {
        return this.tagsSet == null ? ReqTagsSet.getDefaultInstance() : this.tagsSet;
    }

    /**
     * Field 105. Returns the empty default while unset.
     */
    public ReqTagsUpdate getTagsUpdate() {
        return this.tagsUpdate == null ? ReqTagsUpdate.getDefaultInstance() : this.tagsUpdate;
    }

    /**
     * Field 106, filled only by parsing or the visitor.
     */
    public ReqTagsSwitchMinimized getTagsSwitchMinimized() {
        return this.tagsSwitchMinimized == null ? ReqTagsSwitchMinimized.getDefaultInstance() : this.tagsSwitchMinimized;
    }

    /**
     * Field 110. Returns the empty default while unset.
     */
    public ReqContactsAdd getContactsAdd() {
        return this.contactsAdd == null ? ReqContactsAdd.getDefaultInstance() : this.contactsAdd;
    }

    /**
     * Field 111. Returns the empty default while unset.
     */
    public ReqContactsCreate getContactsCreate() {
        return this.contactsCreate == null ? ReqContactsCreate.getDefaultInstance() : this.contactsCreate;
    }

    /**
     * Field 112. Returns the empty default while unset.
     */
    public ReqContactsDelete getContactsDelete() {
        return this.contactsDelete == null ? ReqContactsDelete.getDefaultInstance() : this.contactsDelete;
    }

    /**
     * Field 113. Returns the empty default while unset.
     */
    public ReqContactsImport getContactsImport() {
        return this.contactsImport == null ? ReqContactsImport.getDefaultInstance() : this.contactsImport;
    }

    /**
     * Field 114. Returns the empty default while unset.
     */
    public ReqContactsList getContactsList() {
        return this.contactsList == null ? ReqContactsList.getDefaultInstance() : this.contactsList;
    }

    /**
     * Field 115. Returns the empty default while unset.
     */
    public ReqContactsStatuses getContactsStatuses() {
        return this.contactsStatuses == null ? ReqContactsStatuses.getDefaultInstance() : this.contactsStatuses;
    }

    /**
     * Field 116, filled only by parsing or the visitor.
     */
    public ReqContactsInviteEmail getContactsInviteEmail() {
        return this.contactsInviteEmail == null ? ReqContactsInviteEmail.getDefaultInstance() : this.contactsInviteEmail;
    }

    /**
     * Field 120. Returns the empty default while unset.
     */
    public ReqEventsDelete getEventsDelete() {
        return this.eventsDelete == null ? ReqEventsDelete.getDefaultInstance() : this.eventsDelete;
    }

    /**
     * Field 121. Returns the empty default while unset.
     */
    public ReqEventsEdit getEventsEdit() {
        return this.eventsEdit == null ? ReqEventsEdit.getDefaultInstance() : this.eventsEdit;
    }

    /**
     * Field 122. Returns the empty default while unset.
     */
    public ReqEventsForward getEventsForward() {
        return this.eventsForward == null ? ReqEventsForward.getDefaultInstance() : this.eventsForward;
    }

    /**
     * Field 123. Returns the empty default while unset.
     */
    public ReqEventsGet getEventsGet() {
        return this.eventsGet == null ? ReqEventsGet.getDefaultInstance() : this.eventsGet;
    }

    /**
     * Field 124. Returns the empty default while unset.
     */
    public ReqEventsSearch getEventsSearch() {
        return this.eventsSearch == null ? ReqEventsSearch.getDefaultInstance() : this.eventsSearch;
    }

    /**
     * Field 130. Returns the empty default while unset.
     */
    public ReqUpdatesGetState getUpdatesGetState() {
        return this.updatesGetState == null ? ReqUpdatesGetState.getDefaultInstance() : this.updatesGetState;
    }

    /**
     * Field 131. Returns the empty default while unset.
     */
    public ReqUpdatesList getUpdatesList() {
        return this.updatesList == null ? ReqUpdatesList.getDefaultInstance() : this.updatesList;
    }

    /**
     * Field 140. Returns the empty default while unset.
     */
    public ReqTasksSwitchSort getTasksSwitchSort() {
        return this.tasksSwitchSort == null ? ReqTasksSwitchSort.getDefaultInstance() : this.tasksSwitchSort;
    }

    /**
     * Field 141. Returns the empty default while unset.
     */
    public ReqTasksAddUser getTasksAddUser() {
        return this.tasksAddUser == null ? ReqTasksAddUser.getDefaultInstance() : this.tasksAddUser;
    }

    /**
     * Field 142. Returns the empty default while unset.
     */
    public ReqTasksCreate getTasksCreate() {
        return this.tasksCreate == null ? ReqTasksCreate.getDefaultInstance() : this.tasksCreate;
    }

    /**
     * Field 143. Returns the empty default while unset.
     */
    public ReqTasksDelete getTasksDelete() {
        return this.tasksDelete == null ? ReqTasksDelete.getDefaultInstance() : this.tasksDelete;
    }

    /**
     * Field 144. Returns the empty default while unset.
     */
    public ReqTasksDeleteUser getTasksDeleteUser() {
        return this.tasksDeleteUser == null ? ReqTasksDeleteUser.getDefaultInstance() : this.tasksDeleteUser;
    }

    /**
     * Field 145. Returns the empty default while unset.
     */
    public ReqTasksList getTasksList() {
        return this.tasksList == null ? ReqTasksList.getDefaultInstance() : this.tasksList;
    }

    /**
     * Field 146. Returns the empty default while unset.
     */
    public ReqTasksMove getTasksMove() {
        return this.tasksMove == null ? ReqTasksMove.getDefaultInstance() : this.tasksMove;
    }

    /**
     * Field 149, filled only by parsing or the visitor.
     */
    public ReqTasksSearch getTasksSearch() {
        return this.tasksSearch == null ? ReqTasksSearch.getDefaultInstance() : this.tasksSearch;
    }

    /**
     * Field 148. Returns the empty default while unset.
     */
    public ReqTasksUpdate getTasksUpdate() {
        return this.tasksUpdate == null ? ReqTasksUpdate.getDefaultInstance() : this.tasksUpdate;
    }

    /**
     * Field 150. Returns the empty default while unset.
     */
    public ReqTeamsCreate getTeamsCreate() {
        return this.teamsCreate == null ? ReqTeamsCreate.getDefaultInstance() : this.teamsCreate;
    }

    /**
     * Field 151. Returns the empty default while unset.
     */
    public ReqTeamsDelete getTeamsDelete() {
        return this.teamsDelete == null ? ReqTeamsDelete.getDefaultInstance() : this.teamsDelete;
    }

    /**
     * Field 152, filled only by parsing or the visitor.
     */
    public ReqTeamsInviteEmail getTeamsInviteEmail() {
        return this.teamsInviteEmail == null ? ReqTeamsInviteEmail.getDefaultInstance() : this.teamsInviteEmail;
    }

    /**
     * Field 153, filled only by parsing or the visitor.
     */
    public ReqTeamsCreateInboxEmail getTeamsCreateInboxEmail() {
        return this.teamsCreateInboxEmail == null ? ReqTeamsCreateInboxEmail.getDefaultInstance() : this.teamsCreateInboxEmail;
    }

    /**
     * Field 154, filled only by parsing or the visitor.
     */
    public ReqTeamsRevokeInboxEmail getTeamsRevokeInboxEmail() {
        return this.teamsRevokeInboxEmail == null ? ReqTeamsRevokeInboxEmail.getDefaultInstance() : this.teamsRevokeInboxEmail;
    }

    /**
     * Field 155, filled only by parsing or the visitor.
     */
    public ReqTeamsCreateStatus getTeamsCreateStatus() {
        return this.teamsCreateStatus == null ? ReqTeamsCreateStatus.getDefaultInstance() : this.teamsCreateStatus;
    }

    /**
     * Field 156, filled only by parsing or the visitor.
     */
    public ReqTeamsUpdateStatus getTeamsUpdateStatus() {
        return this.teamsUpdateStatus == null ? ReqTeamsUpdateStatus.getDefaultInstance() : this.teamsUpdateStatus;
    }

    /**
     * Field 157, filled only by parsing or the visitor.
     */
    public ReqTeamsDeleteStatus getTeamsDeleteStatus() {
        return this.teamsDeleteStatus == null ? ReqTeamsDeleteStatus.getDefaultInstance() : this.teamsDeleteStatus;
    }

    /**
     * Field 158, filled only by parsing or the visitor.
     */
    public ReqTeamsSetDefaultStatus getTeamsSetDefaultStatus() {
        return this.teamsSetDefaultStatus == null ? ReqTeamsSetDefaultStatus.getDefaultInstance() : this.teamsSetDefaultStatus;
    }

    /**
     * Field 159, filled only by parsing or the visitor.
     */
    public ReqTeamsMoveStatus getTeamsMoveStatus() {
        return this.teamsMoveStatus == null ? ReqTeamsMoveStatus.getDefaultInstance() : this.teamsMoveStatus;
    }

    /**
     * Field 170. Returns the empty default while unset.
     */
    public ReqTasksAttachFile getTasksAttachFile() {
        return this.tasksAttachFile == null ? ReqTasksAttachFile.getDefaultInstance() : this.tasksAttachFile;
    }

    /**
     * Field 171. Returns the empty default while unset.
     */
    public ReqTasksDetachFile getTasksDetachFile() {
        return this.tasksDetachFile == null ? ReqTasksDetachFile.getDefaultInstance() : this.tasksDetachFile;
    }

    /**
     * Field 172. Returns the empty default while unset.
     */
    public ReqTasksUpdateDueDate getTasksUpdateDueDate() {
        return this.tasksUpdateDueDate == null ? ReqTasksUpdateDueDate.getDefaultInstance() : this.tasksUpdateDueDate;
    }

    /**
     * Field 173. Returns the empty default while unset.
     */
    public ReqTasksUpdateStatus getTasksUpdateStatus() {
        return this.tasksUpdateStatus == null ? ReqTasksUpdateStatus.getDefaultInstance() : this.tasksUpdateStatus;
    }

    /**
     * Field 174. Returns the empty default while unset.
     */
    public ReqTasksUpdatePublicTitle getTasksUpdatePublicTitle() {
        return this.tasksUpdatePublicTitle == null ? ReqTasksUpdatePublicTitle.getDefaultInstance() : this.tasksUpdatePublicTitle;
    }

    /**
     * Field 175. Returns the empty default while unset.
     */
    public ReqTasksUpdateChecklist getTasksUpdateChecklist() {
        return this.tasksUpdateChecklist == null ? ReqTasksUpdateChecklist.getDefaultInstance() : this.tasksUpdateChecklist;
    }

    /**
     * Field 176. Returns the empty default while unset.
     */
    public ReqTasksUpdateDetails getTasksUpdateDetails() {
        return this.tasksUpdateDetails == null ? ReqTasksUpdateDetails.getDefaultInstance() : this.tasksUpdateDetails;
    }

    /**
     * Field 177. Returns the empty default while unset.
     */
    public ReqTasksAddAssignee getTasksAddAssignee() {
        return this.tasksAddAssignee == null ? ReqTasksAddAssignee.getDefaultInstance() : this.tasksAddAssignee;
    }

    /**
     * Field 178. Returns the empty default while unset.
     */
    public ReqTasksRevokeAssignee getTasksRevokeAssignee() {
        return this.tasksRevokeAssignee == null ? ReqTasksRevokeAssignee.getDefaultInstance() : this.tasksRevokeAssignee;
    }

    /**
     * Field 180, filled only by parsing or the visitor.
     */
    public ReqAccountSuggestUsername getAccountSuggestUsername() {
        return this.accountSuggestUsername == null ? ReqAccountSuggestUsername.getDefaultInstance() : this.accountSuggestUsername;
    }

    /**
     * Field 190. Returns the empty default while unset.
     */
    public ReqAppChangelog getAppChangelog() {
        return this.appChangelog == null ? ReqAppChangelog.getDefaultInstance() : this.appChangelog;
    }

    /**
     * Field 200. Returns the empty default while unset.
     */
    public ReqPhoneUpdate getPhoneUpdate() {
        return this.phoneUpdate == null ? ReqPhoneUpdate.getDefaultInstance() : this.phoneUpdate;
    }

    /**
     * Field 201. Returns the empty default while unset.
     */
    public ReqPhoneUpdateConfirm getPhoneUpdateConfirm() {
        return this.phoneUpdateConfirm == null ? ReqPhoneUpdateConfirm.getDefaultInstance() : this.phoneUpdateConfirm;
    }

    /**
     * Field 202. Returns the empty default while unset.
     */
    public ReqPhoneRevoke getPhoneRevoke() {
        return this.phoneRevoke == null ? ReqPhoneRevoke.getDefaultInstance() : this.phoneRevoke;
    }

    /**
     * Field 210, filled only by parsing or the visitor.
     */
    public ReqExperimentsList getExperimentsList() {
        return this.experimentsList == null ? ReqExperimentsList.getDefaultInstance() : this.experimentsList;
    }

    /**
     * Field 220. Returns the empty default while unset.
     */
    public ReqEmailUpdate getEmailUpdate() {
        return this.emailUpdate == null ? ReqEmailUpdate.getDefaultInstance() : this.emailUpdate;
    }

    /**
     * Field 221. Returns the empty default while unset.
     */
    public ReqEmailUpdateConfirm getEmailUpdateConfirm() {
        return this.emailUpdateConfirm == null ? ReqEmailUpdateConfirm.getDefaultInstance() : this.emailUpdateConfirm;
    }

    /**
     * Called only from the builder's setAuthSendCode, after copyOnWrite, so it always writes into
     * a private copy and never into DEFAULT_INSTANCE. There is no null check of its own: a null
     * builder fails on the build() call.
     */
    private void setAuthSendCode(ReqAuthSendCode.Builder builderForValue) {
        this.authSendCode = (ReqAuthSendCode) builderForValue.build();
    }

    /**
     * Casts build()'s result to ReqAuthSignin and stores it in field 21. It runs only on a
     * builder's private copy.
     */
    private void setAuthSignin(ReqAuthSignin.Builder builderForValue) {
        this.authSignin = (ReqAuthSignin) builderForValue.build();
    }

    /**
     * Stores the built logout request in field 22. A null builder throws NullPointerException on
     * the call.
     */
    private void setAuthLogout(ReqAuthLogout.Builder builderForValue) {
        this.authLogout = (ReqAuthLogout) builderForValue.build();
    }

    /**
     * Stores the built resend request in field 24, replacing any earlier value.
     */
    private void setAuthResendCode(ReqAuthResendCode.Builder builderForValue) {
        this.authResendCode = (ReqAuthResendCode) builderForValue.build();
    }

    /**
     * Stores the built signup request in field 25.
     */
    private void setAuthSignup(ReqAuthSignup.Builder builderForValue) {
        this.authSignup = (ReqAuthSignup) builderForValue.build();
    }

    /**
     * The explicit guard means a direct assignment can never make field 27 null again once set.
     * Only the parse and visit paths assign it otherwise.
     */
    private void setAuthGoogle(ReqAuthGoogle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.authGoogle = value;
    }

    /**
     * Guards field 30 against null, then stores the message as given.
     */
    private void setAccountRegisterDevice(ReqAccountRegisterDevice value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountRegisterDevice = value;
    }

    /**
     * Guards field 32 against null, then stores the message.
     */
    private void setAccountUpdateProfile(ReqAccountUpdateProfile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountUpdateProfile = value;
    }

    /**
     * Guards field 33 against null, then stores the message.
     */
    private void setAccountUpdateUsername(ReqAccountUpdateUsername value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountUpdateUsername = value;
    }

    /**
     * Builder-based setter for field 34. A null argument fails on build().
     */
    private void setAccountUpdateStatus(ReqAccountUpdateStatus.Builder builderForValue) {
        this.accountUpdateStatus = (ReqAccountUpdateStatus) builderForValue.build();
    }

    /**
     * Guards field 35 against null, then stores the message.
     */
    private void setAccountUpdateNotifySettings(ReqAccountUpdateNotifySettings value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountUpdateNotifySettings = value;
    }

    /**
     * Builder-based setter for field 36.
     */
    private void setAccountUpdateImage(ReqAccountUpdateImage.Builder builderForValue) {
        this.accountUpdateImage = (ReqAccountUpdateImage) builderForValue.build();
    }

    /**
     * Guards field 39 against null, then stores the message.
     */
    private void setAccountSwitchFreezeMuted(ReqAccountSwitchFreezeMuted value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accountSwitchFreezeMuted = value;
    }

    /**
     * Builder-based setter for field 40.
     */
    private void setUsersInfo(ReqUsersInfo.Builder builderForValue) {
        this.usersInfo = (ReqUsersInfo) builderForValue.build();
    }

    /**
     * Guards field 41 against null, then stores the message.
     */
    private void setUsersResolveUsername(ReqUsersResolveUsername value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usersResolveUsername = value;
    }

    /**
     * Guards field 42 against null, then stores the message.
     */
    private void setUsersSearch(ReqUsersSearch value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usersSearch = value;
    }

    /**
     * Guards field 43 against null, then stores the message.
     */
    private void setUsersBlock(ReqUsersBlock value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usersBlock = value;
    }

    /**
     * Guards field 44 against null, then stores the message.
     */
    private void setUsersBlockedList(ReqUsersBlockedList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.usersBlockedList = value;
    }

    /**
     * Builder-based setter for field 50.
     */
    private void setChatsDraft(ReqChatsDraft.Builder builderForValue) {
        this.chatsDraft = (ReqChatsDraft) builderForValue.build();
    }

    /**
     * Builder-based setter for field 51, taking the nested ReqChatsSetTypingBuilder type.
     */
    private void setChatsSetTyping(ReqChatsSetTyping.ReqChatsSetTypingBuilder builderForValue) {
        this.chatsSetTyping = (ReqChatsSetTyping) builderForValue.build();
    }

    /**
     * Builder-based setter for field 53.
     */
    private void setChatsList(ReqChatsList.Builder builderForValue) {
        this.chatsList = (ReqChatsList) builderForValue.build();
    }

    /**
     * Guards field 54 against null, then stores the message.
     */
    private void setChatsHistory(ReqChatsHistory value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatsHistory = value;
    }

    /**
     * Guards field 55 against null, then stores the message.
     */
    private void setChatsDelete(ReqChatsDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatsDelete = value;
    }

    /**
     * Guards field 56 against null, then stores the message.
     */
    private void setChatsDeleteHistory(ReqChatsDeleteHistory value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatsDeleteHistory = value;
    }

    /**
     * Builder-based setter for field 57, taking ReqChatsReadBuilder.
     */
    private void setChatsRead(ReqChatsRead.ReqChatsReadBuilder builderForValue) {
        this.chatsRead = (ReqChatsRead) builderForValue.build();
    }

    /**
     * Builder-based setter for field 58, taking ReqChatsSendBuilder.
     */
    private void setChatsSend(ReqChatsSend.ReqChatsSendBuilder builderForValue) {
        this.chatsSend = (ReqChatsSend) builderForValue.build();
    }

    /**
     * Guards field 59 against null, then stores the message.
     */
    private void setChatsSendFile(ReqChatsSendFile value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatsSendFile = value;
    }

    /**
     * Guards field 62 against null, then stores the message.
     */
    private void setChatsSwitchArchived(ReqChatsSwitchArchived value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.chatsSwitchArchived = value;
    }

    /**
     * Guards field 70 against null, then stores the message.
     */
    private void setGroupsCreateInvite(ReqGroupsCreateInvite value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsCreateInvite = value;
    }

    /**
     * Guards field 71 against null, then stores the message.
     */
    private void setGroupsAcceptInvite(ReqGroupsAcceptInvite value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsAcceptInvite = value;
    }

    /**
     * Guards field 72 against null, then stores the message.
     */
    private void setGroupsRevokeInvite(ReqGroupsRevokeInvite value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsRevokeInvite = value;
    }

    /**
     * Builder-based setter for field 73.
     */
    private void setGroupsInfo(ReqGroupsInfo.Builder builderForValue) {
        this.groupsInfo = (ReqGroupsInfo) builderForValue.build();
    }

    /**
     * Builder-based setter for field 74.
     */
    private void setGroupsCreate(ReqGroupsCreate.Builder builderForValue) {
        this.groupsCreate = (ReqGroupsCreate) builderForValue.build();
    }

    /**
     * Guards field 75 against null, then stores the message.
     */
    private void setGroupsDelete(ReqGroupsDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsDelete = value;
    }

    /**
     * Guards field 76 against null, then stores the message.
     */
    private void setGroupsAddUser(ReqGroupsAddUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsAddUser = value;
    }

    /**
     * Guards field 77 against null, then stores the message.
     */
    private void setGroupsDeleteUser(ReqGroupsDeleteUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsDeleteUser = value;
    }

    /**
     * Builder-based setter for field 78.
     */
    private void setGroupsUpdateImage(ReqGroupsUpdateImage.Builder builderForValue) {
        this.groupsUpdateImage = (ReqGroupsUpdateImage) builderForValue.build();
    }

    /**
     * Guards field 79 against null, then stores the message.
     */
    private void setGroupsUpdateRole(ReqGroupsUpdateRole value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsUpdateRole = value;
    }

    /**
     * Builder-based setter for field 80.
     */
    private void setGroupsSwitchAllAdmins(ReqGroupsSwitchAllAdmins.Builder builderForValue) {
        this.groupsSwitchAllAdmins = (ReqGroupsSwitchAllAdmins) builderForValue.build();
    }

    /**
     * Guards field 81 against null, then stores the message.
     */
    private void setGroupsUpdateTitle(ReqGroupsUpdateTitle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsUpdateTitle = value;
    }

    /**
     * Guards field 84 against null, then stores the message.
     */
    private void setGroupsShare(ReqGroupsShare value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsShare = value;
    }

    /**
     * Guards field 85 against null, then stores the message.
     */
    private void setGroupsUnshare(ReqGroupsUnshare value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupsUnshare = value;
    }

    /**
     * Builder-based setter for field 90.
     */
    private void setFilesGet(ReqFilesGet.Builder builderForValue) {
        this.filesGet = (ReqFilesGet) builderForValue.build();
    }

    /**
     * Guards field 91 against null, then stores the message.
     */
    private void setFilesSavePart(ReqFilesSavePart value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.filesSavePart = value;
    }

    /**
     * Guards field 100 against null, then stores the message.
     */
    private void setTagsMove(ReqTagsMove value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagsMove = value;
    }

    /**
     * Guards field 101 against null, then stores the message.
     */
    private void setTagsCreate(ReqTagsCreate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagsCreate = value;
    }

    /**
     * Guards field 102 against null, then stores the message.
     */
    private void setTagsDelete(ReqTagsDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagsDelete = value;
    }

    /**
     * Guards field 103 against null, then stores the message.
     */
    private void setTagsList(ReqTagsList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagsList = value;
    }

    /**
     * Builder-based setter for field 104.
     */
    private void setTagsSet(ReqTagsSet.Builder builderForValue) {
        this.tagsSet = (ReqTagsSet) builderForValue.build();
    }

    /**
     * Guards field 105 against null, then stores the message.
     */
    private void setTagsUpdate(ReqTagsUpdate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tagsUpdate = value;
    }

    /**
     * Guards field 110 against null, then stores the message.
     */
    private void setContactsAdd(ReqContactsAdd value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contactsAdd = value;
    }

    /**
     * Guards field 111 against null, then stores the message.
     */
    private void setContactsCreate(ReqContactsCreate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contactsCreate = value;
    }

    /**
     * Guards field 112 against null, then stores the message.
     */
    private void setContactsDelete(ReqContactsDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contactsDelete = value;
    }

    /**
     * Builder-based setter for field 113.
     */
    private void setContactsImport(ReqContactsImport.Builder builderForValue) {
        this.contactsImport = (ReqContactsImport) builderForValue.build();
    }

    /**
     * Builder-based setter for field 114.
     */
    private void setContactsList(ReqContactsList.Builder builderForValue) {
        this.contactsList = (ReqContactsList) builderForValue.build();
    }

    /**
     * Builder-based setter for field 115.
     */
    private void setContactsStatuses(ReqContactsStatuses.Builder builderForValue) {
        this.contactsStatuses = (ReqContactsStatuses) builderForValue.build();
    }

    /**
     * Guards field 120 against null, then stores the message.
     */
    private void setEventsDelete(ReqEventsDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventsDelete = value;
    }

    /**
     * Guards field 121 against null, then stores the message.
     */
    private void setEventsEdit(ReqEventsEdit value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventsEdit = value;
    }

    /**
     * Guards field 122 against null, then stores the message.
     */
    private void setEventsForward(ReqEventsForward value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.eventsForward = value;
    }

    /**
     * Builder-based setter for field 123.
     */
    private void setEventsGet(ReqEventsGet.Builder builderForValue) {
        this.eventsGet = (ReqEventsGet) builderForValue.build();
    }

    /**
     * Builder-based setter for field 124.
     */
    private void setEventsSearch(ReqEventsSearch.Builder builderForValue) {
        this.eventsSearch = (ReqEventsSearch) builderForValue.build();
    }

    /**
     * Builder-based setter for field 130.
     */
    private void setUpdatesGetState(ReqUpdatesGetState.Builder builderForValue) {
        this.updatesGetState = (ReqUpdatesGetState) builderForValue.build();
    }

    /**
     * Builder-based setter for field 131.
     */
    private void setUpdatesList(ReqUpdatesList.Builder builderForValue) {
        this.updatesList = (ReqUpdatesList) builderForValue.build();
    }

    /**
     * Builder-based setter for field 140.
     */
    private void setTasksSwitchSort(ReqTasksSwitchSort.Builder builderForValue) {
        this.tasksSwitchSort = (ReqTasksSwitchSort) builderForValue.build();
    }

    /**
     * Guards field 141 against null, then stores the message.
     */
    private void setTasksAddUser(ReqTasksAddUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksAddUser = value;
    }

    /**
     * Builder-based setter for field 142.
     */
    private void setTasksCreate(ReqTasksCreate.Builder builderForValue) {
        this.tasksCreate = (ReqTasksCreate) builderForValue.build();
    }

    /**
     * Guards field 143 against null, then stores the message.
     */
    private void setTasksDelete(ReqTasksDelete value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksDelete = value;
    }

    /**
     * Guards field 144 against null, then stores the message.
     */
    private void setTasksDeleteUser(ReqTasksDeleteUser value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksDeleteUser = value;
    }

    /**
     * Guards field 145 against null, then stores the message.
     */
    private void setTasksList(ReqTasksList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksList = value;
    }

    /**
     * Builder-based setter for field 146.
     */
    private void setTasksMove(ReqTasksMove.Builder builderForValue) {
        this.tasksMove = (ReqTasksMove) builderForValue.build();
    }

    /**
     * Builder-based setter for field 148.
     */
    private void setTasksUpdate(ReqTasksUpdate.Builder builderForValue) {
        this.tasksUpdate = (ReqTasksUpdate) builderForValue.build();
    }

    /**
     * Builder-based setter for field 150.
     */
    private void setTeamsCreate(ReqTeamsCreate.Builder builderForValue) {
        this.teamsCreate = (ReqTeamsCreate) builderForValue.build();
    }

    /**
     * Builder-based setter for field 151.
     */
    private void setTeamsDelete(ReqTeamsDelete.Builder builderForValue) {
        this.teamsDelete = (ReqTeamsDelete) builderForValue.build();
    }

    /**
     * Builder-based setter for field 170.
     */
    private void setTasksAttachFile(ReqTasksAttachFile.Builder builderForValue) {
        this.tasksAttachFile = (ReqTasksAttachFile) builderForValue.build();
    }

    /**
     * Builder-based setter for field 171.
     */
    private void setTasksDetachFile(ReqTasksDetachFile.Builder builderForValue) {
        this.tasksDetachFile = (ReqTasksDetachFile) builderForValue.build();
    }

    /**
     * Guards field 172 against null, then stores the message.
     */
    private void setTasksUpdateDueDate(ReqTasksUpdateDueDate value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksUpdateDueDate = value;
    }

    /**
     * Guards field 173 against null, then stores the message.
     */
    private void setTasksUpdateStatus(ReqTasksUpdateStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksUpdateStatus = value;
    }

    /**
     * Guards field 174 against null, then stores the message.
     */
    private void setTasksUpdatePublicTitle(ReqTasksUpdatePublicTitle value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tasksUpdatePublicTitle = value;
    }

    /**
     * Builder-based setter for field 175.
     */
    private void setTasksUpdateChecklist(ReqTasksUpdateChecklist.Builder builderForValue) {
        this.tasksUpdateChecklist = (ReqTasksUpdateChecklist) builderForValue.build();
    }

    /**
     * Builder-based setter for field 176.
     */
    private void setTasksUpdateDetails(ReqTasksUpdateDetails.Builder builderForValue) {
        this.tasksUpdateDetails = (ReqTasksUpdateDetails) builderForValue.build();
    }

    /**
     * Builder-based setter for field 177.
     */
    private void setTasksAddAssignee(ReqTasksAddAssignee.Builder builderForValue) {
        this.tasksAddAssignee = (ReqTasksAddAssignee) builderForValue.build();
    }

    /**
     * Builder-based setter for field 178.
     */
    private void setTasksRevokeAssignee(ReqTasksRevokeAssignee.Builder builderForValue) {
        this.tasksRevokeAssignee = (ReqTasksRevokeAssignee) builderForValue.build();
    }

    /**
     * Guards field 190 against null, then stores the message.
     */
    private void setAppChangelog(ReqAppChangelog value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.appChangelog = value;
    }

    /**
     * Builder-based setter for field 200.
     */
    private void setPhoneUpdate(ReqPhoneUpdate.Builder builderForValue) {
        this.phoneUpdate = (ReqPhoneUpdate) builderForValue.build();
    }

    /**
     * Builder-based setter for field 201.
     */
    private void setPhoneUpdateConfirm(ReqPhoneUpdateConfirm.Builder builderForValue) {
        this.phoneUpdateConfirm = (ReqPhoneUpdateConfirm) builderForValue.build();
    }

    /**
     * Guards field 202 against null, then stores the message.
     */
    private void setPhoneRevoke(ReqPhoneRevoke value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.phoneRevoke = value;
    }

    /**
     * Builder-based setter for field 220.
     */
    private void setEmailUpdate(ReqEmailUpdate.Builder builderForValue) {
        this.emailUpdate = (ReqEmailUpdate) builderForValue.build();
    }

    /**
     * Builder-based setter for field 221.
     */
    private void setEmailUpdateConfirm(ReqEmailUpdateConfirm.Builder builderForValue) {
        this.emailUpdateConfirm = (ReqEmailUpdateConfirm) builderForValue.build();
    }

    /**
     * Writes each non-null field as a length-delimited sub-message, in ascending field-number
     * order from 1 to 221, so the empty message writes no bytes at all. The checks read the fields
     * directly. The writes go through the getters, which at that point return the stored value
     * because the field is known to be non-null. The byte count produced must equal what
     * getSerializedSize adds up for the same fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1's tag is 1 * 8 + 2 = 10, the single byte 0x0A. It is the only tag here short
        // enough for one byte, because every other field number is 20 or more.
        if (this.listen != null) {
            output.writeMessage(1, getListen());
        }
        // Field 20's tag is 162, written as the two varint bytes 0xA2 0x01: the low seven bits
        // 0x22 with the continuation bit set, then 162 >> 7 = 1.
        if (this.authSendCode != null) {
            output.writeMessage(20, getAuthSendCode());
        }
        if (this.authSignin != null) {
            output.writeMessage(21, getAuthSignin());
        }
        if (this.authLogout != null) {
            output.writeMessage(22, getAuthLogout());
        }
        // Field 23 is written whenever parsing or the visitor has set it, even though no setter
        // writes it.
        if (this.authDemo != null) {
            output.writeMessage(23, getAuthDemo());
        }
        if (this.authResendCode != null) {
            output.writeMessage(24, getAuthResendCode());
        }
        if (this.authSignup != null) {
            output.writeMessage(25, getAuthSignup());
        }
        if (this.authGuestSignup != null) {
            output.writeMessage(26, getAuthGuestSignup());
        }
        if (this.authGoogle != null) {
            output.writeMessage(27, getAuthGoogle());
        }
        // The account block, fields 30 to 39. The tags run 242 to 314 in steps of 8.
        if (this.accountRegisterDevice != null) {
            output.writeMessage(30, getAccountRegisterDevice());
        }
        if (this.accountUnregisterDevice != null) {
            output.writeMessage(31, getAccountUnregisterDevice());
        }
        if (this.accountUpdateProfile != null) {
            output.writeMessage(32, getAccountUpdateProfile());
        }
        if (this.accountUpdateUsername != null) {
            output.writeMessage(33, getAccountUpdateUsername());
        }
        if (this.accountUpdateStatus != null) {
            output.writeMessage(34, getAccountUpdateStatus());
        }
        if (this.accountUpdateNotifySettings != null) {
            output.writeMessage(35, getAccountUpdateNotifySettings());
        }
        if (this.accountUpdateImage != null) {
            output.writeMessage(36, getAccountUpdateImage());
        }
        if (this.accountDelete != null) {
            output.writeMessage(37, getAccountDelete());
        }
        if (this.accountDeleteConfirm != null) {
            output.writeMessage(38, getAccountDeleteConfirm());
        }
        if (this.accountSwitchFreezeMuted != null) {
            output.writeMessage(39, getAccountSwitchFreezeMuted());
        }
        // The users block, fields 40 to 44. The tags run 322 to 354.
        if (this.usersInfo != null) {
            output.writeMessage(40, getUsersInfo());
        }
        if (this.usersResolveUsername != null) {
            output.writeMessage(41, getUsersResolveUsername());
        }
        if (this.usersSearch != null) {
            output.writeMessage(42, getUsersSearch());
        }
        if (this.usersBlock != null) {
            output.writeMessage(43, getUsersBlock());
        }
        if (this.usersBlockedList != null) {
            output.writeMessage(44, getUsersBlockedList());
        }
        // The chats block, fields 50 to 59 and then 62. Numbers 60 and 61 are never written.
        if (this.chatsDraft != null) {
            output.writeMessage(50, getChatsDraft());
        }
        if (this.chatsSetTyping != null) {
            output.writeMessage(51, getChatsSetTyping());
        }
        if (this.chatsInfo != null) {
            output.writeMessage(52, getChatsInfo());
        }
        if (this.chatsList != null) {
            output.writeMessage(53, getChatsList());
        }
        if (this.chatsHistory != null) {
            output.writeMessage(54, getChatsHistory());
        }
        if (this.chatsDelete != null) {
            output.writeMessage(55, getChatsDelete());
        }
        if (this.chatsDeleteHistory != null) {
            output.writeMessage(56, getChatsDeleteHistory());
        }
        if (this.chatsRead != null) {
            output.writeMessage(57, getChatsRead());
        }
        if (this.chatsSend != null) {
            output.writeMessage(58, getChatsSend());
        }
        if (this.chatsSendFile != null) {
            output.writeMessage(59, getChatsSendFile());
        }
        // Field 62 follows 59 directly, with tag 498.
        if (this.chatsSwitchArchived != null) {
            output.writeMessage(62, getChatsSwitchArchived());
        }
        // The groups block starts at field 70 (tag 562). Number 83 is skipped between 82 and 84.
        if (this.groupsCreateInvite != null) {
            output.writeMessage(70, getGroupsCreateInvite());
        }
        if (this.groupsAcceptInvite != null) {
            output.writeMessage(71, getGroupsAcceptInvite());
        }
        if (this.groupsRevokeInvite != null) {
            output.writeMessage(72, getGroupsRevokeInvite());
        }
        if (this.groupsInfo != null) {
            output.writeMessage(73, getGroupsInfo());
        }
        if (this.groupsCreate != null) {
            output.writeMessage(74, getGroupsCreate());
        }
        if (this.groupsDelete != null) {
            output.writeMessage(75, getGroupsDelete());
        }
        if (this.groupsAddUser != null) {
            output.writeMessage(76, getGroupsAddUser());
        }
        if (this.groupsDeleteUser != null) {
            output.writeMessage(77, getGroupsDeleteUser());
        }
        if (this.groupsUpdateImage != null) {
            output.writeMessage(78, getGroupsUpdateImage());
        }
        if (this.groupsUpdateRole != null) {
            output.writeMessage(79, getGroupsUpdateRole());
        }
        if (this.groupsSwitchAllAdmins != null) {
            output.writeMessage(80, getGroupsSwitchAllAdmins());
        }
        if (this.groupsUpdateTitle != null) {
            output.writeMessage(81, getGroupsUpdateTitle());
        }
        if (this.groupsSwitchHidden != null) {
            output.writeMessage(82, getGroupsSwitchHidden());
        }
        if (this.groupsShare != null) {
            output.writeMessage(84, getGroupsShare());
        }
        if (this.groupsUnshare != null) {
            output.writeMessage(85, getGroupsUnshare());
        }
        // Fields 86 and 87 are written in the groups range even though they are named as invites.
        if (this.invitesUpdate != null) {
            output.writeMessage(86, getInvitesUpdate());
        }
        if (this.invitesInfo != null) {
            output.writeMessage(87, getInvitesInfo());
        }
        // The files fields, 90 and 91 (tags 722 and 730).
        if (this.filesGet != null) {
            output.writeMessage(90, getFilesGet());
        }
        if (this.filesSavePart != null) {
            output.writeMessage(91, getFilesSavePart());
        }
        // The tags block, fields 100 to 106 (tags 802 to 850).
        if (this.tagsMove != null) {
            output.writeMessage(100, getTagsMove());
        }
        if (this.tagsCreate != null) {
            output.writeMessage(101, getTagsCreate());
        }
        if (this.tagsDelete != null) {
            output.writeMessage(102, getTagsDelete());
        }
        if (this.tagsList != null) {
            output.writeMessage(103, getTagsList());
        }
        if (this.tagsSet != null) {
            output.writeMessage(104, getTagsSet());
        }
        if (this.tagsUpdate != null) {
            output.writeMessage(105, getTagsUpdate());
        }
        if (this.tagsSwitchMinimized != null) {
            output.writeMessage(106, getTagsSwitchMinimized());
        }
        // The contacts block, fields 110 to 116 (tags 882 to 930).
        if (this.contactsAdd != null) {
            output.writeMessage(110, getContactsAdd());
        }
        if (this.contactsCreate != null) {
            output.writeMessage(111, getContactsCreate());
        }
        if (this.contactsDelete != null) {
            output.writeMessage(112, getContactsDelete());
        }
        if (this.contactsImport != null) {
            output.writeMessage(113, getContactsImport());
        }
        if (this.contactsList != null) {
            output.writeMessage(114, getContactsList());
        }
        if (this.contactsStatuses != null) {
            output.writeMessage(115, getContactsStatuses());
        }
        if (this.contactsInviteEmail != null) {
            output.writeMessage(116, getContactsInviteEmail());
        }
        // The events block, fields 120 to 124 (tags 962 to 994).
        if (this.eventsDelete != null) {
            output.writeMessage(120, getEventsDelete());
        }
        if (this.eventsEdit != null) {
            output.writeMessage(121, getEventsEdit());
        }
        if (this.eventsForward != null) {
            output.writeMessage(122, getEventsForward());
        }
        if (this.eventsGet != null) {
            output.writeMessage(123, getEventsGet());
        }
        if (this.eventsSearch != null) {
            output.writeMessage(124, getEventsSearch());
        }
        // The updates fields, 130 and 131 (tags 1042 and 1050).
        if (this.updatesGetState != null) {
            output.writeMessage(130, getUpdatesGetState());
        }
        if (this.updatesList != null) {
            output.writeMessage(131, getUpdatesList());
        }
        // The first task block, 140 to 149. Number 147 is never written, so field 148 follows 146.
        if (this.tasksSwitchSort != null) {
            output.writeMessage(140, getTasksSwitchSort());
        }
        if (this.tasksAddUser != null) {
            output.writeMessage(141, getTasksAddUser());
        }
        if (this.tasksCreate != null) {
            output.writeMessage(142, getTasksCreate());
        }
        if (this.tasksDelete != null) {
            output.writeMessage(143, getTasksDelete());
        }
        if (this.tasksDeleteUser != null) {
            output.writeMessage(144, getTasksDeleteUser());
        }
        if (this.tasksList != null) {
            output.writeMessage(145, getTasksList());
        }
        if (this.tasksMove != null) {
            output.writeMessage(146, getTasksMove());
        }
        // Field 148, tag 1186, is written before field 149, matching ascending order.
        if (this.tasksUpdate != null) {
            output.writeMessage(148, getTasksUpdate());
        }
        if (this.tasksSearch != null) {
            output.writeMessage(149, getTasksSearch());
        }
        // Field 150's tag is 1202, written as the bytes 0xB2 0x09: 1202 - 9 * 128 = 50, so 0x32
        // with the continuation bit gives 0xB2, followed by 9.
        if (this.teamsCreate != null) {
            output.writeMessage(150, getTeamsCreate());
        }
        if (this.teamsDelete != null) {
            output.writeMessage(151, getTeamsDelete());
        }
        if (this.teamsInviteEmail != null) {
            output.writeMessage(152, getTeamsInviteEmail());
        }
        if (this.teamsCreateInboxEmail != null) {
            output.writeMessage(153, getTeamsCreateInboxEmail());
        }
        if (this.teamsRevokeInboxEmail != null) {
            output.writeMessage(154, getTeamsRevokeInboxEmail());
        }
        if (this.teamsCreateStatus != null) {
            output.writeMessage(155, getTeamsCreateStatus());
        }
        if (this.teamsUpdateStatus != null) {
            output.writeMessage(156, getTeamsUpdateStatus());
        }
        if (this.teamsDeleteStatus != null) {
            output.writeMessage(157, getTeamsDeleteStatus());
        }
        if (this.teamsSetDefaultStatus != null) {
            output.writeMessage(158, getTeamsSetDefaultStatus());
        }
        if (this.teamsMoveStatus != null) {
            output.writeMessage(159, getTeamsMoveStatus());
        }
        // The second task block, 170 to 178, is written after the teams block because its numbers
        // are higher, even though it holds task requests.
        if (this.tasksAttachFile != null) {
            output.writeMessage(170, getTasksAttachFile());
        }
        if (this.tasksDetachFile != null) {
            output.writeMessage(171, getTasksDetachFile());
        }
        if (this.tasksUpdateDueDate != null) {
            output.writeMessage(172, getTasksUpdateDueDate());
        }
        if (this.tasksUpdateStatus != null) {
            output.writeMessage(173, getTasksUpdateStatus());
        }
        if (this.tasksUpdatePublicTitle != null) {
            output.writeMessage(174, getTasksUpdatePublicTitle());
        }
        if (this.tasksUpdateChecklist != null) {
            output.writeMessage(175, getTasksUpdateChecklist());
        }
        if (this.tasksUpdateDetails != null) {
            output.writeMessage(176, getTasksUpdateDetails());
        }
        if (this.tasksAddAssignee != null) {
            output.writeMessage(177, getTasksAddAssignee());
        }
        if (this.tasksRevokeAssignee != null) {
            output.writeMessage(178, getTasksRevokeAssignee());
        }
        // Field 180 is written here in number order, although the visitor handles it next to field
        // 39.
        if (this.accountSuggestUsername != null) {
            output.writeMessage(180, getAccountSuggestUsername());
        }
        // Field 190, tag 1522.
        if (this.appChangelog != null) {
            output.writeMessage(190, getAppChangelog());
        }
        // The phone fields, 200 to 202 (tags 1602 to 1618).
        if (this.phoneUpdate != null) {
            output.writeMessage(200, getPhoneUpdate());
        }
        if (this.phoneUpdateConfirm != null) {
            output.writeMessage(201, getPhoneUpdateConfirm());
        }
        if (this.phoneRevoke != null) {
            output.writeMessage(202, getPhoneRevoke());
        }
        // Field 210, tag 1682.
        if (this.experimentsList != null) {
            output.writeMessage(210, getExperimentsList());
        }
        if (this.emailUpdate != null) {
            output.writeMessage(220, getEmailUpdate());
        }
        // Field 221 is the last entry. Its tag 1770 is written as 0xEA 0x0D, because 1770 = 13 *
        // 128 + 106 and 106 with the continuation bit is 0xEA.
        if (this.emailUpdateConfirm != null) {
            output.writeMessage(221, getEmailUpdateConfirm());
        }
    }

    /**
     * Sums the encoded size of every non-null field and caches the total in
     * memoizedSerializedSize, where -1 means not yet computed. Later calls return the cached
     * number without walking the fields again. The result is therefore only right if the fields
     * stay unchanged after the first call, which holds once a message leaves its builder.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A cached count, including 0 for an empty message, is returned as is.
        if (size != -1) {
            return size;
        }
        // Each present field adds its tag bytes, then a varint holding the sub-message length,
        // then the sub-message's own serialized size.
        size = 0;
        // Field 1 costs 1 tag byte. An empty ReqListen adds a one-byte length of 0, so it takes 2
        // bytes in all. Writing 0 + here instead of += gives the same value, because size was just
        // reset to 0.
        if (this.listen != null) {
            size = 0 + CodedOutputStream.computeMessageSize(1, getListen());
        }
        // Field 20 needs a two-byte tag. An empty ReqAuthSendCode costs 2 + 1 + 0 = 3 bytes. A
        // 200-byte one costs 2 + 2 + 200 = 204, because a length of 128 or more takes two varint
        // bytes.
        if (this.authSendCode != null) {
            size += CodedOutputStream.computeMessageSize(20, getAuthSendCode());
        }
        // Same rule for field 21: two tag bytes plus length plus content. With fields 1, 20 and 21
        // all set and empty, the total so far is 2 + 3 + 3 = 8.
        if (this.authSignin != null) {
            size += CodedOutputStream.computeMessageSize(21, getAuthSignin());
        }
        if (this.authLogout != null) {
            size += CodedOutputStream.computeMessageSize(22, getAuthLogout());
        }
        if (this.authDemo != null) {
            size += CodedOutputStream.computeMessageSize(23, getAuthDemo());
        }
        if (this.authResendCode != null) {
            size += CodedOutputStream.computeMessageSize(24, getAuthResendCode());
        }
        if (this.authSignup != null) {
            size += CodedOutputStream.computeMessageSize(25, getAuthSignup());
        }
        if (this.authGuestSignup != null) {
            size += CodedOutputStream.computeMessageSize(26, getAuthGuestSignup());
        }
        if (this.authGoogle != null) {
            size += CodedOutputStream.computeMessageSize(27, getAuthGoogle());
        }
        // From here on every tag is between 242 and 1770, so each always costs exactly two bytes,
        // as 1770 is below 16384, the first value needing three.
        if (this.accountRegisterDevice != null) {
            size += CodedOutputStream.computeMessageSize(30, getAccountRegisterDevice());
        }
        if (this.accountUnregisterDevice != null) {
            size += CodedOutputStream.computeMessageSize(31, getAccountUnregisterDevice());
        }
        if (this.accountUpdateProfile != null) {
            size += CodedOutputStream.computeMessageSize(32, getAccountUpdateProfile());
        }
        if (this.accountUpdateUsername != null) {
            size += CodedOutputStream.computeMessageSize(33, getAccountUpdateUsername());
        }
        if (this.accountUpdateStatus != null) {
            size += CodedOutputStream.computeMessageSize(34, getAccountUpdateStatus());
        }
        if (this.accountUpdateNotifySettings != null) {
            size += CodedOutputStream.computeMessageSize(35, getAccountUpdateNotifySettings());
        }
        if (this.accountUpdateImage != null) {
            size += CodedOutputStream.computeMessageSize(36, getAccountUpdateImage());
        }
        if (this.accountDelete != null) {
            size += CodedOutputStream.computeMessageSize(37, getAccountDelete());
        }
        if (this.accountDeleteConfirm != null) {
            size += CodedOutputStream.computeMessageSize(38, getAccountDeleteConfirm());
        }
        if (this.accountSwitchFreezeMuted != null) {
            size += CodedOutputStream.computeMessageSize(39, getAccountSwitchFreezeMuted());
        }
        if (this.usersInfo != null) {
            size += CodedOutputStream.computeMessageSize(40, getUsersInfo());
        }
        if (this.usersResolveUsername != null) {
            size += CodedOutputStream.computeMessageSize(41, getUsersResolveUsername());
        }
        if (this.usersSearch != null) {
            size += CodedOutputStream.computeMessageSize(42, getUsersSearch());
        }
        if (this.usersBlock != null) {
            size += CodedOutputStream.computeMessageSize(43, getUsersBlock());
        }
        if (this.usersBlockedList != null) {
            size += CodedOutputStream.computeMessageSize(44, getUsersBlockedList());
        }
        // The chats fields add the same per-field overhead as the others. A 100-byte draft at
        // field 50 costs 2 + 1 + 100 = 103.
        if (this.chatsDraft != null) {
            size += CodedOutputStream.computeMessageSize(50, getChatsDraft());
        }
        if (this.chatsSetTyping != null) {
            size += CodedOutputStream.computeMessageSize(51, getChatsSetTyping());
        }
        if (this.chatsInfo != null) {
            size += CodedOutputStream.computeMessageSize(52, getChatsInfo());
        }
        if (this.chatsList != null) {
            size += CodedOutputStream.computeMessageSize(53, getChatsList());
        }
        if (this.chatsHistory != null) {
            size += CodedOutputStream.computeMessageSize(54, getChatsHistory());
        }
        if (this.chatsDelete != null) {
            size += CodedOutputStream.computeMessageSize(55, getChatsDelete());
        }
        if (this.chatsDeleteHistory != null) {
            size += CodedOutputStream.computeMessageSize(56, getChatsDeleteHistory());
        }
        if (this.chatsRead != null) {
            size += CodedOutputStream.computeMessageSize(57, getChatsRead());
        }
        if (this.chatsSend != null) {
            size += CodedOutputStream.computeMessageSize(58, getChatsSend());
        }
        if (this.chatsSendFile != null) {
            size += CodedOutputStream.computeMessageSize(59, getChatsSendFile());
        }
        if (this.chatsSwitchArchived != null) {
            size += CodedOutputStream.computeMessageSize(62, getChatsSwitchArchived());
        }
        if (this.groupsCreateInvite != null) {
            size += CodedOutputStream.computeMessageSize(70, getGroupsCreateInvite());
        }
        if (this.groupsAcceptInvite != null) {
            size += CodedOutputStream.computeMessageSize(71, getGroupsAcceptInvite());
        }
        if (this.groupsRevokeInvite != null) {
            size += CodedOutputStream.computeMessageSize(72, getGroupsRevokeInvite());
        }
        if (this.groupsInfo != null) {
            size += CodedOutputStream.computeMessageSize(73, getGroupsInfo());
        }
        if (this.groupsCreate != null) {
            size += CodedOutputStream.computeMessageSize(74, getGroupsCreate());
        }
        if (this.groupsDelete != null) {
            size += CodedOutputStream.computeMessageSize(75, getGroupsDelete());
        }
        if (this.groupsAddUser != null) {
            size += CodedOutputStream.computeMessageSize(76, getGroupsAddUser());
        }
        if (this.groupsDeleteUser != null) {
            size += CodedOutputStream.computeMessageSize(77, getGroupsDeleteUser());
        }
        if (this.groupsUpdateImage != null) {
            size += CodedOutputStream.computeMessageSize(78, getGroupsUpdateImage());
        }
        if (this.groupsUpdateRole != null) {
            size += CodedOutputStream.computeMessageSize(79, getGroupsUpdateRole());
        }
        if (this.groupsSwitchAllAdmins != null) {
            size += CodedOutputStream.computeMessageSize(80, getGroupsSwitchAllAdmins());
        }
        if (this.groupsUpdateTitle != null) {
            size += CodedOutputStream.computeMessageSize(81, getGroupsUpdateTitle());
        }
        if (this.groupsSwitchHidden != null) {
            size += CodedOutputStream.computeMessageSize(82, getGroupsSwitchHidden());
        }
        if (this.groupsShare != null) {
            size += CodedOutputStream.computeMessageSize(84, getGroupsShare());
        }
        if (this.groupsUnshare != null) {
            size += CodedOutputStream.computeMessageSize(85, getGroupsUnshare());
        }
        if (this.invitesUpdate != null) {
            size += CodedOutputStream.computeMessageSize(86, getInvitesUpdate());
        }
        if (this.invitesInfo != null) {
            size += CodedOutputStream.computeMessageSize(87, getInvitesInfo());
        }
        if (this.filesGet != null) {
            size += CodedOutputStream.computeMessageSize(90, getFilesGet());
        }
        if (this.filesSavePart != null) {
            size += CodedOutputStream.computeMessageSize(91, getFilesSavePart());
        }
        // Tag 802 for field 100 still fits in two bytes, so raising field numbers does not change
        // the overhead within this message.
        if (this.tagsMove != null) {
            size += CodedOutputStream.computeMessageSize(100, getTagsMove());
        }
        if (this.tagsCreate != null) {
            size += CodedOutputStream.computeMessageSize(101, getTagsCreate());
        }
        if (this.tagsDelete != null) {
            size += CodedOutputStream.computeMessageSize(102, getTagsDelete());
        }
        if (this.tagsList != null) {
            size += CodedOutputStream.computeMessageSize(103, getTagsList());
        }
        if (this.tagsSet != null) {
            size += CodedOutputStream.computeMessageSize(104, getTagsSet());
        }
        if (this.tagsUpdate != null) {
            size += CodedOutputStream.computeMessageSize(105, getTagsUpdate());
        }
        if (this.tagsSwitchMinimized != null) {
            size += CodedOutputStream.computeMessageSize(106, getTagsSwitchMinimized());
        }
        if (this.contactsAdd != null) {
            size += CodedOutputStream.computeMessageSize(110, getContactsAdd());
        }
        if (this.contactsCreate != null) {
            size += CodedOutputStream.computeMessageSize(111, getContactsCreate());
        }
        if (this.contactsDelete != null) {
            size += CodedOutputStream.computeMessageSize(112, getContactsDelete());
        }
        if (this.contactsImport != null) {
            size += CodedOutputStream.computeMessageSize(113, getContactsImport());
        }
        if (this.contactsList != null) {
            size += CodedOutputStream.computeMessageSize(114, getContactsList());
        }
        if (this.contactsStatuses != null) {
            size += CodedOutputStream.computeMessageSize(115, getContactsStatuses());
        }
        if (this.contactsInviteEmail != null) {
            size += CodedOutputStream.computeMessageSize(116, getContactsInviteEmail());
        }
        if (this.eventsDelete != null) {
            size += CodedOutputStream.computeMessageSize(120, getEventsDelete());
        }
        if (this.eventsEdit != null) {
            size += CodedOutputStream.computeMessageSize(121, getEventsEdit());
        }
        if (this.eventsForward != null) {
            size += CodedOutputStream.computeMessageSize(122, getEventsForward());
        }
        if (this.eventsGet != null) {
            size += CodedOutputStream.computeMessageSize(123, getEventsGet());
        }
        if (this.eventsSearch != null) {
            size += CodedOutputStream.computeMessageSize(124, getEventsSearch());
        }
        if (this.updatesGetState != null) {
            size += CodedOutputStream.computeMessageSize(130, getUpdatesGetState());
        }
        if (this.updatesList != null) {
            size += CodedOutputStream.computeMessageSize(131, getUpdatesList());
        }
        if (this.tasksSwitchSort != null) {
            size += CodedOutputStream.computeMessageSize(140, getTasksSwitchSort());
        }
        if (this.tasksAddUser != null) {
            size += CodedOutputStream.computeMessageSize(141, getTasksAddUser());
        }
        if (this.tasksCreate != null) {
            size += CodedOutputStream.computeMessageSize(142, getTasksCreate());
        }
        if (this.tasksDelete != null) {
            size += CodedOutputStream.computeMessageSize(143, getTasksDelete());
        }
        if (this.tasksDeleteUser != null) {
            size += CodedOutputStream.computeMessageSize(144, getTasksDeleteUser());
        }
        if (this.tasksList != null) {
            size += CodedOutputStream.computeMessageSize(145, getTasksList());
        }
        if (this.tasksMove != null) {
            size += CodedOutputStream.computeMessageSize(146, getTasksMove());
        }
        if (this.tasksUpdate != null) {
            size += CodedOutputStream.computeMessageSize(148, getTasksUpdate());
        }
        if (this.tasksSearch != null) {
            size += CodedOutputStream.computeMessageSize(149, getTasksSearch());
        }
        // Field 150: a 127-byte sub-message costs 2 + 1 + 127 = 130, while 128 bytes costs 2 + 2 +
        // 128 = 132, because the length varint grows.
        if (this.teamsCreate != null) {
            size += CodedOutputStream.computeMessageSize(150, getTeamsCreate());
        }
        if (this.teamsDelete != null) {
            size += CodedOutputStream.computeMessageSize(151, getTeamsDelete());
        }
        if (this.teamsInviteEmail != null) {
            size += CodedOutputStream.computeMessageSize(152, getTeamsInviteEmail());
        }
        if (this.teamsCreateInboxEmail != null) {
            size += CodedOutputStream.computeMessageSize(153, getTeamsCreateInboxEmail());
        }
        if (this.teamsRevokeInboxEmail != null) {
            size += CodedOutputStream.computeMessageSize(154, getTeamsRevokeInboxEmail());
        }
        if (this.teamsCreateStatus != null) {
            size += CodedOutputStream.computeMessageSize(155, getTeamsCreateStatus());
        }
        if (this.teamsUpdateStatus != null) {
            size += CodedOutputStream.computeMessageSize(156, getTeamsUpdateStatus());
        }
        if (this.teamsDeleteStatus != null) {
            size += CodedOutputStream.computeMessageSize(157, getTeamsDeleteStatus());
        }
        if (this.teamsSetDefaultStatus != null) {
            size += CodedOutputStream.computeMessageSize(158, getTeamsSetDefaultStatus());
        }
        if (this.teamsMoveStatus != null) {
            size += CodedOutputStream.computeMessageSize(159, getTeamsMoveStatus());
        }
        if (this.tasksAttachFile != null) {
            size += CodedOutputStream.computeMessageSize(170, getTasksAttachFile());
        }
        if (this.tasksDetachFile != null) {
            size += CodedOutputStream.computeMessageSize(171, getTasksDetachFile());
        }
        if (this.tasksUpdateDueDate != null) {
            size += CodedOutputStream.computeMessageSize(172, getTasksUpdateDueDate());
        }
        if (this.tasksUpdateStatus != null) {
            size += CodedOutputStream.computeMessageSize(173, getTasksUpdateStatus());
        }
        if (this.tasksUpdatePublicTitle != null) {
            size += CodedOutputStream.computeMessageSize(174, getTasksUpdatePublicTitle());
        }
        if (this.tasksUpdateChecklist != null) {
            size += CodedOutputStream.computeMessageSize(175, getTasksUpdateChecklist());
        }
        if (this.tasksUpdateDetails != null) {
            size += CodedOutputStream.computeMessageSize(176, getTasksUpdateDetails());
        }
        if (this.tasksAddAssignee != null) {
            size += CodedOutputStream.computeMessageSize(177, getTasksAddAssignee());
        }
        if (this.tasksRevokeAssignee != null) {
            size += CodedOutputStream.computeMessageSize(178, getTasksRevokeAssignee());
        }
        if (this.accountSuggestUsername != null) {
            size += CodedOutputStream.computeMessageSize(180, getAccountSuggestUsername());
        }
        if (this.appChangelog != null) {
            size += CodedOutputStream.computeMessageSize(190, getAppChangelog());
        }
        if (this.phoneUpdate != null) {
            size += CodedOutputStream.computeMessageSize(200, getPhoneUpdate());
        }
        if (this.phoneUpdateConfirm != null) {
            size += CodedOutputStream.computeMessageSize(201, getPhoneUpdateConfirm());
        }
        if (this.phoneRevoke != null) {
            size += CodedOutputStream.computeMessageSize(202, getPhoneRevoke());
        }
        if (this.experimentsList != null) {
            size += CodedOutputStream.computeMessageSize(210, getExperimentsList());
        }
        if (this.emailUpdate != null) {
            size += CodedOutputStream.computeMessageSize(220, getEmailUpdate());
        }
        // The last field, 221, has the same two-byte tag cost as field 20.
        if (this.emailUpdateConfirm != null) {
            size += CodedOutputStream.computeMessageSize(221, getEmailUpdateConfirm());
        }
        // Saved before returning, so the next call and any enclosing message that asks for this
        // size reuse it.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The single entry point the lite runtime calls to create instances and builders, merge,
     * parse, and return the default instance or the parser. methodToInvoke chooses the action, and
     * arg0 and arg1 mean different things in each case.
     */
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            // A fresh instance with every field null. It is used as the mutable copy behind
            // copyOnWrite and as the target of parsing.
            case NEW_MUTABLE_INSTANCE:
                return new RequestUnion();
            // A non-null answer reports the message as initialized. It is returned for every
            // instance whatever fields are set, because no field is checked here.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Every field is a single message reference, with no lists or maps, so there is
            // nothing further here to freeze.
            case MAKE_IMMUTABLE:
                return null;
            // Creates the builder type declared above. The runtime uses it for newBuilder and
            // toBuilder.
            case NEW_BUILDER:
                return new RequestUnionBuilder();
            // Visits this message and another of the same type field by field. The visitor chooses
            // each returned value: the merge visitor keeps a field set on only one side and
            // combines the two when both are set. Each field is assigned back from the visitor's
            // result.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                RequestUnion other = (RequestUnion) arg1;
                // The order here differs from wire order (field 180 is handled right after field
                // 39). That does not matter, because each line touches only its own pair of
                // fields.
                this.listen = visitor.visitMessage(this.listen, other.listen);
                this.authSendCode = visitor.visitMessage(this.authSendCode, other.authSendCode);
                this.authSignin = visitor.visitMessage(this.authSignin, other.authSignin);
                this.authLogout = visitor.visitMessage(this.authLogout, other.authLogout);
                this.authDemo = visitor.visitMessage(this.authDemo, other.authDemo);
                this.authResendCode = visitor.visitMessage(this.authResendCode, other.authResendCode);
                this.authSignup = visitor.visitMessage(this.authSignup, other.authSignup);
                this.authGuestSignup = visitor.visitMessage(this.authGuestSignup, other.authGuestSignup);
                this.authGoogle = visitor.visitMessage(this.authGoogle, other.authGoogle);
                this.accountRegisterDevice = visitor.visitMessage(this.accountRegisterDevice, other.accountRegisterDevice);
                this.accountUnregisterDevice = visitor.visitMessage(this.accountUnregisterDevice, other.accountUnregisterDevice);
                this.accountUpdateProfile = visitor.visitMessage(this.accountUpdateProfile, other.accountUpdateProfile);
                this.accountUpdateUsername = visitor.visitMessage(this.accountUpdateUsername, other.accountUpdateUsername);
                this.accountUpdateStatus = visitor.visitMessage(this.accountUpdateStatus, other.accountUpdateStatus);
                this.accountUpdateNotifySettings = visitor.visitMessage(this.accountUpdateNotifySettings, other.accountUpdateNotifySettings);
                this.accountUpdateImage = visitor.visitMessage(this.accountUpdateImage, other.accountUpdateImage);
                this.accountDelete = visitor.visitMessage(this.accountDelete, other.accountDelete);
                this.accountDeleteConfirm = visitor.visitMessage(this.accountDeleteConfirm, other.accountDeleteConfirm);
                this.accountSwitchFreezeMuted = visitor.visitMessage(this.accountSwitchFreezeMuted, other.accountSwitchFreezeMuted);
                // Field 180 is visited here, next to the other account fields, rather than between
                // 178 and 190 as on the wire.
                this.accountSuggestUsername = visitor.visitMessage(this.accountSuggestUsername, other.accountSuggestUsername);
                this.usersInfo = visitor.visitMessage(this.usersInfo, other.usersInfo);
                this.usersResolveUsername = visitor.visitMessage(this.usersResolveUsername, other.usersResolveUsername);
                this.usersSearch = visitor.visitMessage(this.usersSearch, other.usersSearch);
                this.usersBlock = visitor.visitMessage(this.usersBlock, other.usersBlock);
                this.usersBlockedList = visitor.visitMessage(this.usersBlockedList, other.usersBlockedList);
                this.chatsDraft = visitor.visitMessage(this.chatsDraft, other.chatsDraft);
                this.chatsSetTyping = visitor.visitMessage(this.chatsSetTyping, other.chatsSetTyping);
                this.chatsInfo = visitor.visitMessage(this.chatsInfo, other.chatsInfo);
                this.chatsList = visitor.visitMessage(this.chatsList, other.chatsList);
                this.chatsHistory = visitor.visitMessage(this.chatsHistory, other.chatsHistory);
                this.chatsDelete = visitor.visitMessage(this.chatsDelete, other.chatsDelete);
                this.chatsDeleteHistory = visitor.visitMessage(this.chatsDeleteHistory, other.chatsDeleteHistory);
                this.chatsRead = visitor.visitMessage(this.chatsRead, other.chatsRead);
                this.chatsSend = visitor.visitMessage(this.chatsSend, other.chatsSend);
                this.chatsSendFile = visitor.visitMessage(this.chatsSendFile, other.chatsSendFile);
                this.chatsSwitchArchived = visitor.visitMessage(this.chatsSwitchArchived, other.chatsSwitchArchived);
                this.groupsCreateInvite = visitor.visitMessage(this.groupsCreateInvite, other.groupsCreateInvite);
                this.groupsAcceptInvite = visitor.visitMessage(this.groupsAcceptInvite, other.groupsAcceptInvite);
                this.groupsRevokeInvite = visitor.visitMessage(this.groupsRevokeInvite, other.groupsRevokeInvite);
                this.groupsInfo = visitor.visitMessage(this.groupsInfo, other.groupsInfo);
                this.groupsCreate = visitor.visitMessage(this.groupsCreate, other.groupsCreate);
                this.groupsDelete = visitor.visitMessage(this.groupsDelete, other.groupsDelete);
                this.groupsAddUser = visitor.visitMessage(this.groupsAddUser, other.groupsAddUser);
                this.groupsDeleteUser = visitor.visitMessage(this.groupsDeleteUser, other.groupsDeleteUser);
                this.groupsUpdateImage = visitor.visitMessage(this.groupsUpdateImage, other.groupsUpdateImage);
                this.groupsUpdateRole = visitor.visitMessage(this.groupsUpdateRole, other.groupsUpdateRole);
                this.groupsSwitchAllAdmins = visitor.visitMessage(this.groupsSwitchAllAdmins, other.groupsSwitchAllAdmins);
                this.groupsUpdateTitle = visitor.visitMessage(this.groupsUpdateTitle, other.groupsUpdateTitle);
                this.groupsSwitchHidden = visitor.visitMessage(this.groupsSwitchHidden, other.groupsSwitchHidden);
                this.groupsShare = visitor.visitMessage(this.groupsShare, other.groupsShare);
                this.groupsUnshare = visitor.visitMessage(this.groupsUnshare, other.groupsUnshare);
                this.invitesUpdate = visitor.visitMessage(this.invitesUpdate, other.invitesUpdate);
                this.invitesInfo = visitor.visitMessage(this.invitesInfo, other.invitesInfo);
                this.filesGet = visitor.visitMessage(this.filesGet, other.filesGet);
                this.filesSavePart = visitor.visitMessage(this.filesSavePart, other.filesSavePart);
                this.tagsMove = visitor.visitMessage(this.tagsMove, other.tagsMove);
                this.tagsCreate = visitor.visitMessage(this.tagsCreate, other.tagsCreate);
                this.tagsDelete = visitor.visitMessage(this.tagsDelete, other.tagsDelete);
                this.tagsList = visitor.visitMessage(this.tagsList, other.tagsList);
                this.tagsSet = visitor.visitMessage(this.tagsSet, other.tagsSet);
                this.tagsUpdate = visitor.visitMessage(this.tagsUpdate, other.tagsUpdate);
                this.tagsSwitchMinimized = visitor.visitMessage(this.tagsSwitchMinimized, other.tagsSwitchMinimized);
                this.contactsAdd = visitor.visitMessage(this.contactsAdd, other.contactsAdd);
                this.contactsCreate = visitor.visitMessage(this.contactsCreate, other.contactsCreate);
                this.contactsDelete = visitor.visitMessage(this.contactsDelete, other.contactsDelete);
                this.contactsImport = visitor.visitMessage(this.contactsImport, other.contactsImport);
                this.contactsList = visitor.visitMessage(this.contactsList, other.contactsList);
                this.contactsStatuses = visitor.visitMessage(this.contactsStatuses, other.contactsStatuses);
                this.contactsInviteEmail = visitor.visitMessage(this.contactsInviteEmail, other.contactsInviteEmail);
                this.eventsDelete = visitor.visitMessage(this.eventsDelete, other.eventsDelete);
                this.eventsEdit = visitor.visitMessage(this.eventsEdit, other.eventsEdit);
                this.eventsForward = visitor.visitMessage(this.eventsForward, other.eventsForward);
                this.eventsGet = visitor.visitMessage(this.eventsGet, other.eventsGet);
                this.eventsSearch = visitor.visitMessage(this.eventsSearch, other.eventsSearch);
                this.updatesGetState = visitor.visitMessage(this.updatesGetState, other.updatesGetState);
                this.updatesList = visitor.visitMessage(this.updatesList, other.updatesList);
                this.tasksSwitchSort = visitor.visitMessage(this.tasksSwitchSort, other.tasksSwitchSort);
                this.tasksAddUser = visitor.visitMessage(this.tasksAddUser, other.tasksAddUser);
                this.tasksCreate = visitor.visitMessage(this.tasksCreate, other.tasksCreate);
                this.tasksDelete = visitor.visitMessage(this.tasksDelete, other.tasksDelete);
                this.tasksDeleteUser = visitor.visitMessage(this.tasksDeleteUser, other.tasksDeleteUser);
                this.tasksList = visitor.visitMessage(this.tasksList, other.tasksList);
                this.tasksMove = visitor.visitMessage(this.tasksMove, other.tasksMove);
                this.tasksUpdate = visitor.visitMessage(this.tasksUpdate, other.tasksUpdate);
                this.tasksSearch = visitor.visitMessage(this.tasksSearch, other.tasksSearch);
                this.teamsCreate = visitor.visitMessage(this.teamsCreate, other.teamsCreate);
                this.teamsDelete = visitor.visitMessage(this.teamsDelete, other.teamsDelete);
                this.teamsInviteEmail = visitor.visitMessage(this.teamsInviteEmail, other.teamsInviteEmail);
                this.teamsCreateInboxEmail = visitor.visitMessage(this.teamsCreateInboxEmail, other.teamsCreateInboxEmail);
                this.teamsRevokeInboxEmail = visitor.visitMessage(this.teamsRevokeInboxEmail, other.teamsRevokeInboxEmail);
                this.teamsCreateStatus = visitor.visitMessage(this.teamsCreateStatus, other.teamsCreateStatus);
                this.teamsUpdateStatus = visitor.visitMessage(this.teamsUpdateStatus, other.teamsUpdateStatus);
                this.teamsDeleteStatus = visitor.visitMessage(this.teamsDeleteStatus, other.teamsDeleteStatus);
                this.teamsSetDefaultStatus = visitor.visitMessage(this.teamsSetDefaultStatus, other.teamsSetDefaultStatus);
                this.teamsMoveStatus = visitor.visitMessage(this.teamsMoveStatus, other.teamsMoveStatus);
                this.tasksAttachFile = visitor.visitMessage(this.tasksAttachFile, other.tasksAttachFile);
                this.tasksDetachFile = visitor.visitMessage(this.tasksDetachFile, other.tasksDetachFile);
                this.tasksUpdateDueDate = visitor.visitMessage(this.tasksUpdateDueDate, other.tasksUpdateDueDate);
                this.tasksUpdateStatus = visitor.visitMessage(this.tasksUpdateStatus, other.tasksUpdateStatus);
                this.tasksUpdatePublicTitle = visitor.visitMessage(this.tasksUpdatePublicTitle, other.tasksUpdatePublicTitle);
                this.tasksUpdateChecklist = visitor.visitMessage(this.tasksUpdateChecklist, other.tasksUpdateChecklist);
                this.tasksUpdateDetails = visitor.visitMessage(this.tasksUpdateDetails, other.tasksUpdateDetails);
                this.tasksAddAssignee = visitor.visitMessage(this.tasksAddAssignee, other.tasksAddAssignee);
                this.tasksRevokeAssignee = visitor.visitMessage(this.tasksRevokeAssignee, other.tasksRevokeAssignee);
                this.appChangelog = visitor.visitMessage(this.appChangelog, other.appChangelog);
                this.phoneUpdate = visitor.visitMessage(this.phoneUpdate, other.phoneUpdate);
                this.phoneUpdateConfirm = visitor.visitMessage(this.phoneUpdateConfirm, other.phoneUpdateConfirm);
                this.phoneRevoke = visitor.visitMessage(this.phoneRevoke, other.phoneRevoke);
                this.experimentsList = visitor.visitMessage(this.experimentsList, other.experimentsList);
                this.emailUpdate = visitor.visitMessage(this.emailUpdate, other.emailUpdate);
                this.emailUpdateConfirm = visitor.visitMessage(this.emailUpdateConfirm, other.emailUpdateConfirm);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this instance, which now holds the visited values.
                return this;
            // Reads fields from the CodedInputStream in arg0 into this instance, which must be a
            // mutable one. arg1 is the extension registry, which is only passed on to each nested
            // readMessage.
            case MERGE_FROM_STREAM:
                // A raw builder shared by the cases up to tag 210. Later cases declare their own
                // typed local instead, with the same effect.
                GeneratedMessageLite.Builder subBuilder;
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Set when readTag returns 0 at the end of input, or when skipField meets a tag
                // that closes a group.
                boolean done = false;
                while (!done) {
                    try {
                        // each tag is (field number << 3) | 2, a length-delimited sub-message
                        int tag = input.readTag();
                        switch (tag) {
                            // A zero tag ends the loop. After that the switch falls through to
                            // GET_DEFAULT_INSTANCE.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1. If field 1 already holds a value, the new
                            // occurrence is parsed on its own and then merged into a builder made
                            // from the old value. Fields from both occurrences survive, and the
                            // later one wins where both set the same field.
                            case 10:
                                subBuilder = null;
                                if (this.listen != null) {
                                    subBuilder = (ReqListen.Builder) this.listen.toBuilder();
                                }
                                this.listen = input.readMessage(ReqListen.parser(), extensionRegistry);
                                // Only a repeated occurrence takes this branch. The first
                                // occurrence is stored exactly as read.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.listen);
                                    // buildPartial keeps the merged value without an
                                    // initialization check, so a partly filled sub-message is not
                                    // rejected here.
                                    this.listen = (ReqListen) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 162 = 20 * 8 + 2, field 20, with the same merge-on-repeat rule
                            // as field 1.
                            case 162:
                                subBuilder = null;
                                if (this.authSendCode != null) {
                                    subBuilder = (ReqAuthSendCode.Builder) this.authSendCode.toBuilder();
                                }
                                this.authSendCode = input.readMessage(ReqAuthSendCode.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authSendCode);
                                    this.authSendCode = (ReqAuthSendCode) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 170 = 21 * 8 + 2, field 21.
                            case 170:
                                subBuilder = null;
                                if (this.authSignin != null) {
                                    subBuilder = (ReqAuthSignin.Builder) this.authSignin.toBuilder();
                                }
                                this.authSignin = input.readMessage(ReqAuthSignin.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authSignin);
                                    this.authSignin = (ReqAuthSignin) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 178 = 22 * 8 + 2, field 22.
                            case 178:
                                subBuilder = null;
                                if (this.authLogout != null) {
                                    subBuilder = (ReqAuthLogout.Builder) this.authLogout.toBuilder();
                                }
                                this.authLogout = input.readMessage(ReqAuthLogout.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authLogout);
                                    this.authLogout = (ReqAuthLogout) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 186, field 23. Reading it is the only way besides the visitor
                            // that field 23 gets a value.
                            case 186:
                                subBuilder = null;
                                if (this.authDemo != null) {
                                    subBuilder = (ReqAuthDemo.Builder) this.authDemo.toBuilder();
                                }
                                this.authDemo = input.readMessage(ReqAuthDemo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authDemo);
                                    this.authDemo = (ReqAuthDemo) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 194, field 24.
                            case 194:
                                subBuilder = null;
                                if (this.authResendCode != null) {
                                    subBuilder = (ReqAuthResendCode.Builder) this.authResendCode.toBuilder();
                                }
                                this.authResendCode = input.readMessage(ReqAuthResendCode.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authResendCode);
                                    this.authResendCode = (ReqAuthResendCode) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 202, field 25.
                            case 202:
                                subBuilder = null;
                                if (this.authSignup != null) {
                                    subBuilder = (ReqAuthSignup.Builder) this.authSignup.toBuilder();
                                }
                                this.authSignup = input.readMessage(ReqAuthSignup.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authSignup);
                                    this.authSignup = (ReqAuthSignup) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 210, field 26. This is the last case that uses the shared raw
                            // subBuilder.
                            case 210:
                                subBuilder = null;
                                if (this.authGuestSignup != null) {
                                    subBuilder = (ReqAuthGuestSignup.Builder) this.authGuestSignup.toBuilder();
                                }
                                this.authGuestSignup = input.readMessage(ReqAuthGuestSignup.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.authGuestSignup);
                                    this.authGuestSignup = (ReqAuthGuestSignup) subBuilder.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 218, field 27. From here each case declares its own typed
                            // builder local.
                            case 218:
                                ReqAuthGoogle.Builder subBuilder2 = null;
                                if (this.authGoogle != null) {
                                    subBuilder2 = (ReqAuthGoogle.Builder) this.authGoogle.toBuilder();
                                }
                                this.authGoogle = input.readMessage(ReqAuthGoogle.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.authGoogle);
                                    this.authGoogle = (ReqAuthGoogle) subBuilder2.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 242 = 30 * 8 + 2, field 30, the first account field.
                            case 242:
                                ReqAccountRegisterDevice.Builder subBuilder3 = null;
                                if (this.accountRegisterDevice != null) {
                                    subBuilder3 = (ReqAccountRegisterDevice.Builder) this.accountRegisterDevice.toBuilder();
                                }
                                this.accountRegisterDevice = input.readMessage(ReqAccountRegisterDevice.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(this.accountRegisterDevice);
                                    this.accountRegisterDevice = (ReqAccountRegisterDevice) subBuilder3.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 250, field 31.
                            case 250:
                                ReqAccountUnregisterDevice.Builder subBuilder4 = null;
                                if (this.accountUnregisterDevice != null) {
                                    subBuilder4 = (ReqAccountUnregisterDevice.Builder) this.accountUnregisterDevice.toBuilder();
                                }
                                this.accountUnregisterDevice = input.readMessage(ReqAccountUnregisterDevice.parser(), extensionRegistry);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom(this.accountUnregisterDevice);
                                    this.accountUnregisterDevice = (ReqAccountUnregisterDevice) subBuilder4.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 258, field 32.
                            case 258:
                                ReqAccountUpdateProfile.Builder subBuilder5 = null;
                                if (this.accountUpdateProfile != null) {
                                    subBuilder5 = (ReqAccountUpdateProfile.Builder) this.accountUpdateProfile.toBuilder();
                                }
                                this.accountUpdateProfile = input.readMessage(ReqAccountUpdateProfile.parser(), extensionRegistry);
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom(this.accountUpdateProfile);
                                    this.accountUpdateProfile = (ReqAccountUpdateProfile) subBuilder5.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 266, field 33.
                            case 266:
                                ReqAccountUpdateUsername.Builder subBuilder6 = null;
                                if (this.accountUpdateUsername != null) {
                                    subBuilder6 = (ReqAccountUpdateUsername.Builder) this.accountUpdateUsername.toBuilder();
                                }
                                this.accountUpdateUsername = input.readMessage(ReqAccountUpdateUsername.parser(), extensionRegistry);
                                if (subBuilder6 != null) {
                                    subBuilder6.mergeFrom(this.accountUpdateUsername);
                                    this.accountUpdateUsername = (ReqAccountUpdateUsername) subBuilder6.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 274, field 34.
                            case 274:
                                ReqAccountUpdateStatus.Builder subBuilder7 = null;
                                if (this.accountUpdateStatus != null) {
                                    subBuilder7 = (ReqAccountUpdateStatus.Builder) this.accountUpdateStatus.toBuilder();
                                }
                                this.accountUpdateStatus = input.readMessage(ReqAccountUpdateStatus.parser(), extensionRegistry);
                                if (subBuilder7 != null) {
                                    subBuilder7.mergeFrom(this.accountUpdateStatus);
                                    this.accountUpdateStatus = (ReqAccountUpdateStatus) subBuilder7.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 282, field 35.
                            case 282:
                                ReqAccountUpdateNotifySettings.Builder subBuilder8 = null;
                                if (this.accountUpdateNotifySettings != null) {
                                    subBuilder8 = (ReqAccountUpdateNotifySettings.Builder) this.accountUpdateNotifySettings.toBuilder();
                                }
                                this.accountUpdateNotifySettings = input.readMessage(ReqAccountUpdateNotifySettings.parser(), extensionRegistry);
                                if (subBuilder8 != null) {
                                    subBuilder8.mergeFrom(this.accountUpdateNotifySettings);
                                    this.accountUpdateNotifySettings = (ReqAccountUpdateNotifySettings) subBuilder8.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 290, field 36.
                            case 290:
                                ReqAccountUpdateImage.Builder subBuilder9 = null;
                                if (this.accountUpdateImage != null) {
                                    subBuilder9 = (ReqAccountUpdateImage.Builder) this.accountUpdateImage.toBuilder();
                                }
                                this.accountUpdateImage = input.readMessage(ReqAccountUpdateImage.parser(), extensionRegistry);
                                if (subBuilder9 != null) {
                                    subBuilder9.mergeFrom(this.accountUpdateImage);
                                    this.accountUpdateImage = (ReqAccountUpdateImage) subBuilder9.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 298, field 37.
                            case 298:
                                ReqAccountDelete.Builder subBuilder10 = null;
                                if (this.accountDelete != null) {
                                    subBuilder10 = (ReqAccountDelete.Builder) this.accountDelete.toBuilder();
                                }
                                this.accountDelete = input.readMessage(ReqAccountDelete.parser(), extensionRegistry);
                                if (subBuilder10 != null) {
                                    subBuilder10.mergeFrom(this.accountDelete);
                                    this.accountDelete = (ReqAccountDelete) subBuilder10.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 306, field 38.
                            case 306:
                                ReqAccountDeleteConfirm.Builder subBuilder11 = null;
                                if (this.accountDeleteConfirm != null) {
                                    subBuilder11 = (ReqAccountDeleteConfirm.Builder) this.accountDeleteConfirm.toBuilder();
                                }
                                this.accountDeleteConfirm = input.readMessage(ReqAccountDeleteConfirm.parser(), extensionRegistry);
                                if (subBuilder11 != null) {
                                    subBuilder11.mergeFrom(this.accountDeleteConfirm);
                                    this.accountDeleteConfirm = (ReqAccountDeleteConfirm) subBuilder11.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 314, field 39.
                            case 314:
                                ReqAccountSwitchFreezeMuted.Builder subBuilder12 = null;
                                if (this.accountSwitchFreezeMuted != null) {
                                    subBuilder12 = (ReqAccountSwitchFreezeMuted.Builder) this.accountSwitchFreezeMuted.toBuilder();
                                }
                                this.accountSwitchFreezeMuted = input.readMessage(ReqAccountSwitchFreezeMuted.parser(), extensionRegistry);
                                if (subBuilder12 != null) {
                                    subBuilder12.mergeFrom(this.accountSwitchFreezeMuted);
                                    this.accountSwitchFreezeMuted = (ReqAccountSwitchFreezeMuted) subBuilder12.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 322 = 40 * 8 + 2, field 40, the first users field.
                            case 322:
                                ReqUsersInfo.Builder subBuilder13 = null;
                                if (this.usersInfo != null) {
                                    subBuilder13 = (ReqUsersInfo.Builder) this.usersInfo.toBuilder();
                                }
                                this.usersInfo = input.readMessage(ReqUsersInfo.parser(), extensionRegistry);
                                if (subBuilder13 != null) {
                                    subBuilder13.mergeFrom(this.usersInfo);
                                    this.usersInfo = (ReqUsersInfo) subBuilder13.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 330, field 41.
                            case 330:
                                ReqUsersResolveUsername.Builder subBuilder14 = null;
                                if (this.usersResolveUsername != null) {
                                    subBuilder14 = (ReqUsersResolveUsername.Builder) this.usersResolveUsername.toBuilder();
                                }
                                this.usersResolveUsername = input.readMessage(ReqUsersResolveUsername.parser(), extensionRegistry);
                                if (subBuilder14 != null) {
                                    subBuilder14.mergeFrom(this.usersResolveUsername);
                                    this.usersResolveUsername = (ReqUsersResolveUsername) subBuilder14.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 338, field 42.
                            case 338:
                                ReqUsersSearch.Builder subBuilder15 = null;
                                if (this.usersSearch != null) {
                                    subBuilder15 = (ReqUsersSearch.Builder) this.usersSearch.toBuilder();
                                }
                                this.usersSearch = input.readMessage(ReqUsersSearch.parser(), extensionRegistry);
                                if (subBuilder15 != null) {
                                    subBuilder15.mergeFrom(this.usersSearch);
                                    this.usersSearch = (ReqUsersSearch) subBuilder15.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 346, field 43.
                            case 346:
                                ReqUsersBlock.Builder subBuilder16 = null;
                                if (this.usersBlock != null) {
                                    subBuilder16 = (ReqUsersBlock.Builder) this.usersBlock.toBuilder();
                                }
                                this.usersBlock = input.readMessage(ReqUsersBlock.parser(), extensionRegistry);
                                if (subBuilder16 != null) {
                                    subBuilder16.mergeFrom(this.usersBlock);
                                    this.usersBlock = (ReqUsersBlock) subBuilder16.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 354, field 44.
                            case 354:
                                ReqUsersBlockedList.Builder subBuilder17 = null;
                                if (this.usersBlockedList != null) {
                                    subBuilder17 = (ReqUsersBlockedList.Builder) this.usersBlockedList.toBuilder();
                                }
                                this.usersBlockedList = input.readMessage(ReqUsersBlockedList.parser(), extensionRegistry);
                                if (subBuilder17 != null) {
                                    subBuilder17.mergeFrom(this.usersBlockedList);
                                    this.usersBlockedList = (ReqUsersBlockedList) subBuilder17.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 402 = 50 * 8 + 2, field 50. The chats block starts here.
                            case 402:
                                ReqChatsDraft.Builder subBuilder18 = null;
                                if (this.chatsDraft != null) {
                                    subBuilder18 = (ReqChatsDraft.Builder) this.chatsDraft.toBuilder();
                                }
                                this.chatsDraft = input.readMessage(ReqChatsDraft.parser(), extensionRegistry);
                                if (subBuilder18 != null) {
                                    subBuilder18.mergeFrom(this.chatsDraft);
                                    this.chatsDraft = (ReqChatsDraft) subBuilder18.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 410, field 51. The toBuilder() result is cast to the nested
                            // ReqChatsSetTypingBuilder type.
                            case 410:
                                ReqChatsSetTyping.ReqChatsSetTypingBuilder subBuilder19 = null;
                                if (this.chatsSetTyping != null) {
                                    subBuilder19 = (ReqChatsSetTyping.ReqChatsSetTypingBuilder) this.chatsSetTyping.toBuilder();
                                }
                                this.chatsSetTyping = input.readMessage(ReqChatsSetTyping.parser(), extensionRegistry);
                                if (subBuilder19 != null) {
                                    subBuilder19.mergeFrom(this.chatsSetTyping);
                                    this.chatsSetTyping = (ReqChatsSetTyping) subBuilder19.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 418, field 52.
                            case 418:
                                ReqChatsInfo.Builder subBuilder20 = null;
                                if (this.chatsInfo != null) {
                                    subBuilder20 = (ReqChatsInfo.Builder) this.chatsInfo.toBuilder();
                                }
                                this.chatsInfo = input.readMessage(ReqChatsInfo.parser(), extensionRegistry);
                                if (subBuilder20 != null) {
                                    subBuilder20.mergeFrom(this.chatsInfo);
                                    this.chatsInfo = (ReqChatsInfo) subBuilder20.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 426, field 53.
                            case 426:
                                ReqChatsList.Builder subBuilder21 = null;
                                if (this.chatsList != null) {
                                    subBuilder21 = (ReqChatsList.Builder) this.chatsList.toBuilder();
                                }
                                this.chatsList = input.readMessage(ReqChatsList.parser(), extensionRegistry);
                                if (subBuilder21 != null) {
                                    subBuilder21.mergeFrom(this.chatsList);
                                    this.chatsList = (ReqChatsList) subBuilder21.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 434, field 54.
                            case 434:
                                ReqChatsHistory.Builder subBuilder22 = null;
                                if (this.chatsHistory != null) {
                                    subBuilder22 = (ReqChatsHistory.Builder) this.chatsHistory.toBuilder();
                                }
                                this.chatsHistory = input.readMessage(ReqChatsHistory.parser(), extensionRegistry);
                                if (subBuilder22 != null) {
                                    subBuilder22.mergeFrom(this.chatsHistory);
                                    this.chatsHistory = (ReqChatsHistory) subBuilder22.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 442, field 55.
                            case 442:
                                ReqChatsDelete.Builder subBuilder23 = null;
                                if (this.chatsDelete != null) {
                                    subBuilder23 = (ReqChatsDelete.Builder) this.chatsDelete.toBuilder();
                                }
                                this.chatsDelete = input.readMessage(ReqChatsDelete.parser(), extensionRegistry);
                                if (subBuilder23 != null) {
                                    subBuilder23.mergeFrom(this.chatsDelete);
                                    this.chatsDelete = (ReqChatsDelete) subBuilder23.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 450, field 56.
                            case 450:
                                ReqChatsDeleteHistory.Builder subBuilder24 = null;
                                if (this.chatsDeleteHistory != null) {
                                    subBuilder24 = (ReqChatsDeleteHistory.Builder) this.chatsDeleteHistory.toBuilder();
                                }
                                this.chatsDeleteHistory = input.readMessage(ReqChatsDeleteHistory.parser(), extensionRegistry);
                                if (subBuilder24 != null) {
                                    subBuilder24.mergeFrom(this.chatsDeleteHistory);
                                    this.chatsDeleteHistory = (ReqChatsDeleteHistory) subBuilder24.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 458, field 57, merged through ReqChatsReadBuilder.
                            case 458:
                                ReqChatsRead.ReqChatsReadBuilder subBuilder25 = null;
                                if (this.chatsRead != null) {
                                    subBuilder25 = (ReqChatsRead.ReqChatsReadBuilder) this.chatsRead.toBuilder();
                                }
                                this.chatsRead = input.readMessage(ReqChatsRead.parser(), extensionRegistry);
                                if (subBuilder25 != null) {
                                    subBuilder25.mergeFrom(this.chatsRead);
                                    this.chatsRead = (ReqChatsRead) subBuilder25.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 466, field 58, merged through ReqChatsSendBuilder.
                            case 466:
                                ReqChatsSend.ReqChatsSendBuilder subBuilder26 = null;
                                if (this.chatsSend != null) {
                                    subBuilder26 = (ReqChatsSend.ReqChatsSendBuilder) this.chatsSend.toBuilder();
                                }
                                this.chatsSend = input.readMessage(ReqChatsSend.parser(), extensionRegistry);
                                if (subBuilder26 != null) {
                                    subBuilder26.mergeFrom(this.chatsSend);
                                    this.chatsSend = (ReqChatsSend) subBuilder26.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 474, field 59, merged through
                            // ReqChatsSendFile.ReqChatsSendFileBuilder.
                            case 474:
                                ReqChatsSendFile.ReqChatsSendFileBuilder subBuilder27 = null;
                                if (this.chatsSendFile != null) {
                                    subBuilder27 = (ReqChatsSendFile.ReqChatsSendFileBuilder) this.chatsSendFile.toBuilder();
                                }
                                this.chatsSendFile = input.readMessage(ReqChatsSendFile.parser(), extensionRegistry);
                                if (subBuilder27 != null) {
                                    subBuilder27.mergeFrom(this.chatsSendFile);
                                    this.chatsSendFile = (ReqChatsSendFile) subBuilder27.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 498 = 62 * 8 + 2, field 62. Tags 482 and 490, for fields 60 and
                            // 61, are not listed and go to the default case.
                            case 498:
                                ReqChatsSwitchArchived.Builder subBuilder28 = null;
                                if (this.chatsSwitchArchived != null) {
                                    subBuilder28 = (ReqChatsSwitchArchived.Builder) this.chatsSwitchArchived.toBuilder();
                                }
                                this.chatsSwitchArchived = input.readMessage(ReqChatsSwitchArchived.parser(), extensionRegistry);
                                if (subBuilder28 != null) {
                                    subBuilder28.mergeFrom(this.chatsSwitchArchived);
                                    this.chatsSwitchArchived = (ReqChatsSwitchArchived) subBuilder28.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 562 = 70 * 8 + 2, field 70, the first groups field.
                            case 562:
                                ReqGroupsCreateInvite.Builder subBuilder29 = null;
                                if (this.groupsCreateInvite != null) {
                                    subBuilder29 = (ReqGroupsCreateInvite.Builder) this.groupsCreateInvite.toBuilder();
                                }
                                this.groupsCreateInvite = input.readMessage(ReqGroupsCreateInvite.parser(), extensionRegistry);
                                if (subBuilder29 != null) {
                                    subBuilder29.mergeFrom(this.groupsCreateInvite);
                                    this.groupsCreateInvite = (ReqGroupsCreateInvite) subBuilder29.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 570, field 71.
                            case 570:
                                ReqGroupsAcceptInvite.Builder subBuilder30 = null;
                                if (this.groupsAcceptInvite != null) {
                                    subBuilder30 = (ReqGroupsAcceptInvite.Builder) this.groupsAcceptInvite.toBuilder();
                                }
                                this.groupsAcceptInvite = input.readMessage(ReqGroupsAcceptInvite.parser(), extensionRegistry);
                                if (subBuilder30 != null) {
                                    subBuilder30.mergeFrom(this.groupsAcceptInvite);
                                    this.groupsAcceptInvite = (ReqGroupsAcceptInvite) subBuilder30.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 578, field 72.
                            case 578:
                                ReqGroupsRevokeInvite.Builder subBuilder31 = null;
                                if (this.groupsRevokeInvite != null) {
                                    subBuilder31 = (ReqGroupsRevokeInvite.Builder) this.groupsRevokeInvite.toBuilder();
                                }
                                this.groupsRevokeInvite = input.readMessage(ReqGroupsRevokeInvite.parser(), extensionRegistry);
                                if (subBuilder31 != null) {
                                    subBuilder31.mergeFrom(this.groupsRevokeInvite);
                                    this.groupsRevokeInvite = (ReqGroupsRevokeInvite) subBuilder31.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 586, field 73.
                            case 586:
                                ReqGroupsInfo.Builder subBuilder32 = null;
                                if (this.groupsInfo != null) {
                                    subBuilder32 = (ReqGroupsInfo.Builder) this.groupsInfo.toBuilder();
                                }
                                this.groupsInfo = input.readMessage(ReqGroupsInfo.parser(), extensionRegistry);
                                if (subBuilder32 != null) {
                                    subBuilder32.mergeFrom(this.groupsInfo);
                                    this.groupsInfo = (ReqGroupsInfo) subBuilder32.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 594, field 74.
                            case 594:
                                ReqGroupsCreate.Builder subBuilder33 = null;
                                if (this.groupsCreate != null) {
                                    subBuilder33 = (ReqGroupsCreate.Builder) this.groupsCreate.toBuilder();
                                }
                                this.groupsCreate = input.readMessage(ReqGroupsCreate.parser(), extensionRegistry);
                                if (subBuilder33 != null) {
                                    subBuilder33.mergeFrom(this.groupsCreate);
                                    this.groupsCreate = (ReqGroupsCreate) subBuilder33.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 602, field 75.
                            case 602:
                                ReqGroupsDelete.Builder subBuilder34 = null;
                                if (this.groupsDelete != null) {
                                    subBuilder34 = (ReqGroupsDelete.Builder) this.groupsDelete.toBuilder();
                                }
                                this.groupsDelete = input.readMessage(ReqGroupsDelete.parser(), extensionRegistry);
                                if (subBuilder34 != null) {
                                    subBuilder34.mergeFrom(this.groupsDelete);
                                    this.groupsDelete = (ReqGroupsDelete) subBuilder34.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 610, field 76.
                            case 610:
                                ReqGroupsAddUser.Builder subBuilder35 = null;
                                if (this.groupsAddUser != null) {
                                    subBuilder35 = (ReqGroupsAddUser.Builder) this.groupsAddUser.toBuilder();
                                }
                                this.groupsAddUser = input.readMessage(ReqGroupsAddUser.parser(), extensionRegistry);
                                if (subBuilder35 != null) {
                                    subBuilder35.mergeFrom(this.groupsAddUser);
                                    this.groupsAddUser = (ReqGroupsAddUser) subBuilder35.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 618, field 77.
                            case 618:
                                ReqGroupsDeleteUser.Builder subBuilder36 = null;
                                if (this.groupsDeleteUser != null) {
                                    subBuilder36 = (ReqGroupsDeleteUser.Builder) this.groupsDeleteUser.toBuilder();
                                }
                                this.groupsDeleteUser = input.readMessage(ReqGroupsDeleteUser.parser(), extensionRegistry);
                                if (subBuilder36 != null) {
                                    subBuilder36.mergeFrom(this.groupsDeleteUser);
                                    this.groupsDeleteUser = (ReqGroupsDeleteUser) subBuilder36.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 626, field 78.
                            case 626:
                                ReqGroupsUpdateImage.Builder subBuilder37 = null;
                                if (this.groupsUpdateImage != null) {
                                    subBuilder37 = (ReqGroupsUpdateImage.Builder) this.groupsUpdateImage.toBuilder();
                                }
                                this.groupsUpdateImage = input.readMessage(ReqGroupsUpdateImage.parser(), extensionRegistry);
                                if (subBuilder37 != null) {
                                    subBuilder37.mergeFrom(this.groupsUpdateImage);
                                    this.groupsUpdateImage = (ReqGroupsUpdateImage) subBuilder37.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 634, field 79.
                            case 634:
                                ReqGroupsUpdateRole.Builder subBuilder38 = null;
                                if (this.groupsUpdateRole != null) {
                                    subBuilder38 = (ReqGroupsUpdateRole.Builder) this.groupsUpdateRole.toBuilder();
                                }
                                this.groupsUpdateRole = input.readMessage(ReqGroupsUpdateRole.parser(), extensionRegistry);
                                if (subBuilder38 != null) {
                                    subBuilder38.mergeFrom(this.groupsUpdateRole);
                                    this.groupsUpdateRole = (ReqGroupsUpdateRole) subBuilder38.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 642, field 80.
                            case 642:
                                ReqGroupsSwitchAllAdmins.Builder subBuilder39 = null;
                                if (this.groupsSwitchAllAdmins != null) {
                                    subBuilder39 = (ReqGroupsSwitchAllAdmins.Builder) this.groupsSwitchAllAdmins.toBuilder();
                                }
                                this.groupsSwitchAllAdmins = input.readMessage(ReqGroupsSwitchAllAdmins.parser(), extensionRegistry);
                                if (subBuilder39 != null) {
                                    subBuilder39.mergeFrom(this.groupsSwitchAllAdmins);
                                    this.groupsSwitchAllAdmins = (ReqGroupsSwitchAllAdmins) subBuilder39.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 650, field 81.
                            case 650:
                                ReqGroupsUpdateTitle.Builder subBuilder40 = null;
                                if (this.groupsUpdateTitle != null) {
                                    subBuilder40 = (ReqGroupsUpdateTitle.Builder) this.groupsUpdateTitle.toBuilder();
                                }
                                this.groupsUpdateTitle = input.readMessage(ReqGroupsUpdateTitle.parser(), extensionRegistry);
                                if (subBuilder40 != null) {
                                    subBuilder40.mergeFrom(this.groupsUpdateTitle);
                                    this.groupsUpdateTitle = (ReqGroupsUpdateTitle) subBuilder40.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 658, field 82. Tag 666, for field 83, has no case and is
                            // skipped.
                            case 658:
                                ReqGroupsSwitchHidden.Builder subBuilder41 = null;
                                if (this.groupsSwitchHidden != null) {
                                    subBuilder41 = (ReqGroupsSwitchHidden.Builder) this.groupsSwitchHidden.toBuilder();
                                }
                                this.groupsSwitchHidden = input.readMessage(ReqGroupsSwitchHidden.parser(), extensionRegistry);
                                if (subBuilder41 != null) {
                                    subBuilder41.mergeFrom(this.groupsSwitchHidden);
                                    this.groupsSwitchHidden = (ReqGroupsSwitchHidden) subBuilder41.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 674 = 84 * 8 + 2, field 84.
                            case 674:
                                ReqGroupsShare.Builder subBuilder42 = null;
                                if (this.groupsShare != null) {
                                    subBuilder42 = (ReqGroupsShare.Builder) this.groupsShare.toBuilder();
                                }
                                this.groupsShare = input.readMessage(ReqGroupsShare.parser(), extensionRegistry);
                                if (subBuilder42 != null) {
                                    subBuilder42.mergeFrom(this.groupsShare);
                                    this.groupsShare = (ReqGroupsShare) subBuilder42.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 682, field 85.
                            case 682:
                                ReqGroupsUnshare.Builder subBuilder43 = null;
                                if (this.groupsUnshare != null) {
                                    subBuilder43 = (ReqGroupsUnshare.Builder) this.groupsUnshare.toBuilder();
                                }
                                this.groupsUnshare = input.readMessage(ReqGroupsUnshare.parser(), extensionRegistry);
                                if (subBuilder43 != null) {
                                    subBuilder43.mergeFrom(this.groupsUnshare);
                                    this.groupsUnshare = (ReqGroupsUnshare) subBuilder43.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 690, field 86.
                            case 690:
                                ReqInvitesUpdate.Builder subBuilder44 = null;
                                if (this.invitesUpdate != null) {
                                    subBuilder44 = (ReqInvitesUpdate.Builder) this.invitesUpdate.toBuilder();
                                }
                                this.invitesUpdate = input.readMessage(ReqInvitesUpdate.parser(), extensionRegistry);
                                if (subBuilder44 != null) {
                                    subBuilder44.mergeFrom(this.invitesUpdate);
                                    this.invitesUpdate = (ReqInvitesUpdate) subBuilder44.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 698, field 87.
                            case 698:
                                ReqInvitesInfo.Builder subBuilder45 = null;
                                if (this.invitesInfo != null) {
                                    subBuilder45 = (ReqInvitesInfo.Builder) this.invitesInfo.toBuilder();
                                }
                                this.invitesInfo = input.readMessage(ReqInvitesInfo.parser(), extensionRegistry);
                                if (subBuilder45 != null) {
                                    subBuilder45.mergeFrom(this.invitesInfo);
                                    this.invitesInfo = (ReqInvitesInfo) subBuilder45.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 722 = 90 * 8 + 2, field 90.
                            case 722:
                                ReqFilesGet.Builder subBuilder46 = null;
                                if (this.filesGet != null) {
                                    subBuilder46 = (ReqFilesGet.Builder) this.filesGet.toBuilder();
                                }
                                this.filesGet = input.readMessage(ReqFilesGet.parser(), extensionRegistry);
                                if (subBuilder46 != null) {
                                    subBuilder46.mergeFrom(this.filesGet);
                                    this.filesGet = (ReqFilesGet) subBuilder46.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 730, field 91.
                            case 730:
                                ReqFilesSavePart.Builder subBuilder47 = null;
                                if (this.filesSavePart != null) {
                                    subBuilder47 = (ReqFilesSavePart.Builder) this.filesSavePart.toBuilder();
                                }
                                this.filesSavePart = input.readMessage(ReqFilesSavePart.parser(), extensionRegistry);
                                if (subBuilder47 != null) {
                                    subBuilder47.mergeFrom(this.filesSavePart);
                                    this.filesSavePart = (ReqFilesSavePart) subBuilder47.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 802 = 100 * 8 + 2, field 100, the first tags field.
                            case 802:
                                ReqTagsMove.Builder subBuilder48 = null;
                                if (this.tagsMove != null) {
                                    subBuilder48 = (ReqTagsMove.Builder) this.tagsMove.toBuilder();
                                }
                                this.tagsMove = input.readMessage(ReqTagsMove.parser(), extensionRegistry);
                                if (subBuilder48 != null) {
                                    subBuilder48.mergeFrom(this.tagsMove);
                                    this.tagsMove = (ReqTagsMove) subBuilder48.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 810, field 101.
                            case 810:
                                ReqTagsCreate.Builder subBuilder49 = null;
                                if (this.tagsCreate != null) {
                                    subBuilder49 = (ReqTagsCreate.Builder) this.tagsCreate.toBuilder();
                                }
                                this.tagsCreate = input.readMessage(ReqTagsCreate.parser(), extensionRegistry);
                                if (subBuilder49 != null) {
                                    subBuilder49.mergeFrom(this.tagsCreate);
                                    this.tagsCreate = (ReqTagsCreate) subBuilder49.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 818, field 102.
                            case 818:
                                ReqTagsDelete.Builder subBuilder50 = null;
                                if (this.tagsDelete != null) {
                                    subBuilder50 = (ReqTagsDelete.Builder) this.tagsDelete.toBuilder();
                                }
                                this.tagsDelete = input.readMessage(ReqTagsDelete.parser(), extensionRegistry);
                                if (subBuilder50 != null) {
                                    subBuilder50.mergeFrom(this.tagsDelete);
                                    this.tagsDelete = (ReqTagsDelete) subBuilder50.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 826, field 103.
                            case 826:
                                ReqTagsList.Builder subBuilder51 = null;
                                if (this.tagsList != null) {
                                    subBuilder51 = (ReqTagsList.Builder) this.tagsList.toBuilder();
                                }
                                this.tagsList = input.readMessage(ReqTagsList.parser(), extensionRegistry);
                                if (subBuilder51 != null) {
                                    subBuilder51.mergeFrom(this.tagsList);
                                    this.tagsList = (ReqTagsList) subBuilder51.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 834, field 104.
                            case 834:
                                ReqTagsSet.Builder subBuilder52 = null;
                                if (this.tagsSet != null) {
                                    subBuilder52 = (ReqTagsSet.Builder) this.tagsSet.toBuilder();
                                }
                                this.tagsSet = input.readMessage(ReqTagsSet.parser(), extensionRegistry);
                                if (subBuilder52 != null) {
                                    subBuilder52.mergeFrom(this.tagsSet);
                                    this.tagsSet = (ReqTagsSet) subBuilder52.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 842, field 105.
                            case 842:
                                ReqTagsUpdate.Builder subBuilder53 = null;
                                if (this.tagsUpdate != null) {
                                    subBuilder53 = (ReqTagsUpdate.Builder) this.tagsUpdate.toBuilder();
                                }
                                this.tagsUpdate = input.readMessage(ReqTagsUpdate.parser(), extensionRegistry);
                                if (subBuilder53 != null) {
                                    subBuilder53.mergeFrom(this.tagsUpdate);
                                    this.tagsUpdate = (ReqTagsUpdate) subBuilder53.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 850, field 106.
                            case 850:
                                ReqTagsSwitchMinimized.Builder subBuilder54 = null;
                                if (this.tagsSwitchMinimized != null) {
                                    subBuilder54 = (ReqTagsSwitchMinimized.Builder) this.tagsSwitchMinimized.toBuilder();
                                }
                                this.tagsSwitchMinimized = input.readMessage(ReqTagsSwitchMinimized.parser(), extensionRegistry);
                                if (subBuilder54 != null) {
                                    subBuilder54.mergeFrom(this.tagsSwitchMinimized);
                                    this.tagsSwitchMinimized = (ReqTagsSwitchMinimized) subBuilder54.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 882 = 110 * 8 + 2, field 110, the first contacts field.
                            case 882:
                                ReqContactsAdd.Builder subBuilder55 = null;
                                if (this.contactsAdd != null) {
                                    subBuilder55 = (ReqContactsAdd.Builder) this.contactsAdd.toBuilder();
                                }
                                this.contactsAdd = input.readMessage(ReqContactsAdd.parser(), extensionRegistry);
                                if (subBuilder55 != null) {
                                    subBuilder55.mergeFrom(this.contactsAdd);
                                    this.contactsAdd = (ReqContactsAdd) subBuilder55.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 890, field 111.
                            case 890:
                                ReqContactsCreate.Builder subBuilder56 = null;
                                if (this.contactsCreate != null) {
                                    subBuilder56 = (ReqContactsCreate.Builder) this.contactsCreate.toBuilder();
                                }
                                this.contactsCreate = input.readMessage(ReqContactsCreate.parser(), extensionRegistry);
                                if (subBuilder56 != null) {
                                    subBuilder56.mergeFrom(this.contactsCreate);
                                    this.contactsCreate = (ReqContactsCreate) subBuilder56.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 898, field 112.
                            case 898:
                                ReqContactsDelete.Builder subBuilder57 = null;
                                if (this.contactsDelete != null) {
                                    subBuilder57 = (ReqContactsDelete.Builder) this.contactsDelete.toBuilder();
                                }
                                this.contactsDelete = input.readMessage(ReqContactsDelete.parser(), extensionRegistry);
                                if (subBuilder57 != null) {
                                    subBuilder57.mergeFrom(this.contactsDelete);
                                    this.contactsDelete = (ReqContactsDelete) subBuilder57.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 906, field 113.
                            case 906:
                                ReqContactsImport.Builder subBuilder58 = null;
                                if (this.contactsImport != null) {
                                    subBuilder58 = (ReqContactsImport.Builder) this.contactsImport.toBuilder();
                                }
                                this.contactsImport = input.readMessage(ReqContactsImport.parser(), extensionRegistry);
                                if (subBuilder58 != null) {
                                    subBuilder58.mergeFrom(this.contactsImport);
                                    this.contactsImport = (ReqContactsImport) subBuilder58.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 914, field 114.
                            case 914:
                                ReqContactsList.Builder subBuilder59 = null;
                                if (this.contactsList != null) {
                                    subBuilder59 = (ReqContactsList.Builder) this.contactsList.toBuilder();
                                }
                                this.contactsList = input.readMessage(ReqContactsList.parser(), extensionRegistry);
                                if (subBuilder59 != null) {
                                    subBuilder59.mergeFrom(this.contactsList);
                                    this.contactsList = (ReqContactsList) subBuilder59.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 922, field 115.
                            case 922:
                                ReqContactsStatuses.Builder subBuilder60 = null;
                                if (this.contactsStatuses != null) {
                                    subBuilder60 = (ReqContactsStatuses.Builder) this.contactsStatuses.toBuilder();
                                }
                                this.contactsStatuses = input.readMessage(ReqContactsStatuses.parser(), extensionRegistry);
                                if (subBuilder60 != null) {
                                    subBuilder60.mergeFrom(this.contactsStatuses);
                                    this.contactsStatuses = (ReqContactsStatuses) subBuilder60.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 930, field 116.
                            case 930:
                                ReqContactsInviteEmail.Builder subBuilder61 = null;
                                if (this.contactsInviteEmail != null) {
                                    subBuilder61 = (ReqContactsInviteEmail.Builder) this.contactsInviteEmail.toBuilder();
                                }
                                this.contactsInviteEmail = input.readMessage(ReqContactsInviteEmail.parser(), extensionRegistry);
                                if (subBuilder61 != null) {
                                    subBuilder61.mergeFrom(this.contactsInviteEmail);
                                    this.contactsInviteEmail = (ReqContactsInviteEmail) subBuilder61.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 962 = 120 * 8 + 2, field 120, the first events field.
                            case 962:
                                ReqEventsDelete.Builder subBuilder62 = null;
                                if (this.eventsDelete != null) {
                                    subBuilder62 = (ReqEventsDelete.Builder) this.eventsDelete.toBuilder();
                                }
                                this.eventsDelete = input.readMessage(ReqEventsDelete.parser(), extensionRegistry);
                                if (subBuilder62 != null) {
                                    subBuilder62.mergeFrom(this.eventsDelete);
                                    this.eventsDelete = (ReqEventsDelete) subBuilder62.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 970, field 121.
                            case 970:
                                ReqEventsEdit.Builder subBuilder63 = null;
                                if (this.eventsEdit != null) {
                                    subBuilder63 = (ReqEventsEdit.Builder) this.eventsEdit.toBuilder();
                                }
                                this.eventsEdit = input.readMessage(ReqEventsEdit.parser(), extensionRegistry);
                                if (subBuilder63 != null) {
                                    subBuilder63.mergeFrom(this.eventsEdit);
                                    this.eventsEdit = (ReqEventsEdit) subBuilder63.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 978, field 122.
                            case 978:
                                ReqEventsForward.Builder subBuilder64 = null;
                                if (this.eventsForward != null) {
                                    subBuilder64 = (ReqEventsForward.Builder) this.eventsForward.toBuilder();
                                }
                                this.eventsForward = input.readMessage(ReqEventsForward.parser(), extensionRegistry);
                                if (subBuilder64 != null) {
                                    subBuilder64.mergeFrom(this.eventsForward);
                                    this.eventsForward = (ReqEventsForward) subBuilder64.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 986, field 123.
                            case 986:
                                ReqEventsGet.Builder subBuilder65 = null;
                                if (this.eventsGet != null) {
                                    subBuilder65 = (ReqEventsGet.Builder) this.eventsGet.toBuilder();
                                }
                                this.eventsGet = input.readMessage(ReqEventsGet.parser(), extensionRegistry);
                                if (subBuilder65 != null) {
                                    subBuilder65.mergeFrom(this.eventsGet);
                                    this.eventsGet = (ReqEventsGet) subBuilder65.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 994, field 124.
                            case 994:
                                ReqEventsSearch.Builder subBuilder66 = null;
                                if (this.eventsSearch != null) {
                                    subBuilder66 = (ReqEventsSearch.Builder) this.eventsSearch.toBuilder();
                                }
                                this.eventsSearch = input.readMessage(ReqEventsSearch.parser(), extensionRegistry);
                                if (subBuilder66 != null) {
                                    subBuilder66.mergeFrom(this.eventsSearch);
                                    this.eventsSearch = (ReqEventsSearch) subBuilder66.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1042 = 130 * 8 + 2, field 130.
                            case 1042:
                                ReqUpdatesGetState.Builder subBuilder67 = null;
                                if (this.updatesGetState != null) {
                                    subBuilder67 = (ReqUpdatesGetState.Builder) this.updatesGetState.toBuilder();
                                }
                                this.updatesGetState = input.readMessage(ReqUpdatesGetState.parser(), extensionRegistry);
                                if (subBuilder67 != null) {
                                    subBuilder67.mergeFrom(this.updatesGetState);
                                    this.updatesGetState = (ReqUpdatesGetState) subBuilder67.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1050, field 131.
                            case 1050:
                                ReqUpdatesList.Builder subBuilder68 = null;
                                if (this.updatesList != null) {
                                    subBuilder68 = (ReqUpdatesList.Builder) this.updatesList.toBuilder();
                                }
                                this.updatesList = input.readMessage(ReqUpdatesList.parser(), extensionRegistry);
                                if (subBuilder68 != null) {
                                    subBuilder68.mergeFrom(this.updatesList);
                                    this.updatesList = (ReqUpdatesList) subBuilder68.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1122 = 140 * 8 + 2, field 140, the first of the first task
                            // block.
                            case 1122:
                                ReqTasksSwitchSort.Builder subBuilder69 = null;
                                if (this.tasksSwitchSort != null) {
                                    subBuilder69 = (ReqTasksSwitchSort.Builder) this.tasksSwitchSort.toBuilder();
                                }
                                this.tasksSwitchSort = input.readMessage(ReqTasksSwitchSort.parser(), extensionRegistry);
                                if (subBuilder69 != null) {
                                    subBuilder69.mergeFrom(this.tasksSwitchSort);
                                    this.tasksSwitchSort = (ReqTasksSwitchSort) subBuilder69.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1130, field 141.
                            case 1130:
                                ReqTasksAddUser.Builder subBuilder70 = null;
                                if (this.tasksAddUser != null) {
                                    subBuilder70 = (ReqTasksAddUser.Builder) this.tasksAddUser.toBuilder();
                                }
                                this.tasksAddUser = input.readMessage(ReqTasksAddUser.parser(), extensionRegistry);
                                if (subBuilder70 != null) {
                                    subBuilder70.mergeFrom(this.tasksAddUser);
                                    this.tasksAddUser = (ReqTasksAddUser) subBuilder70.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1138, field 142.
                            case 1138:
                                ReqTasksCreate.Builder subBuilder71 = null;
                                if (this.tasksCreate != null) {
                                    subBuilder71 = (ReqTasksCreate.Builder) this.tasksCreate.toBuilder();
                                }
                                this.tasksCreate = input.readMessage(ReqTasksCreate.parser(), extensionRegistry);
                                if (subBuilder71 != null) {
                                    subBuilder71.mergeFrom(this.tasksCreate);
                                    this.tasksCreate = (ReqTasksCreate) subBuilder71.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1146, field 143.
                            case 1146:
                                ReqTasksDelete.Builder subBuilder72 = null;
                                if (this.tasksDelete != null) {
                                    subBuilder72 = (ReqTasksDelete.Builder) this.tasksDelete.toBuilder();
                                }
                                this.tasksDelete = input.readMessage(ReqTasksDelete.parser(), extensionRegistry);
                                if (subBuilder72 != null) {
                                    subBuilder72.mergeFrom(this.tasksDelete);
                                    this.tasksDelete = (ReqTasksDelete) subBuilder72.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1154, field 144.
                            case 1154:
                                ReqTasksDeleteUser.Builder subBuilder73 = null;
                                if (this.tasksDeleteUser != null) {
                                    subBuilder73 = (ReqTasksDeleteUser.Builder) this.tasksDeleteUser.toBuilder();
                                }
                                this.tasksDeleteUser = input.readMessage(ReqTasksDeleteUser.parser(), extensionRegistry);
                                if (subBuilder73 != null) {
                                    subBuilder73.mergeFrom(this.tasksDeleteUser);
                                    this.tasksDeleteUser = (ReqTasksDeleteUser) subBuilder73.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1162, field 145.
                            case 1162:
                                ReqTasksList.Builder subBuilder74 = null;
                                if (this.tasksList != null) {
                                    subBuilder74 = (ReqTasksList.Builder) this.tasksList.toBuilder();
                                }
                                this.tasksList = input.readMessage(ReqTasksList.parser(), extensionRegistry);
                                if (subBuilder74 != null) {
                                    subBuilder74.mergeFrom(this.tasksList);
                                    this.tasksList = (ReqTasksList) subBuilder74.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1170, field 146. Tag 1178, for field 147, has no case and is
                            // skipped.
                            case 1170:
                                ReqTasksMove.Builder subBuilder75 = null;
                                if (this.tasksMove != null) {
                                    subBuilder75 = (ReqTasksMove.Builder) this.tasksMove.toBuilder();
                                }
                                this.tasksMove = input.readMessage(ReqTasksMove.parser(), extensionRegistry);
                                if (subBuilder75 != null) {
                                    subBuilder75.mergeFrom(this.tasksMove);
                                    this.tasksMove = (ReqTasksMove) subBuilder75.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1186 = 148 * 8 + 2, field 148.
                            case 1186:
                                ReqTasksUpdate.Builder subBuilder76 = null;
                                if (this.tasksUpdate != null) {
                                    subBuilder76 = (ReqTasksUpdate.Builder) this.tasksUpdate.toBuilder();
                                }
                                this.tasksUpdate = input.readMessage(ReqTasksUpdate.parser(), extensionRegistry);
                                if (subBuilder76 != null) {
                                    subBuilder76.mergeFrom(this.tasksUpdate);
                                    this.tasksUpdate = (ReqTasksUpdate) subBuilder76.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1194, field 149.
                            case 1194:
                                ReqTasksSearch.Builder subBuilder77 = null;
                                if (this.tasksSearch != null) {
                                    subBuilder77 = (ReqTasksSearch.Builder) this.tasksSearch.toBuilder();
                                }
                                this.tasksSearch = input.readMessage(ReqTasksSearch.parser(), extensionRegistry);
                                if (subBuilder77 != null) {
                                    subBuilder77.mergeFrom(this.tasksSearch);
                                    this.tasksSearch = (ReqTasksSearch) subBuilder77.buildPartial();
                                    break;
                                }
                                break;
                            // Field 150: 150 * 8 + 2 = 1202. The cast uses
                            // ReqTeamsCreate.Builder, the same type the public
                            // setter takes.
                            case 1202:
                                ReqTeamsCreate.Builder subBuilder78 = null;
                                if (this.teamsCreate != null) {
                                    subBuilder78 = (ReqTeamsCreate.Builder) this.teamsCreate.toBuilder();
                                }
                                this.teamsCreate = input.readMessage(ReqTeamsCreate.parser(), extensionRegistry);
                                if (subBuilder78 != null) {
                                    subBuilder78.mergeFrom(this.teamsCreate);
                                    this.teamsCreate = (ReqTeamsCreate) subBuilder78.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1210, field 151.
                            case 1210:
                                ReqTeamsDelete.Builder subBuilder79 = null;
                                if (this.teamsDelete != null) {
                                    subBuilder79 = (ReqTeamsDelete.Builder) this.teamsDelete.toBuilder();
                                }
                                this.teamsDelete = input.readMessage(ReqTeamsDelete.parser(), extensionRegistry);
                                if (subBuilder79 != null) {
                                    subBuilder79.mergeFrom(this.teamsDelete);
                                    this.teamsDelete = (ReqTeamsDelete) subBuilder79.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1218, field 152.
                            case 1218:
                                ReqTeamsInviteEmail.Builder subBuilder80 = null;
                                if (this.teamsInviteEmail != null) {
                                    subBuilder80 = (ReqTeamsInviteEmail.Builder) this.teamsInviteEmail.toBuilder();
                                }
                                this.teamsInviteEmail = input.readMessage(ReqTeamsInviteEmail.parser(), extensionRegistry);
                                if (subBuilder80 != null) {
                                    subBuilder80.mergeFrom(this.teamsInviteEmail);
                                    this.teamsInviteEmail = (ReqTeamsInviteEmail) subBuilder80.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1226, field 153.
                            case 1226:
                                ReqTeamsCreateInboxEmail.Builder subBuilder81 = null;
                                if (this.teamsCreateInboxEmail != null) {
                                    subBuilder81 = (ReqTeamsCreateInboxEmail.Builder) this.teamsCreateInboxEmail.toBuilder();
                                }
                                this.teamsCreateInboxEmail = input.readMessage(ReqTeamsCreateInboxEmail.parser(), extensionRegistry);
                                if (subBuilder81 != null) {
                                    subBuilder81.mergeFrom(this.teamsCreateInboxEmail);
                                    this.teamsCreateInboxEmail = (ReqTeamsCreateInboxEmail) subBuilder81.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1234, field 154.
                            case 1234:
                                ReqTeamsRevokeInboxEmail.Builder subBuilder82 = null;
                                if (this.teamsRevokeInboxEmail != null) {
                                    subBuilder82 = (ReqTeamsRevokeInboxEmail.Builder) this.teamsRevokeInboxEmail.toBuilder();
                                }
                                this.teamsRevokeInboxEmail = input.readMessage(ReqTeamsRevokeInboxEmail.parser(), extensionRegistry);
                                if (subBuilder82 != null) {
                                    subBuilder82.mergeFrom(this.teamsRevokeInboxEmail);
                                    this.teamsRevokeInboxEmail = (ReqTeamsRevokeInboxEmail) subBuilder82.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1242, field 155.
                            case 1242:
                                ReqTeamsCreateStatus.Builder subBuilder83 = null;
                                if (this.teamsCreateStatus != null) {
                                    subBuilder83 = (ReqTeamsCreateStatus.Builder) this.teamsCreateStatus.toBuilder();
                                }
                                this.teamsCreateStatus = input.readMessage(ReqTeamsCreateStatus.parser(), extensionRegistry);
                                if (subBuilder83 != null) {
                                    subBuilder83.mergeFrom(this.teamsCreateStatus);
                                    this.teamsCreateStatus = (ReqTeamsCreateStatus) subBuilder83.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1250, field 156.
                            case 1250:
                                ReqTeamsUpdateStatus.Builder subBuilder84 = null;
                                if (this.teamsUpdateStatus != null) {
                                    subBuilder84 = (ReqTeamsUpdateStatus.Builder) this.teamsUpdateStatus.toBuilder();
                                }
                                this.teamsUpdateStatus = input.readMessage(ReqTeamsUpdateStatus.parser(), extensionRegistry);
                                if (subBuilder84 != null) {
                                    subBuilder84.mergeFrom(this.teamsUpdateStatus);
                                    this.teamsUpdateStatus = (ReqTeamsUpdateStatus) subBuilder84.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1258, field 157.
                            case 1258:
                                ReqTeamsDeleteStatus.Builder subBuilder85 = null;
                                if (this.teamsDeleteStatus != null) {
                                    subBuilder85 = (ReqTeamsDeleteStatus.Builder) this.teamsDeleteStatus.toBuilder();
                                }
                                this.teamsDeleteStatus = input.readMessage(ReqTeamsDeleteStatus.parser(), extensionRegistry);
                                if (subBuilder85 != null) {
                                    subBuilder85.mergeFrom(this.teamsDeleteStatus);
                                    this.teamsDeleteStatus = (ReqTeamsDeleteStatus) subBuilder85.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1266, field 158.
                            case 1266:
                                ReqTeamsSetDefaultStatus.Builder subBuilder86 = null;
                                if (this.teamsSetDefaultStatus != null) {
                                    subBuilder86 = (ReqTeamsSetDefaultStatus.Builder) this.teamsSetDefaultStatus.toBuilder();
                                }
                                this.teamsSetDefaultStatus = input.readMessage(ReqTeamsSetDefaultStatus.parser(), extensionRegistry);
                                if (subBuilder86 != null) {
                                    subBuilder86.mergeFrom(this.teamsSetDefaultStatus);
                                    this.teamsSetDefaultStatus = (ReqTeamsSetDefaultStatus) subBuilder86.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1274, field 159, the last teams field.
                            case 1274:
                                ReqTeamsMoveStatus.Builder subBuilder87 = null;
                                if (this.teamsMoveStatus != null) {
                                    subBuilder87 = (ReqTeamsMoveStatus.Builder) this.teamsMoveStatus.toBuilder();
                                }
                                this.teamsMoveStatus = input.readMessage(ReqTeamsMoveStatus.parser(), extensionRegistry);
                                if (subBuilder87 != null) {
                                    subBuilder87.mergeFrom(this.teamsMoveStatus);
                                    this.teamsMoveStatus = (ReqTeamsMoveStatus) subBuilder87.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1362 = 170 * 8 + 2, field 170, which starts the second task
                            // block.
                            case 1362:
                                ReqTasksAttachFile.Builder subBuilder88 = null;
                                if (this.tasksAttachFile != null) {
                                    subBuilder88 = (ReqTasksAttachFile.Builder) this.tasksAttachFile.toBuilder();
                                }
                                this.tasksAttachFile = input.readMessage(ReqTasksAttachFile.parser(), extensionRegistry);
                                if (subBuilder88 != null) {
                                    subBuilder88.mergeFrom(this.tasksAttachFile);
                                    this.tasksAttachFile = (ReqTasksAttachFile) subBuilder88.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1370, field 171.
                            case 1370:
                                ReqTasksDetachFile.Builder subBuilder89 = null;
                                if (this.tasksDetachFile != null) {
                                    subBuilder89 = (ReqTasksDetachFile.Builder) this.tasksDetachFile.toBuilder();
                                }
                                this.tasksDetachFile = input.readMessage(ReqTasksDetachFile.parser(), extensionRegistry);
                                if (subBuilder89 != null) {
                                    subBuilder89.mergeFrom(this.tasksDetachFile);
                                    this.tasksDetachFile = (ReqTasksDetachFile) subBuilder89.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1378, field 172.
                            case 1378:
                                ReqTasksUpdateDueDate.Builder subBuilder90 = null;
                                if (this.tasksUpdateDueDate != null) {
                                    subBuilder90 = (ReqTasksUpdateDueDate.Builder) this.tasksUpdateDueDate.toBuilder();
                                }
                                this.tasksUpdateDueDate = input.readMessage(ReqTasksUpdateDueDate.parser(), extensionRegistry);
                                if (subBuilder90 != null) {
                                    subBuilder90.mergeFrom(this.tasksUpdateDueDate);
                                    this.tasksUpdateDueDate = (ReqTasksUpdateDueDate) subBuilder90.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1386, field 173.
                            case 1386:
                                ReqTasksUpdateStatus.Builder subBuilder91 = null;
                                if (this.tasksUpdateStatus != null) {
                                    subBuilder91 = (ReqTasksUpdateStatus.Builder) this.tasksUpdateStatus.toBuilder();
                                }
                                this.tasksUpdateStatus = input.readMessage(ReqTasksUpdateStatus.parser(), extensionRegistry);
                                if (subBuilder91 != null) {
                                    subBuilder91.mergeFrom(this.tasksUpdateStatus);
                                    this.tasksUpdateStatus = (ReqTasksUpdateStatus) subBuilder91.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1394, field 174.
                            case 1394:
                                ReqTasksUpdatePublicTitle.Builder subBuilder92 = null;
                                if (this.tasksUpdatePublicTitle != null) {
                                    subBuilder92 = (ReqTasksUpdatePublicTitle.Builder) this.tasksUpdatePublicTitle.toBuilder();
                                }
                                this.tasksUpdatePublicTitle = input.readMessage(ReqTasksUpdatePublicTitle.parser(), extensionRegistry);
                                if (subBuilder92 != null) {
                                    subBuilder92.mergeFrom(this.tasksUpdatePublicTitle);
                                    this.tasksUpdatePublicTitle = (ReqTasksUpdatePublicTitle) subBuilder92.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1402, field 175.
                            case 1402:
                                ReqTasksUpdateChecklist.Builder subBuilder93 = null;
                                if (this.tasksUpdateChecklist != null) {
                                    subBuilder93 = (ReqTasksUpdateChecklist.Builder) this.tasksUpdateChecklist.toBuilder();
                                }
                                this.tasksUpdateChecklist = input.readMessage(ReqTasksUpdateChecklist.parser(), extensionRegistry);
                                if (subBuilder93 != null) {
                                    subBuilder93.mergeFrom(this.tasksUpdateChecklist);
                                    this.tasksUpdateChecklist = (ReqTasksUpdateChecklist) subBuilder93.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1410, field 176.
                            case 1410:
                                ReqTasksUpdateDetails.Builder subBuilder94 = null;
                                if (this.tasksUpdateDetails != null) {
                                    subBuilder94 = (ReqTasksUpdateDetails.Builder) this.tasksUpdateDetails.toBuilder();
                                }
                                this.tasksUpdateDetails = input.readMessage(ReqTasksUpdateDetails.parser(), extensionRegistry);
                                if (subBuilder94 != null) {
                                    subBuilder94.mergeFrom(this.tasksUpdateDetails);
                                    this.tasksUpdateDetails = (ReqTasksUpdateDetails) subBuilder94.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1418, field 177.
                            case 1418:
                                ReqTasksAddAssignee.Builder subBuilder95 = null;
                                if (this.tasksAddAssignee != null) {
                                    subBuilder95 = (ReqTasksAddAssignee.Builder) this.tasksAddAssignee.toBuilder();
                                }
                                this.tasksAddAssignee = input.readMessage(ReqTasksAddAssignee.parser(), extensionRegistry);
                                if (subBuilder95 != null) {
                                    subBuilder95.mergeFrom(this.tasksAddAssignee);
                                    this.tasksAddAssignee = (ReqTasksAddAssignee) subBuilder95.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1426, field 178.
                            case 1426:
                                ReqTasksRevokeAssignee.Builder subBuilder96 = null;
                                if (this.tasksRevokeAssignee != null) {
                                    subBuilder96 = (ReqTasksRevokeAssignee.Builder) this.tasksRevokeAssignee.toBuilder();
                                }
                                this.tasksRevokeAssignee = input.readMessage(ReqTasksRevokeAssignee.parser(), extensionRegistry);
                                if (subBuilder96 != null) {
                                    subBuilder96.mergeFrom(this.tasksRevokeAssignee);
                                    this.tasksRevokeAssignee = (ReqTasksRevokeAssignee) subBuilder96.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1442 = 180 * 8 + 2, field 180.
                            case 1442:
                                ReqAccountSuggestUsername.Builder subBuilder97 = null;
                                if (this.accountSuggestUsername != null) {
                                    subBuilder97 = (ReqAccountSuggestUsername.Builder) this.accountSuggestUsername.toBuilder();
                                }
                                this.accountSuggestUsername = input.readMessage(ReqAccountSuggestUsername.parser(), extensionRegistry);
                                if (subBuilder97 != null) {
                                    subBuilder97.mergeFrom(this.accountSuggestUsername);
                                    this.accountSuggestUsername = (ReqAccountSuggestUsername) subBuilder97.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1522 = 190 * 8 + 2, field 190.
                            case 1522:
                                ReqAppChangelog.Builder subBuilder98 = null;
                                if (this.appChangelog != null) {
                                    subBuilder98 = (ReqAppChangelog.Builder) this.appChangelog.toBuilder();
                                }
                                this.appChangelog = input.readMessage(ReqAppChangelog.parser(), extensionRegistry);
                                if (subBuilder98 != null) {
                                    subBuilder98.mergeFrom(this.appChangelog);
                                    this.appChangelog = (ReqAppChangelog) subBuilder98.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1602 = 200 * 8 + 2, field 200.
                            case 1602:
                                ReqPhoneUpdate.Builder subBuilder99 = null;
                                if (this.phoneUpdate != null) {
                                    subBuilder99 = (ReqPhoneUpdate.Builder) this.phoneUpdate.toBuilder();
                                }
                                this.phoneUpdate = input.readMessage(ReqPhoneUpdate.parser(), extensionRegistry);
                                if (subBuilder99 != null) {
                                    subBuilder99.mergeFrom(this.phoneUpdate);
                                    this.phoneUpdate = (ReqPhoneUpdate) subBuilder99.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1610, field 201.
                            case 1610:
                                ReqPhoneUpdateConfirm.Builder subBuilder100 = null;
                                if (this.phoneUpdateConfirm != null) {
                                    subBuilder100 = (ReqPhoneUpdateConfirm.Builder) this.phoneUpdateConfirm.toBuilder();
                                }
                                this.phoneUpdateConfirm = input.readMessage(ReqPhoneUpdateConfirm.parser(), extensionRegistry);
                                if (subBuilder100 != null) {
                                    subBuilder100.mergeFrom(this.phoneUpdateConfirm);
                                    this.phoneUpdateConfirm = (ReqPhoneUpdateConfirm) subBuilder100.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1618, field 202.
                            case 1618:
                                ReqPhoneRevoke.Builder subBuilder101 = null;
                                if (this.phoneRevoke != null) {
                                    subBuilder101 = (ReqPhoneRevoke.Builder) this.phoneRevoke.toBuilder();
                                }
                                this.phoneRevoke = input.readMessage(ReqPhoneRevoke.parser(), extensionRegistry);
                                if (subBuilder101 != null) {
                                    subBuilder101.mergeFrom(this.phoneRevoke);
                                    this.phoneRevoke = (ReqPhoneRevoke) subBuilder101.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1682 = 210 * 8 + 2, field 210.
                            case 1682:
                                ReqExperimentsList.Builder subBuilder102 = null;
                                if (this.experimentsList != null) {
                                    subBuilder102 = (ReqExperimentsList.Builder) this.experimentsList.toBuilder();
                                }
                                this.experimentsList = input.readMessage(ReqExperimentsList.parser(), extensionRegistry);
                                if (subBuilder102 != null) {
                                    subBuilder102.mergeFrom(this.experimentsList);
                                    this.experimentsList = (ReqExperimentsList) subBuilder102.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1762 = 220 * 8 + 2, field 220.
                            case 1762:
                                ReqEmailUpdate.Builder subBuilder103 = null;
                                if (this.emailUpdate != null) {
                                    subBuilder103 = (ReqEmailUpdate.Builder) this.emailUpdate.toBuilder();
                                }
                                this.emailUpdate = input.readMessage(ReqEmailUpdate.parser(), extensionRegistry);
                                if (subBuilder103 != null) {
                                    subBuilder103.mergeFrom(this.emailUpdate);
                                    this.emailUpdate = (ReqEmailUpdate) subBuilder103.buildPartial();
                                    break;
                                }
                                break;
                            // Tag 1770, field 221, the highest field read here.
                            case 1770:
                                ReqEmailUpdateConfirm.Builder subBuilder104 = null;
                                if (this.emailUpdateConfirm != null) {
                                    subBuilder104 = (ReqEmailUpdateConfirm.Builder) this.emailUpdateConfirm.toBuilder();
                                }
                                this.emailUpdateConfirm = input.readMessage(ReqEmailUpdateConfirm.parser(), extensionRegistry);
                                if (subBuilder104 != null) {
                                    subBuilder104.mergeFrom(this.emailUpdateConfirm);
                                    this.emailUpdateConfirm = (ReqEmailUpdateConfirm) subBuilder104.buildPartial();
                                    break;
                                }
                                break;
                            // Every tag not listed lands here: fields 60, 61, 83 and 147, numbers
                            // above 221, and any known number sent with a wire type other than 2.
                            // For example, tag 160 is field 20 sent as a varint, and it is skipped
                            // rather than read as authSendCode. skipField discards the field's
                            // bytes and returns false only for a tag that closes a group, which
                            // ends the loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped in an unchecked one, with this partly filled instance attached
                        // to the cause so a caller can recover both.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Any other I/O error becomes an InvalidProtocolBufferException carrying
                        // the same message, and is then wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            // MERGE_FROM_STREAM has no return of its own. Once its loop ends it falls through to
            // here and returns the default instance, while the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized check avoids taking the lock once the
                // parser exists, and the second check inside the lock stops two threads from both
                // creating one.
                if (PARSER == null) {
                    synchronized (RequestUnion.class) {
                        if (PARSER == null) {
                            // The parser produces new messages starting from DEFAULT_INSTANCE, so
                            // every parse begins from an instance with all fields null.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any other request is not supported by this message and throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
