/*
 * Sets the three injectable fields of an existing ContentCoordinator (routerService,
 * activeDivisions and customersUseCase) by writing them directly, so those fields must be visible
 * within this package. injectMembers pulls one value from each Provider and hands it to the
 * matching static setter. ContentCoordinator_Factory calls the same static setters after
 * construction, so both paths write the fields in the same order.
 */
package app.mad.libs.mageclient.shared.content.routing;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.framework.ui.RouterService;
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentCoordinator_MembersInjector implements MembersInjector<ContentCoordinator> {
  private final Provider<RouterService> routerServiceProvider;

  private final Provider<CurrentDivisionsProvider> activeDivisionsProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  public ContentCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    this.routerServiceProvider = routerServiceProvider;
    this.activeDivisionsProvider = activeDivisionsProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  public static MembersInjector<ContentCoordinator> create(
      Provider<RouterService> routerServiceProvider,
      Provider<CurrentDivisionsProvider> activeDivisionsProvider,
      Provider<CustomersUseCase> customersUseCaseProvider) {
    return new ContentCoordinator_MembersInjector(routerServiceProvider, activeDivisionsProvider, customersUseCaseProvider);
  }

  /**
   * Reads each Provider once per call, so injecting the same coordinator twice may replace its
   * fields with different objects if the Providers return new ones each time.
   */
  @Override
  public void injectMembers(ContentCoordinator instance) {
    injectRouterService(instance, routerServiceProvider.get());
    injectActiveDivisions(instance, activeDivisionsProvider.get());
    injectCustomersUseCase(instance, customersUseCaseProvider.get());
  }

  /**
   * The static setters assign without null checks, so passing null leaves the field null.
   */
  public static void injectRouterService(ContentCoordinator instance, RouterService routerService) {
    instance.routerService = routerService;
  }

  /**
   * Stores a CurrentDivisionsProvider under the field name activeDivisions.
   */
  public static void injectActiveDivisions(ContentCoordinator instance,
      CurrentDivisionsProvider activeDivisions) {
    instance.activeDivisions = activeDivisions;
  }

  public static void injectCustomersUseCase(ContentCoordinator instance,
      CustomersUseCase customersUseCase) {
    instance.customersUseCase = customersUseCase;
  }
}
