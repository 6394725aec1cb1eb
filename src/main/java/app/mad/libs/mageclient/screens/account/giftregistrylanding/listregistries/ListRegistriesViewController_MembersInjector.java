/*
 * Fills the viewModel field of an already constructed ListRegistriesViewController from the stored
 * provider; whoever creates the controller must call injectMembers before it uses its view model,
 * or the field stays unset.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.listregistries;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListRegistriesViewController_MembersInjector implements MembersInjector<ListRegistriesViewController> {
  private final Provider<ListRegistriesViewModel> viewModelProvider;

  public ListRegistriesViewController_MembersInjector(
      Provider<ListRegistriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ListRegistriesViewController> create(
      Provider<ListRegistriesViewModel> viewModelProvider) {
    return new ListRegistriesViewController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ListRegistriesViewController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  // Plain assignment that replaces any earlier view model without checks.
  public static void injectViewModel(ListRegistriesViewController instance,
      ListRegistriesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
