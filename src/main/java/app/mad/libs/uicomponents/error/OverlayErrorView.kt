/*
 * A full-screen error overlay with a header, a message and an OK button, faded in and out by a
 * FadeContainer in its inflated layout. Each show sets both texts and reveals the overlay. It then
 * writes the message to the Crashlytics log and records an error_dialog_displayed analytics event
 * carrying the message and header. Pressing OK hides the overlay and then runs the callback
 * registered through setOnOkClicked, if one is set.
 */
package app.mad.libs.uicomponents.error

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.layout.hide.FadeContainer
import app.mad.libs.uicomponents.util.bindView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.view.LayoutInflater

class OverlayErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val errorText: TextView by bindView(R.id.error_text)
    private val errorHeaderText: TextView by bindView(R.id.error_header)
    private val fadeContainer: FadeContainer by bindView(R.id.root_hide_layout)
    private val okButton: AppCompatTextView by bindView(R.id.ok_button)

    /**
     * This private wrapper holds the OK callback, while outside code supplies a plain lambda
     * through setOnOkClicked.
     */
    private interface SelectionListener {
        fun selected()
    }

    /**
     * The listener stays null until setOnOkClicked is called, and until then OK only hides the
     * overlay.
     */
    private var listener: SelectionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.overlay_error_view, this, true)

        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OverlayErrorView, 0, 0)
        val text = array.getText(R.styleable.FormErrorView_text)
        array.recycle()

        if (text != null) errorText.text = text

        // Swallow clicks so they don't reach views behind the overlay
        fadeContainer.setOnClickListener {

        }

        // hide() is requested before the callback runs.
        okButton.setOnClickListener {
            hide()
            listener?.selected()
        }
    }

    /**
     * The header defaults to "Error". The message is not checked for blankness, so an empty string
     * clears the message text.
     */
    fun show(error: String, errorHeader: String = "Error") {
        setText(error, errorHeader)
        fadeContainer.show()
        // Logging and the analytics event run on every call, even when the same error is shown
        // again.
        FirebaseCrashlytics.getInstance().log(error)
        val bundle = Bundle()
        bundle.putString("error_message", error)
        bundle.putString("error_header", errorHeader)
        FirebaseAnalytics.getInstance(context).logEvent("error_dialog_displayed", bundle)
    }

    fun hide() {
        fadeContainer.hide()
    }

    fun setText(error: String, errorHeader: String) {
        errorText.text = error
        errorHeaderText.text = errorHeader
    }

    /**
     * Each call replaces the previous callback, so only the latest one is kept.
     */
    fun setOnOkClicked(f: () -> Unit) {
        this.listener = object : SelectionListener {
            override fun selected() {
                f()
            }
        }
    }

}
