/*
 * Supplies a WishlistUseCase for Dagger by delegating each get to
 * UseCaseModule.providesWishlistUseCase through the static helper below.
 */
package app.mad.libs.mageclient.di.modules.division;

import app.mad.libs.domain.usecases.WishlistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesWishlistUseCaseFactory implements Factory<WishlistUseCase> {
  private final UseCaseModule module;

  public UseCaseModule_ProvidesWishlistUseCaseFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public WishlistUseCase get() {
    return providesWishlistUseCase(module);
  }

  public static UseCaseModule_ProvidesWishlistUseCaseFactory create(UseCaseModule module) {
    return new UseCaseModule_ProvidesWishlistUseCaseFactory(module);
  }

  public static WishlistUseCase providesWishlistUseCase(UseCaseModule instance) {
    // A null from the module fails here with an exception, so the fault shows at the point of
    // supply rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesWishlistUseCase());
  }
}
