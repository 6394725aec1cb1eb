/*
 * Defines a GraphQL query that fetches a category tree for a given CategoryFilterInput and turns
 * the reply into nested Kotlin data classes. The query object supplies its document text,
 * variables and name to the Apollo runtime, which composes the request body and later parses the
 * response through the parse overloads into Data. Reading goes top-down: Data.invoke builds a
 * CategoryList for each list item, each CategoryList builds its Child items, and each Child builds
 * an optional Cms_block. Every nested class has a private RESPONSE_FIELDS array, an invoke reader
 * and a marshaller writer that index that array in the same order, so all three must change
 * together and must also match QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.content

import app.mad.libs.mageplatform.api.type.CategoryFilterInput
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

/**
 * GraphQL query for CMSCategories
 */
data class CMSCategoriesQuery(
  val filters: CategoryFilterInput
) : Query<CMSCategoriesQuery.Data, CMSCategoriesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $filters variable declared in QUERY_DOCUMENT; the map holds exactly
      // this one entry.
      result["filters"] = this@CMSCategoriesQuery.filters

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The filters input writes itself through its own marshaller; the field name here must
          // match both the valueMap key and the document's variable.
          writer.writeObject("filters", this@CMSCategoriesQuery.filters.marshaller())
        }
      }
    }
  }

  /**
   * Returns the minified document that the companion builds once.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Maps responses by delegating to Data.invoke, the same path that Data.Mapper() offers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data =
        Data.invoke(responseReader)
    }

  /**
   * Core parser; the other three overloads end up here, after wrapping a ByteString in an okio
   * Buffer or defaulting to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The short forms fix autoPersistQueries to false and withQueryDocument to true, so the request
   * carries the full query text; only the three-argument form lets the caller set both flags.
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
   * Returns the fixed OPERATION_ID constant from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The operation data and the wrapped result are the same type, so the value, including null,
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Data from the response after executing this GraphQL operation
   */
  data class Data(
    val categoryList: List<CategoryList?>?
  ) : Operation.Data {
    /**
     * Writes categoryList through RESPONSE_FIELDS[0]; each element, null or not, gets one
     * writeObject call with its marshaller or null, so the positions of list items and nulls are
     * kept.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeList(RESPONSE_FIELDS[0], this@Data.categoryList) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
          }}
      }
    }

    companion object {
      /**
       * The argument map binds the filters argument to the operation variable named filters (kind
       * Variable), so the runtime resolves it from variables(); the true flag marks the field as
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("categoryList", "categoryList", mapOf<String, Any>("filters" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "filters"
          )), true, null
        )
      )

      /**
       * Reads each list element as an object and builds a CategoryList from its sub-reader; a null
       * list field gives a null categoryList.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          categoryList = reader.readList(RESPONSE_FIELDS[0]) {
            it.readObject<CategoryList> {
              CategoryList(it)
            }
          }
        )
      }

      /**
       * Returns a new mapper on each call, with the same behavior as responseFieldMapper().
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data =
          Data.invoke(responseReader)
      }
    }
  }

  /**
   * Represents the data of a CategoryTree
   */
  data class CategoryList(
    val __typename: String = "CategoryTree",
    /**
     * The display name of the category
     */
    val name: String?,
    /**
     * The unique ID for a `CategoryInterface` object
     */
    val uid: String,
    /**
     * Child categories, if any
     */
    val children: List<Child?>?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS: typename, name, uid as an ID custom scalar, then
     * the children, each through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@CategoryList.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@CategoryList.name)
        // The cast is needed because writeCustom takes a CustomTypeField, while the array is typed
        // as the base ResponseField.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            this@CategoryList.uid)
        writer.writeList(RESPONSE_FIELDS[3], this@CategoryList.children) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
          }}
      }
    }

    companion object {
      /**
       * Only __typename and uid are non-optional (false); invoke enforces both with !!, so a
       * response without either throws NullPointerException instead of producing a partial object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forList("children", "children", null, true, null)
      )

      /**
       * The CategoryTree default for __typename is not used here, since the value read from the
       * response is always passed; it applies only when the class is built directly.
       */
      operator fun invoke(reader: ResponseReader): CategoryList {
        return CategoryList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1]),
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          children = reader.readList(RESPONSE_FIELDS[3]) {
            // Each child element is decoded by Child.invoke; the children list itself may be null.
            it.readObject<Child> {
              Child(it)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<CategoryList> = object : ResponseFieldMapper<CategoryList> {
        override fun map(responseReader: ResponseReader): CategoryList =
          CategoryList.invoke(responseReader)
      }
    }
  }

  /**
   * Represents the data of a CategoryTree
   */
  data class Child(
    val __typename: String = "CategoryTree",
    /**
     * The display name of the category
     */
    val name: String?,
    /**
     * The unique ID for a `CategoryInterface` object
     */
    val uid: String,
    /**
     * The relative position of the category, compared to other items in the parent
     */
    val position: Int?,
    /**
     * Indicates whether to add the category to the menu
     */
    val include_in_menu: Int?,
    /**
     * The CMS block of the category
     */
    val cms_block: Cms_block?
  ) {
    /**
     * Writes all six fields in RESPONSE_FIELDS order; a null cms_block writes a null object
     * through the safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Child.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Child.name)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Child.uid)
        writer.writeInt(RESPONSE_FIELDS[3], this@Child.position)
        writer.writeInt(RESPONSE_FIELDS[4], this@Child.include_in_menu)
        writer.writeObject(RESPONSE_FIELDS[5], this@Child.cms_block?.marshaller())
      }
    }

    companion object {
      /**
       * Indexes 3 to 5 belong to position, include_in_menu and cms_block in both invoke and the
       * marshaller, so inserting a field means renumbering both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("position", "position", null, true, null),
        ResponseField.forInt("include_in_menu", "include_in_menu", null, true, null),
        ResponseField.forObject("cms_block", "cms_block", null, true, null)
      )

      /**
       * position and include_in_menu are read as nullable Ints to match their forInt declarations;
       * cms_block is read as a nested object and is null when the response has none.
       */
      operator fun invoke(reader: ResponseReader): Child {
        return Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1]),
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          position = reader.readInt(RESPONSE_FIELDS[3]),
          include_in_menu = reader.readInt(RESPONSE_FIELDS[4]),
          cms_block = reader.readObject<Cms_block> (RESPONSE_FIELDS[5]) { reader ->
            Cms_block(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = object : ResponseFieldMapper<Child> {
        override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
      }
    }
  }

  /**
   * Represents the data of a CmsBlock
   */
  data class Cms_block(
    val __typename: String = "CmsBlock",
    /**
     * The identifier of the CMS block
     */
    val identifier: String?
  ) {
    /**
     * Writes typename, then identifier, which may be null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Cms_block.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Cms_block.identifier)
      }
    }

    companion object {
      /**
       * Of the two fields, only identifier is optional; invoke applies !! to __typename alone.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("identifier", "identifier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Cms_block {
        return Cms_block(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          identifier = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Cms_block> = object : ResponseFieldMapper<Cms_block> {
        override fun map(responseReader: ResponseReader): Cms_block = Cms_block.invoke(responseReader)
      }
    }
  }

  /**
   * QUERY_DOCUMENT is trimmed and minified once when the companion is first used; each ${'$'}
   * yields a literal dollar sign, so $filters stays GraphQL syntax and is not Kotlin string
   * interpolation.
   */
  companion object {
    /**
     * A fixed identifier string that operationId() returns to the runtime.
     */
    const val OPERATION_ID: String =
        "e48f1d4eda578fca5518bef7665b53fe476e5e806cdfb27f7263f622347eab40"

    /**
     * The raw GraphQL document, as an Apollo-optimized String.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CMSCategories(${'$'}filters: CategoryFilterInput!) {
      |  categoryList(filters: ${'$'}filters) {
      |    __typename
      |    name
      |    uid
      |    children {
      |      __typename
      |      name
      |      uid
      |      position
      |      include_in_menu
      |      cms_block {
      |        __typename
      |        identifier
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name must match the operation name CMSCategories in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CMSCategories"
    }
  }
}
