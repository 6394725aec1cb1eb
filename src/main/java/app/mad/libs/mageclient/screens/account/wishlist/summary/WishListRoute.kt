/*
 * Lists the wish-list destinations. The single destination carries the Division whose details
 * should open.
 */
package app.mad.libs.mageclient.screens.account.wishlist.summary

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.framework.navigation.Route

sealed class WishListRoute : Route {
  class WishlistDetail(val division: Division) : WishListRoute()
}
