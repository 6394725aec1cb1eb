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
        const val PASSWORD = "Shopper@2024"
        private var shoppers = 0

        fun open(signedIn: Boolean = true) = AccountUser(AppScreen.signedIn(if (signedIn) AppScreen.EMAIL else null))

        fun open(email: String) = AccountUser(AppScreen.signedIn(email, PASSWORD))

        /** A new customer (so a job's changes reach no other test); returns the e-mail. */
        fun newCustomer(first: String = "Ayanda", last: String = "Zulu"): String {
            val email = "account.shopper${++shoppers}@example.com"
            AppScreen.backend("mutation { createCustomer(input: {email: \"$email\", password: \"$PASSWORD\", " +
                "firstname: \"$first\", lastname: \"$last\", mobile_number: \"0831234567\"}) { customer { email } } }")
            return email
        }

        /** The shop backend as the seeded customer, or as a new customer by e-mail. */
        fun backend(query: String, email: String = AppScreen.EMAIL, store: String = "app_en_za") =
            AppScreen.backend(query, AppScreen.token(email, if (email == AppScreen.EMAIL) AppScreen.PASSWORD else PASSWORD), store)
    }

    fun settle(quiet: Int = 8) {
        AppScreen.settle(activity, quiet)
        // A busy overlay on screen means a call to the servers is still out: wait for its answer (a loaded machine is slow).
        var rounds = 0
        while (screen().contains("ActivityOverlay") && rounds++ < 20) AppScreen.settle(activity, 2)
    }

    fun screen(): String = AppScreen.viewTree(activity.window.decorView)

    fun view(id: Int): View =
        AppScreen.until(activity, "view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.takeIf { it.isShown } }

    fun tap(id: Int, quiet: Int = 8) = tap(view(id), quiet)

    fun tap(view: View, quiet: Int = 8) {
        view.performClick()
        settle(quiet)
    }

    /** Taps the nearest view that listens for taps around a text on screen. */
    fun tap(text: String) {
        var view = AppScreen.until(activity, "\"$text\"") { find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown } }
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    /** The view of an id in the list row that shows a text. */
    fun inRow(text: String, id: Int): View {
        var view = AppScreen.until(activity, "\"$text\"") { find(activity.window.decorView) { it is TextView && it.text.toString() == text } }
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view.findViewById(id)!!
    }

    fun type(id: Int, text: String) = AppScreen.type(activity, id, text)

    fun text(id: Int): String = (view(id) as TextView).text.toString()

    /** The text of a form field's edit text, or of its error. */
    fun field(id: Int, error: Boolean = false): String =
        view(id).findViewById<TextView>(if (error) app.mad.libs.uicomponents.R.id.error_text_view else app.mad.libs.uicomponents.R.id.input_edit_text)!!.text.toString()

    fun shows(text: String) = screen().contains("\"$text\"")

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
