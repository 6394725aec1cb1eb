package app.mad.libs.domain.entities.mrpmoney

/**
 * Defines a request to purchase insurance.
 */
class PurchaseInsuranceRequest(

    /**
     * The name of the customer
     */
    val customerName: String? = null,

    /**
     * customer identity number
     */
    val identityNumber: String,

    /**
     * customer cellphone number
     */
    val mobileNumber: String? = null,

    val emailAddress: String? = null,

    val insurancePlan: String,
    val insuranceOption: String? = null
)
