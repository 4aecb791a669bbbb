/*
 * Holds one protobuf-lite message whose fields are each an optional nested event-action message,
 * and converts it to and from the protobuf wire format. Each nested message sits in its own
 * nullable field: null means absent, has* methods test exactly that, and get* methods return the
 * nested type's default instance instead, so reads never yield null. writeTo and getSerializedSize
 * walk the same fields in ascending field-number order, and parsing runs through dynamicMethod's
 * MERGE_FROM_STREAM case, which maps each wire tag back to its field. No step clears one field
 * when another is set, so an instance can carry several at once and writeTo emits every one. A
 * single immutable default instance, created during static initialisation, backs
 * getDefaultInstance, the parser and the builder.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * GeneratedMessageLite runs creation, parsing, merging and parser lookup through the dynamicMethod
 * hook below, so that switch is where this type's lifecycle is wired; the field and accessor
 * members only store and expose the nested values.
 */
public final class EventActionUnion extends GeneratedMessageLite<EventActionUnion, EventActionUnion.Builder> implements EventActionUnionOrBuilder {
    
    /**
     * Created lazily on the first GET_PARSER request and then shared; volatile makes the reference
     * written inside the synchronized block visible to threads that read it without taking the
     * lock.
     */
    private static volatile Parser<EventActionUnion> PARSER;
    /**
     * Built with every field null, so every has* method on it is false and every get* method
     * returns a nested default; it is shared by all callers and must not be changed once the
     * static block has run.
     */
    private static final EventActionUnion defaultInstance = new EventActionUnion();
    /**
     * Field 1, wire tag 10; null until a parse or merge supplies a value.
     */
    private com.bririnix.android.EventActionGroupCreated groupCreated_;

    static {
        // Runs after the initialiser above, so the instance exists; makeImmutable dispatches
        // MAKE_IMMUTABLE, which has no per-field work in this class.
        defaultInstance.makeImmutable();
    }

    /**
     * Private, so instances come only from the static default, NEW_MUTABLE_INSTANCE or the parser;
     * every field starts null.
     */
    private EventActionUnion() {}

    /**
     * Field 2, wire tag 18.
     */
    private com.bririnix.android.EventActionGroupDeleted groupDeleted_;

    /**
     * getParserForType goes through dynamicMethod's GET_PARSER case, so the first call here is
     * what creates the shared parser.
     */
    public static Parser<EventActionUnion> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Always the same object; its fields are all null, so getters on it return nested defaults and
     * has* methods return false.
     */
    public static com.bririnix.android.EventActionUnion getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Field 5, wire tag 42.
     */
    private com.bririnix.android.EventActionGroupUserDeleted groupUserDeleted_;

    /**
     * Field 6, wire tag 50.
     */
    private com.bririnix.android.EventActionGroupJoinedByLink groupJoinedByLink_;

    /**
     * Presence is decided by reference, not content: a set but empty nested message still counts,
     * and writeTo then emits field 33 as tag 266 (two varint bytes, since it exceeds 127) plus a
     * zero length, three bytes in all.
     */
    public boolean hasTaskSubtasksDeleted() {
        return taskSubtasksDeleted_ != null;
    }

    /**
     * Field 10, wire tag 82.
     */
    private com.bririnix.android.EventActionTaskUsersInvited taskUsersInvited_;

    /**
     * Field 13, wire tag 106.
     */
    private com.bririnix.android.EventActionTaskUserLeft taskUserLeft_;

    /**
     * Field 16, wire tag 130, the lowest field here whose tag needs two varint bytes.
     */
    private com.bririnix.android.EventActionTaskFileAttached taskFileAttached_;

    /**
     * Field 15; falls back to the nested default instance, so a caller must use
     * hasTaskStateChanged to tell absent from present but empty.
     */
    public com.bririnix.android.EventActionTaskStateChanged getTaskStateChanged() {
        return taskStateChanged_ == null ? com.bririnix.android.EventActionTaskStateChanged.getDefaultInstance() : taskStateChanged_;
    }

    /**
     * Field 18, wire tag 146.
     */
    private com.bririnix.android.EventActionTaskTitleUpdated taskTitleUpdated_;

    /**
     * Field 10 present when non-null.
     */
    public boolean hasTaskUsersInvited() {
        return taskUsersInvited_ != null;
    }

    /**
     * Field 40, wire tag 322, the highest field number this message reads or writes.
     */
    private com.bririnix.android.EventActionEventDeleted eventDeleted_;

    /**
     * Field 34 present when non-null.
     */
    public boolean hasTaskAssigneeAdded() {
        return taskAssigneeAdded_ != null;
    }

    /**
     * Field 1; returns the stored object itself when set, otherwise the shared nested default,
     * never null.
     */
    public com.bririnix.android.EventActionGroupCreated getGroupCreated() {
        return groupCreated_ == null ? com.bririnix.android.EventActionGroupCreated.getDefaultInstance() : groupCreated_;
    }

    /**
     * Field 32 present when non-null.
     */
    public boolean hasTaskSubtasksAdded() {
        return taskSubtasksAdded_ != null;
    }

    /**
     * Field 2 present when non-null.
     */
    public boolean hasGroupDeleted() {
        return groupDeleted_ != null;
    }

    /**
     * Field 17, wire tag 138.
     */
    private com.bririnix.android.EventActionTaskFileDetached taskFileDetached_;

    /**
     * Field 34, wire tag 274.
     */
    private com.bririnix.android.EventActionTaskAssigneeAdded taskAssigneeAdded_;

    /**
     * Field 17 present when non-null.
     */
    public boolean hasTaskFileDetached() {
        return taskFileDetached_ != null;
    }

    /**
     * Field 5; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupUserDeleted getGroupUserDeleted() {
        return groupUserDeleted_ == null ? com.bririnix.android.EventActionGroupUserDeleted.getDefaultInstance() : groupUserDeleted_;
    }

    /**
     * Field 2; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupDeleted getGroupDeleted() {
        return groupDeleted_ == null ? com.bririnix.android.EventActionGroupDeleted.getDefaultInstance() : groupDeleted_;
    }

    /**
     * Field 11, wire tag 90.
     */
    private com.bririnix.android.EventActionTaskUserAccepted taskUserAccepted_;

