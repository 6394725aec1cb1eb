/*
 * Formats amounts in the device's first default locale with a fixed currency, then shortens the
 * code and removes all spaces.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import android.icu.text.NumberFormat
import android.icu.util.Currency
import androidx.core.os.LocaleListCompat

class PriceFormatter(currencyCode: String) {
    val formatter = NumberFormat.getCurrencyInstance(
        LocaleListCompat.getDefault()[0]
    ).apply {
        // Currency.getInstance throws IllegalArgumentException for an unrecognised code.
        currency = Currency.getInstance(currencyCode)
    }
    fun format(value: Double): String {
        // For example, "ZAR 1 234,50" becomes "R1234,50".
        return formatter.format(value).replace("ZAR", "R")
            .filterNot { it.isWhitespace() }
    }
}
