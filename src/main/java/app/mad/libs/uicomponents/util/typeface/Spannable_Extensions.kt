/*
 * Styles one substring of a spannable text in place, laying a typeface span and an optional colour
 * span over the same range.
 */
package app.mad.libs.uicomponents.util.typeface

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.getColorResource

/**
 * Sets the font, and the colour when one is given, on the first occurrence of content. Text that
 * doesn't contain content is left as it is.
 */
fun Spannable.changeFontOfContent(
    context: Context,
    content: String,
    @FontRes font: Int = R.font.inter_ui_bold,
    @ColorRes textColour: Int? = null
) {
    val start = indexOf(content)
    if (start < 0) return
    // For "Hello World" and content "World", start is 6 and end 11, the exclusive end that setSpan
    // takes.
    val end = start + content.length
    // A null font skips only the typeface span; the colour is still applied.
    ResourcesCompat.getFont(context, font)?.let {
        setSpan(CustomTypefaceSpan(it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textColour?.let {
        setSpan(ForegroundColorSpan(context.getColorResource(it)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
