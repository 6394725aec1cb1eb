/*
 * An empty-state panel for lists that inflates its own layout and reads its setup from XML
 * attributes: an optional image, a heading, a message and whether the back button shows. It starts
 * hidden. Callers switch it with show and hide, and they reach the button through backButton to
 * attach behavior.
 */
package app.mad.libs.uicomponents.data

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.util.bindView
import android.view.LayoutInflater

@Suppress("RestrictedApi")
class EmptyListDataView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Each view is resolved through the bindView delegate against the children added by the
     * inflation in init.
     */
    private val image: AppCompatImageView by bindView(R.id.empty_view_image)
    private val heading: AppCompatTextView by bindView(R.id.empty_view_heading)
    private val label: AppCompatTextView by bindView(R.id.empty_view_label)
    private val backButton: StandardButton by bindView(R.id.empty_view_back_button)

    init {
        LayoutInflater.from(context).inflate(R.layout.empty_list_data_view, this, true)

        // The panel starts GONE whatever its content, so it takes no space until show is called.
        visibility = View.GONE

        val array = context.obtainStyledAttributes(attrs, R.styleable.EmptyListDataView, 0, 0)

        // 0 is returned when no image attribute is set, and the check below then leaves the
        // layout's own drawable in place.
        val img = array.getResourceId(R.styleable.EmptyListDataView_empty_data_image, 0)
        if (img > 0) {
            image.setImageResource(img)
        }

        // The button is shown by default, and only an explicit false hides it.
        val showButton = array.getBoolean(R.styleable.EmptyListDataView_empty_data_show_button, true)
        if (!showButton) {
            backButton.visibility = View.GONE
        }

        // A missing heading or message becomes an empty string rather than keeping any text from
        // the layout.
        val h = array.getString(R.styleable.EmptyListDataView_empty_data_heading)
        heading.text = h ?: ""

        val msg = array.getString(R.styleable.EmptyListDataView_empty_data_message)
        label.text = msg ?: ""
    }

    /**
     * Returns the button itself so that callers can set its click listener, because this view
     * wires no behavior to it.
     */
    fun backButton() = backButton

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
