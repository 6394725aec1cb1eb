package app.mad.libs.mageclient.screens.account

import android.view.View
import android.widget.TextView

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R

import org.robolectric.shadows.ShadowDialog

/** A shopper on the Account tab (signed in unless told): taps, types and reads what the screen shows. */
internal class AccountUser(val activity: MainActivity) {

    companion object {
        fun open(signedIn: Boolean = true) = AccountUser(AppScreen.signedIn(if (signedIn) AppScreen.EMAIL else null))
        val token: String by lazy { AppScreen.token() }
        fun backend(query: String) = AppScreen.backend(query, token)
    }

    fun settle(quiet: Int = 8) = AppScreen.settle(activity, quiet)

    fun screen(): String = AppScreen.viewTree(activity.window.decorView)

    fun view(id: Int): View = activity.findViewById<View>(id)?.takeIf { it.isShown }
        ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on\n" + screen())

    fun tap(id: Int, quiet: Int = 8) = tap(view(id), quiet)

    fun tap(view: View, quiet: Int = 8) {
        view.performClick()
        settle(quiet)
    }

    /** Taps the nearest view that listens for taps around a text on screen. */
    fun tap(text: String) {
        var view: View? = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on\n" + screen())
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    fun type(id: Int, text: String) = AppScreen.type(activity, id, text)

    fun text(id: Int): String = (view(id) as TextView).text.toString()

    fun isShown(id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    fun back() {
        activity.onBackPressed()
        settle()
    }

    /** Answers the dialog on screen and returns its message. */
    fun answerDialog(positive: Boolean): String {
        val dialog = ShadowDialog.getLatestDialog()!!
        val message = dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString()
        dialog.findViewById<View>(if (positive) R.id.dialog_positive_button else R.id.dialog_negative_button)!!.performClick()
        settle()
        return message
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (test(view)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
