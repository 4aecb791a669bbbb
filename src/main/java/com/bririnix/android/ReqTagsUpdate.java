/*
 * Holds a protobuf-lite message with a 64-bit tag id (field 1) and a text label (field 2), and
 * converts it to and from the wire format. Builder's setters copy the message before calling the
 * private mutators, and parsing runs through dynamicMethod's MERGE_FROM_STREAM branch. A zero id
 * and an empty label are the defaults; they are left out when writing and when sizing, and the
 * size is cached after the first call.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ReqTagsUpdate extends
    GeneratedMessageLite<
        ReqTagsUpdate, ReqTagsUpdate.Builder> implements
    ReqTagsUpdateOrBuilder {
  private ReqTagsUpdate() {
    // label_ starts empty and setLabel rejects null, so the isEmpty tests in writeTo and
    // getSerializedSize never meet null.
    label_ = "";
  }
  private long tagId_;
  private String label_;

  private void setTagId(long value) {
    
    tagId_ = value;
    
  }

  public String getLabel() {
    return label_;
  }
  private void setLabel(
      String value) {
  if (value == null) {
    throw new NullPointerException();
  }
  
  label_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (tagId_ != 0L) {
      output.writeInt64(1, tagId_);
    }
    // An empty label is the default and is not written, so a round trip cannot tell it apart from
    // an unset one.
    if (!label_.isEmpty()) {
      output.writeString(2, getLabel());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed; the cached size is reused, so fields must not change after the
    // first call.
    if (size != -1) return size;

    size = 0;
    if (tagId_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, tagId_);
    }
    if (!label_.isEmpty()) {
      // Example: tagId 5 with label "ab" is 2 bytes for field 1 plus 4 for field 2 (key, length
      // byte, two UTF-8 bytes), 6 in all.
      size += CodedOutputStream
        .computeStringSize(2, getLabel());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqTagsUpdate, Builder> implements
      ReqTagsUpdateOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public Builder setTagId(long value) {
      copyOnWrite();
      ((ReqTagsUpdate) instance)
          .setTagId(value);
      return this;
    }

    public Builder setLabel(
        String value) {
      // copyOnWrite gives the builder its own instance first, so messages already built keep their
      // values; a null label throws NullPointerException.
      copyOnWrite();
      ((ReqTagsUpdate) instance)
          .setLabel(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqTagsUpdate();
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
        ReqTagsUpdate other = (ReqTagsUpdate) arg1;
        tagId_ = visitor.visitLong(tagId_ != 0L, tagId_,
            other.tagId_ != 0L, other.tagId_);
        // In a merge, a non-zero id or non-empty label from the other side replaces the current
        // one; an empty label never overwrites.
        label_ = visitor.visitString(!label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown keys are skipped and dropped; an end-group key makes skipField return
                // false and ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                tagId_ = input.readInt64();
                break;
              }
              // Key 18 is field 2 length-delimited ((2<<3)|2); bytes that are not valid UTF-8 make
              // readStringRequireUtf8 throw, and the handler below rethrows that.
              case 18: {
                String s = input.readStringRequireUtf8();

                label_ = s;
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The error carries the partly filled message and is rethrown unchecked, since
            // dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // Reached by falling through from MERGE_FROM_STREAM once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds one parser lazily.
        if (PARSER == null) {    synchronized (ReqTagsUpdate.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ReqTagsUpdate>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqTagsUpdate DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ReqTagsUpdate();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqTagsUpdate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReqTagsUpdate> PARSER;

  public static com.google.protobuf.Parser<ReqTagsUpdate> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
