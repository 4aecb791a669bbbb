/*
 * Carries a device token type as an enum number (field 1) and four UTF-8 strings, namely device
 * token, device id, app version and platform (fields 2 to 5), as a lite protocol buffer message.
 * Values are set only through Builder, whose setters copy the message before changing it and then
 * call the private setters, which reject null. Encoding and size counting skip the enum when it
 * equals DeviceTokenUnknown's number and skip empty strings, using the same tests so the two
 * agree. Parsing fills a fresh instance tag by tag, and the frozen DEFAULT_INSTANCE seeds both
 * builders and the lazily built parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ReqAccountRegisterDevice extends
        GeneratedMessageLite<ReqAccountRegisterDevice, ReqAccountRegisterDevice.Builder>
        implements ReqAccountRegisterDeviceOrBuilder {
    /**
     * tokenType_ is not set here and keeps Java's int default of 0; the strings start as "" so
     * isEmpty can be called on them without a null check.
     */
    private ReqAccountRegisterDevice() {
        deviceToken_ = "";
        deviceId_ = "";
        appVersion_ = "";
        platform_ = "";
    }

    /**
     * Holds the raw number rather than a DeviceTokenType. Parsing stores whatever varint arrives,
     * so values that DeviceTokenType.getNumber() never returns can sit here.
     */
    private int tokenType_;

    /**
     * A null enum throws before the field is touched; otherwise only the enum's number is stored,
     * so a getter would have to map it back.
     */
    private void setTokenType(DeviceTokenType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        tokenType_ = value.getNumber();
    }

    private String deviceToken_;

    public String getDeviceToken() {
        return deviceToken_;
    }

    /**
     * The string setters share one pattern: null throws NullPointerException and leaves the old
     * value, while "" is accepted and later treated as absent.
     */
    private void setDeviceToken(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deviceToken_ = value;
    }

    private String deviceId_;

    public String getDeviceId() {
        return deviceId_;
    }

    private void setDeviceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deviceId_ = value;
    }

    private String appVersion_;

    public String getAppVersion() {
        return appVersion_;
    }

    private void setAppVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        appVersion_ = value;
    }

    private String platform_;

    public String getPlatform() {
        return platform_;
    }

    private void setPlatform(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        platform_ = value;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The enum is written only when it differs from DeviceTokenUnknown's number, so an unknown
        // type costs no bytes; writeEnum writes the stored int as is, even a raw value taken from
        // parsed input.
        if (tokenType_ != DeviceTokenType.DeviceTokenUnknown.getNumber()) {
            output.writeEnum(1, tokenType_);
        }
        if (!deviceToken_.isEmpty()) {
            output.writeString(2, getDeviceToken());
        }
        if (!deviceId_.isEmpty()) {
            output.writeString(3, getDeviceId());
        }
        if (!appVersion_.isEmpty()) {
            output.writeString(4, getAppVersion());
        }
        if (!platform_.isEmpty()) {
            output.writeString(5, getPlatform());
        }
    }

    @Override
    public int getSerializedSize() {
        // Once the size is no longer -1 the cached value is returned, and the checks below are not
        // repeated.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (tokenType_ != DeviceTokenType.DeviceTokenUnknown.getNumber()) {
            // An enum costs one tag byte plus its varint: a value of 2 in field 1 adds 2 bytes,
            // and a negative value would take 10 bytes for the varint alone.
            size += CodedOutputStream
                    .computeEnumSize(1, tokenType_);
        }
        if (!deviceToken_.isEmpty()) {
            // A device token of 64 ASCII characters adds 1 tag byte + 1 length byte + 64 = 66
            // bytes, because the length 64 still fits in one varint byte.
            size += CodedOutputStream.computeStringSize(2, getDeviceToken());
        }
        if (!deviceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getDeviceId());
        }
        if (!appVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getAppVersion());
        }
        if (!platform_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getPlatform());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0, Object arg1) {
        // Every operation the base class needs comes through this switch; an unlisted kind reaches
        // the UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new ReqAccountRegisterDevice();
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ReqAccountRegisterDevice other = (ReqAccountRegisterDevice) arg1;
                // For the enum, presence means non-zero; under a merge a non-zero type from other
                // replaces the current one, and the strings follow the same rule based on
                // emptiness.
                tokenType_ = visitor.visitInt(tokenType_ != 0,
                        tokenType_, other.tokenType_ != 0,
                        other.tokenType_);
                deviceToken_ = visitor.visitString(!deviceToken_
                        .isEmpty(), deviceToken_, !other.deviceToken_
                        .isEmpty(), other.deviceToken_);
                deviceId_ = visitor.visitString(!deviceId_.isEmpty(),
                        deviceId_, !other.deviceId_
                        .isEmpty(), other.deviceId_);
                appVersion_ = visitor.visitString(
                        !appVersion_.isEmpty(), appVersion_,
                        !other.appVersion_.isEmpty(), other.appVersion_);
                platform_ = visitor.visitString(!platform_.isEmpty(),
                        platform_, !other.platform_
                        .isEmpty(), other.platform_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0); tags 18, 26,
                        // 34 and 42 are the length-delimited fields 2 to 5.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags not listed are skipped and their data dropped; a false
                                // result from skipField also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // The raw number is stored without checking it against
                                // DeviceTokenType, so values that type does not define survive
                                // parsing and are written back unchanged.
                                int rawValue = input.readEnum();

                                tokenType_ = rawValue;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                deviceToken_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                deviceId_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                appVersion_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                platform_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // What was read before the error goes with the exception as the unfinished
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are converted to InvalidProtocolBufferException so that both
                        // kinds of failure carry the partial message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                e.getMessage())
                                .setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // When the read loop ends, execution falls from the merge case into this one and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is made at most once under the class lock; the volatile field lets
                // later readers skip locking safely.
                if (PARSER == null) {
                    synchronized (ReqAccountRegisterDevice.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static ReqAccountRegisterDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starting from the default instance gives a builder whose enum number is 0 and whose strings
     * are all "".
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    private static final ReqAccountRegisterDevice DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ReqAccountRegisterDevice();
        // Freezing the default keeps builders that start from it from writing into the shared
        // instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static com.google.protobuf.Parser<ReqAccountRegisterDevice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile com.google.protobuf.Parser<ReqAccountRegisterDevice> PARSER;

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ReqAccountRegisterDevice, Builder> implements
            ReqAccountRegisterDeviceOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTokenType(DeviceTokenType value) {
            // copyOnWrite comes before every change, so the builder edits its own copy and never
            // the shared default or a message built earlier; each setter returns the builder so
            // calls can be chained.
            copyOnWrite();
            ((ReqAccountRegisterDevice) instance).setTokenType(value);
            return this;
        }

        public Builder setDeviceToken(String value) {
            copyOnWrite();
            ((ReqAccountRegisterDevice) instance).setDeviceToken(value);
            return this;
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            ((ReqAccountRegisterDevice) instance).setDeviceId(value);
            return this;
        }

        public Builder setAppVersion(String value) {
            copyOnWrite();
            ((ReqAccountRegisterDevice) instance).setAppVersion(value);
            return this;
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            ((ReqAccountRegisterDevice) instance).setPlatform(value);
            return this;
        }

    }

}
