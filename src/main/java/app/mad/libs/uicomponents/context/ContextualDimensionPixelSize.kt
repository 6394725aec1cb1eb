/*
 * Lazily resolves a dimension resource to an integer pixel size, cached after the first get.
 */
package app.mad.libs.uicomponents.context

import androidx.annotation.DimenRes

class ContextualDimensionPixelSize(@DimenRes dimenRef: Int) :
    ContextualProperty<Int>({ context -> context.resources.getDimensionPixelSize(dimenRef) })
