/*
 * Marker interface for navigation coordinators; it declares no members.
 */
package app.mad.libs.mageclient.framework.navigation

interface Coordinator