    /**
     * Field 14 present when non-null.
     */
    public boolean hasTaskUserDeleted() {
        return taskUserDeleted_ != null;
    }

    /**
     * Field 3 present when non-null.
     */
    public boolean hasGroupUserAdded() {
        return groupUserAdded_ != null;
    }

    /**
     * Field 11; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskUserAccepted getTaskUserAccepted() {
        return taskUserAccepted_ == null ? com.bririnix.android.EventActionTaskUserAccepted.getDefaultInstance() : taskUserAccepted_;
    }

    /**
     * Field 30 present when non-null.
     */
    public boolean hasTaskShared() {
        return taskShared_ != null;
    }

    /**
     * Field 36, wire tag 290.
     */
    private com.bririnix.android.EventActionTaskStatusUpdated taskStatusUpdated_;

    /**
     * Field 13 present when non-null.
     */
    public boolean hasTaskUserLeft() {
        return taskUserLeft_ != null;
    }

    /**
     * Field 33, wire tag 266.
     */
    private com.bririnix.android.EventActionTaskSubtasksDeleted taskSubtasksDeleted_;

    /**
     * Field 20, wire tag 162; the last field before the numbering jumps to 30.
     */
    private com.bririnix.android.EventActionGroupShared groupShared_;

    /**
     * Field 19, wire tag 154.
     */
    private com.bririnix.android.EventActionTaskDueDateUpdated taskDueDateUpdated_;

    /**
     * Field 31; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskDetailsUpdated getTaskDetailsUpdated() {
        return taskDetailsUpdated_ == null ? com.bririnix.android.EventActionTaskDetailsUpdated.getDefaultInstance() : taskDetailsUpdated_;
    }

    /**
     * Field 10; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskUsersInvited getTaskUsersInvited() {
        return taskUsersInvited_ == null ? com.bririnix.android.EventActionTaskUsersInvited.getDefaultInstance() : taskUsersInvited_;
    }

    /**
     * Field 1 present when non-null; this, not comparing getGroupCreated with the default, is the
     * reliable presence test.
     */
    public boolean hasGroupCreated() {
        return groupCreated_ != null;
    }

    /**
     * Field 32, wire tag 258.
     */
    private com.bririnix.android.EventActionTaskSubtasksAdded taskSubtasksAdded_;

    /**
     * Field 16 present when non-null.
     */
    public boolean hasTaskFileAttached() {
        return taskFileAttached_ != null;
    }

    /**
     * Field 12 present when non-null.
     */
    public boolean hasTaskUserDeclined() {
        return taskUserDeclined_ != null;
    }

    /**
     * Field 5 present when non-null.
     */
    public boolean hasGroupUserDeleted() {
        return groupUserDeleted_ != null;
    }

    /**
     * Field 30; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskShared getTaskShared() {
        return taskShared_ == null ? com.bririnix.android.EventActionTaskShared.getDefaultInstance() : taskShared_;
    }

    /**
     * Field 6; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupJoinedByLink getGroupJoinedByLink() {
        return groupJoinedByLink_ == null ? com.bririnix.android.EventActionGroupJoinedByLink.getDefaultInstance() : groupJoinedByLink_;
    }

    /**
     * Field 12; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskUserDeclined getTaskUserDeclined() {
        return taskUserDeclined_ == null ? com.bririnix.android.EventActionTaskUserDeclined.getDefaultInstance() : taskUserDeclined_;
    }

    /**
     * Field 31, wire tag 250.
     */
    private com.bririnix.android.EventActionTaskDetailsUpdated taskDetailsUpdated_;

    /**
     * Field 36; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskStatusUpdated getTaskStatusUpdated() {
        return taskStatusUpdated_ == null ? com.bririnix.android.EventActionTaskStatusUpdated.getDefaultInstance() : taskStatusUpdated_;
    }

    /**
     * Field 4, wire tag 34.
     */
    private com.bririnix.android.EventActionGroupUserLeft groupUserLeft_;

    /**
     * Field 8, wire tag 66.
     */
    private com.bririnix.android.EventActionGroupImageDeleted groupImageDeleted_;

    /**
     * Field 9 present when non-null.
     */
    public boolean hasGroupTitleUpdated() {
        return groupTitleUpdated_ != null;
    }

    /**
     * Field 4 present when non-null.
     */
    public boolean hasGroupUserLeft() {
        return groupUserLeft_ != null;
    }

    /**
     * Field 35, wire tag 282.
     */
    private com.bririnix.android.EventActionTaskAssigneeRevoked taskAssigneeRevoked_;

    /**
     * Field 4; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupUserLeft getGroupUserLeft() {
        return groupUserLeft_ == null ? com.bririnix.android.EventActionGroupUserLeft.getDefaultInstance() : groupUserLeft_;
    }

    /**
     * Field 6 present when non-null.
     */
    public boolean hasGroupJoinedByLink() {
        return groupJoinedByLink_ != null;
    }

    /**
     * Field 7; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupImageUpdated getGroupImageUpdated() {
        return groupImageUpdated_ == null ? com.bririnix.android.EventActionGroupImageUpdated.getDefaultInstance() : groupImageUpdated_;
    }

    /**
     * Field 7, wire tag 58.
     */
    private com.bririnix.android.EventActionGroupImageUpdated groupImageUpdated_;

    /**
     * Field 19; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskDueDateUpdated getTaskDueDateUpdated() {
        return taskDueDateUpdated_ == null ? com.bririnix.android.EventActionTaskDueDateUpdated.getDefaultInstance() : taskDueDateUpdated_;
    }

    /**
     * Field 9, wire tag 74.
     */
    private com.bririnix.android.EventActionGroupTitleUpdated groupTitleUpdated_;

    /**
     * Field 11 present when non-null.
     */
    public boolean hasTaskUserAccepted() {
        return taskUserAccepted_ != null;
    }

    /**
     * Field 14, wire tag 114.
     */
    private com.bririnix.android.EventActionTaskUserDeleted taskUserDeleted_;

    /**
     * Field 15 present when non-null.
     */
    public boolean hasTaskStateChanged() {
        return taskStateChanged_ != null;
    }

    /**
     * Field 3, wire tag 26.
     */
    private com.bririnix.android.EventActionGroupUserAdded groupUserAdded_;

