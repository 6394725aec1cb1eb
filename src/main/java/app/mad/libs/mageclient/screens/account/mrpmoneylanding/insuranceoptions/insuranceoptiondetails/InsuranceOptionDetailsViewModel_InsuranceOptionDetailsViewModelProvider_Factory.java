/*
 * Builds InsuranceOptionDetailsViewModelProvider objects, the nested type of
 * InsuranceOptionDetailsViewModel that the details view controller receives. The factory holds
 * four providers: connectivity, MrpMoneyUseCase, CustomersUseCase and an
 * InsuranceOptionsDetailsRouter. get constructs the nested object with no arguments, fills its
 * four fields in that order through the static setters of the matching members injector, and
 * returns it.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails.InsuranceOptionDetailsViewModel.InsuranceOptionDetailsViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_Factory implements
        Factory<InsuranceOptionDetailsViewModelProvider> {
  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * This is the details-screen router, not the InsuranceOptionsRouter used by the list screen's
   * view model. When it is backed by InsuranceOptionsDetailsRouter_Factory, each get also builds a
   * router that receives a coordinator from that factory's provider.
   */
  private final Provider<InsuranceOptionsDetailsRouter> routerProvider;

  public InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_Factory(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<InsuranceOptionsDetailsRouter> routerProvider) {
    this.connectivityProvider = connectivityProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InsuranceOptionDetailsViewModelProvider get() {
    // The dependencies are set after construction, so the nested object's constructor sees none of
    // them.
    InsuranceOptionDetailsViewModelProvider instance = newInstance();
    // Each of these four lines calls its provider once, so one get makes four provider calls. If
    // one throws, get fails before the instance is returned.
    InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    return instance;
  }

  /**
   * Takes the same four providers as the constructor, in the same order, and only wraps them.
   */
  public static InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_Factory create(
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<InsuranceOptionsDetailsRouter> routerProvider) {
    return new InsuranceOptionDetailsViewModel_InsuranceOptionDetailsViewModelProvider_Factory(connectivityProvider, mrpMoneyUseCaseProvider, customersUseCaseProvider, routerProvider);
  }

  /**
   * Only constructs the object. Its four fields stay unassigned until the setters run.
   */
  public static InsuranceOptionDetailsViewModelProvider newInstance() {
    return new InsuranceOptionDetailsViewModelProvider();
  }
}
