/*
 * Immutable product value with group and type codes and descriptions, join and closed times, and
 * an image URL, all nullable and defaulting to null.
 */
package app.mad.libs.domain.entities.mrpmoney

import org.threeten.bp.ZonedDateTime

data class MrpMoneyProduct(
    val fsGroupCode: String? = null,
    val fsGroupDesc: String? = null,
    val fsTypeCode: String? = null,
    val fsTypeDesc: String? = null,
    val joinDate: ZonedDateTime? = null,
    val closedDate: ZonedDateTime? = null,
    val imageUrl: String? = null
)
