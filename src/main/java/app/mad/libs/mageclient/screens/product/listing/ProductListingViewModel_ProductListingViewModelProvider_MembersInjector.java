/*
 * Sets five fields on a ProductListingViewModel.ProductListingViewModelProvider that already
 * exists: router, catalogUseCase, connectivityUseCase, analyticsService and division.
 * injectMembers takes one value from each stored provider in that order and writes it through the
 * matching static setter. The holder factory calls those same static setters directly after
 * construction, so adding or renaming a field means changing both classes together.
 */
package app.mad.libs.mageclient.screens.product.listing;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListingViewModel_ProductListingViewModelProvider_MembersInjector implements MembersInjector<ProductListingViewModel.ProductListingViewModelProvider> {
  private final Provider<ProductListingRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Division> divisionProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public ProductListingViewModel_ProductListingViewModelProvider_MembersInjector(
      Provider<ProductListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider) {
    this.routerProvider = routerProvider;
    this.catalogUseCaseProvider = catalogUseCaseProvider;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.divisionProvider = divisionProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, with arguments in the same
   * positional order as the constructor.
   */
  public static MembersInjector<ProductListingViewModel.ProductListingViewModelProvider> create(
      Provider<ProductListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider) {
    return new ProductListingViewModel_ProductListingViewModelProvider_MembersInjector(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider, analyticsServiceProvider, divisionProvider);
  }

  @Override
  public void injectMembers(
      ProductListingViewModel.ProductListingViewModelProvider instance) {
    // Router first, division last. Each provider is called exactly once per injectMembers call,
    // and running it again on the same holder replaces all five fields with new provider results.
    injectRouter(instance, routerProvider.get());
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  /**
   * Each static setter is a single assignment to a package-visible field on the nested holder,
   * replacing whatever value was there before.
   */
  public static void injectRouter(
      ProductListingViewModel.ProductListingViewModelProvider instance,
      ProductListingRouter router) {
    instance.router = router;
  }

  public static void injectCatalogUseCase(
      ProductListingViewModel.ProductListingViewModelProvider instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }

  public static void injectConnectivityUseCase(
      ProductListingViewModel.ProductListingViewModelProvider instance,
      ConnectivityUseCase connectivityUseCase) {
    instance.connectivityUseCase = connectivityUseCase;
  }

  public static void injectAnalyticsService(
      ProductListingViewModel.ProductListingViewModelProvider instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectDivision(
      ProductListingViewModel.ProductListingViewModelProvider instance,
      Division division) {
    instance.division = division;
  }
}
