/*
 * Defines a parameterless GraphQL query that fetches a list of countries, each with an id and a
 * localized full name, and turns the server's JSON reply into Kotlin objects. The Apollo client
 * asks the query for its document, name and empty variables, and OperationRequestBodyComposer
 * turns them into the request body. The response bytes go to one of the parse overloads. Every
 * parse path ends in SimpleOperationResponseParser, which calls responseFieldMapper to build Data,
 * and Data builds one Country per list entry from the same ResponseReader. The marshaller methods
 * walk the same field tables to write parsed objects back out.
 */
package app.mad.libs.mageplatform.api.customer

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query has no arguments, so an instance holds no state and every call returns the same
 * document, name and empty variables. Data is both the parsed type and the wrapped type, so
 * wrapData hands its input straight back.
 */
class CountriesQuery : Query<CountriesQuery.Data, CountriesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data from the reader placed at the response's data object;
   * SimpleOperationResponseParser calls this once per parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a fresh okio Buffer so this overload can reuse the BufferedSource
   * one. The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms leave persisted queries off and always include the full query text. The
   * three-argument form lets a caller change either choice.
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
   * Both the list and each entry may be null. A null list means the field came back null, and a
   * null entry keeps its place, so indexes match the server's array.
   */
  data class Data(
    val countries: List<Country?>?
  ) : Operation.Data {
    // Writes countries under RESPONSE_FIELDS[0]. A null entry is written as a null list item
    // instead of being skipped, so the list length is kept.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.countries) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The true flag marks countries as optional, which matches the nullable Kotlin type. Both
       * invoke and marshaller reach this entry by index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("countries", "countries", null, true, null)
          )

      /**
       * readList calls the lambda once per array element, and each element is read as an object
       * into Country. For a reply with two countries the result is a two-item list in server
       * order.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val countries = readList<Country>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Country> { reader ->
            Country(reader)
          }
        }
        Data(
          countries = countries
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  data class Country(
    val __typename: String = "Country",
    val id: String?,
    val full_name_locale: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Country.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Country.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Country.full_name_locale)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("full_name_locale", "full_name_locale", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Country = reader.run {
        // __typename is declared non-optional, so a missing value makes !! throw. The whole parse
        // then fails instead of yielding a Country without a type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readString(RESPONSE_FIELDS[1])
        val full_name_locale = readString(RESPONSE_FIELDS[2])
        Country(
          __typename = __typename,
          id = id,
          full_name_locale = full_name_locale
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Country> = ResponseFieldMapper.invoke { reader ->
        Country(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed string that nothing recomputes from QUERY_DOCUMENT,
     * so editing the query text does not change it.
     */
    const val OPERATION_ID: String =
        "f7d125f71bd35c4920f871936a25db18ad9780b6cab9da468718641b2b6b9436"

    /**
     * trimMargin removes everything up to each leading pipe, and minify then compacts the indented
     * text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query Countries {
      |  countries {
      |    __typename
      |    id
      |    full_name_locale
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns "Countries", the operation name declared in QUERY_DOCUMENT. The request body carries
     * both, so they have to agree.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Countries"
    }
  }
}
