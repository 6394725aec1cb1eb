/*
 * Each member forwards to the matching function in the UI components utilities, except
 * inflateLayout, which goes to ViewHolderUtil.inflate. None keeps state or adds logic beyond the
 * null check in hideKeyboard.
 */
package app.mad.libs.mageclient.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.framework.ui.recycler.ViewHolderUtil

/**
 * The client's name for the view helpers of app.mad.libs.uicomponents.util.
 */
object ViewUtil {

    fun getScreenWidth(context: Context): Int = app.mad.libs.uicomponents.util.getScreenWidth(context)

    fun getScreenHeight(context: Context): Int = app.mad.libs.uicomponents.util.getScreenHeight(context)

    fun dpToPx(context: Context, dp: Int): Int = app.mad.libs.uicomponents.util.dpToPx(context, dp)

    /**
     * A null view (a controller without one) does nothing.
     */
    fun hideKeyboard(view: View?) {
        view?.let { app.mad.libs.uicomponents.util.hideKeyboard(it) }
    }

    fun inflateLayout(parent: ViewGroup, layout: Int): View = ViewHolderUtil.inflate(parent, layout)
}
