/*
 * Supplies an MrpMoneyMethodProcessingViewController with its view model. injectMembers asks the
 * stored provider for an MrpMoneyMethodProcessingViewModel and writes it into the controller's
 * viewModel field through injectViewModel. This mirrors the instant EFT controller injector for
 * the mrpmoney screen.
 */
package app.mad.libs.mageclient.screens.bag.processing.mrpmoney;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrpMoneyMethodProcessingViewController_MembersInjector implements MembersInjector<MrpMoneyMethodProcessingViewController> {
    private final Provider<MrpMoneyMethodProcessingViewModel> viewModelProvider;

    public MrpMoneyMethodProcessingViewController_MembersInjector(Provider<MrpMoneyMethodProcessingViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MrpMoneyMethodProcessingViewController> create(Provider<MrpMoneyMethodProcessingViewModel> viewModelProvider) {
        return new MrpMoneyMethodProcessingViewController_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(MrpMoneyMethodProcessingViewController instance) {
        // One provider call per injection. Two controllers share a view model only if the
        // provider's binding returns the same object.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(MrpMoneyMethodProcessingViewController instance,
            MrpMoneyMethodProcessingViewModel viewModel) {
        // Overwrites any earlier viewModel, and stores null if null is passed.
        instance.viewModel = viewModel;
    }
}
