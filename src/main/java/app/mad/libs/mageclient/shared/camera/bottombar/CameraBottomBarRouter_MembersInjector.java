/*
 * Fills the coordinator field of a CameraBottomBarRouter that already exists. injectMembers pulls
 * one coordinator from the held provider per call, while the static injectCoordinator takes the
 * value from its caller and is the method CameraBottomBarRouter_Factory uses.
 */
package app.mad.libs.mageclient.shared.camera.bottombar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraBottomBarRouter_MembersInjector implements MembersInjector<CameraBottomBarRouter> {
    private final Provider<CameraBottomBarCoordinator> coordinatorProvider;

    public CameraBottomBarRouter_MembersInjector(
            Provider<CameraBottomBarCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    public static MembersInjector<CameraBottomBarRouter> create(
            Provider<CameraBottomBarCoordinator> coordinatorProvider) {
        return new CameraBottomBarRouter_MembersInjector(coordinatorProvider);
    }

    /**
     * Calling this again on the same router replaces its coordinator with whatever the provider
     * returns next.
     */
    @Override
    public void injectMembers(CameraBottomBarRouter instance) {
        injectCoordinator(instance, coordinatorProvider.get());
    }

    public static void injectCoordinator(CameraBottomBarRouter instance,
            CameraBottomBarCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
