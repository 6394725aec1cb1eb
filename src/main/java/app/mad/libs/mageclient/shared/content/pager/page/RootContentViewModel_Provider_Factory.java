/*
 * Builds RootContentViewModel.Provider objects, the nested class inside RootContentViewModel. get
 * constructs one with its no-argument constructor, then sets its router and its ContentUseCase in
 * that order through RootContentViewModel_Provider_MembersInjector, fetching each from its own
 * provider.
 */
package app.mad.libs.mageclient.shared.content.pager.page;

import app.mad.libs.domain.usecases.ContentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootContentViewModel_Provider_Factory
        implements Factory<RootContentViewModel.Provider> {
    /**
     * Each get call asks this provider for one RootContentRouter.
     */
    private final Provider<RootContentRouter> routerProvider;
    private final Provider<ContentUseCase> contentUseCaseProvider;

    public RootContentViewModel_Provider_Factory(Provider<RootContentRouter> routerProvider,
            Provider<ContentUseCase> contentUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.contentUseCaseProvider = contentUseCaseProvider;
    }

    @Override
    public RootContentViewModel.Provider get() {
        // newInstance leaves both router and contentUseCase unset. In this class only get fills
        // them, so code that calls newInstance directly must inject both fields itself.
        RootContentViewModel.Provider instance = newInstance();
        RootContentViewModel_Provider_MembersInjector.injectRouter(instance, routerProvider.get());
        RootContentViewModel_Provider_MembersInjector.injectContentUseCase(instance, contentUseCaseProvider.get());
        return instance;
    }

    public static RootContentViewModel_Provider_Factory create(Provider<RootContentRouter> routerProvider,
            Provider<ContentUseCase> contentUseCaseProvider) {
        return new RootContentViewModel_Provider_Factory(routerProvider, contentUseCaseProvider);
    }

    public static RootContentViewModel.Provider newInstance() {
        return new RootContentViewModel.Provider();
    }
}
