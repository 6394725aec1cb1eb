/*
 * Each test starts MainActivity through launch(), with a launcher intent or a link. It acts with
 * tap, tapText and followLink, each of which settles the app afterwards. assertShows checks the
 * result by waiting for lines in AppScreen.viewTree's text dump, e.g. a view id followed by its
 * quoted text. top() and tapText pick the shown view that is on screen and latest in tree order,
 * so a view behind a sheet or scrolled away is passed over. Tests that sign in change state shared
 * with later tests, and some sign out with signedIn(null) at their end. Stored results are read
 * from the backend with a customer token, passing HOME for the home store.
 */
package app.mad.libs.mageclient.screens.product

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import stubs.server.LocalServers

import java.net.URL

/**
 * Browse, product and search jobs: the shopper starts the app from the
 * launcher or a link, taps what the screens show and reads what they show next; the catalog,
 * ratings and search come from the local servers (stubs/server/data/shop.json).
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    @Test
    fun todayTabSwitchesCampaign() {
        val app = launch()
        // The choose button opens the switcher of campaigns; after Men is picked, the button's
        // label shows it in capitals.
        tap(app, top(app, R.id.explore_category_choose_button))
        assertShows(app, "id/switcher_title \"Fashion\"", "\"Women\"", "\"Gift Cards\"")
        tapText(app, "Men")
        assertShows(app, "id/explore_category_choose_button_label \"MEN\"")
    }

    @Test
    fun browseTabLeadsThroughContentLinkAndSubcategoryToProductAddedToBagInChosenSize() {
        val app = launch()
        tap(app, top(app, R.id.nav_bar_shop))
        // The Shop tab's content is a web page; following its Women link opens that category's
        // subcategories.
        followLink(app, top(app, R.id.explore_content_webview), "Women")
        assertShows(app, "\"Dresses\"", "\"Tops\"")
        tapText(app, "Dresses")
        assertShows(app, "\"Dresses 2 Results\"", "\"Linen Wrap Dress\"", "\"3 reviews\"")
        // Exactly two product titles are on screen, matching the "2 Results" count.
        assertEquals(screen(app), 2, titles(app).size)
        tapText(app, "Linen Wrap Dress")
        assertShows(app, "id/product_detail_product_name \"Linen Wrap Dress\"", "\"R399.99\"")
        // web() finds the product page's returns block by the path in its URL; its link opens
        // another block page.
        followLink(app, web(app, "/dynamic/block/pdp-returns?"), "Returns policy")
        assertShows(app, "url=http://localhost:4010/dynamic/block/101?")
        back(app)
        // Tapping the M swatch selects it; the bag below then lists the product's colour with that
        // size.
        tapText(app, "M")
        assertShows(app, "id/selected_swatch_textview \"M\"")
        tap(app, top(app, R.id.add_to_bag_button_sticky))
        tap(app, top(app, R.id.product_detail_cart_icon))
        assertShows(app, "id/product_name_text \"Linen Wrap Dress\"", "id/details_text_view \"Red, M\"")
    }

    @Test
    fun searchSuggestsAndLeadsToAllResultsAndProductPages() {
        val app = launch()
        tap(app, top(app, R.id.search_input_text))
        // The text is set directly on the search field, and settling lets the suggestions load.
        top<EditText>(app, R.id.search_input_text).setText("dress")
        AppScreen.settle(app)
        assertShows(app, "id/search_suggestion_text \"linen wrap dress\"", "id/product_card_item_title \"Satin Midi Dress\"")
        tapText(app, "View All Results for dress")
        assertShows(app, "id/search_input_text \"dress\"", "id/product_card_item_title \"Linen Wrap Dress\"")
        tapText(app, "Linen Wrap Dress")
        val reviews = top<TextView>(app, R.id.reviews_text_view)
        (reviews.text as Spanned).getSpans(0, reviews.text.length, ClickableSpan::class.java).single().onClick(reviews)
        settle(app)
        assertShows(app, "id/app_toolbar_title \"Reviews\"")
        back(app)
        tap(app, top(app, R.id.instalment_text))
        assertShows(app, "id/app_toolbar_title \"Instalment Calculator\"", "id/price_text \"R399.99\"", "id/instalment_text \"R37.24\"")
        back(app)
        tap(app, top(app, R.id.product_detail_size_chart_button))
        assertShows(app, "id/app_toolbar_title \"Size Chart\"", "url=http://localhost:4010/dynamic/block/size-chart-dresses?")
        back(app)
        // Counting the Description titles makes sure returning from the info pages does not add a
        // second description section.
        assertEquals(screen(app), 1, Regex("id/product_description_title \"Description\"").findAll(screen(app)).count())
        tapText(app, "Fabric")
        assertShows(app, "id/app_toolbar_title \"Fabric\"", "url=http://localhost:4010/dynamic/block/fabric-linen?")
        back(app)
        tapText(app, "Care")
        assertShows(app, "id/app_toolbar_title \"Care\"", "url=http://localhost:4010/dynamic/block/care-hand-wash-cold?")
        back(app)
        tap(app, top(app, R.id.product_detail_share_button))
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual share intent with
        // the product's link as its text.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/linen-wrap-dress.html"))
    }

    @Test
    fun productLinkShowsRatingAndAddsToSignedInCustomersWishlist() {
        // Signs in as the default customer before the app starts.
        AppScreen.signedIn()
        val app = launch("https://www.shop.example/en_za/linen-wrap-dress.html")
        // RatingAndReviewsService reads its keys on the product page too, not only after a listing.
        assertShows(app, "id/average_rating_text_view \"4.7\"", "\"3 Reviews\"")
        tap(app, top(app, R.id.product_detail_add_to_wishlist_button_sticky))
        // The whole wishlist is compared, so it must hold this one SKU and nothing else.
        assertEquals("{\"customer\":{\"wishlists\":[{\"items_v2\":{\"items\":[{\"product\":{\"sku\":\"101001\"}}]}}]}}",
            AppScreen.backend("{ customer { wishlists { items_v2 { items { product { sku } } } } } }", AppScreen.token()).toString())
        // A product in one size is in stock and goes into the bag.
        val tee = launch("https://www.shop.example/en_za/crew-neck-tee.html")
        assertShows(tee, "id/product_detail_product_name \"Crew Neck Tee\"", "\"Availability: In stock. Bag it now!\"")
        tap(tee, top(tee, R.id.add_to_bag_button_sticky))
        val bag = AppScreen.backend("{ customerCart { items { product { sku } } } }", AppScreen.token()).toString()
        assertTrue(bag, bag.contains("\"102001\""))
    }

    @Test
    fun productLinkPageOpensItsInfoTabAndSizeChartOverItself() {
        val app = launch("https://www.shop.example/en_za/linen-wrap-dress.html")
        tapText(app, "Fabric")
        assertShows(app, "id/app_toolbar_title \"Fabric\"", "url=http://localhost:4010/dynamic/block/fabric-linen?")
        back(app)
        tap(app, top(app, R.id.product_detail_size_chart_button))
        assertShows(app, "id/app_toolbar_title \"Size Chart\"", "url=http://localhost:4010/dynamic/block/size-chart-dresses?")
        back(app)
        // After both pages close, the product page is shown again, so both pages opened over it
        // and did not replace it.
        assertShows(app, "id/product_detail_product_name \"Linen Wrap Dress\"")
    }

    @Test
    fun giftVoucherFilledOnItsPageGoesIntoTheBagWithItsOptions() {
        AppScreen.signedIn()
        val app = launch()
        tap(app, top(app, R.id.explore_category_choose_button))
        tapText(app, "Gift Cards")
        followLink(app, top(app, R.id.explore_content_webview), "Send a digital gift card")
        AppScreen.type(app, R.id.amount_edit_text, "20")
        AppScreen.type(app, R.id.sender_name, "Thandi")
        AppScreen.type(app, R.id.sender_email, "thandi.mokoena@example.com")
        AppScreen.type(app, R.id.recipient_name, "Lerato")
        tap(app, top(app, R.id.email_radio))
        AppScreen.type(app, R.id.recipient_email, "lerato.dlamini@example.com")
        AppScreen.type(app, R.id.sender_message, "Happy birthday!")
        // Reads the cart and keeps only the items with an amount. A cart item of another type
        // matches no fields in the inline fragment and is dropped. Each kept item is returned as
        // its JSON string.
        fun giftCards() = AppScreen.backend("{ customerCart { items { ... on GiftCardCartItem { amount { value } sender_name " +
            "sender_email recipient_name recipient_email message customizable_options { label values { label } } } } } }",
            AppScreen.token()).getJSONObject("customerCart").getJSONArray("items").let { items ->
                (0 until items.length()).map { items.getJSONObject(it) }.filter { it.has("amount") }.map { it.toString() } }
        // The fields show their checks from the second tap on; R20 is under the card's R50.
        tap(app, top(app, R.id.add_to_bag_button))
        tap(app, top(app, R.id.add_to_bag_button))
        // R20 is outside the card's range, so the error shows and no gift card reaches the cart.
        assertShows(app, "id/error_text_view \"Must be between 50 and 5000\"")
        assertEquals(listOf<String>(), giftCards())
        AppScreen.type(app, R.id.amount_edit_text, "500")
        tap(app, top(app, R.id.add_to_bag_button))
        // The cart item carries each field typed, and the email radio choice is stored as the
        // Delivery Method option.
        assertEquals(listOf("{\"amount\":{\"value\":500},\"sender_name\":\"Thandi\",\"sender_email\":\"thandi.mokoena@example.com\"," +
            "\"recipient_name\":\"Lerato\",\"recipient_email\":\"lerato.dlamini@example.com\",\"message\":\"Happy birthday!\"," +
            "\"customizable_options\":[{\"label\":\"Delivery Method\",\"values\":[{\"label\":\"Email\"}]}]}"), giftCards())
        // Signs out so later tests do not start signed in as this customer.
        AppScreen.signedIn(null)
    }

    @Test
    fun registryOwnerSeesAddToGiftRegistryOnProductPage() {
        // This customer owns a gift registry, so the product page offers adding to it.
        AppScreen.signedIn("lerato.dlamini@example.com", "Lerato@2024")
        val app = launch("https://www.shop.example/en_za/linen-wrap-dress.html")
        tap(app, top(app, R.id.add_to_gift_registry_button))
        // The registry choice opens in a dialog, so its own window's view tree is read, not the
        // activity's.
        val dialog = AppScreen.viewTree(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog, dialog.contains("\"Lerato & Thabo's Wedding\""))
        AppScreen.signedIn(null)
    }

    @Test
    fun productPageListsStockInStoresNearTheShopper() {
        // Sets the device location to the latitude and longitude given, so the store search sorts
        // by distance from there.
        AppScreen.locatedAt(-26.1076, 28.0567)
        val app = launch("https://www.shop.example/en_za/linen-wrap-dress.html")
        tap(app, top(app, R.id.find_in_store_button))
        // stubs/server/data/shop.json: Sandton City, where the shopper is, has 2 of the dress in the size first shown.
        assertShows(app, "\"Stock in stores near you\"", "id/pdp_store_result_name \"Sandton City\"", "id/pdp_store_result_distance \"0km\"",
            "id/pdp_store_availability_value \"2\"")
    }

    @Test
    fun homeProductPageAddsToTheHomeBagAndWishlist() {
        AppScreen.signedIn()
        val app = launch(TOWEL)
        tap(app, top(app, R.id.add_to_bag_button_sticky))
        // HOME makes the query read the home store's cart, where the towel goes.
        val cart = AppScreen.backend("{ customerCart { items { product { sku } } } }", AppScreen.token(), HOME).toString()
        assertTrue(cart, cart.contains("\"201005\""))
        tap(app, top(app, R.id.product_detail_add_to_wishlist_button_sticky))
        val wishlist = AppScreen.backend("{ customer { wishlists { items_v2 { items { product { sku } } } } } }", AppScreen.token(), HOME)
        assertTrue(wishlist.toString(), wishlist.toString().contains("\"201005\""))
    }

    @Test
    fun businessCustomerAddsHomeProductToOrderList() {
        val token = AppScreen.token(SIPHO.first, SIPHO.second)
        // The order list is created through the backend first, so the dialog has a list named
        // Office to pick.
        AppScreen.backend("mutation { createRequisitionList(input: { name: \"Office\" }) { requisition_list { uid } } }", token, HOME)
        AppScreen.signedIn(SIPHO.first, SIPHO.second)
        val app = launch(TOWEL)
        tap(app, top(app, R.id.add_to_order_list_button))
        val dialog = ShadowDialog.getLatestDialog()
        // tap walks up from the Office text to its nearest clickable parent, so the row is tapped.
        tap(app, all(dialog.window!!.decorView).first { it is TextView && it.text.toString() == "Office" })
        tap(app, dialog.findViewById<View>(R.id.done_button)!!)
        val lists = AppScreen.backend("{ getRequisitionLists { name items { items { product { sku } } } } }", token, HOME).toString()
        assertTrue(lists, lists.contains("\"201005\""))
        AppScreen.signedIn(null)
    }

    @Test
    fun productListingSortsByPrice() {
        val app = launch("https://www.shophome.example/en_za/kitchen/cookware.html")
        // The first title before sorting must not be the lid, so the sort's effect is visible
        // below.
        assertTrue(screen(app), titles(app).isNotEmpty() && titles(app).first() != "Glass Lid 26cm")
        // The search bar's right icon opens the sort and filter sheet, which is applied with its
        // button.
        tap(app, top(app, R.id.searchbar_right_icon))
        tapText(app, "Price: Low to High")
        tap(app, top(app, R.id.plp_sort_and_filter_apply_button))
        assertEquals(screen(app), "Glass Lid 26cm", titles(app).firstOrNull())
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    fun wideListingsSmallCardsShowNoColourSwatches() {
        val app = launch("https://www.shop.example/en_za/women/dresses.html")
        assertShows(app, "id/product_card_item_price")
        assertFalse(screen(app), screen(app).contains("id/product_card_colour_swatch"))
    }

    @Test
    fun guestTappingWishlistIsAskedToSignIn() {
        AppScreen.signedIn(null)
        val app = launch("https://www.shop.example/en_za/linen-wrap-dress.html")
        tap(app, top(app, R.id.product_detail_add_to_wishlist_button_sticky))
        // A guest is sent to the welcome view to sign in instead of the item being saved.
        assertShows(app, "id/welcome_view")
    }

    @Test
    fun addingMoreThanIsInStockSaysSoInsteadOfAddingToTheBag() {
        AppScreen.signedIn()
        val app = launch("https://www.shophome.example/en_za/glass-lid-26cm.html")
        // stubs/server/data/shop.json: 4 of the lid are in stock; the shopper asks for 5.
        repeat(4) { tap(app, top(app, R.id.plus_button)) }
        tap(app, top(app, R.id.add_to_bag_button_sticky))
        assertShows(app, "id/error_header \"Not Enough Stock\"", "id/error_text \"We can't add that quantity of this item to your bag.\"")
    }

    @Test
    fun bundleItemsChosenOnTheirOwnScreenGoIntoTheBag() {
        AppScreen.signedIn()
        val app = launch("https://www.shophome.example/en_za/kitchen/cookware.html")
        tapText(app, "Three-Piece Cookware Set")
        tap(app, top(app, R.id.add_to_bag_button_sticky))
        // The saucepan comes in one size; choosing it keeps the saucepan's SKU on show.
        val size = top<View>(app, R.id.product_detail_size_swatch)
        // Taps the first clickable view in the size swatch, i.e. the saucepan's only size.
        tap(app, all(size).first { it.isClickable })
        assertShows(app, "id/product_name_text \"Saucepan\"", "id/sku_text_view \"205003114\"")
        tap(app, top(app, R.id.confirm_button))
        val cart = AppScreen.backend("{ customerCart { items { product { sku } } } }", AppScreen.token(), HOME).toString()
        // The cart must hold all three items of the set.
        assertTrue(cart, listOf("205003", "205004", "205005").all { cart.contains("\"$it\"") })
    }

    private fun launch(link: String? = null): MainActivity {
        // With no link, the app starts as from the launcher; with one, it starts from a browsable
        // VIEW intent, as a link tapped in a browser would.
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // setClassName aims the intent at MainActivity directly, so Android need not resolve which
        // activity handles it.
        return AppScreen.launch(intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
    }

    private fun settle(app: MainActivity) = AppScreen.settle(app, 10)

    /**
     * Goes back the way the system back button does, then settles.
     */
    private fun back(app: MainActivity) {
        app.onBackPressed()
        settle(app)
    }

    /**
     * Collects the quoted text after each product card title in the dump. For example,
     * id/product_card_item_title "Linen Wrap Dress" gives "Linen Wrap Dress". A title holding a
     * quote would not match.
     */
    private fun titles(app: MainActivity) =
        Regex("id/product_card_item_title \"([^\"]+)\"").findAll(screen(app)).map { it.groupValues[1] }.toList()

    private fun screen(app: MainActivity) = AppScreen.viewTree(app.window.decorView)

    /**
     * Waits for the lines one after another, each until it appears.
     */
    private fun assertShows(app: MainActivity, vararg lines: String) {
        for (line in lines) AppScreen.waitFor(app, line)
    }

    /** The shown view with this id drawn last (on top); those inside the window first. */
    private fun <T : View> top(app: MainActivity, id: Int): T {
        // sortedBy puts views outside the window first (false sorts before true) and keeps tree
        // order among equals, so lastOrNull picks the last shown view inside the window. until
        // retries while none is found. The cast is unchecked, so a wrong T fails only where the
        // result is used.
        @Suppress("UNCHECKED_CAST")
        return AppScreen.until(app, "view ${app.resources.getResourceEntryName(id)}") {
            all(app.window.decorView).filter { it.id == id && it.isShown }.sortedBy { inWindow(app, it) }.lastOrNull()
        } as T
    }

    /** Taps the view (or the nearest clickable one holding it) and waits for the screen. */
    private fun tap(app: MainActivity, view: View) {
        // Walks up the parents to the first clickable view. If none is clickable, the view itself
        // is clicked.
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        settle(app)
    }

    private fun tapText(app: MainActivity, text: String) {
        // Picks the view the same way as top(), but by exact text: the last shown TextView inside
        // the window.
        tap(app, AppScreen.until(app, "\"$text\"") {
            all(app.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }.sortedBy { inWindow(app, it) }.lastOrNull()
        })
    }

    /** Hands the address of the page's link to the web view's client, as the engine does on a tap. */
    private fun followLink(app: MainActivity, web: WebView, linkText: String) {
        // The page is fetched again from its last loaded URL on the local server.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        // Matches only an anchor written exactly as a tag with an href and nothing else. The link
        // text is escaped so characters like & or . match literally.
        val href = Regex("<a href=\"([^\"]+)\">" + Regex.escape(linkText) + "</a>").find(page)?.groupValues?.get(1)
        // A missing link fails with the page's source in the message.
        assertNotNull("no link \"$linkText\" in $page", href)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, href!!)
        settle(app)
    }

    /** The shown web view that loaded a page whose address holds [path]. */
    private fun web(app: MainActivity, path: String): WebView =
        all(app.window.decorView).filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl?.contains(path) == true }
            ?: throw AssertionError("no page $path on\n" + screen(app))

    /**
     * Only the view's top-left corner is checked. A view scrolled above the window, at a negative
     * y, counts as outside, as does one at or past the window's height.
     */
    private fun inWindow(app: MainActivity, view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] in 0 until app.window.decorView.width && at[1] in 0 until app.window.decorView.height
    }

    /**
     * Pre-order walk that includes the group itself, so a container and all views nested in it are
     * returned, parents before children.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    companion object {
        const val TOWEL = "https://www.shophome.example/en_za/waffle-bath-towel.html"
        // Store code passed to AppScreen.backend so queries reach the home store rather than the
        // default one.
        const val HOME = "app_home_en_za"
        // Email and password, read as first and second, for the business customer who has order
        // lists.
        val SIPHO = "sipho.ndlovu@example.com" to "Sipho@2024"

        // Starts the local servers once, before any test in the class.
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
