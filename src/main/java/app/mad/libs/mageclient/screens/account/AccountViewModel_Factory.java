/*
 * Builds AccountViewModel objects for Dagger. It holds six providers: the AccountRouter plus the
 * customers, MrpMoney, B2B, content and connectivity use cases. get constructs the view model with
 * no arguments, then assigns each dependency through AccountViewModel_MembersInjector's static
 * setters. The router provider may itself build the router and its coordinator, so one get can
 * assemble the whole account chain.
 */
package app.mad.libs.mageclient.screens.account;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ContentUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Source of the router injected into each new view model; it is read once per get.
   */
  private final Provider<AccountRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ContentUseCase> contentUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  /**
   * Stores the six providers without calling them, so no dependency is created until get runs.
   */
  public AccountViewModel_Factory(Provider<AccountRouter> routerProvider,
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

  @Override
  public AccountViewModel get() {
    // All six fields are unset when the view model is constructed and are filled in the order
    // below, router first and connectivity last; code in the view model's constructor cannot use
    // any of them.
    AccountViewModel instance = newInstance();
    AccountViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    AccountViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectB2BUseCase(instance, b2BUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
    AccountViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static AccountViewModel_Factory create(
      Provider<AccountRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<B2BUseCase> b2BUseCaseProvider, Provider<ContentUseCase> contentUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    // Argument order must match the constructor exactly; several parameters are distinct Provider
    // types, but swapping any two would fail to compile only because their type arguments differ.
    return new AccountViewModel_Factory(routerProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, b2BUseCaseProvider, contentUseCaseProvider, connectivityUseCaseProvider);
  }

  /**
   * Returns a view model with no dependencies set, for callers that inject the fields themselves.
   */
  public static AccountViewModel newInstance() {
    return new AccountViewModel();
  }
}
