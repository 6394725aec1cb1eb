/*
 * Declares StoreComponent, the Dagger subcomponent that implements BaseStoreComponent's inject
 * methods from four modules. Bindings marked @StoreScope exist once per StoreComponent instance.
 */
package app.mad.libs.mageclient.di.components

import app.mad.libs.mageclient.di.modules.division.ContextualModule
import app.mad.libs.mageclient.di.modules.division.DivisionModule
import app.mad.libs.mageclient.di.modules.division.ServiceModule
import app.mad.libs.mageclient.di.modules.division.UseCaseModule
import app.mad.libs.mageclient.di.scope.StoreScope

import dagger.Subcomponent

@StoreScope
@Subcomponent(modules = [UseCaseModule::class,
    ContextualModule::class, DivisionModule::class, ServiceModule::class])
interface StoreComponent: BaseStoreComponent
