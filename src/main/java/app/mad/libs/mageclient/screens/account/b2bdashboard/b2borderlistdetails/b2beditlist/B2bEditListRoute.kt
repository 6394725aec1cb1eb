/*
 * Navigation targets the edit-list screen can request. Deletion is the only one.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails.b2beditlist

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bEditListRoute : Route {
    object RouteDeleted : B2bEditListRoute()
}
