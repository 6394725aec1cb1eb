/*
 * Defines the landing router's destinations; the application form is the only one.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bLandingRoute : Route {
    object ApplicationFormRoute : B2bLandingRoute()
}
