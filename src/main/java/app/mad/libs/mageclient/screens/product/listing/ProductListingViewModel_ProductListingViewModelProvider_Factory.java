/*
 * Builds a ProductListingViewModel.ProductListingViewModelProvider, the nested holder for the
 * listing screen's dependencies. newInstance runs its no-argument constructor, then get fills five
 * fields (router, catalog use case, connectivity use case, analytics service and division) through
 * the holder's members injector. Each get call fetches a fresh value from every provider and
 * returns a new holder, so any sharing comes from how those providers are bound. create and the
 * constructor only store the five providers in the same argument order.
 */
package app.mad.libs.mageclient.screens.product.listing;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CatalogUseCase;
import app.mad.libs.domain.usecases.ConnectivityUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListingViewModel_ProductListingViewModelProvider_Factory implements Factory<ProductListingViewModel.ProductListingViewModelProvider> {
  /**
   * The router provider feeds the router field; the router factory in this package builds each
   * router around a coordinator.
   */
  private final Provider<ProductListingRouter> routerProvider;

  private final Provider<CatalogUseCase> catalogUseCaseProvider;

  private final Provider<ConnectivityUseCase> connectivityUseCaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<Division> divisionProvider;

  /**
   * The parameter order (router, catalog, connectivity, analytics, division) must match create and
   * the members injector, because all three pass the providers positionally.
   */
  public ProductListingViewModel_ProductListingViewModelProvider_Factory(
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

  @Override
  public ProductListingViewModel.ProductListingViewModelProvider get() {
    // The holder is constructed empty; none of the five dependencies exist during its constructor.
    ProductListingViewModel.ProductListingViewModelProvider instance = newInstance();
    // The five fields are filled one provider at a time in declaration order. If any provider
    // throws, the fields after it stay unset and the holder is never returned.
    ProductListingViewModel_ProductListingViewModelProvider_MembersInjector.injectRouter(instance, routerProvider.get());
    ProductListingViewModel_ProductListingViewModelProvider_MembersInjector.injectCatalogUseCase(instance, catalogUseCaseProvider.get());
    ProductListingViewModel_ProductListingViewModelProvider_MembersInjector.injectConnectivityUseCase(instance, connectivityUseCaseProvider.get());
    ProductListingViewModel_ProductListingViewModelProvider_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    ProductListingViewModel_ProductListingViewModelProvider_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers without calling them, so creating the factory is cheap and fetches no
   * dependencies.
   */
  public static ProductListingViewModel_ProductListingViewModelProvider_Factory create(
      Provider<ProductListingRouter> routerProvider,
      Provider<CatalogUseCase> catalogUseCaseProvider,
      Provider<ConnectivityUseCase> connectivityUseCaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider, Provider<Division> divisionProvider) {
    return new ProductListingViewModel_ProductListingViewModelProvider_Factory(routerProvider, catalogUseCaseProvider, connectivityUseCaseProvider, analyticsServiceProvider, divisionProvider);
  }

  /**
   * Only constructs the nested holder; callers that use this alone must fill its fields
   * themselves.
   */
  public static ProductListingViewModel.ProductListingViewModelProvider newInstance() {
    return new ProductListingViewModel.ProductListingViewModelProvider();
  }
}
