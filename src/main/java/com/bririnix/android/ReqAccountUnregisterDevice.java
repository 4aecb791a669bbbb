/*
 * Defines a protobuf-lite request message that carries a device token type enum at field 1 and a
 * string token at field 2. The library drives creation, merging and stream parsing through
 * dynamicMethod, using the frozen defaultInstance as prototype and lazily built parser. The enum
 * is kept as its raw int, so a number that DeviceTokenType does not name still survives a parse
 * and is written back unchanged. Serialization skips each field left at its default value, and the
 * computed size is memoized.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class ReqAccountUnregisterDevice
     extends
        GeneratedMessageLite<
            ReqAccountUnregisterDevice, ReqAccountUnregisterDevice.Builder>
     implements ReqAccountUnregisterDeviceOrBuilder  {
    private ReqAccountUnregisterDevice() { }
    public static final class Builder
         extends
            GeneratedMessageLite.Builder<ReqAccountUnregisterDevice
                    , ReqAccountUnregisterDevice.Builder>
         implements ReqAccountUnregisterDeviceOrBuilder {
        private Builder() {
            // The builder copies from the shared frozen default before its first change, so the
            // default itself is never altered.
            super(ReqAccountUnregisterDevice.defaultInstance);
        }
    }

    private static final ReqAccountUnregisterDevice defaultInstance;
    static {
        defaultInstance = new ReqAccountUnregisterDevice();
        // Frozen because getDefaultInstance, parser and GET_DEFAULT_INSTANCE all return this
        // single shared object.
        defaultInstance.makeImmutable();
    }

    public static ReqAccountUnregisterDevice getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser<ReqAccountUnregisterDevice> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Holds the raw enum number, which is 0 by default. The value comes straight from readEnum
     * without checking it against DeviceTokenType.
     */
    private int deviceTokenType_;

    /**
     * Starts as an empty string, which merge and write both treat as absent.
     */
    private String token_ = "";
    public String getToken() { return token_; }


    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountUnregisterDevice();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountUnregisterDevice other =
                        (ReqAccountUnregisterDevice) arg1;
                // The non-zero and non-empty checks serve as presence flags, so a zero type or an
                // empty token counts as unset during a visit.
                deviceTokenType_ = visitor.visitInt(deviceTokenType_ !=0, deviceTokenType_,
                     other.deviceTokenType_ !=0, other.deviceTokenType_);
                token_ = visitor.visitString(!token_.isEmpty(), token_,
                     !other.token_.isEmpty(), other.token_);

                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // no extra merge state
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
                                // Unknown tags are skipped. A false result, on an end-group tag,
                                // stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 8 = (1 << 3) | 0, which is field 1 as a varint enum.
                            case 8: {
                                int rawValue = input.readEnum();

                                deviceTokenType_ = rawValue;
                                break;
                            }
                            // 18 = (2 << 3) | 2, which is field 2 length-delimited.
                            // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                            // bytes are not valid UTF-8.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                token_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with the partly parsed message attached.
                        throw new RuntimeException(e
                                .setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O failures are wrapped as protocol errors so that callers see a
                        // single exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also entered by falling through from MERGE_FROM_STREAM once parsing finishes.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking on the class creates the shared parser only once. The
                // field is volatile so other threads see it fully built.
                if (PARSER == null) {
                 synchronized (ReqAccountUnregisterDevice.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ReqAccountUnregisterDevice>(
                                    defaultInstance);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static volatile Parser<ReqAccountUnregisterDevice> PARSER;

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Field 1 is skipped when it holds the DeviceTokenUnknown number. This check must match the
      // one in getSerializedSize, or the cached size would disagree with the bytes written.
      if (deviceTokenType_ != DeviceTokenType.DeviceTokenUnknown.getNumber()) {output.writeEnum(1, deviceTokenType_);
      }
      // An empty token is omitted entirely rather than written as a zero-length string.
      if (!token_.isEmpty()) {
        output.writeString(2, getToken());
      }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 means the size has not been computed yet. After the first call, the stored value is
        // returned directly.
        if (size != -1) return size;

        size = 0;
      if (deviceTokenType_ != DeviceTokenType.DeviceTokenUnknown.getNumber()) {
          size += CodedOutputStream
              .computeEnumSize(1, deviceTokenType_);
      }
      if (!token_.isEmpty()) {
        // For example, a token of "ab" costs one tag byte (18), one length byte (2) and two data
        // bytes, giving 4.
        size += CodedOutputStream
            .computeStringSize(2, getToken());
      }

        memoizedSerializedSize = size;
        return size;
    }

}
