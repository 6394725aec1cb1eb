/*
 * Builds the order details list from five child adapters placed one after another in a single
 * recycler. Each child gets this composite in its constructor. The public setters only forward
 * data and click callbacks to the child that owns that section, so a screen talks to this class
 * alone.
 */
package app.mad.libs.mageclient.screens.account.myorders.orderdetails

import app.mad.libs.domain.entities.customer.Order
import app.mad.libs.domain.entities.customer.OrderItem
import app.mad.libs.domain.entities.customer.OrderShipment
import app.mad.libs.mageclient.framework.ui.recycler.composite.CompositeRecyclerAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.ButtonsAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.HeaderAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.OrderProductsAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.OrderStatusHistoryAdapter
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.adapters.ShipmentButtonsAdapter

class OrderDetailsCompositeAdapter : CompositeRecyclerAdapter() {

    /**
     * Each child is assigned once in init, before start registers it.
     */
    private var headerAdapter: HeaderAdapter
    private var orderStatusHistoryAdapter: OrderStatusHistoryAdapter
    private var productsAdapter: OrderProductsAdapter
    private var buttonsAdapter: ButtonsAdapter
    private var shipmentButtonsAdapter: ShipmentButtonsAdapter

    init {
        headerAdapter = HeaderAdapter(this)
        orderStatusHistoryAdapter = OrderStatusHistoryAdapter(this)
        productsAdapter = OrderProductsAdapter(this)
        buttonsAdapter = ButtonsAdapter(this)
        shipmentButtonsAdapter = ShipmentButtonsAdapter(this)

        // The order passed to start fixes the section order on screen. Shipment buttons come
        // before the reorder/PDF buttons, even though the fields are declared the other way round.
        start(headerAdapter, orderStatusHistoryAdapter, productsAdapter, shipmentButtonsAdapter, buttonsAdapter)
    }

    /**
     * The whole order goes to the header adapter, which builds its own header from it.
     */
    fun setHeaderInfo(order: Order) {
        headerAdapter.setHeaderInfo(order)
    }

    fun setOnHeaderInfoClicked(function: () -> Unit) {
        headerAdapter.setOnClickListener(function)
    }

    fun setProducts(products: List<OrderItem>) {
        productsAdapter.update(products)
    }

    /**
     * Only the buttons section reads this flag.
     */
    fun setIsMoneyItem(isMoneyItem: Boolean) {
        buttonsAdapter.setIsMoneyItem(isMoneyItem)
    }

    fun setOnReorderButtonClicked(function: () -> Unit) {
        buttonsAdapter.setOnReorderButtonClicked(function)
    }

    fun setOnDownloadPdfButtonClicked(function: () -> Unit) {
        buttonsAdapter.setOnDownloadPdfButtonClicked(function)
    }

    /**
     * Replaces the status-history section with the given items.
     */
    fun setOrderStatusHistory(history: List<OrderStatusHistoryItem>) {
        orderStatusHistoryAdapter.update(history)
    }

    /**
     * The callback receives the string that the shipment buttons adapter passes for the tapped
     * shipment.
     */
    fun setOnShipmentDetailsClicked(function: (String) -> Unit) {
        shipmentButtonsAdapter.setOnShipmentButtonClicked(function)
    }

    /**
     * One entry per shipment is handed to the shipment buttons section.
     */
    fun setShipmentDetails(data: List<OrderShipment>) {
        shipmentButtonsAdapter.update(data)
    }



}
