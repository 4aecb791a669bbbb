/*
 * Holds a protobuf-lite message with an optional Peer sub-message (field 1), a 64-bit version
 * (field 2) and a repeated list of 64-bit tags (field 3), and converts it to and from the wire
 * format. Callers change it only through Builder, whose setters copy the message and then call the
 * private mutators. Parsing runs through dynamicMethod's MERGE_FROM_STREAM branch. writeTo and
 * getSerializedSize skip a null peer and a zero version and must agree byte for byte, because the
 * size is cached after the first call.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

public  final class ReqTagsSet extends
        GeneratedMessageLite<
            ReqTagsSet, ReqTagsSet.Builder> implements
        ReqTagsSetOrBuilder {
  /**
   * Starts from the library's shared empty long list; adds go through ensureTagsIsMutable, which
   * copies any list that is not modifiable.
   */
  private ReqTagsSet() {
    tags_ = emptyLongList();
  }
  private int bitField0_;
  private Peer peer_;
  private long version_;
  private com.google.protobuf.Internal.LongList tags_;

  /**
   * Never returns null: an unset peer reads as Peer's default instance, yet writeTo and
   * getSerializedSize test peer_ itself, so an unset peer is not serialized.
   */
  public Peer getPeer() {
    return peer_ == null ? Peer.getDefaultInstance() : peer_;
  }
  private void setPeer(Peer value) {
  if (value == null) {
    throw new NullPointerException();
  }
  peer_ = value;
    
    }

  private void setVersion(long value) {
    
    version_ = value;
    
  }

  public java.util.List<java.lang.Long>
      getTagsList() {
    return tags_;
  }
  /**
   * The list is frozen after MAKE_IMMUTABLE, and may also be the shared empty one, so a mutable
   * copy must replace it before any add; adding to a frozen list would throw.
   */
  private void ensureTagsIsMutable() {
    if (!tags_.isModifiable()) {
      tags_ = GeneratedMessageLite.mutableCopy(tags_);
     }
  }

  private void addAllTags(
      java.lang.Iterable<? extends java.lang.Long> values) {
    ensureTagsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, tags_);
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fills memoizedSerializedSize before the write.
    getSerializedSize();
    if (peer_ != null) {
      output.writeMessage(1, getPeer());
    }
    if (version_ != 0L) {
      output.writeInt64(2, version_);
    }
    // Each tag is written unpacked with its own field-3 key, which matches the one key byte per
    // element that getSerializedSize counts.
    for (int i = 0; i < tags_.size(); i++) {
      output.writeInt64(3, tags_.getLong(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; after the first call the cached value is returned, so fields must
    // not change once the size has been taken.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (peer_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getPeer());
    }
    if (version_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, version_);
    }
    {
      // Example: tags [1, 300] have varint sizes 1 and 2, so dataSize is 3 and the two key bytes
      // bring the field to 5; a negative tag takes 10 bytes.
      int dataSize = 0;
      for (int i = 0; i < tags_.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(tags_.getLong(i));
      }
      size += dataSize;
      // one tag byte per unpacked element
      size += 1 * getTagsList().size();
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqTagsSet, Builder> implements
      ReqTagsSetOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * copyOnWrite gives the builder its own instance before each change, so messages already built
     * keep their values; a null peer throws NullPointerException.
     */
    public Builder setPeer(Peer value) {
      copyOnWrite();
      ((ReqTagsSet) instance)
          .setPeer(value);
      return this;
    }

    public Builder setVersion(long value) {
      copyOnWrite();
      ((ReqTagsSet) instance)
          .setVersion(value);
      return this;
    }

    public Builder addAllTags(
        java.lang.Iterable<? extends java.lang.Long> values) {
      copyOnWrite();
      ((ReqTagsSet) instance)
          .addAllTags(values);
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
        return new ReqTagsSet();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        tags_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        ReqTagsSet other = (ReqTagsSet) arg1;
        // Merges field by field: the peer through visitMessage, the version only where the other
        // side is non-zero, and the tag lists through visitLongList.
        peer_ = visitor.visitMessage(peer_, other.peer_);
        version_ = visitor.visitLong(version_ != 0L, version_,
            other.version_ != 0L, other.version_);
        tags_= visitor.visitLongList(tags_, other.tags_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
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
                // Unknown keys are skipped and dropped; skipField returns false on an end-group
                // key, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Key 10 is field 1 with length-delimited wire type ((1<<3)|2); an already present
              // peer has the new one merged onto it, so repeated occurrences combine instead of
              // replacing.
              case 10: {
                Peer.Builder subBuilder = null;
                if (peer_ != null) {
                  subBuilder = (Peer.Builder) peer_.toBuilder();
                }
                peer_ = input.readMessage(Peer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(peer_);
                  peer_ = subBuilder.buildPartial();
                }
                break;
              }
              // Key 16 is field 2 as a varint ((2<<3)|0); a later occurrence overwrites an earlier
              // one.
              case 16: {

                version_ = input.readInt64();
                break;
              }
              // Key 24 is field 3 as one varint per key ((3<<3)|0).
              case 24: {
                if (!tags_.isModifiable()) {
                  tags_ = GeneratedMessageLite.mutableCopy(tags_);
                }
                tags_.addLong(input.readInt64());
                break;
              }
              // packed form of field 3
              case 26: {
                // pushLimit bounds reading to the packed payload; the list is copied only when
                // there is at least one byte to read, and popLimit restores the outer limit.
                int length = input.pushLimit(input.readRawVarint32());
                if (!tags_.isModifiable() && input.getBytesUntilLimit() > 0) {
                  tags_ = GeneratedMessageLite.mutableCopy(tags_);
                }
                while (input.getBytesUntilLimit() > 0) {
                  tags_.addLong(input.readInt64());
                }
                input.popLimit(length);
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
      // MERGE_FROM_STREAM has no return, so after its loop control falls through to here.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds one parser lazily.
        if (PARSER == null) {    synchronized (ReqTagsSet.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<
                  ReqTagsSet>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqTagsSet DEFAULT_INSTANCE;
  static {
    // Frozen at class load; newBuilder and each Builder start from it.
    DEFAULT_INSTANCE = new ReqTagsSet();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqTagsSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReqTagsSet> PARSER;

  public static com.google.protobuf.Parser<ReqTagsSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
