/*
 * Declares the only navigation destination for the insurance option details screen.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions.insuranceoptiondetails

import app.mad.libs.mageclient.framework.navigation.Route

sealed class InsuranceOptionsDetailsRoute : Route {
    object GoBackToRoot : InsuranceOptionsDetailsRoute()
}
