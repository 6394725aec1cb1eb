/*
 * Route type that ChangePasswordRouter accepts for navigation within the change-password flow.
 */
package app.mad.libs.mageclient.screens.account.profile.changepassword

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ChangePasswordRoute : Route
