/*
 * Creates ValueAddedServiceViewModel instances for Dagger and wires four dependencies into them:
 * the connectivity, customers and MrpMoney use cases, plus the screen's router. get constructs a
 * bare model, then calls the members injector's static setters one by one with values from the
 * providers held here. If routerProvider is backed by ValueAddedServiceRouter_Factory, building
 * one view model also builds a router and asks for its coordinator.
 */
package app.mad.libs.mageclient.screens.account.vas;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValueAddedServiceViewModel_Factory implements Factory<ValueAddedServiceViewModel> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ValueAddedServiceRouter> routerProvider;

  public ValueAddedServiceViewModel_Factory(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ValueAddedServiceRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public ValueAddedServiceViewModel get() {
    // The constructor runs before any setter, so all four fields are still unset inside it.
    ValueAddedServiceViewModel instance = newInstance();
    ValueAddedServiceViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    ValueAddedServiceViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ValueAddedServiceViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // The setters run in the order shown. If a provider throws, the sequence stops and no instance
    // is returned.
    ValueAddedServiceViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  public static ValueAddedServiceViewModel_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ValueAddedServiceRouter> routerProvider) {
    return new ValueAddedServiceViewModel_Factory(connectivityProvider, customersUseCaseProvider, mrpMoneyUseCaseProvider, routerProvider);
  }

  public static ValueAddedServiceViewModel newInstance() {
    return new ValueAddedServiceViewModel();
  }
}
