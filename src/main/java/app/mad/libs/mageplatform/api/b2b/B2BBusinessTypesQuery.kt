/*
 * Defines a GraphQL query with no variables that fetches the list of B2B business types, plus the
 * code that turns its response into typed Kotlin objects and back. Apollo builds the request from
 * queryDocument, name and composeRequestBody. parse then reads the reply through
 * responseFieldMapper into Data, which reads the nested GetB2bBusinessTypes, which reads each
 * Business_type through its companion invoke. Each marshaller writes the same fields back in the
 * same order, and every class reads and writes by index into its own RESPONSE_FIELDS, so each
 * array's order must match the fields its code reads.
 */
package app.mad.libs.mageplatform.api.b2b

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Data serves as both the raw and the wrapped result type, so wrapData below can hand back its
 * input unchanged.
 */
class B2BBusinessTypesQuery : Query<B2BBusinessTypesQuery.Data, B2BBusinessTypesQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * SimpleOperationResponseParser reads the JSON from source and builds Data through this
   * operation's responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they go through the same parser as a stream.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, since this query reads only String and Int fields.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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
   * Lets the caller choose whether to send the query text and whether to use persisted queries;
   * the other overloads fix these choices.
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

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val getB2bBusinessTypes: GetB2bBusinessTypes?
  ) : Operation.Data {
    /**
     * The safe call writes null for the whole object when getB2bBusinessTypes is absent.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getB2bBusinessTypes?.marshaller())
    }

    companion object {
      /**
       * The true argument marks getB2bBusinessTypes as nullable, which matches its nullable
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("getB2bBusinessTypes", "getB2bBusinessTypes", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }

      /**
       * readObject only calls the lambda when the field holds an object, so a null field yields
       * Data with a null getB2bBusinessTypes.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getB2bBusinessTypes = readObject<GetB2bBusinessTypes>(RESPONSE_FIELDS[0]) { reader ->
          GetB2bBusinessTypes(reader)
        }

        Data(
          getB2bBusinessTypes = getB2bBusinessTypes
        )
      }
    }
  }

  data class GetB2bBusinessTypes(
    val __typename: String = "GetB2bBusinessTypes",
    val business_types: List<Business_type?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null; a null item inside it is written as a null object, so
      // nulls survive a write and read round trip.
      writer.writeList(RESPONSE_FIELDS[1], business_types) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("business_types", "business_types", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<GetB2bBusinessTypes> = object :
          ResponseFieldMapper<GetB2bBusinessTypes> {
        override fun map(responseReader: ResponseReader): GetB2bBusinessTypes =
            GetB2bBusinessTypes(responseReader)
      }

      operator fun invoke(reader: ResponseReader): GetB2bBusinessTypes = reader.run {
        // The !! throws if __typename is missing, which matches the non-null flag in
        // RESPONSE_FIELDS.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list entry is read as an object, so entries can be null even when the list is
        // present.
        val business_types = readList<Business_type>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Business_type> { reader ->
            Business_type(reader)
          }
        }

        GetB2bBusinessTypes(
          __typename = __typename,
          business_types = business_types
        )
      }
    }
  }

  data class Business_type(
    val __typename: String = "BusinessType",
    val id: Int,
    val title: String
  ) {
    /**
     * The write order of __typename, id and title follows indexes 0, 1 and 2 of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("title", "title", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Business_type> = object :
          ResponseFieldMapper<Business_type> {
        override fun map(responseReader: ResponseReader): Business_type =
            Business_type(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Business_type = reader.run {
        // A missing __typename, id or title throws here, so a single incomplete business type
        // fails the parse of the whole response.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val title = readString(RESPONSE_FIELDS[2])!!

        Business_type(
          __typename = __typename,
          id = id,
          title = title
        )
      }
    }
  }

  companion object {
    /**
     * Sent as the operation's identifier through operationId().
     */
    const val OPERATION_ID: String =
        "85981ca5ad195f3742c18772df3e01074abff2d58895ddcd18226597cc77472a"

    /**
     * trimMargin removes the leading margin bars, and minify then compacts the whitespace, so the
     * text sent is the compact form of this query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query B2BBusinessTypes {
        |  getB2bBusinessTypes {
        |    __typename
        |    business_types {
        |      __typename
        |      id
        |      title
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "B2BBusinessTypes"
    }
  }
}
