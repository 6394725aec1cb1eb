/*
 * Turns the URI of an incoming Android intent into in-app navigation. processDeepLinkUri stores
 * the URI and its "token" and "url" query parameters, then finds the first supported website entry
 * whose host and path prefix match, and updates the selected division. From there it either routes
 * straight to a screen, records a tab in the shared companion field selectedTab (read back through
 * deepLinkTab), or asks the division's URL resolver whether the link is a product or a category.
 * Screens that need sign-in or a linked money account open only after a one-shot check through
 * CustomersUseCase, and those subscriptions live in disposeBag.
 */
package app.mad.libs.mageclient.service.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.deeplinking.UrlResolverResponse
import app.mad.libs.domain.entities.deeplinking.UrlTypeEnum
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.DeepLinkingUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringListParameter
import app.mad.libs.mageclient.framework.mvvm.ViewControllerStringParameter
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.ui.ViewBindingRouter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsParameter
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsParam
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailParameter
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingParameter
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.root.TabViewControllerRoot
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewController
import app.mad.libs.mageclient.shared.division.SelectedDivision
import app.mad.libs.mageclient.util.config.RemoteConfigService
import app.mad.libs.mageclient.util.config.StoreConfig

/**
 * Built once with the use cases and a context, and the init block configures customer rate
 * limiting from remote config before any link is handled.
 */
