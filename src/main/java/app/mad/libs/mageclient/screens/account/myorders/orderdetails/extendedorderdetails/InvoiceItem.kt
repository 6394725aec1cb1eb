/*
 * Models invoice rows as three kinds: a main row with an optional price, an indented sub-row that
 * always has a price, and a closing total; demoInvoice returns a fixed sample list in display
 * order.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails

sealed class InvoiceItem {

    /**
     * A null price marks a heading row, such as Discount, whose amounts follow as SubItem rows.
     */
    class RegularItem(val description: String, val price: Float? = null) : InvoiceItem()
    class SubItem(val description: String, val price: Float) : InvoiceItem()
    class Total(val price: Float) : InvoiceItem()


    companion object {
        fun demoInvoice(): List<InvoiceItem> {
            return listOf(
                RegularItem("5 items", 310.00f),
                RegularItem("Delivery", 5.00f),
                RegularItem("Discount", null),
                SubItem("“LETSGO” Coupon", -100.00f),
                SubItem("Staff Discount", -50.00f),
                RegularItem("Gift Voucher", null),
                SubItem("0432873489", -50.00f),
                SubItem("0232573435", -300.00f),
                RegularItem("MRP Foundation Donation", 5.00f),
                RegularItem("VAT (Incl.)", 46.00f),
                Total(499.00f))
        }
    }
}
