/*
 * The only destination from the insurance options screen, carrying the details parameter.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.insuranceoptions

import app.mad.libs.mageclient.framework.navigation.Route

sealed class InsuranceOptionsRoute: Route {
    class GoToInsuranceOptionDetails(val parameter: InsuranceOptionsParameter): InsuranceOptionsRoute()
}
