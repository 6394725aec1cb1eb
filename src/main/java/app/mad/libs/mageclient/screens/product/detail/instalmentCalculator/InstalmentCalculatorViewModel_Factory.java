/*
 * Creates an InstalmentCalculatorViewModel through its no-argument constructor, then sets its
 * router and money use case from two held providers. Both values are assigned through the static
 * setters of InstalmentCalculatorViewModel_MembersInjector. Its router in turn depends on a
 * coordinator, and the coordinator on a RouterService, so resolving the router can involve the
 * other calculator factories, depending on how the providers are bound.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstalmentCalculatorViewModel_Factory implements Factory<InstalmentCalculatorViewModel> {
  private final Provider<InstalmentCalculatorRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public InstalmentCalculatorViewModel_Factory(Provider<InstalmentCalculatorRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public InstalmentCalculatorViewModel get() {
    InstalmentCalculatorViewModel instance = newInstance();
    // The router is resolved before the money use case. If the router provider throws, the second
    // provider is never consulted and the new instance is dropped.
    InstalmentCalculatorViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    InstalmentCalculatorViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    return instance;
  }

  public static InstalmentCalculatorViewModel_Factory create(
      Provider<InstalmentCalculatorRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new InstalmentCalculatorViewModel_Factory(routerProvider, mrpMoneyUseCaseProvider);
  }

  public static InstalmentCalculatorViewModel newInstance() {
    return new InstalmentCalculatorViewModel();
  }
}
