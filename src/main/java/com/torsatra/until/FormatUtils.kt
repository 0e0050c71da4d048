package com.torsatra.until

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

/**
 * Text formats shown on screens.
 */
object FormatUtils {

    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /**
     * Groups the integer part by thousands and keeps at most two decimals, e.g. "1234567.5" gives
     * "1,234,567.5". Null gives "", text that is not a number comes back unchanged.
     */
    fun fmtMicrometer(text: String?): String {
        if (text == null || text.trim().isEmpty()) {
            return ""
        }
        return try {
            val format = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US))
            format.format(BigDecimal(text.trim()))
        } catch (e: NumberFormatException) {
            text
        }
    }

    fun checkEmail(email: String): Boolean {
        return EMAIL.matcher(email.trim()).matches()
    }
}
