package app.mad.libs.mageclient.framework.navigation

/**
 * Abstraction for a place one can route towards.
 */
interface Route
