/*
 * Sets the router, searchUseCase, division and analyticsService fields of a
 * ProductSearchResultsViewModel that already exists. injectMembers fetches one value from each of
 * the four providers and applies them in a fixed order. Each of the four public static setters
 * writes a single field, and ProductSearchResultsViewModel_Factory calls them after it constructs
 * the view model. The fields are written directly, so they must be reachable from this package.
 */
package app.mad.libs.mageclient.screens.product.search.results;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchResultsViewModel_MembersInjector implements MembersInjector<ProductSearchResultsViewModel> {
  private final Provider<ProductSearchRouter> routerProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ProductSearchResultsViewModel_MembersInjector(Provider<ProductSearchRouter> routerProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.routerProvider = routerProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ProductSearchResultsViewModel> create(
      Provider<ProductSearchRouter> routerProvider, Provider<SearchUseCase> searchUseCaseProvider,
      Provider<Division> divisionProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProductSearchResultsViewModel_MembersInjector(routerProvider, searchUseCaseProvider, divisionProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ProductSearchResultsViewModel instance) {
    // Each provider is queried just before its own field is written. If the division provider
    // throws, router and searchUseCase are already set, while division and analyticsService keep
    // their previous values.
    injectRouter(instance, routerProvider.get());
    injectSearchUseCase(instance, searchUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectRouter(ProductSearchResultsViewModel instance,
      ProductSearchRouter router) {
    instance.router = router;
  }

  public static void injectSearchUseCase(ProductSearchResultsViewModel instance,
      SearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }

  public static void injectDivision(ProductSearchResultsViewModel instance, Division division) {
    instance.division = division;
  }

  public static void injectAnalyticsService(ProductSearchResultsViewModel instance,
      AnalyticsService analyticsService) {
    // None of the setters checks for null, so a null passed in replaces the current value.
    instance.analyticsService = analyticsService;
  }
}
