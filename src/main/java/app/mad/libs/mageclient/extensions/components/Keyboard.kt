/*
 * Shows the soft keyboard for a view. The extension does the work, and the top-level function
 * gives Java callers a plain static name for it.
 */
package app.mad.libs.mageclient.extensions.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Moves the focus to this view and opens the soft keyboard for it.
 */
fun View.getFocusAndShowKeyboard() {
    // showSoftInput acts only for the view that has focus, so focus is requested first.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Named apart on the JVM from the extension above, which has the same signature there.
@JvmName("focusAndShowKeyboard")
fun getFocusAndShowKeyboard(view: View) = view.getFocusAndShowKeyboard()
