/*
 * Empty abstract base type with no members of its own.
 */
package app.mad.libs.mageclient.framework.navigation

abstract class AppStack
