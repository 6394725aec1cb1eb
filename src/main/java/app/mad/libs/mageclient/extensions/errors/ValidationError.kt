/*
 * Maps ValidationError cases to user-facing messages drawn from the Context's string resources,
 * filling in length or range limits where a message needs them.
 */
package app.mad.libs.mageclient.extensions.errors

import android.content.Context

import app.mad.libs.domain.entities.validation.ValidationError
import app.mad.libs.mageclient.R

/**
 * The when is an expression with no else branch, so it must cover every ValidationError subtype;
 * adding a subtype stops this compiling until it gets a branch. TooShort, TooLong and NotInRange
 * pass minimumLength, maximumLength, or min and max as format arguments to getString.
 * MeterNumberNotValid returns fixed English text, not a resource, so it is not translated with the
 * other messages.
 */
fun ValidationError.userErrorString(context: Context): String = when (this) {
    is ValidationError.InvalidEmail -> context.getString(R.string.valid_email_error)
    is ValidationError.InvalidIdNumber -> context.getString(R.string.invalid_id_number_error)
    is ValidationError.InvalidIdOrPassportNumber -> context.getString(R.string.invalid_id_or_passport_error)
    is ValidationError.InvalidMrpMoneyAccountNumber -> context.getString(R.string.invalid_mrp_money_account_number_error)
    is ValidationError.InvalidDate -> context.getString(R.string.invalid_date_error)
    is ValidationError.BeginsWithSpace -> context.getString(R.string.begins_with_space_error)
    is ValidationError.EndsWithSpace -> context.getString(R.string.ends_with_space_error)
    is ValidationError.AlphabetCharactersOnly -> context.getString(R.string.alphabet_characters_only_error)
    is ValidationError.InvalidCreditCardNumber -> context.getString(R.string.invalid_credit_card_number_error)
    is ValidationError.InvalidPhoneNumber -> context.getString(R.string.invalid_phone_number_error)
    is ValidationError.EmailNotAvailable -> context.getString(R.string.email_not_available_error)
    is ValidationError.Required -> context.getString(R.string.required_error)
    is ValidationError.TooShort -> context.getString(R.string.too_short_error, minimumLength)
    is ValidationError.TooLong -> context.getString(R.string.too_long_error, maximumLength)
    is ValidationError.NotInRange -> context.getString(R.string.not_in_range_error, min, max)
    is ValidationError.PasswordTooWeak -> context.getString(R.string.password_too_weak_error)
    is ValidationError.PasswordsDontMatch -> context.getString(R.string.password_dont_match)
    is ValidationError.PoBoxNotAllowed -> context.getString(R.string.po_box_not_allowed)
    is ValidationError.MeterNumberNotValid -> "Please enter a valid meter number"
}
