package app.mad.libs.mageclient.screens.bag.delivery.model

import app.mad.libs.domain.entities.customer.Address

/**
 * Address wrapper class for view purpose, this class will translate domain Address class with some properties
 * for display purpose by containing :
 *
 * - An [Address]
 * - A [String] which represent the full name of the [Address]
 * - A [String] which represent the full address of the [Address]
 * - A [String] which represent the telephone of the [Address]
 */
data class CheckoutAddress(
    val address: Address,
    val nameString: String = "${address.firstname} ${address.lastname}",
    val addressString: String = "${address.street?.joinToString(", ")}, ${address.city}, " +
            "${address.region?.regionLabel}, ${address.postcode}",
    val telephoneString: String = address.telephone ?: ""
) {
    // Two checkout addresses are equal when their displayed strings match, regardless of the wrapped address
    override fun equals(other: Any?): Boolean {
        // Only the displayed name, address and telephone strings are compared, so two addresses
        // that render the same text count as one entry.
        if (other is CheckoutAddress) {
            return nameString == other.nameString &&
                    addressString == other.addressString &&
                    telephoneString == other.telephoneString
        }
        // Any other type falls back to the inherited reference check, so it is never equal to a
        // CheckoutAddress.
        return super.equals(other)
    }

    // Hash only the displayed strings so it agrees with equals
    override fun hashCode(): Int {
        var result = nameString.hashCode()
        result = 31 * result + addressString.hashCode()
        result = 31 * result + telephoneString.hashCode()
        return result
    }
}
