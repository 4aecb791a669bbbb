package com.bririnix.android;

/**
 * Twelve numbered kinds, 0 through 11 with no gaps; UNRECOGNIZED sits outside them at -1. A new
 * constant needs its own case in forNumber too.
 */
public enum TextRunType implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>RunUnknown = 0;</code>
   */
  RunUnknown(0),
  /**
   * <code>RunCommand = 1;</code>
   */
  RunCommand(1),
  /**
   * <code>RunMention = 2;</code>
   */
  RunMention(2),
  /**
   * <code>RunURL = 3;</code>
   */
  RunURL(3),
  /**
   * <code>RunBold = 4;</code>
   */
  RunBold(4),
  /**
   * <code>RunItalic = 5;</code>
   */
  RunItalic(5),
  /**
   * <code>RunStrike = 6;</code>
   */
  RunStrike(6),
  /**
   * <code>RunMonospace = 7;</code>
   */
  RunMonospace(7),
  /**
   * <code>RunURLButton = 8;</code>
   */
  RunURLButton(8),
  /**
   * <code>RunListItemDone = 9;</code>
   */
  RunListItemDone(9),
  /**
   * <code>RunListItemUndone = 10;</code>
   */
  RunListItemUndone(10),
  /**
   * <code>RunReplyButton = 11;</code>
   */
  RunReplyButton(11),
  UNRECOGNIZED(-1),
  ;

  // Wire number of this constant; UNRECOGNIZED reports -1
  public final int getNumber() {
    return value;
  }

  /**
   * Inverse of getNumber() for 0 through 11. For example, forNumber(8) gives RunURLButton. Any other
   * number, -1 included, gives null, never UNRECOGNIZED, so callers must handle null.
   */
  public static TextRunType forNumber(int value) {
    switch (value) {
      case 0: return RunUnknown;
      case 1: return RunCommand;
      case 2: return RunMention;
      case 3: return RunURL;
      case 4: return RunBold;
      case 5: return RunItalic;
      case 6: return RunStrike;
      case 7: return RunMonospace;
      case 8: return RunURLButton;
      case 9: return RunListItemDone;
      case 10: return RunListItemUndone;
      case 11: return RunReplyButton;
      default: return null;
    }
  }

  static {
    // Value map instance for this enum type
    new com.google.protobuf.Internal.EnumLiteMap<TextRunType>() {
      @Override
      public TextRunType findValueByNumber(int number) {
        return TextRunType.forNumber(number);
      }
    };
  }

  /**
   * Set once in the constructor and never changed afterwards.
   */
  private final int value;

  private TextRunType(int value) {
    this.value = value;
  }
}
