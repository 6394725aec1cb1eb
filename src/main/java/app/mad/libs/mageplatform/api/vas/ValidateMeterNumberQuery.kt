/*
 * Describes the ValidateMeterNumber GraphQL query for the Apollo client. It carries one meter
 * number as a variable, supplies the minified query text, operation ID and name, and builds
 * request bodies through OperationRequestBodyComposer. SimpleOperationResponseParser parses
 * responses, using responseFieldMapper to turn the reader into Data. Data holds one required
 * isMeterValid object with a typename and an isValid flag. Each nested type has a RESPONSE_FIELDS
 * array that its reader and its marshaller index by position, so the indices must stay in step.
 */
package app.mad.libs.mageplatform.api.vas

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ValidateMeterNumberQuery(
  val meter_number: String
) : Query<ValidateMeterNumberQuery.Data, ValidateMeterNumberQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $meter_number variable declared in QUERY_DOCUMENT, or the server will
    // not bind it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        it["meter_number"] = meter_number
       }

    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("meter_number", meter_number)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to the Data companion's invoke operator, so parsing reads the same RESPONSE_FIELDS
   * that Data's marshaller writes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload, so every parse path
   * ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text is sent
   * rather than only the operation ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  companion object {
    // operationId() returns this fixed value; nothing here derives it from QUERY_DOCUMENT, so
    // editing the query text leaves it unchanged.
    const val OPERATION_ID: String =
        "ec4e705df855f590f095f0ab0122a4ffac9952f999a4b734cb83959912d5b73f"

    // trimMargin strips the leading | markers, ${'$'} yields a literal dollar sign, and minify
    // then compacts the whitespace.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ValidateMeterNumber(${'$'}meter_number: String!) {
      |  isMeterValid(meter_number: ${'$'}meter_number) {
      |    __typename
      |    isValid
      |  }
      |}
      """.trimMargin()
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ValidateMeterNumber"
    }
  }

  data class Data(
    val isMeterValid: IsMeterValid
  ) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], isMeterValid.marshaller())
    }

    companion object {
      /**
       * The arguments map tells the reader to take meter_number from the operation variables
       * rather than a literal, and false marks the field non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("isMeterValid", "isMeterValid", mapOf<String, Any>(
        "meter_number" to mapOf<String, Any>(
        "kind" to "Variable", 
        "variableName" to "meter_number")
        ), false, null)
      )

      /**
       * Map the response to a [Data] instance
       */
      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the reader yields null for isMeterValid, which keeps the property
        // non-nullable.
        val isMeterValid = reader.readObject<IsMeterValid>(RESPONSE_FIELDS[0]) { reader ->
            IsMeterValid.invoke(reader)
        }!!
        return Data(isMeterValid = isMeterValid)
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper instead of the operator.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only to instances built in code; parsed instances carry the
   * value read from the response.
   */
  data class IsMeterValid(
    val __typename: String = "MeterValidationResult",
    val isValid: Boolean
  ) {
    /**
     * Writes the fields at the same indices invoke reads them from, so a parsed instance can be
     * written back in the response shape.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isValid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isValid", "isValid", null, false, null)
      )

      /**
       * Map the response to a [IsMeterValid] instance
       */
      operator fun invoke(reader: ResponseReader): IsMeterValid {
        // Both fields are declared non-null, so a missing or null value throws here instead of
        // producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isValid = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return IsMeterValid(__typename = __typename, isValid = isValid)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<IsMeterValid> = ResponseFieldMapper { invoke(it) }
    }
  }
}