class DeeplinkServiceImpl(
    val deepLinkingUseCase: DeepLinkingUseCase,
    val customersUseCase: CustomersUseCase,
    val context: Context
) : DeeplinkService {
    /**
     * Holds the link being handled and is Uri.EMPTY until processDeepLinkUri runs;
     * handleProductOrCategory reads it again later, after the when has chosen its branch.
     */
    private var deepLink: Uri = Uri.EMPTY

    /**
     * A missing or empty parameter becomes "", so the isNotEmpty checks in processDeepLinkUri
     * treat both cases as absent; for example, "...?token=abc" gives resetToken "abc" and
     * encodedUrl "".
     */
    private fun setDeepLinkUri(uri: Uri) {
        deepLink = uri
        resetToken =
            if (!uri.getQueryParameter("token").isNullOrEmpty()) uri.getQueryParameter("token")!! else ""
        encodedUrl =
            if (!uri.getQueryParameter("url").isNullOrEmpty()) uri.getQueryParameter("url")!!
            else ""
    }

    private var resetToken: String = ""
    private var encodedUrl: String = ""
    val disposeBag = DisposeBag()

    /**
     * Both rate-limit values come from the same remote config lookup, which is made once for each
     * value.
     */
    init {
        customersUseCase.setRateLimitCallsPerMinute(
            RemoteConfigService.getValidDynamicConfig(context).rateLimitRequestsPerMinute)
        customersUseCase.setRateLimitMaxSdk(
            RemoteConfigService.getValidDynamicConfig(context).rateLimitMaxSdk)
        customersUseCase.setVersionNumber("v 6.0.1.3099 (3099) PRD")
    }

    /**
     * With a null intent or null data the URI is Uri.EMPTY, which has no host, so no website entry
     * matches and nothing is routed; intentData is then the text "null".
     */
    override fun processDeepLinkUri(intent: Intent?, primaryRouter: ViewBindingRouter) {
        val deepLink: Uri = intent?.data ?: Uri.EMPTY
        setDeepLinkUri(deepLink)
        val intentData = intent?.data.toString()

        // Only links pointing at one of the supported websites are handled
        supportedWebsiteHosts.find { this.deepLink.matchesWebsiteHost(it.host) }
            ?.let { websiteHost ->

                SelectedDivision.update(primaryRouter.router.activity?.applicationContext, websiteHost.division)

                // Only the first true branch runs, so a reset token wins over an encoded url, and
                // both win over the path checks. The path checks are plain substring tests on the
                // whole link, query included, and they are tried in the order written.
                when {
									// The token is cleared after routing, so a later link without
									// a token cannot reopen the reset screen with a stale value.
									resetToken.isNotEmpty() -> {
										primaryRouter.routeTo(
											ResetPasswordViewController(ViewControllerStringParameter(resetToken))
										)
										clearResetToken()
										return
									}

									encodedUrl.isNotEmpty() -> {
										primaryRouter.routeTo(
											EmailVerificationViewController(
												ViewControllerStringListParameter(
													listOf(
														Pair("encodedUrl", encodedUrl),
														Pair("flow","Authentication")
													)
												)
											)
										)
									}

                    // Tab branches only record the tab; nothing is routed here, and the caller
                    // reads it through deepLinkTab.
                    intentData.contains("checkout/cart") -> {
                        selectedTab = TabViewControllerRoot.Bag
                    }

                    intentData.contains("customer/account") -> {
                        selectedTab = TabViewControllerRoot.Account
                    }

                    intentData.contains("store-locator") -> primaryRouter.routeTo(
                        FindAStoreViewController().withDivision(websiteHost.division)
                    )

                    // Receipts open only if the customer is signed in; otherwise the link is
                    // dropped silently.
                    intentData.contains("instore/receipts") -> {
                        signedInCheckDrive {
                            primaryRouter.routeTo(
                                InStoreReceiptsViewController().withDivision(websiteHost.division)
                            )
                        }
                    }

                    // The dashboard always opens in Division.Home, whichever website entry
                    // matched, and only when the money account check passes.
                    intentData.contains("mrpmoney/accountsummary") -> {
                        moneyAccountCheckDrive {
                            primaryRouter.routeTo(
                                MrpMoneyDashBoardViewController().withDivision(Division.Home)
                            )
                        }
                    }

                    intentData.contains("wishlist/shared") -> {
                        // The id is the text after the last '/'; ".../wishlist/shared/abc123"
                        // gives "abc123", while a trailing slash gives "" and no screen opens.
                        with(intentData.substring(intentData.lastIndexOf('/') + 1)) {
                            if (!isBlank()) {
                                primaryRouter.routeTo(
                                    WishListDetailsViewController(WishListDetailsParam(this))
                                        .withDivision(websiteHost.division)
                                )
                            }

                        }
                    }

                    intentData.contains("giftregistry/view") -> {
                        // Same last-segment rule as the wishlist branch; the id is passed as the
                        // third argument, with "" and false for the other two.
                        with(intentData.substring(intentData.lastIndexOf('/') + 1)) {
                            if (!isBlank()) {
                                primaryRouter.routeTo(
                                    RegistryDetailsViewController(
                                        RegistryDetailsParameter("", false, this)
                                    ).withDivision(websiteHost.division)
                                )
                            }

                        }
                    }

                    intentData.contains("app/explore") -> {
                        selectedTab = TabViewControllerRoot.Today
                    }

                    intentData.contains("app/browse") -> {
                        selectedTab = TabViewControllerRoot.Browse
                    }

                    intentData.contains("app/scan") -> {
                        selectedTab = TabViewControllerRoot.Pay
                    }

                    intentData.contains("app/notifications") -> {
                        primaryRouter.routeTo(SettingsViewController().withDivision(websiteHost.division))
                    }

                    else -> handleProductOrCategory(websiteHost, primaryRouter)
                }


            }


    }

    /**
     * Resolves the link through a use case built for the matched division rather than the
     * constructor's deepLinkingUseCase. If the activity is null nothing is requested, and the bag
     * is disposed after the first result or on error.
     */
    private fun handleProductOrCategory(
        websiteHost: DeeplinkWebsiteHost,
        primaryRouter: ViewBindingRouter
    ) {
        val cleansedUrl = deepLink.toString().cleanUpUrl(websiteHost.host)
        val context = primaryRouter.router.activity?.applicationContext
        context?.let{DivisionalDeeplinkUseCaseProvider(context, websiteHost.division)
            .deepLinkingUseCase.resolveUrl(cleansedUrl).toObservable()
            .doOnError { disposeBag.dispose() }.drive(onNext = {
                processWebsiteDeeplink(websiteHost, deepLink, primaryRouter, it)
                disposeBag.dispose()
            }).disposedBy(disposeBag)}

    }

    /**
     * Returns the companion field, so the value is shared by every instance and stays until
     * another link sets it.
     */
    override val deepLinkTab: TabViewControllerRoot?
        get() = selectedTab


    private fun clearResetToken() {
        resetToken = ""
    }

    override fun setupShowRateLimitWarning(function: () -> Unit) {
        customersUseCase.setupShowRateLimitWarning(function)
    }

    // Compares the host (or one of its subdomains) and the path prefix of the link with the website entry
    private fun Uri.matchesWebsiteHost(websiteHost: String): Boolean {
        // A URI without a host, such as Uri.EMPTY, never matches.
        val uriHost = host?.lowercase() ?: return false
        val allowedHost = websiteHost.substringBefore('/').lowercase()
        // The entry is split at its first '/': "shop.example/en_za/" gives host "shop.example" and
        // path "/en_za/", while an entry with no '/' gives an empty path that every link path
        // starts with.
        val allowedPath = websiteHost.substring(websiteHost.substringBefore('/').length)
        val hostMatches = uriHost == allowedHost || uriHost.endsWith(".$allowedHost")
        return hostMatches && (path ?: "").startsWith(allowedPath)
    }

    // Strips the website host, the scheme prefixes and any query string
    private fun String.cleanUpUrl(urlHost: String) = listOf<String>(
        urlHost, "https://www.", "http://www."
    ).fold("$this") { it, prefix -> it.replace(prefix, "") }.let {
        if (it.contains('?')) it.substring(
            startIndex = 0, endIndex = it.indexOf('?')
        ) else it
    }

    /**
     * Called with the resolver's answer. PRODUCT opens product detail with the id, CATEGORY opens
     * the listing with the id as a string, and a null id or any other type does nothing.
     */
    private fun processWebsiteDeeplink(
        websiteHost: DeeplinkWebsiteHost,
        deepLink: Uri,
        primaryRouter: ViewBindingRouter,
        urlResolverResponse: UrlResolverResponse
    ) {
        val division = websiteHost.division
        division.divisionCode
        val urlType = urlResolverResponse.urlType
        val id = urlResolverResponse.id

        when (urlType) {
            is UrlTypeEnum.PRODUCT -> {
                id?.let {
                    primaryRouter.routeTo(
                        ProductDetailViewController(ProductDetailParameter(id, "", ""))
                            .withDivision(division)
                    )
                }
            }
            is UrlTypeEnum.CATEGORY -> {
                id?.let {
                    primaryRouter.routeTo(
                        ProductListingViewController(
                            ProductListingParameter(
                                "",
                                id.toString(),
                                null
                            )
                        ).withDivision(division)
                    )

                }
            }
            else -> Unit
        }
    }

    /**
     * Maps the sign-in status to a boolean and runs function only for SignedIn; the bag is
     * disposed after the first value either way.
     */
    private fun signedInCheckDrive(function: () -> Unit) {
        customersUseCase.getSignInStatus().map { it is SignInStatus.SignedIn }.drive(onNext = { isLoggedIn ->
            if (isLoggedIn) function.invoke()
            disposeBag.dispose()
        }).disposedBy(disposeBag)
    }

    /**
     * Requires a non-blank account number and mrpMoneyLinked to be exactly true, so a null flag
     * counts as not linked.
     */
    private fun moneyAccountCheckDrive(function: () -> Unit) {
        customersUseCase.getCustomer().toObservable()
            .map { !it.mrpMoneyAccountNumber.isNullOrBlank() && it.mrpMoneyLinked == true }
            .drive(onNext = { isLoggedIn ->
                if (isLoggedIn) function.invoke()
                disposeBag.dispose()
            }).disposedBy(disposeBag)
    }

    /**
     * host may carry a path prefix after its first '/', which matchesWebsiteHost uses as a
     * required path start.
     */
    protected data class DeeplinkWebsiteHost(
        val host: String,
        val division: Division,
        val storeConfig: StoreConfig
    )

    companion object {
        var selectedTab: TabViewControllerRoot? = null

        /**
         * Order matters because find returns the first match. A "mailer.shop.example" link whose
         * path starts with "/en_za/" already matches the first entry through the subdomain rule,
         * so it gets Division.Apparel.
         */
        private val supportedWebsiteHosts = listOf(
            DeeplinkWebsiteHost(
                "shop.example/en_za/",
                Division.Apparel,
                StoreConfig.ZA
            ),
            DeeplinkWebsiteHost(
                "shophome.example/en_za/",
                Division.Home,
                StoreConfig.ZA
            ),
            DeeplinkWebsiteHost(
                "shopsport.example/en_za/",
                Division.Sport,
                StoreConfig.ZA
            ),
            DeeplinkWebsiteHost(
                "shopmoney.example/home",
                Division.Money,
                StoreConfig.ZA
            ),
            DeeplinkWebsiteHost(
                "mailer.shop.example",
                Division.Money,
                StoreConfig.ZA
            )
        )
    }
}
