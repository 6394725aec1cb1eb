/*
 * Writes six dependencies into a BagDetailViewModel that already exists: the router, carts and
 * wishlist use cases, analytics service, division and connectivity use case. injectMembers pulls
 * one value from each stored provider and hands it to the matching static setter. The view model
 * factory uses those same setters after construction. Each setter is a direct field assignment, so
 * the target fields must be visible within this package.
 */
package app.mad.libs.mageclient.screens.bag.detail;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.domain.usecases.WishlistUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagDetailViewModel_MembersInjector implements MembersInjector<BagDetailViewModel> {
  private final Provider<BagDetailRouter> routerProvider;

  private final Provider<CartsUseCase> cartsUseCaseProvider;

  private final Provider<WishlistUseCase> wishlistUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<ConnectivityUseCase> connectivityProvider;

  /**
   * All six providers are kept for the lifetime of this injector and are consulted each time
   * injectMembers runs.
   */
  public BagDetailViewModel_MembersInjector(Provider<BagDetailRouter> routerProvider,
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

  public static MembersInjector<BagDetailViewModel> create(
      Provider<BagDetailRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider,
      Provider<WishlistUseCase> wishlistUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider,
      Provider<ConnectivityUseCase> connectivityProvider) {
    return new BagDetailViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, wishlistUseCaseProvider, analyticsServiceProvider, divisionProvider, connectivityProvider);
  }

  @Override
  public void injectMembers(BagDetailViewModel instance) {
    // The order is router, carts, wishlist, analytics, division, connectivity. If a provider
    // throws, the sequence stops: earlier fields are already written and later ones stay unset.
    injectRouter(instance, routerProvider.get());
    injectCartsUseCase(instance, cartsUseCaseProvider.get());
    injectWishlistUseCase(instance, wishlistUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
  }

  public static void injectRouter(BagDetailViewModel instance, BagDetailRouter router) {
    // None of these setters checks for null, so a null from any provider is stored as is.
    instance.router = router;
  }

  public static void injectCartsUseCase(BagDetailViewModel instance, CartsUseCase cartsUseCase) {
    instance.cartsUseCase = cartsUseCase;
  }

  public static void injectWishlistUseCase(BagDetailViewModel instance,
      WishlistUseCase wishlistUseCase) {
    instance.wishlistUseCase = wishlistUseCase;
  }

  public static void injectAnalyticsService(BagDetailViewModel instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectDivision(BagDetailViewModel instance, Division division) {
    // Division is injected as a value rather than a use case, and whatever the provider returns is
    // stored unchanged.
    instance.division = division;
  }

  public static void injectConnectivity(BagDetailViewModel instance,
      ConnectivityUseCase connectivity) {
    instance.connectivity = connectivity;
  }
}
