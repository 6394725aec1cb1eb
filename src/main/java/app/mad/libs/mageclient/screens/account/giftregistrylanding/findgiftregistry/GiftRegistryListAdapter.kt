/*
 * Shows gift registry search results as rows in a RecyclerView and reports taps on them as a
 * stream. The caller passes a list to updateGiftRegistries, each row is inflated and filled by
 * OptionViewHolder, and a tap on a row sends that row's result through a PublishSubject that
 * callers read via optionSelected. The companion builds each row's image URL from the registry
 * type code, and the holder loads that URL with Glide.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.mageclient.util.scene7.Scene7Image

import com.bumptech.glide.Glide

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.threeten.bp.format.DateTimeFormatter

class GiftRegistryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, replaced as a whole on each update and indexed by adapter position in
     * onBindViewHolder.
     */
    private val options = mutableListOf<GiftRegistrySearchResult>()
    /**
     * Emits only to subscribers present at the moment of a tap, so taps made before anyone
     * subscribes are dropped.
     */
    private val optionSelectedSubject = PublishSubject.create<GiftRegistrySearchResult>()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.registry_list_item, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionViewHolder) {
            // The listener is set again on every bind, so a recycled row view emits the result it
            // is showing now rather than the one it first held.
            holder.itemView.setOnClickListener { optionSelectedSubject.onNext(options[position]) }
            holder.update(options[position])
        }
    }

    /**
     * Copies the given list's elements in, so later changes to the caller's list do not reach the
     * adapter until the next call. An empty list clears all rows.
     */
    fun updateGiftRegistries(optionsList: List<GiftRegistrySearchResult>) {
        options.clear()
        options.addAll(optionsList)
        notifyDataSetChanged()
    }

    /**
     * share lets several subscribers reuse one subscription to the subject.
     */
    fun optionSelected(): Observable<GiftRegistrySearchResult> = optionSelectedSubject.share()!!

    data class GiftRegistryDetails(
        val id: Int,
        val name: String,
        val date: String,
        val regId: String,
        val type: String,
        val details: GiftRegistry
    )

    companion object {
        // Builds the Scene7 image URL for a registry type code
        fun getImageForRegistryType(typeCode: String?) : String {
            // Joins the base URL, two path parts and an image name. A null code falls to the else
            // branch and ends in imgs_other-min, while "9" ends in imgs_birthday-min. Some codes
            // map to the same image name.
            return String.format(
                "%s%s%s%s",
                Scene7Image.SCENE_7_BASE_URL,
                Scene7Image.SCENE_7_IMAGE_SINGLE,
                Scene7Image.SCENE_7_IMAGE_SPACE,
                when (typeCode) {
                "5" -> {
                    "imgs_bridalShower-min"
                }
                "9" -> {
                    "imgs_birthday-min"
                }
                "3", "Mw==" -> {
                    "imgs_wedding1-min"
                }
                "6" -> {
                    "imgs_houseWarming-min"
                }
                "2", "Mg==" -> {
                    "imgs_babyShower-min"
                }
                "NQ==" -> {
                    "imgs_bridalShower-min"
                }
                "7" -> {
                    "imgs_kitYourDigs-min"
                }
                "f" -> {
                    Scene7Image.SCENE_7_BASE_URL
                }
                else -> {
                    "imgs_other-min"
                }
            })
        }
    }

    private class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gives a two-digit day, the full month name and the year, using the device's default
         * locale.
         */
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM uuuu")
        private val giftRegistryItemTypeImage: AppCompatImageView by bindView(R.id.gift_registry_item_type_image)
        private val titleText: AppCompatTextView by bindView(R.id.title_text)
        private val dateText: AppCompatTextView by bindView(R.id.date_text)
        private val registryIdText: AppCompatTextView by bindView(R.id.registry_id_text)
        private val guestOwnerText: AppCompatTextView by bindView(R.id.guest_owner_text)

        fun update(registry: GiftRegistrySearchResult) {
            Glide.with(giftRegistryItemTypeImage.context)
                .load(getImageForRegistryType(registry.registryTypeCode))
                .into(giftRegistryItemTypeImage)

            titleText.text = registry.title
            // A null date leaves the text view empty.
            dateText.text = registry.date?.format(formatter)
            registryIdText.text = "Registry ID: ${registry.id}"
            // Together with the background set below, this clips the image to the outline of that
            // drawable.
            giftRegistryItemTypeImage.clipToOutline = true
            giftRegistryItemTypeImage.setBackgroundResource(R.drawable.gift_registry_item_type_image_background)

        }
    }
}
