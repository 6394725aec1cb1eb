/*
 * Robolectric tests for in-store receipts read the seeded receipts through the app on a
 * 1600dp-tall screen. They check the list order by where receipt numbers appear in the screen
 * dump, drive the filter screen's division and sort choices, and confirm that a receipt's detail
 * shows its totals and saves a PDF.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts

import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.screens.account.AccountUser
import app.mad.libs.mageclient.screens.account.downloadedPdf
import app.mad.libs.mageclient.screens.account.tapTop
import app.mad.libs.mageclient.screens.account.top
import app.mad.libs.mageclient.screens.account.waitFor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import stubs.server.LocalServers

/** In-store receipts against the seeded receipts of stubs/server/data/shop.json. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InStoreReceiptsJobsTest {

    @Test
    fun receiptsListNewestFirstAndFilterByDivision() {
        val user = AccountUser.open()
        user.tap(R.id.in_store_receipt_item)
        val list = user.top(R.id.receipt_recycler) as RecyclerView
        // All four seeded receipts are listed before any filter is applied.
        assertEquals(4, list.adapter!!.itemCount)
        // Order is read from positions in the screen dump: the newer receipt's number must appear
        // first.
        assertTrue(user.screen(), user.screen().indexOf("Order: 1101-03-880101") < user.screen().indexOf("Order: 2101-01-880102"))

        user.tapTop(R.id.app_bar_filter_button)
        // The option's label carries the count of receipts in that division.
        user.tap("Home (1)")
        user.tapTop(R.id.plp_sort_and_filter_apply_button)
        assertEquals(1, list.adapter!!.itemCount)
        user.waitFor("\"Sandton City Home\"")
        user.waitFor("id/division_text \"Home\"")

        user.tapTop(R.id.app_bar_filter_button)
        // Opens the sort choices on the filter screen; applying the sort also shows all four
        // receipts again.
        user.tapTop(R.id.sort_and_filter_done_button_text)
        user.tap("Date Oldest to Newest")
        user.tapTop(R.id.plp_sort_and_filter_apply_button)
        assertEquals(4, list.adapter!!.itemCount)
        // With oldest first, this pair's order in the dump flips relative to the default
        // newest-first list.
        assertTrue(user.screen(), user.screen().indexOf("Order: 3301-01-880104") < user.screen().indexOf("Order: 1201-02-880103"))
    }

    @Test
    fun receiptDetailOpensItsPdf() {
        val user = AccountUser.open()
        user.tap(R.id.in_store_receipt_item)
        user.tap("Order: 1101-03-880101")
        user.waitFor("\"Receipt 1101-03-880101\"")
        user.waitFor("\"Total R379.97\"")
        user.waitFor("\"Vat R49.56\"")
        user.waitFor("Crew Neck Tee")

        user.tap("DOWNLOAD AS PDF")
        val pdf = user.downloadedPdf("MRP880101.pdf")
        // A real PDF starts with its %PDF header; the item name shows the receipt's lines were
        // written.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Crew Neck Tee"))
        user.waitFor("id/pdf_edge_success")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
