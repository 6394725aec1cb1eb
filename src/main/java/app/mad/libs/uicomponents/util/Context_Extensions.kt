/*
 * Context helpers for colours, dp conversion and screen size, each as a plain function plus an
 * extension. The JvmName annotations give the extensions their own JVM names, since each would
 * otherwise clash with its plain twin's static signature.
 */
package app.mad.libs.uicomponents.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * ContextCompat resolves the colour against the context's theme where the platform supports it.
 */
fun getColorResource(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

@JvmName("getColorResourceOfContext")
fun Context.getColorResource(@ColorRes colorRes: Int): Int = getColorResource(this, colorRes)

/**
 * Rounds to the nearest pixel, e.g. 16dp at a density of 2.625 gives 42px.
 */
fun dpToPx(context: Context, dp: Int): Int = Math.round(dpToPx(context, dp.toFloat()))

/**
 * Unrounded; the Int overload rounds half up with Math.round.
 */
fun dpToPx(context: Context, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

@JvmName("dpToPxOfContext")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

/**
 * The display's size in pixels, as the resources report it for the current orientation.
 */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("getScreenHeightOfContext")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

@JvmName("getScreenWidthOfContext")
fun Context.getScreenWidth(): Int = getScreenWidth(this)
