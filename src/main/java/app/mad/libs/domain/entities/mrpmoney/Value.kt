/*
 * Plain data class for one priced option value, with its PriceType, sort order, title and uid.
 */
package app.mad.libs.domain.entities.mrpmoney

data class Value(
    val optionTypeId: Int,
    val price: Double,
    val priceType: PriceType,
    val sortOrder: Int,
    val title: String,
    val uid: String
)
