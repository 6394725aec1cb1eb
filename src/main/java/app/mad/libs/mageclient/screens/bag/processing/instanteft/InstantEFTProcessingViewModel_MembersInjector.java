/*
 * Fills the four dependency fields of an InstantEFTProcessingViewModel that already exists:
 * router, cartsUseCase, checkoutUseCase and mrpMoneyUseCase. injectMembers takes one value from
 * each stored provider and routes it through a static setter per field.
 * InstantEFTProcessingViewModel_Factory calls those same static setters directly after
 * construction. Either path sets all four fields before the view model is used.
 */
package app.mad.libs.mageclient.screens.bag.processing.instanteft;

import app.mad.libs.domain.usecases.CartsUseCase;
import app.mad.libs.domain.usecases.CheckoutUseCase;
import app.mad.libs.domain.usecases.MrpMoneyUseCase;
import app.mad.libs.mageclient.screens.bag.processing.base.CheckoutProcessingRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantEFTProcessingViewModel_MembersInjector implements MembersInjector<InstantEFTProcessingViewModel> {
    /**
     * Each provider is kept for the injector's lifetime and asked again on every injectMembers
     * call. A single injector can therefore serve many view models.
     */
    private final Provider<CheckoutProcessingRouter> routerProvider;

    private final Provider<CartsUseCase> cartsUseCaseProvider;

    private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private final Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider;

    public InstantEFTProcessingViewModel_MembersInjector(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
        this.routerProvider = routerProvider;
        this.cartsUseCaseProvider = cartsUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.mrpMoneyUseCaseProvider = mrpMoneyUseCaseProvider;
    }

    public static MembersInjector<InstantEFTProcessingViewModel> create(Provider<CheckoutProcessingRouter> routerProvider, Provider<CartsUseCase> cartsUseCaseProvider, Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<MrpMoneyUseCase> mrpMoneyUseCaseProvider) {
        return new InstantEFTProcessingViewModel_MembersInjector(routerProvider, cartsUseCaseProvider, checkoutUseCaseProvider, mrpMoneyUseCaseProvider);
    }

    @Override
    public void injectMembers(InstantEFTProcessingViewModel instance) {
        // The order is router, carts, checkout, then money, which matches the factory. Reordering
        // these lines changes only when each provider is asked, since each setter writes a
        // different field.
        injectRouter(instance, routerProvider.get());
        injectCartsUseCase(instance, cartsUseCaseProvider.get());
        injectCheckoutUseCase(instance, checkoutUseCaseProvider.get());
        injectMrpMoneyUseCase(instance, mrpMoneyUseCaseProvider.get());
    }

    /**
     * Writes the field directly with no checks. A null router is stored as is, and calling again
     * replaces the previous router.
     */
    public static void injectRouter(InstantEFTProcessingViewModel instance, CheckoutProcessingRouter router) {
        instance.router = router;
    }

    /**
     * Same direct write for the carts use case.
     */
    public static void injectCartsUseCase(InstantEFTProcessingViewModel instance, CartsUseCase cartsUseCase) {
        instance.cartsUseCase = cartsUseCase;
    }

    /**
     * Same direct write for the checkout use case.
     */
    public static void injectCheckoutUseCase(InstantEFTProcessingViewModel instance, CheckoutUseCase checkoutUseCase) {
        instance.checkoutUseCase = checkoutUseCase;
    }

    /**
     * Same direct write for the money use case. This is the last field set by injectMembers.
     */
    public static void injectMrpMoneyUseCase(InstantEFTProcessingViewModel instance, MrpMoneyUseCase mrpMoneyUseCase) {
        instance.mrpMoneyUseCase = mrpMoneyUseCase;
    }
}
