/*
 * Assigns six dependencies to an AccountViewModel that already exists: the AccountRouter and the
 * customers, MrpMoney, B2B, content and connectivity use cases. injectMembers takes one value from
 * each provider and stores it through a static method per field. AccountViewModel_Factory uses
 * those same static methods after construction, so both routes produce the same field state. Each
 * field is written by direct assignment, so none of them can be private on AccountViewModel.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<AccountRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  /**
   * Keeps the providers unread until injectMembers; building this injector creates no
   * dependencies.
   */
  public AccountViewModel_MembersInjector(Provider<AccountRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<B2BUseCase> b2BUseCaseProvider, Provider<ContentUseCase> contentUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.contentUseCaseProvider = contentUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, with the providers in the same
   * order as the constructor.
   */
  public static MembersInjector<AccountViewModel> create(Provider<AccountRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<B2BUseCase> b2BUseCaseProvider, Provider<ContentUseCase> contentUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new AccountViewModel_MembersInjector(routerProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, b2BUseCaseProvider, contentUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountViewModel instance) {

    // Fields are filled in a fixed order, router first and connectivity last; if a provider
    // throws, the fields before it are already set and the rest stay unset.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectB2BUseCase(instance, b2BUseCaseProvider.get());
    injectContentUseCase(instance, contentUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  /**
   * Stores the router without a null check; this is the same method the factory calls right after
   * construction.
   */
  public static void injectRouter(AccountViewModel instance, AccountRouter router) {
    instance.router = router;
  }

  public static void injectCustomersUseCase(AccountViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  public static void injectMrpMoneyUseCase(AccountViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * Assigns the B2B use case directly; passing null leaves the field null.
   */
  public static void injectB2BUseCase(AccountViewModel instance, B2BUseCase b2BUseCase) {
    instance.b2BUseCase = b2BUseCase;
  }

  public static void injectContentUseCase(AccountViewModel instance,
      ContentUseCase contentUseCase) {
    instance.contentUseCase = contentUseCase;
  }

  /**
   * Last field set by both injectMembers and the factory, so once it is assigned every dependency
   * of the view model is in place.
   */
  public static void injectConnectivityUseCase(AccountViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}
