/*
 * Creates a RegisterRouter by calling its no-argument constructor and then assigning its
 * coordinator from the RegisterCoordinator provider. If that provider is
 * RegisterCoordinator_Factory itself, each router gets its own freshly built coordinator.
 */
package app.mad.libs.mageclient.screens.signin.register;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRouter_Factory implements Factory<RegisterRouter> {
  private final Provider<RegisterCoordinator> coordinatorProvider;

  public RegisterRouter_Factory(Provider<RegisterCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public RegisterRouter get() {
    RegisterRouter instance = newInstance();
    // The coordinator is requested only here, so coordinator creation waits until a router is
    // actually asked for.
    RegisterRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegisterRouter_Factory create(
      Provider<RegisterCoordinator> coordinatorProvider) {
    return new RegisterRouter_Factory(coordinatorProvider);
  }

  public static RegisterRouter newInstance() {
    return new RegisterRouter();
  }
}
