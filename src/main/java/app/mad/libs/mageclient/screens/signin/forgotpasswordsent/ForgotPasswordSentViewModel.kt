/*
 * Turns the screen's dismissal events into the Confirmed route on the router. It gives no output,
 * so Output is an empty object.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive

import io.reactivex.Observable

import javax.inject.Inject

class ForgotPasswordSentViewModel @Inject constructor(): ViewModel<ForgotPasswordSentViewModel.Input, ForgotPasswordSentViewModel.Output> {

    data class Input(val gotItAction: Observable<Unit>)

    object Output

    @Inject lateinit var router: ForgotPasswordSentRouter

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        // Every emission, whether from the button or a back press, triggers the same route, and
        // the subscription lasts until disposeBag is disposed.
        input.gotItAction
                .drive { router.goTo(ForgotPasswordSentRoute.Confirmed) }
                .disposedBy(disposeBag)

        return Output
    }

}
