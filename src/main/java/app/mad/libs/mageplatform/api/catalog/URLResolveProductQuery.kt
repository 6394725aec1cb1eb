/*
 * Builds a GraphQL query that asks the server to resolve a URL key into a route, returning its
 * type and, for configurable products and category trees, its uid. The query class holds the
 * single urlKey variable and exposes the fixed document, name and id. It hands request-body
 * composition and response parsing to Apollo's helpers. Parsing flows from Data, which reads the
 * nullable route object, into Route, which reads __typename and type and then tries each
 * type-conditioned fragment. Every marshaller writes the same fields back in the same order its
 * reader consumed them.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.UrlRewriteEntityTypeEnum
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

data class URLResolveProductQuery(
  val urlKey: String
) : Query<URLResolveProductQuery.Data, URLResolveProductQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object; both methods
   * read urlKey from the enclosing instance when called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "urlKey" must match the $urlKey variable declared in QUERY_DOCUMENT and the
    // variableName in Data's route arguments.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("urlKey", urlKey)
    }

    // Writes the same single variable into the request body's variables object that valueMap
    // reports.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("urlKey", urlKey)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this mapper with a reader positioned at the response's data object; Data.invoke
   * builds the tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload, so every parse path
   * ends in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses with ScalarTypeAdapters.DEFAULT, which handles how the uid ID custom type is read.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters =
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query behaviour, for example sending only OPERATION_ID
   * without the document text.
   */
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val route: Route?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], route?.marshaller())
    }

    companion object {
      /**
       * The route field takes its url argument from the urlKey variable; the true flag marks it
       * optional, so Data.route is null when the server returns null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("route", "route", mapOf<String, Any?>(
            "url" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "urlKey"
          )),
              true, null)
      )

      /**
       * readObject yields null for a null route and otherwise hands a nested reader to
       * Route.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
                route = readObject<Route>(RESPONSE_FIELDS[0]) { reader ->
                  Route.invoke(reader)
                }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Route(
    val __typename: String = "RoutableInterface",
    val type: UrlRewriteEntityTypeEnum?,
    val asConfigurableProduct: AsConfigurableProduct?,
    val asCategoryTree: AsCategoryTree?
  ) {
    /**
     * A fragment that did not match was read as null, so only the matching fragment's marshaller
     * is non-null here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
      writer.writeFragment(asConfigurableProduct?.marshaller())
      writer.writeFragment(asCategoryTree?.marshaller())
    }

    companion object {
      /**
       * Order matters: invoke and marshaller address these by index 0 to 3. Both fragment entries
       * key on __typename and differ only in their type condition.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
          )),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("CategoryTree"))
          ))
      )

      /**
       * Reads fields in array order. The !! on __typename throws NullPointerException if the
       * server omits it. A fragment object is built only when __typename matches its condition:
       * "CategoryTree" gives a non-null asCategoryTree and a null asConfigurableProduct.
       */
      operator fun invoke(reader: ResponseReader): Route = reader.run {
        Route(
                __typename = readString(RESPONSE_FIELDS[0])!!,
            type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) },
            asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[2]) { reader ->
              AsConfigurableProduct.invoke(reader)
            },
            asCategoryTree = readFragment<AsCategoryTree>(RESPONSE_FIELDS[3]) { reader ->
              AsCategoryTree.invoke(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Route> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Shared by both fragment classes so either can be handled as an object that marshals itself
   * back into a response.
   */
  interface RouteRoutableInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val type: UrlRewriteEntityTypeEnum?,
    val uid: String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
      // The cast holds because index 2 is created with forCustomType; the uid goes through the ID
      // custom type adapter.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false,
              CustomType.ID, null)
      )

      /**
       * uid is declared non-null in the schema selection, so a missing value makes the !! throw
       * rather than produce an empty id.
       */
      operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
        AsConfigurableProduct(
                __typename = readString(RESPONSE_FIELDS[0])!!,
            type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) },
            uid = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper { invoke(it)
        }
    }
  }

  data class AsCategoryTree(
    val __typename: String = "CategoryTree",
    val type: UrlRewriteEntityTypeEnum?,
    val uid: String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false,
              CustomType.ID, null)
      )

      /**
       * Mirrors AsConfigurableProduct.invoke for the CategoryTree branch, with the same field
       * order and the same null rules on __typename and uid.
       */
      operator fun invoke(reader: ResponseReader): AsCategoryTree = reader.run {
        AsCategoryTree(
                __typename = readString(RESPONSE_FIELDS[0])!!,
            type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) },
            uid = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<AsCategoryTree> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and used when a request is composed for persisted
     * queries instead of the full text.
     */
    const val OPERATION_ID: String =
        "d43e9805fcc8d5fbfaf2f7d75809a3d33b4c3daa2abf9f85bf48ce1925e77b90"

    /**
     * Minified once when the companion object initialises. trimMargin strips the leading |
     * margins, and ${'$'} puts a literal $ into the raw string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query URLResolveProduct(${'$'}urlKey: String!) {
        |  route(url: ${'$'}urlKey) {
        |    __typename
        |    type
        |    ... on ConfigurableProduct {
        |      uid
        |    }
        |    ... on CategoryTree {
        |      uid
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Must equal the operation name in QUERY_DOCUMENT, since both identify the same query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "URLResolveProduct"
    }
  }
}
