/*
 * Builds a new customer's wish lists on the local shop backend, one in each division's store, then
 * checks the Wish List screens. These cover the per-division summary, sharing, deleting, moving to
 * the bag, and opening the shared link as someone else. The wish helper both fills a list and
 * reads it back, and the backend answers each step as proof beside what the screen shows.
 */
package app.mad.libs.mageclient.screens.account

import android.content.Intent
import android.net.Uri

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import stubs.server.LocalServers

/** Wish lists (Account, Wish List): one a division, each managed, moved to the bag and shared. */
@RunWith(RobolectricTestRunner::class)
class WishlistJobsTest {

    /** The customer's wish list of a store's division, made if there is none, with the products added; returns it. */
    private fun wish(email: String, store: String, vararg skus: String): org.json.JSONObject {
        // The store decides whose division's list the query reaches.
        fun call(query: String) = AccountUser.backend(query, email, store)
        val lists = call("{ customer { wishlists { id } } }").getJSONObject("customer").getJSONArray("wishlists")
        // Reuses the first list if there is one, so later calls in the same store add to it and
        // don't make a second.
        val id = if (lists.length() > 0) lists.getJSONObject(0).getString("id")
        else call("mutation { createWishlist(input: {name: \"Wish list\"}) { wishlist { id } } }")
            .getJSONObject("createWishlist").getJSONObject("wishlist").getString("id")
        // With no skus this yields an empty list, so the mutation adds nothing and just returns
        // the list's current contents.
        val items = skus.joinToString { "{sku: \"$it\", quantity: 1}" }
        return call("mutation { addProductsToWishlist(wishlistId: \"$id\", wishlistItems: [$items]) { wishlist { id sharing_code items_v2 { items { product { sku } } } } } }")
            .getJSONObject("addProductsToWishlist").getJSONObject("wishlist")
    }

    @Test
    fun wishlistsPerDivisionAreManagedMovedToTheBagAndShared() {
        val email = AccountUser.newCustomer("Naledi", "Khumalo")
        // Three products in the fashion list and one in the home list give the summary two
        // different counts to show.
        val fashion = wish(email, "app_en_za", "102001204", "101005203", "101006204")
        wish(email, "app_home_en_za", "201001223")
        val user = AccountUser.open(email)
        user.tap(R.id.wishlist_item)
        // The summary shows one entry per division with its item count.
        user.waitFor("\"3 items\"")
        user.waitFor("\"1 items\"")

        user.tap("3 items")
        user.waitFor("\"Crew Neck Tee\"")
        user.waitFor("\"Striped Knit Top\"")
        // Shared as soon as the list the summary had loaded is on screen.
        user.tap(R.id.app_bar_menu_button)
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual share intent
        // carrying the link text.
        val shared = shadowOf(user.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val link = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared link ends in the list's sharing code from the backend.
        assertTrue(link, link.endsWith("/" + fashion.getString("sharing_code")))
        user.tap(R.id.bag_header_edit_button)
        // inRow finds the checkbox in the row whose text is that product's name.
        user.tap(user.inRow("Striped Knit Top", R.id.checkbox_click_area))
        user.tap(R.id.bag_header_delete_button)
        // The backend list keeps the other two products, in the order they were added.
        assertEquals(listOf("102001", "101006"), skus(wish(email, "app_en_za")))
        user.waitFor("\"Satin Midi Dress\"")
        // until keeps polling while the lambda returns null; takeIf turns false into null, so the
        // loop waits until the row is gone.
        AppScreen.until(user.activity, "no Striped Knit Top") { (!user.shows("Striped Knit Top")).takeIf { it } }

        user.tap(R.id.bag_header_edit_button)
        user.tap(user.inRow("Crew Neck Tee", R.id.checkbox_click_area))
        // The action button moves the checked items to the bag.
        user.tap(R.id.bag_header_action_button)
        // skus reads the cart's items directly, since the cart has no items_v2.
        assertEquals(listOf("102001"), skus(AccountUser.backend("{ customerCart { items { product { sku } } } }", email).getJSONObject("customerCart")))
        user.waitFor("Items have been moved to bag.")

        // The link opens the list, read only, for whoever it is sent to.
        val friend = AppScreen.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
        // The friend's launch is a new activity, read from its own view tree.
        val tree = AppScreen.viewTree(friend.window.decorView)
        // The shared list is titled with the owner's first name.
        assertTrue(tree, tree.contains("\"Naledi's Wish List\"") && tree.contains("Satin Midi Dress"))
        // Read only: no share menu and no edit button.
        assertFalse(tree, tree.contains("id/app_bar_menu_button") || tree.contains("id/bag_header_edit_button"))
    }

    /**
     * Wish lists keep items under items_v2, while the cart keeps them at top level; the fallback
     * serves both.
     */
    private fun skus(list: org.json.JSONObject) = (list.optJSONObject("items_v2") ?: list).getJSONArray("items")
        .let { items -> (0 until items.length()).map { items.getJSONObject(it).getJSONObject("product").getString("sku") } }

    /**
     * Starts the servers before any test creates the app.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
