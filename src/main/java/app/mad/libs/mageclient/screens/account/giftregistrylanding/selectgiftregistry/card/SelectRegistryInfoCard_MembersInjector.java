/*
 * Gives an existing SelectRegistryInfoCard its view model by writing the viewModel field.
 * injectMembers takes the value from the stored provider, while the static injectViewModel takes
 * it from the caller.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRegistryInfoCard_MembersInjector
    implements MembersInjector<SelectRegistryInfoCard> {
  private final Provider<SelectRegistryInfoCardViewModel> viewModelProvider;

  public SelectRegistryInfoCard_MembersInjector(
      Provider<SelectRegistryInfoCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SelectRegistryInfoCard> create(
      Provider<SelectRegistryInfoCardViewModel> viewModelProvider) {
    return new SelectRegistryInfoCard_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SelectRegistryInfoCard instance) {
    // When the provider is SelectRegistryInfoCardViewModel_Factory, each injection creates a new
    // card view model together with its two use cases.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      SelectRegistryInfoCard instance,
      SelectRegistryInfoCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
