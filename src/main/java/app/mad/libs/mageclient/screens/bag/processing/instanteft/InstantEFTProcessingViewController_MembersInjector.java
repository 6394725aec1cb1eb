/*
 * Supplies an InstantEFTProcessingViewController with its view model. injectMembers asks the
 * stored provider for an InstantEFTProcessingViewModel and hands it to injectViewModel, which
 * writes the controller's viewModel field. The controller is created elsewhere and is only filled
 * in here.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantEFTProcessingViewController_MembersInjector implements MembersInjector<InstantEFTProcessingViewController> {
    private final Provider<InstantEFTProcessingViewModel> viewModelProvider;

    public InstantEFTProcessingViewController_MembersInjector(Provider<InstantEFTProcessingViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<InstantEFTProcessingViewController> create(Provider<InstantEFTProcessingViewModel> viewModelProvider) {
        return new InstantEFTProcessingViewController_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(InstantEFTProcessingViewController instance) {
        // One provider call per injection, so injecting two controllers asks the provider twice.
        // Whether they end up with the same view model is decided by the provider's binding.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(InstantEFTProcessingViewController instance, InstantEFTProcessingViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
