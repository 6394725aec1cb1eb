package app.mad.libs.mageclient.di.components;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2bmyorderlists.B2bMyOrderListsViewModel_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListCoordinator;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListRouter;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel_B2bEditListViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.B2bLandingViewModel_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.B2bAboutYourBusinessViewModel_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcarddelivery.B2bCardDeliveryViewModel_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderCoordinator;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderRouter;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderRouter_Factory;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewModel;
import app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup.b2bcardholder.B2bCardHolderViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodViewModel_Factory;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionCoordinator;
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryCoordinator;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryRouter;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryRouter_Factory;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewModel;
import app.mad.libs.mageclient.screens.bag.delivery.BagDeliveryViewModel_Factory;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailCoordinator;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailRouter;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailRouter_Factory;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewModel;
import app.mad.libs.mageclient.screens.bag.detail.BagDetailViewModel_Factory;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewModel;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentViewModel_Factory;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingCoordinator;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingCoordinator_Factory;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingRouter;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingRouter_Factory;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewModel;
import app.mad.libs.mageclient.screens.category.listing.CategoryListingViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagViewModel;
import app.mad.libs.mageclient.screens.product.detail.addtocart.ProductDetailBagViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreCoordinator;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreCoordinator_Factory;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreRouter;
import app.mad.libs.mageclient.screens.product.detail.findinstore.FindInStoreRouter_Factory;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreViewModel;
import app.mad.libs.mageclient.screens.product.detail.findinstore.ProductDetailFindInStoreViewModel_Factory;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewModel;
import app.mad.libs.mageclient.screens.product.detail.media.ProductDetailMediaViewModel_Factory;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterViewModel;
import app.mad.libs.mageclient.screens.product.listing.sortandfilter.ProductListingSortAndFilterViewModel_Factory;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionCoordinator;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionCoordinator_Factory;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionRouter_Factory;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewModel;
import app.mad.libs.mageclient.screens.scantopay.transaction.ScanToPayTransactionViewModel_Provider_Factory;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropCoordinator_Factory;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropRouter;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropRouter_Factory;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewModelProvider;
import app.mad.libs.mageclient.screens.visualsearch.crop.VisualSearchCropViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryCoordinator_Factory;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryRouter;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryRouter_Factory;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewModel;
import app.mad.libs.mageclient.screens.visualsearch.gallery.VisualSearchGalleryViewModel_Factory;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsCoordinator;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsCoordinator_Factory;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsRouter;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsRouter_Factory;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewModelProvider;
import app.mad.libs.mageclient.screens.visualsearch.results.VisualSearchResultsViewModelProvider_Factory;

public final class DaggerAppComponent {

    /**
     * Every builder in this component follows one pattern: create the object with its factory's
     * no-argument newInstance, pass it to the matching inject method, and return what that method
     * returns. No constructor arguments are passed, so anything these objects depend on has to
     * arrive through member injection. Code that runs before the inject step cannot rely on those
     * members.
     */
    private static final class StoreComponentImpl implements StoreComponent {

        /**
         * Selecting a pay method gets a new view model on each call, so a choice stored on one
         * instance is not kept by the next.
         */
        private MrpMoneySelectPayMethodViewModel mrpMoneySelectPayMethodViewModel() {
            // The argument list is split over two lines but is empty. This is the same no-argument
            // newInstance used everywhere else.
            return injectMrpMoneySelectPayMethodViewModel(MrpMoneySelectPayMethodViewModel_Factory.newInstance(
                    ));
        }

        /**
         * Crop, results and gallery each get their own coordinator, router and view model builder.
         * A call to one never builds parts of another.
         */
        private VisualSearchCropCoordinator visualSearchCropCoordinator() {
            return injectVisualSearchCropCoordinator(VisualSearchCropCoordinator_Factory.newInstance());
        }

        private VisualSearchCropRouter visualSearchCropRouter() {
            return injectVisualSearchCropRouter(VisualSearchCropRouter_Factory.newInstance());
        }

