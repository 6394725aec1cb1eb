/*
 * Implements a B2B repository against a GraphQL backend, turning domain inputs into generated
 * query or mutation objects and mapping the responses back into domain entities. Every method
 * issues a single request through the shared ApolloClient and adapts it to an RxJava Single or
 * Completable. Missing response fields are mostly turned into
 * PlatformException.UnexpectedNullException, which fails the stream. The account-status and
 * all-lists reads are the exceptions: they swallow any error and return a default value instead.
 * The order-list operations each map the server's returned list fragment through asDomainEntity,
 * so callers receive the list's new state after the change.
 */
package app.mad.libs.mageplatform.repositories.b2b.providers

import app.mad.libs.domain.entities.b2b.B2BApplicationResponse
import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.b2b.B2BCompany
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.b2b.B2BStatus
import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.UpdateOrderListItemQtyInput
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.b2b.AddItemToOrderListMutation
import app.mad.libs.mageplatform.api.b2b.B2BAccountStatusQuery
import app.mad.libs.mageplatform.api.b2b.B2BBusinessTypesQuery
import app.mad.libs.mageplatform.api.b2b.B2BShippingMethodsQuery
import app.mad.libs.mageplatform.api.b2b.B2bCreateApplicationMutation
import app.mad.libs.mageplatform.api.b2b.CreateOrderListMutation
import app.mad.libs.mageplatform.api.b2b.DeleteOrderListMutation
import app.mad.libs.mageplatform.api.b2b.OrderListForIdQuery
import app.mad.libs.mageplatform.api.b2b.OrderListsQuery
import app.mad.libs.mageplatform.api.b2b.RemoveItemFromOrderListMutation
import app.mad.libs.mageplatform.api.b2b.UpdateOrderListItemQuantityMutation
import app.mad.libs.mageplatform.api.b2b.UpdateOrderListMutation
import app.mad.libs.mageplatform.api.type.RequisitionListItemsInput
import app.mad.libs.mageplatform.api.type.SLCompanyAdminInput
import app.mad.libs.mageplatform.api.type.SLCompanyLegalAddressInput
import app.mad.libs.mageplatform.api.type.SLCountryCodeEnum
import app.mad.libs.mageplatform.api.type.SLCreateCompanyRequest
import app.mad.libs.mageplatform.api.type.SLCustomerAddressRegionInput
import app.mad.libs.mageplatform.api.type.SLCustomerInput
import app.mad.libs.mageplatform.api.type.UpdateRequisitionListItemsInput
import app.mad.libs.mageplatform.framework.repository.GraphQLRepository
import app.mad.libs.mageplatform.network.ApolloClientProvider
import app.mad.libs.mageplatform.repositories.b2b.B2BRepository
import app.mad.libs.mageplatform.repositories.b2b.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.customer.adapters.asSLCustomerAddressInput
import app.mad.libs.mageplatform.util.graphql.toCompletable
import app.mad.libs.mageplatform.util.graphql.toSingle

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input

import io.reactivex.Completable
import io.reactivex.Single

class B2BRepositoryGraphQLProvider(apolloClientProvider: ApolloClientProvider) : B2BRepository, GraphQLRepository {
    /**
     * Obtained once at construction and shared by every request this repository makes.
     */
    val client: ApolloClient = apolloClientProvider.apolloClient

