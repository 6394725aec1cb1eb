/*
 * Builds a LinkMRPMoneyViewModel and wires in five collaborators: a LinkMRPMoneyRouter and the
 * MrpMoney, Validation, Connectivity and Customers use cases. get() constructs the model with no
 * arguments, then sets each field through the static setters of
 * LinkMRPMoneyViewModel_MembersInjector, in the same order that injector uses. When routerProvider
 * is backed by LinkMRPMoneyRouter_Factory, one get() builds a chain: view model, then router, then
 * coordinator, then router service.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkMRPMoneyViewModel_Factory implements Factory<LinkMRPMoneyViewModel> {
  private final Provider<LinkMRPMoneyRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ValidationUseCase> validationUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public LinkMRPMoneyViewModel_Factory(Provider<LinkMRPMoneyRouter> routerProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<ValidationUseCase> validationUseCaseProvider, Provider<ConnectivityUseCase> connectivityUseCaseProvider, Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.validationUseCaseProvider = validationUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  @Override
  public LinkMRPMoneyViewModel get() {
    // The object exists before any dependency is set, so the view model's constructor cannot rely
    // on the router or any use case being present.
    LinkMRPMoneyViewModel instance = newInstance();
    // Each provider is asked exactly once per get(). If one throws, the fields set before it stay
    // set on an object that is never returned. For example, a failure in the validation provider
    // leaves only the router and the MrpMoney use case assigned.
    LinkMRPMoneyViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectValidationUseCase(instance, validationUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    LinkMRPMoneyViewModel_MembersInjector.injectCustomerUseCase(instance, customerUseCaseProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers and calls none of them, so nothing is built until get() runs.
   */
  public static LinkMRPMoneyViewModel_Factory create(Provider<LinkMRPMoneyRouter> routerProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<ValidationUseCase> validationUseCaseProvider, Provider<ConnectivityUseCase> connectivityUseCaseProvider, Provider<CustomersUseCase> customerUseCaseProvider) {
    return new LinkMRPMoneyViewModel_Factory(routerProvider, mrpMoneyUseCaseProvider, validationUseCaseProvider, connectivityUseCaseProvider, customerUseCaseProvider);
  }

  /**
   * Returns a bare view model with all five dependency fields left for a caller to set.
   */
  public static LinkMRPMoneyViewModel newInstance() {
    return new LinkMRPMoneyViewModel();
  }
}
