/*
 * Groups customer, store, till and session values into one immutable value; only surname, mobile,
 * email and account number may be null.
 */
package app.mad.libs.domain.entities.scan

data class IdentifyRequest(
    val magentoId:String,
    val customerName:String,
    val customerSurname:String?,
    val customerMobile:String?,
    val customerEmailAddress:String?,
    val accountNumber:String?,
    val divisionId:String,
    val storeCode:String,
    val tillId:String,
    val sessionId:String
)
