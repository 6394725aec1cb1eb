/*
 * Defines a GraphQL query that searches gift registries by one text term, built on the Apollo
 * Android runtime. The query object holds the term and exposes it as variables, which go into the
 * request body along with the minified query document. Responses are parsed through the nested
 * Data and SearchGiftRegistry mappers. Each nested type pairs a reader-based constructor with a
 * marshaller that walks the same RESPONSE_FIELDS array by index. Every parse overload ends in the
 * BufferedSource path, using the default scalar adapters when none are passed.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.type.CustomType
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

data class SearchGiftRegistriesQuery(
    val search_term: String
) : Query<SearchGiftRegistriesQuery.Data, SearchGiftRegistriesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // This key must match the $search_term variable named in QUERY_DOCUMENT.
      result["search_term"] = search_term
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Written as a plain string, matching the String! variable type in the query.
      return InputFieldMarshaller { writer ->
        writer.writeString("search_term", search_term)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser drives the mapper returned by responseFieldMapper to build Data from the JSON in
   * the source.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The full query text is sent and automatic persisted queries are off, so the server does not
   * need to recognise the operation id.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped result type are the same, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val searchGiftRegistries: List<SearchGiftRegistry?>?
  ) : Operation.Data {
    /**
     * Both the list and its items may be null; a null item is written through it?.marshaller() as
     * a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], searchGiftRegistries) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The arguments map marks search_term as a variable reference, so it is resolved from the
       * operation's variables. The trailing true makes the list nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("searchGiftRegistries", "searchGiftRegistries",
          mapOf<String, Any>(
              "search_term" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "search_term"
              )
          ), true, null)
      )

      /**
       * Each list element is read as an object and mapped through SearchGiftRegistry's invoke; a
       * null list stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          searchGiftRegistries = reader.readList(RESPONSE_FIELDS[0]) { it.readObject{
              SearchGiftRegistry(it)
          }
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class SearchGiftRegistry(
    val __typename: String = "GiftRegistrySearchResult",
    val event_date: String?,
    val gift_registry_uid: String,
    val name: String,
    val event_title: String
  ) {
    /**
     * Field indices here must stay aligned with RESPONSE_FIELDS below, and the write order follows
     * that array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], event_date)
      // The cast is required because writeCustom takes a CustomTypeField. The ID custom type
      // decides how the string is serialized.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, gift_registry_uid)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], event_title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("event_date", "event_date", null, true, null),
          ResponseField.forCustomType("gift_registry_uid", "gift_registry_uid", null, false,
          CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("event_title", "event_title", null, false, null)
      )

      /**
       * Every field except event_date is asserted non-null with !!, so a missing value throws a
       * NullPointerException while the response is read.
       */
      operator fun invoke(reader: ResponseReader): SearchGiftRegistry = SearchGiftRegistry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          event_date = reader.readString(RESPONSE_FIELDS[1]),
          gift_registry_uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          event_title = reader.readString(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<SearchGiftRegistry> = ResponseFieldMapper { SearchGiftRegistry(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "b8113fc3c6c7bb3df173f17d7facfb7cca8c5f86e287f46235ae399837581faf"

    /**
     * Minified once, when the companion is initialised. ${'$'} emits a literal dollar sign so
     * Kotlin does not treat $search_term as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query SearchGiftRegistries(${'$'}search_term: String!) {
          |  searchGiftRegistries(search_term: ${'$'}search_term) {
          |    __typename
          |    event_date
          |    gift_registry_uid
          |    name
          |    event_title
          |  }
          |}
          """.trimMargin())

    /**
     * Returns the same name as the query declaration inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchGiftRegistries"
    }
  }
}
