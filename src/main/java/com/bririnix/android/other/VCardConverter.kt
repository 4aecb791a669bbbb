/*
 * Converts between vCard text and EventContact. readContact parses a stream with the companion
 * reader and then normalizes the phone number. buildVCard writes a version 4.0 card from a phone
 * number and name parts. The reader scans the stream line by line and splits each line at its
 * first colon. It keeps the first non-blank FN and ORG values, the first TEL and the first TEL
 * flagged as preferred. It then falls back from the name to the organization and from the
 * preferred number to the plain one.
 */
package com.bririnix.android.other

import android.content.Context
import com.bririnix.android.data.EventContact
import com.bririnix.android.other.rx.formatAsPhone
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class VCardConverter(private val context: Context) {

    fun readContact(stream: InputStream): EventContact {
        val contact = VCardReader.read(stream)
        // E.164 form with the leading plus stripped
        contact.phone = contact.phone.formatAsPhone(
            context, E164).replace("+", "")
        return contact
    }

    fun buildVCard(phone: String?, firstName: String?, lastName: String?): String {
        // With last name "Doe" and first name "Jane" this gives N:Doe;Jane and FN:Jane Doe; a null
        // last name drops the semicolon, a null phone leaves TEL empty, and trimMargin strips each
        // line up to its bar.
        return """BEGIN:VCARD
            |VERSION:4.0
            |N:${lastName?.let { "$lastName;" }.orEmpty()}${firstName.orEmpty()}
            |FN:${firstName.orEmpty()} ${lastName.orEmpty()}
            |TEL:${phone?.formatAsPhone(context).orEmpty()}
            |END:VCARD""".trimMargin()
    }

    companion object VCardReader {

        fun read(stream: InputStream): EventContact {
            val contact = EventContact()
            var line: String?

            var firstName: String? = null
            var organization: String? = null
            var preferredPhone: String? = null
            var phone: String? = null

            BufferedReader(InputStreamReader(stream)).also { reader ->

                line = reader.readLine()

                while (line != null) {
                    val nextLine = reader.readLine()

                    val values = line?.let {
                        if (it.contains(":")) {
                            // Only the first colon splits the line, so later colons stay in the
                            // value, and parameters such as TEL;TYPE=pref stay in the key.
                            val separator = it.indexOf(":")
                            arrayOf(it.substring(startIndex = 0, endIndex = separator),
                                it.substring(startIndex = separator + 1).trim())
                        } else {
                            arrayOf(it.trim())
                        }
                    } ?: emptyArray()

                    // Advancing here, before the continue below, keeps lines that have no value
                    // from stalling the loop.
                    line = nextLine

                    // A line with no colon yields a single element and is skipped.
                    if (values.size < 2) continue

                    // The blank checks keep the first non-blank FN and ORG, and startsWith means
                    // an N line never matches FN.
                    if (values[0].startsWith("FN") && firstName.isNullOrBlank()) {
                        firstName = values[1]
                    } else if (values[0].startsWith("ORG") && organization.isNullOrBlank()) {
                        organization = values[1]
                    } else if (values[0].startsWith("TEL")) {
                        // TYPE=pref or PREF=1 marks the preferred number
                        values[0].split(";").forEach { keyValuePair ->
                            val keyValue = keyValuePair.split("=")
                            // For "TEL;TYPE=pref:555", the pair TYPE=pref matches; once a
                            // preferred number is set, the parameters of later TEL lines are
                            // ignored.
                            if (keyValue.size == 2 && preferredPhone.isNullOrBlank()) {
                                if (keyValue[0].equals("type", true)
                                    && keyValue[1].equals("pref", true)
                                    || keyValue[0].equals("pref", true)
                                    && keyValue[1].equals("1", true)
                                ) {
                                    preferredPhone = values[1]
                                }
                            }
                        }

                        // The first non-blank TEL is kept whatever its parameters, as the fallback
                        // number.
                        if (phone.isNullOrBlank()) {
                            phone = values[1]
                        }
                    }
                }
                reader.close()
            }

            // An empty or missing name falls back to the organization, and then to an empty
            // string.
            contact.firstName = firstName?.takeIf { it.isNotEmpty() }
                ?: organization?.takeIf { it.isNotEmpty() }
                ?: ""

            // For a card with a plain TEL followed by a TYPE=pref TEL, the second number is
            // returned.
            contact.phone = preferredPhone?.takeIf { it.isNotEmpty() }
                ?: phone?.takeIf { it.isNotEmpty() }
                ?: ""

            stream.close()

            return contact
        }
    }
}
