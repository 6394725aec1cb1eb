/*
 * A text view that always shows its text in capitals and uses the intermedium font. Both are
 * applied in init, so they hold for every constructor overload that @JvmOverloads generates.
 */
package app.mad.libs.uicomponents.text

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R

class HeaderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        isAllCaps = true
        typeface = getTypeFace(context)
    }

    companion object {
        /**
         * If the font cannot be loaded, null is returned and the view keeps the default typeface.
         */
        protected fun getTypeFace(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.intermedium)
    }

}
