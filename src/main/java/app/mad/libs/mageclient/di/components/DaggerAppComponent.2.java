package app.mad.libs.mageclient.di.components;

import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.MrpMoneyLandingViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.MrpMoneyDashBoardViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneypayaccount.MrpMoneyPayAccountViewModel_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneyselectpaymethod.MrpMoneySelectPayMethodRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsCoordinator;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsRouter;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsRouter_Factory;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewModel;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.mrpmoneysettings.MrpMoneySettingsViewModel_Factory;
import app.mad.libs.mageclient.screens.account.profile.ProfileCoordinator;
import app.mad.libs.mageclient.screens.account.profile.ProfileCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.ProfileRouter;
import app.mad.libs.mageclient.screens.account.profile.ProfileRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewModel;
import app.mad.libs.mageclient.screens.account.profile.ProfileViewModel_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.AddressBookViewModel_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress.AddAddressViewModel_AddAddressViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressCoordinator;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressRouter;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewModel;
import app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress.EditAddressViewModel_EditAddressViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordCoordinator;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordRouter;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewModel;
import app.mad.libs.mageclient.screens.account.profile.changepassword.ChangePasswordViewModel_Factory;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsCoordinator;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsRouter;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsRouter_Factory;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewModel;
import app.mad.libs.mageclient.screens.account.profile.userdetails.UserDetailsViewModel_Factory;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewModel;
import app.mad.libs.mageclient.screens.account.settings.SettingsViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceCoordinator;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceRouter;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceRouter_Factory;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewModel;
import app.mad.libs.mageclient.screens.account.vas.ValueAddedServiceViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityCoordinator;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityRouter;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityRouter_Factory;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewModel;
import app.mad.libs.mageclient.screens.account.vas.buyElectricity.BuyElectricityViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherCoordinator;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherRouter;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherRouter_Factory;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewModel;
import app.mad.libs.mageclient.screens.account.vas.medical.MedicalVoucherViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherCoordinator;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherRouter;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherRouter_Factory;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewModel;
import app.mad.libs.mageclient.screens.account.vas.movies.MovieVoucherViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewModel;
import app.mad.libs.mageclient.screens.account.vas.payment.VASPaymentViewModel_VASPaymentViewModelProvider_Factory;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryCoordinator;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryCoordinator_Factory;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryRouter;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryRouter_Factory;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewModel;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.VoucherHistoryViewModel_Factory;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewModel;
import app.mad.libs.mageclient.screens.account.vas.voucherHistory.voucherDetail.VoucherDetailViewModel_Factory;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentCoordinator;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentCoordinator_Factory;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter;
import app.mad.libs.mageclient.screens.bag.payment.BagPaymentRouter_Factory;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreCoordinator;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreCoordinator_Factory;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreRouter;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreRouter_Factory;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel;
import app.mad.libs.mageclient.screens.map.findastore.FindAStoreViewModel_FindAStoreViewModelProvider_Factory;

