/*
 * Finds the country code and dial code for the SIM's country and checks phone number text. Three
 * tables are filled together from R.array.country_codes the first time either lookup finds its map
 * empty. Each entry is split into code, alias and dial code. getSimCountryInfo upper-cases the
 * SIM's ISO country, maps it as an alias to a code and then maps that code to a dial code. Either
 * value is null when the SIM country is blank or missing from the tables.
 */
package com.bririnix.android.other.rx

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Patterns
import com.bririnix.android.R
import java.util.Locale

object PhoneNumberHelper {

    private val dialCodes = ArrayList<String>(232)
    private val codeByAlias = HashMap<String, String>(232)
    private val dialCodeByCode = HashMap<String, String>(232)

    private fun Context.loadCountryTables() {
        val sarray = resources.getStringArray(R.array.country_codes)

        for (item in sarray) {
            // Destructuring needs at least three parts, and any extra parts are ignored. Trailing
            // empty parts are dropped first, so an entry like "a;b;" leaves two parts and throws.
            // A duplicate alias or code keeps the later entry.
            val (code, alias, dialCode) = item.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            dialCodes.add(dialCode)
            codeByAlias[alias] = code
            dialCodeByCode[code] = dialCode
        }
    }

    fun getSimCountryCode(context: Context): String {
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .simCountryIso.toUpperCase(Locale.ROOT)
    }

    fun getSimCountryInfo(context: Context): Pair<String?, String?> {
        val alias = getSimCountryCode(context)

        val code = alias.takeIf(String::isNotBlank)
                ?.let { context.lookupCode(it) }

        val dialCode = alias.takeIf(String::isNotBlank)
                ?.let { code?.let { lookupDialCode(context, it) } }

        return Pair(code, dialCode)
    }

    fun lookupDialCode(context: Context, code: String): String? {
        // Both maps are filled by the same load, so whichever lookup runs first fills the other as
        // well.
        if (dialCodeByCode.isEmpty())
            context.loadCountryTables()

        return dialCodeByCode[code]
    }

    private fun Context.lookupCode(alias: String): String? {
        if (codeByAlias.isEmpty())
            loadCountryTables()

        return codeByAlias[alias]
    }

    fun isValidPhoneNumber(text: CharSequence?): Boolean {
        // Beyond the PHONE pattern, at least seven digits must remain once every non-digit is
        // removed; "+1 (555) 12" keeps 6 and fails.
        return text != null
                && Patterns.PHONE.matcher(text).matches()
                && text.toString().replace("\\D".toRegex(), "").length >= 7
    }
}
