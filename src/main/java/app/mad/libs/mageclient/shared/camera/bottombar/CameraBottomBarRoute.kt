/*
 * Lists the three destinations the camera bottom bar can navigate to, each a singleton object.
 */
package app.mad.libs.mageclient.shared.camera.bottombar

import app.mad.libs.mageclient.framework.navigation.Route

sealed class CameraBottomBarRoute : Route {
    object VisualSearch : CameraBottomBarRoute()
    object PayInStore : CameraBottomBarRoute()
    object ScanProduct : CameraBottomBarRoute()
}