    /**
     * Field 18 present when non-null.
     */
    public boolean hasTaskTitleUpdated() {
        return taskTitleUpdated_ != null;
    }

    /**
     * Field 36 present when non-null.
     */
    public boolean hasTaskStatusUpdated() {
        return taskStatusUpdated_ != null;
    }

    /**
     * Field 20 present when non-null.
     */
    public boolean hasGroupShared() {
        return groupShared_ != null;
    }

    /**
     * Field 8; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupImageDeleted getGroupImageDeleted() {
        return groupImageDeleted_ == null ? com.bririnix.android.EventActionGroupImageDeleted.getDefaultInstance() : groupImageDeleted_;
    }

    /**
     * Field 19 present when non-null.
     */
    public boolean hasTaskDueDateUpdated() {
        return taskDueDateUpdated_ != null;
    }

    /**
     * Field 40 present when non-null.
     */
    public boolean hasEventDeleted() {
        return eventDeleted_ != null;
    }

    /**
     * Field 9; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupTitleUpdated getGroupTitleUpdated() {
        return groupTitleUpdated_ == null ? com.bririnix.android.EventActionGroupTitleUpdated.getDefaultInstance() : groupTitleUpdated_;
    }

    /**
     * Field 33; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskSubtasksDeleted getTaskSubtasksDeleted() {
        return taskSubtasksDeleted_ == null ? com.bririnix.android.EventActionTaskSubtasksDeleted.getDefaultInstance() : taskSubtasksDeleted_;
    }

    /**
     * Field 8 present when non-null.
     */
    public boolean hasGroupImageDeleted() {
        return groupImageDeleted_ != null;
    }

    /**
     * Field 3; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupUserAdded getGroupUserAdded() {
        return groupUserAdded_ == null ? com.bririnix.android.EventActionGroupUserAdded.getDefaultInstance() : groupUserAdded_;
    }

    /**
     * Field 40; nested default when absent.
     */
    public com.bririnix.android.EventActionEventDeleted getEventDeleted() {
        return eventDeleted_ == null ? com.bririnix.android.EventActionEventDeleted.getDefaultInstance() : eventDeleted_;
    }

    /**
     * Field 13; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskUserLeft getTaskUserLeft() {
        return taskUserLeft_ == null ? com.bririnix.android.EventActionTaskUserLeft.getDefaultInstance() : taskUserLeft_;
    }

    /**
     * Field 30, wire tag 242; the first field after the gap from 20 to 30.
     */
    private com.bririnix.android.EventActionTaskShared taskShared_;

    /**
     * Field 32; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskSubtasksAdded getTaskSubtasksAdded() {
        return taskSubtasksAdded_ == null ? com.bririnix.android.EventActionTaskSubtasksAdded.getDefaultInstance() : taskSubtasksAdded_;
    }

    /**
     * Field 35; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskAssigneeRevoked getTaskAssigneeRevoked() {
        return taskAssigneeRevoked_ == null ? com.bririnix.android.EventActionTaskAssigneeRevoked.getDefaultInstance() : taskAssigneeRevoked_;
    }

    /**
     * Field 14; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskUserDeleted getTaskUserDeleted() {
        return taskUserDeleted_ == null ? com.bririnix.android.EventActionTaskUserDeleted.getDefaultInstance() : taskUserDeleted_;
    }

    /**
     * Field 31 present when non-null.
     */
    public boolean hasTaskDetailsUpdated() {
        return taskDetailsUpdated_ != null;
    }

    /**
     * Field 12, wire tag 98.
     */
    private com.bririnix.android.EventActionTaskUserDeclined taskUserDeclined_;

    /**
     * Field 17; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskFileDetached getTaskFileDetached() {
        return taskFileDetached_ == null ? com.bririnix.android.EventActionTaskFileDetached.getDefaultInstance() : taskFileDetached_;
    }

    /**
     * Field 16; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskFileAttached getTaskFileAttached() {
        return taskFileAttached_ == null ? com.bririnix.android.EventActionTaskFileAttached.getDefaultInstance() : taskFileAttached_;
    }

    /**
     * Field 18; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskTitleUpdated getTaskTitleUpdated() {
        return taskTitleUpdated_ == null ? com.bririnix.android.EventActionTaskTitleUpdated.getDefaultInstance() : taskTitleUpdated_;
    }

    /**
     * Field 35 present when non-null.
     */
    public boolean hasTaskAssigneeRevoked() {
        return taskAssigneeRevoked_ != null;
    }

