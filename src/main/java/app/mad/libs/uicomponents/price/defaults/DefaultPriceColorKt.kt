/*
 * Extension helpers that colour the whole of a SpannableString in place. Each uses the matching
 * DefaultPriceColor unless overrideColor is given.
 */
@file:JvmName("DefaultPriceColorKt")

package app.mad.libs.uicomponents.price.defaults

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/**
 * Besides drawing the line through the text, this also recolours the whole string to the
 * strikethrough colour.
 */
fun SpannableString.strikethroughText(context: Context, overrideColor: Int? = null) {
    val color = overrideColor ?: DefaultPriceColor.strikethroughColor.get(context)

    // Both spans run from 0 to length, covering every character.
    setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.makeTextNormal(context: Context, overrideColor: Int? = null) {
    val color = overrideColor ?: DefaultPriceColor.standardColor.get(context)

    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableString.makeTextSpecial(context: Context, overrideColor: Int? = null) {
    val color = overrideColor ?: DefaultPriceColor.specialColor.get(context)

    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
