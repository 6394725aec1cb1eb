/*
 * Robolectric tests that drive the business account screens through AccountUser taps and typing,
 * then check each result twice: on the rendered screen and through GraphQL queries or mutations
 * sent to the local shop backend. The local servers start once for the class, before any test.
 * Tests that need prepared order lists build them first with backend mutations under the approved
 * customer's token and the Home store code, and only then open the app signed in. The pick helper
 * covers the fields that open a slide-up list instead of taking typed text.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard

import android.view.View

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.AccountUser
import app.mad.libs.mageclient.screens.account.waitFor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.server.LocalServers
import stubs.server.shop.Customers

/**
 * Business (B2B) account jobs (Account tab -> Business Account) against the local shop backend: Thandi
 * applies; Sipho's account (card B2B0001234) is approved and keeps order lists.
 */
@RunWith(RobolectricTestRunner::class)
class B2BJobsTest {

    @Test
    fun customerAppliesForABusinessAccount() {
        val user = AccountUser.open()
        user.tap(R.id.b2b_item)
        user.tap(R.id.apply_now_button)
        // An empty form is refused with its required fields' messages, shown from the second Next on (the view model's
        // skip(1) after validate and bindInTextValidation's skip(1) drop the first Next's results).
        user.tap(R.id.app_bar_right_button)
        user.tap(R.id.app_bar_right_button)
        // Splitting the screen dump on the message and subtracting one counts its occurrences: a
        // dump holding the message twice splits into 3 parts, giving 2, so 6 means six fields were
        // flagged.
        assertEquals(6, user.screen().split(REQUIRED).size - 1)
        user.type(R.id.business_name_input, "Mokoena Catering")
        // Business type cannot be typed; it opens a slide-up list, so pick taps the field, the
        // option, then the slide's done button.
        pick(user, R.id.business_type_input, "Hospitality", R.id.business_type_slide)
        user.type(R.id.webpage_input, "catering.example")
        // Address 1 comes as a keyboard sends it, a first key and then the rest: the form's stream misses the field's
        // first non-blank change (first commit, B2bAboutYourBusinessViewController.viewReady: the suggestions'
        // filtered.take(1) drops its text watcher inside TextView's dispatch, which then skips the form's watcher).
        user.type(R.id.business_address_input1, "2")
        user.type(R.id.business_address_input1, "221 Justice Mahomed Street")
        user.type(R.id.business_address_input2, "Brooklyn")
        user.type(R.id.postal_code_input, "8001")
        pick(user, R.id.province_input, "Western Cape", R.id.province_slide)
        // VAT may stay empty.
        user.tap(R.id.app_bar_right_button)
        // Second step of the form: a delivery choice and then the "Home" option must both be
        // tapped before Next moves on.
        user.tap("Door to door delivery")
        user.tap("Home")
        user.tap(R.id.app_bar_right_button)
        user.type(R.id.first_name_input, "Thandi")
        user.type(R.id.last_name_input, "Mokoena")
        user.type(R.id.id_input, "9001010001088")
        user.type(R.id.mobile_number_input, "0821234567")
        user.type(R.id.business_number_input, "0214567890")
        user.tap(R.id.apply_button)
        assertTrue(user.isShown(R.id.success_view))
        // Queried under the default signed-in customer's session, so the status reflects the
        // application just sent.
        val status = AccountUser.backend("{ getB2bAccountStatus { is_b2b_account company_application_status } }")
            .getJSONObject("getB2bAccountStatus")
        assertEquals(true, status.getBoolean("is_b2b_account"))
        // Only the stored value is compared here; 0 is what a freshly sent application holds on
        // this backend.
        assertEquals(0, status.getInt("company_application_status"))
        // The application carries both address lines as the business's street.
        val legalAddress = Customers.of(LocalServers.start().shop).application(AppScreen.EMAIL)!!["legalAddress"] as Map<*, *>
        assertEquals(listOf("221 Justice Mahomed Street", "Brooklyn"), legalAddress["street"])
    }

    @Test
    fun approvedCustomerKeepsOrderLists() {
        // Signs in with the approved business credentials from the companion object rather than
        // the default account.
        val user = AccountUser(AppScreen.signedIn(SIPHO.first, SIPHO.second))
        user.tap(R.id.b2b_item)
        assertEquals("B2B0001234", user.text(R.id.b2b_card_number_text))
        assertTrue(user.isShown(R.id.card_barcode_image))
        // A blank name makes no list.
        user.tap(R.id.create_new_list_button)
        // The done button is looked up inside the slider, since the dashboard may hold other views
        // with the same id.
        user.tap(user.view(R.id.slider).findViewById<View>(R.id.done_button)!!)
        // Still seeing the card number shows the dashboard stayed put and no list screen opened.
        assertTrue(user.isShown(R.id.b2b_card_number_text))
        user.tap(R.id.create_new_list_button)
        user.type(R.id.list_name_edit_text, "Office kitchen")
        user.tap(user.view(R.id.slider).findViewById<View>(R.id.done_button)!!)
        assertEquals("Office kitchen", user.text(R.id.list_name_text_view))
        user.tap(R.id.edit_list_button)
        // Clearing the name and saving must be refused with the required message, leaving the old
        // name in place.
        user.type(R.id.edit_name_input_field, "")
        user.tap(R.id.app_bar_right_button)
        assertTrue(user.screen().contains(REQUIRED))
        user.type(R.id.edit_name_input_field, "Staff kitchen")
        user.tap(R.id.app_bar_right_button)
        assertEquals("Staff kitchen", user.text(R.id.list_name_text_view))
        // Goes back to the dashboard so the list is reached again through My Order Lists before it
        // is deleted.
        user.back()
        user.tap(R.id.my_order_lists_button)
        user.tap("Staff kitchen")
        user.tap(R.id.edit_list_button)
        user.tap(R.id.delete_list_button)
        assertFalse(user.screen().contains("Staff kitchen"))
        // Deletion is checked on the server too, with a fresh token for the same account.
        assertFalse(AppScreen.backend("{ getRequisitionLists { name } }", AppScreen.token(SIPHO.first, SIPHO.second))
            .toString().contains("Staff kitchen"))
    }

