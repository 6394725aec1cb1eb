/*
 * A dismissible inline success banner, shown and hidden through a HideContainer in its inflated
 * layout, with a tick image that XML can turn on. The first text comes from the text attribute.
 * show accepts a plain String or a SpannableString for styled text, and in both cases a blank
 * message leaves the current text in place. The close button hides the banner.
 */
package app.mad.libs.uicomponents.error

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.layout.hide.HideContainer
import app.mad.libs.uicomponents.util.bindView
import android.view.LayoutInflater

class EdgeSuccessView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tickImage: AppCompatImageView by bindView(R.id.tick_image)
    private val hideContainer: HideContainer by bindView(R.id.root_hide_layout)
    /**
     * This view is public so that callers can read or style the message directly.
     */
    val textView: TextView by bindView(R.id.text)
    private val closeButton: AppCompatImageView by bindView(R.id.close_btn)

    init {
        LayoutInflater.from(context).inflate(R.layout.edge_success_view, this, true)
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EdgeSuccessView, 0, 0)
        val text = array.getText(R.styleable.EdgeSuccessView_text)
        val showTick = array.getBoolean(R.styleable.EdgeSuccessView_show_tick, false)
        array.recycle()

        if (text != null) textView.text = text

        // This only turns the tick on. When show_tick is false, the tick keeps whatever visibility
        // the layout gives it.
        if (showTick) {
            tickImage.visibility = VISIBLE
        }

        closeButton.setOnClickListener {
            hide()
        }
    }

    /**
     * With the default empty message, this simply redisplays the last text.
     */
    fun show(message: String = "") {
        if (!message.isBlank()) {
            setText(message)
        }
        hideContainer.show()
    }

    /**
     * This overload assigns the SpannableString straight to the TextView, so its spans are kept
     * instead of passing through setText(String).
     */
    fun show(message: SpannableString) {
        if (!message.isBlank()) {
            textView.text = message
        }
        hideContainer.show()
    }

    fun hide() {
        hideContainer.hide()
    }

    fun setText(error: String) {
        textView.text = error
    }

}
