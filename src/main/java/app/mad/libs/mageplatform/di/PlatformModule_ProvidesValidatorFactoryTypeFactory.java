/*
 * Produces a ValidatorFactoryType from a CustomersRepository and an MrpMoneyUseCase through
 * PlatformModule. The constructor stores the module and two Providers. get() resolves both,
 * customers repository first, and passes them to the static helper. The helper calls
 * providesValidatorFactoryType and refuses a null result, so validators built from it rely on both
 * dependencies having been resolved.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.mageplatform.repositories.customer.CustomersRepository;
import app.mad.libs.mageplatform.usecases.MrpMoneyUseCase;
import app.mad.libs.mageplatform.util.validation.ValidatorFactoryType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformModule_ProvidesValidatorFactoryTypeFactory implements Factory<ValidatorFactoryType> {
  private final PlatformModule module;

  private final Provider<CustomersRepository> customersRepositoryProvider;

  /**
   * Second dependency, resolved after the customers repository within get().
   */
  private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

  public PlatformModule_ProvidesValidatorFactoryTypeFactory(PlatformModule module,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    this.module = module;
    this.customersRepositoryProvider = customersRepositoryProvider;
    this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
  }

  @Override
  public ValidatorFactoryType get() {
    // Argument order fixes resolution order. If resolving the customers repository throws, the
    // MrpMoneyUseCase Provider is never queried.
    return providesValidatorFactoryType(module, customersRepositoryProvider.get(), mrpMoneyUseCaseProvider.get());
  }

  public static PlatformModule_ProvidesValidatorFactoryTypeFactory create(PlatformModule module,
      Provider<CustomersRepository> customersRepositoryProvider,
      Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
    // Wires the module and both Providers without resolving anything; resolution happens only in
    // get().
    return new PlatformModule_ProvidesValidatorFactoryTypeFactory(module, customersRepositoryProvider, mrpMoneyUseCaseProvider);
  }

  public static ValidatorFactoryType providesValidatorFactoryType(PlatformModule instance,
      CustomersRepository customersRepository, MrpMoneyUseCase mrpMoneyUseCase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesValidatorFactoryType(customersRepository, mrpMoneyUseCase));
  }
}
