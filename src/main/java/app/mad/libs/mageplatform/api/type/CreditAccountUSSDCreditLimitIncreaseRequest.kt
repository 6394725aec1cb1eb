/*
 * Writes a USSD credit limit increase request as GraphQL input; no field is wrapped in Input, so
 * all six are written on every call.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Request for credit account ussd credit limit increase
 */
data class CreditAccountUSSDCreditLimitIncreaseRequest(
  val cellNumber: String,
  val income: Int,
  val otherIncome: Int,
  val salaryDeductions: Int,
  val expenses: Int,
  val debtObligations: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("cellNumber", cellNumber)
    // The amounts are Int, so they carry no fractional part.
    writer.writeInt("income", income)
    writer.writeInt("otherIncome", otherIncome)
    writer.writeInt("salaryDeductions", salaryDeductions)
    writer.writeInt("expenses", expenses)
    writer.writeInt("debtObligations", debtObligations)
  }
}
