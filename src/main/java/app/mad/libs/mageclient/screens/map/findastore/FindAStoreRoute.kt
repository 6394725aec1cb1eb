/*
 * Sealed route type that the find-a-store router's goTo accepts.
 */
package app.mad.libs.mageclient.screens.map.findastore

import app.mad.libs.mageclient.framework.navigation.Route

sealed class FindAStoreRoute : Route
