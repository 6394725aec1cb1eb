/*
 * Declares account operations for the MrpMoney product. They cover linking and unlinking an
 * account, reading dashboard, summary, transaction and statement data, buying insurance, airtime
 * and vouchers, and placing orders. The OTP senders emit an MrpMoneyOTPRef, and the linking and
 * validating calls take an Int otpRef together with the otp string. A valid-OTP flag is shared
 * state: it is written through setValidOtpFlag and read as a BehaviorSubject. resetMrpMoneyCache
 * and setValidOtpFlag return nothing, while every other call returns a Single or a Completable.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.checkout.payment.ThirdPartyCheckoutData
import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo
import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyDashboardInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPContext
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyOTPRef
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyProduct
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySettingsScreenInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySummaryInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.domain.entities.mrpmoney.PurchaseAirtimeRequest
import app.mad.libs.domain.entities.mrpmoney.PurchaseInsuranceRequest
import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.domain.entities.order.PlacedOrder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.ZonedDateTime

interface MrpMoneyUseCase {
    fun getMrpMoneyDashboardInfo(): Single<MrpMoneyDashboardInfo>
    fun calculateInstalments(productId: Int): Single<InstalmentInfo>
    fun getMrpMoneySettingsScreenInfo(): Single<MrpMoneySettingsScreenInfo>
    /**
     * otpType is a required Int here, unlike in the checkout and airtime senders, where it is
     * nullable and defaults to 1.
     */
    fun getMrpMoneyAccountOTP(
        idNumber: String,
        accountNumber: String,
        otpType: Int
    ): Single<MrpMoneyOTPRef>

    fun linkMrpMoneyAccount(otpRef: Int, otp: String, context: MrpMoneyOTPContext): Completable
    fun unLinkMrpMoneyAccount(): Completable
    fun resetMrpMoneyCache()
    fun getMrpMoneySummaryInfo(): Single<MrpMoneySummaryInfo>
    fun getUserInsurancePolicies(): Single<List<MrpMoneyProduct>>
    fun getUserTransactions(startDate: ZonedDateTime, endDate: ZonedDateTime): Single<MrpMoneyTransactionInfo>
    fun generateTransactionsPDF(
        dateLabel: String,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Single<String>

    fun getAvailableInsurancePolicies(): Single<List<MrpMoneyAvailableInsuranceProduct>>
    fun purchaseInsurancePolicy(request: PurchaseInsuranceRequest): Completable
    fun getAirtimeProviders(): Single<AirtimeProviderInfo>
    /**
     * Both senders default otpType to 1 but accept null, so a caller can pass null explicitly
     * instead of the default.
     */
    fun sendMrpMoneyCheckoutOtp(otpType: Int? = 1): Single<MrpMoneyOTPRef>
    fun sendMrpMoneyAirtimeOtp(otpType: Int? = 1): Single<MrpMoneyOTPRef>
    fun setValidOtpFlag(flag: Boolean)
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
     * still sees the flag last set.
     */
    fun getValidOtpFlag(): BehaviorSubject<Boolean>
    /**
     * otpContext defaults to MrpMoneyOTPContext.Checkout, so validation runs for another context
     * only when the caller passes that context explicitly.
     */
    fun validateCheckoutOtp(
        otpRef: Int,
        otp: String,
        otpContext: MrpMoneyOTPContext = MrpMoneyOTPContext.Checkout
    ): Completable

    fun purchaseAirtime(request: PurchaseAirtimeRequest): Completable
    fun generateStatementsPDF(dateLabel: String, statementDate: ZonedDateTime): Single<String>
    /**
     * All income and cost figures are Ints, so fractional amounts cannot be passed; the call
     * reports only success or failure.
     */
    fun creditLimitIncrease(
        cellNumber: String,
        income: Int,
        otherIncome: Int,
        salaryDeductions: Int,
        expenses: Int,
        debtObligations: Int
    ): Completable

    fun fetchVoucherDetail(voucherNumber: String): Single<VoucherHistory?>
    fun fetchVoucherHistory(): Single<List<VoucherHistory>>
    fun getStatement(statementDate: ZonedDateTime): Single<MrpMoneyStatement>
    fun fetchVoucherCode(voucherCodeInput: VoucherCodeInput): Single<VoucherDetail>
    /**
     * fetchVasProducts is overloaded: without arguments it emits a list, and with a VoucherType it
     * emits a single ValueAddedServicesInfo.
     */
    fun fetchVasProducts(): Single<List<ValueAddedServicesInfo>>
    fun fetchVASMovies(): Single<List<ValueAddedServicesInfo>>
    fun fetchVasProducts(ofType: ValueAddedServicesInfo.VoucherType): Single<ValueAddedServicesInfo>
    fun fetchVasProductDetailByType(ofType: ValueAddedServicesInfo.VoucherType): Single<VASProductDetail>
    /**
     * The two order calls differ in result: one emits a PlacedOrder, the other
     * ThirdPartyCheckoutData.
     */
    fun placeVASOrderWithMRPMoney(order: VASOrderRequest): Single<PlacedOrder>
    fun placeVASOrderWithThirdPartyPaymentInfo(order: VASOrderRequest): Single<ThirdPartyCheckoutData>
    fun getUserAccountSummaryForCheckout(): Single<MrpMoneyAccountSummary>
    fun validateMeterNumber(meterNumber: String): Single<Boolean>
}
