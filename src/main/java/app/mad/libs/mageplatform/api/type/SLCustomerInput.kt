/*
 * Holds a customer record and writes it out as a GraphQL input object through Apollo's
 * InputFieldMarshaller. Optional fields are wrapped in Input, so a caller can leave one absent and
 * it is then left out of the written object entirely.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * email, firstname and lastname are plain strings with no default, so every instance must supply
 * them; every other field defaults to Input.absent().
 */
data class SLCustomerInput(
  /**
   * Customer's date of birth
   */
  val dateOfBirth: Input<String> = Input.absent(),
  /**
   * Default payment method
   */
  val defaultPaymentMethod: Input<String> = Input.absent(),
  /**
   * Customer's email
   */
  val email: String,
  /**
   * Customer's first name
   */
  val firstname: String,
  /**
   * Customer's gender
   */
  val gender: Input<Int> = Input.absent(),
  val isSubscribed: Input<Boolean> = Input.absent(),
  /**
   * Customer's last name
   */
  val lastname: String,
  val middlename: Input<String> = Input.absent(),
  /**
   * Customer's mobile number
   */
  val mobileNumber: Input<String> = Input.absent(),
  /**
   * Customer's passport number
   */
  val passportNumber: Input<String> = Input.absent(),
  val password: Input<String> = Input.absent(),
  val prefix: Input<String> = Input.absent(),
  /**
   * Customer's SA national ID number
   */
  val saIdNumber: Input<String> = Input.absent(),
  val suffix: Input<String> = Input.absent(),
  val taxvat: Input<String> = Input.absent()
) : InputType {
  /**
   * Each optional field is written only when its Input is defined, so an absent field produces no
   * key at all, and the caller decides which keys appear.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (dateOfBirth.defined) {
      writer.writeString("dateOfBirth", dateOfBirth.value)
    }
    if (defaultPaymentMethod.defined) {
      writer.writeString("defaultPaymentMethod", defaultPaymentMethod.value)
    }
    // Required fields are written unconditionally, so the email, firstname and lastname keys
    // always appear in the output.
    writer.writeString("email", email)
    writer.writeString("firstname", firstname)
    if (gender.defined) {
      // gender goes through writeInt rather than writeString, matching its Input<Int> type.
      writer.writeInt("gender", gender.value)
    }
    if (isSubscribed.defined) {
      writer.writeBoolean("isSubscribed", isSubscribed.value)
    }
    writer.writeString("lastname", lastname)
    if (middlename.defined) {
      writer.writeString("middlename", middlename.value)
    }
    if (mobileNumber.defined) {
      writer.writeString("mobileNumber", mobileNumber.value)
    }
    if (passportNumber.defined) {
      writer.writeString("passportNumber", passportNumber.value)
    }
    if (password.defined) {
      writer.writeString("password", password.value)
    }
    if (prefix.defined) {
      writer.writeString("prefix", prefix.value)
    }
    if (saIdNumber.defined) {
      writer.writeString("saIdNumber", saIdNumber.value)
    }
    if (suffix.defined) {
      writer.writeString("suffix", suffix.value)
    }
    if (taxvat.defined) {
      writer.writeString("taxvat", taxvat.value)
    }
  }
}
