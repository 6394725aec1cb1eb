/*
 * Sets the router and contentUseCase fields on an existing RootContentViewModel.Provider.
 * injectMembers pulls one RootContentRouter and one ContentUseCase from the held providers and
 * assigns them in that order. The static injectRouter and injectContentUseCase each set one field
 * from a caller-supplied value, and RootContentViewModel_Provider_Factory calls them.
 */
package app.mad.libs.mageclient.shared.content.pager.page;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootContentViewModel_Provider_MembersInjector
        implements MembersInjector<RootContentViewModel.Provider> {
    private final Provider<RootContentRouter> routerProvider;
    private final Provider<ContentUseCase> contentUseCaseProvider;

    public RootContentViewModel_Provider_MembersInjector(Provider<RootContentRouter> routerProvider,
            Provider<ContentUseCase> contentUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.contentUseCaseProvider = contentUseCaseProvider;
    }

    public static MembersInjector<RootContentViewModel.Provider> create(
            Provider<RootContentRouter> routerProvider,
            Provider<ContentUseCase> contentUseCaseProvider) {
        return new RootContentViewModel_Provider_MembersInjector(routerProvider, contentUseCaseProvider);
    }

    @Override
    public void injectMembers(RootContentViewModel.Provider instance) {
        // The router is set first, then the use case. If the use case provider throws, the object
        // is left with the new router and its old contentUseCase.
        injectRouter(instance, routerProvider.get());
        injectContentUseCase(instance, contentUseCaseProvider.get());
    }

    public static void injectRouter(RootContentViewModel.Provider instance,
            RootContentRouter router) {
        instance.router = router;
    }

    public static void injectContentUseCase(RootContentViewModel.Provider instance,
            ContentUseCase contentUseCase) {
        instance.contentUseCase = contentUseCase;
    }
}
