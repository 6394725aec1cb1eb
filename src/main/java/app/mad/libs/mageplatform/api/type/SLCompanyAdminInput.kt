/*
 * Holds a company admin's details as a GraphQL input object; its marshaller always writes email,
 * firstname and lastname, and writes gender and jobTitle only when their Input wrappers are
 * defined.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class SLCompanyAdminInput(
  val email: String,
  val firstname: String,
  val gender: Input<Int> = Input.absent(),
  val jobTitle: Input<String> = Input.absent(),
  val lastname: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    it.writeString("email", email)
    it.writeString("firstname", firstname)
    if (gender.defined) {
      // A defined but null gender is still written, unlike an absent one.
      it.writeInt("gender", gender.value)
    }
    if (jobTitle.defined) {
      it.writeString("jobTitle", jobTitle.value)
    }
    it.writeString("lastname", lastname)
  }
}
