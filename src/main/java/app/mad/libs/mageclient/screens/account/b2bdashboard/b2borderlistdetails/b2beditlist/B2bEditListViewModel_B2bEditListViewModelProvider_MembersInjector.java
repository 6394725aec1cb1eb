/*
 * Assigns the four dependencies of a B2bEditListViewModelProvider: router, B2B use case,
 * validation and connectivity. injectMembers pulls one value from each stored provider and passes
 * it to one static setter per field. The factory for the same type calls those setters directly
 * after construction, so both paths end with the same four fields set.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel.B2bEditListViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector implements MembersInjector<B2bEditListViewModelProvider> {
  /**
   * Providers are held rather than values, so every injectMembers call asks each one again and may
   * get new objects.
   */
  private final Provider<B2bEditListRouter> routerProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector(
      Provider<B2bEditListRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.validationProvider = validationProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector<B2bEditListViewModelProvider> create(
      Provider<B2bEditListRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector(routerProvider, b2BUseCaseProvider, validationProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(B2bEditListViewModelProvider instance) {
    // Fields are assigned in the order router, use case, validation, connectivity. If one provider
    // throws, the fields before it stay set and the rest keep their prior values.
    injectRouter(instance, routerProvider.get());
    injectB2BUseCase(instance, b2BUseCaseProvider.get());
    injectValidation(instance, validationProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  /**
   * Each static setter is a bare field write with no null check, and the factory shares these
   * setters.
   */
  public static void injectRouter(B2bEditListViewModelProvider instance,
      B2bEditListRouter router) {
    instance.router = router;
  }

  public static void injectB2BUseCase(B2bEditListViewModelProvider instance,
      B2BUseCase b2BUseCase) {
    instance.b2BUseCase = b2BUseCase;
  }

  public static void injectValidation(B2bEditListViewModelProvider instance,
      ValidationUseCase validation) {
    instance.validation = validation;
  }

  public static void injectConnectivity(B2bEditListViewModelProvider instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
