/*
 * Builds ScanToPayRouter objects. get() constructs the router with no arguments, then asks the
 * coordinator provider for a ScanToPayCoordinator and stores it through
 * ScanToPayRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanToPayRouter_Factory implements Factory<ScanToPayRouter> {
  private final Provider<ScanToPayCoordinator> coordinatorProvider;

  public ScanToPayRouter_Factory(Provider<ScanToPayCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ScanToPayRouter get() {
    ScanToPayRouter instance = newInstance();
    // The provider is asked again on each get() call, so the router receives whatever coordinator
    // the provider supplies at that moment.
    ScanToPayRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static ScanToPayRouter_Factory create(Provider<ScanToPayCoordinator> coordinatorProvider) {
    return new ScanToPayRouter_Factory(coordinatorProvider);
  }

  public static ScanToPayRouter newInstance() {
    return new ScanToPayRouter();
  }
}
