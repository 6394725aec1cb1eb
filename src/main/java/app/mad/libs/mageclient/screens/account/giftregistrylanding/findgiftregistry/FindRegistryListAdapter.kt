/*
 * Shows gift registry search results in a RecyclerView and exposes row taps as an observable.
 * updateGiftRegistries replaces the whole backing list and redraws every row. Each bind fills the
 * row's texts and attaches a click listener, which pushes that row's result into a PublishSubject.
 * optionSelected exposes that subject, so subscribers get only the taps made after they subscribe.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.format.DateTimeFormatter

class FindRegistryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and only updateGiftRegistries changes it.
     */
    private val options: MutableList<GiftRegistrySearchResult> = mutableListOf()
    private val optionSelectedSubject = PublishSubject.create<GiftRegistrySearchResult>()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.registry_list_search_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            // The listener is set again on every bind, so a recycled view reports the result for
            // the row it is now showing.
            holder.itemView.setOnClickListener { optionSelectedSubject.onNext(options[position]) }
            holder.update(options[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGiftRegistries(optionsList: List<GiftRegistrySearchResult>) {
        this.options.clear()
        this.options.addAll(optionsList)
        // The list is swapped out in full, so the whole data set is refreshed rather than single
        // items. The lint suppression above covers this call.
        this.notifyDataSetChanged()
    }

    /**
     * share lets several subscribers use one subscription to the subject.
     */
    fun optionSelected(): Observable<GiftRegistrySearchResult> = optionSelectedSubject.share()

    private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: AppCompatTextView by bindView(R.id.title_text)
        private val dateText: AppCompatTextView by bindView(R.id.date_text)
        private val registryIdText: AppCompatTextView by bindView(R.id.registry_id_text)
        private val guestOwnerText: AppCompatTextView by bindView(R.id.guest_owner_text)
        private val formatter = DateTimeFormatter.ofPattern("dd MMMM uuuu")

        fun update(registry: GiftRegistrySearchResult) {
            titleText.text = registry.title
            // The date shows as a two-digit day, the full month name and the year. A null date
            // leaves the text empty.
            dateText.text = registry.date?.format(formatter)
            registryIdText.text = "Registry ID: ${registry.id}"
        }
    }
}
