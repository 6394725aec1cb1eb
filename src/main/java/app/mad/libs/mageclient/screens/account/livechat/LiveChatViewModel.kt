/*
 * Produces the live chat screen's outputs: a connectivity stream from ConnectivityUseCase, plus
 * busy and error streams. On each viewStarted emission it sends a basic "Contact" event through
 * tikTokApiProvider and ignores the result. isBusy and errors come from an ActivityIndicator and
 * an ErrorTracker that are created fresh on every transform call.
 */
package app.mad.libs.mageclient.screens.account.livechat

import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.util.tikTok.BasicEvent
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import io.reactivex.Observable

import javax.inject.Inject

class LiveChatViewModel @Inject constructor() : ViewModel<LiveChatViewModel.Input, LiveChatViewModel.Output> {

    data class Input(val viewStarted: Observable<Unit>)

    data class Output(
            val isBusy: Observable<Boolean>, val errors: Observable<String?>,
            val connected: Observable<Boolean>
    )

    /**
     * Filled by field injection, and it must be set before transform calls isConnected.
     */
    @Inject protected lateinit var connectivity: ConnectivityUseCase

    private val tikTokApiProvider: TikTokApiProvider = TikTokApiProvider.instance()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {

        val errors = ErrorTracker()
        val isBusy = ActivityIndicator(false)
        val connected = connectivity.isConnected()

        // The empty drive block subscribes the chain so that the event is actually sent, and
        // disposeBag ends it with the caller.
        input.viewStarted
            .flatMapSafe { tikTokApiProvider.tagBasicEvent(BasicEvent("Contact")).toObservable() }
            .drive { }.disposedBy(disposeBag)

        // Each error becomes its message, or its toString when the message is null.
        return Output(isBusy.observe(), errors.observe().map { it.message ?: it.toString() }, connected)
    }
}
