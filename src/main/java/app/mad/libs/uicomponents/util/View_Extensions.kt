/*
 * Helpers that act through a view's context: hiding the soft keyboard, opening the dialler or a
 * maps app, and computing a measured size that keeps a width-to-height ratio. A plain function and
 * its extension form compile to the same static signature, so each extension carries a @JvmName to
 * keep both callable.
 */
package app.mad.libs.uicomponents.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(view: View) {
    // The lookup is cast to a nullable type, so a context without the input method service makes
    // the call do nothing instead of throwing.
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOfView")
fun View.hideKeyboard() = hideKeyboard(this)

/**
 * Opens the dialler with the number filled in; the user still places the call.
 */
fun launchToTelephone(view: View, number: String) {
    // FLAG_ACTIVITY_NEW_TASK lets the start work when the view's context is not an activity.
    view.context.startActivity(
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

@JvmName("launchToTelephoneOfView")
fun View.launchToTelephone(number: String) = launchToTelephone(this, number)

/**
 * Opens a maps app at the coordinates, labelled with the address.
 */
fun View.launchToNavigation(latitude: Double, longitude: Double, address: String) {
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(address)})")
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Measures to the width/height ratio from the reference dimension's spec: with width as the
 * reference, 300px wide at a ratio of 1.5 gives 300x200; with height, 200px high gives 300x200.
 */
fun aspectFit(
    view: View,
    widthReferenced: Boolean,
    widthMeasureSpec: Int,
    heightMeasureSpec: Int,
    ratio: Float
): Pair<Int, Int> = if (widthReferenced) {
    val width = View.MeasureSpec.getSize(widthMeasureSpec)
    // toInt truncates, so 301 wide at 1.5 gives 200.67 and a height of 200.
    Pair(width, (width / ratio).toInt())
} else {
    val height = View.MeasureSpec.getSize(heightMeasureSpec)
    Pair((height * ratio).toInt(), height)
}
