/*
 * Supplies a multi-select string list whose rows come from a configuration that each subclass
 * provides.
 */
package app.mad.libs.mageclient.framework.ui.recycler.string

import android.content.Context
import android.util.AttributeSet
import empower.mrp.mad.apps.shared.framework.ui.recycler.string.SimpleStringViewHolderConfig

abstract class SimpleMultiItemStringRecyclerView(context: Context, attrs: AttributeSet?) :
    MultiSelectStringRecyclerView<String, MultiStringViewHolder>(context, attrs) {

    /**
     * This is called while the base class init runs, so implementations must not rely on this
     * subclass's own properties being initialised.
     */
    abstract fun config(): SimpleStringViewHolderConfig

    override fun buildStringAdapter(): MultiStringAdapter<String, MultiStringViewHolder> {
        return SimpleMultiStringAdapter(simpleStringViewHolderConfig = config())
    }
}
