/*
 * Groups five nullable strings; any of them may be null, so callers check each one.
 */
package app.mad.libs.mageclient.screens.scantopay.scanner.identify

data class IdentifyModel(
    val Type: String?,
    val DivisionId: String?,
    val StoreCode: String?,
    val TillId: String?,
    val SessionId: String?
)
