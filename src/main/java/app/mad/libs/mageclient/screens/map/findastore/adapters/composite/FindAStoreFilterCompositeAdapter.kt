/*
 * Puts a division filter adapter and a physical-store filter adapter under one composite recycler
 * adapter and forwards data and listeners to the matching child. Both children receive this
 * composite when they are built and are registered through start during construction, so they
 * exist before any update method is called.
 */
package app.mad.libs.mageclient.screens.map.findastore.adapters.composite

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.store.PhysicalStoreFilterAttribute
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.map.findastore.adapters.StoreDivisionFilterAdapter
import app.mad.libs.mageclient.screens.map.findastore.adapters.StorePhysicalFilterAdapter

import kotlin.Pair

class FindAStoreFilterCompositeAdapter : CompositeRecyclerAdapter() {
  private val storeDivisionFilterAdapter = StoreDivisionFilterAdapter(this)
  private val storePhysicalFilterAdapter = StorePhysicalFilterAdapter(this)

  init {
    start(
      storeDivisionFilterAdapter,
      storePhysicalFilterAdapter
    )
  }

  /**
   * Each division comes paired with an Int, but the listener below reports plain Division lists,
   * so the pairing exists only on the input side.
   */
  fun updateDivisions(divisions: List<Pair<Division, Int>>) {
    storeDivisionFilterAdapter.updateDivisions(divisions)
  }

  fun updateFilters(filters: List<PhysicalStoreFilterAttribute>) {
    storePhysicalFilterAdapter.updateFilters(filters)
  }

  fun onDivisionUpdateListener(listener: ((List<Division>) -> Unit)) {
    storeDivisionFilterAdapter.onUpdateListener(listener)
  }

  fun onFilterUpdateListener(listener: ((List<PhysicalStoreFilterAttribute>) -> Unit)) {
    storePhysicalFilterAdapter.onUpdateListener(listener)
  }

  /**
   * Unlike the store-search composite, this one resets both children: the physical filters first,
   * then the divisions.
   */
  fun reset() {
    storePhysicalFilterAdapter.reset()
    storeDivisionFilterAdapter.reset()
  }
}