        /**
         * Visual search crop supplies a VisualSearchCropViewModelProvider, not a view model.
         * Gallery, by contrast, returns its view model directly.
         */
        private VisualSearchCropViewModelProvider visualSearchCropViewModelProvider() {
            return injectVisualSearchCropViewModelProvider(VisualSearchCropViewModelProvider_Factory.newInstance());
        }

        private VisualSearchResultsCoordinator visualSearchResultsCoordinator() {
            return injectVisualSearchResultsCoordinator(VisualSearchResultsCoordinator_Factory.newInstance());
        }

        private VisualSearchResultsRouter visualSearchResultsRouter() {
            return injectVisualSearchResultsRouter(VisualSearchResultsRouter_Factory.newInstance());
        }

        /**
         * Visual search results also returns a provider type. Code that reaches crop or results
         * goes through a provider, while code that reaches the gallery does not.
         */
        private VisualSearchResultsViewModelProvider visualSearchResultsViewModelProvider() {
            return injectVisualSearchResultsViewModelProvider(VisualSearchResultsViewModelProvider_Factory.newInstance());
        }

        private VisualSearchGalleryCoordinator visualSearchGalleryCoordinator() {
            return injectVisualSearchGalleryCoordinator(VisualSearchGalleryCoordinator_Factory.newInstance());
        }

        private VisualSearchGalleryRouter visualSearchGalleryRouter() {
            return injectVisualSearchGalleryRouter(VisualSearchGalleryRouter_Factory.newInstance());
        }

        private VisualSearchGalleryViewModel visualSearchGalleryViewModel() {
            return injectVisualSearchGalleryViewModel(VisualSearchGalleryViewModel_Factory.newInstance());
        }

        private ProductDetailMediaViewModel productDetailMediaViewModel() {
            return injectProductDetailMediaViewModel(ProductDetailMediaViewModel_Factory.newInstance(
                    ));
        }

        /**
         * Find in store has its own coordinator, router and view model builders, separate from the
         * product media and add-to-cart view models.
         */
        private FindInStoreCoordinator findInStoreCoordinator() {
            return injectFindInStoreCoordinator(FindInStoreCoordinator_Factory.newInstance());
        }

        private FindInStoreRouter findInStoreRouter() {
            return injectFindInStoreRouter(FindInStoreRouter_Factory.newInstance());
        }

        private ProductDetailFindInStoreViewModel productDetailFindInStoreViewModel() {
            return injectProductDetailFindInStoreViewModel(ProductDetailFindInStoreViewModel_Factory.newInstance(
                    ));
        }

        /**
         * The B2B signup screens each have a coordinator, router and view model builder: landing,
         * about your business, card delivery and card holder. Each call builds a fresh object.
         */
        private B2bLandingCoordinator b2bLandingCoordinator() {
            return injectB2bLandingCoordinator(B2bLandingCoordinator_Factory.newInstance());
        }

        private B2bLandingRouter b2bLandingRouter() {
            return injectB2bLandingRouter(B2bLandingRouter_Factory.newInstance());
        }

        private B2bLandingViewModel b2bLandingViewModel() {
            return injectB2bLandingViewModel(B2bLandingViewModel_Factory.newInstance());
        }

        private B2bAboutYourBusinessCoordinator b2bAboutYourBusinessCoordinator() {
            return injectB2bAboutYourBusinessCoordinator(B2bAboutYourBusinessCoordinator_Factory.newInstance());
        }

        private B2bAboutYourBusinessRouter b2bAboutYourBusinessRouter() {
            return injectB2bAboutYourBusinessRouter(B2bAboutYourBusinessRouter_Factory.newInstance());
        }

        private B2bAboutYourBusinessViewModel b2bAboutYourBusinessViewModel() {
            return injectB2bAboutYourBusinessViewModel(B2bAboutYourBusinessViewModel_Factory.newInstance(
                    ));
        }

        private B2bCardDeliveryCoordinator b2bCardDeliveryCoordinator() {
            return injectB2bCardDeliveryCoordinator(B2bCardDeliveryCoordinator_Factory.newInstance());
        }

        private B2bCardDeliveryRouter b2bCardDeliveryRouter() {
            return injectB2bCardDeliveryRouter(B2bCardDeliveryRouter_Factory.newInstance());
        }

