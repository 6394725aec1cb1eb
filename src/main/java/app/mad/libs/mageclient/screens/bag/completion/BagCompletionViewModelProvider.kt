/*
 * Builds a BagCompletionViewModel for a given param from the services that the injector sets on
 * this provider's fields. The lateinit fields must be injected before viewModel is called. Every
 * view model made by one provider gets the same router, analytics and use-case instances.
 */
package app.mad.libs.mageclient.screens.bag.completion

import app.mad.libs.domain.usecases.CartsUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.domain.usecases.MrpMoneyUseCase
import app.mad.libs.mageclient.framework.mvvm.ViewModelProvider
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.util.tikTok.TikTokApiProvider

import javax.inject.Inject

class BagCompletionViewModelProvider @Inject constructor() :
    ViewModelProvider<BagCompletionParam, BagCompletionViewModel> {

    @Inject protected lateinit var analyticsService: AnalyticsService
    @Inject protected lateinit var router: BagCompletionRouter
    @Inject protected lateinit var cartsUseCase: CartsUseCase
    @Inject protected lateinit var connectivity: ConnectivityUseCase
    @Inject protected lateinit var customersUseCase: CustomersUseCase
    @Inject protected lateinit var mrpMoneyUseCase: MrpMoneyUseCase
    /**
     * This one is not injected; it is fetched from TikTokApiProvider.instance() once, when the
     * provider is constructed.
     */
    private val tikTokApiProvider = TikTokApiProvider.instance()

    override fun viewModel(param: BagCompletionParam) = BagCompletionViewModel(
        param = param,
        analyticsService = analyticsService,
        router = router,
        cartsUseCase = cartsUseCase,
        mrpMoneyUseCase = mrpMoneyUseCase,
        connectivity = connectivity,
        tikTokApiProvider = tikTokApiProvider,
        customersUseCase = customersUseCase
    )
}
