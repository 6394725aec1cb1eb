/*
 * Lazily resolves a dimension resource to unrounded float pixels, cached after the first get.
 */
package app.mad.libs.uicomponents.context

import androidx.annotation.DimenRes

class ContextualPixelDimension(@DimenRes dimenRef: Int) : ContextualProperty<Float>({ context ->
    context.resources.getDimension(dimenRef)
})