        private B2bCardDeliveryViewModel b2bCardDeliveryViewModel() {
            return injectB2bCardDeliveryViewModel(B2bCardDeliveryViewModel_Factory.newInstance());
        }

        private B2bCardHolderCoordinator b2bCardHolderCoordinator() {
            return injectB2bCardHolderCoordinator(B2bCardHolderCoordinator_Factory.newInstance());
        }

        private B2bCardHolderRouter b2bCardHolderRouter() {
            return injectB2bCardHolderRouter(B2bCardHolderRouter_Factory.newInstance());
        }

        private B2bCardHolderViewModel b2bCardHolderViewModel() {
            return injectB2bCardHolderViewModel(B2bCardHolderViewModel_Factory.newInstance());
        }

        /**
         * The B2B dashboard screens are built the same way: dashboard, my order lists, order list
         * details and edit list. Only dashboard, order list details and edit list use nested
         * provider types.
         */
        private B2bDashboardCoordinator b2bDashboardCoordinator() {
            return injectB2bDashboardCoordinator(B2bDashboardCoordinator_Factory.newInstance());
        }

        private B2bDashboardRouter b2bDashboardRouter() {
            return injectB2bDashboardRouter(B2bDashboardRouter_Factory.newInstance());
        }

        /**
         * This returns the nested B2bDashboardViewModelProvider, not a B2bDashboardViewModel.
         * Callers receive the provider object and get the view model from it, not from this
         * component.
         */
        private B2bDashboardViewModel.B2bDashboardViewModelProvider b2bDashboardViewModelProvider() {
            return injectB2bDashboardViewModelProvider(B2bDashboardViewModel_B2bDashboardViewModelProvider_Factory.newInstance(
                    ));
        }

        private B2bOrderListDetailsCoordinator b2bOrderListDetailsCoordinator() {
            return injectB2bOrderListDetailsCoordinator(B2bOrderListDetailsCoordinator_Factory.newInstance());
        }

        private B2bOrderListDetailsRouter b2bOrderListDetailsRouter() {
            return injectB2bOrderListDetailsRouter(B2bOrderListDetailsRouter_Factory.newInstance());
        }

        /**
         * Like the dashboard, order list details hands out its nested provider type rather than
         * the view model. The factory name joins the outer and nested names.
         */
        private B2bOrderListDetailsViewModel.B2bOrderListDetailsViewModelProvider b2bOrderListDetailsViewModelProvider() {
            return injectB2bOrderListDetailsViewModelProvider(B2bOrderListDetailsViewModel_B2bOrderListDetailsViewModelProvider_Factory.newInstance(
                    ));
        }

        private B2bEditListCoordinator b2bEditListCoordinator() {
            return injectB2bEditListCoordinator(B2bEditListCoordinator_Factory.newInstance());
        }

        private B2bEditListRouter b2bEditListRouter() {
            return injectB2bEditListRouter(B2bEditListRouter_Factory.newInstance());
        }

        /**
         * Edit list follows the same nested-provider shape as dashboard and order list details. A
         * caller expecting a B2bEditListViewModel directly would not get one here.
         */
        private B2bEditListViewModel.B2bEditListViewModelProvider b2bEditListViewModelProvider() {
            return injectB2bEditListViewModelProvider(B2bEditListViewModel_B2bEditListViewModelProvider_Factory.newInstance(
                    ));
        }

        /**
         * The bag detail builders each return a new coordinator, router or view model. State held
         * in one instance is not seen by one built on a later call.
         */
        private BagDetailCoordinator bagDetailCoordinator() {
            return injectBagDetailCoordinator(BagDetailCoordinator_Factory.newInstance());
        }

        private BagDetailRouter bagDetailRouter() {
            return injectBagDetailRouter(BagDetailRouter_Factory.newInstance());
        }

        private BagDetailViewModel bagDetailViewModel() {
            return injectBagDetailViewModel(BagDetailViewModel_Factory.newInstance());
        }

