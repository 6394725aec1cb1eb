/*
 * Builds a CreateGiftRegistryRouter and fills its coordinator field from the held provider. get()
 * uses the bare newInstance() and then reuses the members injector's static setter, so both build
 * paths write the field the same way. create() wraps a provider in a new factory.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.creategiftregistry;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateGiftRegistryRouter_Factory implements Factory<CreateGiftRegistryRouter> {
  private final Provider<CreateGiftRegistryCoordinator> coordinatorProvider;

  public CreateGiftRegistryRouter_Factory(Provider<CreateGiftRegistryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public CreateGiftRegistryRouter get() {
    CreateGiftRegistryRouter instance = newInstance();
    // The coordinator is fetched once per get() call and set before the router is returned.
    CreateGiftRegistryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static CreateGiftRegistryRouter_Factory create(
      Provider<CreateGiftRegistryCoordinator> coordinatorProvider) {
    return new CreateGiftRegistryRouter_Factory(coordinatorProvider);
  }

  public static CreateGiftRegistryRouter newInstance() {
    return new CreateGiftRegistryRouter();
  }
}
