/*
 * Completes a DivisionalDeeplinkUseCaseProvider by setting its deepLinkingUseCase field.
 * injectMembers obtains a DeepLinkingUseCase from the stored Provider and passes it to the static
 * injectDeepLinkingUseCase, which makes the assignment.
 */
package app.mad.libs.mageclient.service.deeplink;

import app.mad.libs.domain.usecases.DeepLinkingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionalDeeplinkUseCaseProvider_MembersInjector implements MembersInjector<DivisionalDeeplinkUseCaseProvider> {
  private final Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider;

  public DivisionalDeeplinkUseCaseProvider_MembersInjector(
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    this.deepLinkingUseCaseProvider = deepLinkingUseCaseProvider;
  }

  public static MembersInjector<DivisionalDeeplinkUseCaseProvider> create(
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider) {
    return new DivisionalDeeplinkUseCaseProvider_MembersInjector(deepLinkingUseCaseProvider);
  }

  @Override
  public void injectMembers(DivisionalDeeplinkUseCaseProvider instance) {
    // If the provider throws, the exception leaves this method before the field is touched, so the
    // target keeps its previous value.
    injectDeepLinkingUseCase(instance, deepLinkingUseCaseProvider.get());
  }

  public static void injectDeepLinkingUseCase(DivisionalDeeplinkUseCaseProvider instance,
      DeepLinkingUseCase deepLinkingUseCase) {
    instance.deepLinkingUseCase = deepLinkingUseCase;
  }
}
