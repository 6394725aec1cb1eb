package app.mad.libs.mageclient.framework.rx

/**
 * Marker interface for UI events.
 */
interface RxUIEvent