/**
 * The suppression covers the whole outer class, including StoreComponentImpl. Unchecked-conversion
 * warnings from any code added anywhere in this file will also be hidden.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {

  /**
   * StoreComponentImpl is static, so it holds no reference to an enclosing DaggerAppComponent. It
   * is private, so outside code reaches it only through the StoreComponent interface. Every method
   * below has the same shape: it builds the object through the matching _Factory.newInstance(),
   * passes that new object to the matching inject method, and returns what the inject method hands
   * back.
   */
  private static final class StoreComponentImpl implements StoreComponent {

    /**
     * No field keeps the result, so each call builds a new ProfileCoordinator, and two callers
     * never share one through this method. The instance is fully constructed before
     * injectProfileCoordinator receives it, so a ProfileCoordinator constructor cannot use
     * anything that injection sets.
     */
    private ProfileCoordinator profileCoordinator() {
      return injectProfileCoordinator(ProfileCoordinator_Factory.newInstance());
    }

    /**
     * The router is built on its own, apart from the coordinator above. This method does not link
     * the two, so any tie between them has to come from injection or from the caller.
     */
    private ProfileRouter profileRouter() {
      return injectProfileRouter(ProfileRouter_Factory.newInstance());
    }

    /**
     * Like the coordinator, the view model is new on every call, so state held in one instance is
     * not seen by the object a later call returns.
     */
    private ProfileViewModel profileViewModel() {
      return injectProfileViewModel(ProfileViewModel_Factory.newInstance());
    }

    /**
     * The value-added-service screens each get their coordinator, router and view model from
     * separate calls. A screen that asks for all three receives three new objects, and none of
     * them is reused from an earlier request.
     */
    private ValueAddedServiceCoordinator valueAddedServiceCoordinator() {
      return injectValueAddedServiceCoordinator(ValueAddedServiceCoordinator_Factory.newInstance());
    }

    private ValueAddedServiceRouter valueAddedServiceRouter() {
      return injectValueAddedServiceRouter(ValueAddedServiceRouter_Factory.newInstance());
    }

    private ValueAddedServiceViewModel valueAddedServiceViewModel() {
      return injectValueAddedServiceViewModel(ValueAddedServiceViewModel_Factory.newInstance());
    }

    private BagPaymentCoordinator bagPaymentCoordinator() {
      return injectBagPaymentCoordinator(BagPaymentCoordinator_Factory.newInstance());
    }

    private BagPaymentRouter bagPaymentRouter() {
      return injectBagPaymentRouter(BagPaymentRouter_Factory.newInstance());
    }

    /**
     * This returns the nested VASPaymentViewModelProvider rather than a VASPaymentViewModel, so
     * the component never builds that view model directly. Callers get it through the provider.
     */
    private VASPaymentViewModel.VASPaymentViewModelProvider vASPaymentViewModelProvider() {
      return injectVASPaymentViewModelProvider(VASPaymentViewModel_VASPaymentViewModelProvider_Factory.newInstance());
    }

    /**
     * The electricity, medical and movie voucher builders below have no shared state. Changing one
     * of them does not affect the others, as long as its factory and inject method keep the same
     * signatures.
     */
    private BuyElectricityCoordinator buyElectricityCoordinator() {
      return injectBuyElectricityCoordinator(BuyElectricityCoordinator_Factory.newInstance());
    }

    private BuyElectricityRouter buyElectricityRouter() {
      return injectBuyElectricityRouter(BuyElectricityRouter_Factory.newInstance());
    }

    private BuyElectricityViewModel buyElectricityViewModel() {
      return injectBuyElectricityViewModel(BuyElectricityViewModel_Factory.newInstance());
    }

    private MedicalVoucherCoordinator medicalVoucherCoordinator() {
      return injectMedicalVoucherCoordinator(MedicalVoucherCoordinator_Factory.newInstance());
    }

    private MedicalVoucherRouter medicalVoucherRouter() {
      return injectMedicalVoucherRouter(MedicalVoucherRouter_Factory.newInstance());
    }

    private MedicalVoucherViewModel medicalVoucherViewModel() {
      return injectMedicalVoucherViewModel(MedicalVoucherViewModel_Factory.newInstance());
    }

    private MovieVoucherCoordinator movieVoucherCoordinator() {
      return injectMovieVoucherCoordinator(MovieVoucherCoordinator_Factory.newInstance());
    }

    private MovieVoucherRouter movieVoucherRouter() {
      return injectMovieVoucherRouter(MovieVoucherRouter_Factory.newInstance());
    }

    private MovieVoucherViewModel movieVoucherViewModel() {
      return injectMovieVoucherViewModel(MovieVoucherViewModel_Factory.newInstance());
    }

    private VoucherDetailViewModel voucherDetailViewModel() {
      return injectVoucherDetailViewModel(VoucherDetailViewModel_Factory.newInstance());
    }

    /**
     * The voucher-history coordinator, router and view model are created independently, so the
     * order in which they are requested does not change what each one receives.
     */
    private VoucherHistoryCoordinator voucherHistoryCoordinator() {
      return injectVoucherHistoryCoordinator(VoucherHistoryCoordinator_Factory.newInstance());
    }

    private VoucherHistoryRouter voucherHistoryRouter() {
      return injectVoucherHistoryRouter(VoucherHistoryRouter_Factory.newInstance());
    }

    private VoucherHistoryViewModel voucherHistoryViewModel() {
      return injectVoucherHistoryViewModel(VoucherHistoryViewModel_Factory.newInstance());
    }

    private UserDetailsCoordinator userDetailsCoordinator() {
      return injectUserDetailsCoordinator(UserDetailsCoordinator_Factory.newInstance());
    }

    private UserDetailsRouter userDetailsRouter() {
      return injectUserDetailsRouter(UserDetailsRouter_Factory.newInstance());
    }

    private UserDetailsViewModel userDetailsViewModel() {
      return injectUserDetailsViewModel(UserDetailsViewModel_Factory.newInstance());
    }

    /**
     * The address-book builders, like the others, construct first and inject second. Moving work
     * into a constructor that depends on injected members would see those members unset.
     */
    private AddressBookCoordinator addressBookCoordinator() {
      return injectAddressBookCoordinator(AddressBookCoordinator_Factory.newInstance());
    }

    private AddressBookRouter addressBookRouter() {
      return injectAddressBookRouter(AddressBookRouter_Factory.newInstance());
    }

    private AddressBookViewModel addressBookViewModel() {
      return injectAddressBookViewModel(AddressBookViewModel_Factory.newInstance());
    }

    private EditAddressCoordinator editAddressCoordinator() {
      return injectEditAddressCoordinator(EditAddressCoordinator_Factory.newInstance());
    }

    private EditAddressRouter editAddressRouter() {
      return injectEditAddressRouter(EditAddressRouter_Factory.newInstance());
    }

    /**
     * As with the payment screen, the component hands out EditAddressViewModelProvider and not the
     * view model, so an EditAddressViewModel is only ever obtained through this provider.
     */
    private EditAddressViewModel.EditAddressViewModelProvider editAddressViewModelProvider() {
      return injectEditAddressViewModelProvider(EditAddressViewModel_EditAddressViewModelProvider_Factory.newInstance());
    }

    private AddAddressCoordinator addAddressCoordinator() {
      return injectAddAddressCoordinator(AddAddressCoordinator_Factory.newInstance());
    }

    private AddAddressRouter addAddressRouter() {
      return injectAddAddressRouter(AddAddressRouter_Factory.newInstance());
    }

    /**
     * Add-address follows the same provider pattern as edit-address. Each call makes a new
     * provider, so two callers do not share one provider instance.
     */
    private AddAddressViewModel.AddAddressViewModelProvider addAddressViewModelProvider() {
      return injectAddAddressViewModelProvider(AddAddressViewModel_AddAddressViewModelProvider_Factory.newInstance());
    }

    private FindAStoreCoordinator findAStoreCoordinator() {
      return injectFindAStoreCoordinator(FindAStoreCoordinator_Factory.newInstance());
    }

    private FindAStoreRouter findAStoreRouter() {
      return injectFindAStoreRouter(FindAStoreRouter_Factory.newInstance());
    }

    /**
     * Find-a-store is also exposed through its nested provider type. Code that asks this component
     * for a FindAStoreViewModel itself will not find a builder for it here.
     */
    private FindAStoreViewModel.FindAStoreViewModelProvider findAStoreViewModelProvider() {
      return injectFindAStoreViewModelProvider(FindAStoreViewModel_FindAStoreViewModelProvider_Factory.newInstance());
    }

    private SettingsViewModel settingsViewModel() {
      return injectSettingsViewModel(SettingsViewModel_Factory.newInstance());
    }

    private ChangePasswordCoordinator changePasswordCoordinator() {
      return injectChangePasswordCoordinator(ChangePasswordCoordinator_Factory.newInstance());
    }

    private ChangePasswordRouter changePasswordRouter() {
      return injectChangePasswordRouter(ChangePasswordRouter_Factory.newInstance());
    }

    private ChangePasswordViewModel changePasswordViewModel() {
      return injectChangePasswordViewModel(ChangePasswordViewModel_Factory.newInstance());
    }

    /**
     * The money-account builders below are private like the rest, so only code inside
     * StoreComponentImpl can call them. A new call site outside this class has to go through
     * StoreComponent.
     */
    private MrpMoneyDashBoardCoordinator mrpMoneyDashBoardCoordinator() {
      return injectMrpMoneyDashBoardCoordinator(MrpMoneyDashBoardCoordinator_Factory.newInstance());
    }

    private MrpMoneyDashBoardRouter mrpMoneyDashBoardRouter() {
      return injectMrpMoneyDashBoardRouter(MrpMoneyDashBoardRouter_Factory.newInstance());
    }

    private MrpMoneyDashBoardViewModel mrpMoneyDashBoardViewModel() {
      return injectMrpMoneyDashBoardViewModel(MrpMoneyDashBoardViewModel_Factory.newInstance());
    }

    private MrpMoneyLandingCoordinator mrpMoneyLandingCoordinator() {
      return injectMrpMoneyLandingCoordinator(MrpMoneyLandingCoordinator_Factory.newInstance());
    }

    private MrpMoneyLandingRouter mrpMoneyLandingRouter() {
      return injectMrpMoneyLandingRouter(MrpMoneyLandingRouter_Factory.newInstance());
    }

    private MrpMoneyLandingViewModel mrpMoneyLandingViewModel() {
      return injectMrpMoneyLandingViewModel(MrpMoneyLandingViewModel_Factory.newInstance());
    }

    private MrpMoneySettingsCoordinator mrpMoneySettingsCoordinator() {
      return injectMrpMoneySettingsCoordinator(MrpMoneySettingsCoordinator_Factory.newInstance());
    }

    private MrpMoneySettingsRouter mrpMoneySettingsRouter() {
      return injectMrpMoneySettingsRouter(MrpMoneySettingsRouter_Factory.newInstance());
    }

    private MrpMoneySettingsViewModel mrpMoneySettingsViewModel() {
      return injectMrpMoneySettingsViewModel(MrpMoneySettingsViewModel_Factory.newInstance());
    }

    private MrpMoneyPayAccountCoordinator mrpMoneyPayAccountCoordinator() {
      return injectMrpMoneyPayAccountCoordinator(MrpMoneyPayAccountCoordinator_Factory.newInstance());
    }

    private MrpMoneyPayAccountRouter mrpMoneyPayAccountRouter() {
      return injectMrpMoneyPayAccountRouter(MrpMoneyPayAccountRouter_Factory.newInstance());
    }

    private MrpMoneyPayAccountViewModel mrpMoneyPayAccountViewModel() {
      return injectMrpMoneyPayAccountViewModel(MrpMoneyPayAccountViewModel_Factory.newInstance());
    }

    private MrpMoneySelectPayMethodCoordinator mrpMoneySelectPayMethodCoordinator() {
      return injectMrpMoneySelectPayMethodCoordinator(MrpMoneySelectPayMethodCoordinator_Factory.newInstance());
    }

    private MrpMoneySelectPayMethodRouter mrpMoneySelectPayMethodRouter() {
      return injectMrpMoneySelectPayMethodRouter(MrpMoneySelectPayMethodRouter_Factory.newInstance());
    }
  }
}
