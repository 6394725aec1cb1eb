/*
 * A FrameLayout that only inflates the generic_divider layout into itself during construction, so
 * the divider can be placed as one custom view.
 */
package app.mad.libs.uicomponents.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.mad.libs.uicomponents.R

class GenericDivider
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.generic_divider, this, true)
    }

}
