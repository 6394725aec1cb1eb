/*
 * Drives a RecyclerView from a flat list of row bindings, where each row's position is its index
 * in that list. The layout id each binding declares serves as the view type and as the layout to
 * inflate. Because of this, rows sharing a layout can reuse each other's holders. A holder tracks
 * which binding it currently shows, so that binding's view subscriptions can be ended when the
 * holder is rebound or recycled.
 */
package app.mad.libs.mageclient.framework.viewmodeladapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.di.context.ScopedContext
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewModel

abstract class ViewModelAdapter(protected val disposeBag: DisposeBag) :
    RecyclerView.Adapter<ViewModelAdapterItemViewHolder>() {
    protected val viewBindings = mutableListOf<ViewModelAdapterItemBinding<*>>()
    abstract fun setup(viewModel: ProductDetailViewModel, division: Division): ProductDetailViewModel.Output
    abstract fun dispose()

    /**
     * Each argument is one section; sections are concatenated in argument order, replacing the
     * previous contents.
     */
    protected fun setupViewBindings(vararg bindings: List<ViewModelAdapterItemBinding<*>>) {
        viewBindings.clear()
        viewBindings.addAll(bindings.flatMap { it })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModelAdapterItemViewHolder
        = ScopedContext.layoutInflater(parent.context).inflate(viewType, parent, false).let(::ViewModelAdapterItemViewHolder)

    /**
     * viewType is the layout resource id, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int): Int = viewBindings[position].layout

    override fun getItemCount(): Int = viewBindings.size

    override fun onBindViewHolder(holder: ViewModelAdapterItemViewHolder, position: Int) {
        viewBindings[position].apply {
            // The same binding may still be attached to another holder, so its old view
            // subscriptions are ended before it binds to this one.
            unbind()
            setupWithViewHolder(holder)
            holder.binding = this
        }
    }

    override fun onViewRecycled(holder: ViewModelAdapterItemViewHolder) {
        // Ends the row's view-side subscriptions so the recycled view stops receiving updates
        // meant for its former position.
        holder.binding?.unbind()
        holder.binding = null
        super.onViewRecycled(holder)
    }
}
