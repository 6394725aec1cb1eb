/*
 * Turns the instalment calculation query response into an InstalmentInfo, putting a default
 * wherever a value is missing so that no field of the result is null.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo.TermsInfo
import app.mad.libs.mageplatform.api.money.CalculateInstallmentsQuery

internal object CalculateInstalmentMapper : (CalculateInstallmentsQuery.Data) -> InstalmentInfo {
    override fun invoke(dataResponse: CalculateInstallmentsQuery.Data): InstalmentInfo =
        InstalmentInfo(
            interest = dataResponse.calculateInstallments?.interest ?: 0.0,
            terms = dataResponse.calculateInstallments?.terms?.map {
                // A null term entry is kept as a term of 0 instalments costing 0.0 in ZAR rather
                // than dropped; a null terms list gives an empty mutable list.
                TermsInfo(
                    totalInstalments = it?.totalInstallments ?: 0,
                    currency = it?.monthlyInstallment?.currency ?: "ZAR",
                    value = it?.monthlyInstallment?.value ?: 0.0
                )
            }?.toMutableList() ?: mutableListOf(),
            defaultTerm = dataResponse.calculateInstallments?.defaultInstallmentTerm ?: 0
        )
}
