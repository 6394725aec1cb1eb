/*
 * Shows one placeholder cell in a grid while visual search results load: the count is fixed at 1
 * and the cell holds no data, so binding does nothing.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.recycler.grid.GridRecyclerAdapter

class LoadingItemsGridAdapter : GridRecyclerAdapter<LoadingItemsGridAdapter.LoadingItemsViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: LoadingItemsViewHolder, position: Int) {
        // No data to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingItemsViewHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the view to the
        // parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.visual_search_loading_item, parent, false)
        return LoadingItemsViewHolder(view)
    }

    class LoadingItemsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }
}
