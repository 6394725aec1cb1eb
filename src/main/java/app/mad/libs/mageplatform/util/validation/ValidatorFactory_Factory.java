/*
 * Supplies ValidatorFactory instances to the Dagger graph: get pulls a CustomersRepository and an
 * MrpMoneyUseCase from the two providers held since construction and passes them to the
 * ValidatorFactory constructor through newInstance.
 */
package app.mad.libs.mageplatform.util.validation;

import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorFactory_Factory implements Factory<ValidatorFactory> {
  private final Provider<CustomersRepository> customersRepositoryProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public ValidatorFactory_Factory(Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.customersRepositoryProvider = customersRepositoryProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public ValidatorFactory get() {
    // Both providers are queried on every call and nothing is cached here, so whether repeated
    // calls share dependencies depends on how those providers are scoped.
    return newInstance(customersRepositoryProvider.get(), mrpMoneyUseCaseProvider.get());
  }

  public static ValidatorFactory_Factory create(
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new ValidatorFactory_Factory(customersRepositoryProvider, mrpMoneyUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a ValidatorFactory without wrapping
   * them in providers.
   */
  public static ValidatorFactory newInstance(CustomersRepository customersRepository,
      MrpMoneyUseCase mrpMoneyUseCase) {
    return new ValidatorFactory(customersRepository, mrpMoneyUseCase);
  }
}
