/*
 * String list view whose adapter is a SimpleStringAdapter built from the subclass's config() and
 * the inherited selectionListener; config() runs on each buildStringAdapter call.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

import android.content.Context
import android.util.AttributeSet

abstract class SimpleStringRecyclerView(context: Context, attrs: AttributeSet?) : StringRecyclerView<String, StringViewHolder>(context, attrs) {

  abstract fun config(): SimpleStringViewHolderConfig

  override fun buildStringAdapter(): StringAdapter<String, StringViewHolder> =
      SimpleStringAdapter(config = config(), selectionListener = selectionListener)
}
