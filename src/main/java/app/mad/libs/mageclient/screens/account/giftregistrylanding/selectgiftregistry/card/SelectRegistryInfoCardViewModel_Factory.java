/*
 * Builds SelectRegistryInfoCardViewModel objects for Dagger. get creates an empty view model
 * through newInstance, then assigns a GiftRegistryUseCase and a CustomersUseCase through the card
 * view model's members injector. create only wraps the two providers in a new factory. No instance
 * is cached, so every get returns a separate view model, with use cases requested anew from the
 * providers.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.selectgiftregistry.card;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.GiftRegistryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectRegistryInfoCardViewModel_Factory
    implements Factory<SelectRegistryInfoCardViewModel> {
  private final Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public SelectRegistryInfoCardViewModel_Factory(
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.giftRegistryUseCaseProvider = giftRegistryUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  @Override
  public SelectRegistryInfoCardViewModel get() {
    SelectRegistryInfoCardViewModel instance = newInstance();
    // The gift registry use case is injected before the customers use case. Both are field
    // assignments made after construction, so the view model's constructor cannot rely on either
    // one.
    SelectRegistryInfoCardViewModel_MembersInjector.injectGiftRegistryUseCase(
        instance, giftRegistryUseCaseProvider.get());
    SelectRegistryInfoCardViewModel_MembersInjector.injectCustomersUseCase(
        instance, customersUseCaseProvider.get());
    return instance;
  }

  public static SelectRegistryInfoCardViewModel_Factory create(
      Provider<GiftRegistryUseCase> giftRegistryUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new SelectRegistryInfoCardViewModel_Factory(
        giftRegistryUseCaseProvider, customersUseCaseProvider);
  }

  public static SelectRegistryInfoCardViewModel newInstance() {
    return new SelectRegistryInfoCardViewModel();
  }
}
