/*
 * An inline form error message whose visibility is handled by a HideContainer in its inflated
 * layout. XML attributes give the first text and whether the container starts visible. show can
 * replace the text before revealing it, and hide conceals it. There is no close control, so only
 * callers hide it.
 */
package app.mad.libs.uicomponents.error

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.layout.hide.HideContainer
import app.mad.libs.uicomponents.util.bindView
import android.view.LayoutInflater

class FormErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val errorText: TextView by bindView(R.id.error_text)
    private val hideContainer: HideContainer by bindView(R.id.root_hide_layout)

    init {
        LayoutInflater.from(context).inflate(R.layout.form_error_view, this, true)

        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FormErrorView, 0, 0)
        val text = array.getText(R.styleable.FormErrorView_text)
        val isVisibleOnFirstLoad = array.getBoolean(R.styleable.FormErrorView_is_visible, false)
        array.recycle()

        if (text != null) errorText.text = text

        // The flag is passed to the container, which decides the first-load state, and this view
        // sets no visibility itself.
        hideContainer.isVisibleOnFirstLoad = isVisibleOnFirstLoad
    }

    /**
     * A blank or omitted error shows the existing text unchanged.
     */
    fun show(error: String = "") {
        if (!error.isBlank()) setText(error)
        hideContainer.show()
    }

    fun hide() {
        hideContainer.hide()
    }

    fun setText(error: String) {
        errorText.text = error
    }

}
