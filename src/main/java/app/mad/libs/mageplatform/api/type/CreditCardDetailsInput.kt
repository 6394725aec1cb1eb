/*
 * Writes cc_exp_month, cc_exp_year and cc_last_4 as integers and cc_type as a string on every
 * marshal, because none of them is wrapped in Input and so none can be left out.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The card details that PayflowProInput carries.
 */
data class CreditCardDetailsInput(
  val cc_exp_month: Int,
  val cc_exp_year: Int,
  val cc_last_4: Int,
  val cc_type: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeInt("cc_exp_month", cc_exp_month)
    writer.writeInt("cc_exp_year", cc_exp_year)
    writer.writeInt("cc_last_4", cc_last_4)
    writer.writeString("cc_type", cc_type)
  }
}
