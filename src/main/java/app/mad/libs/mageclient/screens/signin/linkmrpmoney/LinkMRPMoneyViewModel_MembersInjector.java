/*
 * Sets the five dependency fields of an existing LinkMRPMoneyViewModel: its router and the
 * MrpMoney, Validation, Connectivity and Customers use cases. injectMembers draws one value from
 * each stored provider and assigns them in a fixed order. LinkMRPMoneyViewModel_Factory also calls
 * the five static setters directly, with values it already holds. Each setter is a bare field
 * write, so the fields must be visible from this package and are replaced on every call.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkMRPMoneyViewModel_MembersInjector implements MembersInjector<LinkMRPMoneyViewModel> {
  private final Provider<LinkMRPMoneyRouter> routerProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ValidationUseCase> validationUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<CustomersUseCase> customerUseCaseProvider;

  public LinkMRPMoneyViewModel_MembersInjector(Provider<LinkMRPMoneyRouter> routerProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<ValidationUseCase> validationUseCaseProvider, Provider<ConnectivityUseCase> connectivityUseCaseProvider, Provider<CustomersUseCase> customerUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.validationUseCaseProvider = validationUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.customerUseCaseProvider = customerUseCaseProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and no provider is
   * queried until injectMembers runs.
   */
  public static MembersInjector<LinkMRPMoneyViewModel> create(Provider<LinkMRPMoneyRouter> routerProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider, Provider<ValidationUseCase> validationUseCaseProvider, Provider<ConnectivityUseCase> connectivityUseCaseProvider, Provider<CustomersUseCase> customerUseCaseProvider) {
    return new LinkMRPMoneyViewModel_MembersInjector(routerProvider, mrpMoneyUseCaseProvider, validationUseCaseProvider, connectivityUseCaseProvider, customerUseCaseProvider);
  }

  @Override
  public void injectMembers(LinkMRPMoneyViewModel instance) {
    // The router is set first and the Customers use case last. If a provider throws partway
    // through, the earlier fields keep their new values and the later ones keep whatever they held
    // before.
    injectRouter(instance, routerProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectValidationUseCase(instance, validationUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectCustomerUseCase(instance, customerUseCaseProvider.get());
  }

  /**
   * No check is made on the argument, so a null router is stored as is.
   */
  public static void injectRouter(LinkMRPMoneyViewModel instance, LinkMRPMoneyRouter router) {
    instance.router = router;
  }

  public static void injectMrpMoneyUseCase(LinkMRPMoneyViewModel instance, MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectValidationUseCase(LinkMRPMoneyViewModel instance, ValidationUseCase validationUseCase) {
    instance.validationUseCase = validationUseCase;
  }

  public static void injectConnectivityUseCase(LinkMRPMoneyViewModel instance, ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  /**
   * Sets the last of the five fields that injectMembers assigns. Like the other setters, it writes
   * straight into the view model.
   */
  public static void injectCustomerUseCase(LinkMRPMoneyViewModel instance, CustomersUseCase customerUseCase) {
    instance.customerUseCase = customerUseCase;
  }
}
