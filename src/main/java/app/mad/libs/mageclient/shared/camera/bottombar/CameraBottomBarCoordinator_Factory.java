/*
 * Builds CameraBottomBarCoordinator objects for Dagger. get creates the coordinator with its
 * no-argument constructor, then fills its routerService field through
 * CameraBottomBarCoordinator_MembersInjector, using a fresh lookup on the held provider each call.
 */
package app.mad.libs.mageclient.shared.camera.bottombar;

import app.mad.libs.mageclient.framework.ui.RouterService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraBottomBarCoordinator_Factory
        implements Factory<CameraBottomBarCoordinator> {
    /**
     * Queried once per get call. Whether every coordinator receives the same RouterService is
     * decided by the provider's binding, not by this class.
     */
    private final Provider<RouterService> routerServiceProvider;

    public CameraBottomBarCoordinator_Factory(Provider<RouterService> routerServiceProvider) {
        this.routerServiceProvider = routerServiceProvider;
    }

    @Override
    public CameraBottomBarCoordinator get() {
        CameraBottomBarCoordinator instance = newInstance();
        CameraBottomBarCoordinator_MembersInjector.injectRouterService(instance, routerServiceProvider.get());
        return instance;
    }

    public static CameraBottomBarCoordinator_Factory create(
            Provider<RouterService> routerServiceProvider) {
        return new CameraBottomBarCoordinator_Factory(routerServiceProvider);
    }

    public static CameraBottomBarCoordinator newInstance() {
        return new CameraBottomBarCoordinator();
    }
}
