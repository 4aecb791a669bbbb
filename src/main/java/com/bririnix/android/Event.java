/*
 * Encodes and decodes an event message with 16 fields: 64-bit counters and times, an enum type,
 * nested Peer, Timestamp, EventSource, EventFileUnion and EventActionUnion messages, a repeated
 * Run list and a string label. writeTo and getSerializedSize emit fields in ascending number
 * order, skipping zero, empty and null values, and the MERGE_FROM_STREAM branch of dynamicMethod
 * reads them back by tag. Nested message getters return the type's default instance when the field
 * is unset, and the has methods tell absence apart for target, started, ended, file and action. A
 * frozen default instance built in the static blocks seeds the Builder and the lazily created
 * parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

public final class Event extends GeneratedMessageLite<Event, Event.Builder> implements EventOrBuilder {
  /**
   * OR-ed with the other message's value only during a merge visit, so a bit set on either side
   * stays set.
   */
  private int bits;
  private long sessionId_;

  public long getSessionId() {
    return sessionId_;
  }

  private long sequence_;

  public long getSequence() {
    return sequence_;
  }

  private long timestamp_;

  public long getTimestamp() {
    return timestamp_;
  }

  private long latency_;

  public long getLatency() {
    return latency_;
  }

  /**
   * Holds the raw enum number, so a number EventType does not know survives parsing and is written
   * back unchanged.
   */
  private int type_;

  /**
   * Maps a number EventType does not know to UNRECOGNIZED instead of returning null. The raw
   * number stays in type_.
   */
  public EventType getType() {
    EventType result = EventType.forNumber(type_);
    return result == null ? EventType.UNRECOGNIZED : result;
  }


  private EventSource source_;

  /**
   * Returns the EventSource default instance when unset, so callers never get null.
   */
  public EventSource getSource() {
    return source_ == null ? EventSource.getDefaultInstance() : source_;
  }

  private Peer sender_;

  public Peer getSender() {
    return sender_ == null ? Peer.getDefaultInstance() : sender_;
  }

  private Peer target_;

  /**
   * getTarget never returns null, so this is the only way to tell an absent target from one set to
   * an empty Peer.
   */
  public boolean hasTarget() {
    return target_ != null;
  }

  public Peer getTarget() {
    return target_ == null ? Peer.getDefaultInstance() : target_;
  }

  private Timestamp received_;

  public Timestamp getReceived() {
    return received_ == null ? Timestamp.getDefaultInstance() : received_;
  }

  private Timestamp started_;

  /**
   * Separates an unset start time from the default Timestamp that getStarted returns for it.
   */
  public boolean hasStarted() {
    return started_ != null;
  }

  public Timestamp getStarted() {
    return started_ == null ? Timestamp.getDefaultInstance() : started_;
  }

  private Timestamp ended_;

  public boolean hasEnded() {
    return ended_ != null;
  }

  public Timestamp getEnded() {
    return ended_ == null ? Timestamp.getDefaultInstance() : ended_;
  }

  private long duration_;

  public long getDuration() {
    return duration_;
  }

  /**
   * Begins as the shared empty list, which cannot be modified. The parser makes a mutable copy
   * before adding.
   */
  private com.google.protobuf.Internal.ProtobufList<Run> runs_ = GeneratedMessageLite.emptyProtobufList();

  public java.util.List<Run> getRunsList() {
    return runs_;
  }

  /**
   * Never null. An empty label means field 7 is absent.
   */
  private java.lang.String label_ = "";

  public java.lang.String getLabel() {
    return label_;
  }

  private EventFileUnion file_;

  public boolean hasFile() {
    return file_ != null;
  }

  public EventFileUnion getFile() {
    return file_ == null ? EventFileUnion.getDefaultInstance() : file_;
  }

  private EventActionUnion action_;

  public boolean hasAction() {
    return action_ != null;
  }

  public EventActionUnion getAction() {
    return action_ == null ? EventActionUnion.getDefaultInstance() : action_;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Field numbers do not follow declaration order: timestamp is 1, type 2, sessionId 3, sequence
    // 4, and duration is last at 16. Writing goes in ascending number order.
    if (timestamp_ != 0L) {
      output.writeInt64(1, timestamp_);
    }
    // type_ is written only when it differs from EventUnknown's number, which serves as the
    // default on the wire.
    if (type_ != EventType.EventUnknown.getNumber()) {
      output.writeEnum(2, type_);
    }
    if (sessionId_ != 0L) {
      output.writeInt64(3, sessionId_);
    }
    if (sequence_ != 0L) {
      output.writeInt64(4, sequence_);
    }
    if (sender_ != null) {
      output.writeMessage(5, getSender());
    }
    if (received_ != null) {
      output.writeMessage(6, getReceived());
    }
    if (!label_.isEmpty()) {
      output.writeString(7, getLabel());
    }
    // Each Run becomes a separate length-delimited field 8 entry, in list order. An empty list
    // adds nothing.
    for (int i = 0; i < runs_.size(); i++) {
      output.writeMessage(8, runs_.get(i));
    }
    if (target_ != null) {
      output.writeMessage(9, getTarget());
    }
    if (started_ != null) {
      output.writeMessage(10, getStarted());
    }
    if (ended_ != null) {
      output.writeMessage(11, getEnded());
    }
    if (latency_ != 0L) {
      output.writeInt64(12, latency_);
    }
    if (file_ != null) {
      output.writeMessage(13, getFile());
    }
    if (action_ != null) {
      output.writeMessage(14, getAction());
    }
    if (source_ != null) {
      output.writeMessage(15, getSource());
    }
    // Field 16 needs a two-byte tag, since 16 << 3 | 0 = 128 does not fit in a single 7-bit varint
    // byte.
    if (duration_ != 0L) {
      output.writeInt64(16, duration_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means no size cached yet. After the first call, the stored total is returned without
    // recounting.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (timestamp_ != 0L) {
      size += CodedOutputStream.computeInt64Size(1, timestamp_);
    }
    // Each condition here must match the one in writeTo, field for field. If they differ, the
    // cached size no longer matches the bytes written.
    if (type_ != EventType.EventUnknown.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, type_);
    }
    if (sessionId_ != 0L) {
      size += CodedOutputStream.computeInt64Size(3, sessionId_);
    }
    if (sequence_ != 0L) {
      size += CodedOutputStream.computeInt64Size(4, sequence_);
    }
    if (sender_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getSender());
    }
    if (received_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getReceived());
    }
    if (!label_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(7, getLabel());
    }
    for (int i = 0; i < runs_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(8, runs_.get(i));
    }
    if (target_ != null) {
      size += CodedOutputStream.computeMessageSize(9, getTarget());
    }
    if (started_ != null) {
      size += CodedOutputStream.computeMessageSize(10, getStarted());
    }
    if (ended_ != null) {
      size += CodedOutputStream.computeMessageSize(11, getEnded());
    }
    if (latency_ != 0L) {
      size += CodedOutputStream.computeInt64Size(12, latency_);
    }
    // A set file or action union counts its full nested size plus tag and length prefix, even when
    // that nested message is itself empty.
    if (file_ != null) {
      size += CodedOutputStream.computeMessageSize(13, getFile());
    }
    if (action_ != null) {
      size += CodedOutputStream.computeMessageSize(14, getAction());
    }
    if (source_ != null) {
      size += CodedOutputStream.computeMessageSize(15, getSource());
    }
    if (duration_ != 0L) {
      size += CodedOutputStream.computeInt64Size(16, duration_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Event, Builder> implements
      EventOrBuilder {
    /**
     * Seeds the builder from DEFAULT_INSTANCE. It is created only through the NEW_BUILDER branch
     * of dynamicMethod.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @SuppressWarnings("unchecked")
  @java.lang.Override
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The runtime routes construction, merging, freezing, parsing and parser lookup through this
    // switch. Any other method value ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Event();
      }
      case IS_INITIALIZED: {
        // A non-null return reports the message as initialized, since no field is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the runs list needs freezing. Scalars and nested messages are replaced rather than
        // changed in place.
        runs_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        Event other = (Event) arg1;
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        // The visitor is told whether each side is non-default. With the merge visitor, a
        // non-default value in other overwrites this one, and nested messages present on both
        // sides are merged rather than replaced.
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        sessionId_ = visitor.visitLong(sessionId_ != 0L, sessionId_,
            other.sessionId_ != 0L, other.sessionId_);
        sequence_ = visitor.visitLong(sequence_ != 0L, sequence_,
            other.sequence_ != 0L, other.sequence_);
        sender_ = visitor.visitMessage(
            sender_, other.sender_);
        received_ = visitor.visitMessage(
            received_, other.received_);
        label_ = visitor.visitString(
            !label_.isEmpty(), label_,
            !other.label_.isEmpty(), other.label_);
        // With the merge visitor, other's runs are appended after this message's runs.
        runs_= visitor.visitList(runs_, other.runs_);
        target_ = visitor.visitMessage(
            target_, other.target_);
        started_ = visitor.visitMessage(
            started_, other.started_);
        ended_ = visitor.visitMessage(
            ended_, other.ended_);
        latency_ = visitor.visitLong(latency_ != 0L, latency_,
            other.latency_ != 0L, other.latency_);
        source_ = visitor.visitMessage(
            source_, other.source_);
        duration_ = visitor.visitLong(duration_ != 0L, duration_,
            other.duration_ != 0L, other.duration_);
        file_ = visitor.visitMessage(
            file_, other.file_);
        action_ = visitor.visitMessage(
            action_, other.action_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bits |= other.bits;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tag is (field number << 3) | wire type; 0 marks the end of input.
            int tag = input.readTag();
            // Tags follow field << 3 | wire type. Tags 8, 16, 24, 32 and 96 are varint fields 1 to
            // 4 and 12. Tags 42 to 90 and 106 to 122, in steps of 8, are length-delimited fields 5
            // to 11 and 13 to 15. Tag 128 is field 16 as a varint.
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

                timestamp_ = input.readInt64();
                break;
              }
              case 16: {

                // readEnum accepts any number, known or not. getType later maps unknown ones to
                // UNRECOGNIZED.
                type_ = input.readEnum();
                break;
              }
              case 24: {

                sessionId_ = input.readInt64();
                break;
              }
              case 32: {

                sequence_ = input.readInt64();
                break;
              }
              case 42: {
                // When field 5 repeats in the stream, the earlier Peer becomes a builder and the
                // new one is merged onto it, so fields set only in the first copy are kept. Each
                // nested field below follows the same pattern.
                Peer.Builder subBuilder = null;
                if (sender_ != null) {
                  subBuilder = (Peer.Builder) sender_.toBuilder();
                }
                sender_ = input.readMessage(Peer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(sender_);
                  sender_ = (Peer) subBuilder.buildPartial();
                }

                break;
              }
              case 50: {
                Timestamp.Builder subBuilder = null;
                if (received_ != null) {
                  subBuilder = (Timestamp.Builder) received_.toBuilder();
                }
                received_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(received_);
                  received_ = (Timestamp) subBuilder.buildPartial();
                }

                break;
              }
              case 58: {
                // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException, which is
                // handled by the catch below.
                java.lang.String s = input.readStringRequireUtf8();

                label_ = s;
                break;
              }
              case 66: {
                // The list may still be the shared empty list or a frozen one, so a mutable copy
                // replaces it before the first add. Later entries append in stream order.
                if (!runs_.isModifiable()) {
                  runs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(runs_);
                }
                runs_.add(
                    input.readMessage(Run.parser(), extensionRegistry));
                break;
              }
              case 74: {
                Peer.Builder subBuilder = null;
                if (target_ != null) {
                  subBuilder = (Peer.Builder) target_.toBuilder();
                }
                target_ = input.readMessage(Peer.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(target_);
                  target_ = (Peer) subBuilder.buildPartial();
                }

                break;
              }
              case 82: {
                Timestamp.Builder subBuilder = null;
                if (started_ != null) {
                  subBuilder = (Timestamp.Builder) started_.toBuilder();
                }
                started_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(started_);
                  started_ = (Timestamp) subBuilder.buildPartial();
                }

                break;
              }
              case 90: {
                Timestamp.Builder subBuilder = null;
                if (ended_ != null) {
                  subBuilder = (Timestamp.Builder) ended_.toBuilder();
                }
                ended_ = input.readMessage(Timestamp.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(ended_);
                  ended_ = (Timestamp) subBuilder.buildPartial();
                }

                break;
              }
              case 96: {

                latency_ = input.readInt64();
                break;
              }
              case 106: {
                EventFileUnion.Builder subBuilder = null;
                if (file_ != null) {
                  subBuilder = (EventFileUnion.Builder) file_.toBuilder();
                }
                file_ = input.readMessage(EventFileUnion.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(file_);
                  file_ = (EventFileUnion) subBuilder.buildPartial();
                }

                break;
              }
              case 114: {
                EventActionUnion.Builder subBuilder = null;
                if (action_ != null) {
                  subBuilder = (EventActionUnion.Builder) action_.toBuilder();
                }
                action_ = input.readMessage(EventActionUnion.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(action_);
                  action_ = (EventActionUnion) subBuilder.buildPartial();
                }

                break;
              }
              case 122: {
                EventSource.Builder subBuilder = null;
                if (source_ != null) {
                  subBuilder = (EventSource.Builder) source_.toBuilder();
                }
                // If field 15 repeats, the earlier EventSource is merged with the new one.
                source_ = input.readMessage(EventSource.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(source_);
                  source_ = (EventSource) subBuilder.buildPartial();
                }

                break;
              }
              case 128: {

                duration_ = input.readInt64();
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors leave the loop as unchecked exceptions carrying this partly filled
            // message. A plain IOException is first wrapped as InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // The stream branch has no return of its own and falls through to here once its loop ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field builds at most one parser, even when
        // several threads ask at once.
        if (PARSER == null) {    synchronized (Event.class) {
            if (PARSER == null) {
              PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Event DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Event();
  }

  static {
    // Must follow the block that creates the instance. It runs the MAKE_IMMUTABLE branch, so the
    // shared default's runs list can never be appended to.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Event getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Event> PARSER;

  public static com.google.protobuf.Parser<Event> parser() {
    // The runtime resolves this through the GET_PARSER branch of dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
