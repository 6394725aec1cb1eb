package app.mad.libs.mageclient.di.components;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.StoresUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.di.modules.division.DivisionModule;
import app.mad.libs.mageclient.di.modules.division.DivisionModule_ProvidesCurrentDivisionFactory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewController;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewModel_AddAddressViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewController;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordCoordinator;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordRouter;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordRouter_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewController;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewModel;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewController_MembersInjector;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewModel;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewModel_MembersInjector;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreCoordinator;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreCoordinator_MembersInjector;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreRouter;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreRouter_MembersInjector;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewController_MembersInjector;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector;
import app.mad.libs.mageclient.shared.location.LocationService;

import javax.inject.Provider;

/**
 * Wires the app's screens using Dagger. Each screen is built as a chain: view controller, view
 * model (or view-model provider), router, coordinator, and finally the router service shared
 * through the parent component.
 */
public final class DaggerAppComponent {
  /**
   * Child component for the store-level screens. Use cases come from its own Provider fields,
   * while the router service, places service, active divisions and cart summary service come from
   * the parent it keeps in appComponentImpl.
   */
  private static final class StoreComponentImpl implements StoreComponent {
    /**
     * These Provider fields are not final and start as null. Every one must be assigned before any
     * inject method runs, because each method calls get() on them directly and a null field throws
     * a NullPointerException.
     */
    private Provider<ConnectivityUseCase> providesConnectivityUseCaseProvider;

    private Provider<ValidationUseCase> providesValidationUseCaseProvider;

    private Provider<MrpMoneyUseCase> providesMRPMoneyUseCaseProvider;

    /**
     * Not wrapped in a Provider. The current division is read from this module through its factory
     * each time a FindAStore view-model provider is injected, so no value is cached in this class.
     */
    private final DivisionModule divisionModule;

    private Provider<LocationService> locationServiceProvider;

    private Provider<StoresUseCase> providesStoresUseCaseProvider;

    private Provider<CheckoutUseCase> providesCheckoutUseCaseProvider;

    private Provider<CartsUseCase> providesCartUseCaseProvider;

    private Provider<CustomersUseCase> providesCustomerUseCaseProvider;

    /**
     * Parent component, fixed at construction. Anything taken from it through its Provider fields
     * is resolved at injection time, not when this child is created.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Gives the edit-address screen only a view-model provider. Unlike the other screens here, it
     * gets no router or use case at this level.
     */
    private EditAddressViewController injectEditAddressViewController(
        EditAddressViewController instance) {
      EditAddressViewController_MembersInjector.injectViewModelProvider(
          instance, editAddressViewModelProvider());
      return instance;
    }

