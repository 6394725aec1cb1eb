/*
 * Shows a list of catalog contents as rows with a name and a tick, and reports the tapped entry.
 * The adapter holds the list and a fixed selected position and passes each holder its item,
 * whether it is the selected one, and a click action. Each holder's click action calls the
 * adapter's callback with the item from its row.
 */
package app.mad.libs.mageclient.shared.content.pager.switcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.uicomponents.util.bindView

class RootContentSwitcherAdapter(
  private val content: List<CatalogContent>,
  private val selectedIndex: Int = 0,
  val selected: (CatalogContent) -> Unit
): RecyclerView.Adapter<RootContentSwitcherAdapter.RootContentSwitcherViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RootContentSwitcherViewHolder =
    RootContentSwitcherViewHolder(
      ScopedContext.layoutInflater(parent.context).inflate(RootContentSwitcherViewHolder.Layout, parent, false)
    )

  override fun onBindViewHolder(
    holder: RootContentSwitcherViewHolder,
    position: Int
  ) {
    // The item is captured here, so the row's click reports this item even after the holder is
    // recycled for another position.
    val content = content[position]
    holder.update(
      catalogContent = content,
      isSelected = selectedIndex == position,
      selected = { selected(content) }
    )
  }

  override fun getItemCount(): Int = content.size

  class RootContentSwitcherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val label: TextView by bindView(R.id.content_label)
    val tick: View by bindView(R.id.content_label_tick)

    fun update(
      catalogContent: CatalogContent,
      isSelected: Boolean,
      selected: () -> Unit
    ) {
      // The listener is set again on every bind because recycled holders would otherwise keep the
      // previous row's action.
      itemView.setOnClickListener { selected() }
      label.text = catalogContent.name
      if (isSelected) {
        tick.visibility = View.VISIBLE
      } else {
        // GONE rather than INVISIBLE, so an unselected row keeps no space for the tick.
        tick.visibility = View.GONE
      }
    }

    companion object {
      val Layout = R.layout.root_content_switcher_view_holder
    }
  }
}
