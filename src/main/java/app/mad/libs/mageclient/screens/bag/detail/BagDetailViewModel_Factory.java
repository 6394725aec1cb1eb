/*
 * Builds a BagDetailViewModel by constructing it empty and then filling six dependencies: router,
 * carts and wishlist use cases, analytics, division and connectivity. Each dependency comes from
 * its own provider, which is queried afresh on every get(), so two view models share an object
 * only if that provider hands out the same one. The setters are the static methods of
 * BagDetailViewModel_MembersInjector, so the factory path and the injector path assign fields the
 * same way.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagDetailViewModel_Factory implements Factory<BagDetailViewModel> {
  /**
   * Providers are stored, not their values, so nothing is resolved until get() is called.
   */
  private final Provider<BagDetailRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  public BagDetailViewModel_Factory(Provider<BagDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    this.routerProvider = routerProvider;
    this.cartsUseCaseProvider = cartsUseCaseProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.divisionProvider = divisionProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public BagDetailViewModel get() {
    // The view model's constructor takes no arguments and runs before any field is set, so code
    // inside it cannot use any of the six dependencies.
    BagDetailViewModel instance = newInstance();
    // Providers are called in this fixed order, router first and connectivity last, and any
    // provider with side effects observes that order.
    BagDetailViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BagDetailViewModel_MembersInjector.injectCartsUseCase(instance, cartsUseCaseProvider.get());
    BagDetailViewModel_MembersInjector.injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    BagDetailViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BagDetailViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    BagDetailViewModel_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    return instance;
  }

  public static BagDetailViewModel_Factory create(Provider<BagDetailRouter> routerProvider,
      Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagDetailViewModel_Factory(routerProvider, cartsUseCaseProvider, wishlistUseCaseProvider, analyticsServiceProvider, divisionProvider, connectivityProvider);
  }

  /**
   * newInstance skips injection entirely, so a caller using it alone gets a view model whose
   * dependencies are unset.
   */
  public static BagDetailViewModel newInstance() {
    return new BagDetailViewModel();
  }
}
