package app.mad.libs.mageclient.screens.account.giftregistrylanding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.input.StandardInputField

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers

import java.time.Duration

/**
 * Gift registry jobs (Account tab -> Gift Registry) against the local shop backend, whose seed holds
 * Lerato Dlamini's wedding registry (a dress in red M, running shoes in black 7 and a colour-only
 * towel in white).
 */
@RunWith(RobolectricTestRunner::class)
class GiftRegistryJobsTest {

    private lateinit var activity: MainActivity

    @Test
    fun divisionCardsCountTheCustomersRegistries() {
        openAccount(LERATO)
        tap(R.id.gift_registry_item)
        until("the Apparel and Home cards") { texts("1 Gift Registries").size == 2 }
        card(0).performClick()
        until("the registry landing") { title() == "Gift Registry" }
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
        signIn(LERATO)
        tap(R.id.my_registries_button)
        tapText("Lerato & Thabo's Wedding")
        until("the owner's items") { text("Linen Wrap Dress") != null }
        assertEquals(true, view(R.id.gift_registry_edit_button).isShown)
        assertEquals("Thank you for celebrating with us!", (view(R.id.registry_message_text) as TextView).text.toString())
    }

    @Test
    fun guestBuysAColourOnlyGiftFromAFoundRegistry() {
        openLanding(home = true)
        tap(R.id.find_a_registry_button)
        search("Lerato")
        tapText("Lerato & Thabo's Wedding")
        until("the registry's items") { text("Waffle Bath Towel") != null }
        row("Waffle Bath Towel").findViewById<View>(R.id.checkbox_click_area)!!.performClick()
        tap(R.id.gift_registry_add_to_bag_button)
        until("the bag with the towel") { title() == "My Home Bag" && text("Waffle Bath Towel") != null }
    }

    // region helpers

    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        activity = AppScreen.launch(intent)
    }

    /** The Account tab, signed in with the header's sign-in button when a customer is given. */
    private fun openAccount(customer: Pair<String, String>? = null) {
        open("https://www.shop.example/en_za/customer/account")
        if (customer != null) {
            tap(R.id.sign_in_button)
            signIn(customer)
        }
    }

    /** Account tab -> Gift Registry -> the Apparel (or Home) store's registry landing. */
    private fun openLanding(customer: Pair<String, String>? = null, home: Boolean = false) {
        openAccount(customer)
        tap(R.id.gift_registry_item)
        until("the division cards") { views().count { it.id == R.id.registry_info_card } == 2 }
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
        until("the screen before sign-in") { activity.findViewById<View>(R.id.welcome_sign_in_button) == null }
    }

    /** Types a search term and lets the search bar's two-second pause pass. */
    private fun search(term: String) {
        until("the search bar") { activity.findViewById<View>(R.id.search_bar)?.isShown == true }
        views(view(R.id.search_bar)).filterIsInstance<EditText>().first().setText(term)
        idle(2200)
    }

    private fun tree() = AppScreen.viewTree(activity.window.decorView)

    private fun idle(millis: Long) {
        for (step in 0 until millis / 50) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Runs the main looper until [done] holds (the app's calls to the local servers answer on other threads). */
    private fun until(what: String, done: () -> Boolean) {
        for (round in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what on:\n" + tree())
    }

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf()

    private fun texts(text: String) = views().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }

    private fun text(text: String): TextView? = texts(text).lastOrNull()

    private fun view(id: Int): View = activity.findViewById<View>(id)!!

    private fun title() = activity.findViewById<TextView>(R.id.app_toolbar_title)?.text?.toString()

    /** The list row (a recycler's child) that shows [text]. */
    private fun row(text: String): View {
        var view: View = text(text)!!
        while ((view.parent as View) !is androidx.recyclerview.widget.RecyclerView) view = view.parent as View
        return view
    }

    private fun tap(id: Int) {
        until("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<View>(id)!!.performClick()
    }

    private fun tapText(text: String) {
        until("\"$text\"") { text(text) != null }
        var view: View = text(text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun type(id: Int, text: String) {
        until("field ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<StandardInputField>(id)!!.editText().setText(text)
    }

    // endregion

    companion object {
        val LERATO = "lerato.dlamini@example.com" to "Lerato@2024"
        val THANDI = "thandi.mokoena@example.com" to "Thandi@2024"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
