/*
 * Reduces a meter-number validation query result to one Boolean by reading its nested validity
 * flag.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.mageplatform.api.vas.ValidateMeterNumberQuery

internal object MeterValidityMapper : (ValidateMeterNumberQuery.Data) -> Boolean {
    override fun invoke(data: ValidateMeterNumberQuery.Data): Boolean {
        return data.isMeterValid.isValid
    }
}
