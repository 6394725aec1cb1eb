/*
 * Creates ProfileRouter objects: each get builds a new router and hands it a ProfileCoordinator
 * from the provider, using ProfileRouter_MembersInjector's setter so one method writes that field.
 */
package app.mad.libs.mageclient.screens.account.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRouter_Factory implements Factory<ProfileRouter> {
  private final Provider<ProfileCoordinator> coordinatorProvider;

  public ProfileRouter_Factory(Provider<ProfileCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ProfileRouter get() {
    ProfileRouter instance = newInstance();
    // The coordinator is requested once per router, so the provider's scope decides whether
    // routers share a coordinator.
    ProfileRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ProfileRouter_Factory create(Provider<ProfileCoordinator> coordinatorProvider) {
    return new ProfileRouter_Factory(coordinatorProvider);
  }

  public static ProfileRouter newInstance() {
    return new ProfileRouter();
  }
}
