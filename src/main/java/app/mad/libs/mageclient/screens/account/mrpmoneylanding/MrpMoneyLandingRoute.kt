/*
 * Lists the three destinations the landing router can reach; each is a stateless singleton object.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding

import app.mad.libs.mageclient.framework.navigation.Route

/**
 * Routes that can be accessed from [MrpMoneyLandingRouter]
 */
sealed class MrpMoneyLandingRoute : Route {
    object GoToDashBoard : MrpMoneyLandingRoute()
    object GoToAirtime : MrpMoneyLandingRoute()
    object GoToInsuranceOptions : MrpMoneyLandingRoute()
}
