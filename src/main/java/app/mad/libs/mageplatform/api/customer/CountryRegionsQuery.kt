/*
 * Defines an Apollo GraphQL query that fetches one country by id, with its localized name and its
 * list of regions. The constructor's id becomes the only "id" variable, written both as a value
 * map and through an input marshaller. Response parsing runs through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data builds
 * Country, and Country builds each Available_region. Each nested type reads and writes its fields
 * by index into its own RESPONSE_FIELDS array. Adding a field therefore means changing that array,
 * invoke, marshaller and the query document together.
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
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Fetch available regions (states/provinces) for a country.
 */
data class CountryRegionsQuery(
  val id: String,
) : Query<CountryRegionsQuery.Data, CountryRegionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "id" key here and in the marshaller must match the $id variable declared in
    // QUERY_DOCUMENT, or the server receives no value for it.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@CountryRegionsQuery.id
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("id", this@CountryRegionsQuery.id)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper for the top-level data, and it hands the reader to Data's
   * operator invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
    Data(responseReader)
  }

  /**
   * Every other parse overload ends here: the ByteString forms wrap the bytes in a Buffer, and the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the request body carries the full
   * minified query text.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the server's data type and the wrapped result type, so it is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val country: Country?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], country?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader and writer that country's id argument comes from the
       * operation variable "id". The optional flag is true, so country can come back null, for
       * example when no country matches.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("country", "country", mapOf<String, Any>("id" to mapOf<String, Any>("kind"
            to "Variable", "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null for a null country field and runs the lambda only for a present
        // object.
        val country = reader.readObject<Country>(RESPONSE_FIELDS[0]) { reader ->
          Country(reader)
        }
        return Data(country = country)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * Country definition with available regions
   */
  data class Country(
    val __typename: String = "Country",
    val id: String?,
    val full_name_locale: String?,
    val available_regions: List<Available_region?>?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], full_name_locale)
      // Each list item is written through its own marshaller; a null item is written as a null
      // object.
      writer.writeList(RESPONSE_FIELDS[3], available_regions) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("full_name_locale", "full_name_locale", null, true, null),
        ResponseField.forList("available_regions", "available_regions", null, true, null)
      )

      /**
       * Reads follow RESPONSE_FIELDS order, using index 0 through 3.
       */
      operator fun invoke(reader: ResponseReader): Country {
        // __typename is declared non-optional, so a response without it fails here with a
        // NullPointerException.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])
        val full_name_locale = reader.readString(RESPONSE_FIELDS[2])
        // readList yields null when available_regions is null, and each element is read as a
        // nested object that may itself be null.
        val available_regions = reader.readList<Available_region>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Available_region> { reader ->
            Available_region(reader)
          }
        }
        return Country(
          __typename = __typename,
          id = id,
          full_name_locale = full_name_locale,
          available_regions = available_regions
        )
      }

      fun Mapper(): ResponseFieldMapper<Country> = ResponseFieldMapper { responseReader ->
        Country.invoke(responseReader)
      }
    }
  }

  /**
   * Region definition
   */
  data class Available_region(
    val __typename: String = "Region",
    val code: String?,
    val name: String?,
    val id: Int?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The region id is written and read as an Int, unlike the country id, which is a String.
      writer.writeInt(RESPONSE_FIELDS[3], id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      /**
       * Built the same way as Country: each nullable field is read by index, and only __typename
       * is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Available_region {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val id = reader.readInt(RESPONSE_FIELDS[3])
        return Available_region(
          __typename = __typename,
          code = code,
          name = name,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Available_region> = ResponseFieldMapper { responseReader ->
        Available_region.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value; the requests built here with autoPersistQueries
     * false still send the full query document.
     */
    const val OPERATION_ID: String =
        "a6b5794dd435ee1d7500246e056681e2e56ba91ed53b92c054211f3fd0755107"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, so $id stays a GraphQL variable and
     * is not read as a Kotlin template. The minifier compacts whitespace before the text is sent.
     * The selected fields must line up with the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CountryRegions(${'$'}id: String!) {
        |  country(id: ${'$'}id) {
        |    __typename
        |    id
        |    full_name_locale
        |    available_regions {
        |      __typename
        |      code
        |      name
        |      id
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * "CountryRegions" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CountryRegions"
    }
  }
}
