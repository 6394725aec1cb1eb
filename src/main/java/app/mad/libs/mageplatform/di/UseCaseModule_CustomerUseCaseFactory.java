/*
 * Supplies the domain CustomersUseCase. Each get() takes the mageplatform CustomersUseCase from
 * its provider and passes it to UseCaseModule.customerUseCase; the result is not cached here.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.CustomersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain CustomersUseCase, which the module builds from the mageplatform CustomersUseCase.
 */
public final class UseCaseModule_CustomerUseCaseFactory implements Factory<CustomersUseCase> {
  private final UseCaseModule module;

  /**
   * Written fully qualified because the imported CustomersUseCase is the domain type with the same
   * simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.CustomersUseCase> customersUseCaseProvider;

  public UseCaseModule_CustomerUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CustomersUseCase> customersUseCaseProvider) {
    this.module = module;
    this.customersUseCaseProvider = customersUseCaseProvider;
  }

  @Override
  public CustomersUseCase get() {
    return customerUseCase(module, customersUseCaseProvider.get());
  }

  /**
   * create only stores the module and provider, so nothing is resolved until get() is called.
   */
  public static UseCaseModule_CustomerUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CustomersUseCase> customersUseCaseProvider) {
    return new UseCaseModule_CustomerUseCaseFactory(module, customersUseCaseProvider);
  }

  public static CustomersUseCase customerUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.CustomersUseCase customersUseCase) {
    // A null return from the module method raises an error here, before anything is injected.
    return Preconditions.checkNotNullFromProvides(instance.customerUseCase(customersUseCase));
  }
}
