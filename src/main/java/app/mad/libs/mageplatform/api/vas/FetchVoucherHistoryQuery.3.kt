package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public class FetchVoucherHistoryQuery : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  /**
   * The __typename default only applies when a Balance is built by hand; invoke always passes the
   * value read from the response.
   */
  public data class Balance(
    public val __typename: String = "Money",
    public val currency: CurrencyEnum?,
    public val `value`: Double?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes rawValue, the same string form that invoke reads back, so what the marshaller
      // writes matches what the reader expects.
      writer.writeString(RESPONSE_FIELDS[1], currency?.rawValue)
      writer.writeDouble(RESPONSE_FIELDS[2], `value`)
    }

    public companion object {
      /**
       * Order matters here: the marshaller and invoke read these fields by index, so adding a
       * field means shifting every index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("currency", "currency", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Balance = reader.run {
        // __typename is declared non-nullable above, so a response missing it throws a
        // NullPointerException here instead of giving a partial Balance.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Currency arrives as its raw string, and the enum conversion runs only when a value is
        // present, so a missing currency stays null.
        val currency = readString(RESPONSE_FIELDS[1])?.let { CurrencyEnum.safeValueOf(it) }
        val `value` = readDouble(RESPONSE_FIELDS[2])
        Balance(
          __typename = __typename,
          currency = currency,
          `value` = `value`
        )
      }

      /**
       * Mapper starts with a capital letter, so the function-naming warning is suppressed.
       */
      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper.invoke { reader ->
        Balance(reader)
      }
    }
  }

  public data class Debt_recovery(
    public val __typename: String = "ElectricityDebtRecoveryCharges",
    public val amount: Amount4?,
    public val balance: Balance?,
    public val description: String?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null amount or balance writes a null object and never calls a nested marshaller.
      writer.writeObject(RESPONSE_FIELDS[1], amount?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], balance?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], description)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forObject("balance", "balance", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Debt_recovery = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readObject<Amount4>(RESPONSE_FIELDS[1]) { reader ->
          Amount4(reader)
        }
        val balance = readObject<Balance>(RESPONSE_FIELDS[2]) { reader ->
          Balance(reader)
        }
        val description = readString(RESPONSE_FIELDS[3])
        Debt_recovery(
          __typename = __typename,
          amount = amount,
          balance = balance,
          description = description
        )
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Debt_recovery> = ResponseFieldMapper.invoke { reader ->
        Debt_recovery(reader)
      }
    }
  }

  public data class Free_token(
    public val __typename: String = "VasElectricityToken",
    public val token: String?,
    public val units: Double?,
    public val amount: Amount3?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], token)
      writer.writeDouble(RESPONSE_FIELDS[2], units)
      writer.writeObject(RESPONSE_FIELDS[3], amount?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("token", "token", null, true, null),
        ResponseField.forDouble("units", "units", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order, and the nested amount is parsed only when
       * present; otherwise it stays null.
       */
      public operator fun invoke(reader: ResponseReader): Free_token = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])
        val units = readDouble(RESPONSE_FIELDS[2])
        val amount = readObject<Amount3>(RESPONSE_FIELDS[3]) { reader ->
          Amount3(reader)
        }
        Free_token(
          __typename = __typename,
          token = token,
          units = units,
          amount = amount
        )
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Free_token> = ResponseFieldMapper.invoke { reader ->
        Free_token(reader)
      }
    }
  }

  public data class Data(
    public val vasProductOrders: VasProductOrders?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], vasProductOrders?.marshaller())
    }

    public companion object {
      // The "input" argument is bound to the operation variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("vasProductOrders", "vasProductOrders", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input")), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // vasProductOrders is nullable at the root, so a response without it still gives a Data
        // whose field is null.
        val vasProductOrders = readObject<VasProductOrders>(RESPONSE_FIELDS[0]) { reader ->
          VasProductOrders(reader)
        }
        Data(
          vasProductOrders = vasProductOrders
        )
      }

      @Suppress("FunctionName")
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "FetchVoucherHistory"
    }
  }
}
