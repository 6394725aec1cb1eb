/*
 * Shows the gift registry landing screen and wires its buttons into GiftRegistryLandingViewModel.
 * viewReady first resolves three help page URLs from remote config. It then turns the three
 * navigation buttons and the merged help buttons into click streams and passes them, with a
 * one-shot start signal, to the view model's transform. It drives the edge error view from the
 * connected output. All subscriptions are tied to disposeBag, and the view model exists only after
 * inflateView has run the injection.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardMenuItem
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class GiftRegistryLandingViewController : ViewModelController() {

  /**
   * Set by the StoreComponent injection in inflateView; reading it before then throws because it
   * is lateinit.
   */
  @Inject protected lateinit var viewModel: GiftRegistryLandingViewModel

  private val createNewListButton: StandardMenuItem by bindView(R.id.create_new_list_button)
  private val findARegistryButton: StandardMenuItem by bindView(R.id.find_a_registry_button)
  private val myRegistriesButton: StandardMenuItem by bindView(R.id.my_registries_button)

  private val createRegistryHelpButton: StandardMenuItem by bindView(R.id.create_registry_help_button)
  private val shopRegistryHelpButton: StandardMenuItem by bindView(R.id.shop_registry_help_button)
  private val faqRegistryHelpButton: StandardMenuItem by bindView(R.id.faq_registry_help_button)

  private val connectionErrorView : EdgeErrorView by bindView(R.id.edge_error)

  override fun inflateView(
    inflater: LayoutInflater,
    container: ViewGroup,
    component: StoreComponent
  ): View {
    // Must run before viewReady, since viewReady calls viewModel.transform.
    with(component) { inject(this@GiftRegistryLandingViewController) }

    // Wraps the gift_registry_landing layout in an app bar frame titled Gift Registry.
    return AppBarFrameContainer.inflate(R.layout.gift_registry_landing, container, false)
      .withTitle(title = "Gift Registry")
    }

    @SuppressLint("CheckResult")
    override fun viewReady() {
      super.viewReady()

      // The CMS page numbers come from remote config on each viewReady, so changing the config
      // changes the help pages without a release. context!! throws if the controller is not
      // attached to a context.
      val createPageBlock = CMSContent(
        RemoteConfigService.getValidDynamicConfig(context!!).giftRegistryHowToCreatePageNumber
        , CMSContent.Type.BLOCK)
      // Each URL is computed once here, so a help button keeps opening this URL until the next
      // viewReady, even if the config changes in between.
      val createBlockUrl  = ContentURLBuilder.urlForPage(context!!, createPageBlock)

      val howToShopPageBlock = CMSContent(
        RemoteConfigService.getValidDynamicConfig(context!!).giftRegistryHowToShopPageNumber
        , CMSContent.Type.BLOCK)
      val howToShopBlockUrl = ContentURLBuilder.urlForPage(context!!, howToShopPageBlock)

      val faqPageBlock = CMSContent(
        RemoteConfigService.getValidDynamicConfig(context!!).giftRegistryFaqPageNumber
        , CMSContent.Type.BLOCK)
      val faqPageBlockUrl  = ContentURLBuilder.urlForPage(context!!, faqPageBlock)

      // Emits a single Unit right away, giving the view model a start signal that fires once per
      // viewReady.
      val initialWork = Observable.just(Unit)
      val findARegistryClick = findARegistryButton.clicks()
      val myRegistryClick = myRegistriesButton.clicks()
      val createNewListClick = createNewListButton.clicks()
      // Each help button emits its type together with the CMS block URL to open.
      val helpClick = Observable.merge(
        createRegistryHelpButton.clicks().map { RegistryHelpButton.CREATE to createBlockUrl },
        shopRegistryHelpButton.clicks().map { RegistryHelpButton.SHOP to howToShopBlockUrl },
        faqRegistryHelpButton.clicks().map {RegistryHelpButton.FAQ to faqPageBlockUrl }
      )

      val input = GiftRegistryLandingViewModel.Input(
        initialWork,
        findRegistry = findARegistryClick,
        myRegistriesClicked = myRegistryClick,
        createRegistryClicked = createNewListClick,
        cmsBlockClicked = helpClick
      )

      // Passing disposeBag lets the view model tie its own subscriptions to this controller's
      // lifetime.
      val output = viewModel.transform(input,disposeBag)

      output.connected.drive {
        // The error view is shown when connected emits false and hidden when it emits true.
        connectionErrorView.toggle(!it)
      }.disposedBy(disposeBag)
    }

  /**
   * Tags which help button was tapped in the pairs emitted on cmsBlockClicked; title holds the
   * display text for that button.
   */
  enum class RegistryHelpButton(val title: String) {
    CREATE(title = "How To Create"),
    SHOP(title = "How To Shop"),
    FAQ(title = "FAQ"),
  }
}
