/*
 * Holds a request with one int64 team id (field 1) and encodes and decodes it in the protobuf lite
 * wire format. In this class the id is assigned only by stream parsing and by merging in
 * dynamicMethod; writeTo and getSerializedSize both omit it when it is 0. With the id at 0 the
 * message encodes to zero bytes. The default instance, made immutable at class load, backs
 * getDefaultInstance, the builder and the parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsCreateInboxEmail extends
GeneratedMessageLite<ReqTeamsCreateInboxEmail, ReqTeamsCreateInboxEmail.Builder> implements ReqTeamsCreateInboxEmailOrBuilder {
  private ReqTeamsCreateInboxEmail() {
  }
  /**
   * 0 counts as absent: it is never written and never replaces another id on merge.
   */
  private long teamId_;

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Example: teamId_ = 300 is tag byte 8 followed by the two varint bytes of 300, 3 bytes in
    // all.
    if (teamId_ != 0L) {
      output.writeInt64(1, teamId_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; afterwards the cached total is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (teamId_ != 0L) {
      // A negative id always takes a 10-byte varint, 11 bytes with its tag.
      size += CodedOutputStream
        .computeInt64Size(1, teamId_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReqTeamsCreateInboxEmail, Builder>
      implements ReqTeamsCreateInboxEmailOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTeamsCreateInboxEmail();
      }
      case IS_INITIALIZED: {
        // A non-null answer reports the message as initialized; it has no required fields.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing, since the only field is a primitive long.
        return null;
      }
      case NEW_BUILDER: {
        return new ReqTeamsCreateInboxEmail.Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTeamsCreateInboxEmail other = (ReqTeamsCreateInboxEmail) arg1;
        // With the merging visitor, a non-zero id in other replaces ours and 0 leaves ours.
        teamId_ = visitor.visitLong(teamId_ != 0L, teamId_,
            other.teamId_ != 0L, other.teamId_);
        MergeFromVisitor mi =
            MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag 8 is field 1 as a varint; 0 ends the input, and unknown tags are skipped so
            // extra fields do not stop parsing.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                teamId_ = input.readInt64();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached before the exception is wrapped in a
            // RuntimeException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // fall through: merging returns the default instance
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The volatile field plus the second check inside the lock create at most one parser
        // across threads.
        if (PARSER == null) {    synchronized (ReqTeamsCreateInboxEmail.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqTeamsCreateInboxEmail>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }
  private static volatile Parser<ReqTeamsCreateInboxEmail> PARSER;

  public static ReqTeamsCreateInboxEmail getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ReqTeamsCreateInboxEmail> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqTeamsCreateInboxEmail DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ReqTeamsCreateInboxEmail();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
