/*
 * Holds a sign-in request of four text fields and converts it to and from the protobuf binary form
 * through the lite runtime. Callers fill it through newBuilder and the Builder setters, which copy
 * the message before the first change and pass each value to a private setter that rejects null.
 * writeTo and getSerializedSize emit or measure only the non-empty fields, and the size is cached
 * after its first computation. Parsing, merging, parser creation and default lookup reach this
 * class through dynamicMethod, which the runtime calls rather than application code.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAuthSignin extends
    GeneratedMessageLite<ReqAuthSignin, ReqAuthSignin.Builder> implements
    ReqAuthSigninOrBuilder {
  /**
   * Every string field starts as "" rather than null, so the isEmpty tests in writeTo,
   * getSerializedSize and the VISIT merge can run without a null check.
   */
  private ReqAuthSignin() {
    account_ = "";
    password_ = "";
    deviceId_ = "";
    deviceToken_ = "";
  }
  private String account_;
  /**
   * <code>string account = 1;</code>
   */
  public String getAccount() {
    return account_;
  }
  private void setAccount(
      String value) {
    // Null is refused, so a field meant to carry no value must be set to ""; an empty string is
    // then left off the wire and reads back as "".
    if (value == null) {
      throw new NullPointerException();
    }
    
    account_ = value;
  }
  private String password_;
  /**
   * <code>string password = 2;</code>
   */
  public String getPassword() {
    return password_;
  }
  private void setPassword(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    password_ = value;
  }
  private String deviceId_;
  /**
   * <code>string device_id = 5;</code>
   */
  public String getDeviceId() {
    return deviceId_;
  }
  private void setDeviceId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    deviceId_ = value;
  }
  private String deviceToken_;
  /**
   * <code>string device_token = 6;</code>
   */
  public String getDeviceToken() {
    return deviceToken_;
  }
  private void setDeviceToken(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    deviceToken_ = value;
  }

  /**
   * Fields are written in field-number order 1, 2, 5, 6; an empty string is skipped because proto3
   * treats "" as the default, so a reader cannot tell an empty value from an unset one.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (!account_.isEmpty()) {
      output.writeString(1, getAccount());
    }
    if (!password_.isEmpty()) {
      output.writeString(2, getPassword());
    }
    if (!deviceId_.isEmpty()) {
      output.writeString(5, getDeviceId());
    }
    if (!deviceToken_.isEmpty()) {
      output.writeString(6, getDeviceToken());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call; after that the cached total is
    // returned unchanged, which relies on the message not being modified once built.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!account_.isEmpty()) {
      // Each present field costs one tag byte plus a length varint plus its UTF-8 bytes; an
      // account of "alice" adds 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream.computeStringSize(1, getAccount());
    }
    if (!password_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPassword());
    }
    if (!deviceId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getDeviceId());
    }
    if (!deviceToken_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getDeviceToken());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    // The builder starts from the frozen default instance, so all four fields begin empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqAuthSignin, Builder> implements
      ReqAuthSigninOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string account = 1;</code>
     */
    public Builder setAccount(String value) {
      // copyOnWrite gives the builder its own copy of the message before the first change, so a
      // message already returned by build is not altered by later setter calls.
      copyOnWrite();
      ((ReqAuthSignin) instance).setAccount(value);
      return this;
    }

    /**
     * <code>string password = 2;</code>
     */
    public Builder setPassword(String value) {
      copyOnWrite();
      ((ReqAuthSignin) instance).setPassword(value);
      return this;
    }

    /**
     * <code>string device_token = 6;</code>
     */
    public Builder setDeviceToken(String value) {
      copyOnWrite();
      ((ReqAuthSignin) instance).setDeviceToken(value);
      return this;
    }

    /**
     * <code>string device_id = 5;</code>
     */
    public Builder setDeviceId(String value) {
      copyOnWrite();
      ((ReqAuthSignin) instance).setDeviceId(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // The lite runtime routes its generic operations through this switch; any operation not
    // handled here ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqAuthSignin();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReqAuthSignin other = (ReqAuthSignin) arg1;
        // The visitor is told whether this and other hold a non-empty value; under a merge a
        // non-empty value in other replaces the current one, so merging "bob" into "alice" gives
        // "bob", while merging "" keeps "alice".
        account_ = visitor.visitString(!account_.isEmpty(),
            account_, !other.account_.isEmpty(), other.account_);
        password_ = visitor.visitString(!password_.isEmpty(),
            password_, !other.password_.isEmpty(), other.password_);
        deviceId_ = visitor.visitString(!deviceId_.isEmpty(),
            deviceId_, !other.deviceId_.isEmpty(), other.deviceId_);
        deviceToken_ = visitor.visitString(!deviceToken_.isEmpty(),
            deviceToken_, !other.deviceToken_.isEmpty(), other.deviceToken_);
        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // A tag is the field number shifted left three bits plus wire type 2 for
            // length-delimited strings: field 1 gives 10, field 2 gives 18, field 5 gives 42,
            // field 6 gives 50; tag 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped so input with extra fields still parses; skipField
                // returns false on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // A repeated tag overwrites the earlier value, so the last occurrence in the
                // stream wins; bytes that are not valid UTF-8 raise
                // InvalidProtocolBufferException.
                account_ = input.readStringRequireUtf8();

                break;
              }
              case 18: {
                password_ = input.readStringRequireUtf8();

                break;
              }
              case 42: {
                deviceId_ = input.readStringRequireUtf8();

                break;
              }
              case 50: {
                deviceToken_ = input.readStringRequireUtf8();

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
            // RuntimeException, each carrying this partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // When the parse loop ends, control falls through from the stream case into this one, so
      // MERGE_FROM_STREAM returns DEFAULT_INSTANCE after filling this message.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class together with the volatile field creates the parser
        // once even when several threads ask at the same time.
        if (PARSER == null) {
          synchronized (ReqAuthSignin.class) {
            if (PARSER == null) {
              PARSER = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ReqAuthSignin>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        // A non-null value is returned unconditionally, which the runtime reads as initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqAuthSignin DEFAULT_INSTANCE;
  static {
    // The default instance is created and frozen at class load; getDefaultInstance, newBuilder,
    // each Builder and the parser all share it.
    DEFAULT_INSTANCE = new ReqAuthSignin();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqAuthSignin getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReqAuthSignin> PARSER;

  public static Parser<ReqAuthSignin> parser() {
    // The runtime answers this through the GET_PARSER case above, so every call returns the same
    // lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
