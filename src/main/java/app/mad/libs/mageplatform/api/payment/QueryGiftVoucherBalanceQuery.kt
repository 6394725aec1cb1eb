/*
 * Looks up a gift card account by code and reference number through a GraphQL query and turns the
 * JSON reply into nested Kotlin data classes. The two constructor values become query variables
 * through an anonymous Variables object, which both writes them into the request body and hands
 * them out as a map. Request bodies are built by OperationRequestBodyComposer with the full query
 * text. Replies go through SimpleOperationResponseParser, which reaches Data, then
 * GiftCardAccount, then Balance through their reader functions. Each nested class has a
 * RESPONSE_FIELDS array that its reader and its marshaller both index by position, so the order of
 * that array must stay as it is.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.type.CurrencyEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class QueryGiftVoucherBalanceQuery(
  val giftVoucherCode: String,
  val giftVoucherReference: String
) : Query<QueryGiftVoucherBalanceQuery.Data, QueryGiftVoucherBalanceQuery.Data, Operation.Variables> {
  /**
   * Marked so that Java serialization skips this object; it holds nothing beyond the two
   * constructor values it reads.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $giftVoucherCode and $giftVoucherReference names in QUERY_DOCUMENT
    // and the variableName entries in Data's RESPONSE_FIELDS, or the server sees unbound
    // variables.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["giftVoucherCode"] = giftVoucherCode
      result["giftVoucherReference"] = giftVoucherReference
      return result
    }

    // Both values are non-null Kotlin Strings, which fits the String! types the query declares for
    // them, so null is never written here.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("giftVoucherCode", giftVoucherCode)
        writer.writeString("giftVoucherReference", giftVoucherReference)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged because the wrapped type and the data type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with a reader positioned at the reply's data object to build the root
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they follow the same path as the stream version.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This form and the no-argument one below always send the query text and turn off automatic
   * persisted queries; only the three-argument form lets the caller choose.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    val giftCardAccount: GiftCardAccount?
  ) : Operation.Data {
    // A null account is written as a null object, so a reply with no match survives a write and a
    // later read.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], giftCardAccount?.marshaller())
    }

    companion object {
      /**
       * The arguments name operation variables instead of literal values, in the same nested input
       * shape the query text uses; true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("giftCardAccount", "giftCardAccount", mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "gift_card_code" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "giftVoucherCode"
                  ),
                  "gift_card_reference_nr" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "giftVoucherReference"
                  )
              )
          ), true, null)
      )

      /**
       * readObject runs the nested reader only when the field holds an object, so a missing or
       * null account gives giftCardAccount = null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(giftCardAccount = reader.readObject(RESPONSE_FIELDS[0])
        { GiftCardAccount.invoke(it) })
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that want the mapper form.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  data class GiftCardAccount(
    val __typename: String = "GiftCardAccount",
    val balance: Balance?,
    val code: String?,
    val expiration_date: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], balance?.marshaller())
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeString(RESPONSE_FIELDS[3], expiration_date)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("balance", "balance", null, true, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("expiration_date", "expiration_date", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GiftCardAccount {
        // __typename is declared non-nullable, so a reply without it makes !! throw
        // NullPointerException; expiration_date stays a plain String and is not parsed as a date.
        return GiftCardAccount(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            balance = reader.readObject(RESPONSE_FIELDS[1]) { Balance.invoke(it) },
            code = reader.readString(RESPONSE_FIELDS[2]),
            expiration_date = reader.readString(RESPONSE_FIELDS[3])
        )
      }

      /**
       * Same wrapping as Data.Mapper, for a single account object.
       */
      fun Mapper(): ResponseFieldMapper<GiftCardAccount> = ResponseFieldMapper {
        GiftCardAccount.invoke(it)
      }
    }
  }

  data class Balance(
    val __typename: String = "Money",
    val value: Double?,
    val currency: CurrencyEnum?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeDouble(RESPONSE_FIELDS[1], value)
      it.writeString(RESPONSE_FIELDS[2], currency?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forEnum("currency", "currency", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Balance {
        // A reply value of 25.5 comes out as the Double 25.5, and a missing value becomes null.
        // The currency arrives as a raw string and is mapped through CurrencyEnum.safeValueOf. The
        // marshaller writes rawValue back, so the string is restored on output.
        return Balance(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            value = reader.readDouble(RESPONSE_FIELDS[1]),
            currency = reader.readString(RESPONSE_FIELDS[2])?.let { CurrencyEnum.safeValueOf(it) }
        )
      }

      /**
       * Same wrapping as the other Mapper functions, for a single balance object.
       */
      fun Mapper(): ResponseFieldMapper<Balance> = ResponseFieldMapper {
        Balance.invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "234790d16640839eed9430b506d42d0c483a448e9dedd1bf8326657bc8e58f4c"

    /**
     * Built once when the companion object loads. The ${'$'} sequences put literal dollar signs
     * into the text, where a bare dollar sign would start a Kotlin string template. trimMargin
     * strips everything up to each bar, and minify then compacts the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query QueryGiftVoucherBalance(${'$'}giftVoucherCode : String!, ${'$'}giftVoucherReference: String!) {
        |  giftCardAccount(input: {gift_card_code: ${'$'}giftVoucherCode, gift_card_reference_nr: ${'$'}giftVoucherReference}) {
        |    __typename
        |    balance {
        |      __typename
        |      value
        |      currency
        |    }
        |    code
        |    expiration_date
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must match the operation name QueryGiftVoucherBalance declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "QueryGiftVoucherBalance"
    }
  }
}
