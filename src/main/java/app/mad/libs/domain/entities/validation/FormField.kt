/*
 * Describes one form input to validate: its id, its kind, the raw text, whether it is required,
 * and optional integer bounds that default to null.
 */
package app.mad.libs.domain.entities.validation

data class FormField(val id: String,
                     val type: FieldType,
                     val value: String,
                     val required: Boolean = true,
                     val minValue: Int? = null,
                     val maxValue: Int? = null) {
    /**
     * Each kind is a stateless object, so a when over FieldType can be exhaustive without an else;
     * any limits sit in minValue and maxValue.
     */
    sealed class FieldType {
        object Date : FieldType()
        object Email : FieldType()
        object PhoneNumber : FieldType()
        object Name : FieldType()
        object NonEmptyString : FieldType()
        object AddressLine : FieldType()
        object AddressLineNoPoBox : FieldType()
        object CreditCard : FieldType()
        object AmountRange : FieldType()
        object Password : FieldType()
        object IdNumber : FieldType()
        object IdNumberOrPassport : FieldType()
        object MRPMoneyAccountNumber : FieldType()
        object DateOfBirth : FieldType()
        object SignUpEmail : FieldType()
        object PhoneNumberSA : FieldType()
        object MeterNumber : FieldType()
    }
}
