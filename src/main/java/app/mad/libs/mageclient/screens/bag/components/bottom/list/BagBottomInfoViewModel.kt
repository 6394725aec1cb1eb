/*
 * Turns a cart stream and a cart-price stream into the ordered rows of the bag's summary footer.
 * transform pairs the latest cart with the most recent price set, which comes from either the
 * cart's own prices or the separate price stream. It maps each pair to a new list. The rows are,
 * in order: item count with subtotal, discounts, delivery, vouchers, assembly cost, one VAT row
 * per tax, and an optional extra Vat row. Nothing is subscribed here; the caller subscribes to the
 * returned bottomItems.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.list

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartPrices
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageplatform.extension.toPriceString

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class BagBottomInfoViewModel : ViewModel<BagBottomInfoViewModel.Input, BagBottomInfoViewModel.Output> {
    data class Input(
        val updatedCart: Observable<Cart>,
        val updatedCartPrices: Observable<CartPrices>
    )

    data class Output(
        val bottomItems: Observable<List<BagBottomInfo>>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        /**
         * combineLatest waits until both sources have emitted. Because the merge also maps the
         * cart to its own prices, the first cart alone is enough to produce a pair. A later cart
         * can pair with an earlier price set until its own prices arrive through the merge.
         */
        val updatedCartWithPrices = Observables.combineLatest(
            input.updatedCart, Observable.merge(
                input.updatedCart.map { it.prices },
                input.updatedCartPrices
            )
        )
        val items = updatedCartWithPrices.map {
            val cart = it.first
            val cartPrices = it.second

            val items = mutableListOf<BagBottomInfo>()

            // The label sums qty over all items, so quantities 2 and 3 give "5 Items".
            items.add(
                BagBottomInfo.Standard(
                    label = "${cart.items.map { it.qty }.sum()} Items",
                    value = cartPrices.subtotalIncludingTax.toString()
                )
            )

            // The Discount group is added only when the discount list is non-null and non-empty,
            // and each amount is shown with a leading minus sign.
            cartPrices.discounts?.let {
                if (it.isNotEmpty()) {
                    items.add(
                        BagBottomInfo.ItemList(
                            label = "Discount",
                            items = it.map { item ->
                                BagBottomInfo.Standard(
                                    label = item.label,
                                    value = "-${item.amount}"
                                )
                            }
                        )
                    )
                }
            }

            // The let block returns the Boolean from add, which is never null. So run executes
            // only when deliveryTotal is null, and a Delivery row is present in every list.
            cartPrices.deliveryTotal?.let {
                items.add(
                    BagBottomInfo.Standard(
                        label = "Delivery (${it.label})",
                        value = it.amount.toString()
                    )
                )
            } ?: run {
                items.add(
                    BagBottomInfo.Standard(
                        label = "Delivery",
                        value = "--"
                    )
                )
            }

            // The Voucher group appears only when at least one voucher is applied, and each row
            // shows the code with its applied balance negated.
            cart.appliedVouchers.takeIf {
                cart.appliedVouchers.isNotEmpty()
            }?.let { vouchers ->
                items.add(
                    BagBottomInfo.ItemList(
                        label = "Voucher",
                        items = vouchers.map {
                            BagBottomInfo.Standard(
                                label = it.code,
                                value = "-${it.appliedBalance}"
                            )
                        }
                    )
                )

            }

            // Only selected checkbox options whose label contains "assembly", ignoring case, add
            // their price. Selected options at 15.0 and 20.0 plus one unselected option give 35.0.
            // The row depends on containsAssemblyCost, so it can show a total of 0.0.
            if (cart.containsAssemblyCost) {
                items.add(
                    BagBottomInfo.Standard(
                        label = "Assembly cost (Incl.)",
                        value = cart.items.map {
                            if (it.checkboxOption?.label?.contains("assembly", true) == true) {
                                if (it.checkboxOption?.selected == true) {
                                    it.checkboxOption?.price ?: 0.0
                                } else {
                                    0.0
                                }
                            } else {
                                0.0
                            }
                        }.sum().toPriceString()
                    )
                )
            }

            // Each applied tax gets its own row with the fixed label "VAT (Incl.)", whatever the
            // tax's own label is.
            items.addAll(
                cartPrices.appliedTaxes.map {
                    BagBottomInfo.Standard(
                        label = "VAT (Incl.)",
                        value = "${it.amount}"
                    )
                }
            )

            // Also shows the cart's own tax entry labelled 'Vat' when the merged prices do not list it
            val itemWithoutLabelVat = cart.prices.appliedTaxes.find { it.label == "Vat" }
                ?.takeIf { it !in cartPrices.appliedTaxes }
            // The membership check uses equality, so when the price set is the cart's own prices
            // the entry is found there and no extra row is added.
            itemWithoutLabelVat?.let {
                items.add(
                    BagBottomInfo.Standard(
                        label = "Vat",
                        value = "${it.amount}"
                    )
                )
            }

            // The result is a read-only copy of the list built for this emission.
            items.toList()
        }

        return Output(
            bottomItems = items
        )
    }

}
