/*
 * Builds a DeeplinkService from UseCaseModule using three dependencies: a deep-linking use case, a
 * customers use case and an Android Context. get() resolves them in that order from their
 * Providers, then the static method passes them to the module and null-checks the service. Only
 * providers are stored, so a new set of dependencies is fetched on every get().
 */
package app.mad.libs.mageclient.di.modules.division;

import android.content.Context;

import app.mad.libs.domain.usecases.CustomersUseCase;
import app.mad.libs.domain.usecases.DeepLinkingUseCase;
import app.mad.libs.mageclient.service.deeplink.DeeplinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesDeeplinkServiceFactory implements Factory<DeeplinkService> {
  private final UseCaseModule module;

  /**
   * Holds a Provider rather than an instance, so the use case is obtained lazily at each get().
   */
  private final Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider;

  private final Provider<CustomersUseCase> customersUseCaseProvider;

  /**
   * Context source read on each build; its lifetime is decided by whoever binds it.
   */
  private final Provider<Context> contextProvider;

  public UseCaseModule_ProvidesDeeplinkServiceFactory(UseCaseModule module,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.deepLinkingUseCaseProvider = deepLinkingUseCaseProvider;
    this.customersUseCaseProvider = customersUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeeplinkService get() {
    // Arguments resolve left to right: deep-linking use case, customers use case, Context; an
    // exception in an earlier provider skips the later ones and the module call.
    return providesDeeplinkService(module, deepLinkingUseCaseProvider.get(), customersUseCaseProvider.get(), contextProvider.get());
  }

  public static UseCaseModule_ProvidesDeeplinkServiceFactory create(UseCaseModule module,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider,
      Provider<CustomersUseCase> customersUseCaseProvider, Provider<Context> contextProvider) {
    // Parameter order here must match the constructor, since the two use-case providers are
    // positional.
    return new UseCaseModule_ProvidesDeeplinkServiceFactory(module, deepLinkingUseCaseProvider, customersUseCaseProvider, contextProvider);
  }

  public static DeeplinkService providesDeeplinkService(UseCaseModule instance,
      DeepLinkingUseCase deepLinkingUseCase, CustomersUseCase customersUseCase, Context context) {
    // Only the returned service is checked; a null service triggers NullPointerException, while
    // the three inputs are forwarded unchecked.
    return Preconditions.checkNotNullFromProvides(instance.providesDeeplinkService(deepLinkingUseCase, customersUseCase, context));
  }
}