    /**
     * Emits each non-null field as a length-delimited record (tag, length varint, nested bytes) in
     * ascending field-number order; absent fields produce no bytes, so the default instance
     * serialises to nothing. The set of fields and numbers here must match getSerializedSize
     * exactly, or the byte count reported up front would disagree with what is written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
        // Tests the raw field rather than calling hasGroupCreated; once it passes, getGroupCreated
        // returns that same stored object, never the fallback default.
        if (groupCreated_ != null) {
            output.writeMessage(1, getGroupCreated());
        }
        if (groupDeleted_ != null) {
            output.writeMessage(2, getGroupDeleted());
        }
        if (groupUserAdded_ != null) {
            output.writeMessage(3, getGroupUserAdded());
        }
        if (groupUserLeft_ != null) {
            output.writeMessage(4, getGroupUserLeft());
        }
        if (groupUserDeleted_ != null) {
            output.writeMessage(5, getGroupUserDeleted());
        }
        if (groupJoinedByLink_ != null) {
            output.writeMessage(6, getGroupJoinedByLink());
        }
        if (groupImageUpdated_ != null) {
            output.writeMessage(7, getGroupImageUpdated());
        }
        if (groupImageDeleted_ != null) {
            output.writeMessage(8, getGroupImageDeleted());
        }
        if (groupTitleUpdated_ != null) {
            output.writeMessage(9, getGroupTitleUpdated());
        }
        if (taskUsersInvited_ != null) {
            output.writeMessage(10, getTaskUsersInvited());
        }
        if (taskUserAccepted_ != null) {
            output.writeMessage(11, getTaskUserAccepted());
        }
        if (taskUserDeclined_ != null) {
            output.writeMessage(12, getTaskUserDeclined());
        }
        if (taskUserLeft_ != null) {
            output.writeMessage(13, getTaskUserLeft());
        }
        if (taskUserDeleted_ != null) {
            output.writeMessage(14, getTaskUserDeleted());
        }
        if (taskStateChanged_ != null) {
            output.writeMessage(15, getTaskStateChanged());
        }
        // From field 16 on, the tag no longer fits in one varint byte (16 shifted left three bits
        // plus 2 is 130), so each record costs one byte more of overhead.
        if (taskFileAttached_ != null) {
            output.writeMessage(16, getTaskFileAttached());
        }
        if (taskFileDetached_ != null) {
            output.writeMessage(17, getTaskFileDetached());
        }
        if (taskTitleUpdated_ != null) {
            output.writeMessage(18, getTaskTitleUpdated());
        }
        if (taskDueDateUpdated_ != null) {
            output.writeMessage(19, getTaskDueDateUpdated());
        }
        // Numbering stops at 20 here and resumes at 30; keeping the ascending order means field 20
        // is written before field 30.
        if (groupShared_ != null) {
            output.writeMessage(20, getGroupShared());
        }
        // Field 30 starts the second numbered block, which runs through 36.
        if (taskShared_ != null) {
            output.writeMessage(30, getTaskShared());
        }
        if (taskDetailsUpdated_ != null) {
            output.writeMessage(31, getTaskDetailsUpdated());
        }
        if (taskSubtasksAdded_ != null) {
            output.writeMessage(32, getTaskSubtasksAdded());
        }
        if (taskSubtasksDeleted_ != null) {
            output.writeMessage(33, getTaskSubtasksDeleted());
        }
        if (taskAssigneeAdded_ != null) {
            output.writeMessage(34, getTaskAssigneeAdded());
        }
        if (taskAssigneeRevoked_ != null) {
            output.writeMessage(35, getTaskAssigneeRevoked());
        }
        if (taskStatusUpdated_ != null) {
            output.writeMessage(36, getTaskStatusUpdated());
        }
        // Written last because 40 is the highest number; the parser accepts fields in any order,
        // but ascending order keeps output consistent with the size calculation.
        if (eventDeleted_ != null) {
            output.writeMessage(40, getEventDeleted());
        }
    }

    /**
     * Sums the encoded length of every non-null field and caches the total in the inherited
     * memoizedSerializedSize, where -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Returns the cached total on later calls; nothing here resets it, so a field changed
        // after the first call would leave this value stale.
        if (size != -1) return size;

        // Starts from zero, so an instance with every field null reports size 0, matching writeTo
        // emitting nothing.
        size = 0;
        if (groupCreated_ != null) {
            // computeMessageSize adds the tag length, the varint length prefix and the nested
            // message's own size; for an empty nested message in field 1 that is 1 + 1 + 0 = 2
            // bytes.
            size += CodedOutputStream.computeMessageSize(1, getGroupCreated());
        }
        if (groupDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getGroupDeleted());
        }
        if (groupUserAdded_ != null) {
            size += CodedOutputStream.computeMessageSize(3, getGroupUserAdded());
        }
        if (groupUserLeft_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getGroupUserLeft());
        }
        if (groupUserDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getGroupUserDeleted());
        }
        if (groupJoinedByLink_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getGroupJoinedByLink());
        }
        if (groupImageUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(7, getGroupImageUpdated());
        }
        if (groupImageDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(8, getGroupImageDeleted());
        }
        if (groupTitleUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(9, getGroupTitleUpdated());
        }
        if (taskUsersInvited_ != null) {
            size += CodedOutputStream.computeMessageSize(10, getTaskUsersInvited());
        }
        if (taskUserAccepted_ != null) {
            size += CodedOutputStream.computeMessageSize(11, getTaskUserAccepted());
        }
        if (taskUserDeclined_ != null) {
            size += CodedOutputStream.computeMessageSize(12, getTaskUserDeclined());
        }
        if (taskUserLeft_ != null) {
            size += CodedOutputStream.computeMessageSize(13, getTaskUserLeft());
        }
        if (taskUserDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(14, getTaskUserDeleted());
        }
        if (taskStateChanged_ != null) {
            size += CodedOutputStream.computeMessageSize(15, getTaskStateChanged());
        }
        if (taskFileAttached_ != null) {
            // Field 16's two-byte tag makes an empty nested message here cost 2 + 1 + 0 = 3 bytes
            // rather than 2.
            size += CodedOutputStream.computeMessageSize(16, getTaskFileAttached());
        }
        if (taskFileDetached_ != null) {
            size += CodedOutputStream.computeMessageSize(17, getTaskFileDetached());
        }
        if (taskTitleUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(18, getTaskTitleUpdated());
        }
        if (taskDueDateUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(19, getTaskDueDateUpdated());
        }
        if (groupShared_ != null) {
            size += CodedOutputStream.computeMessageSize(20, getGroupShared());
        }
        if (taskShared_ != null) {
            size += CodedOutputStream.computeMessageSize(30, getTaskShared());
        }
        if (taskDetailsUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(31, getTaskDetailsUpdated());
        }
        if (taskSubtasksAdded_ != null) {
            size += CodedOutputStream.computeMessageSize(32, getTaskSubtasksAdded());
        }
        if (taskSubtasksDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(33, getTaskSubtasksDeleted());
        }
        if (taskAssigneeAdded_ != null) {
            size += CodedOutputStream.computeMessageSize(34, getTaskAssigneeAdded());
        }
        if (taskAssigneeRevoked_ != null) {
            size += CodedOutputStream.computeMessageSize(35, getTaskAssigneeRevoked());
        }
        if (taskStatusUpdated_ != null) {
            size += CodedOutputStream.computeMessageSize(36, getTaskStatusUpdated());
        }
        if (eventDeleted_ != null) {
            size += CodedOutputStream.computeMessageSize(40, getEventDeleted());
        }
        // Caching before returning means writeMessage calls from an enclosing message can reuse
        // this total without walking the fields again.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Field 15, wire tag 122.
     */
    private com.bririnix.android.EventActionTaskStateChanged taskStateChanged_;

