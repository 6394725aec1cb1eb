/*
 * Sets the routerService field of an existing CameraBottomBarCoordinator. The value comes either
 * from the held provider through injectMembers, or from the caller through the static
 * injectRouterService, which the matching factory calls after construction.
 */
package app.mad.libs.mageclient.shared.camera.bottombar;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraBottomBarCoordinator_MembersInjector
        implements MembersInjector<CameraBottomBarCoordinator> {
    private final Provider<RouterService> routerServiceProvider;

    public CameraBottomBarCoordinator_MembersInjector(
            Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    public static MembersInjector<CameraBottomBarCoordinator> create(
            Provider<RouterService> routerServiceProvider) {
        return new CameraBottomBarCoordinator_MembersInjector(routerServiceProvider);
    }

    @Override
    public void injectMembers(CameraBottomBarCoordinator instance) {
        injectRouterService(instance, routerServiceProvider.get());
    }

    /**
     * Writes the field directly, so the field must be reachable from this package. A null argument
     * is stored as is, with no check.
     */
    public static void injectRouterService(CameraBottomBarCoordinator instance,
            RouterService routerService) {
        instance.routerService = routerService;
    }
}
