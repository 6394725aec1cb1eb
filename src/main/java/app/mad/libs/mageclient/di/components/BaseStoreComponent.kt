/*
 * Declares the members-injection entry points for the store-scoped Dagger graph. Each overload
 * takes one already constructed object and returns nothing; calling it makes Dagger fill that
 * object's @Inject fields and methods. The interface carries no Dagger annotation itself.
 * StoreComponent extends it as a @Subcomponent, so Dagger generates an implementation of every
 * method here from that subcomponent's modules. A caller gets a StoreComponent instance and passes
 * `this` before touching injected members. Which overload runs is fixed at compile time by the
 * static type of the argument.
 */
package app.mad.libs.mageclient.di.components

import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.screens.account.AccountRootViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewController
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewController
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewController
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewController
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditEventViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditEventAddressesViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary.RegistrySummaryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.SelectGiftRegistryViewController
import app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card.SelectRegistryInfoCard
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtime.BuyAirtimeViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewController
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewController
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewController
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewController
import app.mad.libs.mageclient.screens.account.profile.ProfileViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewController
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewController
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewController
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewController
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewController
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishListInfoCard
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomAreaAutoBinder
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.bag.guestprompt.BagGuestPromptViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.bag.payment.paymentotp.PaymentOTPViewController
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCard
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView
import app.mad.libs.mageclient.screens.product.detail.addtocart.chooselist.AddToBagChooseListDialog
import app.mad.libs.mageclient.screens.product.detail.bundle.AddBundleToBagViewController
import app.mad.libs.mageclient.screens.product.detail.bundle.ProductBundleView
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView
import app.mad.libs.mageclient.screens.product.detail.giftvoucher.GiftVoucherInfoView
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView
import app.mad.libs.mageclient.screens.product.detail.instalmentCalculator.InstalmentCalculatorViewController
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaAdapter
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewer
import app.mad.libs.mageclient.screens.product.detail.options.ProductDetailOptionsView
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailBagIcon
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModelProvider
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterView
import app.mad.libs.mageclient.screens.root.AppRootController
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPCompletionViewController
import app.mad.libs.mageclient.screens.scantopay.otp.ScanToPayOTPViewController
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController
import app.mad.libs.mageclient.screens.shop.ShopRootViewController
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewController
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewController
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewController
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewController
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewController
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import app.mad.libs.mageclient.service.catalog.DivisionalCatalogUseCaseProvider
import app.mad.libs.mageclient.service.catalog.DivisionalContentUseCaseProvider
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider
import app.mad.libs.mageclient.service.deeplink.DivisionalDeeplinkUseCaseProvider
import app.mad.libs.mageclient.shared.camera.AppCameraViewController
import app.mad.libs.mageclient.shared.camera.bottombar.CameraBottomBar
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewController
import app.mad.libs.mageclient.shared.content.pager.switcher.RootContentSwitcherDialog
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController
import app.mad.libs.mageclient.shared.content.viewcontroller.cms.CMSContentWebviewViewController
import app.mad.libs.mageclient.shared.content.webview.ContentWebView
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView
import app.mad.libs.mageclient.util.pushwoosh.PushWooshReceiverService

interface BaseStoreComponent {

    fun inject(mainActivity: MainActivity)

    /**
     * The overloads differ only in parameter type, so Kotlin resolves `inject(this)` at compile
     * time from the static type at the call site. A reference typed as a supertype with no
     * overload here does not compile. A reference typed as a listed supertype compiles but injects
     * only that supertype's members.
     */
    fun inject(accountRootViewController: AccountRootViewController)

    fun inject(b2bDashboardViewController: B2bDashboardViewController)

    fun inject(b2bMyOrderListsViewController: B2bMyOrderListsViewController)

    fun inject(b2bOrderListDetailsViewController: B2bOrderListDetailsViewController)

    fun inject(b2bEditListViewController: B2bEditListViewController)

    fun inject(b2bLandingViewController: B2bLandingViewController)

    fun inject(b2bAboutYourBusinessViewController: B2bAboutYourBusinessViewController)

    fun inject(b2bCardDeliveryViewController: B2bCardDeliveryViewController)

    fun inject(b2bCardHolderViewController: B2bCardHolderViewController)

    fun inject(giftRegistryLandingViewController: GiftRegistryLandingViewController)

    fun inject(createGiftRegistryViewController: CreateGiftRegistryViewController)

    fun inject(createGiftRegistryAddressViewController: CreateGiftRegistryAddressViewController)

    fun inject(findGiftRegistryViewController: FindGiftRegistryViewController)

    fun inject(listRegistriesViewController: ListRegistriesViewController)

    /**
     * Only the parameter type affects the generated code; this overload injects
     * RegistryDetailsViewController whatever the parameter is called.
     */
    fun inject(registryDetailsGuestViewController: RegistryDetailsViewController)

