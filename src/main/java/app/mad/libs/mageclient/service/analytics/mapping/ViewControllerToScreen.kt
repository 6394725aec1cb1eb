/*
 * Turns a screen's view controller into the analytics screen value that identifies it, by testing
 * the controller's runtime type against a fixed set of known controller classes. Nothing is stored
 * between calls: the single function reads only its argument and returns either one of the fixed
 * AnalyticsScreen entries or a freshly built custom screen. Callers can ask for the screen at any
 * time and in any order, and the same controller class always yields the same result. A controller
 * class missing from the list still gets a screen value, just a generic one instead of a dedicated
 * entry.
 */
package app.mad.libs.mageclient.service.analytics.mapping

import app.mad.libs.mageclient.framework.ui.ViewBindingController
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
import app.mad.libs.mageclient.screens.account.instorereceipts.InStoreReceiptsViewController
import app.mad.libs.mageclient.screens.account.instorereceipts.receiptdetails.ReceiptDetailsViewController
import app.mad.libs.mageclient.screens.account.livechat.LiveChatViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.InsuranceOptionsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.buyairtimeotp.BuyAirtimeOTPViewController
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
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController
import app.mad.libs.mageclient.screens.account.wishlist.summary.WishListViewController
import app.mad.libs.mageclient.screens.account.wishlist.wishlistdetails.WishListDetailsViewController
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewController
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewController
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewController
import app.mad.libs.mageclient.screens.bag.processing.basic.BasicMethodProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.instanteft.InstantEFTProcessingViewController
import app.mad.libs.mageclient.screens.bag.processing.mrpmoney.MrpMoneyMethodProcessingViewController
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewController
import app.mad.libs.mageclient.screens.explore.ExploreRootViewController
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController
import app.mad.libs.mageclient.screens.product.detail.ProductDetailViewController
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewController
import app.mad.libs.mageclient.screens.product.search.results.ProductSearchResultsViewController
import app.mad.libs.mageclient.screens.product.search.root.ProductSearchRootViewController
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewController
import app.mad.libs.mageclient.screens.shop.ShopRootViewController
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
import app.mad.libs.mageclient.service.analytics.events.AnalyticsScreen
import app.mad.libs.mageclient.shared.barcodescanning.BarcodeScanningViewController
import app.mad.libs.mageclient.shared.content.viewcontroller.ContentWebviewViewController

/**
 * Stateless singleton whose screen function is a Kotlin when over is checks, tried top to bottom
 * with the first match winning. A subclass placed below one of its supertypes would therefore
 * report the supertype's screen. Screen names do not always echo the controller name:
 * ShopRootViewController maps to BrowseRootScreen and ExploreRootViewController to
 * TodayRootScreen. A ProfileViewController yields ProfileScreen. A newly added controller that
 * gets no branch here is reported as CustomScreen carrying its runtime simple class name, so a new
 * controller named FooViewController appears as CustomScreen("FooViewController") until a branch
 * is added.
 */
