package app.mad.libs.domain.entities.mrpmoney

/**
 * Defines a request to purchase airtime.
 */
class PurchaseAirtimeRequest(

    /**
     * customer cellphone number
     */
    val mobileNumber: String,
    val serviceProvider: String,
    val serviceType: String,
    val denomination: String,
    val ref: Int,
    val pin: String
)
