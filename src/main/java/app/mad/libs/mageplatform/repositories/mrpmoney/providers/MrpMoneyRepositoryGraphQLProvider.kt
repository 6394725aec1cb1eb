/*
 * Implements MrpMoneyRepository over GraphQL through a single Apollo client. Each method turns its
 * arguments into a generated query or mutation, sends it with apolloClient, wraps the call with
 * toSingle, and hands the response data to a mapper named after the operation. Methods declared to
 * return Completable run the mapped Single through asCompletable. Dates go out as ISO local date
 * strings from DATE_FORMATTER. The only shared state is the client and that formatter, so no call
 * order is enforced here. The OTP methods pass an OTP type, context, reference and code, which the
 * OTP methods' callers supply.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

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
import app.mad.libs.mageplatform.api.money.CalculateInstallmentsQuery
import app.mad.libs.mageplatform.api.money.CreditAccountPurchaseAirtimeMutation
import app.mad.libs.mageplatform.api.money.CreditAccountPurchaseInsuranceMutation
import app.mad.libs.mageplatform.api.money.CreditAccountSendOtpMutation
import app.mad.libs.mageplatform.api.money.CreditLimitIncreaseMutation
import app.mad.libs.mageplatform.api.money.GenerateStatementPDFMutation
import app.mad.libs.mageplatform.api.money.GenerateTransactionsPDFMutation
import app.mad.libs.mageplatform.api.money.InsurancePlansQuery
import app.mad.libs.mageplatform.api.money.LinkMrpMoneyAccountMutation
import app.mad.libs.mageplatform.api.money.MobileProvidersQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyAccountSummaryQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyDashboardScreenQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyLandingScreenQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyPayForOrderMutation
import app.mad.libs.mageplatform.api.money.MrpMoneySettingsScreenQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyStatementQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyTransactionsQuery
import app.mad.libs.mageplatform.api.money.MrpMoneyUserInsuranceProductsQuery
import app.mad.libs.mageplatform.api.money.UnlinkMrpMoneyAccountMutation
import app.mad.libs.mageplatform.api.money.ValidateOTPMutation
import app.mad.libs.mageplatform.api.type.BillingAddressInput
import app.mad.libs.mageplatform.api.type.CartItemInput
import app.mad.libs.mageplatform.api.type.CreditAccountUSSDCreditLimitIncreaseRequest
import app.mad.libs.mageplatform.api.type.OTPContext
import app.mad.libs.mageplatform.api.type.OTPType
import app.mad.libs.mageplatform.api.type.PaymentMethodInput
import app.mad.libs.mageplatform.api.type.PurchaseAirtimeRequestType
import app.mad.libs.mageplatform.api.type.VasProductPurchaseInput
import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
import app.mad.libs.mageplatform.api.vas.FetchVasProductQuery
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForVasQuery
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery
import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery
import app.mad.libs.mageplatform.api.vas.PlaceVasOrderMutation
import app.mad.libs.mageplatform.api.vas.ValidateMeterNumberQuery
import app.mad.libs.mageplatform.api.vas.VasProductDetailQuery
import app.mad.libs.mageplatform.extension.asCompletable
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.cart.adapters.asCartInputAddress
import app.mad.libs.mageplatform.repositories.mrpmoney.MrpMoneyRepository
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetMrpMoneyAccountOTPRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetStatementRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetUserTransactionsRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.LinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.UnlinkMrpMoneyAccountRequest
import app.mad.libs.mageplatform.repositories.mrpmoney.types.ValidateOtpRequest
import app.mad.libs.mageplatform.util.graphql.toSingle
import com.apollographql.apollo.api.Input
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * GraphQL-backed implementation of MrpMoneyRepository, built by javax.inject from an
 * ApolloClientProvider. Every method builds a fresh operation object, so calls do not share
 * request state.
 */
