/*
 * Lists where the about-your-business step can navigate; its only route carries the company data
 * form forward.
 */
package app.mad.libs.mageclient.screens.account.b2bsignup.b2bsignup

import app.mad.libs.mageclient.framework.navigation.Route

sealed class B2bAboutYourBusinessRoute : Route {

    data class CardDeliveryRoute(val data: B2BSignUpCompanyDataForm) : B2bAboutYourBusinessRoute()
}
