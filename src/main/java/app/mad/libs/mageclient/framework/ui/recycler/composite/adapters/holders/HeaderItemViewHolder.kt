package app.mad.libs.mageclient.framework.ui.recycler.composite.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for a header item view.
 */
class HeaderItemViewHolder(val item: View) : RecyclerView.ViewHolder(item)
