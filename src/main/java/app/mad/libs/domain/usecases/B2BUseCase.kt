/*
 * Declares business-account operations as RxJava streams: account status checks, business type and
 * delivery method lookups, application submission, and order-list management. Every order-list
 * change emits an OrderList, except deletion, which is a Completable that only completes or fails.
 * Order lists are addressed by their listId, which callers get from getOrderLists or
 * createOrderList.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.b2b.B2BApplicationResponse
import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.b2b.B2BCompany
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.b2b.B2BStatus
import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.UpdateOrderListItemQtyInput

import io.reactivex.Completable
import io.reactivex.Single

interface B2BUseCase {
    fun isAccountActive(): Single<Boolean>

    fun getAccountStatus(): Single<B2BStatus>

    fun getBusinessTypes(): Single<List<B2BBusinessType>>

    fun getDeliveryMethods(): Single<List<B2BShippingMethod>>

    fun createB2bApplication(company: B2BCompany): Single<B2BApplicationResponse>

    fun getOrderList(listId: String): Single<OrderList>

    /**
     * Omitting respectCache passes false.
     */
    fun getOrderLists(respectCache: Boolean = false): Single<List<OrderList>>

    fun addItemToOrderList(listId: String, parentSku: String, sku: String, qty: Int): Single<OrderList>

    fun updateName(listId: String, name: String): Single<OrderList>

    fun createOrderList(name: String): Single<OrderList>

    fun deleteOrderList(listId: String): Completable

    /**
     * Takes a whole batch of quantity inputs for one list and emits a single OrderList for the
     * batch, not one per item.
     */
    fun updateOrderListItem(
            orderListId: String,
            items: List<UpdateOrderListItemQtyInput>
    ): Single<OrderList>

    fun removeItemsFromOrderList(listId: String, itemIds: List<String>): Single<OrderList>
}