        /**
         * The add-to-cart view model is built on its own. It does not share an instance with the
         * bag detail view model above it.
         */
        private ProductDetailBagViewModel productDetailBagViewModel() {
            return injectProductDetailBagViewModel(ProductDetailBagViewModel_Factory.newInstance(
                    ));
        }

        /**
         * My order lists returns its view model directly, unlike the dashboard and order list
         * details around it. Switching it to a provider type would change what callers receive.
         */
        private B2bMyOrderListsCoordinator b2bMyOrderListsCoordinator() {
            return injectB2bMyOrderListsCoordinator(B2bMyOrderListsCoordinator_Factory.newInstance());
        }

        private B2bMyOrderListsRouter b2bMyOrderListsRouter() {
            return injectB2bMyOrderListsRouter(B2bMyOrderListsRouter_Factory.newInstance());
        }

        private B2bMyOrderListsViewModel b2bMyOrderListsViewModel() {
            return injectB2bMyOrderListsViewModel(B2bMyOrderListsViewModel_Factory.newInstance());
        }

        /**
         * Every call builds a new scan-to-pay coordinator, router and view model provider, so
         * nothing from one transaction's objects stays in the next.
         */
        private ScanToPayTransactionCoordinator scanToPayTransactionCoordinator() {
            return injectScanToPayTransactionCoordinator(ScanToPayTransactionCoordinator_Factory.newInstance());
        }

        private ScanToPayTransactionRouter scanToPayTransactionRouter() {
            return injectScanToPayTransactionRouter(ScanToPayTransactionRouter_Factory.newInstance());
        }

        /**
         * The name is only "provider" because the return type is the nested
         * ScanToPayTransactionViewModel.Provider. Java cannot hold two no-argument methods with
         * the same name in one class. Another nested type called Provider would need its builder
         * named differently from this one.
         */
        private ScanToPayTransactionViewModel.Provider provider() {
            // Dagger names the factory by joining the outer and nested class names with an
            // underscore, which gives ScanToPayTransactionViewModel_Provider_Factory here.
            return injectProvider(ScanToPayTransactionViewModel_Provider_Factory.newInstance());
        }

        /**
         * The category listing coordinator, router and view model are each built fresh.
         */
        private CategoryListingCoordinator categoryListingCoordinator() {
            return injectCategoryListingCoordinator(CategoryListingCoordinator_Factory.newInstance());
        }

        private CategoryListingRouter categoryListingRouter() {
            return injectCategoryListingRouter(CategoryListingRouter_Factory.newInstance());
        }

        private CategoryListingViewModel categoryListingViewModel() {
            return injectCategoryListingViewModel(CategoryListingViewModel_Factory.newInstance());
        }

        /**
         * The sort and filter view model is built on its own rather than shared with the category
         * listing view model, so filter state held there does not appear in a listing view model.
         */
        private ProductListingSortAndFilterViewModel productListingSortAndFilterViewModel() {
            return injectProductListingSortAndFilterViewModel(ProductListingSortAndFilterViewModel_Factory.newInstance());
        }

        /**
         * Each call builds a new payment view model. A payment screen opened twice gets two
         * separate objects from this method.
         */
        private BagPaymentViewModel bagPaymentViewModel() {
            return injectBagPaymentViewModel(BagPaymentViewModel_Factory.newInstance());
        }

        /**
         * The bag delivery coordinator, router and view model are built independently of the bag
         * detail and bag payment builders.
         */
        private BagDeliveryCoordinator bagDeliveryCoordinator() {
            return injectBagDeliveryCoordinator(BagDeliveryCoordinator_Factory.newInstance());
        }

        private BagDeliveryRouter bagDeliveryRouter() {
            return injectBagDeliveryRouter(BagDeliveryRouter_Factory.newInstance());
        }

        private BagDeliveryViewModel bagDeliveryViewModel() {
            return injectBagDeliveryViewModel(BagDeliveryViewModel_Factory.newInstance());
        }

        /**
         * Bag completion has only a coordinator builder in this class. Like the others, it is
         * created fresh and passed through its inject method.
         */
        private BagCompletionCoordinator bagCompletionCoordinator() {
            return injectBagCompletionCoordinator(BagCompletionCoordinator_Factory.newInstance());
        }

    }
}
