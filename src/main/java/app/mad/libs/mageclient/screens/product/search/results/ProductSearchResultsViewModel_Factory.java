/*
 * Builds ProductSearchResultsViewModel objects wired to four collaborators: a ProductSearchRouter,
 * a SearchUseCase, a Division and an AnalyticsService. get() constructs the view model with no
 * arguments, then sets each field through the static setters of
 * ProductSearchResultsViewModel_MembersInjector, fetching one value per provider on every call.
 * The constructor and create() only keep the providers, so a failing provider shows up at get()
 * rather than at creation.
 */
package app.mad.libs.mageclient.screens.product.search.results;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;
import app.mad.libs.mageclient.screens.product.search.ProductSearchRouter;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchResultsViewModel_Factory implements Factory<ProductSearchResultsViewModel> {
  private final Provider<ProductSearchRouter> routerProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ProductSearchResultsViewModel_Factory(Provider<ProductSearchRouter> routerProvider,
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.routerProvider = routerProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ProductSearchResultsViewModel get() {
    // Construction comes first and injection after, so the view model's constructor runs while
    // router, searchUseCase, division and analyticsService are all still null.
    ProductSearchResultsViewModel instance = newInstance();
    // The providers are asked in this fixed order. If one throws, the fields set before it stay
    // set on an instance that get() never returns.
    ProductSearchResultsViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    ProductSearchResultsViewModel_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider.get());
    ProductSearchResultsViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    ProductSearchResultsViewModel_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static ProductSearchResultsViewModel_Factory create(
      Provider<ProductSearchRouter> routerProvider, Provider<SearchUseCase> searchUseCaseProvider,
      Provider<Division> divisionProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ProductSearchResultsViewModel_Factory(routerProvider, searchUseCaseProvider, divisionProvider, analyticsServiceProvider);
  }

  public static ProductSearchResultsViewModel newInstance() {
    return new ProductSearchResultsViewModel();
  }
}