    /**
     * Builds three input objects from the company (card holder, admin and legal address) and nests
     * them in one create-application request, then reduces the reply to its id and message.
     */
    override fun createB2bApplication(company: B2BCompany): Single<B2BApplicationResponse> {
        // With useBusinessAddress set, the card-holder address is copied from the company's own
        // fields. Otherwise the card holder's stored address is converted, and the result may be
        // null when cardHolderAddress is null.
        val companyAddressInput = if (company.useBusinessAddress) {
            SLCompanyLegalAddressInput(
                    city =  company.city,
                    countryCode = SLCountryCodeEnum.safeValueOf(company.country),
                    postcode = company.postalCode,
                    region = SLCustomerAddressRegionInput(regionId = company.region.toIntOrNull() ?: 0),
                    street = listOf(company.street, company.street2),
                    telephone = company.cardHolder.phoneNumber ?: "N/A")
        } else {
            // The company name is passed into the converted address alongside the card holder's
            // address fields.
            company.cardHolderAddress?.asSLCustomerAddressInput(company.companyName)
        }

        // Missing card-holder names and email fall back to empty strings here, while the admin
        // input below uses "N/A" for the same fields. The tax and mobile fields are sent as
        // optional inputs instead.
        val customerInput = SLCustomerInput(
                firstname = company.cardHolder.firstname ?: "",
                lastname = company.cardHolder.lastname ?: "",
                email = company.cardHolder.email ?: "",
                taxvat = Input.optional(company.cardHolder.idOrPassport),
                mobileNumber = Input.optional(company.cardHolder.phoneNumber)
        )

        // The admin is the same person as the card holder, so a null email becomes "N/A" here but
        // "" in customerInput.
        val adminInput = SLCompanyAdminInput(
                email = company.cardHolder.email ?: "N/A",
                firstname = company.cardHolder.firstname ?: "N/A",
                lastname = company.cardHolder.lastname ?: "N/A"
        )

        // The legal address is always built from the company fields, whatever useBusinessAddress
        // says. A non-numeric region such as "abc" gives regionId 0, while "12" gives 12. Both
        // street lines are sent as a two-element list.
        val requesterAddressInput = SLCompanyLegalAddressInput(
                city =  company.city,
                countryCode = SLCountryCodeEnum.safeValueOf(company.country),
                postcode = company.postalCode,
                region = SLCustomerAddressRegionInput(regionId = company.region.toIntOrNull() ?: 0),
                street = listOf(company.street, company.street2),
                telephone = company.cardHolder.phoneNumber ?: "N/A")

        // Nullable values are wrapped with asInput, while required fields are passed directly.
        val mutation = B2bCreateApplicationMutation(request = SLCreateCompanyRequest(
                businessType = company.businessType,
                cardHolderAddress = companyAddressInput.asInput(),
                companyAdmin = adminInput,
                companyCardHolder = customerInput.asInput(),
                companyEmail = company.companyEmail,
                companyName = company.companyName,
                legalAddress = requesterAddressInput,
                preferredCollectionStore = company.preferredCollectionStore.asInput(),
                preferredShippingMethod = company.preferredShippingMethod,
                vatRegistrationNumber = company.vatRegistrationNumber.asInput(),
                website = company.website
        ))

        // A null b2bCreateApplication fails the Single. A null applicationId is reported as 0,
        // with the server's uiMessage passed through as is.
        return client.mutate(mutation).toSingle().map {
            val application = it.b2bCreateApplication ?: throw PlatformException.UnexpectedNullException
            B2BApplicationResponse(application.applicationId ?: 0, application.uiMessage)
        }
    }

    /**
     * Null entries are dropped, and every business type starts with its third flag false.
     */
    override fun getBusinessTypes(): Single<List<B2BBusinessType>> {
        val query = B2BBusinessTypesQuery()
        return client.query(query).toSingle()
                .map { it.getB2bBusinessTypes?.business_types }
                .map { businessTypes ->
                    businessTypes.filterNotNull().map { B2BBusinessType(it.id, it.title, false) }
                }
    }

    /**
     * Each method is classified by a case-insensitive search for "door" in its code. For example,
     * "Express_DOOR" becomes DoorToDoor and "pickup" becomes Store. A null entry is skipped, but a
     * null code or title on any entry fails the whole Single.
     */
    override fun getDeliveryMethods(): Single<List<B2BShippingMethod>> {
        val query = B2BShippingMethodsQuery()
        return client.query(query).toSingle()
                .map { it.getB2BShippingMethods }
                .map { shippingMethods ->
                    shippingMethods.filterNotNull().map { shippingMethod ->
                        if (shippingMethod.method_code?.toLowerCase()?.contains("door") == true) {
                                    // Here method_code is known to be non-null, because the
                                    // lowercase check above passed.
                                    B2BShippingMethod.DoorToDoor(
                                            code = shippingMethod.method_code ?: throw PlatformException.UnexpectedNullException,
                                            title = shippingMethod.method_title ?: throw PlatformException.UnexpectedNullException,
                                            clickCollectval = !shippingMethod.method_code!!.contains("door")
                                    )
                                } else {
                                    // This branch is also reached when method_code is null, and in
                                    // that case the elvis throws before the constructor runs.
                                    B2BShippingMethod.Store(
                                            code = shippingMethod.method_code ?: throw PlatformException.UnexpectedNullException,
                                            title = shippingMethod.method_title ?: throw PlatformException.UnexpectedNullException,
                                            clickCollectval = !shippingMethod.method_code!!.contains("door")
                                    )
                                }
                    }
                }
    }

