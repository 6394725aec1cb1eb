/*
 * A filter currently in effect, held as a field name paired with a value.
 */
package app.mad.libs.domain.entities.catalog

data class AppliedFilter(
        val field: String,
        val valueval: String
)
