/*
 * Creates InstantEFTProcessingRouter objects. Each get() builds a router with its no-argument
 * constructor, then fills its coordinator field with a value taken from the coordinator provider,
 * before the router is returned.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantEFTProcessingRouter_Factory implements Factory<InstantEFTProcessingRouter> {
    private final Provider<InstantEFTProcessingCoordinator> coordinatorProvider;

    public InstantEFTProcessingRouter_Factory(Provider<InstantEFTProcessingCoordinator> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public InstantEFTProcessingRouter get() {
        InstantEFTProcessingRouter instance = newInstance();
        // Asking the provider here may run the coordinator's own construction and injection, which
        // in turn pulls a RouterService. Building one router can therefore resolve that whole
        // chain.
        InstantEFTProcessingRouter_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
        return instance;
    }

    public static InstantEFTProcessingRouter_Factory create(Provider<InstantEFTProcessingCoordinator> coordinatorProvider) {
        return new InstantEFTProcessingRouter_Factory(coordinatorProvider);
    }

    public static InstantEFTProcessingRouter newInstance() {
        return new InstantEFTProcessingRouter();
    }
}
