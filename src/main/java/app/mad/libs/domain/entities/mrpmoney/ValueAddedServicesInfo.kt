/*
 * Data class summarising a product by name, sku and uid, with a nullable default price and image
 * and a closed set of voucher kinds.
 */
package app.mad.libs.domain.entities.mrpmoney

data class ValueAddedServicesInfo(
    val name: String,
    val sku: String,
    val uid: String,
    val voucherType: VoucherType,
    val defaultPrice: Double?,
    val image: String?
) {
    /**
     * Sealed with singleton objects, so a when over VoucherType can be exhaustive; UNKNOWN is the
     * default taken by VoucherCodeInput.
     */
    sealed class VoucherType {
        object ELECTRICITY : VoucherType()
        object SHOWMAX : VoucherType()
        object NETCARE : VoucherType()
        object UNKNOWN : VoucherType()
    }
}