@Suppress("TooManyFunctions")
class MrpMoneyRepositoryGraphQLProvider @Inject constructor(
    apolloClientProvider: ApolloClientProvider
) : MrpMoneyRepository,
    GraphQLRepository {

    /**
     * Read once at construction. Every method below sends through this same client reference
     * rather than asking the provider again.
     */
    private val apolloClient = apolloClientProvider.apolloClient


    companion object {
        /**
         * ISO_LOCAL_DATE writes only year, month and day in the ZonedDateTime's own zone. Time of
         * day and offset are dropped, and nothing is converted to UTC. So two values on the same
         * local day give the same string whatever their hour.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    }

    /**
     * Requests an OTP for linking an account and returns the reference the server issues for it.
     */
    override fun getMrpMoneyAccountOTP(request: GetMrpMoneyAccountOTPRequest): Single<MrpMoneyOTPRef> {
        // Maps the integer code to the API enum. 1 gives SMS and 2 gives EMAIL. Any other value,
        // such as 0 or 3, falls to UNKNOWN__, the placeholder Apollo generates for unrecognised
        // enum values, and is still sent rather than rejected.
        val otpType = when (request.otpType) {
            1 -> OTPType.SMS
            2 -> OTPType.EMAIL
            else -> OTPType.UNKNOWN__
        }

        // The OTP request is sent as the link-account mutation, carrying the identity number and
        // account number positionally in that order.
        val mutation = LinkMrpMoneyAccountMutation(
                request.idNumber,
                request.accountNumber,
                otpType
        )

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { MrpMoneyAccountOtpMapper(it) }
    }

    /**
     * Sends the applicant's cell number and five whole-number money figures for a credit limit
     * increase; the caller only learns success or failure.
     */
    override fun creditLimitIncrease(
        cellNumber: String,
        income: Int,
        otherIncome: Int,
        salaryDeductions: Int,
        expenses: Int,
        debtObligations: Int
    ): Completable {
        // Arguments are positional, so their order must stay aligned with the request type's
        // constructor. Swapping expenses and debtObligations here would still compile, because
        // both are Int.
        val mutation = CreditLimitIncreaseMutation(
            CreditAccountUSSDCreditLimitIncreaseRequest(
                cellNumber,
                income,
                otherIncome,
                salaryDeductions,
                expenses,
                debtObligations
            )
        )

        // The mapped value is discarded by asCompletable, since the return type is Completable.
        return apolloClient.mutate(mutation)
            .toSingle()
            .map { CreditLimitIncreaseMapper(it) }
            .asCompletable()
    }

    /**
     * Confirms an OTP for the given domain context. It sends the same ValidateOTPMutation as
     * linkMrpMoneyAccount but reads the result with a different mapper.
     */
    override fun validateCheckoutOtp(
            request: ValidateOtpRequest,
            context: MrpMoneyOTPContext
    ): Completable {
        val otpContext = when (context) {
            MrpMoneyOTPContext.Checkout -> OTPContext.CHECKOUT
            MrpMoneyOTPContext.Account -> OTPContext.ACCOUNTLINKING
            MrpMoneyOTPContext.ScanToPay -> OTPContext.SCAN2PAY
        }
        val mutation = ValidateOTPMutation(
                otpContext,
                request.otpRef,
                request.otp
        )

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { ValidateCheckoutOtpMapper(it) }
                .asCompletable()
   }

    /**
     * Completes account linking by validating the OTP under the context carried in the request.
     * The reference and code come from the request rather than from separate parameters.
     */
    override fun linkMrpMoneyAccount(request: LinkMrpMoneyAccountRequest): Completable {
        val otpContext = when (request.context) {
            MrpMoneyOTPContext.Checkout -> OTPContext.CHECKOUT
            MrpMoneyOTPContext.Account -> OTPContext.ACCOUNTLINKING
            MrpMoneyOTPContext.ScanToPay -> OTPContext.SCAN2PAY
        }

        // Identical in shape to the mutation in validateCheckoutOtp, so linking and checkout
        // validation differ only in context and mapper.
        val mutation = ValidateOTPMutation(
                otpContext,
                request.otpRef,
                request.otp
        )

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { LinkMrpMoneyAccountMapper(it) }
                .asCompletable()
    }


    /**
     * The unlink mutation takes no arguments, so nothing from request reaches the server.
     */
    override fun unLinkMrpMoneyAccount(request: UnlinkMrpMoneyAccountRequest): Completable {
        val mutation = UnlinkMrpMoneyAccountMutation()

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { UnLinkMrpMoneyAccountMapper(it) }
                .asCompletable()
    }

    override fun getStatement(request: GetStatementRequest): Single<MrpMoneyStatement> {
        // Only the statement date goes to the server. The whole request is also given to
        // StatementMapper, so the mapper can use request fields alongside the response.
        val query = MrpMoneyStatementQuery(DATE_FORMATTER.format(request.statementDate))
        return apolloClient.query(query)
                .toSingle()
                .map { StatementMapper(request)(it) }

    }

    /**
     * Asks the server to build a transactions PDF for a labelled date range and returns the String
     * the mapper extracts.
     */
    override fun generateTransactionPDF(dateLabel: String, startDate: ZonedDateTime,
                                        endDate: ZonedDateTime) : Single<String> {
        // Positional order is label, start, end. Both dates are cut to local dates, so a range
        // inside one day sends identical start and end strings.
        val mutation = GenerateTransactionsPDFMutation(
                dateLabel,
                DATE_FORMATTER.format(startDate),
                DATE_FORMATTER.format(endDate))

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { GenerateTransactionPdfMapper(it) }
    }

    /**
     * Same pattern as the transactions PDF, but for a single statement date.
     */
    override fun generateStatementPDF(dateLabel: String, statementDate: ZonedDateTime): Single<String> {
        val mutation = GenerateStatementPDFMutation(
                dateLabel,
                DATE_FORMATTER.format(statementDate))

        return apolloClient.mutate(mutation)
                .toSingle()
                .map { GenerateStatementPdfMapper(it) }
    }

    /**
     * Queries instalment figures for one product id; the id is passed to the query unchanged.
     */
    override fun calculateInstalment(productId: Int): Single<InstalmentInfo> {
        return apolloClient.query(CalculateInstallmentsQuery(productId))
                .toSingle()
                .map { CalculateInstalmentMapper(it) }
    }

    /**
     * Fetches the account summary with a query that takes no arguments.
     */
    override fun getUserAccountSummary(): Single<MrpMoneyAccountSummary> {
        val query = MrpMoneyAccountSummaryQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { UserAccountSummaryMapper(it) }
    }

    /**
     * The start and end dates are formatted for the query. The same request object is also given
     * to UserTransactionsMapper, so the mapper has access to the range that was asked for.
     */
    override fun getUserTransactions(request: GetUserTransactionsRequest): Single<MrpMoneyTransactionInfo> {
        val query = MrpMoneyTransactionsQuery(
                DATE_FORMATTER.format(request.startDate),
                DATE_FORMATTER.format(request.endDate))

        return apolloClient.query(query)
                .toSingle()
                .map {
                    UserTransactionsMapper(request)(it)
                }
    }

    /**
     * Lists the user's current insurance products; the query takes no arguments.
     */
    override fun getUserInsurancePolicies(): Single<List<MrpMoneyProduct>> {
        val query = MrpMoneyUserInsuranceProductsQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { UserInsurancePoliciesMapper(it) }
    }

    /**
     * Loads the landing-screen data with an argument-free query.
     */
    override fun getMrpMoneySummaryInfo(): Single<MrpMoneySummaryInfo> {
        val query = MrpMoneyLandingScreenQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { SummaryInfoMapper(it) }

    }

    /**
     * Builds the dashboard over the month ending now.
     */
    override fun getMrpMoneyDashboardInfo(): Single<MrpMoneyDashboardInfo> {
        // The clock is read once here, so the query and the mapper below use the very same
        // instants.
        val endDateTime =  ZonedDateTime.now()
        // minusMonths keeps the day of month where possible and otherwise clamps to the last valid
        // day. For example, the 31st of a month following a 30-day month gives the 30th.
        val startDateTime = endDateTime.minusMonths(1)
        // End, start, end is the positional order the generated query expects. The end date fills
        // two slots, and both get the same formatted string.
        val query = MrpMoneyDashboardScreenQuery(
                DATE_FORMATTER.format(endDateTime),
                DATE_FORMATTER.format(startDateTime),
                DATE_FORMATTER.format(endDateTime)
        )
        return apolloClient.query(query)
                .toSingle()
                .map {
                    // The mapper is given the unformatted start and end values, matching the range
                    // sent in the query.
                    DashboardInfoMapper(startDateTime, endDateTime)(it)
                }
    }

    /**
     * Loads settings-screen data with an argument-free query.
     */
    override fun getMrpMoneySettingsScreenInfo(): Single<MrpMoneySettingsScreenInfo> {
        val query = MrpMoneySettingsScreenQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { SettingsScreenInfoMapper(it) }
    }

    /**
     * Pays an order from the account and reports the mapper's Boolean result.
     */
    override fun payForOrderWithMrpMoney(amount: Float, orderNumber: String): Single<Boolean> {
         // The mutation takes the order number first and the amount second, the reverse of this
         // method's parameters. The Float is widened to Double for the generated type.
         val mutation = MrpMoneyPayForOrderMutation(orderNumber, amount.toDouble())
         return apolloClient.mutate(mutation)
                 .toSingle()
                 .map { PayForOrderWithMrpMoneyMapper(it) }
     }


    /**
     * Fetches the mobile providers that airtime can be bought from.
     */
    override fun getAirtimeProviders(): Single<AirtimeProviderInfo> {
        val query = MobileProvidersQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { AirtimeProvidersMapper(it) }
    }

    /**
     * Sends an OTP using API enums directly. Unlike getMrpMoneyAccountOTP, no integer-to-enum
     * mapping happens here.
     */
    override fun sendMrpMoneyOtp(otpType: OTPType, otpContext: OTPContext): Single<MrpMoneyOTPRef> {
        val mutation = CreditAccountSendOtpMutation(otpType, otpContext)
        return apolloClient.mutate(mutation)
                .toSingle()
                .map { SendMrpMoneyOtpMapper(it) }
    }

    /**
     * Lists the value-added service products on offer.
     */
    override fun fetchVasProducts(): Single<List<ValueAddedServicesInfo>> {
        val query = FetchVasProductQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { FetchVasProductsMapper(it) }
    }

    /**
     * Fetches the user's voucher purchase history.
     */
    override fun fetchVoucherHistory(): Single<List<VoucherHistory>> {
        val query = FetchVoucherHistoryQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { FetchVoucherHistoryMapper(it) }
    }

    override fun fetchVoucherCode(voucherCodeInput: VoucherCodeInput): Single<VoucherDetail> {
        // payment is always the literal "account". Every field except orderNumber is passed through
        // asInput.
        val query = FetchVoucherCodeForElectricityQuery(voucherCodeInput.orderNumber, voucherCodeInput.meterNumber.asInput(), voucherCodeInput.price.asInput(), voucherCodeInput.emailAddress.asInput(), payment = "account".asInput())
        // Shares FetchVoucherCodeMapper with the order-number-only overload below, even though the
        // two overloads send different queries.
        return apolloClient.query(query)
                .toSingle()
                .map { FetchVoucherCodeMapper(it) }
    }

    /**
     * Fetches the voucher for a value-added service order, identified only by order number.
     */
    override fun fetchVoucherCodeForVas(orderNumber: String): Single<VoucherDetail> {
        val query = FetchVoucherCodeForVasQuery(orderNumber)
        return apolloClient.query(query)
                .toSingle()
                .map { FetchVoucherCodeForVasMapper(it) }
    }

    /**
     * Asks the server whether a meter number is valid; the answer arrives as a Boolean through
     * MeterValidityMapper.
     */
    override fun validateMeterNumber(meterNumber: String): Single<Boolean> {
       val query = ValidateMeterNumberQuery(meterNumber)
        return apolloClient.query(query)
                .toSingle()
                .map { MeterValidityMapper(it) }
    }

    /**
     * Overload of fetchVoucherCode that sends only the order number, with none of the electricity
     * fields.
     */
    override fun fetchVoucherCode(orderNumber: String): Single<VoucherDetail> {
      val query = FetchVoucherCodeQuery(orderNumber)
      return apolloClient.query(query)
              .toSingle()
              .map { FetchVoucherCodeMapper(it) }
    }


    /**
     * Only uid goes to the server. productInfo is passed straight to the mapper to be combined
     * with the returned detail.
     */
    override fun fetchVasProductDetail(uid: String, productInfo: ValueAddedServicesInfo): Single<VASProductDetail> {
        val query = VasProductDetailQuery(uid)
        return apolloClient.query(query)
                .toSingle()
                .map { FetchVasProductDetailMapper(productInfo)(it) }
    }

    override fun placeVASOrder(order: VASOrderRequest): Single<VASOrderResponse> {

        // With no billing address on the order, this is null and customerAddressId is null too.
        // Otherwise the address is always sent with save_in_address_book set to false;
        // fromNullable(false) is defined because false is not null.
        val billingAddress = order.billingAddress?.asCartInputAddress()?.copy(save_in_address_book = Input.fromNullable(false))
        val billingAddressInput = BillingAddressInput(
                address = billingAddress.asInput(),
                customer_address_id = order.billingAddress?.id.asInput()
        )

        // A plain alias of billingAddressInput, passed as billing_address below.
        val billingInfo = billingAddressInput
        // If there is no payment token, or the token has no hash, token_hash is Input.absent and
        // the field is left out of the request. Otherwise the hash is sent through asInput.
        val paymentMethod: PaymentMethodInput = PaymentMethodInput(
                code = order.paymentMethodCode,
                token_hash = order.paymentToken?.hash?.asInput() ?: Input.absent()
        )
        // Chooses by subtype with is checks. SHOWMAX, ELECTRICITY and NETCARE map to their API
        // values, and any other VoucherType subtype falls through to UNKNOWN.
        val voucherType = when (order.voucherType) {
            is ValueAddedServicesInfo.VoucherType.SHOWMAX -> VoucherTypeEnum.SHOWMAX
            is ValueAddedServicesInfo.VoucherType.ELECTRICITY -> VoucherTypeEnum.ELECTRICITY
            is ValueAddedServicesInfo.VoucherType.NETCARE -> VoucherTypeEnum.NETCARE
            else -> VoucherTypeEnum.UNKNOWN
        }

        // A VAS order always carries exactly one cart item with quantity 1.0. The custom price is
        // set both on that item and on the purchase input itself.
        val vasProductInput = VasProductPurchaseInput(
                billing_address = billingInfo,
                cart_items = listOf( CartItemInput(
                        custom_price = order.customPrice.asInput(),
                        quantity = 1.0,
                        selected_options = order.selectedOptions.asInput(),
                        sku = order.sku
                )),
                custom_price = order.customPrice.asInput(),
                email = order.emailAddress,
                // Only electricity orders carry a meter number
                meter_number = if (order is VASOrderRequest.Electricity) order.meterNumber.asInput() else Input.absent(),
                payment_method = paymentMethod,
                voucher_type = voucherType.asInput()
        )
        // The assembled purchase input is wrapped with asInput as the mutation's single argument.
        val productPurchaseMutation = PlaceVasOrderMutation(vasProductInput.asInput())
        return apolloClient.mutate(productPurchaseMutation)
                .toSingle()
                .map { PlaceVasOrderMapper(it) }
    }

    /**
     * Buys airtime for a mobile number from the credit account; the caller learns only completion
     * or error.
     */
    override fun purchaseAirtime(
        mobileNumber: String,
        serviceProvider: String,
        serviceType: PurchaseAirtimeRequestType,
        denomination: String,
        ref: Int,
        pin: String
    ): Completable
    {
        // All six values are positional in parameter order: number, provider, service type,
        // denomination, ref and pin.
        val mutation = CreditAccountPurchaseAirtimeMutation(
                mobileNumber,
                serviceProvider,
                serviceType,
                denomination,
                ref,
                pin
        )

        // The mapped result is reduced to completion with asCompletable.
        return apolloClient.mutate(mutation)
                .toSingle()
                .map { PurchaseAirtimeMapper(it) }
                .asCompletable()
    }

    /**
     * Lists the insurance plans the user can buy.
     */
    override fun getAvailableInsurancePolicies(): Single<List<MrpMoneyAvailableInsuranceProduct>> {
        val query = InsurancePlansQuery()
        return apolloClient.query(query)
                .toSingle()
                .map { AvailableInsurancePoliciesMapper(it) }
    }

    override fun purchaseInsurancePolicy(request: PurchaseInsuranceRequest): Completable {
        // Input.optional marks a field as present even when its value is null, so a null name,
        // number, email or option is sent as an explicit null rather than omitted.
        // identityNumber and insurancePlan are passed as plain required values.
        val mutation = CreditAccountPurchaseInsuranceMutation(
              customerName = Input.optional(request.customerName),
              identityNumber = request.identityNumber,
              mobileNumber = Input.optional(request.mobileNumber),
              emailAddress = Input.optional(request.emailAddress),
              insurancePlan = request.insurancePlan,
              insuranceOption = Input.optional(request.insuranceOption)
        )
        // The purchase result is mapped and then dropped with asCompletable, so callers see only
        // success or error.
        return apolloClient.mutate(mutation)
                .toSingle()
                .map {PurchaseInsurancePolicyMapper(it)}
                .asCompletable()
    }
}
