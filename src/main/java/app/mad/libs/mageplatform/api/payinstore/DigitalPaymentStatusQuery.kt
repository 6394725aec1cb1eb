/*
 * Builds, sends and decodes one GraphQL query that looks up a digital payment transaction's status
 * by a single string reference, using the Apollo runtime's Query contract. The reference feeds
 * both the variables map and the marshaller, which send it as $reference, and the document hands
 * it to the server field as posReference. The parse overloads all funnel into
 * SimpleOperationResponseParser, which walks the JSON with responseFieldMapper, so Data.invoke and
 * then DigitalPaymentTransactionStatus.invoke build the result. Each nested type keeps a
 * RESPONSE_FIELDS array whose indices tie its reader, its marshaller and the query document's
 * selection set together.
 */
package app.mad.libs.mageplatform.api.payinstore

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

/**
 * Because reference is the only constructor property, two queries with the same reference are
 * equal and hash alike, whatever their variables object holds.
 */
data class DigitalPaymentStatusQuery(
  val reference: String
) : Query<DigitalPaymentStatusQuery.Data, DigitalPaymentStatusQuery.Data, Operation.Variables> {
  /**
   * The variables object is built once per instance and left out of Java serialization; it is not
   * a constructor property, so equals, hashCode and copy ignore it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on every call, holding exactly one entry keyed by the same name the
    // document declares as $reference.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("reference", reference)
    }

    // The key written here must match the variable name in QUERY_DOCUMENT, or the server sees an
    // unset non-null $reference.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("reference", reference)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This hands back the same reading logic as Data.Mapper(), so changes to the parsing belong in
   * Data.invoke only.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Every other parse overload ends here; the parser reads the JSON body and uses this operation's
   * responseFieldMapper to fill Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer so they can be read as a stream by the overload
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without caller adapters, custom scalars fall back to the defaults; this query selects only
   * built-in String, Int and Boolean fields.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The full query text is always included here and the persisted-query flag is never set, so the
   * server needs no stored copy of the operation.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same body as the overload above but with default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Only this overload lets the caller turn on the persisted-query flag or drop the document text,
   * for example true and false to send just the operation id with the variables.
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
   * The fixed id is what the composer pairs with the operation when persisted queries are on.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The data and wrapped types are both Data, so no wrapping is needed and null passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root result; its single field is null when the server returns no transaction for the
   * reference.
   */
  data class Data(
    val digitalPaymentTransactionStatus: DigitalPaymentTransactionStatus?
  ) : Operation.Data {
    /**
     * A null status writes a null object, because the safe call yields no nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], digitalPaymentTransactionStatus?.marshaller())
    }

    companion object {
      /**
       * The arguments entry marks posReference as bound to the variable named reference, so the
       * runtime fills in the value from the operation's variables rather than a literal.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
            responseName = "digitalPaymentTransactionStatus",
            fieldName = "digitalPaymentTransactionStatus",
            arguments = mapOf(
            "posReference" to mapOf(
            "kind" to "Variable",
            "variableName" to "reference"
          )
          ),
            optional = true,
            conditions = null
        )
      )

      /**
       * readObject calls the nested lambda only for a non-null JSON object and otherwise returns
       * null, which keeps the field optional.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          digitalPaymentTransactionStatus = reader.readObject(RESPONSE_FIELDS[0]) { reader2 ->
            DigitalPaymentTransactionStatus.invoke(reader2)
          }
      )

      /**
       * Gives the same result as the operation's responseFieldMapper for callers that need a
       * mapper for Data alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * Fields are all nullable apart from __typename, which defaults to the schema type name so
   * hand-built instances need not supply it.
   */
  data class DigitalPaymentTransactionStatus(
    val __typename: String = "DigitalPaymentTransactionStatusResponse",
    val digitalPaymentId: Int?,
    val posReference: String?,
    val createDate: String?,
    val statusId: Int?,
    val appPaymentStatus: String?,
    val appPaymentReference: String?,
    val appPaymentDate: String?,
    val isCancelled: Boolean?,
    val cancelledDate: String?,
    val isReversed: Boolean?,
    val reversalReference: String?,
    val reversedDate: String?,
    val isFinalised: Boolean?,
    val finalisedDate: String?
  ) {
    /**
     * Each write uses the same index as the matching read in invoke; swapping two indices would
     * write a value under another field's name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], digitalPaymentId)
      writer.writeString(RESPONSE_FIELDS[2], posReference)
      writer.writeString(RESPONSE_FIELDS[3], createDate)
      writer.writeInt(RESPONSE_FIELDS[4], statusId)
      writer.writeString(RESPONSE_FIELDS[5], appPaymentStatus)
      writer.writeString(RESPONSE_FIELDS[6], appPaymentReference)
      writer.writeString(RESPONSE_FIELDS[7], appPaymentDate)
      writer.writeBoolean(RESPONSE_FIELDS[8], isCancelled)
      writer.writeString(RESPONSE_FIELDS[9], cancelledDate)
      writer.writeBoolean(RESPONSE_FIELDS[10], isReversed)
      writer.writeString(RESPONSE_FIELDS[11], reversalReference)
      writer.writeString(RESPONSE_FIELDS[12], reversedDate)
      writer.writeBoolean(RESPONSE_FIELDS[13], isFinalised)
      writer.writeString(RESPONSE_FIELDS[14], finalisedDate)
    }

    companion object {
      /**
       * Order matters: index 0 is __typename and the other fifteen... follow the query's selection
       * order, and invoke and marshaller both address entries by position; only __typename is
       * non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
            responseName = "__typename",
            fieldName = "__typename",
            arguments = null,
            optional = false,
            conditions = null
        ),
        ResponseField.forInt(
            responseName = "digitalPaymentId",
            fieldName = "digitalPaymentId",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "posReference",
            fieldName = "posReference",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "createDate",
            fieldName = "createDate",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forInt(
            responseName = "statusId",
            fieldName = "statusId",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "appPaymentStatus",
            fieldName = "appPaymentStatus",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "appPaymentReference",
            fieldName = "appPaymentReference",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "appPaymentDate",
            fieldName = "appPaymentDate",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forBoolean(
            responseName = "isCancelled",
            fieldName = "isCancelled",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "cancelledDate",
            fieldName = "cancelledDate",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forBoolean(
            responseName = "isReversed",
            fieldName = "isReversed",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "reversalReference",
            fieldName = "reversalReference",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "reversedDate",
            fieldName = "reversedDate",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forBoolean(
            responseName = "isFinalised",
            fieldName = "isFinalised",
            arguments = null,
            optional = true,
            conditions = null
        ),
        ResponseField.forString(
            responseName = "finalisedDate",
            fieldName = "finalisedDate",
            arguments = null,
            optional = true,
            conditions = null
        )
      )

      /**
       * The non-null assertion throws NullPointerException if a response lacks __typename; every
       * other field may be absent and becomes null.
       */
      operator fun invoke(reader: ResponseReader): DigitalPaymentTransactionStatus =
          DigitalPaymentTransactionStatus(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              digitalPaymentId = reader.readInt(RESPONSE_FIELDS[1]),
              posReference = reader.readString(RESPONSE_FIELDS[2]),
              createDate = reader.readString(RESPONSE_FIELDS[3]),
              statusId = reader.readInt(RESPONSE_FIELDS[4]),
              appPaymentStatus = reader.readString(RESPONSE_FIELDS[5]),
              appPaymentReference = reader.readString(RESPONSE_FIELDS[6]),
              appPaymentDate = reader.readString(RESPONSE_FIELDS[7]),
              isCancelled = reader.readBoolean(RESPONSE_FIELDS[8]),
              cancelledDate = reader.readString(RESPONSE_FIELDS[9]),
              isReversed = reader.readBoolean(RESPONSE_FIELDS[10]),
              reversalReference = reader.readString(RESPONSE_FIELDS[11]),
              reversedDate = reader.readString(RESPONSE_FIELDS[12]),
              isFinalised = reader.readBoolean(RESPONSE_FIELDS[13]),
              finalisedDate = reader.readString(RESPONSE_FIELDS[14])
          )

      /**
       * Wraps invoke so this type can be read on its own with the same rules.
       */
      fun Mapper(): ResponseFieldMapper<DigitalPaymentTransactionStatus> =
          ResponseFieldMapper { responseReader ->
            DigitalPaymentTransactionStatus.invoke(responseReader)
          }
    }
  }

  companion object {
    /**
     * The value is passed through unchanged by operationId and is not derived from the document at
     * run time.
     */
    const val OPERATION_ID: String = "8a881c81dc716265b558d6684aa5ed423fb978737a82ea2c7acc11c390113d26"

    /**
     * Minified once when the class loads; the ${'$'} template yields a literal dollar sign, since
     * a bare $ would start a Kotlin string template, and trimMargin strips everything up to each
     * leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query DigitalPaymentStatus(${'$'}reference: String!) {
          |  digitalPaymentTransactionStatus(posReference: ${'$'}reference) {
          |    __typename
          |    digitalPaymentId
          |    posReference
          |    createDate
          |    statusId
          |    appPaymentStatus
          |    appPaymentReference
          |    appPaymentDate
          |    isCancelled
          |    cancelledDate
          |    isReversed
          |    reversalReference
          |    reversedDate
          |    isFinalised
          |    finalisedDate
          |  }
          |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DigitalPaymentStatus"
    }
  }
}
