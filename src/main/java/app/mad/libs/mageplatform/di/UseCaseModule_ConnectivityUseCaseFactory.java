/*
 * Exposes the domain ConnectivityUseCase by passing the mageplatform ConnectivityUseCase to
 * UseCaseModule.connectivityUseCase. The factory holds the module and a Provider for the input.
 * Each get() resolves that Provider and calls the static helper, which invokes the module method
 * and throws on null.
 */
package app.mad.libs.mageplatform.di;

import app.mad.libs.domain.usecases.ConnectivityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ConnectivityUseCaseFactory implements Factory<ConnectivityUseCase> {
  private final UseCaseModule module;

  /**
   * Fully qualified to avoid clashing with the imported domain ConnectivityUseCase of the same
   * simple name.
   */
  private final Provider<app.mad.libs.mageplatform.usecases.ConnectivityUseCase> connectivityUseCaseProvider;

  public UseCaseModule_ConnectivityUseCaseFactory(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ConnectivityUseCase> connectivityUseCaseProvider) {
    this.module = module;
    this.connectivityUseCaseProvider = connectivityUseCaseProvider;
  }

  @Override
  public ConnectivityUseCase get() {
    // The Provider is queried on every call, so sharing depends on what it returns.
    return connectivityUseCase(module, connectivityUseCaseProvider.get());
  }

  public static UseCaseModule_ConnectivityUseCaseFactory create(UseCaseModule module,
      Provider<app.mad.libs.mageplatform.usecases.ConnectivityUseCase> connectivityUseCaseProvider) {
    // Only wires references; nothing is resolved until get().
    return new UseCaseModule_ConnectivityUseCaseFactory(module, connectivityUseCaseProvider);
  }

  public static ConnectivityUseCase connectivityUseCase(UseCaseModule instance,
      app.mad.libs.mageplatform.usecases.ConnectivityUseCase connectivityUseCase) {
    // Throws a NullPointerException if the module returns null, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.connectivityUseCase(connectivityUseCase));
  }
}
