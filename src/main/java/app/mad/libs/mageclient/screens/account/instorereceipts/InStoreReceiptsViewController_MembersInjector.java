/*
 * Sets the viewModel field of an InStoreReceiptsViewController that already exists. It does not
 * construct the controller; it only fills that one field after construction.
 */
package app.mad.libs.mageclient.screens.account.instorereceipts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStoreReceiptsViewController_MembersInjector implements MembersInjector<InStoreReceiptsViewController> {
  private final Provider<InStoreReceiptsViewModel> viewModelProvider;

  public InStoreReceiptsViewController_MembersInjector(
      Provider<InStoreReceiptsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InStoreReceiptsViewController> create(
      Provider<InStoreReceiptsViewModel> viewModelProvider) {
    return new InStoreReceiptsViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InStoreReceiptsViewController instance) {
    // A view model is requested from the provider on each injectMembers call, so injecting the
    // same controller twice may swap in a different view model instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InStoreReceiptsViewController instance,
      InStoreReceiptsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
