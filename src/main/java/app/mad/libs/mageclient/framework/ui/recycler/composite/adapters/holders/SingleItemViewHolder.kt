package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for a single item view.
 */
class SingleItemViewHolder(val item: View) : RecyclerView.ViewHolder(item)
