/*
 * Defines the fixed set of screen identifiers as a sealed hierarchy: each subtype passes a display
 * name and a screen class to the AnalyticsScreen constructor, which exposes both as read-only
 * properties. Nearly every entry is a singleton object whose name repeats its own identifier and
 * whose screen class is "App", so callers pick a screen by referring to the object. CustomScreen
 * is the one open-ended case, carrying any caller-supplied name with the same "App" class. Because
 * the class is sealed, a when expression over AnalyticsScreen is exhaustive only if it lists every
 * subtype or adds an else branch.
 */
package app.mad.libs.mageclient.service.analytics.events

/**
 *  Collection of all analytics screen views.
 */
sealed class AnalyticsScreen(val name: String, val screenClass: String) {
    /**
     * Each object is a single shared instance, so == or an is check identifies a screen reliably.
     * The name string is written out by hand rather than taken from the object's identifier, so
     * renaming an object leaves its reported name unchanged unless the literal is edited as well.
     */
    object AddAddressScreen : AnalyticsScreen("AddAddressScreen", "App")
    object AddressBookScreen : AnalyticsScreen("AddressBookScreen", "App")
    object BagCompletionScreen : AnalyticsScreen("BagCompletionScreen", "App")
    object BagDeliveryScreen : AnalyticsScreen("BagDeliveryScreen", "App")
    object BagDetailScreen : AnalyticsScreen("BagDetailScreen", "App")
    object BagRootScreen : AnalyticsScreen("BagRootScreen", "App")
    object BagPaymentScreen : AnalyticsScreen("BagPaymentScreen", "App")
    object BarcodeScanningScreen : AnalyticsScreen("BarcodeScanningScreen", "App")
    object BasicMethodProcessingScreen : AnalyticsScreen("BasicMethodProcessingScreen", "App")
    object BrowseRootScreen : AnalyticsScreen("BrowseRootScreen", "App")
    object BuyAirtimeOtpScreen : AnalyticsScreen("BuyAirtimeOtpScreen", "App")
    object ChangePasswordScreen : AnalyticsScreen("ChangePasswordScreen", "App")
    object CategoryListingScreen : AnalyticsScreen("CategoryListingScreen", "App")
    object ContentWebviewScreen : AnalyticsScreen("ContentWebviewScreen", "App")
    object CreateGiftRegistryScreen : AnalyticsScreen("CreateGiftRegistryScreen", "App")
    object CreateGiftRegistryAddressScreen : AnalyticsScreen("CreateGiftRegistryAddressScreen", "App")
    object EditAddressScreen : AnalyticsScreen("EditAddressScreen", "App")
    object ExtendedOrderDetailsScreen : AnalyticsScreen("ExtendedOrderDetailsScreen", "App")
    object FindAStoreScreen : AnalyticsScreen("FindAStoreScreen", "App")
    object FindGiftRegistryScreen : AnalyticsScreen("FindGiftRegistryScreen", "App")
    object ForgotPasswordScreen : AnalyticsScreen("ForgotPasswordScreen", "App")
    object ForgotPasswordSentScreen : AnalyticsScreen("ForgotPasswordSentScreen", "App")
    object GiftRegistryLandingScreen : AnalyticsScreen( "GiftRegistryLandingScreen", "App")
    object InsuranceOptionsScreen : AnalyticsScreen("InsuranceOptionsScreen", "App")
    object InsuranceOptionDetailsScreen : AnalyticsScreen("InsuranceOptionDetailsScreen", "App")
    object InStoreReceiptsScreen : AnalyticsScreen("InStoreReceiptsScreen", "App")
    object InstantEFTProcessingScreen : AnalyticsScreen("InstantEFTProcessingScreen", "App")
    object LinkMRPMoneyScreen : AnalyticsScreen("LinkMRPMoneyScreen", "App")
    object ListRegistriesScreen : AnalyticsScreen("ListRegistriesScreen", "App")
    object LiveChatScreen : AnalyticsScreen("LiveChatScreen", "App")
    /**
     * The MrpMoney entries mix casings, for example MrpMoneyOTPScreen beside
     * MrpMoneyDashBoardScreen, and each name is exposed exactly as its literal spells it.
     */
    object MrpMoneyDashBoardScreen : AnalyticsScreen("MrpMoneyDashBoardScreen", "App")
    object MrpMoneyLandingScreen : AnalyticsScreen("MrpMoneyLandingScreen", "App")
    object MrpMoneyMethodProcessingScreen : AnalyticsScreen("MrpMoneyMethodProcessingScreen", "App")
    object MrpMoneyOTPScreen : AnalyticsScreen("MrpMoneyOTPScreen", "App")
    object MrpMoneySelectPayMethodScreen : AnalyticsScreen("MrpMoneySelectPayMethodScreen", "App")
    object MrpMoneySettingsScreen : AnalyticsScreen("MrpMoneySettingsScreen", "App")
    object MrpMoneyPayAccountScreen : AnalyticsScreen("MrpMoneyPayAccountScreen", "App")
    object MyOrdersScreen : AnalyticsScreen("MyOrdersScreen", "App")
    object OrderDetailsScreen : AnalyticsScreen("OrderDetailsScreen", "App")
    object OrderTrackingScreen : AnalyticsScreen("OrderTrackingScreen", "App")
    object ProductDetailScreen : AnalyticsScreen("ProductDetailScreen", "App")
    object ProductListingScreen : AnalyticsScreen("ProductListingScreen", "App")
    object ProductSearchResultsScreen : AnalyticsScreen("ProductSearchResultsScreen", "App")
    object ProductSearchRootScreen : AnalyticsScreen("ProductSearchRootScreen", "App")
    object ProfileScreen : AnalyticsScreen("ProfileScreen", "App")
    /**
     * Entries are not in strict alphabetical order, and nothing here depends on their order. A new
     * screen can go anywhere in the class body, but any exhaustive when over AnalyticsScreen must
     * then handle it.
     */
    object AccountRootScreen : AnalyticsScreen("AccountRootScreen", "App")
    object ReceiptDetailsScreen : AnalyticsScreen("ReceiptDetailsScreen", "App")
    object RegisterScreen : AnalyticsScreen("RegisterScreen", "App")
    object RegisterSuccessScreen : AnalyticsScreen("RegisterSuccessScreen", "App")
    object RegistryDetailsScreen : AnalyticsScreen("RegistryDetailsScreen", "App")
    object RegistrySummaryScreen : AnalyticsScreen("RegistrySummaryScreen", "App")
    object RegistryEditEventScreen : AnalyticsScreen("RegistryEditEventScreen", "App")
    object RegistryEditEventAddressesScreen : AnalyticsScreen("RegistryEditEventAddressesScreen", "App")
    object ResetPasswordScreen : AnalyticsScreen("ResetPasswordScreen", "App")
    object ScanToPayTransactionScreen : AnalyticsScreen("ScanToPayTransactionScreen", "App")
    object SettingsScreen : AnalyticsScreen("SettingsScreen", "App")
    object SignInScreen : AnalyticsScreen("SignInScreen", "App")
    object SignInOptionsScreen : AnalyticsScreen("SignInOptionsScreen", "App")
    object TodayRootScreen : AnalyticsScreen("TodayRootScreen", "App")
    /**
     * The B2b entries follow the same pattern and keep the lowercase b exactly as written, so a
     * lookup by name string would need that same casing.
     */
    object B2bAboutYourBusinessScreen : AnalyticsScreen("B2bAboutYourBusinessScreen", "App")
    object B2bCardDeliveryScreen : AnalyticsScreen("B2bCardDeliveryScreen", "App")
    object B2bCardHolderScreen : AnalyticsScreen("B2bCardHolderScreen", "App")
    object B2bEditListScreen : AnalyticsScreen("B2bEditListScreen", "App")
    object B2bDashboardScreen : AnalyticsScreen("B2bDashboardScreen", "App")
    object B2bLandingScreen : AnalyticsScreen("B2bLandingScreen", "App")
    object B2bMyOrderListsScreen : AnalyticsScreen("B2bMyOrderListsScreen", "App")
    object B2bOrderListDetailsScreen : AnalyticsScreen("B2bOrderListDetailsScreen", "App")
    object WishListScreen : AnalyticsScreen("WishListScreen", "App")
    object WishListDetailsScreen : AnalyticsScreen("WishListDetailsScreen", "App")
    object UserDetailsScreen : AnalyticsScreen("UserDetailsScreen", "App")
    object VisualSearchCropScreen : AnalyticsScreen("VisualSearchCropScreen", "App")
    object VisualSearchGalleryScreen : AnalyticsScreen("VisualSearchGalleryScreen", "App")
    object VisualSearchResultsScreen : AnalyticsScreen("VisualSearchResultsScreen", "App")
    /**
     * Unlike the objects, CustomScreen is a plain class, so every call creates a new instance.
     * Because it does not override equals, two instances built from the same screenName compare
     * unequal with ==, so compare their name properties instead. The screenName is stored as name
     * unchanged, with no check on its content, and the screen class is still fixed to "App".
     */
    class CustomScreen(screenName: String) : AnalyticsScreen(screenName, "App")
}
