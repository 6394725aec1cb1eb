/*
 * Declares the contract for the money-account features: dashboard and summary data, account
 * linking and OTP handling, transactions and statements, insurance, airtime, value-added services
 * and vouchers. Every operation is asynchronous through RxJava. A Single is returned when a value
 * comes back, and a Completable when only success or failure matters. Dates are passed as ThreeTen
 * backport ZonedDateTime values.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney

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
import app.mad.libs.domain.entities.mrpmoney.PurchaseInsuranceRequest
import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderResponse
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.mageplatform.api.type.OTPContext
import app.mad.libs.mageplatform.api.type.OTPType
import app.mad.libs.mageplatform.api.type.PurchaseAirtimeRequestType
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetMrpMoneyAccountOTPRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetStatementRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetUserTransactionsRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.LinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.UnlinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.ValidateOtpRequest

import io.reactivex.Completable
import io.reactivex.Single

import org.threeten.bp.ZonedDateTime

interface MrpMoneyRepository {

    fun getMrpMoneyDashboardInfo(): Single<MrpMoneyDashboardInfo>

    /**
     * Emits an OTP reference for the account-link request, reported through the same
     * MrpMoneyOTPRef type that sendMrpMoneyOtp emits.
     */
    fun getMrpMoneyAccountOTP(request: GetMrpMoneyAccountOTPRequest): Single<MrpMoneyOTPRef>

    fun linkMrpMoneyAccount(request: LinkMrpMoneyAccountRequest): Completable

    /**
     * Takes the OTP type and context as API enum types, whereas validateCheckoutOtp takes the
     * domain MrpMoneyOTPContext, so callers work with two different context types.
     */
    fun sendMrpMoneyOtp(otpType: OTPType, otpContext: OTPContext): Single<MrpMoneyOTPRef>
    fun validateCheckoutOtp(request: ValidateOtpRequest, context: MrpMoneyOTPContext): Completable
    fun unLinkMrpMoneyAccount(request: UnlinkMrpMoneyAccountRequest): Completable
    fun getUserTransactions(request: GetUserTransactionsRequest): Single<MrpMoneyTransactionInfo>
    fun getStatement(request: GetStatementRequest): Single<MrpMoneyStatement>
    /**
     * The amount is a Float and the result is a Boolean inside the Single, so a false result and
     * an error are two separate outcomes for callers to handle.
     */
    fun payForOrderWithMrpMoney(amount: Float, orderNumber: String): Single<Boolean>

    /**
     * Reports validity as a Boolean value, so an invalid meter number does not surface as an
     * error.
     */
    fun validateMeterNumber(meterNumber: String): Single<Boolean>
    fun fetchVasProducts(): Single<List<ValueAddedServicesInfo>>
    /**
     * Needs both the uid and a ValueAddedServicesInfo, which is the same type as the items
     * fetchVasProducts emits.
     */
    fun fetchVasProductDetail(uid: String, productInfo: ValueAddedServicesInfo): Single<VASProductDetail>
    fun getAirtimeProviders(): Single<AirtimeProviderInfo>
    fun calculateInstalment(productId: Int): Single<InstalmentInfo>
    fun getUserAccountSummary(): Single<MrpMoneyAccountSummary>
    fun getUserInsurancePolicies(): Single<List<MrpMoneyProduct>>
    fun getAvailableInsurancePolicies(): Single<List<MrpMoneyAvailableInsuranceProduct>>
    fun purchaseInsurancePolicy(request: PurchaseInsuranceRequest): Completable
    /**
     * Takes a display label alongside the start and end of the range, and emits its result as a
     * String.
     */
    fun generateTransactionPDF(dateLabel: String, startDate: ZonedDateTime, endDate: ZonedDateTime): Single<String>
    fun getMrpMoneySettingsScreenInfo(): Single<MrpMoneySettingsScreenInfo>
    /**
     * All five amounts are whole Ints, so any fractional values must be converted before the call.
     */
    fun creditLimitIncrease(cellNumber: String, income: Int,
                            otherIncome: Int,
                            salaryDeductions: Int,
                            expenses: Int,
                            debtObligations: Int): Completable

    /**
     * Takes a single statement date rather than a range, unlike generateTransactionPDF.
     */
    fun generateStatementPDF(dateLabel: String, statementDate: ZonedDateTime): Single<String>
    
    fun getMrpMoneySummaryInfo(): Single<MrpMoneySummaryInfo>
    /**
     * Overloaded with the orderNumber version below, and Kotlin picks the overload by argument
     * type, so passing a String selects the order-number lookup.
     */
    fun fetchVoucherCode(voucherCodeInput: VoucherCodeInput): Single<VoucherDetail>
    fun fetchVoucherHistory(): Single<List<VoucherHistory>>
    /**
     * The denomination is text while ref is an Int, and the service type uses the API enum rather
     * than a domain type.
     */
    fun purchaseAirtime(mobileNumber: String,
                        serviceProvider: String,
                        serviceType: PurchaseAirtimeRequestType,
                        denomination: String,
                        ref: Int,
                        pin: String
    ): Completable
    fun fetchVoucherCode(orderNumber: String): Single<VoucherDetail>
    /**
     * Has the same parameter shape as fetchVoucherCode(orderNumber) but a different name, so
     * value-added-service orders are looked up through their own method.
     */
    fun fetchVoucherCodeForVas(orderNumber: String): Single<VoucherDetail>
    fun placeVASOrder(order: VASOrderRequest): Single<VASOrderResponse>

}
