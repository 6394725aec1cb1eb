/*
 * Assigns a ContentCoordinator to the coordinator field of a RootContentRouter that was built
 * elsewhere. injectMembers fetches the coordinator from the held provider, while injectCoordinator
 * accepts it from the caller, as RootContentRouter_Factory does.
 */
package app.mad.libs.mageclient.shared.content.pager.page;

import app.mad.libs.mageclient.shared.content.routing.ContentCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootContentRouter_MembersInjector implements MembersInjector<RootContentRouter> {
    private final Provider<ContentCoordinator> coordinatorProvider;

    public RootContentRouter_MembersInjector(Provider<ContentCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    public static MembersInjector<RootContentRouter> create(
            Provider<ContentCoordinator> coordinatorProvider) {
        return new RootContentRouter_MembersInjector(coordinatorProvider);
    }

    @Override
    public void injectMembers(RootContentRouter instance) {
        injectCoordinator(instance, coordinatorProvider.get());
    }

    /**
     * There is no null check and no guard against repeats; a second call simply replaces the
     * stored coordinator.
     */
    public static void injectCoordinator(RootContentRouter instance,
            ContentCoordinator coordinator) {
        instance.coordinator = coordinator;
    }
}
