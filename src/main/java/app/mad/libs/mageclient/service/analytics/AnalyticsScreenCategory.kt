/*
 * A sealed base whose subclasses each carry a fixed screen-category string.
 */
package app.mad.libs.mageclient.service.analytics

sealed class AnalyticsScreenCategory(val categoryString: String)
