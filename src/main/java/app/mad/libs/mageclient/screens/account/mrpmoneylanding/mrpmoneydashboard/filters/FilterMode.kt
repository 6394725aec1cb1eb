/*
 * Two singleton modes tell filtering transactions apart from filtering statements.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

sealed class FilterMode {
    object Transactions : FilterMode()
    object Statements : FilterMode()
}
