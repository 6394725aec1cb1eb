/*
 * Gives an existing VisualSearchCropViewController its VisualSearchCropViewModelProvider. No
 * factory builds the controller here, so it is constructed elsewhere and then passed to
 * injectMembers. Each call fetches a value from the provider field and assigns it through the
 * static injectViewModelProvider.
 */
package app.mad.libs.mageclient.screens.visualsearch.crop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualSearchCropViewController_MembersInjector implements MembersInjector<VisualSearchCropViewController> {
  /**
   * Despite its name, this holds a javax.inject Provider of the VisualSearchCropViewModelProvider
   * type, not that object itself.
   */
  private final Provider<VisualSearchCropViewModelProvider> viewModelProvider;

  public VisualSearchCropViewController_MembersInjector(
      Provider<VisualSearchCropViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VisualSearchCropViewController> create(
      Provider<VisualSearchCropViewModelProvider> viewModelProvider) {
    return new VisualSearchCropViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VisualSearchCropViewController instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(VisualSearchCropViewController instance,
      VisualSearchCropViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
