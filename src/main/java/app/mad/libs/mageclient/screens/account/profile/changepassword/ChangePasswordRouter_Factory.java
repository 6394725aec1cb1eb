/*
 * Supplies ChangePasswordRouter instances: get() builds a router with its no-argument constructor,
 * then stores a coordinator from the provider in its coordinator field.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordRouter_Factory implements Factory<ChangePasswordRouter> {
  private final Provider<ChangePasswordCoordinator> coordinatorProvider;

  public ChangePasswordRouter_Factory(Provider<ChangePasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ChangePasswordRouter get() {
    ChangePasswordRouter instance = newInstance();
    // The coordinator is fetched anew on each get(), so routers share a coordinator only if the
    // provider returns the same one.
    ChangePasswordRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ChangePasswordRouter_Factory create(
      Provider<ChangePasswordCoordinator> coordinatorProvider) {
    return new ChangePasswordRouter_Factory(coordinatorProvider);
  }

  public static ChangePasswordRouter newInstance() {
    return new ChangePasswordRouter();
  }
}
