/*
 * Defines a GraphQL query with no variables that fetches a credit account summary and a list of
 * credit account products, and turns the response into immutable Kotlin data classes. Every parse
 * overload ends in SimpleOperationResponseParser. The parser uses responseFieldMapper to build
 * Data, and Data.invoke in turn builds each nested object through CreditAccountSummary.invoke and
 * CreditAccountProduct.invoke. Each data class keeps a private RESPONSE_FIELDS array, and both its
 * reader (invoke) and its writer (marshaller) refer to that array by index. The array, the invoke
 * body, the marshaller and the query text must therefore change together. Request bodies come from
 * OperationRequestBodyComposer, and the no-argument overloads send the full query text.
 */
package app.mad.libs.mageplatform.api.money

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The result type and the wrapped data type are both Data because wrapData hands the parsed data
 * back unchanged.
 */
class GetMrpMoneyLandingPageQuery : Query<GetMrpMoneyLandingPageQuery.Data, GetMrpMoneyLandingPageQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant, which the request composer uses when persisted queries are
   * enabled.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query declares no arguments, so the shared empty variables object is returned and no
   * variables are serialized.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Reads the response JSON from the stream and maps the data object through responseFieldMapper;
   * an IOException from reading is not caught here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the stream-based overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which are enough here because every leaf field in this query
   * is a built-in String.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query document and never asks for persisted-query handling, whatever
   * adapters the caller passes.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller choose between sending the hash alone or sending the
   * full query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the input unchanged, including null when the response carried no data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds a new mapper on each call, and the mapper only forwards the reader to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Both top-level fields are nullable, so a response that omits either one still produces a Data
   * instance.
   */
  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val creditAccountProducts: List<CreditAccountProduct?>?
  ) : Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // A null summary passes a null marshaller, so the writer records the field as null rather
        // than skipping it.
        writer.writeObject(
            RESPONSE_FIELDS[0],
            creditAccountSummary?.marshaller()
        )
        // The callback only runs over a non-null list; each null element is written as a null
        // object, so list positions are kept.
        writer.writeList(
            field = RESPONSE_FIELDS[1],
            values = creditAccountProducts
        ) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Index 0 is the summary and index 1 is the product list; invoke and marshaller both depend
       * on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
        ResponseField.forList("creditAccountProducts", "creditAccountProducts", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The nested reader is handed to CreditAccountSummary.invoke, so the summary's own field
        // table drives its parsing.
        val creditAccountSummary:CreditAccountSummary? = reader.readObject(RESPONSE_FIELDS[0]) { summaryReader -> CreditAccountSummary.invoke(summaryReader) }
        // Each element is read as an object with its own reader, and a JSON null element stays
        // null in the resulting list.
        val creditAccountProducts:List<CreditAccountProduct?>? = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<CreditAccountProduct> { productReader -> CreditAccountProduct.invoke(productReader) } }

        return Data(
            creditAccountSummary= creditAccountSummary,
            creditAccountProducts = creditAccountProducts
        )
      }

      /**
       * Another way to get a mapper, equivalent to responseFieldMapper on the query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The __typename default only applies when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val customerName: String?,
    val postalAddressLine1: String?,
    val postalAddressLine2: String?,
    val postalAddressLine3: String?,
    val postalAddressPostalCode: String?,
    val activeInsurancePlans: List<String?>?,
    val creditAvailable: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        writer.writeString(field = RESPONSE_FIELDS[1], value = customerName)
        writer.writeString(field = RESPONSE_FIELDS[2], value = postalAddressLine1)
        writer.writeString(field = RESPONSE_FIELDS[3], value = postalAddressLine2)
        writer.writeString(field = RESPONSE_FIELDS[4], value = postalAddressLine3)
        writer.writeString(field = RESPONSE_FIELDS[5], value = postalAddressPostalCode)
        // Writes the plan names in order, and null entries are written as null strings.
        writer.writeList(
            field = RESPONSE_FIELDS[6],
            values = activeInsurancePlans
        ) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(field = RESPONSE_FIELDS[7], value = creditAvailable)
      }
    }

    companion object {
      /**
       * In each entry the fourth argument marks the field as optional; only __typename is
       * required, so every other summary field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("customerName", "customerName", null, true, null),
        ResponseField.forString("postalAddressLine1", "postalAddressLine1", null, true, null),
        ResponseField.forString("postalAddressLine2", "postalAddressLine2", null, true, null),
        ResponseField.forString("postalAddressLine3", "postalAddressLine3", null, true, null),
        ResponseField.forString("postalAddressPostalCode", "postalAddressPostalCode", null, true, null),
        ResponseField.forList("activeInsurancePlans", "activeInsurancePlans", null, true, null),
        ResponseField.forString("creditAvailable", "creditAvailable", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          CreditAccountSummary {
        // A missing or null __typename throws at this non-null assertion, and the exception
        // propagates out of Data.invoke.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val customerName = reader.readString(RESPONSE_FIELDS[1])
        val postalAddressLine1 = reader.readString(RESPONSE_FIELDS[2])
        val postalAddressLine2 = reader.readString(RESPONSE_FIELDS[3])
        val postalAddressLine3 = reader.readString(RESPONSE_FIELDS[4])
        val postalAddressPostalCode = reader.readString(RESPONSE_FIELDS[5])
        // Each list item is read as a plain string, so a list such as ["A", null] keeps both of
        // its entries.
        val activeInsurancePlans = reader.readList(RESPONSE_FIELDS[6]) { it.readString() }
        val creditAvailable = reader.readString(RESPONSE_FIELDS[7])
        return CreditAccountSummary(
            __typename = __typename,
            customerName = customerName,
            postalAddressLine1 = postalAddressLine1,
            postalAddressLine2 = postalAddressLine2,
            postalAddressLine3 = postalAddressLine3,
            postalAddressPostalCode = postalAddressPostalCode,
            activeInsurancePlans = activeInsurancePlans,
            creditAvailable = creditAvailable
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Six fields are non-null and only closedDate is optional, matching the flags in RESPONSE_FIELDS
   * below.
   */
  data class CreditAccountProduct(
    val __typename: String = "CreditAccountProduct",
    val fsGroupCode: String,
    val fsGroupDesc: String,
    val fsTypeCode: String,
    val fsTypeDesc: String,
    val joinDate: String,
    val closedDate: String?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Fields are written in the same index order as RESPONSE_FIELDS, which is also the order
        // in which invoke reads them.
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        writer.writeString(field = RESPONSE_FIELDS[1], value = fsGroupCode)
        writer.writeString(field = RESPONSE_FIELDS[2], value = fsGroupDesc)
        writer.writeString(field = RESPONSE_FIELDS[3], value = fsTypeCode)
        writer.writeString(field = RESPONSE_FIELDS[4], value = fsTypeDesc)
        writer.writeString(field = RESPONSE_FIELDS[5], value = joinDate)
        writer.writeString(field = RESPONSE_FIELDS[6], value = closedDate)
      }
    }

    companion object {
      /**
       * Only closedDate is marked optional; every other product field is required by both the
       * table and the non-null asserts in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fsGroupCode", "fsGroupCode", null, false, null),
        ResponseField.forString("fsGroupDesc", "fsGroupDesc", null, false, null),
        ResponseField.forString("fsTypeCode", "fsTypeCode", null, false, null),
        ResponseField.forString("fsTypeDesc", "fsTypeDesc", null, false, null),
        ResponseField.forString("joinDate", "joinDate", null, false, null),
        ResponseField.forString("closedDate", "closedDate", null, true, null)
      )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          CreditAccountProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Any required product field that arrives as null throws here, so one incomplete product
        // makes the whole Data construction fail instead of only that list item.
        val fsGroupCode = reader.readString(RESPONSE_FIELDS[1])!!
        val fsGroupDesc = reader.readString(RESPONSE_FIELDS[2])!!
        val fsTypeCode = reader.readString(RESPONSE_FIELDS[3])!!
        val fsTypeDesc = reader.readString(RESPONSE_FIELDS[4])!!
        val joinDate = reader.readString(RESPONSE_FIELDS[5])!!
        // Read without an assertion, so a null closedDate is kept as null.
        val closedDate = reader.readString(RESPONSE_FIELDS[6])
        return CreditAccountProduct(
            __typename = __typename,
            fsGroupCode = fsGroupCode,
            fsGroupDesc = fsGroupDesc,
            fsTypeCode = fsTypeCode,
            fsTypeDesc = fsTypeDesc,
            joinDate = joinDate,
            closedDate = closedDate
        )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountProduct> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * An opaque identifier that has to stay paired with QUERY_DOCUMENT, because it names this
     * exact query to the server.
     */
    const val OPERATION_ID: String =
        "b42a01ed7500a3ea98d19b23b38666674cdc638209b5362d6ba667d29b9777c6"

    /**
     * trimMargin removes the leading bars and the minifier compacts the whitespace; the selected
     * fields must match the RESPONSE_FIELDS arrays name for name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetMrpMoneyLandingPage {
        |  creditAccountSummary {
        |    __typename
        |    customerName
        |    postalAddressLine1
        |    postalAddressLine2
        |    postalAddressLine3
        |    postalAddressPostalCode
        |    activeInsurancePlans
        |    creditAvailable
        |  }
        |  creditAccountProducts {
        |    __typename
        |    fsGroupCode
        |    fsGroupDesc
        |    fsTypeCode
        |    fsTypeDesc
        |    joinDate
        |    closedDate
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns the operation name exactly as written after the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMrpMoneyLandingPage"
    }
  }
}
