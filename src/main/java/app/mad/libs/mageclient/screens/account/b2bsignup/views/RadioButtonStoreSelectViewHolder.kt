/*
 * Shows a StoreData entry as a radio row with the store's name, address and an optional distance
 * in kilometres. The Builder inflates the radio_shop_select layout into this holder. onUpdate
 * refreshes all three texts on each bind and shows the distance only when one is present.
 * radioButtonView returns the image view that marks the selection.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.checkbox.RadioAdapter
import app.mad.libs.uicomponents.map.data.StoreData

class RadioButtonStoreSelectViewHolder(itemView: View) : RadioAdapter.BaseRadioViewHolder<StoreData>(itemView) {

    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)
    private val nameText: AppCompatTextView by bindView(R.id.shop_name)
    private val addressText: AppCompatTextView by bindView(R.id.shop_address)
    private val distanceText: AppCompatTextView by bindView(R.id.store_distance_text)

    override fun radioButtonView(): View {
        return radioSelected
    }

    override fun onUpdate(option: StoreData) {
        nameText.text = option.storeName
        addressText.text = option.storeAddress

        // A null distance hides the distance view entirely.
        distanceText.visibility = if (option.distance != null) View.VISIBLE else View.GONE
        val kmDistance = "${option.distance} km"

        // When the distance is not null, a distance of 2.5 produces "2.5 km". Null falls back to
        // "N/A", which the line above has already hidden.
        distanceText.text = option.distance?.let { kmDistance }?: "N/A"
    }

    class Builder : RadioAdapter.ViewHolderBuilder<StoreData>() {
        override fun buildViewHolder(parent: ViewGroup): RadioAdapter.BaseRadioViewHolder<StoreData> {

            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.radio_shop_select,
                parent,
                false
            )

            return RadioButtonStoreSelectViewHolder(itemView)
        }
    }
}