    @Test
    fun orderListQuantityChangesAndItemsGoToTheBag() {
        val token = AppScreen.token(SIPHO.first, SIPHO.second)
        // Business accounts shop the Home division.
        val uid = AppScreen.backend("mutation { createRequisitionList(input: { name: \"Uniforms\" }) { requisition_list { uid } } }", token, HOME)
            .getJSONObject("createRequisitionList").getJSONObject("requisition_list").getString("uid")
        // Seeds the list with one product at quantity 2, so one plus tap should leave 3.
        AppScreen.backend("mutation { addProductsToRequisitionList(requisitionListUid: \"$uid\", requisitionListItems: " +
            "[{ sku: \"201005111\", quantity: 2 }]) { requisition_list { uid } } }", token, HOME)
        val user = AccountUser(AppScreen.signedIn(SIPHO.first, SIPHO.second))
        user.tap(R.id.b2b_item)
        user.tap(R.id.my_order_lists_button)
        user.tap("Uniforms")
        user.tap(user.inRow("Waffle Bath Towel", R.id.plus_button))
        // The list keeps its one item, with the new quantity.
        AppScreen.until(user.activity, "quantity 3 on the server") {
            AppScreen.backend("{ getRequisitionLists(listId: \"$uid\") { items { items { quantity } } } }", token, HOME)
                .getJSONArray("getRequisitionLists").getJSONObject(0).getJSONObject("items").getJSONArray("items")
                .takeIf { it.length() == 1 && it.getJSONObject(0).getInt("quantity") == 3 }
        }
        // The item must be ticked before add-all takes it to the bag.
        user.tap(user.inRow("Waffle Bath Towel", R.id.checkbox_click_area))
        user.tap(R.id.add_all_to_bag_button)
        // Waiting for "Checkout" and then the product name confirms the bag opened holding the
        // item.
        user.waitFor("Checkout")
        user.waitFor("Waffle Bath Towel")
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun quantityChangesToTwoItemsWithinHalfASecondBothReachTheList() {
        val token = AppScreen.token(SIPHO.first, SIPHO.second)
        val uid = AppScreen.backend("mutation { createRequisitionList(input: { name: \"Kitchen\" }) { requisition_list { uid } } }", token, HOME)
            .getJSONObject("createRequisitionList").getJSONObject("requisition_list").getString("uid")
        AppScreen.backend("mutation { addProductsToRequisitionList(requisitionListUid: \"$uid\", requisitionListItems: " +
            "[{ sku: \"201005111\", quantity: 2 }, { sku: \"205003114\", quantity: 1 }]) { requisition_list { uid } } }", token, HOME)
        val user = AccountUser(AppScreen.signedIn(SIPHO.first, SIPHO.second))
        user.tap(R.id.b2b_item)
        user.tap(R.id.my_order_lists_button)
        user.tap("Kitchen")
        // Clicks are sent straight to the buttons with no waiting in between, so both quantity
        // changes land within a fraction of a second of each other.
        user.inRow("Waffle Bath Towel", R.id.plus_button).performClick()
        user.inRow("Saucepan 18cm", R.id.plus_button).performClick()
        AppScreen.until(user.activity, "quantities 3 and 2 on the server") {
            val items = AppScreen.backend("{ getRequisitionLists(listId: \"$uid\") { items { items { quantity } } } }", token, HOME)
                .getJSONArray("getRequisitionLists").getJSONObject(0).getJSONObject("items").getJSONArray("items")
            (0 until items.length()).map { items.getJSONObject(it).getInt("quantity") }.takeIf { it == listOf(3, 2) }
        }
    }

    /** Picks [option] from the slide-up list a frozen field opens, and confirms it. */
    private fun pick(user: AccountUser, field: Int, option: String, slide: Int) {
        user.tap(field)
        user.tap(option)
        // Assumes the slide holds a done button; the !! throws at once if it does not.
        user.tap(user.view(slide).findViewById<View>(R.id.done_button)!!)
    }

    companion object {
        /**
         * Credentials of the seeded, already approved business account: its card number and order
         * lists come from the backend's seed.
         */
        val SIPHO = "sipho.ndlovu@example.com" to "Sipho@2024"
        /**
         * Store code passed to backend calls so they act on the Home division.
         */
        const val HOME = "app_home_en_za"
        const val REQUIRED = "This field is required"

        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
