/*
 * Builds RegistrySummaryRouter objects by constructing an empty one and then setting its
 * coordinator field through RegistrySummaryRouter_MembersInjector.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registrysummary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrySummaryRouter_Factory implements Factory<RegistrySummaryRouter> {
  private final Provider<RegistrySummaryCoordinator> coordinatorProvider;

  public RegistrySummaryRouter_Factory(
      Provider<RegistrySummaryCoordinator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  /**
   * Makes a new router per call. Its coordinator is whatever coordinatorProvider returns at that
   * moment, so whether routers share a coordinator is decided by that provider.
   */
  @Override
  public RegistrySummaryRouter get() {
    RegistrySummaryRouter instance = newInstance();
    RegistrySummaryRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    return instance;
  }

  public static RegistrySummaryRouter_Factory create(
      Provider<RegistrySummaryCoordinator> coordinatorProvider) {
    return new RegistrySummaryRouter_Factory(coordinatorProvider);
  }

  public static RegistrySummaryRouter newInstance() {
    return new RegistrySummaryRouter();
  }
}