    /**
     * Coordinators are the end of each chain and depend only on the parent's router service. Every
     * coordinator in this class follows this same single step.
     */
    private AddAddressCoordinator injectAddAddressCoordinator(AddAddressCoordinator instance) {
      AddAddressCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The router takes its coordinator from addAddressCoordinator(), which is called at the moment
     * the router is injected.
     */
    private AddAddressRouter injectAddAddressRouter(AddAddressRouter instance) {
      AddAddressRouter_MembersInjector.injectCoordinator(instance, addAddressCoordinator());
      return instance;
    }

    /**
     * Gives the provider everything it needs to build an AddAddressViewModel. The router comes
     * through the local chain, and customer, connectivity and validation come from this
     * component's use-case Providers.
     */
    private AddAddressViewModel.AddAddressViewModelProvider injectAddAddressViewModelProvider(
        AddAddressViewModel.AddAddressViewModelProvider instance) {
      AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectRouter(
          instance, addAddressRouter());
      AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectCustomerUseCase(
          instance, providesCustomerUseCaseProvider.get());
      AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      AddAddressViewModel_AddAddressViewModelProvider_MembersInjector.injectValidation(instance,
          providesValidationUseCaseProvider.get());
      return instance;
    }

    /**
     * The view controller gets the provider, not a view model. Building the view model is left to
     * the provider that injectAddAddressViewModelProvider fills.
     */
    private AddAddressViewController injectAddAddressViewController(
        AddAddressViewController instance) {
      AddAddressViewController_MembersInjector.injectViewModelProvider(
          instance, addAddressViewModelProvider());
      return instance;
    }

    /**
     * Same wiring as the other coordinators: only the parent's router service.
     */
    private FindAStoreCoordinator injectFindAStoreCoordinator(FindAStoreCoordinator instance) {
      FindAStoreCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private FindAStoreRouter injectFindAStoreRouter(FindAStoreRouter instance) {
      FindAStoreRouter_MembersInjector.injectCoordinator(instance, findAStoreCoordinator());
      return instance;
    }

    /**
     * This is the only view-model provider here that draws on all three sources. It takes the
     * local router chain, this component's use cases, and the parent's places service and division
     * module.
     */
    private FindAStoreViewModel.FindAStoreViewModelProvider injectFindAStoreViewModelProvider(
        FindAStoreViewModel.FindAStoreViewModelProvider instance) {
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectRouter(
          instance, findAStoreRouter());
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectStoresUseCase(
          instance, providesStoresUseCaseProvider.get());
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectPlacesService(
          instance, appComponentImpl.providesPlacesServiceProvider.get());
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectCheckoutUseCase(
          instance, providesCheckoutUseCaseProvider.get());
      // The division value comes straight from divisionModule through its factory method, not from
      // a Provider field.
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectDivision(
          instance, DivisionModule_ProvidesCurrentDivisionFactory.providesCurrentDivision(divisionModule));
      FindAStoreViewModel_FindAStoreViewModelProvider_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * The location service goes to the view controller itself rather than through the view-model
     * provider.
     */
    private FindAStoreViewController injectFindAStoreViewController(
        FindAStoreViewController instance) {
      FindAStoreViewController_MembersInjector.injectViewModelProvider(
          instance, findAStoreViewModelProvider());
      FindAStoreViewController_MembersInjector.injectLocationService(
          instance, locationServiceProvider.get());
      return instance;
    }

    /**
     * Only the connectivity use case is injected. The settings view model gets no router from this
     * component.
     */
    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      SettingsViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    /**
     * The settings view model is injected first, then two values from the parent. The view
     * controller needs the active divisions and cart summary service directly, not through its
     * view model.
     */
    private SettingsViewController injectSettingsViewController(SettingsViewController instance) {
      SettingsViewController_MembersInjector.injectViewModel(instance, settingsViewModel());
      SettingsViewController_MembersInjector.injectCurrentDivisionsProvider(instance,
          appComponentImpl.providesActiveDivisionsProvider.get());
      SettingsViewController_MembersInjector.injectCartSummaryService(
          instance, appComponentImpl.providesCartSummaryServiceProvider.get());
      return instance;
    }

    private ChangePasswordCoordinator injectChangePasswordCoordinator(
        ChangePasswordCoordinator instance) {
      ChangePasswordCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The router holds the coordinator returned by changePasswordCoordinator() at injection time.
     */
    private ChangePasswordRouter injectChangePasswordRouter(ChangePasswordRouter instance) {
      ChangePasswordRouter_MembersInjector.injectCoordinator(instance, changePasswordCoordinator());
      return instance;
    }

    /**
     * The router is injected before the three use cases. Each Provider's get() runs in the order
     * written, so any Provider failure shows up in that order.
     */
    private ChangePasswordViewModel injectChangePasswordViewModel(ChangePasswordViewModel instance) {
      ChangePasswordViewModel_MembersInjector.injectRouter(instance, changePasswordRouter());
      ChangePasswordViewModel_MembersInjector.injectCustomersUseCase(
          instance, providesCustomerUseCaseProvider.get());
      ChangePasswordViewModel_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      ChangePasswordViewModel_MembersInjector.injectValidation(instance,
          providesValidationUseCaseProvider.get());
      return instance;
    }

    /**
     * The view controller receives a view model, not a provider, unlike the address and store
     * screens.
     */
    private ChangePasswordViewController injectChangePasswordViewController(
        ChangePasswordViewController instance) {
      ChangePasswordViewController_MembersInjector.injectViewModel(
          instance, changePasswordViewModel());
      return instance;
    }

    private MrpMoneyDashBoardCoordinator injectMrpMoneyDashBoardCoordinator(
        MrpMoneyDashBoardCoordinator instance) {
      MrpMoneyDashBoardCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * Links the dashboard router to its coordinator, following the same router-to-coordinator
     * pattern as the other screens.
     */
    private MrpMoneyDashBoardRouter injectMrpMoneyDashBoardRouter(MrpMoneyDashBoardRouter instance) {
      MrpMoneyDashBoardRouter_MembersInjector.injectCoordinator(
          instance, mrpMoneyDashBoardCoordinator());
      return instance;
    }

    /**
     * Besides the router, the dashboard view model needs only the MRP money and connectivity use
     * cases.
     */
    private MrpMoneyDashBoardViewModel injectMrpMoneyDashBoardViewModel(
        MrpMoneyDashBoardViewModel instance) {
      MrpMoneyDashBoardViewModel_MembersInjector.injectRouter(instance, mrpMoneyDashBoardRouter());
      MrpMoneyDashBoardViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      MrpMoneyDashBoardViewModel_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private MrpMoneyDashBoardViewController injectMrpMoneyDashBoardViewController(
        MrpMoneyDashBoardViewController instance) {
      MrpMoneyDashBoardViewController_MembersInjector.injectViewModel(
          instance, mrpMoneyDashBoardViewModel());
      return instance;
    }

    private MrpMoneyLandingCoordinator injectMrpMoneyLandingCoordinator(
        MrpMoneyLandingCoordinator instance) {
      MrpMoneyLandingCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private MrpMoneyLandingRouter injectMrpMoneyLandingRouter(MrpMoneyLandingRouter instance) {
      MrpMoneyLandingRouter_MembersInjector.injectCoordinator(instance, mrpMoneyLandingCoordinator());
      return instance;
    }

    /**
     * The landing view model also takes the customer use case, which the dashboard view model does
     * not.
     */
    private MrpMoneyLandingViewModel injectMrpMoneyLandingViewModel(
        MrpMoneyLandingViewModel instance) {
      MrpMoneyLandingViewModel_MembersInjector.injectRouter(instance, mrpMoneyLandingRouter());
      MrpMoneyLandingViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      MrpMoneyLandingViewModel_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      MrpMoneyLandingViewModel_MembersInjector.injectCustomerUseCase(
          instance, providesCustomerUseCaseProvider.get());
      return instance;
    }

    private MrpMoneyLandingViewController injectMrpMoneyLandingViewController(
        MrpMoneyLandingViewController instance) {
      MrpMoneyLandingViewController_MembersInjector.injectViewModel(
          instance, mrpMoneyLandingViewModel());
      return instance;
    }

    private MrpMoneySettingsCoordinator injectMrpMoneySettingsCoordinator(
        MrpMoneySettingsCoordinator instance) {
      MrpMoneySettingsCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    private MrpMoneySettingsRouter injectMrpMoneySettingsRouter(MrpMoneySettingsRouter instance) {
      MrpMoneySettingsRouter_MembersInjector.injectCoordinator(instance, mrpMoneySettingsCoordinator());
      return instance;
    }

    /**
     * Here the router is injected last, after the three use cases. Reordering these calls changes
     * only the order in which the Providers are asked for their values.
     */
    private MrpMoneySettingsViewModel injectMrpMoneySettingsViewModel(
        MrpMoneySettingsViewModel instance) {
      MrpMoneySettingsViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      MrpMoneySettingsViewModel_MembersInjector.injectCustomerUseCase(
          instance, providesCustomerUseCaseProvider.get());
      MrpMoneySettingsViewModel_MembersInjector.injectConnectivityUseCase(
          instance, providesConnectivityUseCaseProvider.get());
      MrpMoneySettingsViewModel_MembersInjector.injectRouter(instance, mrpMoneySettingsRouter());
      return instance;
    }

    private MrpMoneySettingsViewController injectMrpMoneySettingsViewController(
        MrpMoneySettingsViewController instance) {
      MrpMoneySettingsViewController_MembersInjector.injectViewModel(
          instance, mrpMoneySettingsViewModel());
      return instance;
    }

    private MrpMoneyPayAccountCoordinator injectMrpMoneyPayAccountCoordinator(
        MrpMoneyPayAccountCoordinator instance) {
      MrpMoneyPayAccountCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }

    /**
     * The pay-account chain is built the same way as the other MRP money screens.
     */
    private MrpMoneyPayAccountRouter injectMrpMoneyPayAccountRouter(
        MrpMoneyPayAccountRouter instance) {
      MrpMoneyPayAccountRouter_MembersInjector.injectCoordinator(
          instance, mrpMoneyPayAccountCoordinator());
      return instance;
    }

    /**
     * The pay-account view model is the only one here that takes the carts use case.
     */
    private MrpMoneyPayAccountViewModel injectMrpMoneyPayAccountViewModel(
        MrpMoneyPayAccountViewModel instance) {
      MrpMoneyPayAccountViewModel_MembersInjector.injectRouter(instance, mrpMoneyPayAccountRouter());
      MrpMoneyPayAccountViewModel_MembersInjector.injectCartsUseCase(
          instance, providesCartUseCaseProvider.get());
      MrpMoneyPayAccountViewModel_MembersInjector.injectMrpMoneyUseCase(
          instance, providesMRPMoneyUseCaseProvider.get());
      MrpMoneyPayAccountViewModel_MembersInjector.injectConnectivity(
          instance, providesConnectivityUseCaseProvider.get());
      return instance;
    }

    private MrpMoneyPayAccountViewController injectMrpMoneyPayAccountViewController(
        MrpMoneyPayAccountViewController instance) {
      MrpMoneyPayAccountViewController_MembersInjector.injectViewModel(
          instance, mrpMoneyPayAccountViewModel());
      return instance;
    }

    /**
     * For this screen only the coordinator is wired in this class. It gets the parent's router
     * service like the other coordinators.
     */
    private MrpMoneySelectPayMethodCoordinator injectMrpMoneySelectPayMethodCoordinator(
        MrpMoneySelectPayMethodCoordinator instance) {
      MrpMoneySelectPayMethodCoordinator_MembersInjector.injectRouterService(
          instance, appComponentImpl.providesRouterProvider.get());
      return instance;
    }
  }
}
