/*
 * Holds a sign-up request of six text fields and converts it to and from the protobuf binary form
 * through the lite runtime. A caller gets a Builder from newBuilder, whose setters copy the
 * message on first change and then call private setters that reject null. writeTo and
 * getSerializedSize walk the fields in number order and leave out any empty string, with the size
 * cached once computed. dynamicMethod answers the runtime's requests for new instances, builders,
 * field-by-field merges, stream parsing, the shared default instance and a lazily created parser.
 */
package com.bririnix.android;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ReqAuthSignup extends
    GeneratedMessageLite<ReqAuthSignup, ReqAuthSignup.Builder> implements
    ReqAuthSignupOrBuilder {
  /**
   * All six fields begin as "", so the isEmpty checks throughout the class never need a null
   * guard, and an untouched field counts as absent.
   */
  private ReqAuthSignup() {
    account_ = "";
    password_ = "";
    nickname_ = "";
    email_ = "";
    phone_ = "";
    code_ = "";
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
    // Null is rejected; to leave a field off the wire it has to be set to "", which writeTo then
    // skips.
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
  private String nickname_;
  /**
   * <code>string nickname = 3;</code>
   */
  public String getNickname() {
    return nickname_;
  }
  private void setNickname(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    nickname_ = value;
  }
  private String email_;
  /**
   * <code>string email = 4;</code>
   */
  public String getEmail() {
    return email_;
  }
  private void setEmail(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    email_ = value;
  }
  private String phone_;
  /**
   * <code>string phone = 5;</code>
   */
  public String getPhone() {
    return phone_;
  }
  private String code_;
  /**
   * <code>string code = 6;</code>
   */
  public String getCode() {
    return code_;
  }
  private void setCode(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    code_ = value;
  }

  /**
   * Fields are emitted as numbers 1 to 6 in order; any empty string is omitted because it equals
   * the proto3 default and the receiver reconstructs it as "".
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
    if (!nickname_.isEmpty()) {
      output.writeString(3, getNickname());
    }
    if (!email_.isEmpty()) {
      output.writeString(4, getEmail());
    }
    if (!phone_.isEmpty()) {
      output.writeString(5, getPhone());
    }
    if (!code_.isEmpty()) {
      output.writeString(6, getCode());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value other than -1 means the size was computed before and is returned without rescanning
    // the fields; the cache stays correct only while the message is not changed after it is built.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!account_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, getAccount());
    }
    if (!password_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, getPassword());
    }
    if (!nickname_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, getNickname());
    }
    if (!email_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, getEmail());
    }
    if (!phone_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, getPhone());
    }
    if (!code_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(6, getCode());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    // Building starts from the frozen default instance, so every field is "" until a setter runs.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReqAuthSignup, Builder> implements
      ReqAuthSignupOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string password = 2;</code>
     */
    public Builder setPassword(String value) {
      // copyOnWrite makes the builder work on a fresh copy once build has handed out its message,
      // so the built request keeps its values when the builder is reused.
      copyOnWrite();
      ((ReqAuthSignup) instance).setPassword(value);
      return this;
    }

    /**
     * <code>string nickname = 3;</code>
     */
    public Builder setNickname(String value) {
      copyOnWrite();
      ((ReqAuthSignup) instance).setNickname(value);
      return this;
    }

    /**
     * <code>string code = 6;</code>
     */
    public Builder setCode(String value) {
      copyOnWrite();
      ((ReqAuthSignup) instance).setCode(value);
      return this;
    }

    /**
     * <code>string email = 4;</code>
     */
    public Builder setEmail(String value) {
      copyOnWrite();
      ((ReqAuthSignup) instance).setEmail(value);
      return this;
    }

    /**
     * <code>string account = 1;</code>
     */
    public Builder setAccount(String value) {
      copyOnWrite();
      ((ReqAuthSignup) instance).setAccount(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Every generic operation of the lite runtime enters through this switch; an operation with no
    // case throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ReqAuthSignup();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        ReqAuthSignup other = (ReqAuthSignup) arg1;
        // Per field, the visitor receives whether each side holds a non-empty value; in a merge
        // the other message's non-empty value wins, and an empty one leaves the current value in
        // place.
        account_ = visitor.visitString(!account_.isEmpty(),
            account_, !other.account_.isEmpty(), other.account_);
        password_ = visitor.visitString(!password_.isEmpty(),
            password_, !other.password_.isEmpty(), other.password_);
        nickname_ = visitor.visitString(!nickname_.isEmpty(),
            nickname_, !other.nickname_.isEmpty(), other.nickname_);
        email_ = visitor.visitString(!email_.isEmpty(),
            email_, !other.email_.isEmpty(), other.email_);
        phone_ = visitor.visitString(!phone_.isEmpty(),
            phone_, !other.phone_.isEmpty(), other.phone_);
        code_ = visitor.visitString(!code_.isEmpty(),
            code_, !other.code_.isEmpty(), other.code_);
        GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Tags combine field number and wire type 2 as number times 8 plus 2, giving 10, 18,
            // 26, 34, 42 and 50 for fields 1 to 6; a tag of 0 signals the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags this message does not know are skipped rather than rejected; skipField
                // returns false on an end-group tag, which ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Reading the same tag again replaces the earlier string, so the last occurrence
                // wins; invalid UTF-8 fails the parse with InvalidProtocolBufferException.
                account_ = input.readStringRequireUtf8();

                break;
              }
              case 18: {
                password_ = input.readStringRequireUtf8();

                break;
              }
              case 26: {
                nickname_ = input.readStringRequireUtf8();

                break;
              }
              case 34: {
                email_ = input.readStringRequireUtf8();

                break;
              }
              case 42: {
                phone_ = input.readStringRequireUtf8();

                break;
              }
              case 50: {
                code_ = input.readStringRequireUtf8();

                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked errors cannot leave dynamicMethod, so they are wrapped in RuntimeException
            // with the partly parsed message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The stream case has no return of its own and falls into this case once parsing stops,
      // returning DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily exactly once; the volatile field and the second null check
        // under the class lock keep racing threads from building two.
        if (PARSER == null) {
          synchronized (ReqAuthSignup.class) {
            if (PARSER == null) {
              PARSER = 
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ReqAuthSignup>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      case IS_INITIALIZED: {
        // This case always yields a non-null value, which the runtime takes to mean the message is
        // initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final ReqAuthSignup DEFAULT_INSTANCE;
  static {
    // Created and made immutable during class loading, this instance is the starting point for
    // builders, the parser and getDefaultInstance.
    DEFAULT_INSTANCE = new ReqAuthSignup();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReqAuthSignup getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ReqAuthSignup> PARSER;

  public static Parser<ReqAuthSignup> parser() {
    // The parser comes from the runtime's GET_PARSER request, so repeated calls return the same
    // object.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
