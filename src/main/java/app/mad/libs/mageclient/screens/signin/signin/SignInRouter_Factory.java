/*
 * Builds SignInRouter objects. get() constructs one with no arguments, then stores a coordinator
 * taken from the provider in its coordinator field.
 */
package app.mad.libs.mageclient.screens.signin.signin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInRouter_Factory implements Factory<SignInRouter> {
  private final Provider<SignInCoordinator> coordinatorProvider;

  public SignInRouter_Factory(Provider<SignInCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public SignInRouter get() {
    SignInRouter instance = newInstance();
    // There is one provider call per get(), and the constructor has already finished before the
    // coordinator is set.
    SignInRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static SignInRouter_Factory create(Provider<SignInCoordinator> coordinatorProvider) {
    return new SignInRouter_Factory(coordinatorProvider);
  }

  public static SignInRouter newInstance() {
    return new SignInRouter();
  }
}
