/*
 * Builds ResetPasswordRouter objects. get() calls the no-argument constructor, then stores a
 * coordinator from the provider in the router's coordinator field, asking the provider once per
 * get() call.
 */
package app.mad.libs.mageclient.screens.signin.resetpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordRouter_Factory implements Factory<ResetPasswordRouter> {
  private final Provider<ResetPasswordCoordinator> coordinatorProvider;

  public ResetPasswordRouter_Factory(Provider<ResetPasswordCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ResetPasswordRouter get() {
    // The coordinator arrives after construction, so the router's constructor cannot use it.
    ResetPasswordRouter instance = newInstance();
    ResetPasswordRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ResetPasswordRouter_Factory create(
      Provider<ResetPasswordCoordinator> coordinatorProvider) {
    return new ResetPasswordRouter_Factory(coordinatorProvider);
  }

  public static ResetPasswordRouter newInstance() {
    return new ResetPasswordRouter();
  }
}
