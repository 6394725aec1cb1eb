/*
 * Assigns the router, MrpMoneyUseCase and ConnectivityUseCase fields of an existing
 * InsuranceOptionsViewModel. The three providers are fixed when the injector is constructed.
 * injectMembers pulls one value from each and writes it through the matching static setter, and
 * the factory uses these same setters after creating a view model.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceOptionsViewModel_MembersInjector implements
        MembersInjector<InsuranceOptionsViewModel> {
  private final Provider<InsuranceOptionsRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public InsuranceOptionsViewModel_MembersInjector(
      Provider<InsuranceOptionsRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    // The providers are only stored here. None of them is called until injectMembers runs.
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<InsuranceOptionsViewModel> create(
      Provider<InsuranceOptionsRouter> routerProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new InsuranceOptionsViewModel_MembersInjector(routerProvider, mrpMoneyUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(InsuranceOptionsViewModel instance) {
    // This is the same order as the factory's get, so both paths call the providers in the same
    // sequence. A provider that throws leaves the fields after it unassigned.
    injectRouter(instance, routerProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  /**
   * Each setter writes one field directly with no null check, so whatever value it is given is
   * stored as is.
   */
  public static void injectRouter(InsuranceOptionsViewModel instance,
      InsuranceOptionsRouter router) {
    instance.router = router;
  }

  public static void injectMrpMoneyUseCase(InsuranceOptionsViewModel instance,
      MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  /**
   * Like the other setters, this overwrites any existing value on every call.
   */
  public static void injectConnectivityUseCase(InsuranceOptionsViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}
