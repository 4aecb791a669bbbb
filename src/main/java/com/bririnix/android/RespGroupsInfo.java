/*
 * Holds a protobuf-lite message with one group, lists of roles and users, a notification mode
 * number and an optional invite, and converts it to and from the protobuf wire format. writeTo and
 * getSerializedSize walk the fields in the same order and skip any field left at its default. The
 * runtime drives parsing, merging, freezing and parser creation through dynamicMethod, which
 * switches on the requested operation. One frozen default instance, built in the static block,
 * seeds the builder and the parser and is returned by getters when a sub-message is absent.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.List;

/**
 * Protobuf type {@code RespGroupsInfo}
 */
public final class RespGroupsInfo extends
        GeneratedMessageLite<RespGroupsInfo,
                RespGroupsInfo.Builder> implements
        // @@protoc_insertion_point(message_implements:RespGroupsInfo)
        RespGroupsInfoOrBuilder {
  /**
   * Repeated fields start as the shared empty protobuf list rather than null, so getters and loops
   * never see null; parsing swaps in a mutable copy before the first add.
   */
  private RespGroupsInfo() {
    roles_ = emptyProtobufList();
    users_ = emptyProtobufList();
    notify_ = 0;
  }
  private int bitField0_;
  /**
   * Null means the group is absent: getGroup then returns Group's default instance, and writeTo
   * and getSerializedSize skip field 1.
   */
  private Group group_;
  /**
   * <code>.Group group = 1;</code>
   */
  public Group getGroup() {
    return group_ == null ? Group.getDefaultInstance() : group_;
  }

  private Internal.ProtobufList<Role> roles_;
  /**
   * <code>repeated .Role roles = 2;</code>
   */
  public List<Role> getRolesList() {
    return roles_;
  }

  private Internal.ProtobufList<User> users_;
  /**
   * <code>repeated .User users = 3;</code>
   */
  public List<User> getUsersList() {
    return users_;
  }

  private int notify_;
  /**
   * <code>.NotifyMode notifyMode = 4;</code>
   */
  public NotifyMode2 getNotify() {
    NotifyMode2 result = NotifyMode2.forNumber(notify_);
    // A number NotifyMode2 does not define maps to UNRECOGNIZED here, while notify_ keeps the raw
    // number so writeTo sends it back unchanged.
    return result == null ? NotifyMode2.UNRECOGNIZED : result;
  }

  private GroupInvite invite_;
  /**
   * <code>.GroupInvite invite = 5;</code>
   */
  public boolean hasInvite() {
    // Presence is tracked by null, so this tells an absent invite from one equal to the default
    // instance, which getInvite alone cannot.
    return invite_ != null;
  }
  /**
   * <code>.GroupInvite invite = 5;</code>
   */
  public GroupInvite getInvite() {
    return invite_ == null ? GroupInvite.getDefaultInstance() : invite_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (group_ != null) {
      output.writeMessage(1, getGroup());
    }
    // Each list element becomes its own length-delimited record under the same field number; an
    // empty list writes nothing.
    for (int i = 0; i < roles_.size(); i++) {
      output.writeMessage(2, roles_.get(i));
    }
    for (int i = 0; i < users_.size(); i++) {
      output.writeMessage(3, users_.get(i));
    }
    // The enum is omitted when it equals NotifyUnknown's number, so after a round trip that value
    // reads the same as a missing field.
    if (notify_ != NotifyMode2.NotifyUnknown.getNumber()) {
      output.writeEnum(4, notify_);
    }
    if (invite_ != null) {
      output.writeMessage(5, getInvite());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; once stored below, later calls return the cached value
    // without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Every condition here matches writeTo, so the size equals the bytes writeTo emits; a nesting
    // message uses this size as its length prefix.
    size = 0;
    if (group_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getGroup());
    }
    for (int i = 0; i < roles_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, roles_.get(i));
    }
    for (int i = 0; i < users_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, users_.get(i));
    }
    if (notify_ != NotifyMode2.NotifyUnknown.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(4, notify_);
    }
    if (invite_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getInvite());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code RespGroupsInfo}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RespGroupsInfo, Builder> implements
          // @@protoc_insertion_point(builder_implements:RespGroupsInfo)
          RespGroupsInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // arg0 and arg1 carry the visitor and the other message for VISIT, or the input stream and
    // extension registry for MERGE_FROM_STREAM.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RespGroupsInfo();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes both lists so a built message cannot be changed through getRolesList or
        // getUsersList; parsing copies a frozen list before adding to it.
        roles_.makeImmutable();
        users_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        RespGroupsInfo other = (RespGroupsInfo) arg1;
        group_ = visitor.visitMessage(group_, other.group_);
        roles_= visitor.visitList(roles_, other.roles_);
        users_= visitor.visitList(users_, other.users_);
        // The boolean arguments tell the visitor whether each side is set, with 0 counted as
        // unset, so a merge takes other.notify_ only when it is nonzero.
        notify_ = visitor.visitInt(notify_ != 0, notify_,
            other.notify_ != 0, other.notify_);
        invite_ = (GroupInvite) visitor.visitMessage(
            invite_, other.invite_);
        if (visitor == MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 18
            // field 2, 26 field 3, 32 field 4 as a varint, 42 field 5; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped rather than rejected; skipField returns false on an
                // end-group tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                Group.Builder subBuilder = null;
                // If field 1 occurs twice, the second copy is merged into the first through a
                // builder instead of replacing it.
                if (group_ != null) {
                  subBuilder = (Group.Builder) group_.toBuilder();
                }
                group_ = input.readMessage(Group.parser(), extensionRegistry);;
                if (subBuilder != null) {
                  subBuilder.mergeFrom((Group) group_);
                  group_ = (Group) subBuilder.buildPartial();
                }

                break;
              }
              case 18: {
                // The list may still be the shared empty list or a frozen one, so a private
                // mutable copy is made before the first add.
                if (!roles_.isModifiable()) {
                  roles_ = GeneratedMessageLite.mutableCopy(roles_);
                }
                roles_.add(input.readMessage(Role.parser(), extensionRegistry));
                break;
              }
              case 26: {
                if (!users_.isModifiable()) {
                  users_ = GeneratedMessageLite.mutableCopy(users_);
                }
                users_.add(input.readMessage(User.parser(), extensionRegistry));
                break;
              }
              case 32: {
                notify_ = input.readEnum();
                break;
              }
              case 42: {
                GroupInvite.Builder subBuilder = null;
                if (invite_ != null) {
                  subBuilder = (GroupInvite.Builder) invite_.toBuilder();
                }
                invite_ = input.readMessage(GroupInvite.parser(), extensionRegistry);;
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GroupInvite) invite_);
                  invite_ = (GroupInvite) subBuilder.buildPartial();
                }

                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Errors leave with the partly parsed message attached; IOExceptions are first turned
          // into InvalidProtocolBufferException. A normal end of the loop falls into the next case
          // and returns the default instance.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it keeps two threads from each creating a parser.
        if (PARSER == null) {    synchronized (RespGroupsInfo.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:RespGroupsInfo)
  private static final RespGroupsInfo DEFAULT_INSTANCE;
  static {
    // Frozen at class load before any builder, parser or getter fallback can use it.
    DEFAULT_INSTANCE = new RespGroupsInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RespGroupsInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespGroupsInfo> PARSER;

  public static com.google.protobuf.Parser<RespGroupsInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
