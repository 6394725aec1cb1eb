/*
 * Builds a GraphQL query that resolves one URL to a route and turns the JSON reply into typed
 * Kotlin objects. The `url` property feeds the variables object, and `composeRequestBody` sends
 * those variables together with `QUERY_DOCUMENT`. On the way back, `parse` hands the reply to
 * `SimpleOperationResponseParser`. The parser calls `responseFieldMapper`, which builds `Data`,
 * which builds `Route`, which builds at most one of the three `As*` fragment objects chosen by
 * `__typename`. Each class keeps a private `RESPONSE_FIELDS` array that its reader and its
 * marshaller both index by position, so the order of entries, reads and writes must stay aligned
 * with the selection in `QUERY_DOCUMENT`.
 */
package app.mad.libs.mageplatform.api.deeplink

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.jvm.Transient

/**
 * `url` is the only input and the only state of the operation; as a data class, two queries with
 * the same url are equal. `Data` fills both the data and the wrapped-data type slots, which is why
 * `wrapData` can return its argument unchanged.
 */
data class ResolveConfigurableQuery(
  val url: String
) : Query<ResolveConfigurableQuery.Data, ResolveConfigurableQuery.Data, Operation.Variables> {
  /**
   * Convenience property to access the variables as a private property
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // The key "url" must match the `$url` variable declared in `QUERY_DOCUMENT`; for url
      // "shirts.html" the map is {"url": "shirts.html"}.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
                put("url", url)
              }

      // Writes the same single value as a string input under the same name, so the serialized
      // variables and `valueMap` agree.
      override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller.invoke { writer ->
              writer.writeString("url", url)
            }
        }
    }

  /**
   * Returns the fixed id string from the companion object; the body composer can use it when
   * persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The entry point the parser uses to read the top-level object; it delegates to `Data.invoke`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * The parser reads the JSON from `source` and uses this operation's mapper, with the given
   * adapters converting custom scalars such as the ID-typed `uid` field.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio `Buffer` so the byte form shares the `BufferedSource` path
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; the `ByteString` overload below does the same.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and turns persisted queries off; only the adapters can be
   * chosen here.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as above but with the default adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Leaves both the persisted-query flag and the inclusion of the document to the caller.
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

  override fun wrapData(data: Data?): Data? = data

  /**
   * ResolveConfigurable
   */
  data class Data(
    val route: Route?
  ) : Operation.Data {
     /**
      * A null `route` is written as a null object rather than being skipped.
      */
     override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], route?.marshaller())
        }

    companion object {
      /**
       * The single `route` field takes its `url` argument from the operation variable named "url".
       * Its optional flag is true, so the server may return null here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "route",
              "route",
              mapOf<String, Any>(
                  "url" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "url"
              )),
              true,
              null
          )
      )

      /**
       * `readObject` runs the `Route` reader only when the field holds an object; otherwise `Data`
       * ends up with a null `route`.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
                val route = readObject<Route>(RESPONSE_FIELDS[0]) { reader ->
                    Route(reader) }

                Data(
          route = route
              )
            }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data(reader)
          }
    }
  }

  /**
   * The four plain fields are present for every route type. Of the three `as*` fields, at most one
   * is non-null, matching the concrete `__typename`.
   */
  data class Route(
    val __typename: kotlin.String = "RoutableInterface",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: kotlin.String?,
    val asConfigurableProduct: AsConfigurableProduct?,
    val asCategoryTree: AsCategoryTree?,
    val asCmsPage: AsCmsPage?
  ) {
    /**
     * Writes in the same order as `RESPONSE_FIELDS` and passes each fragment's marshaller, or null
     * when that fragment is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
              writer.writeInt(RESPONSE_FIELDS[2], redirect_code)
              writer.writeString(RESPONSE_FIELDS[3], relative_url)
              writer.writeFragment(asConfigurableProduct?.marshaller())
              writer.writeFragment(asCategoryTree?.marshaller())
              writer.writeFragment(asCmsPage?.marshaller())
            }

    companion object {
      /**
       * Indices 0 to 3 are the shared fields and 4 to 6 are the fragments. Each fragment entry is
       * keyed on `__typename` and differs only in its type condition.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forFragment(
              "__typename",
              "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))
          ),
          ResponseField.forFragment(
              "__typename",
              "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("CategoryTree")))
          ),
          ResponseField.forFragment(
              "__typename",
              "__typename",
              listOf(ResponseField.Condition.typeCondition(arrayOf("CmsPage")))
          )
      )

      operator fun invoke(reader: ResponseReader): Route = reader.run {
                // `__typename` is declared non-optional, so the `!!` throws if the reply omits it
                // or sends null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null string stays null; any other string is mapped through `safeValueOf`.
                val type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
                // `readInt` returns a nullable value, but `redirect_code` is non-optional in the
                // schema, so `!!` makes a missing value fail fast.
                val redirect_code = readInt(RESPONSE_FIELDS[2])!!
                val relative_url = readString(RESPONSE_FIELDS[3])
                // `readFragment` invokes its block only when `__typename` satisfies the entry's
                // type condition. For example, `__typename` "CmsPage" yields a non-null
                // `asCmsPage` and null for the other two.
                val asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[4])
                { reader -> AsConfigurableProduct(reader) }
                val asCategoryTree = readFragment<AsCategoryTree>(RESPONSE_FIELDS[5]) { reader ->
                    AsCategoryTree(reader) }
                val asCmsPage = readFragment<AsCmsPage>(RESPONSE_FIELDS[6]) { reader ->
                    AsCmsPage(reader) }

                Route(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          asConfigurableProduct = asConfigurableProduct,
          asCategoryTree = asCategoryTree,
          asCmsPage = asCmsPage
              )
            }

      fun Mapper(): ResponseFieldMapper<Route> = ResponseFieldMapper.invoke { reader ->
          Route(reader) }
    }
  }

  /**
   * Common type for the three fragment classes, giving each of them a marshaller.
   */
  interface RouteRoutableInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Repeats the shared route fields and adds `uid`, read as the custom ID scalar.
   */
  data class AsConfigurableProduct(
    val __typename: kotlin.String = "ConfigurableProduct",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: kotlin.String?,
    val uid: kotlin.String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
              writer.writeInt(RESPONSE_FIELDS[2], redirect_code)
              writer.writeString(RESPONSE_FIELDS[3], relative_url)
              // The cast is needed because the array is typed as `ResponseField`, while
              // `writeCustom` needs the `CustomTypeField` that `forCustomType` created at index 4.
              writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, uid)
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
                val redirect_code = readInt(RESPONSE_FIELDS[2])!!
                val relative_url = readString(RESPONSE_FIELDS[3])
                // The value goes through the adapter registered for `CustomType.ID`; `uid` is
                // non-optional, so a null value throws.
                val uid = readCustomType<kotlin.String>(RESPONSE_FIELDS[4] as
                    ResponseField.CustomTypeField)!!

                AsConfigurableProduct(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          uid = uid
              )
            }

      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper.invoke { reader
          -> AsConfigurableProduct(reader) }
    }
  }

  /**
   * Same shape and reading rules as `AsConfigurableProduct`, selected when `__typename` is
   * "CategoryTree".
   */
  data class AsCategoryTree(
    val __typename: kotlin.String = "CategoryTree",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: kotlin.String?,
    val uid: kotlin.String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
              writer.writeInt(RESPONSE_FIELDS[2], redirect_code)
              writer.writeString(RESPONSE_FIELDS[3], relative_url)
              writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, uid)
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsCategoryTree = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
                val redirect_code = readInt(RESPONSE_FIELDS[2])!!
                val relative_url = readString(RESPONSE_FIELDS[3])
                val uid = readCustomType<kotlin.String>(RESPONSE_FIELDS[4] as
                    ResponseField.CustomTypeField)!!

                AsCategoryTree(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          uid = uid
              )
            }

      fun Mapper(): ResponseFieldMapper<AsCategoryTree> = ResponseFieldMapper.invoke { reader ->
          AsCategoryTree(reader) }
    }
  }

  /**
   * Matched when `__typename` is "CmsPage". In place of `uid` it carries `identifier`, a plain
   * nullable string.
   */
  data class AsCmsPage(
    val __typename: kotlin.String = "CmsPage",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: kotlin.String?,
    val identifier: kotlin.String?
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
              writer.writeInt(RESPONSE_FIELDS[2], redirect_code)
              writer.writeString(RESPONSE_FIELDS[3], relative_url)
              // `identifier` is written with `writeString`, so no custom-scalar cast is needed
              // here.
              writer.writeString(RESPONSE_FIELDS[4], identifier)
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forString("identifier", "identifier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCmsPage = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val type = readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
                val redirect_code = readInt(RESPONSE_FIELDS[2])!!
                val relative_url = readString(RESPONSE_FIELDS[3])
                // `identifier` is optional, so it is read without `!!` and may stay null.
                val identifier = readString(RESPONSE_FIELDS[4])

                AsCmsPage(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          identifier = identifier
              )
            }

      fun Mapper(): ResponseFieldMapper<AsCmsPage> = ResponseFieldMapper.invoke { reader ->
          AsCmsPage(reader) }
    }
  }

  companion object {
    /**
     * A fixed hex string returned by `operationId`; it is kept as given and not derived from the
     * document at runtime.
     */
    const val OPERATION_ID: String =
        "f1863442bdb2d6efcc4dc48b05be2f78279cce69811a7f6adaac858a8565fa4c"

    /**
     * `trimMargin` strips the leading bars, `${'$'}` yields a literal dollar sign for the GraphQL
     * variable, and the minifier compacts the whitespace. Any change to the selected fields has to
     * be mirrored in the `RESPONSE_FIELDS` arrays and the readers above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query ResolveConfigurable(${'$'}url: String!) {
        |  route(url: ${'$'}url) {
        |    __typename
        |    type
        |    redirect_code
        |    relative_url
        |    ... on ConfigurableProduct {
        |      uid
        |    }
        |    ... on CategoryTree {
        |      uid
        |    }
        |    ... on CmsPage {
        |      identifier
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Reports "ResolveConfigurable", the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "ResolveConfigurable"
        }
  }
}
