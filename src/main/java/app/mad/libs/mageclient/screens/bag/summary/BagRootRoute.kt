/*
 * Routes of the bag summary flow; BagDetail carries the Division whose detail should open.
 */
package app.mad.libs.mageclient.screens.bag.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route

sealed class BagRootRoute : Route {
    data class BagDetail(val division: Division) : BagRootRoute()
}