    fun inject(registryEditEventViewController: RegistryEditEventViewController)

    fun inject(registryEditEventAddressesViewController: RegistryEditEventAddressesViewController)

    fun inject(registrySummaryViewController: RegistrySummaryViewController)

    fun inject(selectGiftRegistryViewController: SelectGiftRegistryViewController)

    fun inject(selectRegistryInfoCard: SelectRegistryInfoCard)

    fun inject(inStoreReceiptsViewController: InStoreReceiptsViewController)

    fun inject(receiptDetailsViewController: ReceiptDetailsViewController)

    fun inject(liveChatViewController: LiveChatViewController)

    fun inject(mrpMoneyLandingViewController: MrpMoneyLandingViewController)

    fun inject(insuranceOptionsViewController: InsuranceOptionsViewController)

    fun inject(insuranceOptionDetailsViewController: InsuranceOptionDetailsViewController)

    /**
     * Injected members hold values only after this call returns. Reading them earlier sees
     * whatever the field held before; an uninitialized Kotlin lateinit property, for example,
     * throws UninitializedPropertyAccessException. The call therefore has to come before the first
     * use of any injected member.
     */
    fun inject(mrpMoneyDashBoardRootViewController: MrpMoneyDashBoardViewController)

    fun inject(buyAirtimeViewController: BuyAirtimeViewController)

    fun inject(buyAirtimeOTPViewController: BuyAirtimeOTPViewController)

    fun inject(mrpMoneyApplyCreditDetailsViewController: MrpMoneyApplyCreditDetailsViewController)

    fun inject(mrpMoneyApplyCreditViewController: MrpMoneyApplyCreditViewController)

    fun inject(mrpMoneyPayAccountViewController: MrpMoneyPayAccountViewController)

    fun inject(mrpMoneySelectPayMethodViewController: MrpMoneySelectPayMethodViewController)

    fun inject(mrpMoneySettingsViewController: MrpMoneySettingsViewController)

    fun inject(myOrdersViewController: MyOrdersViewController)

    fun inject(orderDetailsViewController: OrderDetailsViewController)

    fun inject(extendedOrderDetailsViewController: ExtendedOrderDetailsViewController)

    fun inject(orderTrackingViewController: OrderTrackingViewController)

    fun inject(profileViewController: ProfileViewController)

    fun inject(addressBookViewController: AddressBookViewController)

    fun inject(addAddressViewController: AddAddressViewController)

    fun inject(editAddressViewController: EditAddressViewController)

    fun inject(changePasswordViewController: ChangePasswordViewController)

    fun inject(paymentOptionsViewController: PaymentOptionsViewController)

    fun inject(userDetailsViewController: UserDetailsViewController)

    fun inject(settingsViewController: SettingsViewController)

    fun inject(valueAddedServiceViewController: ValueAddedServiceViewController)

    fun inject(buyElectricityViewController: BuyElectricityViewController)

    fun inject(medicalVoucherViewController: MedicalVoucherViewController)

    fun inject(movieVoucherViewController: MovieVoucherViewController)

    fun inject(vasPaymentViewController: VASPaymentViewController)

    fun inject(voucherHistoryViewController: VoucherHistoryViewController)

    fun inject(voucherDetailViewController: VoucherDetailViewController)

    fun inject(wishListViewController: WishListViewController)

    fun inject(wishListInfoCard: WishListInfoCard)

    fun inject(wishListDetailsViewController: WishListDetailsViewController)

    fun inject(bagCompletionViewController: BagCompletionViewController)

    fun inject(bagBottomAreaAutoBinder: BagBottomAreaAutoBinder)

    fun inject(bagDeliveryViewController: BagDeliveryViewController)

    fun inject(bagDetailViewController: BagDetailViewController)

    fun inject(bagGuestPromptViewController: BagGuestPromptViewController)

    fun inject(bagPaymentViewController: BagPaymentViewController)

    fun inject(paymentOTPViewController: PaymentOTPViewController)

    fun inject(basicMethodProcessingViewController: BasicMethodProcessingViewController)

    fun inject(cybersourceProcessingViewController: CybersourceProcessingViewController)

    fun inject(instantEFTProcessingViewController: InstantEFTProcessingViewController)

    fun inject(mrpMoneyMethodProcessingViewController: MrpMoneyMethodProcessingViewController)

    fun inject(bagRootViewController: BagRootViewController)

    fun inject(bagRootInfoCard: BagRootInfoCard)

    fun inject(categoryListingViewController: CategoryListingViewController)

    fun inject(exploreRootViewController: ExploreRootViewController)

    fun inject(findAStoreViewController: FindAStoreViewController)

    fun inject(productDetailViewController: ProductDetailViewController)

    fun inject(productDetailBagView: ProductDetailBagView)

