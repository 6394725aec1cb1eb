/*
 * Assembles the receipt details list from three child adapters (header, products and buttons)
 * inside one composite recycler adapter. The screen pushes data through the public setters, and
 * each setter forwards to the one child that owns that section. The children are registered with
 * start once, during construction.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails

import app.mad.libs.domain.entities.customer.InStoreOrder
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters.ButtonsAdapter
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters.HeaderAdapter
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.adapters.ReceiptProductsAdapter

class ReceiptDetailsCompositeAdapter : CompositeRecyclerAdapter() {

    /**
     * Each child is handed this composite as its parent. Kotlin runs property initializers in
     * declaration order before the init block, so all three children exist by the time start
     * receives them.
     */
    private val headerAdapter = HeaderAdapter(this)
    private val productsAdapter = ReceiptProductsAdapter(this)
    private val buttonsAdapter = ButtonsAdapter(this)

    init {
        start(headerAdapter, productsAdapter, buttonsAdapter)
    }

    fun setHeaderInfo(receipt: InStoreOrder) {
        headerAdapter.setHeaderInfo(receipt)
    }

    fun setProducts(products: List<OrderItem>) {
        // The product list is passed whole to the products adapter's update method.
        productsAdapter.update(products)
    }

    /**
     * The download handler is stored only on the buttons adapter; this composite keeps no copy of
     * it.
     */
    fun setOnDownloadPdfButtonClicked(function: () -> Unit) = buttonsAdapter.setOnDownloadPdfButtonClicked(function)

}
