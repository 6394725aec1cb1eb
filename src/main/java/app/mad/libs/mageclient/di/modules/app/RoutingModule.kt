/*
 * Declares an empty Dagger module that adds no bindings.
 */
package app.mad.libs.mageclient.di.modules.app

import dagger.Module

@Module
class RoutingModule {
}
