/*
 * Injects two fields into a RootContentViewController that other code has already created:
 * viewModelProvider, a RootContentViewModel.Provider, and routerService. injectMembers reads both
 * held providers and assigns the values in that order, while the static methods each set one field
 * from a caller-supplied value.
 */
package app.mad.libs.mageclient.shared.content.pager.page;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootContentViewController_MembersInjector
        implements MembersInjector<RootContentViewController> {
    /**
     * Wraps a RootContentViewModel.Provider, the nested type from RootContentViewModel, not
     * javax.inject.Provider. Each get yields one of those objects, whose router and contentUseCase
     * fields RootContentViewModel_Provider_MembersInjector sets.
     */
    private final Provider<RootContentViewModel.Provider> viewModelProvider;
    private final Provider<RouterService> routerServiceProvider;

    public RootContentViewController_MembersInjector(
            Provider<RootContentViewModel.Provider> viewModelProvider,
            Provider<RouterService> routerServiceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.routerServiceProvider = routerServiceProvider;
    }

    public static MembersInjector<RootContentViewController> create(
            Provider<RootContentViewModel.Provider> viewModelProvider,
            Provider<RouterService> routerServiceProvider) {
        return new RootContentViewController_MembersInjector(viewModelProvider, routerServiceProvider);
    }

    @Override
    public void injectMembers(RootContentViewController instance) {
        injectViewModelProvider(instance, viewModelProvider.get());
        injectRouterService(instance, routerServiceProvider.get());
    }

    public static void injectViewModelProvider(RootContentViewController instance,
            RootContentViewModel.Provider viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }

    public static void injectRouterService(RootContentViewController instance,
            RouterService routerService) {
        instance.routerService = routerService;
    }
}
