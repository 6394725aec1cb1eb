/*
 * Builds a ContentCoordinator for Dagger by calling its no-argument constructor and then filling
 * its routerService, activeDivisions and customersUseCase fields from three Providers, in that
 * order. It sets those fields through the static setters of ContentCoordinator_MembersInjector.
 * Each get() call asks every Provider again, so whether coordinators share dependencies depends on
 * the Providers passed in.
 */
package app.mad.libs.mageclient.shared.content.routing;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCoordinator_Factory implements Factory<ContentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  /**
   * Supplies the value stored in the coordinator's activeDivisions field; the Provider and the
   * field have different names but carry the same CurrentDivisionsProvider.
   */
  private final Provider<CurrentDivisionsProvider> activeDivisionsProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public ContentCoordinator_Factory(Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.activeDivisionsProvider = activeDivisionsProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  /**
   * Creates a fresh coordinator on each call and returns it only after all three fields are set;
   * if any Provider throws, no instance is returned.
   */
  @Override
  public ContentCoordinator get() {
    ContentCoordinator instance = newInstance();
    ContentCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
    ContentCoordinator_MembersInjector.injectActiveDivisions(instance, activeDivisionsProvider.get());
    ContentCoordinator_MembersInjector.injectCustomersUseCase(instance, customersUseCaseProvider.get());
    return instance;
  }

  public static ContentCoordinator_Factory create(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ContentCoordinator_Factory(routerServiceProvider, activeDivisionsProvider, customersUseCaseProvider);
  }

  /**
   * Exposes the plain constructor for callers that set the fields themselves, for example through
   * ContentCoordinator_MembersInjector.injectMembers.
   */
  public static ContentCoordinator newInstance() {
    return new ContentCoordinator();
  }
}
