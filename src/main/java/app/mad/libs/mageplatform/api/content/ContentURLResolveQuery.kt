/*
 * Resolves a URL string into a routing target through an Apollo GraphQL query, and turns the JSON
 * reply into typed Kotlin objects. Apollo sends QUERY_DOCUMENT with the single "url" variable,
 * then calls responseFieldMapper to build Data, which reads the nullable route object. Route reads
 * the common fields, then fills whichever of four type-specific fragment classes matches the
 * reply's __typename. Each class keeps a private RESPONSE_FIELDS array whose index order is shared
 * by its invoke reader and its marshaller writer. Those arrays must also stay in step with the
 * fields requested in QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.content

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.UrlRewriteEntityTypeEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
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
 * The query instance carries only the url, so two instances with the same url are equal. Data
 * serves both as the raw response type and as the wrapped type, because wrapData passes it through
 * unchanged.
 */
data class ContentURLResolveQuery(
  val url: String
) : Query<ContentURLResolveQuery.Data, ContentURLResolveQuery.Data, Operation.Variables> {

  /**
   * Built once per instance from url. The "url" key used here must match $url in QUERY_DOCUMENT
   * and the "variableName" in Data's route argument map, or the server sees no value for the
   * variable.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on every call, so callers can change the result without affecting the
      // query.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also{
        it["url"] = url
      }

      // The url is written as a string and is never null because the property is a non-null
      // String, which matches the String! declaration in the document.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("url", url)
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to Data.Companion.invoke, which reads the root "route" field and from there
   * the whole object tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The parser is given this operation, so it builds the result through responseFieldMapper above,
   * and the scalar adapters are applied when the uid custom type is read.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload, so every parse
   * path ends in the same parser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied; the ByteString
   * overload below does the same.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for persisted-query handling; only the scalar
   * adapters vary between calls.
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
   * The only overload that leaves both flags to the caller; the other two fix them to false and
   * true.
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

  /**
   * Identity mapping: null stays null and any Data is returned as the same object.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Common supertype of the four As* fragment classes, and it only requires a marshaller. Route
   * does not store fragments through this type but keeps each one in its own nullable field.
   */
  interface RouteRoutableInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * The default __typename only matters when an instance is built by hand; invoke always passes
   * the value read from the response.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: String?,
    val uid: String
  ) : RouteRoutableInterface {
    /**
     * Writes in RESPONSE_FIELDS index order; the enum is written back as its rawValue, or null
     * when type is absent or was never read.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.type?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[2], this.redirect_code)
        writer.writeString(RESPONSE_FIELDS[3], this.relative_url)
        writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, this.uid)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper {
        invoke(it)
      }

      /**
       * The fourth argument marks a field optional. The false entries (__typename, redirect_code,
       * uid) are the ones invoke unwraps with !!, so changing that flag here means changing the
       * reader too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      /**
       * A null __typename, redirect_code or uid throws a NullPointerException at its !!. By
       * contrast, "type": null simply leaves type null, because safeValueOf only runs on a
       * non-null string.
       */
      operator fun invoke(reader: ResponseReader): AsConfigurableProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
        val redirect_code = reader.readInt(RESPONSE_FIELDS[2])!!
        val relative_url = reader.readString(RESPONSE_FIELDS[3])
        // The cast is needed because readCustomType accepts only a CustomTypeField; index 4 was
        // built with forCustomType and CustomType.ID, so the cast holds.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as CustomTypeField)!!

        return AsConfigurableProduct(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          uid = uid
        )
      }
    }
  }

  /**
   * Same shape and same reading rules as AsConfigurableProduct; it differs only in its default
   * __typename and in the fragment slot of Route that holds it.
   */
  data class AsCategoryTree(
    val __typename: String = "CategoryTree",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: String?,
    val uid: String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.type?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[2], this.redirect_code)
        writer.writeString(RESPONSE_FIELDS[3], this.relative_url)
        writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, this.uid)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AsCategoryTree> = ResponseFieldMapper {
        invoke(it)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsCategoryTree {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
        val redirect_code = reader.readInt(RESPONSE_FIELDS[2])!!
        val relative_url = reader.readString(RESPONSE_FIELDS[3])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as CustomTypeField)!!

        return AsCategoryTree(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          uid = uid
        )
      }
    }
  }

  /**
   * Unlike the other three fragments, the fifth field is identifier, a plain optional string
   * instead of a custom ID. That is why it is written with writeString and read without !!, so a
   * missing identifier gives null and not an exception.
   */
  data class AsCmsPage(
    val __typename: String = "CmsPage",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: String?,
    val identifier: String?
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.type?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[2], this.redirect_code)
        writer.writeString(RESPONSE_FIELDS[3], this.relative_url)
        writer.writeString(RESPONSE_FIELDS[4], this.identifier)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AsCmsPage> = ResponseFieldMapper {
        invoke(it)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forString("identifier", "identifier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCmsPage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
        val redirect_code = reader.readInt(RESPONSE_FIELDS[2])!!
        val relative_url = reader.readString(RESPONSE_FIELDS[3])
        val identifier = reader.readString(RESPONSE_FIELDS[4])

        return AsCmsPage(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          identifier = identifier
        )
      }
    }
  }

  /**
   * Same shape and same reading rules as AsConfigurableProduct, held in Route's last fragment
   * slot.
   */
  data class AsGiftCardProduct(
    val __typename: String = "GiftCardProduct",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: String?,
    val uid: String
  ) : RouteRoutableInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.type?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[2], this.redirect_code)
        writer.writeString(RESPONSE_FIELDS[3], this.relative_url)
        writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, this.uid)
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<AsGiftCardProduct> = ResponseFieldMapper {
        invoke(it)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsGiftCardProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
        val redirect_code = reader.readInt(RESPONSE_FIELDS[2])!!
        val relative_url = reader.readString(RESPONSE_FIELDS[3])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[4] as CustomTypeField)!!

        return AsGiftCardProduct(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          uid = uid
        )
      }
    }
  }

  /**
   * Holds the fields every route has, plus four fragment views. Each fragment is read only when
   * __typename equals its type condition, so for one response at most one of them is non-null, and
   * for any other type name all four are null.
   */
  data class Route(
    val __typename: String = "RoutableInterface",
    val type: UrlRewriteEntityTypeEnum?,
    val redirect_code: Int,
    val relative_url: String?,
    val asConfigurableProduct: AsConfigurableProduct?,
    val asCategoryTree: AsCategoryTree?,
    val asCmsPage: AsCmsPage?,
    val asGiftCardProduct: AsGiftCardProduct?
  ) {
    /**
     * The common fields are written first and the four fragments after them; fragments that are
     * absent pass a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.type?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[2], this.redirect_code)
        writer.writeString(RESPONSE_FIELDS[3], this.relative_url)
        writer.writeFragment(this.asConfigurableProduct?.marshaller())
        writer.writeFragment(this.asCategoryTree?.marshaller())
        writer.writeFragment(this.asCmsPage?.marshaller())
        writer.writeFragment(this.asGiftCardProduct?.marshaller())
    }

    companion object {
      fun Mapper(): ResponseFieldMapper<Route> = ResponseFieldMapper {
        invoke(it)
      }

      /**
       * Indices 4 to 7 all use the "__typename" key and differ only in their type condition. Each
       * index is tied to one readFragment call below, so reordering these entries hands a fragment
       * to the wrong class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("type", "type", null, true, null),
          ResponseField.forInt("redirect_code", "redirect_code", null, false, null),
          ResponseField.forString("relative_url", "relative_url", null, true, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CategoryTree")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CmsPage")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("GiftCardProduct"))))
      )

      /**
       * Example: a reply with __typename "CmsPage", redirect_code 0 and identifier "home" gives
       * asCmsPage holding identifier "home", while asConfigurableProduct, asCategoryTree and
       * asGiftCardProduct stay null.
       */
      operator fun invoke(reader: ResponseReader): Route {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])?.let { UrlRewriteEntityTypeEnum.safeValueOf(it) }
        val redirect_code = reader.readInt(RESPONSE_FIELDS[2])!!
        val relative_url = reader.readString(RESPONSE_FIELDS[3])
        // The block gets a reader over the same route object, so the fragment's invoke reads
        // __typename, type, redirect_code and relative_url again along with its own extra field.
        val asConfigurableProduct = reader.readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[4]) {
          AsConfigurableProduct(it)
        }
        val asCategoryTree = reader.readFragment<AsCategoryTree>(RESPONSE_FIELDS[5]) {
          AsCategoryTree(it)
        }
        val asCmsPage = reader.readFragment<AsCmsPage>(RESPONSE_FIELDS[6]) {
          AsCmsPage(it)
        }
        val asGiftCardProduct = reader.readFragment<AsGiftCardProduct>(RESPONSE_FIELDS[7]) {
          AsGiftCardProduct(it)
        }

        return Route(
          __typename = __typename,
          type = type,
          redirect_code = redirect_code,
          relative_url = relative_url,
          asConfigurableProduct = asConfigurableProduct,
          asCategoryTree = asCategoryTree,
          asCmsPage = asCmsPage,
          asGiftCardProduct = asGiftCardProduct
        )
      }
    }
  }

  /**
   * Root of the response; route is optional in RESPONSE_FIELDS, so a reply with a null route
   * parses to Data(route = null) without an error.
   */
  data class Data(
    val route: Route?
  ) : Operation.Data {
    /**
     * When route is null the marshaller passed to writeObject is null as well.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.route?.marshaller())
    }

    companion object {
      /**
       * Companion(it) calls the companion's invoke operator, the same path responseFieldMapper
       * uses.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Companion(it)
      }

      /**
       * The argument map tells Apollo that route's url argument comes from the operation variable
       * named "url", not from a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "route", "route",
          mapOf("url" to mapOf("kind" to "Variable", "variableName" to "url")), true, null
        )
      )

      /**
       * The mapping block runs only when the route object is present; otherwise readObject yields
       * null and Data holds a null route.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val route = reader.readObject<Route>(RESPONSE_FIELDS[0]) {
          Route(it)
        }

        return Data(
          route = route
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d7f27dfbe20d03c62cf9a3306c35ae395803d7e5bf0cd8f87c8c61d7ecf9abe2"

    /**
     * In the raw string, ${'$'} produces a literal $, and trimMargin strips each leading "|"; the
     * minifier then compacts the text. Any field added here also needs a matching RESPONSE_FIELDS
     * entry, a constructor property, a read and a write in the class that owns it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ContentURLResolve(${'$'}url : String!) {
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
      |    ... on GiftCardProduct {
      |      uid
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, "query ContentURLResolve".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "ContentURLResolve"
    }
  }
}
