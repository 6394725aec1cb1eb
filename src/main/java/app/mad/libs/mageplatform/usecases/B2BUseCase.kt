/*
 * Wraps B2BRepository for business applications, order lists and account status, and adds two
 * caches. Order lists from getOrderLists are kept per instance and dropped when a list is created,
 * renamed or deleted. Account status lives in a companion BehaviorSubject shared by every
 * instance, along with the time of its last fetch. getAccountStatus serves the held value or
 * refetches and republishes it, and createB2bApplication, resetCache and setToPending also push
 * values into that subject.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.b2b.B2BApplicationResponse
import app.mad.libs.domain.entities.b2b.B2BBusinessType
import app.mad.libs.domain.entities.b2b.B2BCompany
import app.mad.libs.domain.entities.b2b.B2BShippingMethod
import app.mad.libs.domain.entities.b2b.B2BStatus
import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.UpdateOrderListItemQtyInput
import app.mad.libs.mageplatform.repositories.b2b.B2BRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import app.mad.libs.domain.usecases.B2BUseCase as DomainB2BUseCase

class B2BUseCase @Inject constructor(val b2BRepository: B2BRepository) : DomainB2BUseCase {

    private var cachedB2BList: List<OrderList>? = null

    override fun getBusinessTypes(): Single<List<B2BBusinessType>> = b2BRepository.getBusinessTypes()

    override fun getDeliveryMethods(): Single<List<B2BShippingMethod>> = b2BRepository.getDeliveryMethods()

    /**
     * setToPending runs only after the repository call succeeds, so a failed application leaves
     * the shared status untouched.
     */
    override fun createB2bApplication(company: B2BCompany): Single<B2BApplicationResponse> = b2BRepository
        .createB2bApplication(company).doAfterSuccess { setToPending() }

    override fun isAccountActive(): Single<Boolean> = getAccountStatus().map { it.isB2bAccount }

    override fun getOrderLists(respectCache: Boolean): Single<List<OrderList>> {
        val cachedB2BList = this.cachedB2BList
        return when {
            // With respectCache false the repository is always hit, and its result replaces the
            // cache for later calls.
            respectCache && cachedB2BList != null -> Single.just(cachedB2BList)
            else -> b2BRepository.getOrderLists().doAfterSuccess { this.cachedB2BList = it }
        }
    }

    override fun getOrderList(listId: String): Single<OrderList> = b2BRepository.getOrderList(listId)

    /**
     * The cache is cleared before the request is even subscribed, so it is dropped whether or not
     * creation succeeds.
     */
    override fun createOrderList(name: String): Single<OrderList> {
        cachedB2BList = null
        return b2BRepository.createOrderList(name)
    }

    override fun addItemToOrderList(listId: String, parentSku: String, sku: String, qty: Int): Single<OrderList> =
        b2BRepository.addItemToOrderList(listId.toString(), parentSku, sku, qty)

    override fun removeItemsFromOrderList(listId: String, itemIds: List<String>): Single<OrderList> =
        b2BRepository.removeItemsFromOrderList(listId, itemIds)

    override fun updateName(listId: String, name: String): Single<OrderList> {
        cachedB2BList = null
        return b2BRepository.updateName(listId, name)
    }

    override fun deleteOrderList(listId: String): Completable {
        cachedB2BList = null
        return b2BRepository.deleteOrderList(listId)
    }

    /**
     * The subject always holds a value, so take(1) yields the current one at once and
     * singleOrError never sees an empty stream.
     */
    override fun getAccountStatus(): Single<B2BStatus> = b2bStatusSubject.take(1).singleOrError()
        .flatMap {
            when {
                // A negative applicationStatus, or a held value more than six hours past the last
                // fetch, forces a repository call; for example a fetch at time t is reused until t
                // + 21,600,000 ms.
                it.applicationStatus >= 0 && !hasCacheExpired(b2bStatusTimeStamp) -> Single.just(it)
                else -> b2BRepository.getAccountStatus().doOnSuccess {
                    b2bStatusSubject.onNext(it)
                    b2bStatusTimeStamp = System.currentTimeMillis()
                }
            }
        }

    override fun updateOrderListItem(orderListId: String, items: List<UpdateOrderListItemQtyInput>)
            : Single<OrderList> = b2BRepository.updateOrderListItem(orderListId, items)

    /**
     * A null timestamp counts as not expired, so a value pushed without any fetch is judged only
     * by its applicationStatus.
     */
    private fun hasCacheExpired(lastTimeStamp: Long?): Boolean = when {
        lastTimeStamp == null -> false
        else -> (System.currentTimeMillis() > lastTimeStamp + CACHE_EXPIRY_MS)
    }

    companion object {
        // Age in milliseconds (6 hours) after which the cached B2B status is fetched again
        private const val CACHE_EXPIRY_MS = 60 * 60 * 6 * 1000

        private var b2bStatusTimeStamp: Long? = null
        private val b2bStatusSubject: BehaviorSubject<B2BStatus> = BehaviorSubject.createDefault(B2BStatus(false, -1, 0))

        /**
         * Restores the starting value, but the fetch timestamp is left as it is.
         */
        fun resetCache() {
            b2bStatusSubject.onNext(B2BStatus(false, -1, 0))
        }

        fun setToPending() {
            b2bStatusSubject.onNext(B2BStatus(true, 0, 1))
        }
    }
}
