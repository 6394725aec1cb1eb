/*
 * Singleton holding VAS payment state: the order request, voucher type, pay-my-account flag and
 * voucher code input. The voucher input starts with empty strings and a zero price. Voucher
 * details are set as a whole, and later only the order number is swapped in.
 */
package app.mad.libs.mageclient.screens.bag.state

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest

object VasPaymentState {
    var vasOrderRequest: VASOrderRequest? = null
        private set
    private var voucherCodeInput = VoucherCodeInput(
        emailAddress = "",
        orderNumber = "",
        meterNumber = "",
        price = 0.0
    )
    /**
     * Stays UNKNOWN until setVoucherType is called.
     */
    var voucherType: ValueAddedServicesInfo.VoucherType = ValueAddedServicesInfo.VoucherType.UNKNOWN
        private set
    var isPayMyAccountFlow = false
        private set
    
    fun setVoucherCodeDetails(voucherCodeInput: VoucherCodeInput){
        this.voucherCodeInput = voucherCodeInput
    }
    
    fun setOrderNumberAndReturnVouchCodeInput(orderNumber: String):VoucherCodeInput{
        // The copy keeps the email, meter number and price from the last setVoucherCodeDetails
        // call, or the empty defaults if none was made.
        voucherCodeInput = voucherCodeInput.copy(orderNumber = orderNumber)
        
      return voucherCodeInput  
    }

    fun setVoucherType(voucherType: ValueAddedServicesInfo.VoucherType){
        this.voucherType = voucherType
    }

    fun setVasOrderRequest(vasOrderRequest: VASOrderRequest){
        this.vasOrderRequest = vasOrderRequest
    }
    
    fun setPayMyAccountFlow(isPaymentFlow: Boolean){
        isPayMyAccountFlow = isPaymentFlow
    }
}
