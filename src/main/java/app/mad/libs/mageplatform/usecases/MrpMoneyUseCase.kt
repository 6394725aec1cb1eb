/*
 * Implements the MrpMoney use-case interface on top of a repository: it builds request objects
 * from plain arguments, maps repository results into domain values, and clears cached account data
 * after calls that change the account. Summary, dashboard and available-insurance results are held
 * in companion-level BehaviorSubjects, so every instance shares them. Each cache has a timestamp
 * and is refetched after six hours. Summary and dashboard are also refetched when the cached value
 * lacks the fields that mark it as loaded. VAS calls pick products out of one repository list by
 * voucher type. The third-party payment path first places the order, then asks the cart repository
 * for payment payload data.
 */
package app.mad.libs.mageplatform.usecases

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
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType
import app.mad.libs.domain.entities.mrpmoney.VoucherCodeInput
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.domain.entities.mrpmoney.vas.VASOrderRequest
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.domain.entities.order.PlacedOrder
import app.mad.libs.domain.usecases.MrpMoneyUseCase as IMrpMoneyUseCase
import app.mad.libs.mageplatform.api.type.OTPContext
import app.mad.libs.mageplatform.api.type.OTPType
import app.mad.libs.mageplatform.api.type.PurchaseAirtimeRequestType
import app.mad.libs.mageplatform.repositories.cart.CartRepository
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetMrpMoneyAccountOTPRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetStatementRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetUserTransactionsRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.LinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.UnlinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.ValidateOtpRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * The use case is injectable and holds no per-instance state; all cached data lives in the
 * companion, so every instance reads and writes the same cache.
 */
