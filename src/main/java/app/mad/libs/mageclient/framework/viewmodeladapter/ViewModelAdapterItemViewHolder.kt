package app.mad.libs.mageclient.framework.viewmodeladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewModelAdapterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set in onBindViewHolder and cleared when the view is recycled. It is null while nothing is
     * bound.
     */
    var binding: ViewModelAdapterItemBinding<*>? = null

    // Returns the item view cast to the type the binding expects
    @Suppress("UNCHECKED_CAST") fun <T: View> getViewAs(): T = itemView as T
}
