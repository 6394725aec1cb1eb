/*
 * Creates InstantEFTProcessingCoordinator objects for Dagger. Each get() call builds a coordinator
 * with the no-argument constructor and then fills its routerService field through the members
 * injector. The caller therefore receives an object that is already wired.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantEFTProcessingCoordinator_Factory implements Factory<InstantEFTProcessingCoordinator> {
    private final Provider<RouterService> routerServiceProvider;

    public InstantEFTProcessingCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    @Override
    public InstantEFTProcessingCoordinator get() {
        InstantEFTProcessingCoordinator instance = newInstance();
        // The RouterService is requested from the provider on every get(). Whether coordinators
        // share one RouterService depends only on how that provider is bound.
        InstantEFTProcessingCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
        return instance;
    }

    public static InstantEFTProcessingCoordinator_Factory create(Provider<RouterService> routerServiceProvider) {
        return new InstantEFTProcessingCoordinator_Factory(routerServiceProvider);
    }

    public static InstantEFTProcessingCoordinator newInstance() {
        return new InstantEFTProcessingCoordinator();
    }
}
