/*
 * Builds InsuranceOptionsViewModel objects and wires three dependencies into them: a router, the
 * MrpMoneyUseCase and the ConnectivityUseCase. get constructs the view model with no arguments. It
 * then assigns each dependency through the static setters of
 * InsuranceOptionsViewModel_MembersInjector, in the order router, money use case, connectivity use
 * case, and returns the filled instance.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionsViewModel_Factory implements Factory<InsuranceOptionsViewModel> {
  private final Provider<InsuranceOptionsRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public InsuranceOptionsViewModel_Factory(Provider<InsuranceOptionsRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public InsuranceOptionsViewModel get() {
    InsuranceOptionsViewModel instance = newInstance();
    // When routerProvider is an InsuranceOptionsRouter_Factory, this single call also builds a
    // router and asks for its coordinator. One get here can therefore set off the router,
    // coordinator and RouterService providers in turn.
    InsuranceOptionsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    InsuranceOptionsViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    // If any provider throws, get fails and the half-filled instance is never returned.
    InsuranceOptionsViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static InsuranceOptionsViewModel_Factory create(
      Provider<InsuranceOptionsRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new InsuranceOptionsViewModel_Factory(routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider);
  }

  /**
   * Only constructs the view model. None of the three dependencies is assigned by this method.
   */
  public static InsuranceOptionsViewModel newInstance() {
    return new InsuranceOptionsViewModel();
  }
}
