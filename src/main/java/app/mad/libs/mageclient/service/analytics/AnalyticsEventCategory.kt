/*
 * Declares a sealed root type with no members for event categories.
 */
package app.mad.libs.mageclient.service.analytics

sealed class AnalyticsEventCategory
