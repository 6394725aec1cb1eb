package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

import app.mad.libs.domain.entities.catalog.Price

// Strips the currency symbol and parses the amount, falling back to 0 when it isn't a number.
internal fun Price.asFloat() = simplePrice.replace("R", "").toFloatOrNull() ?: 0F
