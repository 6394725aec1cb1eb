/*
 * Lists the reasons a field can fail validation: reasons without detail are singleton objects,
 * while Required, PasswordTooWeak, TooShort, TooLong and NotInRange are classes carrying the field
 * id or limits a message needs.
 */
package app.mad.libs.domain.entities.validation

sealed class ValidationError {
    /**
     * These are plain classes, not data classes, so equality is by identity; test them with is
     * rather than ==.
     */
    class Required(val fieldId: String) : ValidationError()
    object InvalidEmail : ValidationError()
    object EmailNotAvailable : ValidationError()
    object InvalidPhoneNumber : ValidationError()
    object AlphabetCharactersOnly : ValidationError()
    object InvalidDate : ValidationError()
    object InvalidMrpMoneyAccountNumber : ValidationError()
    class PasswordTooWeak(val requiredLevel: Int) : ValidationError()
    object PasswordsDontMatch : ValidationError()
    object BeginsWithSpace : ValidationError()
    object EndsWithSpace : ValidationError()
    class TooShort(val minimumLength: Int) : ValidationError()
    class TooLong(val maximumLength: Int) : ValidationError()
    object InvalidCreditCardNumber : ValidationError()
    object PoBoxNotAllowed : ValidationError()
    class NotInRange(val min: Int, val max: Int) : ValidationError()
    object InvalidIdNumber : ValidationError()
    object InvalidIdOrPassportNumber : ValidationError()
    object MeterNumberNotValid : ValidationError()
}
