/*
 * Assigns a RelatedProductViewModel to the viewModel field of a RelatedProductGridView.
 * injectMembers pulls the value from the provider each time it runs, and injectViewModel is the
 * bare assignment, which a caller can use with a view model obtained elsewhere.
 */
package app.mad.libs.mageclient.shared.product.related;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedProductGridView_MembersInjector implements MembersInjector<RelatedProductGridView> {
  private final Provider<RelatedProductViewModel> viewModelProvider;

  public RelatedProductGridView_MembersInjector(
      Provider<RelatedProductViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RelatedProductGridView> create(
      Provider<RelatedProductViewModel> viewModelProvider) {
    return new RelatedProductGridView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RelatedProductGridView instance) {
    // Calling this again on the same view replaces its view model with the provider's next value.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RelatedProductGridView instance,
      RelatedProductViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
