/*
 * Gives a SearchSortAndFilterView its view model: injectMembers takes one value from the stored
 * Provider per call and assigns it to the view's viewModel field through the static
 * injectViewModel.
 */
package app.mad.libs.mageclient.screens.product.search.sortandfilter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SearchSortAndFilterView_MembersInjector implements MembersInjector<SearchSortAndFilterView> {
  private final Provider<SearchSortAndFilterViewModel> viewModelProvider;

  public SearchSortAndFilterView_MembersInjector(
      Provider<SearchSortAndFilterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchSortAndFilterView> create(
      Provider<SearchSortAndFilterViewModel> viewModelProvider) {
    return new SearchSortAndFilterView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SearchSortAndFilterView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SearchSortAndFilterView instance,
      SearchSortAndFilterViewModel viewModel) {
    // Assigns the field as given, with no null check, replacing any earlier view model.
    instance.viewModel = viewModel;
  }
}