    /**
     * GeneratedMessageLite calls this for each lifecycle request; every case either returns
     * directly or, for MERGE_FROM_STREAM, falls through, and request kinds not listed reach the
     * exception at the end.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Fresh instance with all fields null, used by the builder and parser as the target
            // they fill.
            case NEW_MUTABLE_INSTANCE: {
                return new com.bririnix.android.EventActionUnion();
            }
            // Any non-null result counts as initialised; this message declares no required fields,
            // so there is nothing to check.
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            // Nothing to freeze: the fields hold nested message objects, not mutable collections.
            case MAKE_IMMUTABLE: {
                return null;
            }
            // Reachable despite the private Builder constructor, because the nested class shares
            // this class's access.
            case NEW_BUILDER: {
                return new com.bririnix.android.EventActionUnion.Builder();
            }
            // Combines this instance with another field by field; the visitor decides the kept
            // value for each pair, and every result is assigned back into this object.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                com.bririnix.android.EventActionUnion other = (com.bririnix.android.EventActionUnion) arg1;

                // The pairing order is (this value, other value) for every field; reversing it
                // would change which side a merging visitor treats as the base.
                groupCreated_ = (com.bririnix.android.EventActionGroupCreated) visitor.visitMessage(groupCreated_, other.groupCreated_);
                groupDeleted_ = (com.bririnix.android.EventActionGroupDeleted) visitor.visitMessage(groupDeleted_, other.groupDeleted_);
                groupUserAdded_ = (com.bririnix.android.EventActionGroupUserAdded) visitor.visitMessage(groupUserAdded_, other.groupUserAdded_);
                groupUserLeft_ = (com.bririnix.android.EventActionGroupUserLeft) visitor.visitMessage(groupUserLeft_, other.groupUserLeft_);
                groupUserDeleted_ = (com.bririnix.android.EventActionGroupUserDeleted) visitor.visitMessage(groupUserDeleted_, other.groupUserDeleted_);
                groupJoinedByLink_ = (com.bririnix.android.EventActionGroupJoinedByLink) visitor.visitMessage(groupJoinedByLink_, other.groupJoinedByLink_);
                groupImageUpdated_ = (com.bririnix.android.EventActionGroupImageUpdated) visitor.visitMessage(groupImageUpdated_, other.groupImageUpdated_);
                groupImageDeleted_ = (com.bririnix.android.EventActionGroupImageDeleted) visitor.visitMessage(groupImageDeleted_, other.groupImageDeleted_);
                groupTitleUpdated_ = (com.bririnix.android.EventActionGroupTitleUpdated) visitor.visitMessage(groupTitleUpdated_, other.groupTitleUpdated_);
                taskUsersInvited_ = (com.bririnix.android.EventActionTaskUsersInvited) visitor.visitMessage(taskUsersInvited_, other.taskUsersInvited_);
                taskUserAccepted_ = (com.bririnix.android.EventActionTaskUserAccepted) visitor.visitMessage(taskUserAccepted_, other.taskUserAccepted_);
                taskUserDeclined_ = (com.bririnix.android.EventActionTaskUserDeclined) visitor.visitMessage(taskUserDeclined_, other.taskUserDeclined_);
                taskUserLeft_ = (com.bririnix.android.EventActionTaskUserLeft) visitor.visitMessage(taskUserLeft_, other.taskUserLeft_);
                taskUserDeleted_ = (com.bririnix.android.EventActionTaskUserDeleted) visitor.visitMessage(taskUserDeleted_, other.taskUserDeleted_);
                taskStateChanged_ = (com.bririnix.android.EventActionTaskStateChanged) visitor.visitMessage(taskStateChanged_, other.taskStateChanged_);
                taskFileAttached_ = (com.bririnix.android.EventActionTaskFileAttached) visitor.visitMessage(taskFileAttached_, other.taskFileAttached_);
                taskFileDetached_ = (com.bririnix.android.EventActionTaskFileDetached) visitor.visitMessage(taskFileDetached_, other.taskFileDetached_);
                taskTitleUpdated_ = (com.bririnix.android.EventActionTaskTitleUpdated) visitor.visitMessage(taskTitleUpdated_, other.taskTitleUpdated_);
                taskDueDateUpdated_ = (com.bririnix.android.EventActionTaskDueDateUpdated) visitor.visitMessage(taskDueDateUpdated_, other.taskDueDateUpdated_);
                groupShared_ = (com.bririnix.android.EventActionGroupShared) visitor.visitMessage(groupShared_, other.groupShared_);
                taskShared_ = (com.bririnix.android.EventActionTaskShared) visitor.visitMessage(taskShared_, other.taskShared_);
                taskDetailsUpdated_ = (com.bririnix.android.EventActionTaskDetailsUpdated) visitor.visitMessage(taskDetailsUpdated_, other.taskDetailsUpdated_);
                taskSubtasksAdded_ = (com.bririnix.android.EventActionTaskSubtasksAdded) visitor.visitMessage(taskSubtasksAdded_, other.taskSubtasksAdded_);
                taskSubtasksDeleted_ = (com.bririnix.android.EventActionTaskSubtasksDeleted) visitor.visitMessage(taskSubtasksDeleted_, other.taskSubtasksDeleted_);
                taskAssigneeAdded_ = (com.bririnix.android.EventActionTaskAssigneeAdded) visitor.visitMessage(taskAssigneeAdded_, other.taskAssigneeAdded_);
                taskAssigneeRevoked_ = (com.bririnix.android.EventActionTaskAssigneeRevoked) visitor.visitMessage(taskAssigneeRevoked_, other.taskAssigneeRevoked_);
                taskStatusUpdated_ = (com.bririnix.android.EventActionTaskStatusUpdated) visitor.visitMessage(taskStatusUpdated_, other.taskStatusUpdated_);
                eventDeleted_ = (com.bririnix.android.EventActionEventDeleted) visitor.visitMessage(eventDeleted_, other.eventDeleted_);

                MergeFromVisitor mergeInfo = MergeFromVisitor.INSTANCE;
                // Returns the receiving instance after all its fields have been reassigned.
                return this;
            }
            // Reads tags until end of input or an end-group tag, filling fields on this instance;
            // after the loop there is no return, so control falls through into
            // GET_DEFAULT_INSTANCE.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs the field number shifted left three bits with the wire
                        // type in the low bits; every case below uses wire type 2,
                        // length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 once the input is exhausted, which ends the loop
                            // normally.
                            case 0:
                                done = true;
                                break;
                            // Listed first but still matched only for tags absent from the other
                            // labels, since Java switch order does not affect matching; unknown
                            // fields are skipped and not stored, so re-serialising this instance
                            // drops them. skipField returns false on an end-group tag, which stops
                            // the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 (1 shifted left three bits is 8) plus wire type 2.
                            case 10: {
                                // A builder is made only when a value already exists, so a
                                // repeated field 1 merges into the earlier value instead of
                                // replacing it.
                                com.bririnix.android.EventActionGroupCreated.Builder subBuilder = null;
                                if (groupCreated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupCreated.Builder) groupCreated_.toBuilder();
                                }
                                // readMessage consumes the length prefix and parses exactly that
                                // many bytes with the nested type's parser.
                                groupCreated_ = (com.bririnix.android.EventActionGroupCreated) input.readMessage(com.bririnix.android.EventActionGroupCreated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    // The newly read message is merged onto the earlier one:
                                    // fields set in the later occurrence overwrite, others keep
                                    // their earlier values; buildPartial skips any required-field
                                    // check.
                                    subBuilder.mergeFrom(groupCreated_);
                                    groupCreated_ = (com.bririnix.android.EventActionGroupCreated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 18 is field 2 (16) plus wire type 2; same merge-on-repeat
                            // handling as field 1.
                            case 18: {
                                com.bririnix.android.EventActionGroupDeleted.Builder subBuilder = null;
                                if (groupDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupDeleted.Builder) groupDeleted_.toBuilder();
                                }
                                groupDeleted_ = (com.bririnix.android.EventActionGroupDeleted) input.readMessage(com.bririnix.android.EventActionGroupDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupDeleted_);
                                    groupDeleted_ = (com.bririnix.android.EventActionGroupDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 26 is field 3 (24) plus 2.
                            case 26: {
                                com.bririnix.android.EventActionGroupUserAdded.Builder subBuilder = null;
                                if (groupUserAdded_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupUserAdded.Builder) groupUserAdded_.toBuilder();
                                }
                                groupUserAdded_ = (com.bririnix.android.EventActionGroupUserAdded) input.readMessage(com.bririnix.android.EventActionGroupUserAdded.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupUserAdded_);
                                    groupUserAdded_ = (com.bririnix.android.EventActionGroupUserAdded) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 34 is field 4 (32) plus 2.
                            case 34: {
                                com.bririnix.android.EventActionGroupUserLeft.Builder subBuilder = null;
                                if (groupUserLeft_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupUserLeft.Builder) groupUserLeft_.toBuilder();
                                }
                                groupUserLeft_ = (com.bririnix.android.EventActionGroupUserLeft) input.readMessage(com.bririnix.android.EventActionGroupUserLeft.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupUserLeft_);
                                    groupUserLeft_ = (com.bririnix.android.EventActionGroupUserLeft) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 42 is field 5 (40) plus 2.
                            case 42: {
                                com.bririnix.android.EventActionGroupUserDeleted.Builder subBuilder = null;
                                if (groupUserDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupUserDeleted.Builder) groupUserDeleted_.toBuilder();
                                }
                                groupUserDeleted_ = (com.bririnix.android.EventActionGroupUserDeleted) input.readMessage(com.bririnix.android.EventActionGroupUserDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupUserDeleted_);
                                    groupUserDeleted_ = (com.bririnix.android.EventActionGroupUserDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 50 is field 6 (48) plus 2.
                            case 50: {
                                com.bririnix.android.EventActionGroupJoinedByLink.Builder subBuilder = null;
                                if (groupJoinedByLink_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupJoinedByLink.Builder) groupJoinedByLink_.toBuilder();
                                }
                                groupJoinedByLink_ = (com.bririnix.android.EventActionGroupJoinedByLink) input.readMessage(com.bririnix.android.EventActionGroupJoinedByLink.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupJoinedByLink_);
                                    groupJoinedByLink_ = (com.bririnix.android.EventActionGroupJoinedByLink) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 58 is field 7 (56) plus 2.
                            case 58: {
                                com.bririnix.android.EventActionGroupImageUpdated.Builder subBuilder = null;
                                if (groupImageUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupImageUpdated.Builder) groupImageUpdated_.toBuilder();
                                }
                                groupImageUpdated_ = (com.bririnix.android.EventActionGroupImageUpdated) input.readMessage(com.bririnix.android.EventActionGroupImageUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupImageUpdated_);
                                    groupImageUpdated_ = (com.bririnix.android.EventActionGroupImageUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 66 is field 8 (64) plus 2.
                            case 66: {
                                com.bririnix.android.EventActionGroupImageDeleted.Builder subBuilder = null;
                                if (groupImageDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupImageDeleted.Builder) groupImageDeleted_.toBuilder();
                                }
                                groupImageDeleted_ = (com.bririnix.android.EventActionGroupImageDeleted) input.readMessage(com.bririnix.android.EventActionGroupImageDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupImageDeleted_);
                                    groupImageDeleted_ = (com.bririnix.android.EventActionGroupImageDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 74 is field 9 (72) plus 2.
                            case 74: {
                                com.bririnix.android.EventActionGroupTitleUpdated.Builder subBuilder = null;
                                if (groupTitleUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupTitleUpdated.Builder) groupTitleUpdated_.toBuilder();
                                }
                                groupTitleUpdated_ = (com.bririnix.android.EventActionGroupTitleUpdated) input.readMessage(com.bririnix.android.EventActionGroupTitleUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupTitleUpdated_);
                                    groupTitleUpdated_ = (com.bririnix.android.EventActionGroupTitleUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 82 is field 10 (80) plus 2.
                            case 82: {
                                com.bririnix.android.EventActionTaskUsersInvited.Builder subBuilder = null;
                                if (taskUsersInvited_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskUsersInvited.Builder) taskUsersInvited_.toBuilder();
                                }
                                taskUsersInvited_ = (EventActionTaskUsersInvited) input.readMessage(com.bririnix.android.EventActionTaskUsersInvited.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskUsersInvited_);
                                    taskUsersInvited_ = (EventActionTaskUsersInvited) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 90 is field 11 (88) plus 2.
                            case 90: {
                                com.bririnix.android.EventActionTaskUserAccepted.Builder subBuilder = null;
                                if (taskUserAccepted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskUserAccepted.Builder) taskUserAccepted_.toBuilder();
                                }
                                taskUserAccepted_ = (com.bririnix.android.EventActionTaskUserAccepted) input.readMessage(com.bririnix.android.EventActionTaskUserAccepted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskUserAccepted_);
                                    taskUserAccepted_ = (com.bririnix.android.EventActionTaskUserAccepted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 98 is field 12 (96) plus 2.
                            case 98: {
                                com.bririnix.android.EventActionTaskUserDeclined.Builder subBuilder = null;
                                if (taskUserDeclined_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskUserDeclined.Builder) taskUserDeclined_.toBuilder();
                                }
                                taskUserDeclined_ = (com.bririnix.android.EventActionTaskUserDeclined) input.readMessage(com.bririnix.android.EventActionTaskUserDeclined.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskUserDeclined_);
                                    taskUserDeclined_ = (com.bririnix.android.EventActionTaskUserDeclined) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 106 is field 13 (104) plus 2.
                            case 106: {
                                com.bririnix.android.EventActionTaskUserLeft.Builder subBuilder = null;
                                if (taskUserLeft_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskUserLeft.Builder) taskUserLeft_.toBuilder();
                                }
                                taskUserLeft_ = (com.bririnix.android.EventActionTaskUserLeft) input.readMessage(com.bririnix.android.EventActionTaskUserLeft.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskUserLeft_);
                                    taskUserLeft_ = (com.bririnix.android.EventActionTaskUserLeft) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 114 is field 14 (112) plus 2.
                            case 114: {
                                com.bririnix.android.EventActionTaskUserDeleted.Builder subBuilder = null;
                                if (taskUserDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskUserDeleted.Builder) taskUserDeleted_.toBuilder();
                                }
                                taskUserDeleted_ = (com.bririnix.android.EventActionTaskUserDeleted) input.readMessage(com.bririnix.android.EventActionTaskUserDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskUserDeleted_);
                                    taskUserDeleted_ = (com.bririnix.android.EventActionTaskUserDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 122 is field 15 (120) plus 2, the last tag that fits in a single
                            // varint byte.
                            case 122: {
                                com.bririnix.android.EventActionTaskStateChanged.Builder subBuilder = null;
                                if (taskStateChanged_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskStateChanged.Builder) taskStateChanged_.toBuilder();
                                }
                                taskStateChanged_ = (com.bririnix.android.EventActionTaskStateChanged) input.readMessage(com.bririnix.android.EventActionTaskStateChanged.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskStateChanged_);
                                    taskStateChanged_ = (com.bririnix.android.EventActionTaskStateChanged) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 130 is field 16 (128) plus 2; readTag has already decoded its
                            // two varint bytes into this int.
                            case 130: {
                                com.bririnix.android.EventActionTaskFileAttached.Builder subBuilder = null;
                                if (taskFileAttached_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskFileAttached.Builder) taskFileAttached_.toBuilder();
                                }
                                taskFileAttached_ = (com.bririnix.android.EventActionTaskFileAttached) input.readMessage(com.bririnix.android.EventActionTaskFileAttached.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskFileAttached_);
                                    taskFileAttached_ = (com.bririnix.android.EventActionTaskFileAttached) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 138 is field 17 (136) plus 2.
                            case 138: {
                                com.bririnix.android.EventActionTaskFileDetached.Builder subBuilder = null;
                                if (taskFileDetached_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskFileDetached.Builder) taskFileDetached_.toBuilder();
                                }
                                taskFileDetached_ = (com.bririnix.android.EventActionTaskFileDetached) input.readMessage(com.bririnix.android.EventActionTaskFileDetached.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskFileDetached_);
                                    taskFileDetached_ = (com.bririnix.android.EventActionTaskFileDetached) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 146 is field 18 (144) plus 2.
                            case 146: {
                                com.bririnix.android.EventActionTaskTitleUpdated.Builder subBuilder = null;
                                if (taskTitleUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskTitleUpdated.Builder) taskTitleUpdated_.toBuilder();
                                }
                                taskTitleUpdated_ = (com.bririnix.android.EventActionTaskTitleUpdated) input.readMessage(com.bririnix.android.EventActionTaskTitleUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskTitleUpdated_);
                                    taskTitleUpdated_ = (com.bririnix.android.EventActionTaskTitleUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 154 is field 19 (152) plus 2.
                            case 154: {
                                com.bririnix.android.EventActionTaskDueDateUpdated.Builder subBuilder = null;
                                if (taskDueDateUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskDueDateUpdated.Builder) taskDueDateUpdated_.toBuilder();
                                }
                                taskDueDateUpdated_ = (com.bririnix.android.EventActionTaskDueDateUpdated) input.readMessage(com.bririnix.android.EventActionTaskDueDateUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskDueDateUpdated_);
                                    taskDueDateUpdated_ = (com.bririnix.android.EventActionTaskDueDateUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 162 is field 20 (160) plus 2.
                            case 162: {
                                com.bririnix.android.EventActionGroupShared.Builder subBuilder = null;
                                if (groupShared_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionGroupShared.Builder) groupShared_.toBuilder();
                                }
                                groupShared_ = (com.bririnix.android.EventActionGroupShared) input.readMessage(com.bririnix.android.EventActionGroupShared.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(groupShared_);
                                    groupShared_ = (com.bririnix.android.EventActionGroupShared) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 242 is field 30 (240) plus 2; tags for fields 21 to 29 fall to
                            // the default branch and are skipped.
                            case 242: {
                                com.bririnix.android.EventActionTaskShared.Builder subBuilder = null;
                                if (taskShared_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskShared.Builder) taskShared_.toBuilder();
                                }
                                taskShared_ = (com.bririnix.android.EventActionTaskShared) input.readMessage(com.bririnix.android.EventActionTaskShared.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskShared_);
                                    taskShared_ = (com.bririnix.android.EventActionTaskShared) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 250 is field 31 (248) plus 2.
                            case 250: {
                                com.bririnix.android.EventActionTaskDetailsUpdated.Builder subBuilder = null;
                                if (taskDetailsUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskDetailsUpdated.Builder) taskDetailsUpdated_.toBuilder();
                                }
                                taskDetailsUpdated_ = (com.bririnix.android.EventActionTaskDetailsUpdated) input.readMessage(com.bririnix.android.EventActionTaskDetailsUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskDetailsUpdated_);
                                    taskDetailsUpdated_ = (com.bririnix.android.EventActionTaskDetailsUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 258 is field 32 (256) plus 2.
                            case 258: {
                                com.bririnix.android.EventActionTaskSubtasksAdded.Builder subBuilder = null;
                                if (taskSubtasksAdded_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskSubtasksAdded.Builder) taskSubtasksAdded_.toBuilder();
                                }
                                taskSubtasksAdded_ = (com.bririnix.android.EventActionTaskSubtasksAdded) input.readMessage(com.bririnix.android.EventActionTaskSubtasksAdded.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskSubtasksAdded_);
                                    taskSubtasksAdded_ = (com.bririnix.android.EventActionTaskSubtasksAdded) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 266 is field 33 (264) plus 2.
                            case 266: {
                                com.bririnix.android.EventActionTaskSubtasksDeleted.Builder subBuilder = null;
                                if (taskSubtasksDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskSubtasksDeleted.Builder) taskSubtasksDeleted_.toBuilder();
                                }
                                taskSubtasksDeleted_ = (com.bririnix.android.EventActionTaskSubtasksDeleted) input.readMessage(com.bririnix.android.EventActionTaskSubtasksDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskSubtasksDeleted_);
                                    taskSubtasksDeleted_ = (com.bririnix.android.EventActionTaskSubtasksDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 274 is field 34 (272) plus 2.
                            case 274: {
                                com.bririnix.android.EventActionTaskAssigneeAdded.Builder subBuilder = null;
                                if (taskAssigneeAdded_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskAssigneeAdded.Builder) taskAssigneeAdded_.toBuilder();
                                }
                                taskAssigneeAdded_ = (com.bririnix.android.EventActionTaskAssigneeAdded) input.readMessage(com.bririnix.android.EventActionTaskAssigneeAdded.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskAssigneeAdded_);
                                    taskAssigneeAdded_ = (com.bririnix.android.EventActionTaskAssigneeAdded) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 282 is field 35 (280) plus 2.
                            case 282: {
                                com.bririnix.android.EventActionTaskAssigneeRevoked.Builder subBuilder = null;
                                if (taskAssigneeRevoked_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskAssigneeRevoked.Builder) taskAssigneeRevoked_.toBuilder();
                                }
                                taskAssigneeRevoked_ = (com.bririnix.android.EventActionTaskAssigneeRevoked) input.readMessage(com.bririnix.android.EventActionTaskAssigneeRevoked.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskAssigneeRevoked_);
                                    taskAssigneeRevoked_ = (com.bririnix.android.EventActionTaskAssigneeRevoked) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 290 is field 36 (288) plus 2.
                            case 290: {
                                com.bririnix.android.EventActionTaskStatusUpdated.Builder subBuilder = null;
                                if (taskStatusUpdated_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionTaskStatusUpdated.Builder) taskStatusUpdated_.toBuilder();
                                }
                                taskStatusUpdated_ = (com.bririnix.android.EventActionTaskStatusUpdated) input.readMessage(com.bririnix.android.EventActionTaskStatusUpdated.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(taskStatusUpdated_);
                                    taskStatusUpdated_ = (com.bririnix.android.EventActionTaskStatusUpdated) subBuilder.buildPartial();
                                }
                                break;
                            }
                            // Tag 322 is field 40 (320) plus 2; fields 37 to 39 are skipped by the
                            // default branch.
                            case 322: {
                                com.bririnix.android.EventActionEventDeleted.Builder subBuilder = null;
                                if (eventDeleted_ != null) {
                                    subBuilder = (com.bririnix.android.EventActionEventDeleted.Builder) eventDeleted_.toBuilder();
                                }
                                eventDeleted_ = (com.bririnix.android.EventActionEventDeleted) input.readMessage(com.bririnix.android.EventActionEventDeleted.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(eventDeleted_);
                                    eventDeleted_ = (com.bririnix.android.EventActionEventDeleted) subBuilder.buildPartial();
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error travels
                        // wrapped in a RuntimeException, carrying this partly filled instance as
                        // the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Any other I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same text, so callers see one
                        // exception type for every read failure.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached by falling through after a finished stream merge, so that request
            // returns the shared default; the parsed data stays in the instance that was merged
            // into.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronised check avoids locking once the parser
                // exists, and the second check inside the lock stops two threads that both saw
                // null from each creating one.
                if (PARSER == null) {    synchronized (com.bririnix.android.EventActionUnion.class) {
                        if (PARSER == null) {
                            // The parser is based on defaultInstance, from which it obtains fresh
                            // targets to parse into.
                            PARSER = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                // Every call after the first returns the same parser object.
                return PARSER;
            }
        }
        // Request kinds not handled above are rejected rather than answered with null.
        throw new UnsupportedOperationException();
    }

    /**
     * Field 34; nested default when absent.
     */
    public com.bririnix.android.EventActionTaskAssigneeAdded getTaskAssigneeAdded() {
        return taskAssigneeAdded_ == null ? com.bririnix.android.EventActionTaskAssigneeAdded.getDefaultInstance() : taskAssigneeAdded_;
    }

    /**
     * Field 7 present when non-null.
     */
    public boolean hasGroupImageUpdated() {
        return groupImageUpdated_ != null;
    }

    /**
     * Field 20; nested default when absent.
     */
    public com.bririnix.android.EventActionGroupShared getGroupShared() {
        return groupShared_ == null ? com.bririnix.android.EventActionGroupShared.getDefaultInstance() : groupShared_;
    }

    /**
     * Declares no field setters of its own, so it offers only the operations inherited from
     * GeneratedMessageLite.Builder, such as merging and building.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<com.bririnix.android.EventActionUnion, Builder> implements com.bririnix.android.EventActionUnionOrBuilder {
        private Builder() {
            // Passing the shared default lets the base builder obtain its mutable working instance
            // from it and reset to it.
            super(defaultInstance);
        }
    }
}
