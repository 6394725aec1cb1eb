/*
 * Holds the header row of the store-locator search list, binding its text view lazily and exposing
 * the layout resource as a static field for the adapter to inflate.
 */
package app.mad.libs.mageclient.screens.map.findastore.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  private val headerText: AppCompatTextView by bindView(R.id.header_text)

  companion object {
    @JvmField
    val Layout: Int = R.layout.store_locator_search_header
  }

  fun setTitle(title: String) {
    headerText.text = title
  }
}
