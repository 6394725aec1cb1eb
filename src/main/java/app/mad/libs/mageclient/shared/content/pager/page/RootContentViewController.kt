/*
 * Shows catalog content in a WebView and lets the user switch between contents. viewReady installs
 * a ContentWebClient and then calls update with the RootContentParam from the args bundle. update
 * feeds the view model three streams: link taps from the web client, the page config and the
 * selected contents. Each current content the model emits loads a new URL, and the web client's
 * progress callback then toggles the activity overlay and, on Explore pages, reveals the chooser.
 * Each division's choice is kept in a companion map shared by all instances.
 */
package app.mad.libs.mageclient.shared.content.pager.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.bundleParam
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.shared.content.adapter.ContentActionAdapter
import app.mad.libs.mageclient.shared.content.pager.RootWebviewConfig
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.content.webview.ContentWebClient
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.layout.GenericDivider

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class RootContentViewController(args: Bundle) : ViewModelController(args) {
  companion object {
    // Last selected content per division, restored when the page is rebuilt
    private val selectedContentMap = mutableMapOf<Division, CatalogContent?>()
  }

  @Inject lateinit var viewModelProvider: RootContentViewModel.Provider
  @Inject lateinit var routerService: RouterService

  val exploreContentWebview: WebView by bindView(R.id.explore_content_webview)
  val button: View by bindView(R.id.explore_category_choose_button)
  val buttonLabel: TextView by bindView(R.id.explore_category_choose_button_label)
  val activity: ActivityOverlay by bindView(R.id.explore_content_activity)
  val chevron: AppCompatImageView by bindView(R.id.explore_category_choose_button_chevron)
  val bottomDivider: GenericDivider by bindView(R.id.explore_content_divider)
  val topDivider: GenericDivider by bindView(R.id.explore_content_divider_top)
  /**
   * Holds the current content's name from when its URL is requested until loading ends, so the
   * button label changes only once the new page has finished.
   */
  private var pendingLabel: String? = null
  override var translucentTopBar = true
  override var configuresTopBar = true
  private lateinit var webViewClient: ContentWebClient
  /**
   * Receives contents picked in the switcher or through onContentPicked; update turns it into the
   * view model's selected-contents stream.
   */
  private val contentSubject: PublishSubject<CatalogContent> = PublishSubject.create<CatalogContent>()

  override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
    component.inject(this)
    return inflater.inflate(R.layout.today_page_view_holder, container, false)
  }

  override fun viewReady() {
    super.viewReady()
    // Must run before update, which reads webViewClient.urls() and sets its progressCallback;
    // update on an unset lateinit would throw.
    webViewClient = ContentWebClient()
    exploreContentWebview.webViewClient = webViewClient
    exploreContentWebview.settings.javaScriptEnabled = true
    activity.delay = 0.toLong()
    // Without a param under this key nothing is bound and the page stays empty.
    args.getParcelable<RootContentParam>("RootContentParam")?.let(::update)
  }

  fun update(param: RootContentParam) {
    val rootWebviewConfig = param.rootWebviewConfig
    val model = viewModelProvider.viewModel(param)
    // Starts with the division's stored choice, which is null on a first visit, then each pick.
    // doOnEach writes every value back, so picking content A on a division makes a rebuilt page
    // for that division start from A.
    val selectedContents =
        contentSubject.hide()
            .map { Nullable(it) }
            .startWith(Nullable(selectedContentMap[rootWebviewConfig.division]))
            .doOnEach { selectedContentMap[rootWebviewConfig.division] = it.value?.value }
    val contentPick = Observable.just(rootWebviewConfig)
    // URLs reported by the web client become content actions tagged with this division.
    val contentAction = ContentActionAdapter.adapt(webViewClient.urls(), rootWebviewConfig.division)
    val output = model.transform(RootContentViewModel.Input(contentAction, contentPick, selectedContents), disposeBag)
    output.currentContent.drive { curr ->
      when (rootWebviewConfig) {
        is RootWebviewConfig.Explore -> {
          activity.show()
          // context!! throws if content arrives while the controller has no context.
          exploreContentWebview.loadUrl(ContentURLBuilder.urlForContent(context!!, curr.cmsContent))
          button.visibility = View.VISIBLE
          pendingLabel = curr.name
        }
        is RootWebviewConfig.Shop -> {
          activity.show()
          exploreContentWebview.loadUrl(ContentURLBuilder.urlForContent(context!!, curr.cmsContent))
        }
      }
    }.disposedBy(disposeBag)
    // Each new pair replaces the click listener, so the switcher opens with the latest list and
    // selection; a pick goes into contentSubject and flows back through selectedContents.
    Observables.combineLatest(output.allContent, output.currentContent).drive { (allContent, currContent) ->
      button.setOnClickListener {
        // With no base router the tap does nothing.
        this.routerService.baseRouter()?.router?.let { router ->
          AppRootController.showContentSwitcher(router, allContent, currContent, rootWebviewConfig.division.toString()) { c -> contentSubject.onNext(c) }
        }
      }
    }.disposedBy(disposeBag)
    webViewClient.progressCallback = {
      if (isAttached()) {
        if (it) {
          activity.show()
        } else {
          // Loading finished: Explore pages reveal the label and chooser, while other configs only
          // hide the overlay.
          when (rootWebviewConfig) {
            is RootWebviewConfig.Explore -> {
              buttonLabel.text = pendingLabel?.toUpperCase()
              chevron.visibility = View.VISIBLE
              bottomDivider.visibility = View.VISIBLE
              topDivider.visibility = View.VISIBLE
              buttonLabel.visibility = View.VISIBLE
              button.visibility = View.VISIBLE
            }
            else -> Unit
          }
          activity.hide()
        }
      }
    }
  }

  /**
   * Follows the same path as a pick made in the switcher.
   */
  fun onContentPicked(option: CatalogContent) {
    contentSubject.onNext(option)
  }

  constructor(param: RootContentParam) : this(bundleParam(param))
}
