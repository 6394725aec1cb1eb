/*
 * Builds ProfileViewModel instances and wires in three dependencies: a ProfileRouter, a
 * CustomersUseCase and a ConnectivityUseCase. get constructs an empty view model, then sets each
 * field through the static setters of ProfileViewModel_MembersInjector in router, customers,
 * connectivity order. When the router comes from ProfileRouter_Factory, it already carries a
 * ProfileCoordinator, which in turn holds a RouterService.
 */
package app.mad.libs.mageclient.screens.account.profile;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public ProfileViewModel_Factory(Provider<ProfileRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each provider is queried once per get, so three lookups happen for every view model. If any
    // provider throws, the partly filled local instance is dropped and the exception goes to the
    // caller.
    ProfileViewModel instance = newInstance();
    ProfileViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ProfileViewModel_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    ProfileViewModel_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<ProfileRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new ProfileViewModel_Factory(routerProvider, customersUseCaseProvider, connectivityUseCaseProvider);
  }

  /**
   * Does not set any of the three injected fields, so callers of newInstance must set them, for
   * example through ProfileViewModel_MembersInjector.
   */
  public static ProfileViewModel newInstance() {
    return new ProfileViewModel();
  }
}
