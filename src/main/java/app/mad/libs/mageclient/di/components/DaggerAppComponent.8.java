package app.mad.libs.mageclient.di.components;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewController;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewModel_EditAddressViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsRouter;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewModel;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceCoordinator;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceRouter;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewController;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewModel;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityCoordinator;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityRouter;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewModel;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherCoordinator;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherRouter;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewModel;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherCoordinator;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherRouter;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewModel;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewModel;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryCoordinator;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryRouter;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewModel;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewController;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewModel;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentCoordinator;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter_MembersInjector;

import javax.inject.Provider;

/**
 * Holds the store-level component. Each screen's object graph is built by the private inject
 * methods of StoreComponentImpl, which assign fields on an instance that already exists instead of
 * constructing it.
 */
public final class DaggerAppComponent {
  /**
   * Store component implementation that injects members into the account,
   * value-added service, voucher, bag payment and address book screens.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * These provider fields are not final and are read on every inject call, so they must be
     * assigned before any inject method runs. A null provider here surfaces as a
     * NullPointerException in the first screen that needs it.
     */
    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    /**
     * Parent component. Every coordinator in this class takes its router service from the parent's
     * providesRouterProvider, so changing that one binding changes navigation for all screens
     * wired here.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets the view model field and returns the same instance, so a caller can inject and use the
     * object in one expression. Every inject method below follows this contract.
     */
    private ProfileViewController injectProfileViewController(ProfileViewController instance) {
      ProfileViewController_MembersInjector.injectViewModel(instance, profileViewModel());
      return instance;
    }

