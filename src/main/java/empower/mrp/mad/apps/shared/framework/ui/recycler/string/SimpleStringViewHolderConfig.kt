/*
 * Resource ids for a simple string row: layout, text view and optional selected tick.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

data class SimpleStringViewHolderConfig(val layoutRef: Int,
                                        val textViewRef: Int,
                                        val selectedItemTickRef: Int? = null)
