/*
 * Sets the router and mrpMoneyUseCase fields of an InstalmentCalculatorViewModel that is already
 * constructed. It does so either from held providers through injectMembers or one field at a time
 * through the static setters that InstalmentCalculatorViewModel_Factory also calls.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator;

import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalmentCalculatorViewModel_MembersInjector implements MembersInjector<InstalmentCalculatorViewModel> {
  private final Provider<InstalmentCalculatorRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public InstalmentCalculatorViewModel_MembersInjector(
      Provider<InstalmentCalculatorRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  public static MembersInjector<InstalmentCalculatorViewModel> create(Provider<InstalmentCalculatorRouter> routerProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new InstalmentCalculatorViewModel_MembersInjector(routerProvider, mrpMoneyUseCaseProvider);
  }

  @Override
  public void injectMembers(InstalmentCalculatorViewModel instance) {
    // Same order as the factory, router first. A failure in the router provider leaves the money
    // use case field unchanged.
    injectRouter(instance, routerProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
  }

  /**
   * Both setters write directly into package-reachable fields without checks, and each call
   * overwrites the previous value.
   */
  public static void injectRouter(InstalmentCalculatorViewModel instance,
      InstalmentCalculatorRouter router) {
    instance.router = router;
  }

  public static void injectMrpMoneyUseCase(InstalmentCalculatorViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }
}
