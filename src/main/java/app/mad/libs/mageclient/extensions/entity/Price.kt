/*
 * Turns prices and price strings into numbers for analytics parameters.
 */
package app.mad.libs.mageclient.extensions.entity

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.mageclient.service.analytics.events.AnalyticParameter

fun Price.asAnalyticValue() = AnalyticParameter.Value(asDouble())

/**
 * Strips spaces and currency markers before parsing, so "R 1 299.00" gives 1299.0; unparsable text
 * gives 0.0.
 */
fun String.asAnalyticsPrice(): AnalyticParameter.Price {
    val price = this
        .replace(" ", "")
        .replace("ZAR", "")
        .replace("R", "")
        .replace("$", "")
        .replace("USD", "")
        .trim()
        .toDoubleOrNull() ?: 0.0

    return AnalyticParameter.Price(price)
}

/**
 * Treats a comma as the decimal point: "R 12,50" gives 12.5; unparsable text gives 0.0.
 */
fun String.asMetaDouble() = this
    .replace("R", "")
    .replace(",", ".")
    .trim()
    .toDoubleOrNull() ?: 0.0

fun Price.asDouble(): Double = 0.0
