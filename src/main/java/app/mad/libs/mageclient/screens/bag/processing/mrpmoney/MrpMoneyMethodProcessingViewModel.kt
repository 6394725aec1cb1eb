/*
 * Turns the order type chosen by the screen into a payment and routes on the result. A standard
 * order goes through the checkout use case and a VAS order through the account-money use case. The
 * resulting order number leads to the completion route. Both order calls feed one activity
 * indicator, whose state is the only output. Failures inside the flatMap go to the error tracker
 * of the processing error handler, and back presses route to the bag.
 */
package app.mad.libs.mageclient.screens.bag.processing.mrpmoney

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.CheckoutUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.processing.OrderType
import app.mad.libs.mageclient.screens.bag.processing.base.BaseProcessingErrorHandler
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRoute
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter
import app.mad.libs.mageplatform.extension.toPriceString
import io.reactivex.Observable
import javax.inject.Inject

class MrpMoneyMethodProcessingViewModel @Inject constructor() : ViewModel<MrpMoneyMethodProcessingViewModel.Input, MrpMoneyMethodProcessingViewModel.Output> {

    @Inject protected lateinit var router: CheckoutProcessingRouter
    @Inject protected lateinit var checkoutUseCase: CheckoutUseCase
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Both order branches attach to this indicator through trackActivity, and it is exposed as
        // Output.activity.
        val isPlacingOrderOngoing = ActivityIndicator(true)
        val handler = BaseProcessingErrorHandler(router, disposeBag)
        // These mutable locals are set inside the VAS branch before the order call is made, and
        // the onNext that builds the completion route reads them later. A standard order leaves
        // them false and empty.
        var isVasProduct = false
        var additionalText = ""

        input.viewReady
            .flatMapSafe(handler.errorTracker) {
                when (it) {
                    is OrderType.STANDARD -> {
                        checkoutUseCase.placeOrderAndPayWithMRPMoney().trackActivity(isPlacingOrderOngoing).toObservable()
                    }
                    is OrderType.VAS -> {
                        isVasProduct = true
                        // If toPriceString formats customPrice as P, an ELECTRICITY request gives
                        // "P of prepaid electricity". Any voucher type other than the three listed
                        // gives an empty string.
                        additionalText = when (it.vasOrderRequest.voucherType) {
                            ValueAddedServicesInfo.VoucherType.ELECTRICITY -> "${it.vasOrderRequest.customPrice.toPriceString()} of prepaid electricity"
                            ValueAddedServicesInfo.VoucherType.SHOWMAX -> "Showmax mobile - 1 month voucher"
                            // Uses the first entry of selectedOptions, so a NETCARE request needs
                            // at least one option or first() throws.
                            ValueAddedServicesInfo.VoucherType.NETCARE -> {
                                "Netcare Plus - ${it.vasOrderRequest.selectedOptions.first()}"
                            }
                            else -> {
                                ""
                            }
                        }

                        mrpMoneyUseCase.placeVASOrderWithMRPMoney(it.vasOrderRequest).trackActivity(isPlacingOrderOngoing).toObservable()
                    }
                }
            }
            .map { it.orderNumber }
            .drive(onNext = {
                router.goTo(CheckoutProcessingRoute.CompleteCheckout(it, isVasProduct, additionalText))
            }).disposedBy(disposeBag)

        // Each back press routes to the bag, whether or not an order is still being placed.
        input.backPressed.drive(onNext = {
            router.goTo(CheckoutProcessingRoute.BackToBag)
        }).disposedBy(disposeBag)

        return Output(activity = isPlacingOrderOngoing.observe())
    }

    data class Input(val backPressed: Observable<Unit>, val viewReady: Observable<OrderType>)
    data class Output(val activity: Observable<Boolean>)
}
