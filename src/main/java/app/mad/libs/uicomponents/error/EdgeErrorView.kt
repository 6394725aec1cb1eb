/*
 * A dismissible inline error banner that hands its visibility to a HideContainer in its inflated
 * layout. Its text comes from XML or from show. A connection-error flag supplies a fixed default
 * message and removes the close button, so only code can hide that variant. The text chosen at
 * inflation is kept in displayError and reused whenever show is called without an argument.
 */
package app.mad.libs.uicomponents.error

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.layout.hide.HideContainer
import app.mad.libs.uicomponents.util.bindView
import android.view.LayoutInflater

class EdgeErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val hideContainer: HideContainer  by bindView(R.id.root_hide_layout)
    private val errorText: TextView by bindView(R.id.error_text)
    private val closeButton: AppCompatImageView by bindView(R.id.error_close_btn)

    /**
     * This is the fallback message for show(). It stays empty when neither the connection flag nor
     * a text attribute is set.
     */
    private var displayError: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.edge_error_view, this, true)

        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EdgeErrorView, 0, 0)
        val text = array.getText(R.styleable.EdgeErrorView_text)
        val isConnectionError = array.getBoolean(R.styleable.EdgeErrorView_is_connection_error, false)
        array.recycle()

        if (isConnectionError) displayError = "Please check your internet connection and try again."

        // Connection errors get no close button. Every other error keeps it visible.
        closeButton.visibility = if (isConnectionError) GONE else VISIBLE

        // This runs after the connection default, so an explicit text attribute replaces the
        // connection message even when the flag is true.
        if (text != null) displayError = text.toString()

        closeButton.setOnClickListener {
            hide()
        }
    }

    /**
     * toggle(true) calls show() with no argument, so it redisplays displayError.
     */
    fun toggle(show: Boolean) {
        if (show) show()
        else hide()
    }

    fun show(error: String = displayError) {
        // A blank message keeps the text already in the view. For example, show("  ") reveals the
        // previous error unchanged.
        if (!error.isBlank()) setText(error)
        hideContainer.show()
    }

    fun hide() {
        hideContainer.hide()
    }

    /**
     * Only the displayed text changes and displayError is not updated, so a later show() without
     * arguments restores the initial message.
     */
    fun setText(error: String) {
        errorText.text = error
    }

}
