/*
 * Adapts a plain list of strings to multi-select rows whose layout, text view and optional tick
 * come from one configuration.
 */
package app.mad.libs.mageclient.framework.ui.recycler.string

import android.view.ViewGroup
import app.mad.libs.mageclient.framework.ui.recycler.ViewHolderUtil
import empower.mrp.mad.apps.shared.framework.ui.recycler.string.SimpleStringViewHolderConfig

class SimpleMultiStringAdapter(
        data: List<String> = arrayListOf(),
        stringMapper: (String) -> String = { it },
        selectionListener: ((List<String>) -> Unit) = {},
        val simpleStringViewHolderConfig: SimpleStringViewHolderConfig
) : MultiStringAdapter<String, MultiStringViewHolder>(data, selectionListener, stringMapper) {

    override fun createViewHolder(parent: ViewGroup): MultiStringViewHolder {
        // When there is no tick view, the holder is given neither a tick reference nor the
        // adapter's deselectSubject, so those rows show no tick and do not receive that subject.
        return if (simpleStringViewHolderConfig.selectedItemTickRef == null) {
            MultiStringViewHolder(
                ViewHolderUtil.inflate(parent, simpleStringViewHolderConfig.layoutRef),
                simpleStringViewHolderConfig.textViewRef, null, null
            )
        } else {
            MultiStringViewHolder(
                ViewHolderUtil.inflate(parent, simpleStringViewHolderConfig.layoutRef),
                simpleStringViewHolderConfig.textViewRef, simpleStringViewHolderConfig.selectedItemTickRef, deselectSubject
            )
        }
    }
}
