/*
 * Produces CameraBottomBarRouter objects. get constructs the router, then asks the coordinator
 * provider for a CameraBottomBarCoordinator and sets it through
 * CameraBottomBarRouter_MembersInjector.injectCoordinator.
 */
package app.mad.libs.mageclient.shared.camera.bottombar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraBottomBarRouter_Factory implements Factory<CameraBottomBarRouter> {
    private final Provider<CameraBottomBarCoordinator> coordinatorProvider;

    public CameraBottomBarRouter_Factory(Provider<CameraBottomBarCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public CameraBottomBarRouter get() {
        // Construction comes first and injection second, so the coordinator field is still unset
        // while the constructor runs and only holds a value once injectCoordinator returns.
        CameraBottomBarRouter instance = newInstance();
        CameraBottomBarRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
        return instance;
    }

    public static CameraBottomBarRouter_Factory create(
            Provider<CameraBottomBarCoordinator> coordinatorProvider) {
        return new CameraBottomBarRouter_Factory(coordinatorProvider);
    }

    public static CameraBottomBarRouter newInstance() {
        return new CameraBottomBarRouter();
    }
}
