/*
 * Hands out the domain WishlistUseCase by giving UseCaseModule.wishlistUseCase the mageplatform
 * WishlistUseCase that its provider yields. No instance is kept here; each get runs the provider
 * and the module method again.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes the domain WishlistUseCase, which the module builds from the mageplatform WishlistUseCase.
 */
public final class UseCaseModule_WishlistUseCaseFactory implements Factory<WishlistUseCase> {
  private final UseCaseModule module;

  private final Provider<app.mad.libs.mageplatform.usecases.WishlistUseCase> wishlistUseCaseProvider;

  public UseCaseModule_WishlistUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.WishlistUseCase> wishlistUseCaseProvider) {
    this.module = module;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
  }

  @Override
  public WishlistUseCase get() {
    // A provider error stops the call before the module is touched.
    return wishlistUseCase(module, wishlistUseCaseProvider.get());
  }

  public static UseCaseModule_WishlistUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.WishlistUseCase> wishlistUseCaseProvider) {
    return new UseCaseModule_WishlistUseCaseFactory(module, wishlistUseCaseProvider);
  }

  public static WishlistUseCase wishlistUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.WishlistUseCase wishlistUseCase) {
    // The module method may not return null; checkNotNullFromProvides turns a null into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.wishlistUseCase(wishlistUseCase));
  }
}
