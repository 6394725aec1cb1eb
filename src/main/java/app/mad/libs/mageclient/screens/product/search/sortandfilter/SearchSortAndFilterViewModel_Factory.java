/*
 * Creates a SearchSortAndFilterViewModel through its no-argument constructor and then sets its
 * search use case and division through the static setters of
 * SearchSortAndFilterViewModel_MembersInjector. Each get call asks both stored Providers once,
 * search use case first.
 */
package app.mad.libs.mageclient.screens.product.search.sortandfilter;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SearchSortAndFilterViewModel_Factory implements Factory<SearchSortAndFilterViewModel> {
  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  public SearchSortAndFilterViewModel_Factory(Provider<SearchUseCase> searchUseCaseProvider,
      Provider<Division> divisionProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  @Override
  public SearchSortAndFilterViewModel get() {
    // Fields are written only after the constructor returns, so constructor code sees
    // searchUseCase and division unassigned.
    SearchSortAndFilterViewModel instance = newInstance();
    SearchSortAndFilterViewModel_MembersInjector.injectSearchUseCase(instance, searchUseCaseProvider.get());
    SearchSortAndFilterViewModel_MembersInjector.injectDivision(instance, divisionProvider.get());
    return instance;
  }

  public static SearchSortAndFilterViewModel_Factory create(
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    return new SearchSortAndFilterViewModel_Factory(searchUseCaseProvider, divisionProvider);
  }

  /**
   * Returns a bare instance with neither field set; a caller that uses this alone must set both
   * fields itself.
   */
  public static SearchSortAndFilterViewModel newInstance() {
    return new SearchSortAndFilterViewModel();
  }
}
