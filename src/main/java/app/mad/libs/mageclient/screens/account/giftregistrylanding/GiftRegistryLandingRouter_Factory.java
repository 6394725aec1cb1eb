/*
 * Builds a GiftRegistryLandingRouter and fills its coordinator field from the held provider. get()
 * uses the bare newInstance() and then reuses the members injector's static setter, so the two
 * build paths stay alike. create() wraps a provider in a new factory.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GiftRegistryLandingRouter_Factory implements Factory<GiftRegistryLandingRouter> {
  private final Provider<GiftRegistryLandingCoordinator> coordinatorProvider;

  public GiftRegistryLandingRouter_Factory(Provider<GiftRegistryLandingCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public GiftRegistryLandingRouter get() {
    GiftRegistryLandingRouter instance = newInstance();
    // The coordinator is fetched once per get() call and set before the router is returned.
    GiftRegistryLandingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static GiftRegistryLandingRouter_Factory create(
      Provider<GiftRegistryLandingCoordinator> coordinatorProvider) {
    return new GiftRegistryLandingRouter_Factory(coordinatorProvider);
  }

  public static GiftRegistryLandingRouter newInstance() {
    return new GiftRegistryLandingRouter();
  }
}
