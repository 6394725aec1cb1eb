/*
 * Formats amounts as strings with an "R" prefix and two decimals.
 */
package za.callelix.mrp.util

object StringUtil {

    fun getDoubleValueFromCurrencyString(value: String): Double {
        return 0.0
    }

    fun getCurrencyString(value: Double?): String {
        return when {
            value != null && value >= 0 -> "R%.2f".format(value)
            // The minus goes before the R, so -3.5 gives "-R3.50"; null gives "".
            value != null && value < 0 -> "-R%.2f".format(-1 * value)
            else -> ""
        }
    }
}
