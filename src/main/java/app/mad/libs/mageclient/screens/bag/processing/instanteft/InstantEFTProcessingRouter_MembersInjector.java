/*
 * Sets the coordinator field on an InstantEFTProcessingRouter that already exists. It either asks
 * the stored provider in injectMembers or takes a given coordinator in the static
 * injectCoordinator. The router factory reuses injectCoordinator after construction.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantEFTProcessingRouter_MembersInjector implements MembersInjector<InstantEFTProcessingRouter> {
    private final Provider<InstantEFTProcessingCoordinator> coordinatorProvider;

    public InstantEFTProcessingRouter_MembersInjector(Provider<InstantEFTProcessingCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    public static MembersInjector<InstantEFTProcessingRouter> create(Provider<InstantEFTProcessingCoordinator> coordinatorProvider) {
        return new InstantEFTProcessingRouter_MembersInjector(coordinatorProvider);
    }

    @Override
    public void injectMembers(InstantEFTProcessingRouter instance) {
        injectCoordinator(instance, coordinatorProvider.get());
    }

    public static void injectCoordinator(InstantEFTProcessingRouter instance, InstantEFTProcessingCoordinator coordinator) {
        // A plain field write, so it needs package-level access to coordinator. A second call
        // overwrites the first value.
        instance.coordinator = coordinator;
    }
}
