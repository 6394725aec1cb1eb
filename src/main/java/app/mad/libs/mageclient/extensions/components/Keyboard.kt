package app.mad.libs.mageclient.extensions.components

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Moves the focus to this view and opens the soft keyboard for it.
 */
fun View.getFocusAndShowKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun getFocusAndShowKeyboard(view: View) = view.getFocusAndShowKeyboard()
