/*
 * Supplies DeepLinkingUseCase objects to Dagger from a Provider of DeepLinkingRepository. get()
 * resolves the repository when called and passes it to newInstance, which runs the constructor.
 */
package app.mad.libs.mageplatform.usecases;

import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkingUseCase_Factory implements Factory<DeepLinkingUseCase> {
  private final Provider<DeepLinkingRepository> deepLinkingRepositoryProvider;

  public DeepLinkingUseCase_Factory(
      Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
    this.deepLinkingRepositoryProvider = deepLinkingRepositoryProvider;
  }

  @Override
  public DeepLinkingUseCase get() {
    return newInstance(deepLinkingRepositoryProvider.get());
  }

  public static DeepLinkingUseCase_Factory create(
      Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
    return new DeepLinkingUseCase_Factory(deepLinkingRepositoryProvider);
  }

  /**
   * Builds a DeepLinkingUseCase from a repository the caller already has, with no Provider
   * involved; each call makes a new object.
   */
  public static DeepLinkingUseCase newInstance(DeepLinkingRepository deepLinkingRepository) {
    return new DeepLinkingUseCase(deepLinkingRepository);
  }
}
