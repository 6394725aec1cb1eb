/*
 * Turns the instalment calculator screen's input streams into its outputs. When the view is ready,
 * it fetches the money summary and reports whether an account number exists. It sends apply-now
 * taps to the router and passes instalment info through unchanged. The tap subscription is tied to
 * the dispose bag, so it lasts only as long as that bag.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import io.reactivex.Observable
import javax.inject.Inject

class InstalmentCalculatorViewModel @Inject constructor() : ViewModel<InstalmentCalculatorViewModel.Input, InstalmentCalculatorViewModel.Output> {

    data class Input(
        val viewReady: Observable<Unit>,
        val applyNowClicked: Observable<Unit>,
        val instalmentInfo: Observable<InstalmentInfoParam>
    )

    data class Output(
        val hasMoneyAccount: Observable<Boolean>,
        val instalmentInfo: Observable<InstalmentInfoParam>
    )

    @Inject
    lateinit var mrpMoneyUseCase: MrpMoneyUseCase

    @Inject
    protected lateinit var router: InstalmentCalculatorRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output = with(input) {
        // Each view-ready event triggers a fresh summary fetch. A missing summary, or a missing,
        // empty or blank account number, gives false.
        val hasMoneyAccount = viewReady
            .flatMapSafe { mrpMoneyUseCase.getMrpMoneySummaryInfo().toObservable() }
            .map { it.accountSummary?.accountNumber.isNullOrBlank().not() }

        applyNowClicked.drive { router.goTo(InstalmentCalculatorRoute.ApplyNow("https://www.credit.example/en_za/prescreening", "Acme Credit")) }.disposedBy(disposeBag)

        Output(hasMoneyAccount, instalmentInfo)
    }
}
