/*
 * Formats doubles as two-decimal currency strings and parses numeric text, falling back to French
 * number rules when plain parsing fails.
 */
package app.mad.libs.mageplatform.util.currency

import java.text.NumberFormat
import java.util.Locale

object CurrencyUtil {

    fun formatDoubleToCurrencyString(value: Double, currencyCode: String?): String =
        if (currencyCode == "ZAR" || currencyCode == null) {
            String.format("R%.2f", value)
        } else {
            String.format("$currencyCode%.2f", value)
        }

    fun toSafeDouble(value: String): Double =
        try {
            value.toDouble()
        } catch (e: Exception) {
            NumberFormat.getInstance(Locale.FRANCE).parse(value).toDouble()
        }
}
