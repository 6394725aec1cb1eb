/*
 * Binds the app-wide singletons of the Dagger graph, all built around the application Context
 * passed to the module's constructor. That Context is also bound to the graph, so providers that
 * take a Context parameter get the same object. One CurrentDivisionsProvider is created and shared
 * by the cart summary service and the divisional product search service.
 */
package app.mad.libs.mageclient.di.modules.app

import android.content.Context

import app.mad.libs.mageclient.framework.ui.RouterProvider
import app.mad.libs.mageclient.framework.ui.RouterProviderImpl
import app.mad.libs.mageclient.framework.ui.RouterService
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition
import app.mad.libs.mageclient.service.analytics.providers.FirebaseAnalyticsProvider
import app.mad.libs.mageclient.service.cart.CartSummaryService
import app.mad.libs.mageclient.service.catalog.DivisionalProductSearchService
import app.mad.libs.mageclient.shared.location.PlacesService
import app.mad.libs.mageclient.util.ImageRepository
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

@Module
class AppModule(val application: Context) {

    /**
     * Binds RouterService to a single RouterProviderImpl. The provider below exposes that same
     * instance again as RouterProvider.
     */
    @Provides
    @Singleton
    fun providesRouterProvider(): RouterService = RouterProviderImpl()

    /**
     * The cast throws ClassCastException at injection time if the bound RouterService does not
     * also implement RouterProvider. When the cast succeeds, both types resolve to one singleton.
     */
    @Provides
    @Singleton
    fun providesRouterService(routerService: RouterService): RouterProvider = routerService as RouterProvider

    /**
     * This binding is unscoped, so PDPTransition.instance is called on every injection. Any reuse
     * of an instance depends on that factory.
     */
    @Provides
    fun providesPDPTransition(): PDPTransition = PDPTransition.instance(application)

    @Provides
    @Singleton
    fun providesImageRepository(): ImageRepository {
        return ImageRepository(application)
    }

    @Provides
    @Singleton
    fun providesPlacesService(): PlacesService {
        return PlacesService(application)
    }

    @Provides
    @Singleton
    fun providesApplicationContext(): Context {
        return application
    }

    @Provides
    @Singleton
    fun providesActiveDivisions(application: Context): CurrentDivisionsProvider {
        return CurrentDivisionsProvider(application)
    }

    @Provides
    @Singleton
    fun providesCartSummaryService(
        application: Context,
        currentDivisionsProvider: CurrentDivisionsProvider,
    ): CartSummaryService {
        return CartSummaryService(application, currentDivisionsProvider)
    }

    @Provides
    @Singleton
    fun providesDivisionalProductSearch(
        application: Context,
        currentDivisionsProvider: CurrentDivisionsProvider,
    ): DivisionalProductSearchService {
        return DivisionalProductSearchService(application, currentDivisionsProvider)
    }

    @Provides
    @Singleton
    fun providesPushWooshUtility(application: Context): PushWooshUtility {
        return PushWooshUtility(application)
    }

    @Provides
    @Singleton
    fun providesFirebaseAnaltyics(application: Context): FirebaseAnalyticsProvider {
        return FirebaseAnalyticsProvider(application)
    }

}
