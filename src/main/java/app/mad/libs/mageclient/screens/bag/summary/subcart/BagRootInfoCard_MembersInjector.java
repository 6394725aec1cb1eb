/*
 * Gives a BagRootInfoCard its viewModel field: injectMembers asks the provider for a
 * BagRootInfoCardViewModel and writes it through the static injectViewModel.
 */
package app.mad.libs.mageclient.screens.bag.summary.subcart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BagRootInfoCard_MembersInjector implements MembersInjector<BagRootInfoCard> {
  private final Provider<BagRootInfoCardViewModel> viewModelProvider;

  public BagRootInfoCard_MembersInjector(Provider<BagRootInfoCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BagRootInfoCard> create(
      Provider<BagRootInfoCardViewModel> viewModelProvider) {
    return new BagRootInfoCard_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BagRootInfoCard instance) {
    // If the provider is BagRootInfoCardViewModel_Factory, each injection builds a new view model
    // with its own cartsUseCase, so cards do not share one.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BagRootInfoCard instance,
      BagRootInfoCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
