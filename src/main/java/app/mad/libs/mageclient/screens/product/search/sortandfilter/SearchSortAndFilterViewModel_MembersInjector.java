/*
 * Sets the search use case and division on a SearchSortAndFilterViewModel that already exists.
 * injectMembers draws one value from each stored Provider per call and hands it to a static
 * setter, and SearchSortAndFilterViewModel_Factory reuses those setters after constructing the
 * object.
 */
package app.mad.libs.mageclient.screens.product.search.sortandfilter;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.SearchUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SearchSortAndFilterViewModel_MembersInjector implements MembersInjector<SearchSortAndFilterViewModel> {
  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<Division> divisionProvider;

  public SearchSortAndFilterViewModel_MembersInjector(
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.divisionProvider = divisionProvider;
  }

  public static MembersInjector<SearchSortAndFilterViewModel> create(
      Provider<SearchUseCase> searchUseCaseProvider, Provider<Division> divisionProvider) {
    return new SearchSortAndFilterViewModel_MembersInjector(searchUseCaseProvider, divisionProvider);
  }

  @Override
  public void injectMembers(SearchSortAndFilterViewModel instance) {
    // The search use case is assigned before division, so a get that throws on the first Provider
    // leaves both fields untouched, while a throw on the second leaves only searchUseCase set.
    injectSearchUseCase(instance, searchUseCaseProvider.get());
    injectDivision(instance, divisionProvider.get());
  }

  public static void injectSearchUseCase(SearchSortAndFilterViewModel instance,
      SearchUseCase searchUseCase) {
    instance.searchUseCase = searchUseCase;
  }

  public static void injectDivision(SearchSortAndFilterViewModel instance, Division division) {
    instance.division = division;
  }
}
