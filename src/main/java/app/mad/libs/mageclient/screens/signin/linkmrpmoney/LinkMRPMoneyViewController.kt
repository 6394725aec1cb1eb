/*
 * Drives a form for linking an MRP Money account from an ID number and an account number. Field
 * text, link, skip and more-info actions are bundled into a LinkMRPMoneyViewModel.Input and handed
 * to transform, and the returned outputs are driven back into the views. Subscriptions go into
 * disposeBag so they share the controller's lifetime. Injection must run in inflateView before
 * viewReady touches the lateinit services.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.bindInTextValidation
import app.mad.libs.mageclient.extensions.components.donePressed
import app.mad.libs.mageclient.extensions.components.textChanges
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.events.AnalyticEvent
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.FormErrorView
import app.mad.libs.uicomponents.input.StandardInputField
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class LinkMRPMoneyViewController(param: LinkMRPMoneyViewParam) : ViewModelController(bundleParam(param)) {

  @Inject
  protected lateinit var analyticsService: AnalyticsService
  @Inject
  protected lateinit var viewModel: LinkMRPMoneyViewModel

  private val idNumberTextInput: StandardInputField by bindView(R.id.mrp_money_link_id_number_text_input)
  private val accountNumberTextInput: StandardInputField by bindView(R.id.mrp_money_link_account_number_text_input)
  private val linkAccountButton: StandardButton by bindView(R.id.mrp_money_link_account_button)
  private val skipButton: StandardButton by bindView(R.id.mrp_money_link_skip_button)
  private val moreInfoButton: TextView by bindView(R.id.mrp_money_link_more_info_button)
  private val errorView: FormErrorView by bindView(R.id.error_view)
  private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
  /**
   * Read from the controller arguments under the "LinkMRPMoneyViewParam" key, and false when that
   * parcelable is absent. This flag decides whether the skip option is offered.
   */
  val isCheckout: Boolean = args.getParcelable<LinkMRPMoneyViewParam>("LinkMRPMoneyViewParam")?.isCheckout ?: false

  /**
   * Both secondary constructors wrap the flag in a LinkMRPMoneyViewParam. The no-argument form
   * builds the non-checkout variant.
   */
  constructor(isCheckout: Boolean) : this(LinkMRPMoneyViewParam(isCheckout))
  constructor() : this(LinkMRPMoneyViewParam(false))

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
    // Fills analyticsService and viewModel. This has to happen before viewReady reads them, or the
    // lateinit access throws.
    component.inject(this)
    return AppBarFrameContainer
        .inflate(R.layout.link_mrp_money, container, false)
        .withTitle(R.string.link_mrp_money_title)
  }

  override fun viewReady() {
    super.viewReady()

    // In the checkout flow the user cannot skip linking, so only the link path stays available.
    if (isCheckout) {
      skipButton.visibility = View.GONE
    }

    // Either a button tap or the done key on the account field, the last field, triggers the same
    // link request. The keyboard is hidden on each action.
    val linkAccountAction: Observable<Unit> = Observable.merge(
        linkAccountButton.clicks(),
        accountNumberTextInput.donePressed()
    ).hideKeyboardOnAction()

    val skipAction: Observable<Unit> = skipButton.clicks().hideKeyboardOnAction()

    val input = LinkMRPMoneyViewModel.Input(
        accountNumber = accountNumberTextInput.textChanges(),
        idNumber = idNumberTextInput.textChanges(),
        linkAccountAction = linkAccountAction,
        skipAccountLinkAction = skipAction,
        showMoreInfoAction = moreInfoButton.clicks()
    )
    // The view model owns validation and the request, and the controller only renders what it
    // emits.
    val output = viewModel.transform(input, disposeBag)

    // Logs the external-apply event and then opens the help URL in whatever app handles
    // ACTION_VIEW.
    moreInfoButton.setOnClickListener {
      analyticsService.logEvent(AnalyticEvent.MRPMONEY_EXTERNAL_APPLY())
      startActivity(
          Intent(Intent.ACTION_VIEW, Uri.parse(ContentURLBuilder.getMrpMoneyHelpUrl(it.context)))
      )
    }

    // Each field shows its own validity stream from the view model.
    idNumberTextInput.bindInTextValidation(output.idNumberValid, disposeBag)
    accountNumberTextInput.bindInTextValidation(output.accountNumberValid, disposeBag)


    output
        .activity
        .drive {
          // While a request runs, stale errors are cleared and the button shows as busy. When it
          // ends, the button returns to idle without hiding errors, so a new error from
          // output.errors stays visible.
          if (it) {
            errorView.hide()
            linkAccountButton.busy()
          } else {
            linkAccountButton.idle()
          }
          // Freezing both fields while true stops edits to the values being submitted.
          idNumberTextInput.setFrozen(it)
          accountNumberTextInput.setFrozen(it)
        }
        .disposedBy(disposeBag)

    output
        .errors
        .drive {
          errorView.show(it)
        }
        .disposedBy(disposeBag)

    output
        .connected
        .drive {
          // The edge error banner shows only when connected emits false.
          connectionErrorView.toggle(!it)
        }
        .disposedBy(disposeBag)
  }

}