class MrpMoneyUseCase @Inject constructor(
    private val mrpMoneyRepository: MrpMoneyRepository,
    private val cartRepository: CartRepository
) : IMrpMoneyUseCase {

    /**
     * The subjects start with default-constructed values, so take(1) in the getters always emits
     * at once and never waits for a first fetch.
     */
    companion object {
        /**
         * Internal visibility lets other code in the module read or push summary info directly,
         * bypassing the timestamp bookkeeping done in the getters.
         */
        internal val summaryInfoSubject = BehaviorSubject.createDefault<MrpMoneySummaryInfo>(MrpMoneySummaryInfo())
        internal val dashboardInfoSubject = BehaviorSubject.createDefault<MrpMoneyDashboardInfo>(MrpMoneyDashboardInfo())
        /**
         * Cached list of purchasable insurance products; an empty list counts as not loaded, so it
         * is refetched on every call until the server returns at least one product.
         */
        private val insurancePoliciesSubject = BehaviorSubject.createDefault<List<MrpMoneyAvailableInsuranceProduct>>(
            emptyList())

        /**
         * Epoch milliseconds of the last successful fetch for each cache, or null if no fetch has
         * happened yet; these are never cleared by either reset method.
         */
        private var summaryInfoTimeStamp: Long? = null
        private var dashBoardInfoTimeStamp: Long? = null
        private var insurancePoliciesTimeStamp: Long? = null

        /**
         * Starts as false and is shared by all instances, so a flag set on one screen is visible
         * everywhere until it is set again.
         */
        private val validOtp = BehaviorSubject.createDefault(false)

        /**
         * Resets the same two subjects as resetMrpMoneyCache but needs no instance; the insurance
         * list and all timestamps are left as they are.
         */
        fun resetCache() {
            summaryInfoSubject.onNext(MrpMoneySummaryInfo())
            dashboardInfoSubject.onNext(MrpMoneyDashboardInfo())
        }
    }

    // we store whether the user has entered a valid OTP
    override fun setValidOtpFlag(flag: Boolean) = validOtp.onNext(flag)

    /**
     * Returns the subject itself rather than a read-only stream, so callers can both observe the
     * current flag and push new values into it.
     */
    override fun getValidOtpFlag(): BehaviorSubject<Boolean> = validOtp

    /**
     * A null timestamp counts as not expired, so the callers rely on their own emptiness or null
     * checks to trigger the first fetch. The limit is 3600000 * 6 = 21,600,000 ms. For example, a
     * stamp taken at 1,000 expires once the clock passes 21,601,000.
     */
    private fun hasCacheExpired(lastTimeStamp: Long?): Boolean {
        if (lastTimeStamp == null) {
            return false
        }

        // check if older than 6 hours
        return (System.currentTimeMillis() > lastTimeStamp + 3600000 * 6)
    }

    // Clearing the cached info forces the next request to refresh with a server call
    override fun resetMrpMoneyCache() {
        // Only summary and dashboard are cleared; the available-insurance cache survives and
        // expires only by its timestamp.
        summaryInfoSubject.onNext(MrpMoneySummaryInfo())
        dashboardInfoSubject.onNext(MrpMoneyDashboardInfo())
    }

    override fun getMrpMoneyAccountOTP(
        idNumber: String,
        accountNumber: String,
        otpType: Int
    ): Single<MrpMoneyOTPRef> {
        // The OTP type stays a raw Int here and is passed to the repository as given, unlike the
        // send-OTP methods below, which map it to an enum.
        val request = GetMrpMoneyAccountOTPRequest(idNumber, accountNumber, otpType)
        return mrpMoneyRepository.getMrpMoneyAccountOTP(request)
    }

    /**
     * doAfterSuccess clears the caches only after the subscriber has received the summary, and
     * only on success; an error leaves the caches intact.
     */
    override fun getUserAccountSummaryForCheckout(): Single<MrpMoneyAccountSummary> =
        mrpMoneyRepository.getUserAccountSummary().doAfterSuccess {
            resetMrpMoneyCache()
        }

    override fun getStatement(statementDate: ZonedDateTime): Single<MrpMoneyStatement> {
        val request = GetStatementRequest(statementDate)
        return mrpMoneyRepository.getStatement(request)
    }

    override fun getUserTransactions(startDate: ZonedDateTime, endDate: ZonedDateTime): Single<MrpMoneyTransactionInfo> {
        val request = GetUserTransactionsRequest(startDate, endDate)
        return mrpMoneyRepository.getUserTransactions(request)
    }

    override fun getUserInsurancePolicies(): Single<List<MrpMoneyProduct>> =
        mrpMoneyRepository.getUserInsurancePolicies()

    /**
     * Reads the current cached list once, then chooses between returning it and fetching a new
     * one.
     */
    override fun getAvailableInsurancePolicies(): Single<List<MrpMoneyAvailableInsuranceProduct>> =
        insurancePoliciesSubject.take(1)
            .singleOrError()
            .flatMap {
                // Example: a list cached seven hours ago is refetched even though it is non-empty;
                // a list cached one hour ago is returned as is.
                if (it.isEmpty() || hasCacheExpired(insurancePoliciesTimeStamp)) {
                    mrpMoneyRepository.getAvailableInsurancePolicies()
                        .doOnSuccess {
                                // The subject and the timestamp are updated only on success, so a
                                // failed fetch keeps the old list and old stamp.
                                insurancePoliciesSubject.onNext(it)
                                insurancePoliciesTimeStamp = System.currentTimeMillis()
                            }
                } else Single.just(it)
            }

    /**
     * doOnComplete runs only when the purchase completes, so a failed purchase does not invalidate
     * the cached account data.
     */
    override fun purchaseInsurancePolicy(request: PurchaseInsuranceRequest): Completable =
        mrpMoneyRepository.purchaseInsurancePolicy(request).doOnComplete {
            resetMrpMoneyCache()
        }

    override fun validateCheckoutOtp(otpRef: Int, otp: String, otpContext: MrpMoneyOTPContext): Completable {
        val request = ValidateOtpRequest(otpRef, otp)
        return mrpMoneyRepository.validateCheckoutOtp(request, otpContext)
    }

    override fun linkMrpMoneyAccount(otpRef: Int, otp: String, context: MrpMoneyOTPContext): Completable {
        val request = LinkMrpMoneyAccountRequest(otpRef, otp, context)
        return mrpMoneyRepository.linkMrpMoneyAccount(request)
    }

    /**
     * The unlink request is built with no arguments, so the repository works out which account to
     * unlink.
     */
    override fun unLinkMrpMoneyAccount() : Completable {
        val request = UnlinkMrpMoneyAccountRequest()
        return mrpMoneyRepository.unLinkMrpMoneyAccount(request).doOnComplete {
            resetMrpMoneyCache()
        }
    }

    override fun getMrpMoneySummaryInfo(): Single<MrpMoneySummaryInfo> =
         summaryInfoSubject.take(1)
             .singleOrError()
             .flatMap {
                // Both a present account summary and a fresh timestamp are needed to serve from
                // cache. After a reset, the default-constructed value fails the first check
                // whenever its accountSummary is null, which forces a server call.
                if (it.accountSummary != null && !hasCacheExpired(summaryInfoTimeStamp)) {
                    Single.just(it)
                } else {
                    mrpMoneyRepository.getMrpMoneySummaryInfo().doOnSuccess {
                        summaryInfoSubject.onNext(it)
                        summaryInfoTimeStamp = System.currentTimeMillis()
                    }
                }
            }

    override fun getMrpMoneyDashboardInfo(): Single<MrpMoneyDashboardInfo> =
        dashboardInfoSubject.take(1)
            .singleOrError()
            .flatMap {
                // The dashboard needs both the account summary and the statement in the cached
                // value; if either is null, the data is fetched again.
                if (it.accountSummary != null && it.statement != null && !hasCacheExpired(dashBoardInfoTimeStamp)) {
                    Single.just(it)
                } else {
                    mrpMoneyRepository.getMrpMoneyDashboardInfo().doOnSuccess {
                        dashboardInfoSubject.onNext(it)
                        dashBoardInfoTimeStamp = System.currentTimeMillis()
                    }
                }
            }

    override fun getMrpMoneySettingsScreenInfo(): Single<MrpMoneySettingsScreenInfo> = mrpMoneyRepository.getMrpMoneySettingsScreenInfo()

    /**
     * All income and expense figures are passed through unchanged as Ints; the cached summary and
     * dashboard are cleared once the request completes.
     */
    override fun creditLimitIncrease(cellNumber: String, income: Int, otherIncome: Int, salaryDeductions: Int, expenses: Int, debtObligations: Int): Completable =
        mrpMoneyRepository.creditLimitIncrease(cellNumber, income, otherIncome, salaryDeductions, expenses, debtObligations).doOnComplete {
            resetMrpMoneyCache()
        }

    override fun getAirtimeProviders(): Single<AirtimeProviderInfo>  =
        mrpMoneyRepository.getAirtimeProviders()

    /**
     * The request's serviceType is converted through PurchaseAirtimeRequestType.safeValueOf before
     * reaching the repository; the other fields pass through unchanged.
     */
    override fun purchaseAirtime(request: PurchaseAirtimeRequest): Completable =
        mrpMoneyRepository.purchaseAirtime(
            request.mobileNumber,
            request.serviceProvider,
            PurchaseAirtimeRequestType.safeValueOf(request.serviceType),
            request.denomination,
            request.ref,
            request.pin
        ).doOnComplete { resetMrpMoneyCache() }

    /**
     * Maps 1 to SMS and 2 to EMAIL. Any other value, null included, becomes UNKNOWN__. For
     * example, passing 3 or null sends the OTP with type UNKNOWN__ and the AIRTIMEDATA context.
     */
    override fun sendMrpMoneyAirtimeOtp(
        otpType: Int?
    ): Single<MrpMoneyOTPRef>  =
        mrpMoneyRepository.sendMrpMoneyOtp(
            when(otpType) {
            1 -> OTPType.SMS
            2 -> OTPType.EMAIL
            else -> OTPType.UNKNOWN__
            },
        OTPContext.AIRTIMEDATA)

    /**
     * Same Int-to-OTPType mapping as the airtime variant, but sent with the CHECKOUT context.
     */
    override fun sendMrpMoneyCheckoutOtp(
        otpType: Int?
    ): Single<MrpMoneyOTPRef> =
        mrpMoneyRepository.sendMrpMoneyOtp(
            when(otpType) {
                1 -> OTPType.SMS
                2 -> OTPType.EMAIL
                else -> OTPType.UNKNOWN__
            },
            OTPContext.CHECKOUT)

    override fun fetchVasProducts(): Single<List<ValueAddedServicesInfo>> =
        mrpMoneyRepository.fetchVasProducts()

    /**
     * Takes the first product whose voucher type matches. If none matches, the exception thrown
     * inside map makes the Single fail instead of emitting.
     */
    override fun fetchVasProducts(ofType: VoucherType): Single<ValueAddedServicesInfo> =
                mrpMoneyRepository.fetchVasProducts()
                                .map { listOfProducts ->
                                    listOfProducts.firstOrNull {
                                        it.voucherType == ofType
                                    } ?: throw Exception("No VAS product found for type: $ofType")
                                }

    override fun fetchVoucherHistory(): Single<List<VoucherHistory>> =
        mrpMoneyRepository.fetchVoucherHistory()

    /**
     * The voucher number is compared with each history entry's orderNumber, and the first match is
     * taken; the full history is fetched on every call.
     */
    override fun fetchVoucherDetail(voucherNumber: String): Single<VoucherHistory?> =
        mrpMoneyRepository.fetchVoucherHistory()
            .map { voucherHistories ->
                voucherHistories.firstOrNull { voucherNumber == it.orderNumber }
            }

    /**
     * Keeps only SHOWMAX products; the result may be an empty list rather than an error.
     */
    override fun fetchVASMovies(): Single<List<ValueAddedServicesInfo>> =
        mrpMoneyRepository.fetchVasProducts()
            .map { lisOfProducts ->
                lisOfProducts.filter { it.voucherType == VoucherType.SHOWMAX }
            }

    /**
     * Two dependent calls: the first matching product is found, then its uid and the product
     * itself are passed on to fetch its detail. If no product matches, the chain fails before the
     * detail request is made.
     */
    override fun fetchVasProductDetailByType(
        ofType: VoucherType
    ): Single<VASProductDetail> =
        mrpMoneyRepository.fetchVasProducts()
            .map { listOfProducts ->
                listOfProducts.firstOrNull {
                    it.voucherType == ofType
                } ?: throw Exception("No VAS product found for type: $ofType")
            }
            .flatMap { productInfo ->
                mrpMoneyRepository.fetchVasProductDetail(productInfo.uid, productInfo)
            }

    /**
     * Only the order number from the response is kept, wrapped in a PlacedOrder.
     */
    override fun placeVASOrderWithMRPMoney(order: VASOrderRequest): Single<PlacedOrder> =
        mrpMoneyRepository.placeVASOrder(order)
            .map { orderResponse ->
                PlacedOrder(orderResponse.orderNumber)
            }

    /**
     * The payload request runs only after the order succeeds, and it uses the new order number. If
     * either call fails, the result is an error and no partial checkout data is returned.
     */
    override fun placeVASOrderWithThirdPartyPaymentInfo(order: VASOrderRequest): Single<ThirdPartyCheckoutData> =
        mrpMoneyRepository.placeVASOrder(order)
                .flatMap { orderResponse ->
                    cartRepository.getThirdPartyPayloadData(orderResponse.orderNumber).map { payloadData ->
                        ThirdPartyCheckoutData(PlacedOrder(orderResponse.orderNumber), payloadData)
                    }
                }

    /**
     * Branch order matters: account payment is checked first and wins for every voucher type. For
     * example, an electricity voucher paid by card takes the last branch, while the same voucher
     * paid from the account takes the first.
     */
    override fun fetchVoucherCode(voucherCodeInput: VoucherCodeInput): Single<VoucherDetail> =
        if (voucherCodeInput.isMrpMoneyAccountPayment) {
            mrpMoneyRepository.fetchVoucherCode(voucherCodeInput)
        } else if (voucherCodeInput.voucherType != VoucherType.ELECTRICITY) {
            mrpMoneyRepository.fetchVoucherCodeForVas(voucherCodeInput.orderNumber)
        } else {
            mrpMoneyRepository.fetchVoucherCode(voucherCodeInput.orderNumber)
        }

    override fun validateMeterNumber(meterNumber: String): Single<Boolean> =
        mrpMoneyRepository.validateMeterNumber(meterNumber)

    /**
     * Returns whatever String the repository produces for the statement PDF; the date label is
     * passed through unchanged.
     */
    override fun generateStatementsPDF(dateLabel: String, statementDate: ZonedDateTime): Single<String> =
        mrpMoneyRepository.generateStatementPDF(dateLabel, statementDate)

    override fun generateTransactionsPDF(
        dateLabel: String,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Single<String> = mrpMoneyRepository.generateTransactionPDF(dateLabel, startDate, endDate)

    /**
     * A thin pass-through that requests instalment figures for a single product id.
     */
    override fun calculateInstalments(productId: Int): Single<InstalmentInfo> =
        mrpMoneyRepository.calculateInstalment(productId)
}
