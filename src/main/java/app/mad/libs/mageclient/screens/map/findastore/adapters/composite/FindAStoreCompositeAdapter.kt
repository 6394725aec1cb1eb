/*
 * Gathers a store-result adapter and an area adapter into one composite recycler adapter and
 * passes each incoming list or click listener to the child that owns that kind of row. Both
 * children are built with this composite as their parent and are handed to start once, during
 * construction.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters.composite

import android.text.SpannableString

import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchAreaAdapter
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchResult
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreSearchStoreAdapter

class FindAStoreCompositeAdapter : CompositeRecyclerAdapter() {
  private val storeSearchStoreAdapter = StoreSearchStoreAdapter(this)
  private val storeSearchAreaAdapter = StoreSearchAreaAdapter(this)

  init {
    start(
      storeSearchAreaAdapter,
      storeSearchStoreAdapter
    )
  }

  fun setStores(stores: List<StoreSearchResult>) {
    storeSearchStoreAdapter.update(stores)
  }

  fun setOnStoreClickedListener(function: (StoreSearchResult) -> Unit) {
    storeSearchStoreAdapter.setOnClickListener(function)
  }

  fun setAreas(areas: List<SpannableString>) {
    storeSearchAreaAdapter.update(areas)
  }

  fun setOnAreaClickedListener(function: (String) -> Unit) {
    storeSearchAreaAdapter.setOnClickListener(function)
  }

  /**
   * Only the store child is reset; area rows keep their current data until setAreas is called
   * again.
   */
  fun reset() {
    storeSearchStoreAdapter.reset()
  }
}
