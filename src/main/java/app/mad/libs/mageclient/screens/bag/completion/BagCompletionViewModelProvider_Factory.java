/*
 * Builds BagCompletionViewModelProvider objects by constructing an empty one and then setting six
 * dependencies: the router, an AnalyticsService, and the carts, MrpMoney, connectivity and
 * customers use cases. Each value comes from its own provider, fetched once per get(). The values
 * are written through BagCompletionViewModelProvider_MembersInjector's static setters.
 */
package app.mad.libs.mageclient.screens.bag.completion;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagCompletionViewModelProvider_Factory implements Factory<BagCompletionViewModelProvider> {
  /**
   * When this is a BagCompletionRouter_Factory, one get() here also builds a router, fetches a
   * coordinator for it and, through that coordinator's factory, a RouterService.
   */
  private final Provider<BagCompletionRouter> routerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * Stores the six providers without calling them; nothing is fetched until get().
   */
  public BagCompletionViewModelProvider_Factory(Provider<BagCompletionRouter> routerProvider,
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
   * Fields are set in this order: router, analytics, carts, MrpMoney, connectivity, customers. If
   * a provider throws partway through, the fields before it are already set and the instance is
   * dropped without being returned.
   */
  @Override
  public BagCompletionViewModelProvider get() {
    BagCompletionViewModelProvider instance = newInstance();
    BagCompletionViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    BagCompletionViewModelProvider_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BagCompletionViewModelProvider_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    BagCompletionViewModelProvider_MembersInjector.injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    BagCompletionViewModelProvider_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    BagCompletionViewModelProvider_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    // Every field is set after construction, so the constructor cannot rely on any of these
    // dependencies.
    return instance;
  }

  /**
   * Parameter order matches the constructor; swapping two providers of different types would not
   * compile, so mixed-up arguments show up at build time.
   */
  public static BagCompletionViewModelProvider_Factory create(
      Provider<BagCompletionRouter> routerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new BagCompletionViewModelProvider_Factory(routerProvider, analyticsServiceProvider, cartsUseCaseProvider, mrpMoneyUseCaseProvider, connectivityProvider, customersUseCaseProvider);
  }

  /**
   * Returns an instance with none of the six dependencies set; a caller using it directly must
   * inject them before use.
   */
  public static BagCompletionViewModelProvider newInstance() {
    return new BagCompletionViewModelProvider();
  }
}