object ViewControllerToScreen {
    // Unmapped view controllers fall back to a custom screen named after their class.
    fun screen(viewController: ViewBindingController): AnalyticsScreen = when (viewController) {
        is AccountRootViewController -> AnalyticsScreen.AccountRootScreen
        is AddAddressViewController -> AnalyticsScreen.AddAddressScreen
        is AddressBookViewController -> AnalyticsScreen.AddressBookScreen
        is B2bAboutYourBusinessViewController -> AnalyticsScreen.B2bAboutYourBusinessScreen
        is B2bCardDeliveryViewController -> AnalyticsScreen.B2bCardDeliveryScreen
        is B2bCardHolderViewController -> AnalyticsScreen.B2bCardHolderScreen
        is B2bDashboardViewController -> AnalyticsScreen.B2bDashboardScreen
        is B2bEditListViewController -> AnalyticsScreen.B2bEditListScreen
        is B2bLandingViewController -> AnalyticsScreen.B2bLandingScreen
        is B2bMyOrderListsViewController -> AnalyticsScreen.B2bMyOrderListsScreen
        is B2bOrderListDetailsViewController -> AnalyticsScreen.B2bOrderListDetailsScreen
        is BagCompletionViewController -> AnalyticsScreen.BagCompletionScreen
        is BagDeliveryViewController -> AnalyticsScreen.BagDeliveryScreen
        is BagDetailViewController -> AnalyticsScreen.BagDetailScreen
        is BagPaymentViewController -> AnalyticsScreen.BagPaymentScreen
        is BagRootViewController -> AnalyticsScreen.BagRootScreen
        is BarcodeScanningViewController -> AnalyticsScreen.BarcodeScanningScreen
        is BasicMethodProcessingViewController -> AnalyticsScreen.BasicMethodProcessingScreen
        is ShopRootViewController -> AnalyticsScreen.BrowseRootScreen
        is CategoryListingViewController -> AnalyticsScreen.CategoryListingScreen
        is ChangePasswordViewController -> AnalyticsScreen.ChangePasswordScreen
        is ContentWebviewViewController -> AnalyticsScreen.ContentWebviewScreen
        is CreateGiftRegistryAddressViewController -> AnalyticsScreen.CreateGiftRegistryAddressScreen
        is CreateGiftRegistryViewController -> AnalyticsScreen.CreateGiftRegistryScreen
        is EditAddressViewController -> AnalyticsScreen.EditAddressScreen
        is ExtendedOrderDetailsViewController -> AnalyticsScreen.ExtendedOrderDetailsScreen
        is FindAStoreViewController -> AnalyticsScreen.FindAStoreScreen
        is FindGiftRegistryViewController -> AnalyticsScreen.FindGiftRegistryScreen
        is ForgotPasswordSentViewController -> AnalyticsScreen.ForgotPasswordSentScreen
        is ForgotPasswordViewController -> AnalyticsScreen.ForgotPasswordScreen
        is GiftRegistryLandingViewController -> AnalyticsScreen.GiftRegistryLandingScreen
        is InstantEFTProcessingViewController -> AnalyticsScreen.InstantEFTProcessingScreen
        is InStoreReceiptsViewController -> AnalyticsScreen.InStoreReceiptsScreen
        is LinkMRPMoneyViewController -> AnalyticsScreen.LinkMRPMoneyScreen
        is ListRegistriesViewController -> AnalyticsScreen.ListRegistriesScreen
        is MrpMoneyDashBoardViewController -> AnalyticsScreen.MrpMoneyDashBoardScreen
        is MrpMoneyLandingViewController -> AnalyticsScreen.MrpMoneyLandingScreen
        is MrpMoneyMethodProcessingViewController -> AnalyticsScreen.MrpMoneyMethodProcessingScreen
        is MrpMoneyOTPViewController -> AnalyticsScreen.MrpMoneyOTPScreen
        is MrpMoneyPayAccountViewController -> AnalyticsScreen.MrpMoneyPayAccountScreen
        is MrpMoneySelectPayMethodViewController -> AnalyticsScreen.MrpMoneySelectPayMethodScreen
        is MrpMoneySettingsViewController -> AnalyticsScreen.MrpMoneySettingsScreen
        is MyOrdersViewController -> AnalyticsScreen.MyOrdersScreen
        is OrderDetailsViewController -> AnalyticsScreen.OrderDetailsScreen
        is OrderTrackingViewController -> AnalyticsScreen.OrderTrackingScreen
        is ProductDetailViewController -> AnalyticsScreen.ProductDetailScreen
        is ProductListingViewController -> AnalyticsScreen.ProductListingScreen
        is ProductSearchResultsViewController -> AnalyticsScreen.ProductSearchResultsScreen
        is ProductSearchRootViewController -> AnalyticsScreen.ProductSearchRootScreen
        is ProfileViewController -> AnalyticsScreen.ProfileScreen
        is ReceiptDetailsViewController -> AnalyticsScreen.ReceiptDetailsScreen
        is RegisterSuccessViewController -> AnalyticsScreen.RegisterSuccessScreen
        is RegisterViewController -> AnalyticsScreen.RegisterScreen
        is RegistryDetailsViewController -> AnalyticsScreen.RegistryDetailsScreen
        is RegistryEditEventAddressesViewController -> AnalyticsScreen.RegistryEditEventAddressesScreen
        is RegistrySummaryViewController -> AnalyticsScreen.RegistrySummaryScreen
        is RegistryEditEventViewController -> AnalyticsScreen.RegistryEditEventScreen
        is ResetPasswordViewController -> AnalyticsScreen.ResetPasswordScreen
        is ScanToPayTransactionViewController -> AnalyticsScreen.ScanToPayTransactionScreen
        is SettingsViewController -> AnalyticsScreen.SettingsScreen
        is SignInOptionsViewController -> AnalyticsScreen.SignInOptionsScreen
        is SignInViewController -> AnalyticsScreen.SignInScreen
        is ExploreRootViewController -> AnalyticsScreen.TodayRootScreen
        is UserDetailsViewController -> AnalyticsScreen.UserDetailsScreen
        is VisualSearchCropViewController -> AnalyticsScreen.VisualSearchCropScreen
        is VisualSearchGalleryViewController -> AnalyticsScreen.VisualSearchGalleryScreen
        is VisualSearchResultsViewController -> AnalyticsScreen.VisualSearchResultsScreen
        is WishListDetailsViewController -> AnalyticsScreen.WishListDetailsScreen
        is WishListViewController -> AnalyticsScreen.WishListScreen
        is LiveChatViewController -> AnalyticsScreen.LiveChatScreen
        is InsuranceOptionsViewController -> AnalyticsScreen.InsuranceOptionsScreen
        is InsuranceOptionDetailsViewController -> AnalyticsScreen.InsuranceOptionDetailsScreen
        is BuyAirtimeOTPViewController -> AnalyticsScreen.BuyAirtimeOtpScreen
        else -> AnalyticsScreen.CustomScreen(viewController::class.java.simpleName)
    }
}
