/*
 * Robolectric tests that walk the gift registry screens: division cards, find-a-registry search,
 * owner editing and sharing, guest purchase, and the create, edit and close flow. Every test
 * drives one MainActivity held in a field and set by openAccount or, for a shared link, by a new
 * launch. The helpers share one pattern: until advances the main looper in 50 ms steps while the
 * local servers answer on their own threads, and fails with a dump of the view tree. tap, tapText
 * and type all wait through until for their target before acting, so calls can follow one another
 * without explicit waits except where the app itself debounces.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.input.DateInputField
import app.mad.libs.uicomponents.input.StandardInputField

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import stubs.server.LocalServers

import java.time.Duration

/**
 * Gift registry jobs (Account tab -> Gift Registry) against the local shop backend, whose seed holds
 * Lerato Dlamini's wedding registries, one a division: Apparel's (a dress in red M and jeans in 32) and
 * Home's (a colour-only towel in white and a bedside table).
 */
@RunWith(RobolectricTestRunner::class)
class GiftRegistryJobsTest {

    /**
     * Replaced whenever a test launches a new activity, so every helper always acts on the latest
     * one.
     */
    private lateinit var activity: MainActivity

    @Test
    fun divisionCardsCountTheCustomersRegistries() {
        openAccount(LERATO)
        tap(R.id.gift_registry_item)
        // Each division card counts this customer's registries, one per division, so the text
        // appears exactly twice.
        until("the Apparel and Home cards") { texts("1 Gift Registries").size == 2 }
        card(0).performClick()
        until("the registry landing") { title() == "Gift Registry" }
        tap(R.id.faq_registry_help_button)
        // The FAQ opens in the app's web view; the shadow's last loaded URL shows which page was
        // requested.
        until("the FAQ page") { title() == "FAQ" && shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl?.contains("/page/5?") == true }
    }

    @Test
    fun findRegistrySearchesByNameFromThreeCharacters() {
        openLanding()
        tap(R.id.find_a_registry_button)
        // The backend would find "le" in Lerato: two characters don't reach it.
        search("Le")
        assertNull(text("Lerato & Thabo's Wedding"))
        search("Nobody")
        until("the empty view") { view(R.id.empty_view_container).isShown }
        search("Lerato")
        until("the registry") { text("Lerato & Thabo's Wedding") != null }
    }

    @Test
    fun myRegistriesListsTheOwnedRegistryAndOpensItAsOwner() {
        openLanding()
        tap(R.id.my_registries_button)
        // Without a signed-in customer, My Registries opens the sign-in options; once signed in,
        // the button is tapped again to reach the list.
        signIn(LERATO)
        tap(R.id.my_registries_button)
        tapText("Lerato & Thabo's Wedding")
        until("the owner's items") { text("Linen Wrap Dress") != null }
        // The edit button only appears when the registry is opened by its owner.
        assertEquals(true, view(R.id.gift_registry_edit_button).isShown)
        assertEquals("Thank you for celebrating with us!", (view(R.id.registry_message_text) as TextView).text.toString())
    }

    @Test
    fun guestBuysEveryGiftOfAFoundHomeRegistry() {
        openLanding(home = true)
        tap(R.id.find_a_registry_button)
        search("Lerato")
        tapText("Lerato & Thabo's Wedding")
        until("the registry's items") { text("Waffle Bath Towel") != null && text("Oak Bedside Table") != null }
        // A Home registry's items are all Home products: every one goes to the Home bag.
        for (item in listOf("Waffle Bath Towel", "Oak Bedside Table")) {
            row(item).findViewById<View>(R.id.checkbox_click_area)!!.performClick()
            // Gives each selection 200 ms of looper time before the next row is ticked.
            idle(200)
        }
        tap(R.id.gift_registry_add_to_bag_button)
        until("the bag with the towel and the table") {
            title() == "My Home Bag" && text("Waffle Bath Towel") != null && text("Oak Bedside Table") != null
        }
    }

