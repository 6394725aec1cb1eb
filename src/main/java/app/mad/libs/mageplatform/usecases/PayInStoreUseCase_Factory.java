/*
 * Builds PayInStoreUseCase objects for the Dagger graph by constructor injection. Both Provider
 * fields are stored once when the factory is created. Each call to get pulls a CheckoutUseCase and
 * an InStoreRepository from them and hands both to newInstance, so whether instances are shared
 * depends only on how those providers are scoped.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.mageplatform.repositories.instore.InStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInStoreUseCase_Factory implements Factory<PayInStoreUseCase> {
  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<InStoreRepository> payInStoreRepositoryProvider;

  public PayInStoreUseCase_Factory(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<InStoreRepository> payInStoreRepositoryProvider) {
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.payInStoreRepositoryProvider = payInStoreRepositoryProvider;
  }

  @Override
  public PayInStoreUseCase get() {
    // A new PayInStoreUseCase is constructed on every call, and each provider is queried exactly
    // once per call.
    return newInstance(checkoutUseCaseProvider.get(), payInStoreRepositoryProvider.get());
  }

  public static PayInStoreUseCase_Factory create(
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<InStoreRepository> payInStoreRepositoryProvider) {
    return new PayInStoreUseCase_Factory(checkoutUseCaseProvider, payInStoreRepositoryProvider);
  }

  /**
   * Static construction path for callers or tests that already hold both dependencies and want to
   * skip the providers.
   */
  public static PayInStoreUseCase newInstance(CheckoutUseCase checkoutUseCase,
      InStoreRepository payInStoreRepository) {
    return new PayInStoreUseCase(checkoutUseCase, payInStoreRepository);
  }
}
