/*
 * Builds B2bEditListViewModelProvider objects, the nested type of B2bEditListViewModel, and wires
 * four dependencies into each one: the edit-list router, the B2B use case, validation and
 * connectivity. get() calls newInstance() to get an empty object and then sets each field through
 * the static methods of the matching members injector. Both classes therefore depend on the same
 * field names and on those fields being visible to this package.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist;

import app.mad.libs.domain.usecases.B2BUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.ValidationUseCase;
import app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist.B2bEditListViewModel.B2bEditListViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2bEditListViewModel_B2bEditListViewModelProvider_Factory implements Factory<B2bEditListViewModelProvider> {
  /**
   * Each of the four providers is kept here and asked for a value only when get() runs, not when
   * the factory is built.
   */
  private final Provider<B2bEditListRouter> routerProvider;

  private final Provider<B2BUseCase> b2BUseCaseProvider;

  private final Provider<ValidationUseCase> validationProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public B2bEditListViewModel_B2bEditListViewModelProvider_Factory(
      Provider<B2bEditListRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.b2BUseCaseProvider = b2BUseCaseProvider;
    this.validationProvider = validationProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public B2bEditListViewModelProvider get() {
    // The fields are set one by one after construction, so the object's constructor cannot use any
    // of them.
    B2bEditListViewModelProvider instance = newInstance();
    B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectB2BUseCase(instance, b2BUseCaseProvider.get());
    B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectValidation(instance, validationProvider.get());
    B2bEditListViewModel_B2bEditListViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  /**
   * create only forwards its four providers to the constructor, in the same order.
   */
  public static B2bEditListViewModel_B2bEditListViewModelProvider_Factory create(
      Provider<B2bEditListRouter> routerProvider, Provider<B2BUseCase> b2BUseCaseProvider,
      Provider<ValidationUseCase> validationProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new B2bEditListViewModel_B2bEditListViewModelProvider_Factory(routerProvider, b2BUseCaseProvider, validationProvider, connectivityProvider);
  }

  public static B2bEditListViewModelProvider newInstance() {
    return new B2bEditListViewModelProvider();
  }
}
