/*
 * Holds one protobuf-lite message with 29 optional sub-message fields, each a different kind of
 * update, and converts it to and from the wire format. Every field is an independent nullable
 * reference, so several can be set at once. writeTo and getSerializedSize walk the same fields in
 * the same ascending field-number order and skip null ones. The has/get pairs expose each field,
 * and the getters never return null. dynamicMethod is the single entry point the runtime calls to
 * create instances and builders, merge from another message or from a stream, and get the shared
 * parser.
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
 * Each message-typed field maps to one fixed field number, used the same way in writeTo,
 * getSerializedSize and the stream parser; changing a number in one place but not the others
 * breaks round trips.
 */
public final class UpdateUnion extends
GeneratedMessageLite<UpdateUnion, UpdateUnion.Builder> implements
UpdateUnionOrBuilder
{
/**
 * Private so that new instances come only from the static initializer and the NEW_MUTABLE_INSTANCE
 * branch of dynamicMethod.
 */
private UpdateUnion()
{
}
/**
 * In all 29 fields below, null means the field is absent: serialization skips it, its has method
 * returns false, and its getter returns that type's default instance.
 */
private UpdateChatDeleted chatDeleted_;
private UpdateChatFlags chatFlags_;
private UpdateContacts contacts_;
private UpdateEventDeleted eventDeleted_;
private UpdateEventEdited eventEdited_;
private UpdateEventID eventId_;
private UpdateEventNew eventNew_;
private UpdateGroupInfo groupInfo_;
private UpdateGroupRoles groupRoles_;
private UpdateHistoryDeleted historyDeleted_;
private UpdateHistoryRead historyRead_;
private UpdateMessageDraft messageDraft_;
private UpdateNotifySettings notifySettings_;
private UpdatePeerTags peerTags_;
private UpdateSendAction sendAction_;
private UpdateTagMoved tagMoved_;
private UpdateTagsList tagsList_;
private UpdateTaskCreated taskCreated_;
private UpdateTaskDeleted taskDeleted_;
private UpdateTaskMoved taskMoved_;
private UpdateTaskUpdated taskUpdated_;
private UpdateTasksSort tasksSort_;
private UpdateUsername username_;
private UpdateUseq useq_;
private UpdateUserBlocked userBlocked_;
private UpdateUserImage userImage_;
private UpdateUserSettings userSettings_;
private UpdateUserStatus userStatus_;
private UpdateWebpage webpage_;
/**
 * Fields are written in ascending field-number order (1 to 6, 15 to 30, 32 to 36, 41, 50),
 * whatever order they are declared in; only non-null fields produce any bytes, so an empty message
 * writes nothing.
 */
@java.lang.Override
public void writeTo(CodedOutputStream output)
throws java.io.IOException {
if (eventNew_ != null) {
// Each writeMessage emits the tag, then the length of the nested message, then its bytes, so the
// nested type's own size computation must agree with what it writes.
output.writeMessage(1, getEventNew());
}
if (historyRead_ != null) {
output.writeMessage(2, getHistoryRead());
}
if (messageDraft_ != null) {
output.writeMessage(3, getMessageDraft());
}
if (userStatus_ != null) {
output.writeMessage(4, getUserStatus());
}
if (webpage_ != null) {
output.writeMessage(5, getWebpage());
}
if (contacts_ != null) {
output.writeMessage(6, getContacts());
}
// The numbers jump from 6 to 15 here and later skip 31 and 37 to 40; these gaps must match the
// tags in the stream parser.
if (tasksSort_ != null) {
output.writeMessage(15, getTasksSort());
}
if (taskCreated_ != null) {
output.writeMessage(16, getTaskCreated());
}
if (taskUpdated_ != null) {
output.writeMessage(17, getTaskUpdated());
}
if (taskDeleted_ != null) {
output.writeMessage(18, getTaskDeleted());
}
if (taskMoved_ != null) {
output.writeMessage(19, getTaskMoved());
}
if (peerTags_ != null) {
output.writeMessage(20, getPeerTags());
}
if (tagsList_ != null) {
output.writeMessage(21, getTagsList());
}
if (tagMoved_ != null) {
output.writeMessage(22, getTagMoved());
}
if (sendAction_ != null) {
output.writeMessage(23, getSendAction());
}
if (eventEdited_ != null) {
output.writeMessage(24, getEventEdited());
}
if (eventId_ != null) {
output.writeMessage(25, getEventId());
}
if (eventDeleted_ != null) {
output.writeMessage(26, getEventDeleted());
}
if (groupRoles_ != null) {
output.writeMessage(27, getGroupRoles());
}
if (groupInfo_ != null) {
output.writeMessage(28, getGroupInfo());
}
if (historyDeleted_ != null) {
output.writeMessage(29, getHistoryDeleted());
}
if (chatDeleted_ != null) {
output.writeMessage(30, getChatDeleted());
}
if (username_ != null) {
output.writeMessage(32, getUsername());
}
if (userImage_ != null) {
output.writeMessage(33, getUserImage());
}
if (notifySettings_ != null) {
output.writeMessage(34, getNotifySettings());
}
if (userSettings_ != null) {
output.writeMessage(35, getUserSettings());
}
if (userBlocked_ != null) {
output.writeMessage(36, getUserBlocked());
}
if (chatFlags_ != null) {
output.writeMessage(41, getChatFlags());
}
if (useq_ != null) {
output.writeMessage(50, getUseq());
}
}

@java.lang.Override
public int getSerializedSize() {
// A value of -1 in memoizedSerializedSize means the size has not been computed yet; any other
// value is returned as is, so the cache is only right if no field changes after the first call.
int size = memoizedSerializedSize;
if (size != -1) return size;

// The checks below must match writeTo field for field, because writeTo's length prefixes come from
// these sizes; a field counted here but not written, or the reverse, corrupts the output.
size = 0;
if (eventNew_ != null) {
// computeMessageSize adds the tag size, the length-prefix size and the nested message size; for
// field 1 the tag takes one byte, and for fields 16 to 50 it takes two.
size += CodedOutputStream
.computeMessageSize(1, getEventNew());
}
if (historyRead_ != null) {
size += CodedOutputStream
.computeMessageSize(2, getHistoryRead());
}
if (messageDraft_ != null) {
size += CodedOutputStream
.computeMessageSize(3, getMessageDraft());
}
if (userStatus_ != null) {
size += CodedOutputStream
.computeMessageSize(4, getUserStatus());
}
if (webpage_ != null) {
size += CodedOutputStream
.computeMessageSize(5, getWebpage());
}
if (contacts_ != null) {
size += CodedOutputStream
.computeMessageSize(6, getContacts());
}
if (tasksSort_ != null) {
size += CodedOutputStream
.computeMessageSize(15, getTasksSort());
}
if (taskCreated_ != null) {
size += CodedOutputStream
.computeMessageSize(16, getTaskCreated());
}
if (taskUpdated_ != null) {
size += CodedOutputStream
.computeMessageSize(17, getTaskUpdated());
}
if (taskDeleted_ != null) {
size += CodedOutputStream
.computeMessageSize(18, getTaskDeleted());
}
if (taskMoved_ != null) {
size += CodedOutputStream
.computeMessageSize(19, getTaskMoved());
}
if (peerTags_ != null) {
size += CodedOutputStream
.computeMessageSize(20, getPeerTags());
}
if (tagsList_ != null) {
size += CodedOutputStream
.computeMessageSize(21, getTagsList());
}
if (tagMoved_ != null) {
size += CodedOutputStream
.computeMessageSize(22, getTagMoved());
}
if (sendAction_ != null) {
size += CodedOutputStream
.computeMessageSize(23, getSendAction());
}
if (eventEdited_ != null) {
size += CodedOutputStream
.computeMessageSize(24, getEventEdited());
}
if (eventId_ != null) {
size += CodedOutputStream
.computeMessageSize(25, getEventId());
}
if (eventDeleted_ != null) {
size += CodedOutputStream
.computeMessageSize(26, getEventDeleted());
}
if (groupRoles_ != null) {
size += CodedOutputStream
.computeMessageSize(27, getGroupRoles());
}
if (groupInfo_ != null) {
size += CodedOutputStream
.computeMessageSize(28, getGroupInfo());
}
if (historyDeleted_ != null) {
size += CodedOutputStream
.computeMessageSize(29, getHistoryDeleted());
}
if (chatDeleted_ != null) {
size += CodedOutputStream
.computeMessageSize(30, getChatDeleted());
}
if (username_ != null) {
size += CodedOutputStream
.computeMessageSize(32, getUsername());
}
if (userImage_ != null) {
size += CodedOutputStream
.computeMessageSize(33, getUserImage());
}
if (notifySettings_ != null) {
size += CodedOutputStream
.computeMessageSize(34, getNotifySettings());
}
if (userSettings_ != null) {
size += CodedOutputStream
.computeMessageSize(35, getUserSettings());
}
if (userBlocked_ != null) {
size += CodedOutputStream
.computeMessageSize(36, getUserBlocked());
}
if (chatFlags_ != null) {
size += CodedOutputStream
.computeMessageSize(41, getChatFlags());
}
if (useq_ != null) {
size += CodedOutputStream
.computeMessageSize(50, getUseq());
}
// The result is stored so later calls return at once.
memoizedSerializedSize = size;
return size;
}

/**
 * Use the has method to tell absence from a present but empty value, because the getter returns a
 * default instance in both cases.
 */
public boolean hasChatDeleted() {
return chatDeleted_ != null;
}
/**
 * Falls back to the shared default instance, so callers can chain getters without null checks; the
 * returned default must not be treated as proof that the field was sent.
 */
public UpdateChatDeleted getChatDeleted() {
return chatDeleted_ == null ? UpdateChatDeleted.getDefaultInstance() : chatDeleted_;
}

public boolean hasChatFlags() {
return chatFlags_ != null;
}
public UpdateChatFlags getChatFlags() {
return chatFlags_ == null ? UpdateChatFlags.getDefaultInstance() : chatFlags_;
}

public boolean hasContacts() {
return contacts_ != null;
}
public UpdateContacts getContacts() {
return contacts_ == null ? UpdateContacts.getDefaultInstance() : contacts_;
}

public boolean hasEventDeleted() {
return eventDeleted_ != null;
}
public UpdateEventDeleted getEventDeleted() {
return eventDeleted_ == null ? UpdateEventDeleted.getDefaultInstance() : eventDeleted_;
}

public boolean hasEventEdited() {
return eventEdited_ != null;
}
public UpdateEventEdited getEventEdited() {
return eventEdited_ == null ? UpdateEventEdited.getDefaultInstance() : eventEdited_;
}

public boolean hasEventId() {
return eventId_ != null;
}
public UpdateEventID getEventId() {
return eventId_ == null ? UpdateEventID.getDefaultInstance() : eventId_;
}

public boolean hasEventNew() {
return eventNew_ != null;
}
public UpdateEventNew getEventNew() {
return eventNew_ == null ? UpdateEventNew.getDefaultInstance() : eventNew_;
}

public boolean hasGroupInfo() {
return groupInfo_ != null;
}
public UpdateGroupInfo getGroupInfo() {
return groupInfo_ == null ? UpdateGroupInfo.getDefaultInstance() : groupInfo_;
}

public boolean hasGroupRoles() {
return groupRoles_ != null;
}
public UpdateGroupRoles getGroupRoles() {
return groupRoles_ == null ? UpdateGroupRoles.getDefaultInstance() : groupRoles_;
}

public boolean hasHistoryDeleted() {
return historyDeleted_ != null;
}
public UpdateHistoryDeleted getHistoryDeleted() {
return historyDeleted_ == null ? UpdateHistoryDeleted.getDefaultInstance() : historyDeleted_;
}

public boolean hasHistoryRead() {
return historyRead_ != null;
}
public UpdateHistoryRead getHistoryRead() {
return historyRead_ == null ? UpdateHistoryRead.getDefaultInstance() : historyRead_;
}

public boolean hasMessageDraft() {
return messageDraft_ != null;
}
public UpdateMessageDraft getMessageDraft() {
return messageDraft_ == null ? UpdateMessageDraft.getDefaultInstance() : messageDraft_;
}

public boolean hasNotifySettings() {
return notifySettings_ != null;
}
public UpdateNotifySettings getNotifySettings() {
return notifySettings_ == null ? UpdateNotifySettings.getDefaultInstance() : notifySettings_;
}

public boolean hasPeerTags() {
return peerTags_ != null;
}
public UpdatePeerTags getPeerTags() {
return peerTags_ == null ? UpdatePeerTags.getDefaultInstance() : peerTags_;
}

public boolean hasSendAction() {
return sendAction_ != null;
}
public UpdateSendAction getSendAction() {
return sendAction_ == null ? UpdateSendAction.getDefaultInstance() : sendAction_;
}

public boolean hasTagMoved() {
return tagMoved_ != null;
}
public UpdateTagMoved getTagMoved() {
return tagMoved_ == null ? UpdateTagMoved.getDefaultInstance() : tagMoved_;
}

public boolean hasTagsList() {
return tagsList_ != null;
}
public UpdateTagsList getTagsList() {
return tagsList_ == null ? UpdateTagsList.getDefaultInstance() : tagsList_;
}

public boolean hasTaskCreated() {
return taskCreated_ != null;
}
public UpdateTaskCreated getTaskCreated() {
return taskCreated_ == null ? UpdateTaskCreated.getDefaultInstance() : taskCreated_;
}

public boolean hasTaskDeleted() {
return taskDeleted_ != null;
}
public UpdateTaskDeleted getTaskDeleted() {
return taskDeleted_ == null ? UpdateTaskDeleted.getDefaultInstance() : taskDeleted_;
}

public boolean hasTaskMoved() {
return taskMoved_ != null;
}
public UpdateTaskMoved getTaskMoved() {
return taskMoved_ == null ? UpdateTaskMoved.getDefaultInstance() : taskMoved_;
}

public boolean hasTaskUpdated() {
return taskUpdated_ != null;
}
public UpdateTaskUpdated getTaskUpdated() {
return taskUpdated_ == null ? UpdateTaskUpdated.getDefaultInstance() : taskUpdated_;
}

public boolean hasTasksSort() {
return tasksSort_ != null;
}
public UpdateTasksSort getTasksSort() {
return tasksSort_ == null ? UpdateTasksSort.getDefaultInstance() : tasksSort_;
}

public boolean hasUseq() {
return useq_ != null;
}
public UpdateUseq getUseq() {
return useq_ == null ? UpdateUseq.getDefaultInstance() : useq_;
}

public boolean hasUserBlocked() {
return userBlocked_ != null;
}
public UpdateUserBlocked getUserBlocked() {
return userBlocked_ == null ? UpdateUserBlocked.getDefaultInstance() : userBlocked_;
}

public boolean hasUserImage() {
return userImage_ != null;
}
public UpdateUserImage getUserImage() {
return userImage_ == null ? UpdateUserImage.getDefaultInstance() : userImage_;
}

public boolean hasUserSettings() {
return userSettings_ != null;
}
public UpdateUserSettings getUserSettings() {
return userSettings_ == null ? UpdateUserSettings.getDefaultInstance() : userSettings_;
}

public boolean hasUserStatus() {
return userStatus_ != null;
}
public UpdateUserStatus getUserStatus() {
return userStatus_ == null ? UpdateUserStatus.getDefaultInstance() : userStatus_;
}

public boolean hasUsername() {
return username_ != null;
}
public UpdateUsername getUsername() {
return username_ == null ? UpdateUsername.getDefaultInstance() : username_;
}

public boolean hasWebpage() {
return webpage_ != null;
}
public UpdateWebpage getWebpage() {
return webpage_ == null ? UpdateWebpage.getDefaultInstance() : webpage_;
}

/**
 * The builder starts from the shared default instance and has no setters of its own here; it is
 * reached through the NEW_BUILDER branch of dynamicMethod.
 */
public static final class Builder extends
GeneratedMessageLite.Builder<
UpdateUnion, Builder> implements
UpdateUnionOrBuilder {
private Builder() {
super(DEFAULT_INSTANCE);
}
}
/**
 * The protobuf-lite runtime calls this for every generic operation, choosing the case with method;
 * arg0 and arg1 carry case-specific inputs (a visitor and another message, or an input stream and
 * an extension registry). Any method not handled falls to the exception at the end.
 */
@java.lang.Override
protected final Object dynamicMethod(
GeneratedMessageLite.MethodToInvoke method,
Object arg0, Object arg1) {
switch (method) {
case NEW_MUTABLE_INSTANCE: {
// Returns a fresh instance with all fields null, which the runtime then fills, for example by
// stream merging.
return new UpdateUnion();
}
case IS_INITIALIZED: {
// Returns a non-null object without checking any field.
return DEFAULT_INSTANCE;
}
case MAKE_IMMUTABLE: {
// Every field is a single message reference and there are no lists or maps, so there is nothing to
// freeze and no work is done.
return null;
}
case NEW_BUILDER: {
return new Builder();
}
case VISIT: {
// arg0 is the visitor that decides how each pair of values is combined, and arg1 is the other
// message whose fields are combined into this one.
GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
UpdateUnion other = (UpdateUnion) arg1;
// Each field is replaced by the visitor's result for the pair (this value, other value); the same
// call is made for all 29 fields, so adding a field means adding a line here too.
eventNew_ = visitor.visitMessage(
eventNew_, other.eventNew_);
historyRead_ = visitor.visitMessage(
historyRead_, other.historyRead_);
messageDraft_ = visitor.visitMessage(
messageDraft_, other.messageDraft_);
userStatus_ = visitor.visitMessage(
userStatus_, other.userStatus_);
webpage_ = visitor.visitMessage(
webpage_, other.webpage_);
contacts_ = visitor.visitMessage(
contacts_, other.contacts_);
tasksSort_ = visitor.visitMessage(
tasksSort_, other.tasksSort_);
taskCreated_ = visitor.visitMessage(
taskCreated_, other.taskCreated_);
taskUpdated_ = visitor.visitMessage(
taskUpdated_, other.taskUpdated_);
taskDeleted_ = visitor.visitMessage(
taskDeleted_, other.taskDeleted_);
taskMoved_ = visitor.visitMessage(
taskMoved_, other.taskMoved_);
peerTags_ = visitor.visitMessage(
peerTags_, other.peerTags_);
tagsList_ = visitor.visitMessage(
tagsList_, other.tagsList_);
tagMoved_ = visitor.visitMessage(
tagMoved_, other.tagMoved_);
sendAction_ = visitor.visitMessage(
sendAction_, other.sendAction_);
eventEdited_ = visitor.visitMessage(
eventEdited_, other.eventEdited_);
eventId_ = visitor.visitMessage(
eventId_, other.eventId_);
eventDeleted_ = visitor.visitMessage(
eventDeleted_, other.eventDeleted_);
groupRoles_ = visitor.visitMessage(
groupRoles_, other.groupRoles_);
groupInfo_ = visitor.visitMessage(
groupInfo_, other.groupInfo_);
historyDeleted_ = visitor.visitMessage(
historyDeleted_, other.historyDeleted_);
chatDeleted_ = visitor.visitMessage(
chatDeleted_, other.chatDeleted_);
username_ = visitor.visitMessage(
username_, other.username_);
userImage_ = visitor.visitMessage(
userImage_, other.userImage_);
notifySettings_ = visitor.visitMessage(
notifySettings_, other.notifySettings_);
userSettings_ = visitor.visitMessage(
userSettings_, other.userSettings_);
userBlocked_ = visitor.visitMessage(
userBlocked_, other.userBlocked_);
chatFlags_ = visitor.visitMessage(
chatFlags_, other.chatFlags_);
useq_ = visitor.visitMessage(
useq_, other.useq_);
if (visitor == GeneratedMessageLite.MergeFromVisitor
.INSTANCE) {
}
// Returns this instance, now holding the combined fields.
return this;
}
case MERGE_FROM_STREAM: {
// arg0 is the stream to read from and arg1 the extension registry passed down to each nested
// parse.
CodedInputStream input = (CodedInputStream) arg0;
ExtensionRegistryLite extensionRegistry =
(ExtensionRegistryLite) arg1;
// The loop runs until a zero tag marks end of input or skipField reports a tag that ends a group.
boolean done = false;
// Each field that is already set gets the newly read message merged into it.
while (!done) {
try {
// Each tag is (field number << 3) | wire type; every known field here is length-delimited (wire
// type 2), so its tag is the field number times 8 plus 2.
int tag = input.readTag();
switch (tag) {
// readTag returns 0 at the end of the input, which ends the loop normally.
case 0:
done = true;
break;
// Field 1: 1 << 3 | 2 = 10.
case 10: {
UpdateEventNew.Builder subBuilder = null;
// Keeps a builder of the earlier value, if any, before the field is overwritten by the newly read
// message.
if (eventNew_ != null) {
subBuilder = eventNew_.toBuilder();
}
// Reads the length-prefixed nested message with that type's parser, passing the registry so nested
// extensions resolve.
eventNew_ = input.readMessage(UpdateEventNew.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(eventNew_);
// buildPartial is used so the merged result is stored even if the nested message would fail an
// initialization check.
eventNew_ = subBuilder.buildPartial();
}

break;
}
case 18: {
UpdateHistoryRead.Builder subBuilder = null;
if (historyRead_ != null) {
subBuilder = historyRead_.toBuilder();
}
historyRead_ = input.readMessage(UpdateHistoryRead.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(historyRead_);
historyRead_ = subBuilder.buildPartial();
}

break;
}
case 26: {
UpdateMessageDraft.Builder subBuilder = null;
if (messageDraft_ != null) {
subBuilder = messageDraft_.toBuilder();
}
messageDraft_ = input.readMessage(UpdateMessageDraft.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(messageDraft_);
messageDraft_ = subBuilder.buildPartial();
}

break;
}
case 34: {
UpdateUserStatus.Builder subBuilder = null;
if (userStatus_ != null) {
subBuilder = userStatus_.toBuilder();
}
userStatus_ = input.readMessage(UpdateUserStatus.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(userStatus_);
userStatus_ = subBuilder.buildPartial();
}

break;
}
case 42: {
UpdateWebpage.UpdateWebpageBuilder subBuilder = null;
if (webpage_ != null) {
subBuilder = webpage_.toBuilder();
}
webpage_ = input.readMessage(UpdateWebpage.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(webpage_);
webpage_ = subBuilder.buildPartial();
}

break;
}
case 50: {
UpdateContacts.UpdateContactsBuilder subBuilder = null;
if (contacts_ != null) {
subBuilder = contacts_.toBuilder();
}
contacts_ = input.readMessage(UpdateContacts.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(contacts_);
contacts_ = subBuilder.buildPartial();
}

break;
}
// Field 15: 15 << 3 | 2 = 122; the tags from here to 242 follow the same rule for fields 15 to 30.
case 122: {
UpdateTasksSort.Builder subBuilder = null;
if (tasksSort_ != null) {
subBuilder = tasksSort_.toBuilder();
}
tasksSort_ = input.readMessage(UpdateTasksSort.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(tasksSort_);
tasksSort_ = subBuilder.buildPartial();
}

break;
}
// Field 16: 16 << 3 | 2 = 130.
case 130: {
UpdateTaskCreated.Builder subBuilder = null;
if (taskCreated_ != null) {
subBuilder = taskCreated_.toBuilder();
}
taskCreated_ = input.readMessage(UpdateTaskCreated.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(taskCreated_);
taskCreated_ = subBuilder.buildPartial();
}

break;
}
case 138: {
UpdateTaskUpdated.Builder subBuilder = null;
if (taskUpdated_ != null) {
subBuilder = taskUpdated_.toBuilder();
}
taskUpdated_ = input.readMessage(UpdateTaskUpdated.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(taskUpdated_);
taskUpdated_ = subBuilder.buildPartial();
}

break;
}
case 146: {
UpdateTaskDeleted.Builder subBuilder = null;
if (taskDeleted_ != null) {
subBuilder = taskDeleted_.toBuilder();
}
taskDeleted_ = input.readMessage(UpdateTaskDeleted.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(taskDeleted_);
taskDeleted_ = subBuilder.buildPartial();
}

break;
}
case 154: {
UpdateTaskMoved.Builder subBuilder = null;
if (taskMoved_ != null) {
subBuilder = taskMoved_.toBuilder();
}
taskMoved_ = input.readMessage(UpdateTaskMoved.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(taskMoved_);
taskMoved_ = subBuilder.buildPartial();
}

break;
}
case 162: {
UpdatePeerTags.UpdatePeerTagsBuilder subBuilder = null;
if (peerTags_ != null) {
subBuilder = peerTags_.toBuilder();
}
peerTags_ = input.readMessage(UpdatePeerTags.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(peerTags_);
peerTags_ = subBuilder.buildPartial();
}

break;
}
case 170: {
UpdateTagsList.Builder subBuilder = null;
if (tagsList_ != null) {
subBuilder = tagsList_.toBuilder();
}
tagsList_ = input.readMessage(UpdateTagsList.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(tagsList_);
tagsList_ = subBuilder.buildPartial();
}

break;
}
case 178: {
UpdateTagMoved.UpdateTagMovedBuilder subBuilder = null;
if (tagMoved_ != null) {
subBuilder = tagMoved_.toBuilder();
}
tagMoved_ = input.readMessage(UpdateTagMoved.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(tagMoved_);
tagMoved_ = subBuilder.buildPartial();
}

break;
}
case 186: {
UpdateSendAction.UpdateSendActionBuilder subBuilder = null;
if (sendAction_ != null) {
subBuilder = sendAction_.toBuilder();
}
sendAction_ = input.readMessage(UpdateSendAction.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(sendAction_);
sendAction_ = subBuilder.buildPartial();
}

break;
}
case 194: {
UpdateEventEdited.Builder subBuilder = null;
if (eventEdited_ != null) {
subBuilder = eventEdited_.toBuilder();
}
eventEdited_ = input.readMessage(UpdateEventEdited.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(eventEdited_);
eventEdited_ = subBuilder.buildPartial();
}

break;
}
case 202: {
UpdateEventID.Builder subBuilder = null;
if (eventId_ != null) {
subBuilder = eventId_.toBuilder();
}
eventId_ = input.readMessage(UpdateEventID.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(eventId_);
eventId_ = subBuilder.buildPartial();
}

break;
}
case 210: {
UpdateEventDeleted.Builder subBuilder = null;
if (eventDeleted_ != null) {
subBuilder = eventDeleted_.toBuilder();
}
eventDeleted_ = input.readMessage(UpdateEventDeleted.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(eventDeleted_);
eventDeleted_ = subBuilder.buildPartial();
}

break;
}
case 218: {
UpdateGroupRoles.Builder subBuilder = null;
if (groupRoles_ != null) {
subBuilder = groupRoles_.toBuilder();
}
groupRoles_ = input.readMessage(UpdateGroupRoles.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(groupRoles_);
groupRoles_ = subBuilder.buildPartial();
}

break;
}
case 226: {
UpdateGroupInfo.Builder subBuilder = null;
if (groupInfo_ != null) {
subBuilder = groupInfo_.toBuilder();
}
groupInfo_ = input.readMessage(UpdateGroupInfo.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(groupInfo_);
groupInfo_ = subBuilder.buildPartial();
}

break;
}
case 234: {
UpdateHistoryDeleted.Builder subBuilder = null;
if (historyDeleted_ != null) {
subBuilder = historyDeleted_.toBuilder();
}
historyDeleted_ = input.readMessage(UpdateHistoryDeleted.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(historyDeleted_);
historyDeleted_ = subBuilder.buildPartial();
}

break;
}
case 242: {
UpdateChatDeleted.UpdateChatDeletedBuilder subBuilder = null;
if (chatDeleted_ != null) {
subBuilder = chatDeleted_.toBuilder();
}
chatDeleted_ = input.readMessage(UpdateChatDeleted.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(chatDeleted_);
chatDeleted_ = subBuilder.buildPartial();
}

break;
}
// Field 32: 32 << 3 | 2 = 258; field number 31 has no case here, so it goes to the default branch
// and is skipped.
case 258: {
UpdateUsername.UpdateUsernameBuilder subBuilder = null;
if (username_ != null) {
subBuilder = username_.toBuilder();
}
username_ = input.readMessage(UpdateUsername.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(username_);
username_ = subBuilder.buildPartial();
}

break;
}
case 266: {
UpdateUserImage.Builder subBuilder = null;
if (userImage_ != null) {
subBuilder = userImage_.toBuilder();
}
userImage_ = input.readMessage(UpdateUserImage.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(userImage_);
userImage_ = subBuilder.buildPartial();
}

break;
}
case 274: {
UpdateNotifySettings.UpdateNotifySettingsBuilder subBuilder = null;
if (notifySettings_ != null) {
subBuilder = notifySettings_.toBuilder();
}
notifySettings_ = input.readMessage(UpdateNotifySettings.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(notifySettings_);
notifySettings_ = subBuilder.buildPartial();
}

break;
}
case 282: {
UpdateUserSettings.Builder subBuilder = null;
if (userSettings_ != null) {
subBuilder = userSettings_.toBuilder();
}
userSettings_ = input.readMessage(UpdateUserSettings.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(userSettings_);
userSettings_ = subBuilder.buildPartial();
}

break;
}
case 290: {
UpdateUserBlocked.Builder subBuilder = null;
if (userBlocked_ != null) {
subBuilder = userBlocked_.toBuilder();
}
userBlocked_ = input.readMessage(UpdateUserBlocked.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(userBlocked_);
userBlocked_ = subBuilder.buildPartial();
}

break;
}
// Field 41: 41 << 3 | 2 = 330.
case 330: {
UpdateChatFlags.UpdateChatFlagsBuilder subBuilder = null;
if (chatFlags_ != null) {
subBuilder = chatFlags_.toBuilder();
}
chatFlags_ = input.readMessage(UpdateChatFlags.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(chatFlags_);
chatFlags_ = subBuilder.buildPartial();
}

break;
}
// Field 50: 50 << 3 | 2 = 402, the highest tag this parser knows.
case 402: {
UpdateUseq.Builder subBuilder = null;
if (useq_ != null) {
subBuilder = useq_.toBuilder();
}
useq_ = input.readMessage(UpdateUseq.parser(), extensionRegistry);
if (subBuilder != null) {
subBuilder.mergeFrom(useq_);
useq_ = subBuilder.buildPartial();
}

break;
}
// Any unknown tag, or a known field number sent with another wire type, lands here and its bytes
// are skipped; skipField returns false for a group-end tag, which stops parsing.
default: {
if (!input.skipField(tag)) {
done = true;
}
break;
}
}
}
catch (InvalidProtocolBufferException e) {
// Rethrown unchecked, as the runtime expects from this method, with the partly filled message
// attached so a caller can inspect what was read before the error.
throw new RuntimeException(e.setUnfinishedMessage(this));
} catch (IOException e) {
// Other I/O errors are first wrapped in InvalidProtocolBufferException with the same message, so
// callers see one exception type, again carrying the partly filled message.
throw new RuntimeException(
new InvalidProtocolBufferException(
e.getMessage()).setUnfinishedMessage(this));
} finally {
}
}
}
// Stream merging has no return of its own: after the loop ends, control falls through into this
// case and returns the default instance.
case GET_DEFAULT_INSTANCE: {
return DEFAULT_INSTANCE;
}
case GET_PARSER: {
// Double-checked locking: the first test avoids taking the lock once the parser exists, and the
// second test inside the lock stops two threads from each creating one.
if (PARSER == null) {    synchronized (UpdateUnion.class) {
if (PARSER == null) {
// The parser builds each message from DEFAULT_INSTANCE, so the static initializer must have run
// first, which class loading guarantees.
PARSER =
new GeneratedMessageLite.DefaultInstanceBasedParser<UpdateUnion>(
DEFAULT_INSTANCE);
}
}
}
return PARSER;
}
}
// Reached for any method value no case returns for, such as operations this message does not
// support.
throw new UnsupportedOperationException();
}


/**
 * Shared immutable empty message, used as the builder's starting point, as the parser's prototype
 * and as the value returned for GET_DEFAULT_INSTANCE.
 */
private static final UpdateUnion DEFAULT_INSTANCE;

static {
DEFAULT_INSTANCE = new UpdateUnion();
// Made immutable before any other code can see it, because the same instance is handed to every
// caller.
DEFAULT_INSTANCE.makeImmutable();
}

/**
 * Volatile so that a parser published under the lock is seen fully built by threads that skip the
 * lock on the first check in GET_PARSER.
 */
private static volatile Parser<UpdateUnion> PARSER;

/**
 * Goes through getParserForType on the default instance, which reaches the GET_PARSER branch, so
 * every caller shares the one lazily created parser.
 */
public static com.google.protobuf.Parser<UpdateUnion> parser() {
return DEFAULT_INSTANCE.getParserForType();
}

}
