/*
 * Robolectric tests drive the account profile screens through AccountUser, which opens the app as
 * a customer, taps and types on views and reads back the shown screen. After each step that should
 * or should not save something, the tests query the local backend with GraphQL, so a check passes
 * only when the backend's data changed or stayed the same as the screen suggests. Most tests make
 * a fresh customer with newCustomer and pass its email to both the app and the customer() helper.
 * The saved-card test instead opens the default customer. The local servers are started once,
 * before any test in the class.
 */
package app.mad.libs.mageclient.screens.account

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import stubs.server.LocalServers

/** The profile (Account, My Profile): personal details, password, saved cards and the address book. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * Wraps the given fields in a customer query sent as that customer and returns the customer
     * object, e.g. fields "firstname" sends "{ customer { firstname } }" and the result is read
     * with getString("firstname").
     */
    private fun customer(email: String, fields: String) = AccountUser.backend("{ customer { $fields } }", email).getJSONObject("customer")

    @Test
    fun profileShowsTheCustomerAndPersonalDetailsAreSavedOnlyWhenValid() {
        // The returned email is the login for the app and the identity for the backend queries
        // below.
        val email = AccountUser.newCustomer("Ayanda", "Zulu")
        val user = AccountUser.open(email)
        user.tap(R.id.my_profile_item)
        user.waitFor("\"Ayanda Zulu\"")
        // The placeholder holds the first letter of each of the two names given to newCustomer.
        assertEquals("AZ", user.text(R.id.profile_picture_placeholder_text))

        user.tap(R.id.user_details_button)
        assertEquals("Ayanda", user.field(R.id.first_name_edittext))
        // The first name is changed before the bad phone number, so the backend still holding the
        // old first name proves the refused save sent nothing at all.
        user.type(R.id.first_name_edittext, "Ayandisa")
        // A phone number too short is refused on the field and nothing is sent.
        user.type(R.id.phone_number_edittext, "08312")
        user.tap(R.id.app_bar_right_button)
        // Still seeing the phone field means the form stayed open, which is the sign that the save
        // was refused.
        assertTrue(user.screen(), user.isShown(R.id.phone_number_edittext))
        assertEquals("Ayanda", customer(email, "firstname").getString("firstname"))

        // Ten digits pass the field's check, so this save goes through with the changed first name
        // and the form closes back to the profile.
        user.type(R.id.phone_number_edittext, "0831234599")
        user.tap(R.id.app_bar_right_button)
        assertEquals("Ayandisa", customer(email, "firstname").getString("firstname"))
        assertTrue(user.screen(), user.isShown(R.id.user_details_button))
    }

    /** The texts of a picker's rows that show their tick. */
    /** Fills the address form with the street given, in Parkhurst, Johannesburg, Gauteng, and saves it. */
    private fun saveAddress(user: AccountUser, label: String, street: String) {
        // Each field is typed in order and the province is picked from its list by tapping the
        // row's text, because the province field opens a picker rather than taking typed text.
        user.type(R.id.address_label, label)
        user.type(R.id.street_number_edittext, street)
        user.type(R.id.suburb_edittext, "Parkhurst")
        user.type(R.id.city_edittext, "Johannesburg")
        user.type(R.id.post_code_edittext, "2193")
        user.tap(R.id.province_edittext)
        user.tap("Gauteng")
        user.tap(R.id.save_button)
    }

    /**
     * Only the rows the RecyclerView has attached (childCount) are read, so a row scrolled out of
     * view is never counted. Each row must hold option_tick and option_text, or the !! throws. For
     * example, if only the Female row's tick is VISIBLE, the result is ["Female"].
     */
    private fun ticked(user: AccountUser, list: Int): List<String> {
        val rows = user.activity.findViewById<RecyclerView>(list)!!
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.option_tick)!!.visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.option_text)!!.text.toString() }
    }

    @Test
    fun genderPickerTicksOnlyTheLastChoice() {
        val email = AccountUser.newCustomer()
        // The gender is stored through the backend before the app opens, so the picker has to show
        // the saved value. The assertion below expects the stored 2 to show as Female.
        AccountUser.backend("mutation { updateCustomer(input: {gender: 2}) { customer { email } } }", email)
        val user = AccountUser.open(email)
        user.tap(R.id.my_profile_item)
        user.tap(R.id.user_details_button)
        // The picker opens on the saved gender; choosing another moves the tick.
        user.tap(user.view(R.id.gender_edittext).findViewById<View>(R.id.input_edit_text)!!)
        assertEquals(listOf("Female"), ticked(user, R.id.gender_recycler))
        user.tap("Male")
        // A one-element list shows that choosing Male also cleared the Female tick, not just added
        // a second one.
        assertEquals(listOf("Male"), ticked(user, R.id.gender_recycler))
    }

    @Test
    fun countryCodePickerTicksOnlyTheLastChoice() {
        val user = AccountUser.open(AccountUser.newCustomer())
        user.tap(R.id.my_profile_item)
        user.tap(R.id.user_details_button)
        // The country list is scrolled away and back between the two choices.
        val countryCode = user.view(R.id.phone_number_edittext).findViewById<View>(R.id.country_code_container)!!
        user.tap(countryCode)
        user.tap("Afghanistan")
        user.tap(countryCode)
        val countries = user.activity.findViewById<RecyclerView>(R.id.option_recycler)!!
        // The list is scrolled to its last row, to row 100 and back to the top, with settle after
        // each jump. This makes the RecyclerView recycle and rebind the rows near the top, so the
        // tick check below runs on rebound rows and not only on rows bound once.
        for (position in listOf(countries.adapter!!.itemCount - 1, 100, 0)) {
            countries.scrollToPosition(position)
            user.settle()
        }
        user.tap("Albania")
        assertEquals(listOf("Albania"), ticked(user, R.id.option_recycler))
    }

    @Test
    fun changePasswordRefusesAMismatchAndAWrongCurrentPasswordThenTheNewOneSignsIn() {
        val email = AccountUser.newCustomer()
        val user = AccountUser.open(email)
        user.tap(R.id.my_profile_item)
        user.tap(R.id.reset_password_button)
        // The current password is wrong and the confirmation differs from the new password, so two
        // separate checks are exercised, one after the other.
        user.type(R.id.old_password_input, "Wrong@2024")
        user.type(R.id.new_password_input, "Changed@2025")
        user.type(R.id.new_password_confirm_input, "Changed@2026")
        user.tap(R.id.update_button)
        // A confirmation that differs never reaches the backend.
        assertTrue(user.screen(), user.isShown(R.id.update_button) && !user.shows("The password doesn't match this account. Verify the password and try again."))
        // The confirmation matches, but the backend refuses the wrong current password in its own words.
        user.type(R.id.new_password_confirm_input, "Changed@2025")
        user.tap(R.id.update_button)
        user.waitFor("\"The password doesn't match this account. Verify the password and try again.\"")
        // A token can still be fetched with the unchanged password, which shows the refused
        // request changed nothing.
        AppScreen.token(email, AccountUser.PASSWORD)

        user.type(R.id.old_password_input, AccountUser.PASSWORD)
        user.tap(R.id.update_button)
        // With the right current password the update goes through and the form closes. The new
        // password then signs in.
        assertFalse(user.screen(), user.isShown(R.id.update_button))
        AppScreen.token(email, "Changed@2025")
    }

    @Test
    fun savedCardIsDeletedOnlyOnceConfirmed() {
        // With no email, open() uses the default customer, whose two saved cards are checked
        // below.
        val user = AccountUser.open()
        user.tap(R.id.my_profile_item)
        user.tap(R.id.payment_options_button)
        // Waiting for the first card makes sure the list has loaded before its rows are searched.
        user.waitFor("\"Visa **** 1111\"")
        // inRow finds the delete button in the row showing this card label.
        user.tap(user.inRow("Mastercard **** 4444", R.id.payment_option_delete_button))
        // answerDialog returns the dialog's message and answers it. The message names the card in
        // capitals, unlike the row.
        assertEquals("Are you sure you want to delete MASTERCARD **** 4444 from your list of saved cards?", user.answerDialog(positive = false))
        // Cancelling leaves both saved tokens in the backend.
        assertEquals(2, AccountUser.backend("{ getSavedCustomerTokens { hash } }").getJSONArray("getSavedCustomerTokens").length())
        user.tap(user.inRow("Mastercard **** 4444", R.id.payment_option_delete_button))
        user.answerDialog(positive = true)
        assertEquals(1, AccountUser.backend("{ getSavedCustomerTokens { hash } }").getJSONArray("getSavedCustomerTokens").length())
        assertFalse(user.screen(), user.shows("Mastercard **** 4444"))
        user.waitFor("\"Visa **** 1111\"")
    }

    @Test
    fun addressIsAddedEditedAndDeleted() {
        val email = AccountUser.newCustomer()
        val user = AccountUser.open(email)
        user.tap(R.id.my_profile_item)
        user.tap(R.id.address_book_button)
        // A fresh customer has no addresses, so the empty view is shown.
        assertTrue(user.isShown(R.id.no_addresses_view))
        user.tap(R.id.app_bar_right_button, quiet = 12)
        // Saved empty, the form marks the required street and sends nothing.
        user.tap(R.id.save_button)
        // With error = true, field returns the field's error text, so a non-empty result means the
        // street is marked.
        assertTrue(user.screen(), user.field(R.id.street_number_edittext, error = true).isNotEmpty())
        assertEquals(0, customer(email, "addresses { city }").getJSONArray("addresses").length())
        saveAddress(user, "Home", "12 Jacaranda Street")
        // The shown line puts the parts in this order: street, city, suburb, province, post code.
        user.waitFor("\"12 Jacaranda Street, Johannesburg, Parkhurst, Gauteng, 2193\"")
        val saved = customer(email, "addresses { street city }").getJSONArray("addresses")
        assertEquals(1, saved.length())
        assertEquals("Johannesburg", saved.getJSONObject(0).getString("city"))

        // Tapping the address's label opens it for editing. Unlike the new-address form, the edit
        // is saved with the app bar's right button.
        user.tap("Home")
        user.type(R.id.street_number_edittext, "14 Jacaranda Street")
        user.tap(R.id.app_bar_right_button)
        // Only the start of the line is awaited: a quote, the new street and a comma. This matches
        // the updated address whatever follows.
        user.waitFor("\"14 Jacaranda Street, ")
        // The backend keeps street as an array; its first entry is the street line typed.
        assertEquals("14 Jacaranda Street", customer(email, "addresses { street }").getJSONArray("addresses")
            .getJSONObject(0).getJSONArray("street").getString(0))

        user.tap("Home")
        user.tap(R.id.delete_button)
        user.answerDialog(positive = true)
        assertEquals(0, customer(email, "addresses { street }").getJSONArray("addresses").length())
        // After the delete is confirmed, the backend has no addresses, the empty view is back and
        // no text on screen still holds the street name.
        assertTrue(user.isShown(R.id.no_addresses_view))
        assertFalse(user.screen(), user.screen().contains("Jacaranda"))
    }

    @Test
    fun poBoxWrittenInCapitalsIsRefusedAsAStreet() {
        val email = AccountUser.newCustomer()
        val user = AccountUser.open(email)
        user.tap(R.id.my_profile_item)
        user.tap(R.id.address_book_button)
        user.tap(R.id.app_bar_right_button, quiet = 12)
        saveAddress(user, "Post", "PO Box 1234")
        // The field's error text must be exactly this message, and the backend must still hold no
        // address.
        assertEquals(user.screen(), "PO Box addresses are not allowed", user.field(R.id.street_number_edittext, error = true))
        assertEquals(0, customer(email, "addresses { city }").getJSONArray("addresses").length())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
