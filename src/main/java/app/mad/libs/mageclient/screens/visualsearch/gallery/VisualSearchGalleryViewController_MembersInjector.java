/*
 * Gives an existing VisualSearchGalleryViewController its VisualSearchGalleryViewModel. No factory
 * constructs the controller here, so it is built elsewhere and then passed to injectMembers. Each
 * call reads the provider once and stores the result through the static injectViewModel.
 */
package app.mad.libs.mageclient.screens.visualsearch.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchGalleryViewController_MembersInjector implements MembersInjector<VisualSearchGalleryViewController> {
  /**
   * This holds a Provider of the view model, not the view model itself. The value is only fetched
   * when injectMembers runs.
   */
  private final Provider<VisualSearchGalleryViewModel> viewModelProvider;

  public VisualSearchGalleryViewController_MembersInjector(
      Provider<VisualSearchGalleryViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VisualSearchGalleryViewController> create(
      Provider<VisualSearchGalleryViewModel> viewModelProvider) {
    return new VisualSearchGalleryViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VisualSearchGalleryViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(VisualSearchGalleryViewController instance,
      VisualSearchGalleryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
