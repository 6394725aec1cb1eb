/*
 * Builds UserDetailsRouter objects. get() makes a router with no arguments, then sets its
 * coordinator field from the held provider through the members injector, so each call returns a
 * new router.
 */
package app.mad.libs.mageclient.screens.account.profile.userdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsRouter_Factory implements Factory<UserDetailsRouter> {
  private final Provider<UserDetailsCoordinator> coordinatorProvider;

  public UserDetailsRouter_Factory(Provider<UserDetailsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public UserDetailsRouter get() {
    UserDetailsRouter instance = newInstance();
    UserDetailsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static UserDetailsRouter_Factory create(
      Provider<UserDetailsCoordinator> coordinatorProvider) {
    return new UserDetailsRouter_Factory(coordinatorProvider);
  }

  /**
   * get() uses this as its first step; called alone, it returns a router whose coordinator is
   * still unset.
   */
  public static UserDetailsRouter newInstance() {
    return new UserDetailsRouter();
  }
}
