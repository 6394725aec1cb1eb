/*
 * Supplies the domain CheckoutUseCase by running the mageplatform CheckoutUseCase through
 * UseCaseModule.checkoutUseCase. get() resolves the input each time and delegates to the static
 * helper, which rejects a null result, so injection sites receive the module's return value.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.CheckoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_CheckoutUseCaseFactory implements Factory<CheckoutUseCase> {
  private final UseCaseModule module;

  /**
   * Full package name needed since the imported domain CheckoutUseCase has the same simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.CheckoutUseCase> checkoutUseCaseProvider;

  public UseCaseModule_CheckoutUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CheckoutUseCase> checkoutUseCaseProvider) {
    this.module = module;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
  }

  @Override
  public CheckoutUseCase get() {
    // Resolves the mageplatform instance on every call.
    return checkoutUseCase(module, checkoutUseCaseProvider.get());
  }

  public static UseCaseModule_CheckoutUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.CheckoutUseCase> checkoutUseCaseProvider) {
    return new UseCaseModule_CheckoutUseCaseFactory(module, checkoutUseCaseProvider);
  }

  public static CheckoutUseCase checkoutUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.CheckoutUseCase checkoutUseCase) {
    // A null return is converted into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.checkoutUseCase(checkoutUseCase));
  }
}
