/*
 * A custom checkbox view that inflates its own layout, takes its label and starting state from XML
 * attributes, and shows the tick image only while checked. Clicks, toggle and direct calls all go
 * through setSelectStatus. It keeps the ticked flag and the image visibility in step, and it
 * notifies the single listener only when asked to emit.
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

class StandardCheckbox(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val boxText: TextView by bindView(R.id.box_text)
    private val boxSquare: FrameLayout by bindView(R.id.box_square)
    private val boxImage: AppCompatImageView by bindView(R.id.box_image)

    /**
     * Holds the checked state. Every change passes through setSelectStatus, so the tick image
     * always matches it.
     */
    private var ticked: Boolean = false

    // external listener
    private var listener: SelectionListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.standard_checkbox, this, true)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.StandardCheckbox, 0, 0)
        val text = typedArray.getText(R.styleable.StandardCheckbox_text)
        val selected = typedArray.getBoolean(R.styleable.StandardCheckbox_is_checked, false)
        typedArray.recycle()

        if (text != null) {
            boxText.text = text
        }

        // initial state
        ticked = selected
        // No listener can be set yet and emit defaults to false, so the XML starting state is
        // applied silently.
        setSelectStatus(selected)

        setOnClickListener {
            handleClick()
        }
    }

    /**
     * emit defaults to false here but to true in toggle, so programmatic changes stay silent
     * unless the caller opts in.
     */
    fun setSelectStatus(selected: Boolean, emit: Boolean = false) {
        ticked = selected
        boxImage.visibility = if (ticked) View.VISIBLE else View.INVISIBLE
        if (emit) {
            listener?.selectStateUpdated(ticked)
        }
    }

    fun handleClick() {
        // User clicks always notify the listener; for example, an unchecked box becomes checked
        // and the listener receives true.
        setSelectStatus(!ticked, true)
    }

    fun setText(text: String) {
        boxText.text = text
    }

    fun getSelectStatus(): Boolean {
        return ticked
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Wraps the lambda in a SelectionListener, replacing any listener set before rather than
     * adding to it.
     */
    fun setSelectionListener(listener: (Boolean) -> Unit) {
        this.listener = object : SelectionListener {
            override fun selectStateUpdated(selected: Boolean) {
                listener.invoke(selected)
            }
        }
    }

    fun clearSelectionListener() {
        this.listener = null
    }

    fun toggle(emit: Boolean = true) {
        setSelectStatus(selected = !ticked, emit = emit)
    }

    /*
    *   interfaces
    * */

    interface SelectionListener {
        fun selectStateUpdated(selected: Boolean)
    }
}
