/*
 * Declares the reactive data contract for business-to-business features: business types, delivery
 * methods, account applications and status, and named order lists with their items. Reads and
 * mutations return Single, while deleting a list returns a Completable that carries no value.
 */
package app.mad.libs.mageplatform.repositories.b2b

import app.mad.libs.domain.entities.b2b.B2BApplicationResponse
import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.b2b.B2BCompany
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.b2b.B2BStatus
import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.UpdateOrderListItemQtyInput

import io.reactivex.Completable
import io.reactivex.Single

interface B2BRepository {

    fun getBusinessTypes(): Single<List<B2BBusinessType>>

    fun getDeliveryMethods(): Single<List<B2BShippingMethod>>

    fun createB2bApplication(company: B2BCompany): Single<B2BApplicationResponse>

    fun getAccountStatus(): Single<B2BStatus>

    fun getOrderLists(): Single<List<OrderList>>

    fun getOrderList(listId: String): Single<OrderList>

    fun createOrderList(name: String): Single<OrderList>

    fun deleteOrderList(listId: String): Completable

    /**
     * Order-list mutations each emit an OrderList, letting callers use the returned list after the
     * change.
     */
    fun updateName(listId: String, name: String): Single<OrderList>

    fun addItemToOrderList(listId: String, parentSku: String, sku: String, qty: Int): Single<OrderList>

    fun removeItemsFromOrderList(listId: String, itemIds: List<String>): Single<OrderList>

    /**
     * Quantity changes arrive as a batch of UpdateOrderListItemQtyInput values for one list.
     */
    fun updateOrderListItem(orderListId: String, items: List<UpdateOrderListItemQtyInput>): Single<OrderList>

}
