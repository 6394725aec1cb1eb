package app.mad.libs.mageclient.di.components;
import app.mad.libs.mageclient.MainActivity;
import app.mad.libs.mageclient.screens.account.AccountRootViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewController;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewController;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.GiftRegistryLandingViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.CreateGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry.creategiftregistryaddress.CreateGiftRegistryAddressViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.findgiftregistry.FindGiftRegistryViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries.ListRegistriesViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.RegistryDetailsViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.RegistryEditEventViewController;
import app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent.registryediteventaddresses.RegistryEditEventAddressesViewController;
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController;
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasedetails.MrpMoneyApplyCreditDetailsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.creditincreasewebview.MrpMoneyApplyCreditViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewController;
import app.mad.libs.mageclient.screens.account.myorders.MyOrdersViewController;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.OrderDetailsViewController;
import app.mad.libs.mageclient.screens.account.myorders.orderdetails.extendedorderdetails.ExtendedOrderDetailsViewController;
import app.mad.libs.mageclient.screens.account.myorders.ordertracking.OrderTrackingViewController;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewController;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewController;
import app.mad.libs.mageclient.screens.account.profile.paymentoptions.PaymentOptionsViewController;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewController;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewController;
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController;
import app.mad.libs.mageclient.screens.account.wishlist.summary.info.WishListInfoCard;
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController;
import app.mad.libs.mageclient.screens.bag.components.bottom.list.BagBottomAreaAutoBinder;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController;
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.cybersource.CybersourceProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController;
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController;
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController;
import app.mad.libs.mageclient.screens.bag.summary.subcart.BagRootInfoCard;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController;
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController;
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagView;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreView;
import app.mad.libs.mageclient.screens.product.detail.info.ProductDetailInfoView;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaAdapter;
import app.mad.libs.mageclient.screens.product.detail.options.ProductDetailOptionsView;
import app.mad.libs.mageclient.screens.product.detail.widgets.ProductDetailBagIcon;
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterView;
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController;
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewModelProvider;
import app.mad.libs.mageclient.screens.product.search.sortandfilter.SearchSortAndFilterView;
import app.mad.libs.mageclient.screens.root.AppRootController;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController;
import app.mad.libs.mageclient.screens.shop.ShopRootViewController;
import app.mad.libs.mageclient.screens.signin.emailVerification.EmailVerificationViewController;
import app.mad.libs.mageclient.screens.signin.forgotpassword.ForgotPasswordViewController;
import app.mad.libs.mageclient.screens.signin.forgotpasswordsent.ForgotPasswordSentViewController;
import app.mad.libs.mageclient.screens.signin.linkmrpmoney.LinkMRPMoneyViewController;
import app.mad.libs.mageclient.screens.signin.mrpmoneyotp.MrpMoneyOTPViewController;
import app.mad.libs.mageclient.screens.signin.register.RegisterViewController;
import app.mad.libs.mageclient.screens.signin.registersuccess.RegisterSuccessViewController;
import app.mad.libs.mageclient.screens.signin.resetpassword.ResetPasswordViewController;
import app.mad.libs.mageclient.screens.signin.signin.SignInViewController;
import app.mad.libs.mageclient.screens.signin.signinoptions.SignInOptionsViewController;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewController;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewController;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewController;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider;
import app.mad.libs.mageclient.service.catalog.DivisionalCatalogUseCaseProvider;
import app.mad.libs.mageclient.service.catalog.DivisionalContentUseCaseProvider;
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider;
import app.mad.libs.mageclient.shared.camera.AppCameraViewController;
import app.mad.libs.mageclient.shared.content.pager.page.RootContentViewController;
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController;
import app.mad.libs.mageclient.shared.content.webview.ContentWebView;
import app.mad.libs.mageclient.shared.product.related.RelatedProductGridView;
import app.mad.libs.mageclient.util.pushwoosh.PushWooshReceiverService;

/**
 * Holds the store component implementation. The class is final, so nothing can subclass it to
 * change how injection is routed.
 */
public final class DaggerAppComponent {

    private static final class StoreComponentImpl implements StoreComponent {

        /**
         * Every inject overload returns void and hands the same reference to a private helper, so
         * any effect lands on the argument itself. Java picks the overload from the argument's
         * static type at compile time, not its runtime class. A reference typed as a supertype
         * runs that supertype's overload if one exists, and fails to compile if none does.
         */
        @Override
        public void inject(SignInViewController signInViewController) {
            injectSignInViewController(signInViewController);
        }

