/*
 * Customer address whose fields are all nullable and default to null, so a partial record can be
 * built; street lines are read through derived properties, and a companion extension checks for a
 * fixed placeholder.
 */
package app.mad.libs.domain.entities.customer

data class Address(
    val addressLabel: String? = null,
    val city: String? = null,
    val countryId: String? = null,
    val defaultBilling: Boolean? = null,
    val defaultShipping: Boolean? = null,
    val firstname: String? = null,
    val id: Int? = null,
    val lastname: String? = null,
    val postcode: String? = null,
    val region: Region? = null,
    val street: List<String>? = null,
    val telephone: String? = null,
    val email: String? = null,
    val suburb: String? = null
) {

    /**
     * First street line, or null when street is null or empty; ["1 Main St"] gives "1 Main St".
     */
    val street1: String?
        get() {
            if (!street.isNullOrEmpty() && street.size > 0) {
                return street[0]
            }
            return null
        }

    /**
     * Second street line, or null unless street has at least two entries; ["1 Main St"] gives
     * null.
     */
    val street2: String?
        get() {
            if (!street.isNullOrEmpty() && street.size > 1) {
                return street[1]
            }
            return null
        }

    companion object {
        /**
         * Works on a nullable receiver: null gives false, and only a match on first name, last
         * name and telephone gives true.
         */
        fun Address?.isPlaceHolder(): Boolean {
            return this != null && this.firstname == "Acme"
                    && this.lastname == "Office"
                    && this.telephone == "0215550123"
        }
    }
}
