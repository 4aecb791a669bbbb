/*
 * Holds one decoded protobuf-lite message in which every field is an optional sub-message,
 * numbered from 20 up to 1099. Bytes come in through the MERGE_FROM_STREAM branch of
 * dynamicMethod, which stores each sub-message in its field or merges it into the one already
 * there. Getters return the stored message or that type's default instance, and the has methods
 * test the raw reference. writeTo and getSerializedSize walk the same fields in ascending number
 * order and emit only the non-null ones; the size is cached in memoizedSerializedSize after the
 * first computation. DEFAULT_INSTANCE is built once when the class loads and is shared by the
 * builder, the parser and getDefaultInstance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code ResponseUnion}
 */
public final class ResponseUnion extends
        GeneratedMessageLite<
            ResponseUnion, ResponseUnion.Builder>
        implements ResponseUnionOrBuilder {
  /**
   * Shared empty message with every field null. getDefaultInstance, GET_DEFAULT_INSTANCE,
   * IS_INITIALIZED, the Builder constructor and the parser all return it or build on it, so it
   * must not change after the static block has run.
   */
  private static final ResponseUnion DEFAULT_INSTANCE;
  static {
    // The private constructor leaves all fields null, so this template serializes to zero bytes
    // and every getter on it falls back to a sub-type default.
    DEFAULT_INSTANCE = new ResponseUnion();
    // makeImmutable dispatches to dynamicMethod with MAKE_IMMUTABLE. That branch returns null
    // because every field here is a single message reference and there is no list to lock.
    DEFAULT_INSTANCE.makeImmutable();
  }
  /**
   * Private, so new instances come from the static block, NEW_MUTABLE_INSTANCE and the parser
   * path. Every message field starts as null, which the rest of the class reads as absent.
   */
  private ResponseUnion() {
  }

  /**
   * Returns the same object on every call. Because all its fields are null, every getter on it
   * yields the sub-type's default and every has method returns false.
   */
  public static ResponseUnion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // request responses +20
  public static final int SENT_CODE_RESPONSE_FIELD_NUMBER = 20;
  /**
   * Stays null until field 20 is parsed or merged in. writeTo and getSerializedSize treat null as
   * absent, so a default instance stored here would still be written, as tag bytes plus a zero
   * length: 2 + 1 = 3 bytes.
   */
  private RespSentCode sentCode_;
  /**
   * <code>optional .RespSentCode sentCode = 20;</code>
   */
  public RespSentCode getSentCode() {
    // An absent field reads as RespSentCode's default instance, so callers never get null. This
    // getter alone cannot tell an absent field from one received as an empty message.
    if (sentCode_ == null) {
      return RespSentCode.getDefaultInstance();
    }
    return sentCode_;
  }

  /**
   * On the wire this field's tag is 21 × 8 + 2 = 170, the literal that MERGE_FROM_STREAM switches
   * on. Changing the number here without changing that case would make writeTo emit a field that
   * the parser skips.
   */
  public static final int AUTH_SIGNIN_RESPONSE_FIELD_NUMBER = 21;
  private RespAuthSignin authSignin_;
  /**
   * <code>optional .RespAuthSignin authSignin = 21;</code>
   */
  public RespAuthSignin getAuthSignin() {
    // A null reference yields RespAuthSignin.getDefaultInstance(), an object shared across the
    // program. The result therefore must not be treated as owned by this message.
    if (authSignin_ == null) {
      return RespAuthSignin.getDefaultInstance();
    }
    return authSignin_;
  }

  // +40
  public static final int USERS_INFO_RESPONSE_FIELD_NUMBER = 40;
  /**
   * Field 40, read under tag 322 (40 × 8 + 2). A new value either replaces a null reference or is
   * merged into the message already held.
   */
  private RespUsersInfo usersInfo_;
  /**
   * <code>optional .RespUsersInfo usersInfo = 40;</code>
   */
  public RespUsersInfo getUsersInfo() {
    // Same null-to-default fallback as the other getters, applied to RespUsersInfo.
    if (usersInfo_ == null) {
      return RespUsersInfo.getDefaultInstance();
    }
    return usersInfo_;
  }

  /**
   * Field 41 maps to tag 41 × 8 + 2 = 330. That tag still fits in two varint bytes, as does every
   * tag in this class.
   */
  public static final int USERS_BLOCKED_LIST_RESPONSE_FIELD_NUMBER = 41;
  private RespUsersBlockedList usersBlockedList_;
  /**
   * <code>optional .RespUsersBlockedList usersBlockedList = 41;</code>
   */
  public RespUsersBlockedList getUsersBlockedList() {
    // Returns RespUsersBlockedList's default when field 41 never arrived, so callers can read it
    // without a null check.
    if (usersBlockedList_ == null) {
      return RespUsersBlockedList.getDefaultInstance();
    }
    return usersBlockedList_;
  }

  /**
   * Field 42 maps to tag 338. writeTo and getSerializedSize use this constant, while the parser
   * uses the literal tag.
   */
  public static final int USERS_SEARCH_RESPONSE_FIELD_NUMBER = 42;
  private RespUsersSearch usersSearch_;
  /**
   * <code>optional .RespUsersSearch usersSearch = 42;</code>
   */
  public RespUsersSearch getUsersSearch() {
    // Null means field 42 was never parsed or merged in. The default instance returned instead has
    // no content of its own.
    if (usersSearch_ == null) {
      return RespUsersSearch.getDefaultInstance();
    }
    return usersSearch_;
  }

  /**
   * Field 52 maps to tag 52 × 8 + 2 = 418. Numbers 43 to 51 have no field here, so their tags
   * reach the default branch and are skipped.
   */
  public static final int CHATS_INFO_RESPONSE_FIELD_NUMBER = 52;
  private RespChatsInfo chatsInfo_;
  /**
   * <code>optional .RespChatsInfo chatsInfo = 52;</code>
   */
  public RespChatsInfo getChatsInfo() {
    // Falls back to RespChatsInfo.getDefaultInstance() when chatsInfo_ is null.
    if (chatsInfo_ == null) {
      return RespChatsInfo.getDefaultInstance();
    }
    return chatsInfo_;
  }

  /**
   * Field 53 maps to tag 426, which directly follows the tag for 52 because consecutive numbers
   * differ by 8 in the tag.
   */
  public static final int CHATS_LIST_RESPONSE_FIELD_NUMBER = 53;
  private RespChatsList chatsList_;
  /**
   * <code>optional .RespChatsList chatsList = 53;</code>
   */
  public RespChatsList getChatsList() {
    // Null-safe read of field 53, returning RespChatsList's default when nothing was received.
    if (chatsList_ == null) {
      return RespChatsList.getDefaultInstance();
    }
    return chatsList_;
  }

  /**
   * Field 73 maps to tag 73 × 8 + 2 = 586.
   */
  public static final int GROUPS_INFO_RESPONSE_FIELD_NUMBER = 73;
  private RespGroupsInfo groupsInfo_;
  /**
   * <code>optional .RespGroupsInfo groupsInfo = 73;</code>
   */
  public RespGroupsInfo getGroupsInfo() {
    // Absent field 73 reads as RespGroupsInfo's default instance.
    if (groupsInfo_ == null) {
      return RespGroupsInfo.getDefaultInstance();
    }
    return groupsInfo_;
  }

  /**
   * Field 87 maps to tag 698 (87 × 8 + 2).
   */
  public static final int INVITES_INFO_RESPONSE_FIELD_NUMBER = 87;
  private RespInvitesInfo invitesInfo_;
  /**
   * <code>optional .RespInvitesInfo invitesInfo = 87;</code>
   */
  public RespInvitesInfo getInvitesInfo() {
    // Returns the stored RespInvitesInfo or its default, never null.
    if (invitesInfo_ == null) {
      return RespInvitesInfo.getDefaultInstance();
    }
    return invitesInfo_;
  }

  /**
   * Field 90 maps to tag 722 (90 × 8 + 2).
   */
  public static final int FILES_GET_RESPONSE_FIELD_NUMBER = 90;
  private RespFilesGet filesGet_;
  /**
   * <code>optional .RespFilesGet filesGet = 90;</code>
   */
  public RespFilesGet getFilesGet() {
    // Null-to-default fallback for field 90.
    if (filesGet_ == null) {
      return RespFilesGet.getDefaultInstance();
    }
    return filesGet_;
  }

  /**
   * Field 103 maps to tag 826 (103 × 8 + 2).
   */
  public static final int TAGS_LIST_RESPONSE_FIELD_NUMBER = 103;
  private RespTagsList tagsList_;
  /**
   * <code>optional .RespTagsList tagsList = 103;</code>
   */
  public RespTagsList getTagsList() {
    // Absent field 103 reads as RespTagsList's default instance.
    if (tagsList_ == null) {
      return RespTagsList.getDefaultInstance();
    }
    return tagsList_;
  }

  /**
   * Field 104 maps to tag 834.
   */
  public static final int INBOX_EMAIL_RESPONSE_FIELD_NUMBER = 104;
  private RespInboxEmail inboxEmail_;
  /**
   * <code>optional .RespInboxEmail inboxEmail = 104;</code>
   */
  public RespInboxEmail getInboxEmail() {
    // Null-to-default fallback for RespInboxEmail.
    if (inboxEmail_ == null) {
      return RespInboxEmail.getDefaultInstance();
    }
    return inboxEmail_;
  }

  /**
   * Field 113 maps to tag 906 (113 × 8 + 2).
   */
  public static final int CONTACTS_IMPORT_RESPONSE_FIELD_NUMBER = 113;
  private RespContactsImport contactsImport_;
  /**
   * <code>optional .RespContactsImport contactsImport = 113;</code>
   */
  public RespContactsImport getContactsImport() {
    // Absent field 113 reads as RespContactsImport's default.
    if (contactsImport_ == null) {
      return RespContactsImport.getDefaultInstance();
    }
    return contactsImport_;
  }

  /**
   * Field 114 maps to tag 914.
   */
  public static final int CONTACTS_LIST_RESPONSE_FIELD_NUMBER = 114;
  private RespContactsList contactsList_;
  /**
   * <code>optional .RespContactsList contactsList = 114;</code>
   */
  public RespContactsList getContactsList() {
    // Null-to-default fallback for RespContactsList.
    if (contactsList_ == null) {
      return RespContactsList.getDefaultInstance();
    }
    return contactsList_;
  }

  /**
   * Field 115 maps to tag 922.
   */
  public static final int CONTACTS_STATUSES_RESPONSE_FIELD_NUMBER = 115;
  private RespContactsStatuses contactsStatuses_;
  /**
   * <code>optional .RespContactsStatuses contactsStatuses = 115;</code>
   */
  public RespContactsStatuses getContactsStatuses() {
    // Absent field 115 reads as RespContactsStatuses' default.
    if (contactsStatuses_ == null) {
      return RespContactsStatuses.getDefaultInstance();
    }
    return contactsStatuses_;
  }

  /**
   * Field 120 maps to tag 962 (120 × 8 + 2).
   */
  public static final int AFFECTED_EVENTS_FIELD_NUMBER = 120;
  private RespAffectedEvents affectedEvents_;
  /**
   * <code>optional .RespAffectedEvents affectedEvents = 120;</code>
   */
  public RespAffectedEvents getAffectedEvents() {
    // Null-to-default fallback for RespAffectedEvents.
    if (affectedEvents_ == null) {
      return RespAffectedEvents.getDefaultInstance();
    }
    return affectedEvents_;
  }

  /**
   * Field 130 maps to tag 1042 (130 × 8 + 2).
   */
  public static final int UPDATES_GET_STATE_FIELD_NUMBER = 130;
  private RespUpdatesGetState updatesGetState_;
  /**
   * <code>optional .RespUpdatesGetState updatesGetState = 130;</code>
   */
  public RespUpdatesGetState getUpdatesGetState() {
    // Absent field 130 reads as RespUpdatesGetState's default.
    if (updatesGetState_ == null) {
      return RespUpdatesGetState.getDefaultInstance();
    }
    return updatesGetState_;
  }

  /**
   * Field 131 maps to tag 1050.
   */
  public static final int UPDATES_LIST_FIELD_NUMBER = 131;
  private RespUpdatesList updatesList_;
  /**
   * <code>optional .RespUpdatesList updatesList = 131;</code>
   */
  public RespUpdatesList getUpdatesList() {
    // Null-to-default fallback for RespUpdatesList.
    if (updatesList_ == null) {
      return RespUpdatesList.getDefaultInstance();
    }
    return updatesList_;
  }

  /**
   * Field 142 maps to tag 1138 (142 × 8 + 2).
   */
  public static final int TASK_FIELD_NUMBER = 142;
  private RespTask task_;
  /**
   * <code>optional .RespTask task = 142;</code>
   */
  public RespTask getTask() {
    // Absent field 142 reads as RespTask's default instance.
    if (task_ == null) {
      return RespTask.getDefaultInstance();
    }
    return task_;
  }

  /**
   * Field 145 maps to tag 1162.
   */
  public static final int TASKS_LIST_FIELD_NUMBER = 145;
  private RespTasksList tasksList_;
  /**
   * <code>optional .RespTasksList tasksList = 145;</code>
   */
  public RespTasksList getTasksList() {
    // Null-to-default fallback for RespTasksList.
    if (tasksList_ == null) {
      return RespTasksList.getDefaultInstance();
    }
    return tasksList_;
  }

  /**
   * Field 150 maps to tag 1202 (150 × 8 + 2).
   */
  public static final int ACCOUNT_DELETE_FIELD_NUMBER = 150;
  private RespAccountDelete accountDelete_;
  /**
   * <code>optional .RespAccountDelete accountDelete = 150;</code>
   */
  public RespAccountDelete getAccountDelete() {
    // Absent field 150 reads as RespAccountDelete's default.
    if (accountDelete_ == null) {
      return RespAccountDelete.getDefaultInstance();
    }
    return accountDelete_;
  }

  /**
   * Field 151 maps to tag 1210.
   */
  public static final int ACCOUNT_SUGGEST_USERNAME_FIELD_NUMBER = 151;
  private RespAccountSuggestUsername accountSuggestUsername_;
  /**
   * <code>optional .RespAccountSuggestUsername accountSuggestUsername = 151;</code>
   */
  public RespAccountSuggestUsername getAccountSuggestUsername() {
    // Null-to-default fallback for RespAccountSuggestUsername.
    if (accountSuggestUsername_ == null) {
      return RespAccountSuggestUsername.getDefaultInstance();
    }
    return accountSuggestUsername_;
  }

  /**
   * Field 160 maps to tag 1282 (160 × 8 + 2).
   */
  public static final int EXPERIMENTS_LIST_FIELD_NUMBER = 160;
  private RespExperimentsList experimentsList_;
  /**
   * <code>optional .RespExperimentsList experimentsList = 160;</code>
   */
  public RespExperimentsList getExperimentsList() {
    // Absent field 160 reads as RespExperimentsList's default.
    if (experimentsList_ == null) {
      return RespExperimentsList.getDefaultInstance();
    }
    return experimentsList_;
  }

  /**
   * Field 200 maps to tag 1602 (200 × 8 + 2). The field is a RespBool message, not a primitive, so
   * it follows the same null-means-absent rule as the others.
   */
  public static final int BOOL_FIELD_NUMBER = 200;
  private RespBool bool_;
  /**
   * <code>optional .RespBool bool = 200;</code>
   */
  public RespBool getBool() {
    // Returns RespBool's default when field 200 is absent, so a caller reading a value from it
    // sees that type's defaults rather than getting a null pointer.
    if (bool_ == null) {
      return RespBool.getDefaultInstance();
    }
    return bool_;
  }

  /**
   * Field 201 maps to tag 1610.
   */
  public static final int USER_FIELD_NUMBER = 201;
  private RespUser user_;
  /**
   * <code>optional .RespUser user = 201;</code>
   */
  public RespUser getUser() {
    // Null-to-default fallback for RespUser.
    if (user_ == null) {
      return RespUser.getDefaultInstance();
    }
    return user_;
  }

  /**
   * Field 202 maps to tag 1618.
   */
  public static final int EVENTS_LIST_FIELD_NUMBER = 202;
  private RespEventsList eventsList_;
  /**
   * <code>optional .RespEventsList eventsList = 202;</code>
   */
  public RespEventsList getEventsList() {
    // Absent field 202 reads as RespEventsList's default.
    if (eventsList_ == null) {
      return RespEventsList.getDefaultInstance();
    }
    return eventsList_;
  }

  /**
   * Field 203 maps to tag 1626 (203 × 8 + 2).
   */
  public static final int AFFECTED_HISTORY_FIELD_NUMBER = 203;
  private RespAffectedHistory affectedHistory_;
  /**
   * <code>optional .RespAffectedHistory affectedHistory = 203;</code>
   */
  public RespAffectedHistory getAffectedHistory() {
    // Null-to-default fallback for RespAffectedHistory. Use hasAffectedHistory to learn whether
    // the field actually arrived.
    if (affectedHistory_ == null) {
      return RespAffectedHistory.getDefaultInstance();
    }
    return affectedHistory_;
  }
  /**
   * <code>optional .RespAffectedHistory affectedHistory = 203;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasAffectedHistory() {
    // Tests the raw reference, so it stays true when the stored message is empty. This separates a
    // field received empty, which costs 3 bytes on the wire (two tag bytes and a zero length),
    // from one that was never received.
    return affectedHistory_ != null;
  }

  /**
   * <code>optional .Error error = 400;</code>
   */
  public static final int ERROR_FIELD_NUMBER = 400;
  /**
   * Field 400 maps to tag 3202 (400 × 8 + 2). That is below 16384, so it still takes two varint
   * bytes.
   */
  private Error error_;
  /**
   * <code>optional .Error error = 400;</code>
   */
  public Error getError() {
    // An absent error reads as Error's default instance, so check the field's content, not null,
    // to decide whether an error was reported.
    if (error_ == null) {
      return Error.getDefaultInstance();
    }
    return error_;
  }


  // updates
  public static final int UPDATE_EVENT_SENT_FIELD_NUMBER = 1000;
  /**
   * Field 1000 maps to tag 8002 (1000 × 8 + 2).
   */
  private UpdateEventSent updateEventSent_;
  /**
   * <code>optional .UpdateEventSent updateEventSent = 1000;</code>
   */
  public UpdateEventSent getUpdateEventSent() {
    // Null-to-default fallback for UpdateEventSent.
    if (updateEventSent_ == null) {
      return UpdateEventSent.getDefaultInstance();
    }
    return updateEventSent_;
  }
  /**
   * <code>optional .UpdateEventSent updateEventSent = 1000;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateEventSent() {
    // True once field 1000 has been parsed or merged in, even if the message it carries is empty.
    return updateEventSent_ != null;
  }

  /**
   * Field 1001 maps to tag 8010.
   */
  public static final int UPDATE_EVENT_NEW_FIELD_NUMBER = 1001;
  private UpdateEventNew updateEventNew_;
  /**
   * <code>optional .UpdateEventNew updateEventNew = 1001;</code>
   */
  public UpdateEventNew getUpdateEventNew() {
    // Absent field 1001 reads as UpdateEventNew's default.
    if (updateEventNew_ == null) {
      return UpdateEventNew.getDefaultInstance();
    }
    return updateEventNew_;
  }
  /**
   * <code>optional .UpdateEventNew updateEventNew = 1001;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateEventNew() {
    // Reference test for field 1001, independent of the message's content.
    return updateEventNew_ != null;
  }

  /**
   * Field 1002 maps to tag 8018.
   */
  public static final int UPDATE_HISTORY_READ_FIELD_NUMBER = 1002;
  private UpdateHistoryRead updateHistoryRead_;
  /**
   * <code>optional .UpdateHistoryRead updateHistoryRead = 1002;</code>
   */
  public UpdateHistoryRead getUpdateHistoryRead() {
    // Null-to-default fallback for UpdateHistoryRead.
    if (updateHistoryRead_ == null) {
      return UpdateHistoryRead.getDefaultInstance();
    }
    return updateHistoryRead_;
  }
  /**
   * <code>optional .UpdateHistoryRead updateHistoryRead = 1002;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateHistoryRead() {
    // Presence test for field 1002.
    return updateHistoryRead_ != null;
  }

  /**
   * Field 1003 maps to tag 8026.
   */
  public static final int UPDATE_MESSAGE_DRAFT_FIELD_NUMBER = 1003;
  private UpdateMessageDraft updateMessageDraft_;
  /**
   * <code>optional .UpdateMessageDraft updateMessageDraft = 1003;</code>
   */
  public UpdateMessageDraft getUpdateMessageDraft() {
    // Absent field 1003 reads as UpdateMessageDraft's default.
    if (updateMessageDraft_ == null) {
      return UpdateMessageDraft.getDefaultInstance();
    }
    return updateMessageDraft_;
  }
  /**
   * <code>optional .UpdateMessageDraft updateMessageDraft = 1003;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateMessageDraft() {
    // Presence test for field 1003.
    return updateMessageDraft_ != null;
  }

  /**
   * Field 1004 maps to tag 8034.
   */
  public static final int UPDATE_USER_STATUS_FIELD_NUMBER = 1004;
  private UpdateUserStatus updateUserStatus_;
  /**
   * <code>optional .UpdateUserStatus updateUserStatus = 1004;</code>
   */

  public UpdateUserStatus getUpdateUserStatus() {
    // Null-to-default fallback for UpdateUserStatus.
    if (updateUserStatus_ == null) {
      return UpdateUserStatus.getDefaultInstance();
    }
    return updateUserStatus_;
  }
  /**
   * <code>optional .UpdateUserStatus updateUserStatus = 1004;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateUserStatus() {
    // Presence test for field 1004.
    return updateUserStatus_ != null;
  }

  /**
   * Field 1005 maps to tag 8042. Its builder type, used in MERGE_FROM_STREAM, is
   * UpdateWebpage.UpdateWebpageBuilder.
   */
  public static final int UPDATE_WEBPAGE_FIELD_NUMBER = 1005;
  private UpdateWebpage updateWebpage_;
  /**
   * <code>optional .UpdateWebpage updateWebpage = 1005;</code>
   */
  public UpdateWebpage getUpdateWebpage() {
    // Absent field 1005 reads as UpdateWebpage's default.
    if (updateWebpage_ == null) {
      return UpdateWebpage.getDefaultInstance();
    }
    return updateWebpage_;
  }
  /**
   * <code>optional .UpdateWebpage updateWebpage = 1005;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateWebpage() {
    // Presence test for field 1005.
    return updateWebpage_ != null;
  }

  /**
   * Field 1006 maps to tag 8050.
   */
  public static final int UPDATE_CONTACTS_FIELD_NUMBER = 1006;
  private UpdateContacts updateContacts_;
  /**
   * <code>optional .UpdateContacts updateContacts = 1006;</code>
   */
  public UpdateContacts getUpdateContacts() {
    // Null-to-default fallback for UpdateContacts.
    if (updateContacts_ == null) {
      return UpdateContacts.getDefaultInstance();
    }
    return updateContacts_;
  }
  /**
   * <code>optional .UpdateContacts updateContacts = 1006;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateContacts() {
    // Presence test for field 1006.
    return updateContacts_ != null;
  }

  /**
   * Field 1007 maps to tag 8058.
   */
  public static final int UPDATE_TASK_CREATED_FIELD_NUMBER = 1007;
  private UpdateTaskCreated updateTaskCreated_;
  /**
   * <code>optional .UpdateTaskCreated updateTaskCreated = 1007;</code>
   */
  public UpdateTaskCreated getUpdateTaskCreated() {
    // Absent field 1007 reads as UpdateTaskCreated's default.
    if (updateTaskCreated_ == null) {
      return UpdateTaskCreated.getDefaultInstance();
    }
    return updateTaskCreated_;
  }
  /**
   * <code>optional .UpdateTaskCreated updateTaskCreated = 1007;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTaskCreated() {
    // Presence test for field 1007.
    return updateTaskCreated_ != null;
  }

  /**
   * Field 1008 maps to tag 8066.
   */
  public static final int UPDATE_TASK_UPDATED_FIELD_NUMBER = 1008;
  private UpdateTaskUpdated updateTaskUpdated_;
  /**
   * <code>optional .UpdateTaskUpdated updateTaskUpdated = 1008;</code>
   */
  public UpdateTaskUpdated getUpdateTaskUpdated() {
    // Null-to-default fallback for UpdateTaskUpdated.
    if (updateTaskUpdated_ == null) {
      return UpdateTaskUpdated.getDefaultInstance();
    }
    return updateTaskUpdated_;
  }
  /**
   * <code>optional .UpdateTaskUpdated updateTaskUpdated = 1008;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTaskUpdated() {
    // Presence test for field 1008.
    return updateTaskUpdated_ != null;
  }

  /**
   * Field 1009 maps to tag 8074.
   */
  public static final int UPDATE_TASK_DELETED_FIELD_NUMBER = 1009;
  private UpdateTaskDeleted updateTaskDeleted_;
  /**
   * <code>optional .UpdateTaskDeleted updateTaskDeleted = 1009;</code>
   */
  public UpdateTaskDeleted getUpdateTaskDeleted() {
    // Absent field 1009 reads as UpdateTaskDeleted's default.
    if (updateTaskDeleted_ == null) {
      return UpdateTaskDeleted.getDefaultInstance();
    }
    return updateTaskDeleted_;
  }
  /**
   * <code>optional .UpdateTaskDeleted updateTaskDeleted = 1009;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTaskDeleted() {
    // Presence test for field 1009.
    return updateTaskDeleted_ != null;
  }

  /**
   * Field 1010 maps to tag 8082.
   */
  public static final int UPDATE_TASK_MOVED_FIELD_NUMBER = 1010;
  private UpdateTaskMoved updateTaskMoved_;
  /**
   * <code>optional .UpdateTaskMoved updateTaskMoved = 1010;</code>
   */
  public UpdateTaskMoved getUpdateTaskMoved() {
    // Null-to-default fallback for UpdateTaskMoved.
    if (updateTaskMoved_ == null) {
      return UpdateTaskMoved.getDefaultInstance();
    }
    return updateTaskMoved_;
  }
  /**
   * <code>optional .UpdateTaskMoved updateTaskMoved = 1010;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTaskMoved() {
    // Presence test for field 1010.
    return updateTaskMoved_ != null;
  }

  /**
   * Field 1011 maps to tag 8090.
   */
  public static final int UPDATE_PEER_TAGS_FIELD_NUMBER = 1011;
  private UpdatePeerTags updatePeerTags_;
  /**
   * <code>optional .UpdatePeerTags updatePeerTags = 1011;</code>
   */
  public UpdatePeerTags getUpdatePeerTags() {
    // Absent field 1011 reads as UpdatePeerTags' default.
    if (updatePeerTags_ == null) {
      return UpdatePeerTags.getDefaultInstance();
    }
    return updatePeerTags_;
  }
  /**
   * <code>optional .UpdatePeerTags updatePeerTags = 1011;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdatePeerTags() {
    // Presence test for field 1011.
    return updatePeerTags_ != null;
  }

  /**
   * Field 1012 maps to tag 8098.
   */
  public static final int UPDATE_TAGS_LIST_FIELD_NUMBER = 1012;
  private UpdateTagsList updateTagsList_;
  /**
   * <code>optional .UpdateTagsList updateTagsList = 1012;</code>
   */
  public UpdateTagsList getUpdateTagsList() {
    // Null-to-default fallback for UpdateTagsList.
    if (updateTagsList_ == null) {
      return UpdateTagsList.getDefaultInstance();
    }
    return updateTagsList_;
  }
  /**
   * <code>optional .UpdateTagsList updateTagsList = 1012;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTagsList() {
    // Presence test for field 1012.
    return updateTagsList_ != null;
  }

  /**
   * Field 1013 maps to tag 8106.
   */
  public static final int UPDATE_TAG_MOVED_FIELD_NUMBER = 1013;
  private UpdateTagMoved updateTagMoved_;
  /**
   * <code>optional .UpdateTagMoved updateTagMoved = 1013;</code>
   */
  public UpdateTagMoved getUpdateTagMoved() {
    // Absent field 1013 reads as UpdateTagMoved's default.
    if (updateTagMoved_ == null) {
      return UpdateTagMoved.getDefaultInstance();
    }
    return updateTagMoved_;
  }
  /**
   * <code>optional .UpdateTagMoved updateTagMoved = 1013;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTagMoved() {
    // Presence test for field 1013.
    return updateTagMoved_ != null;
  }

  /**
   * Field 1014 maps to tag 8114.
   */
  public static final int UPDATE_SEND_ACTION_FIELD_NUMBER = 1014;
  private UpdateSendAction updateSendAction_;
  /**
   * <code>optional .UpdateSendAction updateSendAction = 1014;</code>
   */
  public UpdateSendAction getUpdateSendAction() {
    // Null-to-default fallback for UpdateSendAction.
    if (updateSendAction_ == null) {
      return UpdateSendAction.getDefaultInstance();
    }
    return updateSendAction_;
  }
  /**
   * <code>optional .UpdateSendAction updateSendAction = 1014;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateSendAction() {
    // Presence test for field 1014.
    return updateSendAction_ != null;
  }

  /**
   * Field 1015 maps to tag 8122.
   */
  public static final int UPDATE_EVENT_EDITED_FIELD_NUMBER = 1015;
  private UpdateEventEdited updateEventEdited_;
  /**
   * <code>optional .UpdateEventEdited updateEventEdited = 1015;</code>
   */
  public UpdateEventEdited getUpdateEventEdited() {
    // Absent field 1015 reads as UpdateEventEdited's default.
    if (updateEventEdited_ == null) {
      return UpdateEventEdited.getDefaultInstance();
    }
    return updateEventEdited_;
  }
  /**
   * <code>optional .UpdateEventEdited updateEventEdited = 1015;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateEventEdited() {
    // Presence test for field 1015.
    return updateEventEdited_ != null;
  }

  /**
   * Field 1016 maps to tag 8130.
   */
  public static final int UPDATE_EVENT_ID_FIELD_NUMBER = 1016;
  /**
   * Stored as updateEventIdField_. writeTo, getSerializedSize, VISIT and the 8130 parse case all
   * use this name, so renaming it means changing all of them.
   */
  private UpdateEventID updateEventIdField_;
  /**
   * <code>optional .UpdateEventID updateEventId = 1016;</code>
   */
  public UpdateEventID getUpdateEventId() {
    // Null-to-default fallback for UpdateEventID.
    if (updateEventIdField_ == null) {
      return UpdateEventID.getDefaultInstance();
    }
    return updateEventIdField_;
  }
  /**
   * <code>optional .UpdateEventID updateEventId = 1016;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateEventId() {
    // Presence test for field 1016, reading updateEventIdField_.
    return updateEventIdField_ != null;
  }

  /**
   * Field 1017 maps to tag 8138.
   */
  public static final int UPDATE_EVENT_DELETED_FIELD_NUMBER = 1017;
  private UpdateEventDeleted updateEventDeleted_;
  /**
   * <code>optional .UpdateEventDeleted updateEventDeleted = 1017;</code>
   */
  public UpdateEventDeleted getUpdateEventDeleted() {
    // Absent field 1017 reads as UpdateEventDeleted's default.
    if (updateEventDeleted_ == null) {
      return UpdateEventDeleted.getDefaultInstance();
    }
    return updateEventDeleted_;
  }
  /**
   * <code>optional .UpdateEventDeleted updateEventDeleted = 1017;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateEventDeleted() {
    // Presence test for field 1017.
    return updateEventDeleted_ != null;
  }

  /**
   * Field 1018 maps to tag 8146.
   */
  public static final int UPDATE_GROUP_ROLES_FIELD_NUMBER = 1018;
  private UpdateGroupRoles updateGroupRoles_;
  /**
   * <code>optional .UpdateGroupRoles updateGroupRoles = 1018;</code>
   */
  public UpdateGroupRoles getUpdateGroupRoles() {
    // Null-to-default fallback for UpdateGroupRoles.
    if (updateGroupRoles_ == null) {
      return UpdateGroupRoles.getDefaultInstance();
    }
    return updateGroupRoles_;
  }
  /**
   * <code>optional .UpdateGroupRoles updateGroupRoles = 1018;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateGroupRoles() {
    // Presence test for field 1018.
    return updateGroupRoles_ != null;
  }

  /**
   * Field 1019 maps to tag 8154.
   */
  public static final int UPDATE_GROUP_INFO_FIELD_NUMBER = 1019;
  private UpdateGroupInfo updateGroupInfo_;
  /**
   * <code>optional .UpdateGroupInfo updateGroupInfo = 1019;</code>
   */
  public UpdateGroupInfo getUpdateGroupInfo() {
    // Absent field 1019 reads as UpdateGroupInfo's default.
    if (updateGroupInfo_ == null) {
      return UpdateGroupInfo.getDefaultInstance();
    }
    return updateGroupInfo_;
  }
  /**
   * <code>optional .UpdateGroupInfo updateGroupInfo = 1019;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateGroupInfo() {
    // Presence test for field 1019.
    return updateGroupInfo_ != null;
  }

  /**
   * Field 1020 maps to tag 8162.
   */
  public static final int UPDATE_HISTORY_DELETED_FIELD_NUMBER = 1020;
  private UpdateHistoryDeleted updateHistoryDeleted_;
  /**
   * <code>optional .UpdateHistoryDeleted updateHistoryDeleted = 1020;</code>
   */
  public UpdateHistoryDeleted getUpdateHistoryDeleted() {
    // Null-to-default fallback for UpdateHistoryDeleted.
    if (updateHistoryDeleted_ == null) {
      return UpdateHistoryDeleted.getDefaultInstance();
    }
    return updateHistoryDeleted_;
  }
  /**
   * <code>optional .UpdateHistoryDeleted updateHistoryDeleted = 1020;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateHistoryDeleted() {
    // Presence test for field 1020.
    return updateHistoryDeleted_ != null;
  }

  /**
   * Field 1021 maps to tag 8170.
   */
  public static final int UPDATE_CHAT_DELETED_FIELD_NUMBER = 1021;
  private UpdateChatDeleted updateChatDeleted_;
  /**
   * <code>optional .UpdateChatDeleted updateChatDeleted = 1021;</code>
   */
  public UpdateChatDeleted getUpdateChatDeleted() {
    // Absent field 1021 reads as UpdateChatDeleted's default.
    if (updateChatDeleted_ == null) {
      return UpdateChatDeleted.getDefaultInstance();
    }
    return updateChatDeleted_;
  }
  /**
   * <code>optional .UpdateChatDeleted updateChatDeleted = 1021;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateChatDeleted() {
    // Presence test for field 1021.
    return updateChatDeleted_ != null;
  }

  /**
   * Field 1022 maps to tag 8178.
   */
  public static final int UPDATE_TASKS_SORT_FIELD_NUMBER = 1022;
  private UpdateTasksSort updateTasksSort_;
  /**
   * <code>optional .UpdateTasksSort updateTasksSort = 1022;</code>
   */
  public UpdateTasksSort getUpdateTasksSort() {
    // Null-to-default fallback for UpdateTasksSort.
    if (updateTasksSort_ == null) {
      return UpdateTasksSort.getDefaultInstance();
    }
    return updateTasksSort_;
  }
  /**
   * <code>optional .UpdateTasksSort updateTasksSort = 1022;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateTasksSort() {
    // Presence test for field 1022.
    return updateTasksSort_ != null;
  }

  /**
   * Field 1023 maps to tag 8186 (1023 × 8 + 2).
   */
  public static final int UPDATE_USERNAME_FIELD_NUMBER = 1023;
  /**
   * Field 1023 is kept in updateUsername_. Its presence test is hasUpdateUsername.
   */
  private UpdateUsername updateUsername_;
  /**
   * <code>optional .UpdateUsername username = 1023;</code>
   */
  public UpdateUsername getUpdateUsername() {
    // Absent field 1023 reads as UpdateUsername's default.
    if (updateUsername_ == null) {
      return UpdateUsername.getDefaultInstance();
    }
    return updateUsername_;
  }
  /**
   * <code>optional .UpdateUsername username = 1023;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateUsername() {
    // Reference test only. An empty UpdateUsername that was received still counts as present.
    return updateUsername_ != null;
  }

  /**
   * Field 1024 maps to tag 8194.
   */
  public static final int UPDATE_USER_IMAGE_FIELD_NUMBER = 1024;
  private UpdateUserImage updateUserImage_;
  /**
   * <code>optional .UpdateUserImage updateUserImage = 1024;</code>
   */
  public UpdateUserImage getUpdateUserImage() {
    // Null-to-default fallback for UpdateUserImage.
    if (updateUserImage_ == null) {
      return UpdateUserImage.getDefaultInstance();
    }
    return updateUserImage_;
  }
  /**
   * <code>optional .UpdateUserImage updateUserImage = 1024;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateUserImage() {
    // Presence test for field 1024.
    return updateUserImage_ != null;
  }

  /**
   * Field 1025 maps to tag 8202.
   */
  public static final int UPDATE_NOTIFY_SETTINGS_FIELD_NUMBER = 1025;
  private UpdateNotifySettings updateNotifySettings_;
  /**
   * <code>optional .UpdateNotifySettings updateNotifySettings = 1025;</code>
   */
  public UpdateNotifySettings getUpdateNotifySettings() {
    // Absent field 1025 reads as UpdateNotifySettings' default.
    if (updateNotifySettings_ == null) {
      return UpdateNotifySettings.getDefaultInstance();
    }
    return updateNotifySettings_;
  }
  /**
   * <code>optional .UpdateNotifySettings updateNotifySettings = 1025;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateNotifySettings() {
    // Presence test for field 1025.
    return updateNotifySettings_ != null;
  }


  /**
   * Field 1027 maps to tag 8218. Numbering skips 1026, whose tag 8210 has no case in
   * MERGE_FROM_STREAM and is discarded by skipField.
   */
  public static final int UPDATE_USER_SETTINGS_FIELD_NUMBER = 1027;
  private UpdateUserSettings updateUserSettings_;
  /**
   * <code>optional .UpdateUserSettings updateUserSettings = 1027;</code>
   */
  public UpdateUserSettings getUpdateUserSettings() {
    // Null-to-default fallback for UpdateUserSettings.
    if (updateUserSettings_ == null) {
      return UpdateUserSettings.getDefaultInstance();
    }
    return updateUserSettings_;
  }
  /**
   * <code>optional .UpdateUserSettings updateUserSettings = 1027;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateUserSettings() {
    // Presence test for field 1027.
    return updateUserSettings_ != null;
  }

  /**
   * Field 1028 maps to tag 8226.
   */
  public static final int UPDATE_USER_BLOCKED_FIELD_NUMBER = 1028;
  private UpdateUserBlocked updateUserBlocked_;
  /**
   * <code>optional .UpdateUserBlocked updateUserBlocked = 1028;</code>
   */
  public UpdateUserBlocked getUpdateUserBlocked() {
    // Absent field 1028 reads as UpdateUserBlocked's default.
    if (updateUserBlocked_ == null) {
      return UpdateUserBlocked.getDefaultInstance();
    }
    return updateUserBlocked_;
  }
  /**
   * <code>optional .UpdateUserBlocked updateUserBlocked = 1028;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateUserBlocked() {
    // Presence test for field 1028.
    return updateUserBlocked_ != null;
  }


  /**
   * <code>optional UpdateContainer updateContainer = 1099;</code>
   */
  public static final int UPDATE_CONTAINER_FIELD_NUMBER = 1099;
  /**
   * Field 1099, the highest number here, maps to tag 8794 (1099 × 8 + 2). That is still below
   * 16384, so it takes two varint bytes.
   */
  private UpdateContainer updateContainer_;
  /**
   * <code>optional UpdateContainer updateContainer = 1099;</code>
   */
  public UpdateContainer getUpdateContainer() {
    // Null-to-default fallback for UpdateContainer.
    if (updateContainer_ == null) {
      return UpdateContainer.getDefaultInstance();
    }
    return updateContainer_;
  }
  /**
   * <code>optional UpdateContainer updateContainer = 1099;</code>
   */
  @SuppressWarnings("unchecked")
  public boolean hasUpdateContainer() {
    // Presence test for field 1099.
    return updateContainer_ != null;
  }


  /**
   * Writes each non-null field as a length-delimited sub-message in ascending field number. It
   * tests the raw field rather than a has method, and the getter in each block just returns that
   * same non-null reference. No code here clears the other fields when one is set, so several can
   * be written together.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // For sentCode_ the output starts with tag bytes 0xA2 0x01 (162 as a varint), followed by the
    // nested length and body. An instance with every field null writes nothing at all.
    if (sentCode_ != null) {
      output.writeMessage(SENT_CODE_RESPONSE_FIELD_NUMBER, getSentCode());
    }

    if (authSignin_ != null) {
      output.writeMessage(AUTH_SIGNIN_RESPONSE_FIELD_NUMBER, getAuthSignin());
    }

    if (usersInfo_ != null) {
      output.writeMessage(USERS_INFO_RESPONSE_FIELD_NUMBER, getUsersInfo());
    }

    if (usersBlockedList_ != null) {
      output.writeMessage(USERS_BLOCKED_LIST_RESPONSE_FIELD_NUMBER, getUsersBlockedList());
    }

    if (usersSearch_ != null) {
      output.writeMessage(USERS_SEARCH_RESPONSE_FIELD_NUMBER, getUsersSearch());
    }

    if (chatsInfo_ != null) {
      output.writeMessage(CHATS_INFO_RESPONSE_FIELD_NUMBER, getChatsInfo());
    }

    if (chatsList_ != null) {
      output.writeMessage(CHATS_LIST_RESPONSE_FIELD_NUMBER, getChatsList());
    }

    if (groupsInfo_ != null) {
      output.writeMessage(GROUPS_INFO_RESPONSE_FIELD_NUMBER, getGroupsInfo());
    }

    if (invitesInfo_ != null) {
      output.writeMessage(INVITES_INFO_RESPONSE_FIELD_NUMBER, getInvitesInfo());
    }

    if (filesGet_ != null) {
      output.writeMessage(FILES_GET_RESPONSE_FIELD_NUMBER, getFilesGet());
    }

    if (tagsList_ != null) {
      output.writeMessage(TAGS_LIST_RESPONSE_FIELD_NUMBER, getTagsList());
    }

    if (inboxEmail_ != null) {
      output.writeMessage(INBOX_EMAIL_RESPONSE_FIELD_NUMBER, getInboxEmail());
    }

    if (contactsImport_ != null) {
      output.writeMessage(CONTACTS_IMPORT_RESPONSE_FIELD_NUMBER, getContactsImport());
    }

    if (contactsList_ != null) {
      output.writeMessage(CONTACTS_LIST_RESPONSE_FIELD_NUMBER, getContactsList());
    }

    if (contactsStatuses_ != null) {
      output.writeMessage(CONTACTS_STATUSES_RESPONSE_FIELD_NUMBER, getContactsStatuses());
    }

    if (affectedEvents_ != null) {
      output.writeMessage(AFFECTED_EVENTS_FIELD_NUMBER, getAffectedEvents());
    }

    if (updatesGetState_ != null) {
      output.writeMessage(UPDATES_GET_STATE_FIELD_NUMBER, getUpdatesGetState());
    }

    if (updatesList_ != null) {
      output.writeMessage(UPDATES_LIST_FIELD_NUMBER, getUpdatesList());
    }

    if (task_ != null) {
      output.writeMessage(TASK_FIELD_NUMBER, getTask());
    }

    if (tasksList_ != null) {
      output.writeMessage(TASKS_LIST_FIELD_NUMBER, getTasksList());
    }

    if (accountDelete_ != null) {
      output.writeMessage(ACCOUNT_DELETE_FIELD_NUMBER, getAccountDelete());
    }

    if (accountSuggestUsername_ != null) {
      output.writeMessage(ACCOUNT_SUGGEST_USERNAME_FIELD_NUMBER, getAccountSuggestUsername());
    }

    if (experimentsList_ != null) {
      output.writeMessage(EXPERIMENTS_LIST_FIELD_NUMBER, getExperimentsList());
    }

    if (bool_ != null) {
      output.writeMessage(BOOL_FIELD_NUMBER, getBool());
    }

    if (user_ != null) {
      output.writeMessage(USER_FIELD_NUMBER, getUser());
    }

    if (eventsList_ != null) {
      output.writeMessage(EVENTS_LIST_FIELD_NUMBER, getEventsList());
    }

    if (affectedHistory_ != null) {
      output.writeMessage(AFFECTED_HISTORY_FIELD_NUMBER, getAffectedHistory());
    }

    // Field 400 is written after 203 and before the updates, keeping the output ordered by field
    // number. It may appear alongside any result or update field.
    if (error_ != null) {
      output.writeMessage(ERROR_FIELD_NUMBER, getError());
    }

    // Update fields follow the same rule as the fields above: a field holding an empty message is
    // still written, as its tag followed by a zero length.
    if (updateEventSent_ != null) {
      output.writeMessage(UPDATE_EVENT_SENT_FIELD_NUMBER, getUpdateEventSent());
    }

    if (updateEventNew_ != null) {
      output.writeMessage(UPDATE_EVENT_NEW_FIELD_NUMBER, getUpdateEventNew());
    }

    if (updateHistoryRead_ != null) {
      output.writeMessage(UPDATE_HISTORY_READ_FIELD_NUMBER, getUpdateHistoryRead());
    }

    if (updateMessageDraft_ != null) {
      output.writeMessage(UPDATE_MESSAGE_DRAFT_FIELD_NUMBER, getUpdateMessageDraft());
    }

    if (updateUserStatus_ != null) {
      output.writeMessage(UPDATE_USER_STATUS_FIELD_NUMBER, getUpdateUserStatus());
    }

    if (updateWebpage_ != null) {
      output.writeMessage(UPDATE_WEBPAGE_FIELD_NUMBER, getUpdateWebpage());
    }

    if (updateContacts_ != null) {
      output.writeMessage(UPDATE_CONTACTS_FIELD_NUMBER, getUpdateContacts());
    }

    if (updateTaskCreated_ != null) {
      output.writeMessage(UPDATE_TASK_CREATED_FIELD_NUMBER, getUpdateTaskCreated());
    }

    if (updateTaskUpdated_ != null) {
      output.writeMessage(UPDATE_TASK_UPDATED_FIELD_NUMBER, getUpdateTaskUpdated());
    }

    if (updateTaskDeleted_ != null) {
      output.writeMessage(UPDATE_TASK_DELETED_FIELD_NUMBER, getUpdateTaskDeleted());
    }

    if (updateTaskMoved_ != null) {
      output.writeMessage(UPDATE_TASK_MOVED_FIELD_NUMBER, getUpdateTaskMoved());
    }

    if (updatePeerTags_ != null) {
      output.writeMessage(UPDATE_PEER_TAGS_FIELD_NUMBER, getUpdatePeerTags());
    }

    if (updateTagsList_ != null) {
      output.writeMessage(UPDATE_TAGS_LIST_FIELD_NUMBER, getUpdateTagsList());
    }

    if (updateTagMoved_ != null) {
      output.writeMessage(UPDATE_TAG_MOVED_FIELD_NUMBER, getUpdateTagMoved());
    }

    if (updateSendAction_ != null) {
      output.writeMessage(UPDATE_SEND_ACTION_FIELD_NUMBER, getUpdateSendAction());
    }

    if (updateEventEdited_ != null) {
      output.writeMessage(UPDATE_EVENT_EDITED_FIELD_NUMBER, getUpdateEventEdited());
    }

    // The number comes from UPDATE_EVENT_ID_FIELD_NUMBER while the value comes from
    // updateEventIdField_.
    if (updateEventIdField_ != null) {
      output.writeMessage(UPDATE_EVENT_ID_FIELD_NUMBER, getUpdateEventId());
    }

    if (updateEventDeleted_ != null) {
      output.writeMessage(UPDATE_EVENT_DELETED_FIELD_NUMBER, getUpdateEventDeleted());
    }

    if (updateGroupRoles_ != null) {
      output.writeMessage(UPDATE_GROUP_ROLES_FIELD_NUMBER, getUpdateGroupRoles());
    }

    if (updateGroupInfo_ != null) {
      output.writeMessage(UPDATE_GROUP_INFO_FIELD_NUMBER, getUpdateGroupInfo());
    }

    if (updateHistoryDeleted_ != null) {
      output.writeMessage(UPDATE_HISTORY_DELETED_FIELD_NUMBER, getUpdateHistoryDeleted());
    }

    if (updateChatDeleted_ != null) {
      output.writeMessage(UPDATE_CHAT_DELETED_FIELD_NUMBER, getUpdateChatDeleted());
    }

    if (updateTasksSort_ != null) {
      output.writeMessage(UPDATE_TASKS_SORT_FIELD_NUMBER, getUpdateTasksSort());
    }

    if (updateUsername_ != null) {
      output.writeMessage(UPDATE_USERNAME_FIELD_NUMBER, getUpdateUsername());
    }

    if (updateUserImage_ != null) {
      output.writeMessage(UPDATE_USER_IMAGE_FIELD_NUMBER, getUpdateUserImage());
    }

    if (updateNotifySettings_ != null) {
      output.writeMessage(UPDATE_NOTIFY_SETTINGS_FIELD_NUMBER, getUpdateNotifySettings());
    }

    if (updateUserSettings_ != null) {
      output.writeMessage(UPDATE_USER_SETTINGS_FIELD_NUMBER, getUpdateUserSettings());
    }

    if (updateUserBlocked_ != null) {
      output.writeMessage(UPDATE_USER_BLOCKED_FIELD_NUMBER, getUpdateUserBlocked());
    }

    // Written last because 1099 is the highest number. writeTo must emit exactly the fields
    // getSerializedSize counts: an enclosing writeMessage writes that size as the length prefix
    // before calling writeTo.
    if (updateContainer_ != null) {
      output.writeMessage(UPDATE_CONTAINER_FIELD_NUMBER, getUpdateContainer());
    }
  }

  // Serialized size, memoized in the inherited field g (-1 until computed)
  @Override
  public int getSerializedSize() {
    // Reads the cache from an earlier call. Only -1 means not yet computed, so a message with no
    // fields caches 0.
    int size = memoizedSerializedSize;
    // Once cached, this value is returned on every later call without walking the fields again.
    // Size a message only after its fields are final.
    if (size != -1) return size;

    // Starts from zero, so an instance with every field null, such as DEFAULT_INSTANCE, ends with
    // size 0.
    size = 0;

    // computeMessageSize adds the tag bytes, the varint length and the body. Example: a sentCode_
    // whose own size is 5 gives 2 + 1 + 5 = 8, since tag 162 needs two bytes and a length of 5
    // fits in one.
    if (sentCode_ != null) {
      size += CodedOutputStream
          .computeMessageSize(SENT_CODE_RESPONSE_FIELD_NUMBER, getSentCode());
    }

    if (authSignin_ != null) {
      size += CodedOutputStream
              .computeMessageSize(AUTH_SIGNIN_RESPONSE_FIELD_NUMBER, getAuthSignin());
    }

    if (usersInfo_ != null) {
      size += CodedOutputStream
              .computeMessageSize(USERS_INFO_RESPONSE_FIELD_NUMBER, getUsersInfo());
    }

    if (usersBlockedList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(USERS_BLOCKED_LIST_RESPONSE_FIELD_NUMBER, getUsersBlockedList());
    }

    if (usersSearch_ != null) {
      size += CodedOutputStream
              .computeMessageSize(USERS_SEARCH_RESPONSE_FIELD_NUMBER, getUsersSearch());
    }

    if (chatsInfo_ != null) {
      size += CodedOutputStream
              .computeMessageSize(CHATS_INFO_RESPONSE_FIELD_NUMBER, getChatsInfo());
    }

    if (chatsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(CHATS_LIST_RESPONSE_FIELD_NUMBER, getChatsList());
    }

    if (groupsInfo_ != null) {
      size += CodedOutputStream
              .computeMessageSize(GROUPS_INFO_RESPONSE_FIELD_NUMBER, getGroupsInfo());
    }

    if (invitesInfo_ != null) {
      size += CodedOutputStream
              .computeMessageSize(INVITES_INFO_RESPONSE_FIELD_NUMBER, getInvitesInfo());
    }

    if (filesGet_ != null) {
      size += CodedOutputStream
              .computeMessageSize(FILES_GET_RESPONSE_FIELD_NUMBER, getFilesGet());
    }

    if (tagsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(TAGS_LIST_RESPONSE_FIELD_NUMBER, getTagsList());
    }

    if (inboxEmail_ != null) {
      size += CodedOutputStream
              .computeMessageSize(INBOX_EMAIL_RESPONSE_FIELD_NUMBER, getInboxEmail());
    }

    if (contactsImport_ != null) {
      size += CodedOutputStream
              .computeMessageSize(CONTACTS_IMPORT_RESPONSE_FIELD_NUMBER, getContactsImport());
    }

    if (contactsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(CONTACTS_LIST_RESPONSE_FIELD_NUMBER, getContactsList());
    }

    if (contactsStatuses_ != null) {
      size += CodedOutputStream
              .computeMessageSize(CONTACTS_STATUSES_RESPONSE_FIELD_NUMBER, getContactsStatuses());
    }

    if (affectedEvents_ != null) {
      size += CodedOutputStream
              .computeMessageSize(AFFECTED_EVENTS_FIELD_NUMBER, getAffectedEvents());
    }

    if (updatesGetState_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATES_GET_STATE_FIELD_NUMBER, getUpdatesGetState());
    }

    if (updatesList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATES_LIST_FIELD_NUMBER, getUpdatesList());
    }

    if (task_ != null) {
      size += CodedOutputStream
              .computeMessageSize(TASK_FIELD_NUMBER, getTask());
    }

    if (tasksList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(TASKS_LIST_FIELD_NUMBER, getTasksList());
    }

    if (accountDelete_ != null) {
      size += CodedOutputStream
              .computeMessageSize(ACCOUNT_DELETE_FIELD_NUMBER, getAccountDelete());
    }

    if (accountSuggestUsername_ != null) {
      size += CodedOutputStream
              .computeMessageSize(ACCOUNT_SUGGEST_USERNAME_FIELD_NUMBER, getAccountSuggestUsername());
    }

    if (experimentsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(EXPERIMENTS_LIST_FIELD_NUMBER, getExperimentsList());
    }

    if (bool_ != null) {
      size += CodedOutputStream
              .computeMessageSize(BOOL_FIELD_NUMBER, getBool());
    }

    if (user_ != null) {
      size += CodedOutputStream
              .computeMessageSize(USER_FIELD_NUMBER, getUser());
    }

    if (eventsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(EVENTS_LIST_FIELD_NUMBER, getEventsList());
    }

    if (affectedHistory_ != null) {
      size += CodedOutputStream
              .computeMessageSize(AFFECTED_HISTORY_FIELD_NUMBER, getAffectedHistory());
    }

    // Tag 3202 also costs two bytes. Every tag here, from 162 up to 8794, lies between 128 and
    // 16383, so each present field adds at least 3 bytes.
    if (error_ != null) {
      size += CodedOutputStream
              .computeMessageSize(ERROR_FIELD_NUMBER, getError());
    }

    // Longer bodies need longer length prefixes. An update whose body is 200 bytes adds 2 + 2 +
    // 200 = 204, because 200 is at least 128 and its varint takes two bytes.
    if (updateEventSent_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_EVENT_SENT_FIELD_NUMBER, getUpdateEventSent());
    }

    if (updateEventNew_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_EVENT_NEW_FIELD_NUMBER, getUpdateEventNew());
    }

    if (updateHistoryRead_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_HISTORY_READ_FIELD_NUMBER, getUpdateHistoryRead());
    }

    if (updateMessageDraft_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_MESSAGE_DRAFT_FIELD_NUMBER, getUpdateMessageDraft());
    }

    if (updateUserStatus_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_USER_STATUS_FIELD_NUMBER, getUpdateUserStatus());
    }

    if (updateWebpage_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_WEBPAGE_FIELD_NUMBER, getUpdateWebpage());
    }

    if (updateContacts_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_CONTACTS_FIELD_NUMBER, getUpdateContacts());
    }

    if (updateTaskCreated_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TASK_CREATED_FIELD_NUMBER, getUpdateTaskCreated());
    }

    if (updateTaskUpdated_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TASK_UPDATED_FIELD_NUMBER, getUpdateTaskUpdated());
    }

    if (updateTaskDeleted_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TASK_DELETED_FIELD_NUMBER, getUpdateTaskDeleted());
    }

    if (updateTaskMoved_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TASK_MOVED_FIELD_NUMBER, getUpdateTaskMoved());
    }

    if (updatePeerTags_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_PEER_TAGS_FIELD_NUMBER, getUpdatePeerTags());
    }

    if (updateTagsList_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TAGS_LIST_FIELD_NUMBER, getUpdateTagsList());
    }

    if (updateTagMoved_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TAG_MOVED_FIELD_NUMBER, getUpdateTagMoved());
    }

    if (updateSendAction_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_SEND_ACTION_FIELD_NUMBER, getUpdateSendAction());
    }

    if (updateEventEdited_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_EVENT_EDITED_FIELD_NUMBER, getUpdateEventEdited());
    }

    if (updateEventIdField_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_EVENT_ID_FIELD_NUMBER, getUpdateEventId());
    }

    if (updateEventDeleted_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_EVENT_DELETED_FIELD_NUMBER, getUpdateEventDeleted());
    }

    if (updateGroupRoles_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_GROUP_ROLES_FIELD_NUMBER, getUpdateGroupRoles());
    }

    if (updateGroupInfo_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_GROUP_INFO_FIELD_NUMBER, getUpdateGroupInfo());
    }

    if (updateHistoryDeleted_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_HISTORY_DELETED_FIELD_NUMBER, getUpdateHistoryDeleted());
    }

    if (updateChatDeleted_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_CHAT_DELETED_FIELD_NUMBER, getUpdateChatDeleted());
    }

    if (updateTasksSort_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_TASKS_SORT_FIELD_NUMBER, getUpdateTasksSort());
    }

    if (updateUsername_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_USERNAME_FIELD_NUMBER, getUpdateUsername());
    }

    if (updateUserImage_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_USER_IMAGE_FIELD_NUMBER, getUpdateUserImage());
    }

    if (updateNotifySettings_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_NOTIFY_SETTINGS_FIELD_NUMBER, getUpdateNotifySettings());
    }

    if (updateUserSettings_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_USER_SETTINGS_FIELD_NUMBER, getUpdateUserSettings());
    }

    if (updateUserBlocked_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_USER_BLOCKED_FIELD_NUMBER, getUpdateUserBlocked());
    }

    if (updateContainer_ != null) {
      size += CodedOutputStream
              .computeMessageSize(UPDATE_CONTAINER_FIELD_NUMBER, getUpdateContainer());
    }

    // Caches the total so later calls, including the one writeMessage makes before writeTo, return
    // immediately.
    this.memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code ResponseUnion}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          ResponseUnion, Builder> implements
      ResponseUnionOrBuilder {
    /**
     * Reached through the NEW_BUILDER branch. The class declares nothing but this constructor, so
     * all builder behaviour comes from GeneratedMessageLite.Builder, which starts from the
     * DEFAULT_INSTANCE passed here.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  /**
   * The single entry point the protobuf-lite runtime calls for creation, visiting, parsing and
   * parser lookup. The MethodToInvoke value picks the branch, and arg0 and arg1 carry that
   * branch's inputs: the visitor and the other message for VISIT, the stream and the extension
   * registry for MERGE_FROM_STREAM.
   */
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // Fresh instance with every field null, which the runtime then fills by parsing or
        // merging.
        return new ResponseUnion();
      }
      case IS_INITIALIZED: {
        // Returns the shared non-null instance without inspecting any field, so no mix of set and
        // unset fields is rejected here.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: each field is one message reference and there is no list or map to
        // lock.
        return null;
      }
      case NEW_BUILDER: {
        // A new Builder, seeded with DEFAULT_INSTANCE through its private constructor.
        return new Builder();
      }
      case VISIT: {
        // arg0 is the visitor and arg1 the other message. Either cast throws ClassCastException if
        // the runtime passes anything else.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ResponseUnion other = (ResponseUnion) arg1;

        // Each field is passed with its counterpart from other, and the visitor's result is stored
        // back, so the visitor decides per field what to keep. A field left out of this list would
        // be passed over by every visitor.
        sentCode_ = visitor.visitMessage(sentCode_, other.sentCode_);
        authSignin_ = visitor.visitMessage(authSignin_, other.authSignin_);
        usersInfo_ = visitor.visitMessage(usersInfo_, other.usersInfo_);
        usersBlockedList_ = visitor.visitMessage(usersBlockedList_, other.usersBlockedList_);
        usersSearch_ = visitor.visitMessage(usersSearch_, other.usersSearch_);
        chatsInfo_ = visitor.visitMessage(chatsInfo_, other.chatsInfo_);
        chatsList_ = visitor.visitMessage(chatsList_, other.chatsList_);
        groupsInfo_ = visitor.visitMessage(groupsInfo_, other.groupsInfo_);
        invitesInfo_ = visitor.visitMessage(invitesInfo_, other.invitesInfo_);
        filesGet_ = visitor.visitMessage(filesGet_, other.filesGet_);
        tagsList_ = visitor.visitMessage(tagsList_, other.tagsList_);
        inboxEmail_ = visitor.visitMessage(inboxEmail_, other.inboxEmail_);
        contactsImport_ = visitor.visitMessage(contactsImport_, other.contactsImport_);
        contactsList_ = visitor.visitMessage(contactsList_, other.contactsList_);
        contactsStatuses_ = visitor.visitMessage(contactsStatuses_, other.contactsStatuses_);
        affectedEvents_ = visitor.visitMessage(affectedEvents_, other.affectedEvents_);
        updatesGetState_ = visitor.visitMessage(updatesGetState_, other.updatesGetState_);
        updatesList_ = visitor.visitMessage(updatesList_, other.updatesList_);
        task_ = visitor.visitMessage(task_, other.task_);
        tasksList_ = visitor.visitMessage(tasksList_, other.tasksList_);
        accountDelete_ = visitor.visitMessage(accountDelete_, other.accountDelete_);
        accountSuggestUsername_ = visitor.visitMessage(accountSuggestUsername_, other.accountSuggestUsername_);
        experimentsList_ = visitor.visitMessage(experimentsList_, other.experimentsList_);
        bool_ = visitor.visitMessage(bool_, other.bool_);
        user_ = visitor.visitMessage(user_, other.user_);
        eventsList_ = visitor.visitMessage(eventsList_, other.eventsList_);
        affectedHistory_ = visitor.visitMessage(affectedHistory_, other.affectedHistory_);

        error_ = visitor.visitMessage(error_, other.error_);
        updateEventSent_ = visitor.visitMessage(updateEventSent_, other.updateEventSent_);
        updateEventNew_ = visitor.visitMessage(updateEventNew_, other.updateEventNew_);
        updateHistoryRead_ = visitor.visitMessage(updateHistoryRead_, other.updateHistoryRead_);
        updateMessageDraft_ = visitor.visitMessage(updateMessageDraft_, other.updateMessageDraft_);
        updateUserStatus_ = visitor.visitMessage(updateUserStatus_, other.updateUserStatus_);
        updateWebpage_ = visitor.visitMessage(updateWebpage_, other.updateWebpage_);
        updateContacts_ = visitor.visitMessage(updateContacts_, other.updateContacts_);
        updateTaskCreated_ = visitor.visitMessage(updateTaskCreated_, other.updateTaskCreated_);
        updateTaskUpdated_ = visitor.visitMessage(updateTaskUpdated_, other.updateTaskUpdated_);
        updateTaskDeleted_ = visitor.visitMessage(updateTaskDeleted_, other.updateTaskDeleted_);
        updateTaskMoved_ = visitor.visitMessage(updateTaskMoved_, other.updateTaskMoved_);
        updatePeerTags_ = visitor.visitMessage(updatePeerTags_, other.updatePeerTags_);
        updateTagsList_ = visitor.visitMessage(updateTagsList_, other.updateTagsList_);
        updateTagMoved_ = visitor.visitMessage(updateTagMoved_, other.updateTagMoved_);
        updateSendAction_ = visitor.visitMessage(updateSendAction_, other.updateSendAction_);
        updateEventEdited_ = visitor.visitMessage(updateEventEdited_, other.updateEventEdited_);
        updateEventIdField_ = visitor.visitMessage(updateEventIdField_, other.updateEventIdField_);
        updateEventDeleted_ = visitor.visitMessage(updateEventDeleted_, other.updateEventDeleted_);
        updateGroupRoles_ = visitor.visitMessage(updateGroupRoles_, other.updateGroupRoles_);
        updateGroupInfo_ = visitor.visitMessage(updateGroupInfo_, other.updateGroupInfo_);
        updateHistoryDeleted_ = visitor.visitMessage(updateHistoryDeleted_, other.updateHistoryDeleted_);
        updateChatDeleted_ = visitor.visitMessage(updateChatDeleted_, other.updateChatDeleted_);
        updateTasksSort_ = visitor.visitMessage(updateTasksSort_, other.updateTasksSort_);
        updateUsername_ = visitor.visitMessage(updateUsername_, other.updateUsername_);
        updateUserImage_ = visitor.visitMessage(updateUserImage_, other.updateUserImage_);
        updateNotifySettings_ = visitor.visitMessage(updateNotifySettings_, other.updateNotifySettings_);
        updateUserSettings_ = visitor.visitMessage(updateUserSettings_, other.updateUserSettings_);
        updateUserBlocked_ = visitor.visitMessage(updateUserBlocked_, other.updateUserBlocked_);
        updateContainer_ = visitor.visitMessage(updateContainer_,
                other.updateContainer_);

        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {

        }
        // Returns this instance after every field has been reassigned from the visitor's results.
        return this;
      }
      case MERGE_FROM_STREAM: {
        // arg0 is the stream to read and arg1 the registry passed to each nested readMessage. The
        // loop reads tags into this same instance until the input ends.
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        // done turns true on tag 0, the end of input, or when skipField reports an end-group tag.
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at end of input. Otherwise the value is the field number × 8 plus
            // the wire type, so each case below is a field number × 8 + 2, the length-delimited
            // type.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                // Stops with whatever fields have been read so far. No field is checked for
                // presence before finishing.
                done = true;
                break;
              // Tag 162 is field 20. If sentCode_ already holds a message, its builder is taken
              // first; the new message is then read, merged on top and rebuilt, so a field that
              // appears twice ends up as the merge of both occurrences.
              case 162: {
                RespSentCode.Builder subBuilder = null;
                if (sentCode_ != null) {
                  subBuilder = sentCode_.toBuilder();
                }
                // readMessage reads the length prefix and parses just that many bytes with
                // RespSentCode's parser.
                sentCode_ = input.readMessage(RespSentCode.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(sentCode_);
                  // buildPartial builds without an initialization check, so the merged value is
                  // stored either way.
                  sentCode_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 170 = 21 × 8 + 2. The steps match the 162 case: keep the old value's builder,
              // read, merge, rebuild.
              case 170: {
                RespAuthSignin.Builder subBuilder = null;
                if (authSignin_ != null) {
                  subBuilder = authSignin_.toBuilder();
                }
                authSignin_ = input.readMessage(RespAuthSignin.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(authSignin_);
                  authSignin_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 322 decodes to field 40.
              case 322: {
                RespUsersInfo.Builder subBuilder = null;
                if (usersInfo_ != null) {
                  subBuilder = usersInfo_.toBuilder();
                }
                usersInfo_ = input.readMessage(RespUsersInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(usersInfo_);
                  usersInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 330 decodes to field 41.
              case 330: {
                RespUsersBlockedList.Builder subBuilder = null;
                if (usersBlockedList_ != null) {
                  subBuilder = usersBlockedList_.toBuilder();
                }
                usersBlockedList_ = input.readMessage(RespUsersBlockedList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(usersBlockedList_);
                  usersBlockedList_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 338 decodes to field 42.
              case 338: {
                RespUsersSearch.Builder subBuilder = null;
                if (usersSearch_ != null) {
                  subBuilder = usersSearch_.toBuilder();
                }
                usersSearch_ = input.readMessage(RespUsersSearch.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(usersSearch_);
                  usersSearch_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 418 decodes to field 52.
              case 418: {
                RespChatsInfo.Builder subBuilder = null;
                if (chatsInfo_ != null) {
                  subBuilder = chatsInfo_.toBuilder();
                }
                chatsInfo_ = input.readMessage(RespChatsInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatsInfo_);
                  chatsInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 426 decodes to field 53.
              case 426: {
                RespChatsList.Builder subBuilder = null;
                if (chatsList_ != null) {
                  subBuilder = chatsList_.toBuilder();
                }
                chatsList_ = input.readMessage(RespChatsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(chatsList_);
                  chatsList_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 586 decodes to field 73.
              case 586: {
                RespGroupsInfo.Builder subBuilder = null;
                if (groupsInfo_ != null) {
                  subBuilder = groupsInfo_.toBuilder();
                }
                groupsInfo_ = input.readMessage(RespGroupsInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(groupsInfo_);
                  groupsInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 698 decodes to field 87.
              case 698: {
                RespInvitesInfo.Builder subBuilder = null;
                if (invitesInfo_ != null) {
                  subBuilder = invitesInfo_.toBuilder();
                }
                invitesInfo_ = input.readMessage(RespInvitesInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(invitesInfo_);
                  invitesInfo_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 722 decodes to field 90.
              case 722: {
                RespFilesGet.Builder subBuilder = null;
                if (filesGet_ != null) {
                  subBuilder = filesGet_.toBuilder();
                }
                filesGet_ = input.readMessage(RespFilesGet.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(filesGet_);
                  filesGet_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 826 decodes to field 103.
              case 826: {
                RespTagsList.Builder subBuilder = null;
                if (tagsList_ != null) {
                  subBuilder = tagsList_.toBuilder();
                }
                tagsList_ = input.readMessage(RespTagsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(tagsList_);
                  tagsList_ = subBuilder.buildPartial();
                }

                break;
              }
              // Tag 834 decodes to field 104.
              case 834: {
                RespInboxEmail.Builder subBuilder = null;
                if (inboxEmail_ != null) {
                  subBuilder = inboxEmail_.toBuilder();
                }
                inboxEmail_ = input.readMessage(RespInboxEmail.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(inboxEmail_);
                  inboxEmail_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 906 decodes to field 113.
              case 906: {
                RespContactsImport.Builder subBuilder = null;
                if (contactsImport_ != null) {
                  subBuilder = contactsImport_.toBuilder();
                }
                contactsImport_ = input.readMessage(RespContactsImport.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(contactsImport_);
                  contactsImport_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 914 decodes to field 114.
              case 914: {
                RespContactsList.Builder subBuilder = null;
                if (contactsList_ != null) {
                  subBuilder = contactsList_.toBuilder();
                }
                contactsList_ = input.readMessage(RespContactsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(contactsList_);
                  contactsList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 922 decodes to field 115.
              case 922: {
                RespContactsStatuses.Builder subBuilder = null;
                if (contactsStatuses_ != null) {
                  subBuilder = contactsStatuses_.toBuilder();
                }
                contactsStatuses_ = input.readMessage(RespContactsStatuses.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(contactsStatuses_);
                  contactsStatuses_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 962 decodes to field 120.
              case 962: {
                RespAffectedEvents.Builder subBuilder = null;
                if (affectedEvents_ != null) {
                  subBuilder = affectedEvents_.toBuilder();
                }
                affectedEvents_ = input.readMessage(RespAffectedEvents.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(affectedEvents_);
                  affectedEvents_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1042 decodes to field 130.
              case 1042: {
                RespUpdatesGetState.Builder subBuilder = null;
                if (updatesGetState_ != null) {
                  subBuilder = updatesGetState_.toBuilder();
                }
                updatesGetState_ = input.readMessage(RespUpdatesGetState.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updatesGetState_);
                  updatesGetState_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1050 decodes to field 131.
              case 1050: {
                RespUpdatesList.Builder subBuilder = null;
                if (updatesList_ != null) {
                  subBuilder = updatesList_.toBuilder();
                }
                updatesList_ = input.readMessage(RespUpdatesList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updatesList_);
                  updatesList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1138 decodes to field 142.
              case 1138: {
                RespTask.Builder subBuilder = null;
                if (task_ != null) {
                  subBuilder = task_.toBuilder();
                }
                task_ = input.readMessage(RespTask.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(task_);
                  task_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1162 decodes to field 145.
              case 1162: {
                RespTasksList.Builder subBuilder = null;
                if (tasksList_ != null) {
                  subBuilder = tasksList_.toBuilder();
                }
                tasksList_ = input.readMessage(RespTasksList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(tasksList_);
                  tasksList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1202 decodes to field 150.
              case 1202: {
                RespAccountDelete.Builder subBuilder = null;
                if (accountDelete_ != null) {
                  subBuilder = accountDelete_.toBuilder();
                }
                accountDelete_ = input.readMessage(RespAccountDelete.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(accountDelete_);
                  accountDelete_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1210 decodes to field 151.
              case 1210: {
                RespAccountSuggestUsername.Builder subBuilder = null;
                if (accountSuggestUsername_ != null) {
                  subBuilder = accountSuggestUsername_.toBuilder();
                }
                accountSuggestUsername_ = input.readMessage(RespAccountSuggestUsername.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(accountSuggestUsername_);
                  accountSuggestUsername_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1282 decodes to field 160.
              case 1282: {
                RespExperimentsList.Builder subBuilder = null;
                if (experimentsList_ != null) {
                  subBuilder = experimentsList_.toBuilder();
                }
                experimentsList_ = input.readMessage(RespExperimentsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(experimentsList_);
                  experimentsList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1602 decodes to field 200.
              case 1602: {
                RespBool.Builder subBuilder = null;
                if (bool_ != null) {
                  subBuilder = bool_.toBuilder();
                }
                bool_ = input.readMessage(RespBool.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(bool_);
                  bool_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1610 decodes to field 201.
              case 1610: {
                RespUser.Builder subBuilder = null;
                if (user_ != null) {
                  subBuilder = user_.toBuilder();
                }
                user_ = input.readMessage(RespUser.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(user_);
                  user_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1618 decodes to field 202.
              case 1618: {
                RespEventsList.Builder subBuilder = null;
                if (eventsList_ != null) {
                  subBuilder = eventsList_.toBuilder();
                }
                eventsList_ = input.readMessage(RespEventsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(eventsList_);
                  eventsList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 1626 decodes to field 203.
              case 1626: {
                RespAffectedHistory.Builder subBuilder = null;
                if (affectedHistory_ != null) {
                  subBuilder = affectedHistory_.toBuilder();
                }
                affectedHistory_ = input.readMessage(RespAffectedHistory.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(affectedHistory_);
                  affectedHistory_ = subBuilder.buildPartial();
                }
                break;
              }

              // Tag 3202 = 400 × 8 + 2. A second error in the same stream is merged into the first
              // rather than replacing it.
              case 3202: {
                Error.Builder subBuilder = null;
                if (error_ != null) {
                  subBuilder = error_.toBuilder();
                }
                error_ = input.readMessage(Error.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(error_);
                  error_ = subBuilder.buildPartial();
                }
                break;
              }



              // Tag 8002 = 1000 × 8 + 2, the first of the update fields. Each update case uses the
              // same merge steps.
              case 8002: {
                UpdateEventSent.Builder subBuilder = null;
                if (updateEventSent_ != null) {
                  subBuilder = updateEventSent_.toBuilder();
                }
                updateEventSent_ = input.readMessage(UpdateEventSent.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateEventSent_);
                  updateEventSent_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8010 decodes to field 1001.
              case 8010: {
                UpdateEventNew.Builder subBuilder = null;
                if (updateEventNew_ != null) {
                  subBuilder = updateEventNew_.toBuilder();
                }
                updateEventNew_ = input.readMessage(UpdateEventNew.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateEventNew_);
                  updateEventNew_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8018 decodes to field 1002.
              case 8018: {
                UpdateHistoryRead.Builder subBuilder = null;
                if (updateHistoryRead_ != null) {
                  subBuilder = updateHistoryRead_.toBuilder();
                }
                updateHistoryRead_ = input.readMessage(UpdateHistoryRead.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateHistoryRead_);
                  updateHistoryRead_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8026 decodes to field 1003.
              case 8026: {
                UpdateMessageDraft.Builder subBuilder = null;
                if (updateMessageDraft_ != null) {
                  subBuilder = updateMessageDraft_.toBuilder();
                }
                updateMessageDraft_ = input.readMessage(UpdateMessageDraft.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateMessageDraft_);
                  updateMessageDraft_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8034 decodes to field 1004.
              case 8034: {
                UpdateUserStatus.Builder subBuilder = null;
                if (updateUserStatus_ != null) {
                  subBuilder = updateUserStatus_.toBuilder();
                }
                updateUserStatus_ = input.readMessage(UpdateUserStatus.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateUserStatus_);
                  updateUserStatus_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8042 decodes to field 1005. The builder type is
              // UpdateWebpage.UpdateWebpageBuilder, the type UpdateWebpage.toBuilder() returns
              // here.
              case 8042: {
                UpdateWebpage.UpdateWebpageBuilder subBuilder = null;
                if (updateWebpage_ != null) {
                  subBuilder = updateWebpage_.toBuilder();
                }
                updateWebpage_ = input.readMessage(UpdateWebpage.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateWebpage_);
                  updateWebpage_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8050 decodes to field 1006, with UpdateContacts.UpdateContactsBuilder as the
              // builder type.
              case 8050: {
                UpdateContacts.UpdateContactsBuilder subBuilder = null;
                if (updateContacts_ != null) {
                  subBuilder = updateContacts_.toBuilder();
                }
                updateContacts_ = input.readMessage(UpdateContacts.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateContacts_);
                  updateContacts_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8058 decodes to field 1007.
              case 8058: {
                UpdateTaskCreated.Builder subBuilder = null;
                if (updateTaskCreated_ != null) {
                  subBuilder = updateTaskCreated_.toBuilder();
                }
                updateTaskCreated_ = input.readMessage(UpdateTaskCreated.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTaskCreated_);
                  updateTaskCreated_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8066 decodes to field 1008.
              case 8066: {
                UpdateTaskUpdated.Builder subBuilder = null;
                if (updateTaskUpdated_ != null) {
                  subBuilder = updateTaskUpdated_.toBuilder();
                }
                updateTaskUpdated_ = input.readMessage(UpdateTaskUpdated.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTaskUpdated_);
                  updateTaskUpdated_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8074 decodes to field 1009.
              case 8074: {
                UpdateTaskDeleted.Builder subBuilder = null;
                if (updateTaskDeleted_ != null) {
                  subBuilder = updateTaskDeleted_.toBuilder();
                }
                updateTaskDeleted_ = input.readMessage(UpdateTaskDeleted.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTaskDeleted_);
                  updateTaskDeleted_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8082 decodes to field 1010.
              case 8082: {
                UpdateTaskMoved.Builder subBuilder = null;
                if (updateTaskMoved_ != null) {
                  subBuilder = updateTaskMoved_.toBuilder();
                }
                updateTaskMoved_ = input.readMessage(UpdateTaskMoved.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTaskMoved_);
                  updateTaskMoved_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8090 decodes to field 1011, with UpdatePeerTags.UpdatePeerTagsBuilder as the
              // builder type.
              case 8090: {
                UpdatePeerTags.UpdatePeerTagsBuilder subBuilder = null;
                if (updatePeerTags_ != null) {
                  subBuilder = updatePeerTags_.toBuilder();
                }
                updatePeerTags_ = input.readMessage(UpdatePeerTags.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updatePeerTags_);
                  updatePeerTags_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8098 decodes to field 1012.
              case 8098: {
                UpdateTagsList.Builder subBuilder = null;
                if (updateTagsList_ != null) {
                  subBuilder = updateTagsList_.toBuilder();
                }
                updateTagsList_ = input.readMessage(UpdateTagsList.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTagsList_);
                  updateTagsList_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8106 decodes to field 1013, with UpdateTagMoved.UpdateTagMovedBuilder as the
              // builder type.
              case 8106: {
                UpdateTagMoved.UpdateTagMovedBuilder subBuilder = null;
                if (updateTagMoved_ != null) {
                  subBuilder = updateTagMoved_.toBuilder();
                }
                updateTagMoved_ = input.readMessage(UpdateTagMoved.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTagMoved_);
                  updateTagMoved_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8114 decodes to field 1014, with UpdateSendAction.UpdateSendActionBuilder as
              // the builder type.
              case 8114: {
                UpdateSendAction.UpdateSendActionBuilder subBuilder = null;
                if (updateSendAction_ != null) {
                  subBuilder = updateSendAction_.toBuilder();
                }
                updateSendAction_ = input.readMessage(UpdateSendAction.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateSendAction_);
                  updateSendAction_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8122 decodes to field 1015.
              case 8122: {
                UpdateEventEdited.Builder subBuilder = null;
                if (updateEventEdited_ != null) {
                  subBuilder = updateEventEdited_.toBuilder();
                }
                updateEventEdited_ = input.readMessage(UpdateEventEdited.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateEventEdited_);
                  updateEventEdited_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8130 decodes to field 1016, stored in updateEventIdField_.
              case 8130: {
                UpdateEventID.Builder subBuilder = null;
                if (updateEventIdField_ != null) {
                  subBuilder = updateEventIdField_.toBuilder();
                }
                updateEventIdField_ = input.readMessage(UpdateEventID.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateEventIdField_);
                  updateEventIdField_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8138 decodes to field 1017.
              case 8138: {
                UpdateEventDeleted.Builder subBuilder = null;
                if (updateEventDeleted_ != null) {
                  subBuilder = updateEventDeleted_.toBuilder();
                }
                updateEventDeleted_ = input.readMessage(UpdateEventDeleted.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateEventDeleted_);
                  updateEventDeleted_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8146 decodes to field 1018.
              case 8146: {
                UpdateGroupRoles.Builder subBuilder = null;
                if (updateGroupRoles_ != null) {
                  subBuilder = updateGroupRoles_.toBuilder();
                }
                updateGroupRoles_ = input.readMessage(UpdateGroupRoles.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateGroupRoles_);
                  updateGroupRoles_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8154 decodes to field 1019.
              case 8154: {
                UpdateGroupInfo.Builder subBuilder = null;
                if (updateGroupInfo_ != null) {
                  subBuilder = updateGroupInfo_.toBuilder();
                }
                updateGroupInfo_ = input.readMessage(UpdateGroupInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateGroupInfo_);
                  updateGroupInfo_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8162 decodes to field 1020.
              case 8162: {
                UpdateHistoryDeleted.Builder subBuilder = null;
                if (updateHistoryDeleted_ != null) {
                  subBuilder = updateHistoryDeleted_.toBuilder();
                }
                updateHistoryDeleted_ = input.readMessage(UpdateHistoryDeleted.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateHistoryDeleted_);
                  updateHistoryDeleted_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8170 decodes to field 1021, with UpdateChatDeleted.UpdateChatDeletedBuilder as
              // the builder type.
              case 8170: {
                UpdateChatDeleted.UpdateChatDeletedBuilder subBuilder = null;
                if (updateChatDeleted_ != null) {
                  subBuilder = updateChatDeleted_.toBuilder();
                }
                updateChatDeleted_ = input.readMessage(UpdateChatDeleted.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateChatDeleted_);
                  updateChatDeleted_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8178 decodes to field 1022.
              case 8178: {
                UpdateTasksSort.Builder subBuilder = null;
                if (updateTasksSort_ != null) {
                  subBuilder = updateTasksSort_.toBuilder();
                }
                updateTasksSort_ = input.readMessage(UpdateTasksSort.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateTasksSort_);
                  updateTasksSort_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8186 decodes to field 1023, with UpdateUsername.UpdateUsernameBuilder as the
              // builder type.
              case 8186: {
                UpdateUsername.UpdateUsernameBuilder subBuilder = null;
                if (updateUsername_ != null) {
                  subBuilder = updateUsername_.toBuilder();
                }
                updateUsername_ = input.readMessage(UpdateUsername.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateUsername_);
                  updateUsername_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8194 decodes to field 1024.
              case 8194: {
                UpdateUserImage.Builder subBuilder = null;
                if (updateUserImage_ != null) {
                  subBuilder = updateUserImage_.toBuilder();
                }
                updateUserImage_ = input.readMessage(UpdateUserImage.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateUserImage_);
                  updateUserImage_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8202 decodes to field 1025, with
              // UpdateNotifySettings.UpdateNotifySettingsBuilder as the builder type.
              case 8202: {
                UpdateNotifySettings.UpdateNotifySettingsBuilder subBuilder = null;
                if (updateNotifySettings_ != null) {
                  subBuilder = updateNotifySettings_.toBuilder();
                }
                updateNotifySettings_ = input.readMessage(UpdateNotifySettings.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateNotifySettings_);
                  updateNotifySettings_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8218 decodes to field 1027. No case follows 8202 for 1026.
              case 8218: {
                UpdateUserSettings.Builder subBuilder = null;
                if (updateUserSettings_ != null) {
                  subBuilder = updateUserSettings_.toBuilder();
                }
                updateUserSettings_ = input.readMessage(UpdateUserSettings.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateUserSettings_);
                  updateUserSettings_ = subBuilder.buildPartial();
                }
                break;
              }
              // Tag 8226 decodes to field 1028.
              case 8226: {
                UpdateUserBlocked.Builder subBuilder = null;
                if (updateUserBlocked_ != null) {
                  subBuilder = updateUserBlocked_.toBuilder();
                }
                updateUserBlocked_ = input.readMessage(UpdateUserBlocked.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateUserBlocked_);
                  updateUserBlocked_ = subBuilder.buildPartial();
                }
                break;
              }


              // Tag 8794 = 1099 × 8 + 2, the last known field.
              case 8794: {
                UpdateContainer.Builder subBuilder = null;
                if (updateContainer_ != null) {
                  subBuilder = updateContainer_.toBuilder();
                }
                updateContainer_ = input.readMessage(UpdateContainer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(updateContainer_);
                  updateContainer_ = subBuilder.buildPartial();
                }
                break;
              }



              // Any other tag, such as 8210 for number 1026, is discarded by skipField rather than
              // kept. skipField returns false on an end-group tag, which also ends parsing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }

            }
          } catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped in an unchecked RuntimeException that carries this partly
              // filled message through setUnfinishedMessage. Fields read before the failure stay
              // set.
              throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
              // A plain IOException becomes an InvalidProtocolBufferException with the same
              // message text and is then wrapped the same way.
              throw new RuntimeException(
                      new InvalidProtocolBufferException(
                              e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Also reached when the MERGE_FROM_STREAM loop ends, since that case has no return or break.
      // The DEFAULT_INSTANCE returned then is not the parsed result, which is held in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The first check skips the lock once PARSER exists. The second, made under the lock,
        // stops two racing threads from each creating a parser.
        if (PARSER == null) {
          synchronized (ResponseUnion.class) {
            if (PARSER == null) {
              // The parser builds each message starting from DEFAULT_INSTANCE and fills it through
              // the branches of this method.
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ResponseUnion>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        // Any MethodToInvoke without a branch above ends here with UnsupportedOperationException.
        throw new UnsupportedOperationException();
      }
    }
  }


  /**
   * Set lazily by GET_PARSER. volatile lets the double-checked locking there publish a fully
   * constructed parser to other threads.
   */
  private static volatile com.google.protobuf.Parser<
      ResponseUnion> PARSER;

  /**
   * Goes through the default instance's getParserForType, which the lite runtime resolves through
   * the GET_PARSER branch. After the first call it returns the same cached PARSER.
   */
  public static com.google.protobuf.Parser<ResponseUnion> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