    @Test
    fun ownerChangesQuantitiesDeletesItemsAndSharesTheRegistry() {
        openLanding(LERATO)
        tap(R.id.my_registries_button)
        tapText("Lerato & Thabo's Wedding")
        until("the owner's items") { text("Slim Fit Jeans") != null }
        tap(R.id.bag_header_delete_button)
        // Delete with nothing ticked shows a message instead of removing anything.
        until("the none-selected message") { text("You have not selected any items to delete.") != null }
        row("Linen Wrap Dress").findViewById<View>(R.id.plus_button)!!.performClick()
        // Leaves 700 ms of looper time for the quantity change before the next action.
        idle(700)
        row("Slim Fit Jeans").findViewById<View>(R.id.checkbox_click_area)!!.performClick()
        tap(R.id.bag_header_delete_button)
        until("the jeans deleted") { text("Slim Fit Jeans") == null }
        tap(R.id.daily_email_checkbox)
        idle(500)
        tap(R.id.registry_share_container)
        idle(100)
        // The share tap starts a chooser; its EXTRA_INTENT carries the send intent whose
        // EXTRA_TEXT is the registry link.
        val shared = shadowOf(activity).nextStartedActivity
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link must end with the registry's own id, as the screen's id text shows it.
        assertTrue(shared, shared.endsWith("/giftregistry/view/index/id/" + (view(R.id.registry_id_text) as TextView).text))
        // Opened again, the registry shows what the server now holds.
        activity.onBackPressed()
        tapText("Lerato & Thabo's Wedding")
        until("the saved quantity") { text("Linen Wrap Dress") != null }
        assertEquals("3", row("Linen Wrap Dress").findViewById<TextView>(R.id.quantity_textview)!!.text.toString())
        assertNull(text("Slim Fit Jeans"))
        // After reopening, the checkbox must reflect the earlier tap as the server stored it.
        assertEquals(false, view(R.id.daily_email_checkbox).isSelected)
        tap(R.id.gift_registry_purchase_summary_button)
        until("the summary, nothing bought yet") { view(R.id.empty_view_container).isShown }
        tap(R.id.help_view)
        // The help view starts a dial intent, not a screen inside the app.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        // The shared link opens the registry for whoever it is sent to.
        activity = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse(shared)).setClassName(activity, MainActivity::class.java.name))
        until("the registry from the link") { text("Linen Wrap Dress") != null }
    }

    @Test
    fun createEditMoveAndCloseARegistry() {
        openLanding(THANDI)
        tap(R.id.create_new_list_button)
        tap(R.id.app_bar_right_button)
        // Next on an empty form flags exactly two fields: type and name.
        until("the required type and name") { texts(REQUIRED).size == 2 }
        tap(R.id.registry_type_edit_text)
        tapText("Birthday")
        type(R.id.registry_name_edit_text, "Thandi turns 37")
        // The event date, today's as the picker opens on it.
        (view(R.id.event_date_edit_text) as DateInputField).showDateSelector()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the picked date 1.2 s of looper time before Next reads the form.
        idle(1200)
        tap(R.id.app_bar_right_button)
        // Second step: picks the delivery address before the registry can be created.
        tapText("Work")
        tap(R.id.create_registry_button)
        // The new registry's title and type text confirm what was sent.
        until("the new registry") { title() == "Thandi turns 37" && view(R.id.registry_type_text).let { (it as TextView).text == "Birthday" } }
        tap(R.id.gift_registry_edit_button)
        // Waits for the edit form to load the saved type before changing the name.
        until("the event") { (view(R.id.registry_type_edit_text) as StandardInputField).getText() == "Birthday" }
        type(R.id.registry_name_edit_text, "")
        tap(R.id.app_bar_right_button)
        until("the required name") { text(REQUIRED) != null }
        type(R.id.registry_name_edit_text, "Thandi's Birthday")
        tap(R.id.app_bar_right_button)
        until("the renamed registry") { title() == "Thandi's Birthday" }
        tap(R.id.gift_registry_edit_button)
        // Matches part of the current address text to open the choice, then picks the Home address
        // instead.
        tapText("5th Floor, 40 Bree Street", partly = true)
        tapText("Home")
        tap(R.id.app_bar_right_button)
        until("the new delivery address") { text("12 Jacaranda Street", partly = true) != null }
        tap(R.id.close_registry_button)
        // Closing asks for confirmation in a dialog; its positive button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_positive_button)!!.performClick()
        // The two names cover both the original and the renamed title.
        until("my registries without it") { title() != "Edit Event" && text("Thandi's Birthday") == null && text("Thandi turns 37") == null }
    }

    @Test
    fun aRegistryWithoutItsEventDateGoesNoFurther() {
        openLanding(THANDI)
        tap(R.id.create_new_list_button)
        tap(R.id.registry_type_edit_text)
        tapText("Birthday")
        type(R.id.registry_name_edit_text, "Thandi turns 37")
        idle(1200)
        tap(R.id.app_bar_right_button)
        idle(1200)
        // Without a date, Next keeps the date field on screen and the create button never appears;
        // the view tree is the failure message.
        assertTrue(tree(), activity.findViewById<View>(R.id.event_date_edit_text)?.isShown == true && activity.findViewById<View>(R.id.create_registry_button) == null)
    }

    // region helpers

    /** The Account tab, the customer signed in through the app's use case (none signed in without one). */
    private fun openAccount(customer: Pair<String, String>? = null) {
        // With no customer, the first argument is null and the password empty.
        activity = AppScreen.signedIn(customer?.first, customer?.second ?: "")
    }

    /** Account tab -> Gift Registry -> the Apparel (or Home) store's registry landing. */
    private fun openLanding(customer: Pair<String, String>? = null, home: Boolean = false) {
        openAccount(customer)
        tap(R.id.gift_registry_item)
        until("the division cards") { views().count { it.id == R.id.registry_info_card } == 2 }
        // Card 0 is Apparel, card 1 Home.
        card(if (home) 1 else 0).performClick()
    }

    /** The division picker's cards: Apparel, then Home. */
    private fun card(index: Int) = views().filter { it.id == R.id.registry_info_card }[index].parent as View

    /** Signs in on the sign-in options screen the app opened, and waits until it has gone back. */
    private fun signIn(customer: Pair<String, String>) {
        tap(R.id.welcome_sign_in_button)
        type(R.id.sign_up_username_edittext, customer.first)
        type(R.id.sign_up_password_edittext, customer.second)
        tap(R.id.sign_in_sign_in_button)
        // Sign-in is done once the sign-in options button has left the view tree.
        until("the screen before sign-in") { activity.findViewById<View>(R.id.welcome_sign_in_button) == null }
    }

    /** Types a search term and lets the search bar's two-second pause pass. */
    private fun search(term: String) {
        until("the search bar") { activity.findViewById<View>(R.id.search_bar)?.isShown == true }
        // Sets the text on the first EditText found inside the search bar, in tree order.
        views(view(R.id.search_bar)).filterIsInstance<EditText>().first().setText(term)
        idle(2200)
    }

    private fun tree() = AppScreen.viewTree(activity.window.decorView)

    private fun idle(millis: Long) {
        // Runs millis / 50 steps with integer division: idle(200) runs 4, and a remainder under 50
        // ms is dropped.
        for (step in 0 until millis / 50) {
            // The real sleep lets replies from the server threads arrive; the looper step then
            // delivers what was posted.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Runs the main looper until [done] holds (the app's calls to the local servers answer on other threads). */
    private fun until(what: String, done: () -> Boolean) {
        // 300 rounds of 50 ms of looper time plus 50 ms of real sleep give about 15 s of each
        // before the test fails.
        for (round in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what on:\n" + tree())
    }

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf()

    private fun texts(text: String, partly: Boolean = false) =
        views().filterIsInstance<TextView>().filter { it.isShown && if (partly) it.text.contains(text) else it.text.toString() == text }

    /**
     * Takes the last match in tree order.
     */
    private fun text(text: String, partly: Boolean = false): TextView? = texts(text, partly).lastOrNull()

    /**
     * Throws at once through !! when the id is not in the current tree.
     */
    private fun view(id: Int): View = activity.findViewById<View>(id)!!

    private fun title() = activity.findViewById<TextView>(R.id.app_toolbar_title)?.text?.toString()

    /** The list row (a recycler's child) that shows [text]. */
    private fun row(text: String): View {
        var view: View = text(text)!!
        // Climbs until the direct parent is a RecyclerView, so the row returned is the recycler's
        // child.
        while ((view.parent as View) !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private fun tap(id: Int) {
        // The resource entry name makes a timeout message name the missing view.
        until("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun tapText(text: String, partly: Boolean = false) {
        until("\"$text\"") { text(text, partly) != null }
        var view: View = text(text, partly)!!
        // Climbs to the nearest clickable ancestor; if none is clickable, it stops at the topmost
        // View and clicks that.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun type(id: Int, text: String) {
        until("field ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        // Only works on StandardInputField ids; the text goes straight into the inner EditText.
        activity.findViewById<StandardInputField>(id)!!.editText().setText(text)
    }

    // endregion

    companion object {
        val LERATO = "lerato.dlamini@example.com" to "Lerato@2024"
        val THANDI = "thandi.mokoena@example.com" to "Thandi@2024"
        /**
         * The validation message the registry form shows under each empty required field.
         */
        const val REQUIRED = "This field is required"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