    /**
     * Coordinators sit at the bottom of each screen's chain. They depend only on the parent's
     * router service and never on this component's use cases.
     */
    private ValueAddedServiceCoordinator injectValueAddedServiceCoordinator(
        ValueAddedServiceCoordinator instance) {
      ValueAddedServiceCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The coordinator comes from valueAddedServiceCoordinator(), which is called on every
     * injection rather than read from a field.
     */
    private ValueAddedServiceRouter injectValueAddedServiceRouter(ValueAddedServiceRouter instance) {
      ValueAddedServiceRouter_MembersInjector.injectCoordinator(instance, valueAddedServiceCoordinator());
      return instance;
    }

    /**
     * Each use case is fetched with Provider.get() once per injection, in the order listed.
     * Whether repeated calls hand back the same object depends on how each binding is scoped.
     */
    private ValueAddedServiceViewModel injectValueAddedServiceViewModel(
        ValueAddedServiceViewModel instance) {
      ValueAddedServiceViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      ValueAddedServiceViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      ValueAddedServiceViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      // Resolving the router needs the chain router, then coordinator, then the parent's router
      // service. Injecting this view model therefore requires that whole chain to be buildable.
      ValueAddedServiceViewModel_MembersInjector.injectRouter(instance, valueAddedServiceRouter());
      return instance;
    }

    private ValueAddedServiceViewController injectValueAddedServiceViewController(
        ValueAddedServiceViewController instance) {
      ValueAddedServiceViewController_MembersInjector.injectViewModel(instance, valueAddedServiceViewModel());
      return instance;
    }

    /**
     * This coordinator and its router also serve the VAS payment screen; see
     * injectVASPaymentViewModelProvider.
     */
    private BagPaymentCoordinator injectBagPaymentCoordinator(BagPaymentCoordinator instance) {
      BagPaymentCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BagPaymentRouter injectBagPaymentRouter(BagPaymentRouter instance) {
      BagPaymentRouter_MembersInjector.injectCoordinator(instance, bagPaymentCoordinator());
      return instance;
    }

    /**
     * VAS payment navigates through the bag payment router, not a VAS-specific one. Changes to
     * bagPaymentRouter() or bagPaymentCoordinator() therefore also change where VAS payment
     * screens route. Members are set on the nested provider type rather than on
     * VASPaymentViewModel itself.
     */
    private VASPaymentViewModel.VASPaymentViewModelProvider injectVASPaymentViewModelProvider(
        VASPaymentViewModel.VASPaymentViewModelProvider instance) {
      VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectRouter(instance, bagPaymentRouter());
      VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectCheckoutUseCase(instance, providesCheckoutUseCaseProvider.get());
      VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      VASPaymentViewModel_VASPaymentViewModelProvider_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private VASPaymentViewController injectVASPaymentViewController(
        VASPaymentViewController instance) {
      // Unlike the other view controllers here, this one receives the nested provider object
      // rather than a view model instance.
      VASPaymentViewController_MembersInjector.injectViewModel(instance, vASPaymentViewModelProvider());
      return instance;
    }

    private BuyElectricityCoordinator injectBuyElectricityCoordinator(
        BuyElectricityCoordinator instance) {
      BuyElectricityCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private BuyElectricityRouter injectBuyElectricityRouter(BuyElectricityRouter instance) {
      BuyElectricityRouter_MembersInjector.injectCoordinator(instance, buyElectricityCoordinator());
      return instance;
    }

    /**
     * The electricity, medical and movie view models receive the same six dependencies in the same
     * order. They differ only in which router they are given.
     */
    private BuyElectricityViewModel injectBuyElectricityViewModel(
        BuyElectricityViewModel instance) {
      BuyElectricityViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      BuyElectricityViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      BuyElectricityViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      BuyElectricityViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      // If building the router throws, the validation field below is never set and the instance is
      // left partly injected. Every earlier field stays assigned.
      BuyElectricityViewModel_MembersInjector.injectRouter(instance, buyElectricityRouter());
      BuyElectricityViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      return instance;
    }

    private BuyElectricityViewController injectBuyElectricityViewController(
        BuyElectricityViewController instance) {
      BuyElectricityViewController_MembersInjector.injectViewModel(instance, buyElectricityViewModel());
      return instance;
    }

    private MedicalVoucherCoordinator injectMedicalVoucherCoordinator(
        MedicalVoucherCoordinator instance) {
      MedicalVoucherCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private MedicalVoucherRouter injectMedicalVoucherRouter(MedicalVoucherRouter instance) {
      MedicalVoucherRouter_MembersInjector.injectCoordinator(instance, medicalVoucherCoordinator());
      return instance;
    }

    /**
     * Same dependency set as the electricity view model, but the router comes from the medical
     * voucher chain.
     */
    private MedicalVoucherViewModel injectMedicalVoucherViewModel(
        MedicalVoucherViewModel instance) {
      MedicalVoucherViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      MedicalVoucherViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      MedicalVoucherViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      MedicalVoucherViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      MedicalVoucherViewModel_MembersInjector.injectRouter(instance, medicalVoucherRouter());
      MedicalVoucherViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      return instance;
    }

    private MedicalVoucherViewController injectMedicalVoucherViewController(
        MedicalVoucherViewController instance) {
      MedicalVoucherViewController_MembersInjector.injectViewModel(instance, medicalVoucherViewModel());
      return instance;
    }

    private MovieVoucherCoordinator injectMovieVoucherCoordinator(MovieVoucherCoordinator instance) {
      MovieVoucherCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private MovieVoucherRouter injectMovieVoucherRouter(MovieVoucherRouter instance) {
      MovieVoucherRouter_MembersInjector.injectCoordinator(instance, movieVoucherCoordinator());
      return instance;
    }

    /**
     * Same dependency set as the electricity view model, but the router comes from the movie
     * voucher chain.
     */
    private MovieVoucherViewModel injectMovieVoucherViewModel(MovieVoucherViewModel instance) {
      MovieVoucherViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      MovieVoucherViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      MovieVoucherViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      MovieVoucherViewModel_MembersInjector.injectCartsUseCase(instance, providesCartUseCaseProvider.get());
      MovieVoucherViewModel_MembersInjector.injectRouter(instance, movieVoucherRouter());
      MovieVoucherViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      return instance;
    }

    private MovieVoucherViewController injectMovieVoucherViewController(
        MovieVoucherViewController instance) {
      MovieVoucherViewController_MembersInjector.injectViewModel(instance, movieVoucherViewModel());
      return instance;
    }

    /**
     * Receives no router, no customer use case and no cart use case. Only connectivity and money
     * use cases reach the voucher detail view model from this component.
     */
    private VoucherDetailViewModel injectVoucherDetailViewModel(VoucherDetailViewModel instance) {
      VoucherDetailViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      VoucherDetailViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      return instance;
    }

    private VoucherDetailViewController injectVoucherDetailViewController(
        VoucherDetailViewController instance) {
      VoucherDetailViewController_MembersInjector.injectViewModel(instance, voucherDetailViewModel());
      return instance;
    }

    private VoucherHistoryCoordinator injectVoucherHistoryCoordinator(
        VoucherHistoryCoordinator instance) {
      VoucherHistoryCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private VoucherHistoryRouter injectVoucherHistoryRouter(VoucherHistoryRouter instance) {
      VoucherHistoryRouter_MembersInjector.injectCoordinator(instance, voucherHistoryCoordinator());
      return instance;
    }

    /**
     * Router plus connectivity and money use cases only. No customer, cart or validation use case
     * is given to the history screen.
     */
    private VoucherHistoryViewModel injectVoucherHistoryViewModel(VoucherHistoryViewModel instance) {
      VoucherHistoryViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      VoucherHistoryViewModel_MembersInjector.injectMrpMoneyUseCase(instance, providesMRPMoneyUseCaseProvider.get());
      VoucherHistoryViewModel_MembersInjector.injectRouter(instance, voucherHistoryRouter());
      return instance;
    }

    private VoucherHistoryViewController injectVoucherHistoryViewController(
        VoucherHistoryViewController instance) {
      VoucherHistoryViewController_MembersInjector.injectViewModel(instance, voucherHistoryViewModel());
      return instance;
    }

    private UserDetailsCoordinator injectUserDetailsCoordinator(UserDetailsCoordinator instance) {
      UserDetailsCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private UserDetailsRouter injectUserDetailsRouter(UserDetailsRouter instance) {
      UserDetailsRouter_MembersInjector.injectCoordinator(instance, userDetailsCoordinator());
      return instance;
    }

    /**
     * The router is injected between the connectivity and customers use cases. Each setter call is
     * independent, so the order only matters when one of them throws and leaves later fields
     * unset.
     */
    private UserDetailsViewModel injectUserDetailsViewModel(UserDetailsViewModel instance) {
      UserDetailsViewModel_MembersInjector.injectConnectivity(instance, providesConnectivityUseCaseProvider.get());
      UserDetailsViewModel_MembersInjector.injectRouter(instance, userDetailsRouter());
      UserDetailsViewModel_MembersInjector.injectCustomersUseCase(instance, providesCustomerUseCaseProvider.get());
      UserDetailsViewModel_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      return instance;
    }

    private UserDetailsViewController injectUserDetailsViewController(
        UserDetailsViewController instance) {
      UserDetailsViewController_MembersInjector.injectViewModel(instance, userDetailsViewModel());
      return instance;
    }

    private AddressBookCoordinator injectAddressBookCoordinator(AddressBookCoordinator instance) {
      AddressBookCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private AddressBookRouter injectAddressBookRouter(AddressBookRouter instance) {
      AddressBookRouter_MembersInjector.injectCoordinator(instance, addressBookCoordinator());
      return instance;
    }

    /**
     * Gets router, customer and connectivity use cases but no validation, unlike the edit-address
     * provider below.
     */
    private AddressBookViewModel injectAddressBookViewModel(AddressBookViewModel instance) {
      AddressBookViewModel_MembersInjector.injectRouter(instance, addressBookRouter());
      AddressBookViewModel_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
      AddressBookViewModel_MembersInjector.injectConnectivityUseCase(instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private AddressBookViewController injectAddressBookViewController(
        AddressBookViewController instance) {
      AddressBookViewController_MembersInjector.injectViewModel(instance, addressBookViewModel());
      return instance;
    }

    private EditAddressCoordinator injectEditAddressCoordinator(EditAddressCoordinator instance) {
      EditAddressCoordinator_MembersInjector.injectRouterService(instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private EditAddressRouter injectEditAddressRouter(EditAddressRouter instance) {
      EditAddressRouter_MembersInjector.injectCoordinator(instance, editAddressCoordinator());
      return instance;
    }

    /**
     * As with VAS payment, members go onto the nested provider type. Unlike the address book view
     * model, it also receives the validation use case.
     */
    private EditAddressViewModel.EditAddressViewModelProvider injectEditAddressViewModelProvider(
        EditAddressViewModel.EditAddressViewModelProvider instance) {
      EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectRouter(instance, editAddressRouter());
      EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectCustomerUseCase(instance, providesCustomerUseCaseProvider.get());
      EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectConnectivityUseCase(instance, providesConnectivityUseCaseProvider.get());
      EditAddressViewModel_EditAddressViewModelProvider_MembersInjector.injectValidation(instance, providesValidationUseCaseProvider.get());
      return instance;
    }
  }
}
