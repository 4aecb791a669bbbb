/*
 * Wraps one optional GroupInvite sub-message as a protobuf-lite message and converts it to and
 * from the wire format. Absence is a null field: writing and sizing skip it, and the getter
 * substitutes GroupInvite's default instance. The runtime reaches parsing, merging and parser
 * creation through dynamicMethod, backed by one frozen default instance.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Protobuf type {@code RespInvitesInfo}
 */
public final class RespInvitesInfo extends
        GeneratedMessageLite<RespInvitesInfo,
                RespInvitesInfo.Builder> implements
        // @@protoc_insertion_point(message_implements:RespInvitesInfo)
        RespInvitesInfoOrBuilder {
  /**
   * invite_ keeps its Java default of null, so a new message has no invite.
   */
  private RespInvitesInfo() {
  }
  private GroupInvite invite_;
  /**
   * <code>.GroupInvite invite = 1;</code>
   */
  public GroupInvite getInvite() {
    // Never returns null: an absent invite reads as GroupInvite's default instance.
    return invite_ == null ? GroupInvite.getDefaultInstance() : invite_;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Field 1 is written only when an invite is present, as a length-delimited sub-message.
    if (invite_ != null) {
      output.writeMessage(1, getInvite());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A stored size other than -1 is returned directly; the first call computes it and stores it
    // below.
    if (size != -1) return size;

    size = 0;
    // Uses the same condition as writeTo, so this size matches the bytes written.
    if (invite_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getInvite());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Protobuf type {@code RespInvitesInfo}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  RespInvitesInfo, Builder> implements
          // @@protoc_insertion_point(builder_implements:RespInvitesInfo)
          RespInvitesInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RespInvitesInfo();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        RespInvitesInfo other = (RespInvitesInfo) arg1;
        // In a merge the visitor combines the two invites; when only one side has an invite, that
        // one is kept.
        invite_ = (GroupInvite) visitor.visitMessage(
            invite_, other.invite_);
        if (visitor == MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag 10 is field 1 (1 × 8) with wire type 2, the length-delimited invite; tag 0 means
            // end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Other fields are skipped, and false from skipField on an end-group tag ends the
                // loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                GroupInvite.Builder subBuilder = null;
                // A second occurrence of field 1 is merged into the invite already read, through a
                // builder, rather than replacing it.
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
          // The partial message travels with the error; IOExceptions become
          // InvalidProtocolBufferException first. A normal finish falls into the next case, which
          // returns the default instance.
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
        // The volatile field plus a second check under the class lock create one parser even when
        // several threads race.
        if (PARSER == null) {    synchronized (RespInvitesInfo.class) {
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


  // @@protoc_insertion_point(class_scope:RespInvitesInfo)
  private static final RespInvitesInfo DEFAULT_INSTANCE;
  static {
    // Frozen at class load, before the builder or parser can use it.
    DEFAULT_INSTANCE = new RespInvitesInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static RespInvitesInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RespInvitesInfo> PARSER;

  public static com.google.protobuf.Parser<RespInvitesInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
