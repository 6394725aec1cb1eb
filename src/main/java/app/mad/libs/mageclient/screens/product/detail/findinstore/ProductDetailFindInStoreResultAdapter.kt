/*
 * Lists available stores a page at a time and publishes the ID of a tapped store. updateResults
 * replaces the list and returns to page one, showMore adds one page, and hasMore tells callers
 * whether that would reveal more rows. Bound rows emit StoreIdentifier values through the subject
 * that stores() exposes.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.store.AvailableStore
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A null maxStores means hasMore applies no cap, and getItemCount never reads maxStores.
 */
class ProductDetailFindInStoreResultAdapter(val pageSize: Int = 4, val maxStores: Int? = 8) : RecyclerView.Adapter<ProductDetailFindInStoreResultAdapter.FindInStoreResultViewHolder>() {

    private val results: MutableList<AvailableStore> = mutableListOf()
    private var currentPage = 1
    /**
     * A PublishSubject delivers only to subscribers present at click time, so earlier clicks are
     * not replayed.
     */
    private val subject = PublishSubject.create<StoreIdentifier>()

    fun updateResults(availableStores: List<AvailableStore>) {
        this.results.clear()
        this.results.addAll(availableStores)
        currentPage = 1
        this.notifyDataSetChanged()
    }

    // More pages exist while the shown count is below both the result count and the optional store cap.
    fun hasMore(): Boolean {
        // With pageSize 4, maxStores 8 and 10 results, page 1 gives 4 < 10 and 4 < 8, so true; on
        // page 2, 8 < 8 fails, so false.
        maxStores?.let {
            if ((currentPage * pageSize) < results.size && (currentPage * pageSize) < maxStores) {
                return true
            }
        } ?: run {
            if ((currentPage * pageSize) < results.size) {
                return true
            }
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindInStoreResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(FindInStoreResultViewHolder.layout, parent, false)
        return FindInStoreResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The visible count is the smaller of results.size and currentPage * pageSize; for
        // example, 6 results with pageSize 4 show 4 on page 1 and 6 on page 2.
        return if (results.size > (currentPage * pageSize)) currentPage * pageSize else results.size
    }

    fun stores(): Observable<StoreIdentifier> = subject

    override fun onBindViewHolder(holder: FindInStoreResultViewHolder, position: Int) {
        val store = results[position]
        holder.update(store)

        // The listener is set on every bind, so a recycled view reports the store at its new
        // position.
        holder.itemView.setOnClickListener {
            subject.onNext(StoreIdentifier(store.physicalStore.storeId))
        }
    }

    /**
     * Unlike updateResults, this leaves currentPage unchanged.
     */
    fun clear() {
        this.results.clear()
        this.notifyDataSetChanged()
    }

    fun showMore() {
        currentPage += 1
        this.notifyDataSetChanged()
    }

    class FindInStoreResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @LayoutRes
            const val layout = R.layout.pdp_find_in_store_item
        }
        private val storeAvailabilityTitle by bindView<TextView>(R.id.pdp_store_availability_title)
        private val storeAvailabilityValue by bindView<TextView>(R.id.pdp_store_availability_value)
        private val findInStoreItemDivider by bindView<View>(R.id.pdp_find_in_store_item_divider)
        private val storeResultDistance by bindView<TextView>(R.id.pdp_store_result_distance)
        private val storeResultName by bindView<TextView>(R.id.pdp_store_result_name)

        fun update(availableStore: AvailableStore) {
            // toInt() truncates the distance rather than rounding it.
            storeResultDistance.text = "${availableStore.distance.toInt()}km"
            storeResultName.text = availableStore.physicalStore.storeName.toString()
            storeAvailabilityValue.text = availableStore.quantity.toString()
        }
    }
}
