/*
 * Fills the six dependency fields of an already constructed BagCompletionViewModelProvider: a
 * router, an analytics service, and the carts, money, connectivity and customers use cases. The
 * six providers are captured once at construction. Each injectMembers call pulls one value from
 * each provider in a fixed order and hands it to the matching static setter. Other code that
 * builds the object itself can call the static setters directly, without holding an injector.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagCompletionViewModelProvider_MembersInjector implements MembersInjector<BagCompletionViewModelProvider> {
  /**
   * Held rather than resolved early, so each injection asks the provider anew; whether that yields
   * a shared or fresh router depends on how the provider is bound.
   */
  private final Provider<BagCompletionRouter> routerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * Stores the providers without calling or null-checking them; a null provider only fails with a
   * NullPointerException later, inside injectMembers.
   */
  public BagCompletionViewModelProvider_MembersInjector(
      Provider<BagCompletionRouter> routerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    this.connectivityProvider = connectivityProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BagCompletionViewModelProvider> create(
      Provider<BagCompletionRouter> routerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new BagCompletionViewModelProvider_MembersInjector(
        routerProvider,
        analyticsServiceProvider,
        cartsUseCaseProvider,
        mrpMoneyUseCaseProvider,
        connectivityProvider,
        customersUseCaseProvider);
  }

  /**
   * Fields are set strictly in this order. If a provider's get throws, fields set before it keep
   * their new values and later ones keep their old ones. Calling this twice on one instance
   * overwrites every field with newly fetched values.
   */
  @Override
  public void injectMembers(BagCompletionViewModelProvider instance) {
    injectRouter(instance, routerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so router must stay non-private in BagCompletionViewModelProvider,
   * which shares this package; a null argument is stored as is.
   */
  public static void injectRouter(
      BagCompletionViewModelProvider instance, BagCompletionRouter router) {
    instance.router = router;
  }

  public static void injectAnalyticsService(
      BagCompletionViewModelProvider instance, AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectCartsUseCase(
      BagCompletionViewModelProvider instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectMrpMoneyUseCase(
      BagCompletionViewModelProvider instance, MrpMoneyUseCase mrpMoneyUseCase) {
    instance.mrpMoneyUseCase = mrpMoneyUseCase;
  }

  public static void injectConnectivity(
      BagCompletionViewModelProvider instance, ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectCustomersUseCase(
      BagCompletionViewModelProvider instance, CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }
}
