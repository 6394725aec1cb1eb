/*
 * Produces the domain PayInStoreUseCase. get() resolves the mageplatform PayInStoreUseCase from
 * its provider, then UseCaseModule.payInStoreUseCase turns it into the domain-facing instance.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.PayInStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain PayInStoreUseCase, which the module builds from the mageplatform PayInStoreUseCase.
 */
public final class UseCaseModule_PayInStoreUseCaseFactory implements Factory<PayInStoreUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified because the imported PayInStoreUseCase is the domain type sharing this simple
   * name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.PayInStoreUseCase> payInStoreUseCaseProvider;

  public UseCaseModule_PayInStoreUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.PayInStoreUseCase> payInStoreUseCaseProvider) {
    this.module = module;
    this.payInStoreUseCaseProvider = payInStoreUseCaseProvider;
  }

  @Override
  public PayInStoreUseCase get() {
    // Each call asks the provider afresh and calls the module again; reuse of one instance, if
    // any, comes from the provider's scope.
    return payInStoreUseCase(module, payInStoreUseCaseProvider.get());
  }

  public static UseCaseModule_PayInStoreUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.PayInStoreUseCase> payInStoreUseCaseProvider) {
    // Stores only references, so the provider is not touched until the first get().
    return new UseCaseModule_PayInStoreUseCaseFactory(module, payInStoreUseCaseProvider);
  }

  public static PayInStoreUseCase payInStoreUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.PayInStoreUseCase payInStoreUseCase) {
    // Throws when the module method returns null, so a PayInStoreUseCase from get() is never null.
    return Preconditions.checkNotNullFromProvides(instance.payInStoreUseCase(payInStoreUseCase));
  }
}
