/*
 * Fills the router, customersUseCase and connectivityUseCase fields of an existing
 * ProfileViewModel. It holds one provider per field, and injectMembers takes a value from each in
 * turn and passes it to the matching static setter. The setters are public static so
 * ProfileViewModel_Factory can reuse them after building an instance, which keeps each field
 * written in one place.
 */
package app.mad.libs.mageclient.screens.account.profile;

import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  /**
   * Each provider is typed to its own field, so passing one in the wrong constructor slot fails at
   * compile time.
   */
  private final Provider<ProfileRouter> routerProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  public ProfileViewModel_MembersInjector(Provider<ProfileRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<ProfileRouter> routerProvider,
      Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider) {
    return new ProfileViewModel_MembersInjector(routerProvider, customersUseCaseProvider, connectivityUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The order matches ProfileViewModel_Factory.get. If a later provider throws, the fields set
    // before it stay set on the caller's instance, which is then only partly injected.
    injectRouter(instance, routerProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
  }

  /**
   * Overwrites any router set earlier, and a null argument is stored as is.
   */
  public static void injectRouter(ProfileViewModel instance, ProfileRouter router) {
    instance.router = router;
  }

  public static void injectCustomersUseCase(ProfileViewModel instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }

  /**
   * Same direct assignment with no check. Calling it alone changes only this field and leaves the
   * other two as they were.
   */
  public static void injectConnectivityUseCase(ProfileViewModel instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }
}
