/*
 * Holds the customer fields sent as a GraphQL input object. A caller sets only the fields it wants
 * to send and the rest stay absent. The marshaller walks all eighteen fields in declaration order
 * and writes each set one with its GraphQL scalar type. Adding a field needs both a constructor
 * parameter and a matching block in the marshaller, since nothing links the two.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * As a data class it gets copy(), so a variant with one field changed keeps every other field's
 * defined or absent state.
 */
data class CustomerInput(
        val card_number: Input<String> = Input.absent(),
        val date_of_birth: Input<String> = Input.absent(),
        val default_payment_method: Input<String> = Input.absent(),
        val dob: Input<String> = Input.absent(),
        val email: Input<String> = Input.absent(),
        val firstname: Input<String> = Input.absent(),
        val gender: Input<Int> = Input.absent(),
        val is_subscribed: Input<Boolean> = Input.absent(),
        val lastname: Input<String> = Input.absent(),
        val meter_number: Input<String> = Input.absent(),
        val middlename: Input<String> = Input.absent(),
        val mobile_number: Input<String> = Input.absent(),
        val passport_number: Input<String> = Input.absent(),
        val password: Input<String> = Input.absent(),
        val prefix: Input<String> = Input.absent(),
        val sa_id_number: Input<String> = Input.absent(),
        val suffix: Input<String> = Input.absent(),
        val taxvat: Input<String> = Input.absent()
) : InputType {
    // Only fields that were explicitly set are written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (card_number.defined) {
            // The quoted key is the name sent over the wire. Renaming the Kotlin parameter leaves
            // it unchanged, so the two must be kept in step by hand.
            writer.writeString("card_number", card_number.value)
        }
        if (date_of_birth.defined) {
            writer.writeString("date_of_birth", date_of_birth.value)
        }
        if (default_payment_method.defined) {
            writer.writeString("default_payment_method", default_payment_method.value)
        }
        // dob and date_of_birth are checked separately, so if both are set, both keys go out.
        if (dob.defined) {
            writer.writeString("dob", dob.value)
        }
        if (email.defined) {
            writer.writeString("email", email.value)
        }
        if (firstname.defined) {
            writer.writeString("firstname", firstname.value)
        }
        // gender is the only Int field and is_subscribed the only Boolean; every other field goes
        // through writeString.
        if (gender.defined) {
            writer.writeInt("gender", gender.value)
        }
        if (is_subscribed.defined) {
            writer.writeBoolean("is_subscribed", is_subscribed.value)
        }
        if (lastname.defined) {
            writer.writeString("lastname", lastname.value)
        }
        if (meter_number.defined) {
            writer.writeString("meter_number", meter_number.value)
        }
        if (middlename.defined) {
            writer.writeString("middlename", middlename.value)
        }
        if (mobile_number.defined) {
            writer.writeString("mobile_number", mobile_number.value)
        }
        if (passport_number.defined) {
            writer.writeString("passport_number", passport_number.value)
        }
        if (password.defined) {
            writer.writeString("password", password.value)
        }
        if (prefix.defined) {
            writer.writeString("prefix", prefix.value)
        }
        if (sa_id_number.defined) {
            writer.writeString("sa_id_number", sa_id_number.value)
        }
        if (suffix.defined) {
            writer.writeString("suffix", suffix.value)
        }
        // A field set to null is still defined and is sent as an explicit null, unlike an absent
        // field, whose key is left out.
        if (taxvat.defined) {
            writer.writeString("taxvat", taxvat.value)
        }
    }
}
