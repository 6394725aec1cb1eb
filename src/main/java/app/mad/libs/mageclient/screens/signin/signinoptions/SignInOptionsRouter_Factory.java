/*
 * Produces SignInOptionsRouter objects: get() calls the no-argument constructor, then fills the
 * coordinator field with a value taken from the coordinator provider on every call. newInstance on
 * its own returns a router whose coordinator field this class has not set.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInOptionsRouter_Factory implements Factory<SignInOptionsRouter> {
  private final Provider<SignInOptionsCoordinator> coordinatorProvider;

  public SignInOptionsRouter_Factory(Provider<SignInOptionsCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SignInOptionsRouter get() {
    SignInOptionsRouter instance = newInstance();
    SignInOptionsRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static SignInOptionsRouter_Factory create(
      Provider<SignInOptionsCoordinator> coordinatorProvider) {
    return new SignInOptionsRouter_Factory(coordinatorProvider);
  }

  public static SignInOptionsRouter newInstance() {
    return new SignInOptionsRouter();
  }
}
