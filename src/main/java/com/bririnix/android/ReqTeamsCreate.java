/*
 * Holds a request with a single UTF-8 name string (field 1) and encodes and decodes it in the
 * protobuf lite wire format. Builder.setName copies the instance before writing and then sets the
 * name. An empty name is treated as absent: it adds no bytes, so the whole message then encodes to
 * zero bytes. writeTo and getSerializedSize must keep the same test so the size matches the
 * output.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqTeamsCreate extends
GeneratedMessageLite<ReqTeamsCreate, ReqTeamsCreate.Builder> implements ReqTeamsCreateOrBuilder {
  private ReqTeamsCreate() {
  }
  /**
   * Starts empty and can never become null, so the isEmpty calls below always have a string.
   */
  private String name_ = "";
  public String getName() {
    return name_;
  }
  private void setName(String value) {
    // The throw comes before the assignment, so a null argument leaves the old name.
    if (value == null) {
      throw new NullPointerException();
    }
    
    name_ = value;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Example: name "Ops" is tag byte 10, length byte 3, then three bytes, 5 bytes in all.
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; afterwards the cached total is returned.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReqTeamsCreate, Builder>
      implements ReqTeamsCreateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    public Builder setName(String value) {
      // copyOnWrite gives the builder its own instance, so messages already built from it are not
      // changed.
      copyOnWrite();
      instance.setName(value);
      return this;
    }

  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTeamsCreate();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new ReqTeamsCreate.Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTeamsCreate other = (ReqTeamsCreate) arg1;
        // With the merging visitor, a non-empty name in other replaces ours; an empty one leaves
        // ours.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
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
            // Tag 10 is field 1 length-delimited (1 shifted left three, ORed with wire type 2); 0
            // ends the input and unknown tags are skipped.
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
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException, which the catch wraps; a
                // repeated field 1 keeps the last name read.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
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
        if (PARSER == null) {    synchronized (ReqTeamsCreate.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReqTeamsCreate>(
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
  private static volatile Parser<ReqTeamsCreate> PARSER;

  public static ReqTeamsCreate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ReqTeamsCreate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final ReqTeamsCreate DEFAULT_INSTANCE;

  static {
    // Created once at class load and made immutable; builders and the parser start from it.
    DEFAULT_INSTANCE = new ReqTeamsCreate();
    DEFAULT_INSTANCE.makeImmutable();
  }
}
