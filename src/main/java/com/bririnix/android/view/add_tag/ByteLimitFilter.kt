package com.bririnix.android.view.add_tag

import android.text.InputFilter
import android.text.Spanned

import com.bririnix.android.other.rx.utf8Length

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/**
 * Filter the length of a text input based on bytes instead of string length.
 *
 * @param maxLength maximum number of bytes to allow
 */
class ByteLimitFilter(
    private val maxLength: Int
) : InputFilter {
  /**
   * This decoder is reused across calls, so it is reset before each decode.
   */
  private val decoder = Charsets.UTF_8.newDecoder()

  init {
    // Malformed input is ignored, so a multibyte character cut at the byte limit is dropped
    // instead of failing.
    decoder.onMalformedInput(CodingErrorAction.IGNORE)
  }

  override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int): CharSequence? {
    // figure out how many bytes the edit has added
    val bytesChanged = source.subSequence(start, end).utf8Length()

    // figure out the lengths in bytes of the string that we won't be changing
    val unchangedBytes = dest.subSequence(0, dstart).utf8Length() +
        dest.subSequence(dend, dest.length).utf8Length()

    // figure out what's left
    val bytesAvailable = maxLength - unchangedBytes

    return when {
      // With no room left, the insertion is replaced by nothing.
      bytesAvailable <= 0 -> ""
      bytesAvailable < bytesChanged -> {
        // the edit is too long: keep only the bytes that fit, a cut-off trailing character is dropped by the decoder
        val inputChars = CharBuffer.wrap(source, start, end)
        // For example, with maxLength 10, 8 unchanged bytes and an inserted "éé" (4 bytes), the
        // first 2 bytes are kept, giving "é".
        val result = ByteBuffer.wrap(Charsets.UTF_8.encode(inputChars).array(), 0, bytesAvailable)
        decoder.reset()
        try {
          decoder.decode(result).toString()
        } catch (e: CharacterCodingException) {
          // If decoding fails, returning null accepts the edit unchanged.
          timber.log.Timber.e(e)
          null
        }
      }
      else -> null // apply the change
    }
  }
}
