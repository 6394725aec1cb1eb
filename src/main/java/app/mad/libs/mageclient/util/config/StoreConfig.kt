/*
 * Maps each store region to the divisions it offers and the store code for each division, through
 * five fixed configurations. A country name is first turned into a region code, and that code then
 * selects the configuration; any code not listed, including "ROW", falls to ROW.
 */
package app.mad.libs.mageclient.util.config

import app.mad.libs.domain.entities.division.Division

open class StoreConfig(private val divisions: Map<Division, String>, private val defaultDivision: Division? = null) {

    object ZA : StoreConfig(
        mapOf(
            Division.Apparel to "app_en_za",
            Division.Sport to "app_sport_en_za",
            Division.Home to "app_home_en_za",
            Division.Money to "app_money_en_za"
        ),
        Division.Apparel
    )

    object ROW : StoreConfig(mapOf(Division.Apparel to "app_en_us"))

    object KE : StoreConfig(mapOf(Division.Apparel to "app_en_ke"))

    object KIOSK_APPAREL : StoreConfig(mapOf(Division.Apparel to "kiosk_app_en_za"))

    object KIOSK_HOME : StoreConfig(mapOf(Division.Home to "mrphome_kiosk_app_en_za"))

    companion object {
        fun storeConfigForRegionCode(regionCode: String): StoreConfig =
            when (regionCode) {
                "ZA" -> ZA
                "KE" -> KE
                "KIOSK_APPAREL" -> KIOSK_APPAREL
                "KIOSK_HOME" -> KIOSK_HOME
                else -> ROW
            }

        fun regionCodeForCountryName(countryName: String) =
            when {
                countryName == "South Africa" -> "ZA"
                countryName == "Kenya" -> "KE"
                else -> "ROW"
            }
    }

    fun availableDivisions() = divisions.keys.toList()

    /**
     * Only ZA names a default. The others use their first key, which for mapOf is the first listed
     * entry, e.g. Home for KIOSK_HOME.
     */
    fun defaultDivision() = defaultDivision ?: availableDivisions().first()

    /**
     * Null when the division isn't offered in this region.
     */
    fun codeForDivision(division: Division) = divisions[division]

    fun divisionEnabled(division: Division) = availableDivisions().contains(division)
}
