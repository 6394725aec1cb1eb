/*
 * Builds ValidationUseCase objects by constructor injection. Three providers are held from
 * construction: a validator factory, the customers repository and MrpMoneyUseCase. get pulls one
 * value from each and passes them to newInstance, which calls the three-argument constructor.
 * Apart from the providers no state is kept, so one factory can serve any number of get calls.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.util.validation.ValidatorFactoryType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationUseCase_Factory implements Factory<ValidationUseCase> {
  private final Provider<ValidatorFactoryType> validatorFactoryProvider;

  private final Provider<CustomersRepository> customersRepositoryProvider;

  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public ValidationUseCase_Factory(Provider<ValidatorFactoryType> validatorFactoryProvider,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.validatorFactoryProvider = validatorFactoryProvider;
    this.customersRepositoryProvider = customersRepositoryProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public ValidationUseCase get() {
    // Providers are resolved left to right in the order the constructor expects: validator
    // factory, customers repository, then the money use case.
    return newInstance(validatorFactoryProvider.get(), customersRepositoryProvider.get(), mrpMoneyUseCaseProvider.get());
  }

  public static ValidationUseCase_Factory create(
      Provider<ValidatorFactoryType> validatorFactoryProvider,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    return new ValidationUseCase_Factory(validatorFactoryProvider, customersRepositoryProvider, mrpMoneyUseCaseProvider);
  }

  /**
   * Lets callers build the use case directly from values they already hold, bypassing the
   * providers.
   */
  public static ValidationUseCase newInstance(ValidatorFactoryType validatorFactory,
      CustomersRepository customersRepository, MrpMoneyUseCase mrpMoneyUseCase) {
    return new ValidationUseCase(validatorFactory, customersRepository, mrpMoneyUseCase);
  }
}
