/*
 * Assembles the AnalyticsService by resolving a Division, the customer use case and three
 * analytics providers, then passing all five to ServiceModule. get() resolves each dependency from
 * its Provider and forwards them to the static method in constructor order, which calls the module
 * and null-checks the service. The factory stores only providers and the module, so every get()
 * rebuilds the full dependency set.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.entities.division.Division;
import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.mageclient.service.analytics.AnalyticsService;
import app.mad.libs.mageclient.service.analytics.providers.FirebaseAnalyticsProvider;
import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider;
import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ServiceModule module;

  /**
   * Division source for the service; the same type that DivisionModule's factory exposes, if wired
   * that way.
   */
  private final Provider<Division> divisionProvider;

  /**
   * Customer use case supplied to the service on every build.
   */
  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * First of the three analytics providers passed to the module, in the order Firebase, then the
   * other two.
   */
  private final Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;

  private final Provider<NostoAnalyticsProvider> nostoAnalyticsProvider;

  private final Provider<KlevuAnalyticsProvider> klevuAnalyticsProvider;

  public ServiceModule_ProvidesAnalyticsServiceFactory(ServiceModule module,
      Provider<Division> divisionProvider, Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      Provider<NostoAnalyticsProvider> nostoAnalyticsProvider,
      Provider<KlevuAnalyticsProvider> klevuAnalyticsProvider) {
    this.module = module;
    this.divisionProvider = divisionProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.nostoAnalyticsProvider = nostoAnalyticsProvider;
    this.klevuAnalyticsProvider = klevuAnalyticsProvider;
  }

  @Override
  public AnalyticsService get() {
    // Java evaluates these arguments left to right: division, customers, Firebase, then the other
    // two providers; if the third throws, the last two are never resolved and the module is not
    // called.
    return providesAnalyticsService(module, divisionProvider.get(), customersUseCaseProvider.get(), firebaseAnalyticsProvider.get(), nostoAnalyticsProvider.get(), klevuAnalyticsProvider.get());
  }

  public static ServiceModule_ProvidesAnalyticsServiceFactory create(ServiceModule module,
      Provider<Division> divisionProvider, Provider<CustomersUseCase> customersUseCaseProvider,
      Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider,
      Provider<NostoAnalyticsProvider> nostoAnalyticsProvider,
      Provider<KlevuAnalyticsProvider> klevuAnalyticsProvider) {
    // Argument order must match the constructor exactly, since several parameters are Providers of
    // different types but are positional.
    return new ServiceModule_ProvidesAnalyticsServiceFactory(module, divisionProvider, customersUseCaseProvider, firebaseAnalyticsProvider, nostoAnalyticsProvider, klevuAnalyticsProvider);
  }

  public static AnalyticsService providesAnalyticsService(ServiceModule instance, Division division,
      CustomersUseCase customerUseCase, FirebaseAnalyticsProvider firebaseProvider,
      NostoAnalyticsProvider nostoProvider, KlevuAnalyticsProvider klevuProvider) {
    // Any null service from the module is turned into NullPointerException; the five inputs
    // themselves are passed through unchecked here.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsService(division, customerUseCase, firebaseProvider, nostoProvider, klevuProvider));
  }
}