        @Override
        public void inject(RegisterViewController registerViewController) {
            injectRegisterViewController(registerViewController);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            // MainActivity is the only type here from the app's root package. The rest are
            // screens, views, adapters, providers and services.
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(SignInOptionsViewController signInOptionsViewController) {
            injectSignInOptionsViewController(signInOptionsViewController);
        }

        @Override
        public void inject(ForgotPasswordViewController forgotPasswordViewController) {
            injectForgotPasswordViewController(forgotPasswordViewController);
        }

        @Override
        public void inject(ForgotPasswordSentViewController forgotPasswordSentViewController) {
            injectForgotPasswordSentViewController(forgotPasswordSentViewController);
        }

        @Override
        public void inject(AccountRootViewController instance) {
            // The parameter name has no effect on routing. The AccountRootViewController type
            // alone selects this overload, and the same holds for every overload whose parameter
            // is named instance.
            injectAccountRootViewController(instance);
        }

        @Override
        public void inject(ShopRootViewController instance) {
            injectShopRootViewController(instance);
        }

        @Override
        public void inject(ExploreRootViewController instance) {
            injectExploreRootViewController(instance);
        }

        @Override
        public void inject(ProductListingViewController productListingViewController) {
            injectProductListingViewController(productListingViewController);
        }

        @Override
        public void inject(ProductDetailViewController productDetailViewController) {
            injectProductDetailViewController(productDetailViewController);
        }

        @Override
        public void inject(LinkMRPMoneyViewController linkMRPMoneyViewController) {
            injectLinkMRPMoneyViewController(linkMRPMoneyViewController);
        }

        @Override
        public void inject(MrpMoneyOTPViewController mrpMoneyOTPViewController) {
            injectMrpMoneyOTPViewController(mrpMoneyOTPViewController);
        }

        @Override
        public void inject(RegisterSuccessViewController registerSuccessViewController) {
            injectRegisterSuccessViewController(registerSuccessViewController);
        }

        @Override
        public void inject(EmailVerificationViewController emailVerificationViewController) {
            injectEmailVerificationViewController(emailVerificationViewController);
        }

        @Override
        public void inject(ResetPasswordViewController resetPasswordViewController) {
            injectResetPasswordViewController(resetPasswordViewController);
        }

        @Override
        public void inject(BagRootViewController bagRootViewController) {
            injectBagRootViewController(bagRootViewController);
        }

        @Override
        public void inject(ProductDetailInfoView productDetailInfoView) {
            injectProductDetailInfoView(productDetailInfoView);
        }

        @Override
        public void inject(ProductDetailOptionsView productDetailOptionsView) {
            injectProductDetailOptionsView(productDetailOptionsView);
        }

        @Override
        public void inject(ProfileViewController instance) {
            injectProfileViewController(instance);
        }

        @Override
        public void inject(ValueAddedServiceViewController valueAddedServiceViewController) {
            injectValueAddedServiceViewController(valueAddedServiceViewController);
        }

        @Override
        public void inject(VASPaymentViewController vasPaymentViewController) {
            injectVASPaymentViewController(vasPaymentViewController);
        }

        @Override
        public void inject(BuyElectricityViewController buyElectricityViewController) {
            injectBuyElectricityViewController(buyElectricityViewController);
        }

        @Override
        public void inject(MedicalVoucherViewController medicalVoucherViewController) {
            injectMedicalVoucherViewController(medicalVoucherViewController);
        }

        @Override
        public void inject(MovieVoucherViewController movieVoucherViewController) {
            injectMovieVoucherViewController(movieVoucherViewController);
        }

        @Override
        public void inject(VoucherDetailViewController voucherDetailViewController) {
            injectVoucherDetailViewController(voucherDetailViewController);
        }

        @Override
        public void inject(VoucherHistoryViewController voucherHistoryViewController) {
            injectVoucherHistoryViewController(voucherHistoryViewController);
        }

        @Override
        public void inject(UserDetailsViewController userDetailsViewController) {
            injectUserDetailsViewController(userDetailsViewController);
        }

        @Override
        public void inject(AddressBookViewController instance) {
            injectAddressBookViewController(instance);
        }

        @Override
        public void inject(EditAddressViewController editAddressViewController) {
            injectEditAddressViewController(editAddressViewController);
        }

        @Override
        public void inject(AddAddressViewController addAddressViewController) {
            injectAddAddressViewController(addAddressViewController);
        }

        @Override
        public void inject(FindAStoreViewController instance) {
            injectFindAStoreViewController(instance);
        }

        @Override
        public void inject(SettingsViewController instance) {
            injectSettingsViewController(instance);
        }

        @Override
        public void inject(ChangePasswordViewController changePasswordViewController) {
            injectChangePasswordViewController(changePasswordViewController);
        }

        @Override
        public void inject(MrpMoneyDashBoardViewController instance) {
            injectMrpMoneyDashBoardViewController(instance);
        }

        @Override
        public void inject(MrpMoneyLandingViewController instance) {
            injectMrpMoneyLandingViewController(instance);
        }

        @Override
        public void inject(MrpMoneySettingsViewController instance) {
            injectMrpMoneySettingsViewController(instance);
        }

        @Override
        public void inject(MrpMoneyPayAccountViewController instance) {
            injectMrpMoneyPayAccountViewController(instance);
        }

        @Override
        public void inject(MrpMoneySelectPayMethodViewController instance) {
            injectMrpMoneySelectPayMethodViewController(instance);
        }

        @Override
        public void inject(VisualSearchCropViewController visualSearchCropViewController) {
            injectVisualSearchCropViewController(visualSearchCropViewController);
        }

        @Override
        public void inject(VisualSearchResultsViewController visualSearchResultsViewController) {
            injectVisualSearchResultsViewController(visualSearchResultsViewController);
        }

        @Override
        public void inject(VisualSearchGalleryViewController visualSearchGalleryViewController) {
            injectVisualSearchGalleryViewController(visualSearchGalleryViewController);
        }

        @Override
        public void inject(ProductDetailMediaAdapter productDetailMediaAdapter) {
            // This target is a media adapter rather than a screen. Adapters built outside this
            // component get their members only if they are passed through this overload.
            injectProductDetailMediaAdapter(productDetailMediaAdapter);
        }

        @Override
        public void inject(RelatedProductGridView relatedProductGridView) {
            injectRelatedProductGridView(relatedProductGridView);
        }

        @Override
        public void inject(ProductDetailFindInStoreView productDetailFindInStoreView) {
            injectProductDetailFindInStoreView(productDetailFindInStoreView);
        }

        @Override
        public void inject(B2bLandingViewController b2bLandingViewController) {
            injectB2bLandingViewController(b2bLandingViewController);
        }

        @Override
        public void inject(B2bAboutYourBusinessViewController b2bAboutYourBusinessViewController) {
            injectB2bAboutYourBusinessViewController(b2bAboutYourBusinessViewController);
        }

        @Override
        public void inject(B2bCardDeliveryViewController b2bCardDeliveryViewController) {
            injectB2bCardDeliveryViewController(b2bCardDeliveryViewController);
        }

        @Override
        public void inject(B2bCardHolderViewController b2bCardHolderViewController) {
            injectB2bCardHolderViewController(b2bCardHolderViewController);
        }

        @Override
        public void inject(B2bDashboardViewController b2bDashboardViewController) {
            injectB2bDashboardViewController(b2bDashboardViewController);
        }

        @Override
        public void inject(B2bOrderListDetailsViewController b2bOrderListDetailsViewController) {
            injectB2bOrderListDetailsViewController(b2bOrderListDetailsViewController);
        }

        @Override
        public void inject(B2bEditListViewController b2bEditListViewController) {
            injectB2bEditListViewController(b2bEditListViewController);
        }

        @Override
        public void inject(BagDetailViewController bagDetailViewController) {
            injectBagDetailViewController(bagDetailViewController);
        }

        @Override
        public void inject(ProductDetailBagView productDetailBagView) {
            injectProductDetailBagView(productDetailBagView);
        }

        @Override
        public void inject(B2bMyOrderListsViewController b2bMyOrderListsViewController) {
            injectB2bMyOrderListsViewController(b2bMyOrderListsViewController);
        }

        @Override
        public void inject(AppRootController appRootController) {
            injectAppRootController(appRootController);
        }

        @Override
        public void inject(ScanToPayTransactionViewController scanToPayTransactionViewController) {
            injectScanToPayTransactionViewController(scanToPayTransactionViewController);
        }

        @Override
        public void inject(CategoryListingViewController categoryListingViewController) {
            injectCategoryListingViewController(categoryListingViewController);
        }

        @Override
        public void inject(ProductListingSortAndFilterView productListingSortAndFilterView) {
            injectProductListingSortAndFilterView(productListingSortAndFilterView);
        }

        @Override
        public void inject(BagPaymentViewController bagPaymentViewController) {
            injectBagPaymentViewController(bagPaymentViewController);
        }

        @Override
        public void inject(BagDeliveryViewController bagDeliveryViewController) {
            injectBagDeliveryViewController(bagDeliveryViewController);
        }

        /**
         * This target is a binder type, not a view controller. It still needs its own overload
         * because no shared supertype overload exists here to route it.
         */
        @Override
        public void inject(BagBottomAreaAutoBinder bagBottomAreaAutoBinder) {
            injectBagBottomAreaAutoBinder(bagBottomAreaAutoBinder);
        }

        @Override
        public void inject(BagCompletionViewController bagSuccessViewController) {
            // The argument is a BagCompletionViewController whatever its name suggests. It always
            // reaches the completion helper.
            injectBagCompletionViewController(bagSuccessViewController);
        }

        @Override
        public void inject(InstantEFTProcessingViewController instantEFTProcessingViewController) {
            injectInstantEFTProcessingViewController(instantEFTProcessingViewController);
        }

        @Override
        public void inject(ProductSearchResultsViewController productSearchResultsViewController) {
            injectProductSearchResultsViewController(productSearchResultsViewController);
        }

        @Override
        public void inject(WishListViewController wishListViewController) {
            injectWishListViewController(wishListViewController);
        }

        @Override
        public void inject(WishListDetailsViewController wishListDetailsViewController) {
            injectWishListDetailsViewController(wishListDetailsViewController);
        }

        @Override
        public void inject(MyOrdersViewController myOrdersViewController) {
            injectMyOrdersViewController(myOrdersViewController);
        }

        @Override
        public void inject(OrderDetailsViewController orderDetailsViewController) {
            injectOrderDetailsViewController(orderDetailsViewController);
        }

        @Override
        public void inject(ExtendedOrderDetailsViewController extendedOrderDetailsViewController) {
            injectExtendedOrderDetailsViewController(extendedOrderDetailsViewController);
        }

        @Override
        public void inject(OrderTrackingViewController orderTrackingViewController) {
            injectOrderTrackingViewController(orderTrackingViewController);
        }

        @Override
        public void inject(InStoreReceiptsViewController inStoreReceiptsViewController) {
            injectInStoreReceiptsViewController(inStoreReceiptsViewController);
        }

        @Override
        public void inject(ReceiptDetailsViewController receiptDetailsViewController) {
            injectReceiptDetailsViewController(receiptDetailsViewController);
        }

        @Override
        public void inject(GiftRegistryLandingViewController giftRegistryLandingViewController) {
            injectGiftRegistryLandingViewController(giftRegistryLandingViewController);
        }

        @Override
        public void inject(FindGiftRegistryViewController findGiftRegistryViewController) {
            injectFindGiftRegistryViewController(findGiftRegistryViewController);
        }

        @Override
        public void inject(RegistryDetailsViewController giftRegistryDetailsViewController) {
            // The argument's type is RegistryDetailsViewController. That type, not the parameter
            // name, routes it to the registry-details helper.
            injectRegistryDetailsViewController(giftRegistryDetailsViewController);
        }

        @Override
        public void inject(SearchSortAndFilterView searchSortAndFilterView) {
            injectSearchSortAndFilterView(searchSortAndFilterView);
        }

        /**
         * WishListInfoCard and BagRootInfoCard each have a separate overload. A card typed only as
         * a common supertype would not reach either one.
         */
        @Override
        public void inject(WishListInfoCard wishListInfoCard) {
            injectWishListInfoCard(wishListInfoCard);
        }

        @Override
        public void inject(BagRootInfoCard bagRootInfoCard) {
            injectBagRootInfoCard(bagRootInfoCard);
        }

        @Override
        public void inject(DivisionalCartUseCaseProvider divisionalCartUseCaseProvider) {
            // Use-case providers are injected through the same component as screens. Those created
            // outside it have their members set only after this call.
            injectDivisionalCartUseCaseProvider(divisionalCartUseCaseProvider);
        }

        @Override
        public void inject(ProductDetailBagIcon productDetailBagIcon) {
            injectProductDetailBagIcon(productDetailBagIcon);
        }

        @Override
        public void inject(ContentWebviewViewController viewController) {
            // ContentWebviewViewController and ContentWebView are distinct types with separate
            // overloads. A reference's static type decides which helper runs.
            injectContentWebviewViewController(viewController);
        }

        @Override
        public void inject(ContentWebView contentWebView) {
            injectContentWebView(contentWebView);
        }

        @Override
        public void inject(DivisionalContentUrlCaseProvider divisionalContentUrlCaseProvider) {
            // Like the cart, catalog and content providers, this provider is handed in for member
            // injection rather than built by this class.
            injectDivisionalContentUrlCaseProvider(divisionalContentUrlCaseProvider);
        }

        @Override
        public void inject(PushWooshReceiverService pushWooshReceiverService) {
            // This overload makes the receiver service a member-injection target alongside the UI
            // types, using the same interface.
            injectPushWooshReceiverService(pushWooshReceiverService);
        }

        @Override
        public void inject(ListRegistriesViewController inStoreReceiptsViewController) {
            // The argument is a ListRegistriesViewController despite its parameter name. Only the
            // type routes it to the list-registries helper.
            injectListRegistriesViewController(inStoreReceiptsViewController);
        }

        @Override
        public void inject(CreateGiftRegistryViewController inStoreReceiptsViewController) {
            // The argument is a CreateGiftRegistryViewController despite its parameter name. Only
            // the type routes it to the create-registry helper.
            injectCreateGiftRegistryViewController(inStoreReceiptsViewController);
        }

        @Override
        public void inject(CreateGiftRegistryAddressViewController createGiftRegistryAddressViewController) {
            // This address step has its own overload, separate from the
            // RegistryEditEventAddressesViewController overload below. Each address screen type
            // must be passed with its own static type.
            injectCreateGiftRegistryAddressViewController(createGiftRegistryAddressViewController);
        }

        @Override
        public void inject(BasicMethodProcessingViewController basicMethodProcessingViewController) {
            // The four processing controllers (basic, InstantEFT, MrpMoney, Cybersource) each have
            // their own overload. Adding a new payment processing screen needs a new inject on
            // StoreComponent and a matching override here.
            injectBasicMethodProcessingViewController(basicMethodProcessingViewController);
        }

        @Override
        public void inject(MrpMoneyMethodProcessingViewController mrpMoneyMethodProcessingViewController) {
            injectMrpMoneyMethodProcessingViewController(mrpMoneyMethodProcessingViewController);
        }

        @Override
        public void inject(RegistryEditEventViewController registryEditEventViewController) {
            injectRegistryEditEventViewController(registryEditEventViewController);
        }

        @Override
        public void inject(RegistryEditEventAddressesViewController registryEditEventAddressesViewController) {
            injectRegistryEditEventAddressesViewController(registryEditEventAddressesViewController);
        }

        @Override
        public void inject(ProductSearchRootViewModelProvider viewControllerViewModelProvider) {
            // The target is a ProductSearchRootViewModelProvider, whatever the parameter name
            // suggests. This overload covers only that provider type.
            injectProductSearchRootViewModelProvider(viewControllerViewModelProvider);
        }

        @Override
        public void inject(CybersourceProcessingViewController cybersourceProcessingViewController) {
            injectCybersourceProcessingViewController(cybersourceProcessingViewController);
        }

        @Override
        public void inject(AnalyticsService.AnalyticEventLogger analyticsService) {
            // The overload takes the nested AnalyticsService.AnalyticEventLogger type, not
            // AnalyticsService itself. An AnalyticsService reference cannot be passed here.
            injectAnalyticEventLogger(analyticsService);
        }

        @Override
        public void inject(PaymentOptionsViewController instance) {
            injectPaymentOptionsViewController(instance);
        }

        @Override
        public void inject(AppCameraViewController appCameraViewController) {
            injectAppCameraViewController(appCameraViewController);
        }

        @Override
        public void inject(DivisionalCatalogUseCaseProvider divisionalCatalogUseCaseProvider) {
            // The catalog, content and content-URL providers each have a separate overload. A
            // reference typed as one of them always reaches only its own helper.
            injectDivisionalCatalogUseCaseProvider(divisionalCatalogUseCaseProvider);
        }

        @Override
        public void inject(MrpMoneyApplyCreditViewController mrpMoneyApplyCreditViewController) {
            // MrpMoneyApplyCreditViewController comes from the creditincreasewebview package. Its
            // details counterpart, from creditincreasedetails, is routed by the next overload.
            injectMrpMoneyApplyCreditViewController(mrpMoneyApplyCreditViewController);
        }

        @Override
        public void inject(MrpMoneyApplyCreditDetailsViewController mrpMoneyApplyCreditDetailsViewController) {
            // This details controller is a different type from MrpMoneyApplyCreditViewController.
            // Passing one where the other is expected does not compile.
            injectMrpMoneyApplyCreditDetailsViewController(mrpMoneyApplyCreditDetailsViewController);
        }

        @Override
        public void inject(DivisionalContentUseCaseProvider divisionalContentUseCaseProvider) {
            injectDivisionalContentUseCaseProvider(divisionalContentUseCaseProvider);
        }

        @Override
        public void inject(RootContentViewController rootContentViewController) {
            // RootContentViewController comes from the shared content pager package rather than a
            // screen package. Any screen reusing it reaches this helper only through this
            // overload.
            injectRootContentViewController(rootContentViewController);
        }
    }
}
