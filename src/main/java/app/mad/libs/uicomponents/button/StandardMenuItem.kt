/*
 * Builds a menu row from layout attributes, with a main text, an optional sub text and a chevron.
 * Callers can then swap the sub text for a grey loader while busy, and recolour both texts when
 * the enabled state changes. Every setter works directly on the inflated child views; the class
 * keeps no state of its own.
 */
package app.mad.libs.uicomponents.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.LoaderAnimationView
import app.mad.libs.uicomponents.animations.LoaderAnimationView.COLOR
import app.mad.libs.uicomponents.util.bindView

class StandardMenuItem : FrameLayout {

    private val menuItemActivityOverlay: LoaderAnimationView by bindView(R.id.menu_item_busy_view)
    private val mainTextView: AppCompatTextView by bindView(R.id.main_text)
    private val subTextView: AppCompatTextView by bindView(R.id.sub_text)
    private val chevronImage: AppCompatImageView by bindView(R.id.chevron_image)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.standard_menu_item, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.StandardMenuItem, 0, 0)

        val menuItemText: CharSequence = array.getText(R.styleable.StandardMenuItem_text) ?: ""
        val menuItemSubText: CharSequence = array.getText(R.styleable.StandardMenuItem_sub_text) ?: ""
        // Missing text attributes become empty strings, so the later isNotEmpty check treats
        // absent and empty alike.
        val menuItemHideChevron: Boolean = array.getBoolean(R.styleable.StandardMenuItem_chevron_hidden, false)

        array.recycle()

        menuItemActivityOverlay.setLoaderColor(COLOR.GREY)

        setText(menuItemText.toString())

        // Empty sub text is skipped, which leaves the sub text view as the layout inflated it.
        if (menuItemSubText.isNotEmpty()) setSubText(menuItemSubText.toString())

        // INVISIBLE keeps the chevron's space, so rows line up whether or not it is hidden.
        if (menuItemHideChevron) chevronImage.setVisibility(View.INVISIBLE) else chevronImage.setVisibility(View.VISIBLE)
    }

    fun setBusy(isBusy: Boolean) {
        if (isBusy) {
            menuItemActivityOverlay.setVisibility(View.VISIBLE)
            menuItemActivityOverlay.show()
            // INVISIBLE rather than GONE keeps the row height while the loader stands in for the
            // sub text.
            subTextView.setVisibility(View.INVISIBLE)
        } else {
            menuItemActivityOverlay.hide()
            subTextView.setVisibility(View.VISIBLE)
        }
    }

    fun setText(text: String) {
        mainTextView.text = text
    }

    fun setSubText(text: String) {
        // Empty text collapses the view with GONE, so setSubText("") removes the line from the
        // layout.
        val detail_visible = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        subTextView.text = text
        subTextView.visibility = detail_visible
    }

    /**
     * Only text colours change; the chevron and busy state stay as they are.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            mainTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            subTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.dark_half_opacity, null))
        } else {
            mainTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.medium_dark_grey, null))
            subTextView.setTextColor(ResourcesCompat.getColor(resources, R.color.medium_dark_grey, null))
        }
    }
}
