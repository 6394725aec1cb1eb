/*
 * Lazily resolves a color resource to an int with no theme, cached after the first get.
 */
package app.mad.libs.uicomponents.context

import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

class ContextualColor(@ColorRes colorRef: Int) :
    ContextualProperty<Int>(
        { context ->
            ResourcesCompat.getColor(context.resources, colorRef, null)
        },
    )