    fun inject(addToBagChooseListDialog: AddToBagChooseListDialog)

    fun inject(addBundleToBagViewController: AddBundleToBagViewController)

    fun inject(productBundleView: ProductBundleView)

    fun inject(productDetailFindInStoreView: ProductDetailFindInStoreView)

    fun inject(giftVoucherInfoView: GiftVoucherInfoView)

    fun inject(productDetailInfoView: ProductDetailInfoView)

    fun inject(instalmentCalculatorViewController: InstalmentCalculatorViewController)

    fun inject(productDetailMediaAdapter: ProductDetailMediaAdapter)

    fun inject(productDetailMediaViewer: ProductDetailMediaViewer)

    fun inject(productDetailOptionsView: ProductDetailOptionsView)

    fun inject(productDetailBagIcon: ProductDetailBagIcon)

    fun inject(productListingViewController: ProductListingViewController)

    fun inject(productListingSortAndFilterView: ProductListingSortAndFilterView)

    fun inject(productSearchResultsViewController: ProductSearchResultsViewController)

    fun inject(productSearchRootViewController: ProductSearchRootViewController)

    /**
     * Members injection only fills fields and methods and does not construct this object. Any
     * constructor arguments it takes come from whoever creates it, before inject is called.
     */
    fun inject(productSearchRootViewModelProvider: ProductSearchRootViewModelProvider)

    fun inject(searchSortAndFilterView: SearchSortAndFilterView)

    fun inject(appRootController: AppRootController)

    fun inject(scanToPayOTPCompletionViewController: ScanToPayOTPCompletionViewController)

    fun inject(scanToPayOTPViewController: ScanToPayOTPViewController)

    /**
     * The parameter name plays no part in binding; the type ScanToPayTransactionViewController
     * alone selects this overload.
     */
    fun inject(emptyPaymentViewController: ScanToPayTransactionViewController)

    fun inject(shopRootViewController: ShopRootViewController)

    fun inject(emailVerificationViewController: EmailVerificationViewController)

    fun inject(forgotPasswordViewController: ForgotPasswordViewController)

    fun inject(forgotPasswordSentViewController: ForgotPasswordSentViewController)

    fun inject(linkMRPMoneyViewController: LinkMRPMoneyViewController)

    fun inject(mrpMoneyOTPViewController: MrpMoneyOTPViewController)

    fun inject(registerViewController: RegisterViewController)

    fun inject(registerSuccessViewController: RegisterSuccessViewController)

    fun inject(resetPasswordViewController: ResetPasswordViewController)

    /**
     * As elsewhere here, the parameter name is irrelevant; the overload is chosen and generated
     * for SignInViewController.
     */
    fun inject(relativeHeaderLayout: SignInViewController)

    fun inject(signInOptionsViewController: SignInOptionsViewController)

    fun inject(visualSearchCropViewController: VisualSearchCropViewController)

    fun inject(visualSearchGalleryViewController: VisualSearchGalleryViewController)

    fun inject(visualSearchResultsViewController: VisualSearchResultsViewController)

    fun inject(analyticEventLogger: AnalyticsService.AnalyticEventLogger)

    /**
     * These provider types are injected from the same component as the screens, so they draw on
     * the same store-scoped instances. A Dagger subcomponent can also use bindings of the
     * component that creates it, so a dependency here may be bound either in StoreComponent's own
     * modules or in that parent.
     */
    fun inject(cartUseCaseProvider: DivisionalCartUseCaseProvider)

    fun inject(divisionalCatalogUseCaseProvider: DivisionalCatalogUseCaseProvider)

    fun inject(divisionalContentUseCaseProvider: DivisionalContentUseCaseProvider)

    fun inject(divisionalContentUrlCaseProvider: DivisionalContentUrlCaseProvider)

    fun inject(divisionalDeeplinkUseCaseProvider: DivisionalDeeplinkUseCaseProvider)

    fun inject(appCameraViewController: AppCameraViewController)

    fun inject(cameraBottomBar: CameraBottomBar)

    fun inject(rootContentViewController: RootContentViewController)

    fun inject(rootContentSwitcherDialog: RootContentSwitcherDialog)

    fun inject(contentWebviewViewController: ContentWebviewViewController)

    /**
     * When one listed type extends another, Kotlin picks the most specific overload for `this`, so
     * each type gets its full member set. Passing a subtype through a reference typed as its
     * supertype picks the supertype overload instead.
     */
    fun inject(cmsContentWebviewViewController: CMSContentWebviewViewController)

    fun inject(contentWebView: ContentWebView)

    fun inject(relatedProductGridView: RelatedProductGridView)

    /**
     * The interface offers no way to obtain a component. Each target, including this service, has
     * to reach a StoreComponent instance by its own means before calling inject.
     */
    fun inject(pushWooshReceiverService: PushWooshReceiverService)

}
