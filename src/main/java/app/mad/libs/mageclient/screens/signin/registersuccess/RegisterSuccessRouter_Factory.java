/*
 * Makes a RegisterSuccessRouter by calling its no-argument constructor and then assigning a
 * coordinator obtained from the RegisterSuccessCoordinator provider. If that provider is
 * RegisterSuccessCoordinator_Factory itself, each router gets its own freshly built coordinator
 * and its own RouterService lookup.
 */
package app.mad.libs.mageclient.screens.signin.registersuccess;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSuccessRouter_Factory implements Factory<RegisterSuccessRouter> {
  private final Provider<RegisterSuccessCoordinator> coordinatorProvider;

  public RegisterSuccessRouter_Factory(Provider<RegisterSuccessCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegisterSuccessRouter get() {
    RegisterSuccessRouter instance = newInstance();
    // The coordinator is requested only now, so coordinator creation is deferred until a router is
    // actually built.
    RegisterSuccessRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegisterSuccessRouter_Factory create(
      Provider<RegisterSuccessCoordinator> coordinatorProvider) {
    return new RegisterSuccessRouter_Factory(coordinatorProvider);
  }

  public static RegisterSuccessRouter newInstance() {
    return new RegisterSuccessRouter();
  }
}
