/*
 * Statement filter option whose label is derived on each read from its statement date, using
 * MrpMoneyStatement's date-to-name conversion. Its selection flag goes to BaseFilterType.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement

import org.threeten.bp.ZonedDateTime

class StatementFilterType(val statementDate: ZonedDateTime, isSelected: Boolean = false) :
    BaseFilterType(isSelected) {
    override val description: String
        get() = MrpMoneyStatement.dateToStatementName(statementDate)
}
