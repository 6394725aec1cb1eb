/*
 * Header row for a collapsible filter. It inflates its own layout, takes an optional title from
 * the text XML attribute, and lets its owner change the title and turn the chevron up or down to
 * match whether the list below is open.
 */
package app.mad.libs.uicomponents.options.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

class FilterHeader(
        context: Context,
        attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val swatchTitle by bindView<TextView>(R.id.swatch_title)
    private val chevron by bindView<AppCompatImageView>(R.id.chevron_image)

    init {
        // setTitle writes to a view inside filter_header, so inflating has to happen before the
        // title attribute is applied.
        LayoutInflater.from(context).inflate(R.layout.filter_header, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.FilterHeader, 0, 0).let {
            val text = it.getString(R.styleable.FilterHeader_text)
            // A missing text attribute gives null, which leaves the layout's own title as it is.
            it.recycle()
            if (text != null) {
                setTitle(text)
            }
        }
    }

    fun setTitle(title: String) {
        swatchTitle.text = title
    }

    fun setChevron(itemsShown: Boolean) {
        // True means the items are showing, so the chevron points up; false points down.
        chevron.setImageResource(if (itemsShown) R.drawable.chevron_up else R.drawable.chevron_down)
    }
}
