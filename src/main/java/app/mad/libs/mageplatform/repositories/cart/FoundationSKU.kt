/*
 * Holds three fixed foundation SKU strings, one each for the Home, Apparel and Sport divisions,
 * and exposes them per division or as one list.
 */
package app.mad.libs.mageplatform.repositories.cart

import app.mad.libs.domain.entities.division.Division

object FoundationSKU {

    private const val foundationSkuHome = "9500110006001"
    private const val foundationSkuApparel = "9501110002001"
    private const val foundationSkuSport = "9500110005001"

    private val skuList = listOf(
        foundationSkuHome,
        foundationSkuApparel,
        foundationSkuSport
    )

    /**
     * Any other Division returns null; Division.Apparel, for example, returns
     * foundationSkuApparel.
     */
    fun foundationSkuForDivision(division: Division): String? {
        val divSku = when (division) {
            is Division.Home -> foundationSkuHome
            is Division.Apparel -> foundationSkuApparel
            is Division.Sport -> foundationSkuSport
            else -> null
        }
        return divSku
    }

    fun foundationSkus() = skuList
}
