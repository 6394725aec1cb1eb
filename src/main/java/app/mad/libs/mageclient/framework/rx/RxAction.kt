package app.mad.libs.mageclient.framework.rx

/**
 * Represents an action that is sent through RxStreams inside the rxdatabinding framework
 */
interface RxAction
