/*
 * Maps the four divisions between objects, display names, case-insensitive names, two-digit codes,
 * SKU prefixes and integer codes, returning null when nothing matches.
 */
package app.mad.libs.domain.entities.division

sealed class Division(val divisionCode: String) {
    object Apparel : Division("01")
    object Home : Division("02")
    object Money : Division("04")
    object Sport : Division("07")

    override fun toString(): String {
        return when (this) {
            is Apparel -> "Fashion"
            is Home -> "Home"
            is Money -> "Money"
            is Sport -> "Sport"
        }
    }

    companion object {

        /**
         * Input is lowercased first, so "FASHION" and "apparel" both give Apparel, and toString
         * output maps back.
         */
        fun fromString(string: String) = when (string.lowercase()) {
            "apparel" -> Apparel
            "fashion" -> Apparel
            "home" -> Home
            "money" -> Money
            "sport" -> Sport

            else -> null
        }

        fun fromCode(divisionCode: String) = when (divisionCode) {
            "01" -> Apparel
            "02" -> Home
            "04" -> Money
            "07" -> Sport

            else -> null
        }

        /**
         * Takes the first two characters, so "02345" gives Home; a shorter SKU falls back to an
         * empty code and gives null.
         */
        fun fromParentSku(sku: String): Division? {
            val divisionCode = if (sku.length >= 2) sku.substring(0, 2) else null
            return fromCode(divisionCode ?: "")
        }

        /**
         * Attempts to map a division from an integer.
         */
        fun divisionByCode(code: Int) = when (code) {
            // These integers don't follow divisionCode: 3 gives Sport, whose code is "07".
            1 -> Division.Apparel
            2 -> Division.Home
            3 -> Division.Sport
            4 -> Division.Money
            else -> null
        }
    }
}
