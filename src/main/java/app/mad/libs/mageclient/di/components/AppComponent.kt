/*
 * Root singleton Dagger component with the app-wide AppModule and RoutingModule bindings. Its plus
 * method is the factory for the division-scoped StoreComponent. ComponentStore calls it once per
 * configured division, so every division's component shares these singleton bindings.
 */
package app.mad.libs.mageclient.di.components

import app.mad.libs.mageclient.di.modules.app.AppModule
import app.mad.libs.mageclient.di.modules.app.RoutingModule
import app.mad.libs.mageclient.di.modules.division.ContextualModule
import app.mad.libs.mageclient.di.modules.division.DivisionModule
import app.mad.libs.mageclient.di.modules.division.ServiceModule
import app.mad.libs.mageclient.di.modules.division.UseCaseModule

import dagger.Component

import javax.inject.Singleton

@Component(modules = [AppModule::class, RoutingModule::class])
@Singleton
interface AppComponent {

    fun plus(
        useCaseModule: UseCaseModule,
        contextualModule: ContextualModule,
        divisionModule: DivisionModule,
        serviceModule: ServiceModule
    ): StoreComponent
}
