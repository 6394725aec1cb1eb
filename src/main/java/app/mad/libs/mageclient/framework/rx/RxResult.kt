package app.mad.libs.mageclient.framework.rx

/**
 * Marker interface for results.
 */
interface RxResult
