package app.mad.libs.mageclient.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.mad.libs.mageclient.framework.ui.recycler.ViewHolderUtil

object ViewUtil {

    /**
     * Width and height of the display in pixels, as the resources report them.
     */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Hides the soft keyboard shown for the window this view is in; a null view does nothing.
     */
    fun hideKeyboard(view: View?) {
        view ?: return
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun inflateLayout(parent: ViewGroup, layout: Int): View = ViewHolderUtil.inflate(parent, layout)
}
