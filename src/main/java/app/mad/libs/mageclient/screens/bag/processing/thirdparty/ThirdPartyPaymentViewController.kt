/*
 * Base screen for a third-party payment page shown in an intercepting web view. Subclasses supply
 * injection, a title and a map from intercept strings to payment statuses. inflateView injects
 * first and then builds the app bar container. startPayment turns each payload into templated
 * HTML, loads it and hides the activity overlay. webviewStatus registers the map's keys as
 * intercepts and emits the status mapped to each intercepted string, while the attach and detach
 * hooks resume and pause the web view.
 */
package app.mad.libs.mageclient.screens.bag.processing.thirdparty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInActivity
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.bag.processing.WebviewPaymentStatus
import app.mad.libs.mageclient.screens.bag.processing.thirdparty.intercept.ThirdPartyPaymentWebview
import app.mad.libs.mageclient.screens.webview.TemplatedWebPayload
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import io.reactivex.Observable

abstract class ThirdPartyPaymentViewController : ViewModelController() {

    protected val bagProcessPaymentActivity by bindView<ActivityOverlay>(R.id.bag_process_payment_activity)
    protected val webview by bindView<ThirdPartyPaymentWebview>(R.id.processing_webview)
    protected lateinit var appBarFrameContainer: AppBarFrameContainer

    abstract val webviewStates: Map<String, WebviewPaymentStatus>
    abstract fun callInjector(component: StoreComponent)
    abstract val appBarTitle: String

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection runs before appBarTitle is read, so a title that depends on injected members
        // is already available.
        callInjector(component)

        appBarFrameContainer = AppBarFrameContainer.inflate(R.layout.tpp_payment_process, container)
        appBarFrameContainer.setTitle(appBarTitle)

        return appBarFrameContainer
    }

    protected fun setupActivity(activity: Observable<Boolean>) {
        bagProcessPaymentActivity.bindInActivity(activity, disposeBag)
    }

    protected fun startPayment(payment: Observable<TemplatedWebPayload>) {

        payment
            .flatMapSafe { payload ->
                context
                    ?.let {
                        payload.buildTemplatedHTML(it)
                            .toObservable()
                    }
                    ?: Observable.never()
            }
            .drive {
                webview.loadData(it)
                bagProcessPaymentActivity.hide()
            }
            .disposedBy(disposeBag)
    }

    protected fun webviewStatus(): Observable<WebviewPaymentStatus> {
        // Intercepts and DOM storage are configured whenever this is called, before the listener
        // is attached below.
        webview.interceptUrlsThatContain(webviewStates.keys.toList())
        webview.webView.settings.domStorageEnabled = true

        // The emitter is never completed, and each call replaces the web view's listener; the
        // lookup is an exact key match, so any string that is not a key becomes
        // UnknownButAssumeFailure.
        return Observable.create<String> {
            webview.setInterceptListener(it::onNext)
        }.map { result -> webviewStates.getOrElse(result) { WebviewPaymentStatus.UnknownButAssumeFailure } }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        with(webview) {
            // Stopping and pausing on detach is matched by onResume in onAttach.
            webView.stopLoading()
            webView.onPause()
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        with(webview) {
            webView.onResume()
        }
    }

    override fun handleBack(): Boolean {
        // Back first steps through the web view's history, and only falls back to the controller's
        // default handling once there is nothing to go back to.
        if (webview.webView.canGoBack()) {
            webview.webView.goBack()
            return true
        }
        return super.handleBack()
    }
}
