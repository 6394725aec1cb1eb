/*
 * Builds the store-scoped AnalyticsService, so each store component keeps one AnalyticsServiceImpl
 * for its lifetime. The service combines the injected Division and CustomersUseCase with three
 * providers in a fixed order: Firebase, then Nosto, then Klevu.
 */
package app.mad.libs.mageclient.di.modules.division

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.CustomersUseCase
import app.mad.libs.mageclient.di.scope.StoreScope
import app.mad.libs.mageclient.service.analytics.AnalyticsService
import app.mad.libs.mageclient.service.analytics.AnalyticsServiceImpl
import app.mad.libs.mageclient.service.analytics.providers.AnalyticsProvider
import app.mad.libs.mageclient.service.analytics.providers.FirebaseAnalyticsProvider
import app.mad.libs.mageclient.service.analytics.providers.KlevuAnalyticsProvider
import app.mad.libs.mageclient.service.analytics.providers.NostoAnalyticsProvider

import dagger.Module
import dagger.Provides

@Module
class ServiceModule {

    /**
     * The Nosto and Klevu bindings are unscoped, so the instances captured here belong to this
     * service alone. The Firebase provider is an application-wide singleton shared with its other
     * consumers.
     */
    @Provides
    @StoreScope
    fun providesAnalyticsService(
        division: Division,
        customersUseCase: CustomersUseCase,
        firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
        nostoAnalyticsProvider: NostoAnalyticsProvider,
        klevuAnalyticsProvider: KlevuAnalyticsProvider
    ): AnalyticsService =
        AnalyticsServiceImpl(
            division,
            customersUseCase,
            listOf<AnalyticsProvider>(
                firebaseAnalyticsProvider,
                nostoAnalyticsProvider,
                klevuAnalyticsProvider
            )
        )
}
