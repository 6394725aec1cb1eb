/*
 * Assigns a CategoryListingViewModel to the viewModel field of a CategoryListingViewController
 * that the caller has already constructed. injectMembers fetches the view model from the provider
 * at call time, so the controller's viewModel stays unset until injection runs.
 */
package app.mad.libs.mageclient.screens.category.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListingViewController_MembersInjector implements MembersInjector<CategoryListingViewController> {
  private final Provider<CategoryListingViewModel> viewModelProvider;

  public CategoryListingViewController_MembersInjector(
      Provider<CategoryListingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CategoryListingViewController> create(
      Provider<CategoryListingViewModel> viewModelProvider) {
    return new CategoryListingViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CategoryListingViewController instance) {
    // There is one provider call per injection, and each injected controller gets whatever that
    // call returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CategoryListingViewController instance,
      CategoryListingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
