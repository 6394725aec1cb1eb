/*
 * Sets the routerService field on an InstantEFTProcessingCoordinator that already exists. It can
 * do this from the stored provider through injectMembers, or with a given value through the static
 * injectRouterService. The coordinator factory calls injectRouterService right after construction.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantEFTProcessingCoordinator_MembersInjector implements MembersInjector<InstantEFTProcessingCoordinator> {
    private final Provider<RouterService> routerServiceProvider;

    public InstantEFTProcessingCoordinator_MembersInjector(Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    public static MembersInjector<InstantEFTProcessingCoordinator> create(Provider<RouterService> routerServiceProvider) {
        return new InstantEFTProcessingCoordinator_MembersInjector(routerServiceProvider);
    }

    @Override
    public void injectMembers(InstantEFTProcessingCoordinator instance) {
        injectRouterService(instance, routerServiceProvider.get());
    }

    public static void injectRouterService(InstantEFTProcessingCoordinator instance, RouterService routerService) {
        // Assigns the field directly, so the field must be visible from this package. Calling this
        // again replaces the earlier value, and a null argument is stored as is.
        instance.routerService = routerService;
    }
}
