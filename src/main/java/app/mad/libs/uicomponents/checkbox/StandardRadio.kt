/*
 * A custom radio button view that inflates its own layout, reads its label and starting state from
 * XML attributes, and shows the selected image only while selected. Unlike the checkbox, its
 * setSelectStatus notifies the listener by default. A click can only select, never deselect, so
 * callers clear a radio through setSelectStatus or reset.
 */
package app.mad.libs.uicomponents.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

class StandardRadio(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val radioText: TextView by bindView(R.id.box_text)
    private val boxSquare: FrameLayout by bindView(R.id.radio_background)
    private val radioSelected: AppCompatImageView by bindView(R.id.radio_selected)

    private var ticked: Boolean = false

    // external listener
    private var listener: SelectionListener? = null

    interface SelectionListener {
        fun selectStateUpdated(selected: Boolean)
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.standard_radio, this, true)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.StandardRadio, 0, 0)
        val text = typedArray.getText(R.styleable.StandardRadio_text)
        val selected = typedArray.getBoolean(R.styleable.StandardRadio_is_checked, false)
        typedArray.recycle()

        if (text != null) {
            // The label is made visible only once text is supplied, either here or later through
            // setText.
            radioText.visibility = View.VISIBLE
            radioText.text = text
        }

        // initial state
        ticked = selected
        // emit is true by default, but the listener is still null during init, so nothing is
        // notified.
        setSelectStatus(selected)

        setOnClickListener {
            // Clicking an already selected radio leaves it selected but still reports true to the
            // listener.
            setSelectStatus(true, emit = false)
            listener?.selectStateUpdated(ticked)
        }
    }

    fun setSelectStatus(selected: Boolean, emit: Boolean = true) {
        ticked = selected
        radioSelected.visibility = if (ticked) View.VISIBLE else View.INVISIBLE
        if (emit)
            listener?.selectStateUpdated(ticked)
    }

    fun setText(text: String) {
        radioText.visibility = View.VISIBLE
        radioText.text = text
    }

    fun getSelectStatus(): Boolean {
        return ticked
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    fun setOnSelected(f: (Boolean) -> Unit) {
        listener = object : SelectionListener {
            override fun selectStateUpdated(selected: Boolean) {
                f.invoke(selected)
            }
        }
    }

    fun clearSelectionListener() {
        this.listener = null
    }

    fun getText(): String {
        return radioText.text.toString()
    }

    fun reset() {
        // Uses the default emit of true, so a set listener is told false.
        setSelectStatus(false)
    }
}
