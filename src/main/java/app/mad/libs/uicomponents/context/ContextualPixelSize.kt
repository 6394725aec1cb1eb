/*
 * Lazily converts a dp amount to pixels through dpToPx, cached as a Float.
 */
package app.mad.libs.uicomponents.context

import app.mad.libs.uicomponents.util.dpToPx

class ContextualPixelSize(dpSize: Int) :
    ContextualProperty<Float>({ context -> dpToPx(context, dpSize).toFloat() })