    /**
     * Returns a not-B2B status rather than an error, so callers cannot tell a failed request from
     * a plain customer.
     */
    override fun getAccountStatus(): Single<B2BStatus> {
        val query = B2BAccountStatusQuery()

        return client.query(query)
                .toBuilder()
                .build()
                .toSingle()
                .map {
                    // Each missing field falls back independently, to false or 0.
                    B2BStatus(
                            isB2bAccount = it.getB2bAccountStatus?.is_b2b_account ?: false,
                            applicationStatus = it.getB2bAccountStatus?.company_application_status ?: 0,
                            customerStatus = it.getB2bAccountStatus?.customer_status ?: 0
                    )
                }
                .onErrorReturn { B2BStatus(false, 0, 0) }
    }

    /**
     * Null lists and null entries are removed. A null getRequisitionLists throws, but
     * onErrorReturn turns that and any network error into an empty list.
     */
    override fun getOrderLists(): Single<List<OrderList>> {
        return client.query(OrderListsQuery())
                .toSingle()
                .map { it.getRequisitionLists?.filterNotNull()?.map { list -> list.fragments.orderListFragment.asDomainEntity() }?.filterNotNull() ?: throw PlatformException.UnexpectedNullException }
                .onErrorReturn { emptyList() }
    }

    /**
     * Only the first returned list is used. An empty or null result fails with
     * UnexpectedNullException, which is not caught here.
     */
    override fun getOrderList(listId: String): Single<OrderList> {
        return client.query(OrderListForIdQuery(listId))
                .toSingle()
                .map { it.getRequisitionLists?.filterNotNull()?.map { list -> list.fragments.orderListFragment.asDomainEntity() }?.firstOrNull() ?: throw PlatformException.UnexpectedNullException }
    }

    /**
     * The created list is read from the mutation's reply, so it carries whatever id the server
     * assigned.
     */
    override fun createOrderList(name: String): Single<OrderList> {
        return client.mutate(CreateOrderListMutation(name))
                .toSingle()
                .map { it.createRequisitionList?.requisition_list?.fragments?.orderListFragment?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException }
    }

    /**
     * Adds exactly one item per call.
     */
    override fun addItemToOrderList(listId: String, parentSku: String, sku: String, qty: Int): Single<OrderList> {
        // The integer quantity is sent as a Double, for example 3 becomes 3.0. The parent SKU is
        // wrapped with asInput while the SKU is passed directly.
        val itemInput = RequisitionListItemsInput(
                parent_sku = parentSku.asInput(),
                sku = sku,
                quantity = qty.toDouble().asInput()
        )

        // Yields the whole list as returned after the addition, not just the added item.
        return client.mutate(AddItemToOrderListMutation(listId, listOf(itemInput))).toSingle()
                .map { it.addProductsToRequisitionList?.requisition_list?.fragments?.orderListFragment?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException }
    }

    /**
     * All given item ids are sent in one mutation.
     */
    override fun removeItemsFromOrderList(listId: String, itemIds: List<String>): Single<OrderList> {
        return client.mutate(RemoveItemFromOrderListMutation(listId, itemIds)).toSingle()
                .map { it.deleteRequisitionListItems?.requisition_list?.fragments?.orderListFragment?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException }
    }

    /**
     * Renames the list and returns the renamed list from the reply.
     */
    override fun updateName(listId: String, name: String): Single<OrderList> {
        return client.mutate(UpdateOrderListMutation(listId, name)).toSingle()
                .map { it.updateRequisitionList?.requisition_list?.fragments?.orderListFragment?.asDomainEntity() ?: throw PlatformException.UnexpectedNullException }
    }

    /**
     * Completion carries no list state; success here depends only on toCompletable.
     */
    override fun deleteOrderList(listId: String): Completable {
        return client.mutate(DeleteOrderListMutation(listId)).toCompletable()
    }

    /**
     * Sends all quantity changes in one mutation and maps the reply's list fragment.
     */
    override fun updateOrderListItem(orderListId: String, items: List<UpdateOrderListItemQtyInput>): Single<OrderList> {
        // A null itemId is sent as an empty string, and quantities are converted to Double as in
        // addItemToOrderList.
        return client.mutate(UpdateOrderListItemQuantityMutation(orderListId, items.map {
            UpdateRequisitionListItemsInput(item_id = it.itemId ?: "", quantity = it.quantity.toDouble().asInput()) } .toList()))
                .toSingle()
                .map { it.updateRequisitionListItems?.requisition_list?.fragments?.orderListFragment?.asDomainEntity() }
    }
}
