package com.bririnix.android.other.rx;

public class Utf8 {
    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     *
     * @throws IllegalArgumentException if {@code sequence} contains an unpaired surrogate
     *     or the length does not fit in an int
     */
    public static int utf8Length(CharSequence sequence) {
        int utf16Length = sequence.length();
        // Starts at one byte per char; the loops below add only the extra bytes.
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // Adds 1 exactly when c is 0x80 or more, because 0x7F - c turns negative and the
                // shift keeps only the sign bit. For 0xE9, 0x7F - 0xE9 = -106, which adds 1.
                utf8Length += ('\u007F' - c) >>> 31; // branch free!
            } else {
                // From the first char at or above 0x800 the slower method counts everything left,
                // so this loop must stop.
                utf8Length += unpairedSurrogateLength(sequence, i);
                break;
            }
            i++;
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int unpairedSurrogateLength(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;

        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += ('\u007F' - c) >>> 31; // branch free!
            } else {
                // Together with the initial 1 per char this gives 3 bytes. A surrogate pair gives
                // 1 + 1 + 2 = 4, because the low half is skipped below.
                utf8Length += 2;
                if (Character.isSurrogate(c)) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        // A lone or reversed surrogate comes back as itself, below 0x10000.
                        throw new IllegalArgumentException(unpairedSurrogateMessage(i));
                    }
                    // Skips the low surrogate, which is already counted.
                    i++;
                }
            }
        }
        return utf8Length;
    }

    private static String unpairedSurrogateMessage(int index) {
        return "Unpaired surrogate at index " + index;
    }
}
