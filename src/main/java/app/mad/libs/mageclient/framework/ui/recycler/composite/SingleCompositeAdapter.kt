/*
 * Wraps one section in its own CompositeRecyclerAdapter: the builder receives the parent adapter,
 * then start registers the built section, so both are ready once construction finishes.
 */
package app.mad.libs.mageclient.framework.ui.recycler.composite

class SingleCompositeAdapter<T : CompositeAdapter>(buildAdapter: (CompositeRecyclerAdapter) -> T) {

    private val compositeRecyclerAdapter: CompositeRecyclerAdapter = CompositeRecyclerAdapter()
    private val compositeAdapter: T

    init {
        compositeAdapter = buildAdapter(compositeRecyclerAdapter)
        compositeRecyclerAdapter.start(compositeAdapter)
    }

    fun recyclerAdapter(): CompositeRecyclerAdapter = compositeRecyclerAdapter

    fun adapter() = compositeAdapter

}
