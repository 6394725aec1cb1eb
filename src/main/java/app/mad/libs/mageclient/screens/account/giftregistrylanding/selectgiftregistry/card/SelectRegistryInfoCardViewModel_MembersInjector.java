/*
 * Fills the giftRegistryUseCase and customersUseCase fields of an already created
 * SelectRegistryInfoCardViewModel. injectMembers draws both values from its stored providers. The
 * two static methods each set one field directly, and SelectRegistryInfoCardViewModel_Factory
 * calls them too.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRegistryInfoCardViewModel_MembersInjector
    implements MembersInjector<SelectRegistryInfoCardViewModel> {
  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public SelectRegistryInfoCardViewModel_MembersInjector(
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  public static MembersInjector<SelectRegistryInfoCardViewModel> create(
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new SelectRegistryInfoCardViewModel_MembersInjector(
        giftRegistryUseCaseProvider, customersUseCaseProvider);
  }

  @Override
  public void injectMembers(SelectRegistryInfoCardViewModel instance) {
    // The order is gift registry first, then customers. If the second provider fails, only the
    // first field ends up set.
    injectGiftRegistryUseCase(instance, giftRegistryUseCaseProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  public static void injectGiftRegistryUseCase(
      SelectRegistryInfoCardViewModel instance,
      GiftRegistryUseCase giftRegistryUseCase) {
    // This is a plain assignment with no null check, so repeat calls overwrite the field and the
    // view model keeps whichever use case was injected last.
    instance.giftRegistryUseCase = giftRegistryUseCase;
  }

  public static void injectCustomersUseCase(
      SelectRegistryInfoCardViewModel instance,
      CustomersUseCase customersUseCase) {
    // Like the setter above, this only writes the field and overwrites any earlier customers use
    // case.
    instance.customersUseCase = customersUseCase;
  }
}
