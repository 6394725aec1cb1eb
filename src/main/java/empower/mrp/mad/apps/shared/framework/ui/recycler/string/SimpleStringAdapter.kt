/*
 * Builds rows from the config's layout resource, finding the text view and tick by the config's
 * ids; the data is copied into a new mutable list first.
 */
package empower.mrp.mad.apps.shared.framework.ui.recycler.string

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Rows inflated from the config's layout. Rows with a tick share the adapter's deselectSubject, so
 * selecting one clears the others.
 */
class SimpleStringAdapter(
    data: List<String> = arrayListOf(),
    stringMapper: (String) -> String = { it },
    selectionListener: (String) -> Unit = {},
    val config: SimpleStringViewHolderConfig
) : StringAdapter<String, StringViewHolder>(data.toMutableList(), selectionListener, stringMapper) {

    // With no tick id the holder gets null instead of deselectSubject, so its rows take no part in
    // clearing each other.
    override fun createViewHolder(parent: ViewGroup): StringViewHolder =
        StringViewHolder(
            LayoutInflater.from(parent.context).inflate(config.layoutRef, parent, false),
            config.textViewRef,
            config.selectedItemTickRef,
            config.selectedItemTickRef?.let { deselectSubject }
        )
}
