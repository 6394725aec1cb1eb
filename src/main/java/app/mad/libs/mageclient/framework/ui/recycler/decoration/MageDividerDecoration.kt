/*
 * A divider decoration, vertical unless told otherwise, that draws the given drawable resource
 * instead of the platform default divider. The resource defaults to the grey recycler divider.
 */
package app.mad.libs.mageclient.framework.ui.recycler.decoration

import android.content.Context

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration

import app.mad.libs.mageclient.R

class MageDividerDecoration(context: Context,
                            orientation: Int = DividerItemDecoration.VERTICAL,
                            drawableRef: Int = R.drawable.grey_recycler_divider) :
    DividerItemDecoration(context, orientation) {

    init {
        // When the lookup returns null, setDrawable is skipped and the divider inherited from
        // DividerItemDecoration stays in use.
        ResourcesCompat.getDrawable(context.resources, drawableRef, null)?.let {
            setDrawable(it)
        }
    }
}
