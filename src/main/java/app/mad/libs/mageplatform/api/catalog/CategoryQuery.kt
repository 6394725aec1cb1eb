/*
 * Fetches, in one GraphQL request, a category's tree data, a page of its products with filter
 * aggregations and sort options, and two lists of CMS widgets, then turns the JSON reply into
 * nested immutable data classes. The outer class holds the request arguments and exposes them
 * through one variables object, both as a map and as a streamed JSON writer, and hands body
 * composition and response parsing to the Apollo helpers. Parsing runs top-down: Data.invoke reads
 * the four root fields and passes each nested object to its own class's invoke, each driven by
 * that class's RESPONSE_FIELDS array. Each marshaller writes the same fields back by the same
 * array indexes, so the array, invoke, marshaller and QUERY_DOCUMENT must be changed together.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.fragment.CmsFragment
import app.mad.libs.mageplatform.api.fragment.ProductListFragment
import app.mad.libs.mageplatform.api.fragment.Variants
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductAttributeFilterInput
import app.mad.libs.mageplatform.api.type.ProductAttributeSortInput

import com.apollographql.apollo.api.Input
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
 * pageSize and currentPage are required and always sent. The three Input-wrapped arguments default
 * to absent, which leaves them out of the request, while a defined Input holding null sends an
 * explicit null. Example: CategoryQuery(pageSize = 24, currentPage = 2) asks for the second page
 * of 24 products with no product filter and no sort, and leaves categoryUid unset. Both
 * categoryList and localCms read that variable.
 */
data class CategoryQuery(
  val categoryUid: Input<String?> = Input.absent(),
  val pageSize: Int,
  val currentPage: Int,
  val filter: Input<ProductAttributeFilterInput?> = Input.absent(),
  val sort: Input<ProductAttributeSortInput?> = Input.absent()
) : Query<CategoryQuery.Data, CategoryQuery.Data, Operation.Variables> {
  /**
   * Returns the document minified once in the companion, so every instance sends identical query
   * text whatever its variables.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the exposed type, so nothing is wrapped and a null passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one variables object built for this instance. Its methods read the constructor
   * properties when called, so they always reflect this instance's values.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The name sent with the request. It must match the operation name declared in QUERY_DOCUMENT,
   * which is Category.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a new mapper on each call. Parsing starts at Data.invoke, which reads the root fields
   * of the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Returns the fixed identifier kept in the companion. The request body composer uses it only
   * when autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Transient keeps Java serialization from writing this anonymous object, which holds a reference
   * to the enclosing query. It is a body property, not a constructor parameter, so it plays no
   * part in equals, hashCode or copy, and every instance, copies included, builds its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variables map. Its keys must equal the variableName entries in RESPONSE_FIELDS
    // and the dollar-prefixed names in QUERY_DOCUMENT, or the named arguments find no value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent Input adds no key. A defined Input with a null value adds the key with null, so
      // the two cases stay apart. Example: categoryUid = Input.absent() gives a map holding only
      // pageSize and currentPage, plus filter or sort if they were set.
      if (categoryUid.defined) {
        result["categoryUid"] = categoryUid.value
      }
      // The Int! variables are added without any check, so zero or negative page numbers and sizes
      // reach the server as given.
      result["pageSize"] = pageSize
      result["currentPage"] = currentPage
      // filter and sort follow the same absent-versus-null rule. The map stores the input object
      // itself, not its marshalled form.
      if (filter.defined) {
        result["filter"] = filter.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      return result
    }

    // Streams the same variables into the JSON request body, in the same order and with the same
    // absent-versus-null rule as valueMap. Nothing ties the two methods together, so an edit to
    // one must be copied to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (categoryUid.defined) {
        // The possibly null value is passed straight through, so a categoryUid defined as null is
        // written as null.
        writer.writeString("categoryUid", categoryUid.value)
      }
      writer.writeInt("pageSize", pageSize)
      writer.writeInt("currentPage", currentPage)
      if (filter.defined) {
        // Input objects write themselves through their own marshaller. A filter defined as null
        // makes the safe call yield null, and writeObject receives that null.
        writer.writeObject("filter", filter.value?.marshaller())
      }
      if (sort.defined) {
        writer.writeObject("sort", sort.value?.marshaller())
      }
    }
  }

  /**
   * Parses a complete GraphQL JSON reply from the stream, using responseFieldMapper to build Data.
   * Each of the other parse overloads ends up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that the stream-based overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars get only the library's default handling.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With false and true, the body carries the full query text and no persisted-query extension.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries adds the persisted-query extension, which is built from operationId.
   * withQueryDocument decides whether QUERY_DOCUMENT is included. The variables come from the
   * marshaller above, with custom scalars encoded through scalarTypeAdapters.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * The category data, the products it contains and the CMS widgets of the page
   */
  data class Data(
    /**
     * A tree category definition
     */
    val categoryList: List<CategoryList?>?,
    /**
     * Contains a collection of `ProductInterface` objects, page_info and sort
     * fields, and a list of search aggregations
     */
    val products: Products?,
    val globalCms: List<GlobalCm?>?,
    val localCms: List<LocalCm?>?
  ) : Operation.Data {
    /**
     * Writes the four root fields in RESPONSE_FIELDS order and hands each list element to its own
     * marshaller. A null list reaches writeList as null, and a null element makes the safe call
     * write a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this.categoryList) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        // products is a single object rather than a list, so writeObject is used. A null products
        // passes a null marshaller.
        writer.writeObject(RESPONSE_FIELDS[1], this.products?.marshaller())
        // globalCms and localCms are written under their alias names, although both come from the
        // server field getWidgetAll.
        writer.writeList(RESPONSE_FIELDS[2], this.globalCms) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[3], this.localCms) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Field descriptors shared by invoke and marshaller, in this order: categoryList, products,
       * globalCms, localCms. Each nested map with kind Variable names an operation variable to
       * substitute. So categoryList's filters.category_uid.eq and localCms's categories both take
       * categoryUid, while globalCms passes only the literal page PLP_PAGE.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "categoryList",
          fieldName = "categoryList",
          arguments = mapOf<String, Any?>(
            "filters" to mapOf<String, Any?>(
              "category_uid" to mapOf<String, Any?>(
                "eq" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "categoryUid"
                )
              )
            )
          ),
          optional = true,
          conditions = null),
        ResponseField.forObject(
          responseName = "products",
          fieldName = "products",
          arguments = mapOf<String, Any?>(
            "filter" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "filter"
            ),
            "sort" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "sort"
            ),
            "pageSize" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "pageSize"
            ),
            "currentPage" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "currentPage"
            )
          ),
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "globalCms",
          fieldName = "getWidgetAll",
          arguments = mapOf<String, Any?>(
            "page" to "PLP_PAGE"
          ),
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "localCms",
          fieldName = "getWidgetAll",
          arguments = mapOf<String, Any?>(
            "page" to "ANCHOR_CATEGORY",
            "categories" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "categoryUid"
            )
          ),
          optional = true,
          conditions = null)
      )

      /**
       * Reads the root fields in order, each through its own descriptor. Every root field is
       * optional, so a null from the server leaves that property null instead of failing. A reply
       * whose data holds nulls for all four yields a Data with four null properties.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Each list element gets its own reader, which is passed to the element class's invoke.
        // Null elements stay null in the resulting list.
        val categoryList = readList<CategoryList>(RESPONSE_FIELDS[0]) {
          it.readObject<CategoryList> { itemReader -> CategoryList(itemReader) }
        }
        val products = readObject<Products>(RESPONSE_FIELDS[1]) { objectReader ->
          Products(objectReader)
        }
        // Both widget lists come from the same server field but are read by alias name, so each
        // lands in its own property without mixing.
        val globalCms = readList<GlobalCm>(RESPONSE_FIELDS[2]) {
          it.readObject<GlobalCm> { itemReader -> GlobalCm(itemReader) }
        }
        val localCms = readList<LocalCm>(RESPONSE_FIELDS[3]) {
          it.readObject<LocalCm> { itemReader -> LocalCm(itemReader) }
        }
        Data(
          categoryList = categoryList,
          products = products,
          globalCms = globalCms,
          localCms = localCms
        )
      }

      /**
       * Named like a constructor so that callers can pass Data.Mapper() wherever a
       * ResponseFieldMapper is expected. It only forwards to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Element of categoryList. __typename defaults to CategoryTree when an instance is built by
   * hand, but parsing always passes the value the server sent.
   */
  data class CategoryList(
    val __typename: String = "CategoryTree",
    /**
     * The unique ID for a `CategoryInterface` object
     */
    val uid: String,
    /**
     * The display name of the category
     */
    val name: String?,
    /**
     * The number of products in the category
     */
    val product_count: Int?,
    val redirect_path: String?,
    /**
     * An object that lists categories from parent to child
     */
    val breadcrumbs: List<Breadcrumb?>?,
    @Deprecated(
        message = "This field is no longer in use"
    )
    val category_min_max_price: Category_min_max_price?
  ) {
    /**
     * Writes the seven fields in RESPONSE_FIELDS order. uid goes through writeCustom, so the ID
     * scalar is encoded by the scalar adapters, matching readCustomType in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast is needed because the array is typed as plain ResponseField. It holds only
        // while index 1 is built with forCustomType; reordering the array makes it fail with
        // ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.uid)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
        writer.writeInt(RESPONSE_FIELDS[3], this.product_count)
        writer.writeString(RESPONSE_FIELDS[4], this.redirect_path)
        writer.writeList(RESPONSE_FIELDS[5], this.breadcrumbs) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        // category_min_max_price is marked deprecated but is still requested in QUERY_DOCUMENT.
        // Dropping it means editing the document, the array, invoke and this method together.
        writer.writeObject(RESPONSE_FIELDS[6], this.category_min_max_price?.marshaller())
      }
    }

    companion object {
      /**
       * Only __typename and uid are non-optional, and uid is typed as the ID custom scalar. The
       * other five fields may be null in the reply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forCustomType(
          responseName = "uid",
          fieldName = "uid",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forInt(
          responseName = "product_count",
          fieldName = "product_count",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "redirect_path",
          fieldName = "redirect_path",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "breadcrumbs",
          fieldName = "breadcrumbs",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forObject(
          responseName = "category_min_max_price",
          fieldName = "category_min_max_price",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * __typename and uid are asserted with !!, so a reply that nulls either throws
       * NullPointerException out of parsing. Null name, product_count, redirect_path, breadcrumbs
       * or price bounds are simply kept as null.
       */
      operator fun invoke(reader: ResponseReader): CategoryList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = readString(RESPONSE_FIELDS[2])
        val product_count = readInt(RESPONSE_FIELDS[3])
        val redirect_path = readString(RESPONSE_FIELDS[4])
        // Each breadcrumb element is parsed by Breadcrumb.invoke with its own reader. A null
        // breadcrumbs list stays null rather than becoming empty.
        val breadcrumbs = readList<Breadcrumb>(RESPONSE_FIELDS[5]) {
          it.readObject<Breadcrumb> { itemReader -> Breadcrumb(itemReader) }
        }
        val category_min_max_price = readObject<Category_min_max_price>(RESPONSE_FIELDS[6]) {
            objectReader -> Category_min_max_price(objectReader)
        }
        CategoryList(
          __typename = __typename,
          uid = uid,
          name = name,
          product_count = product_count,
          redirect_path = redirect_path,
          breadcrumbs = breadcrumbs,
          category_min_max_price = category_min_max_price
        )
      }

      fun Mapper(): ResponseFieldMapper<CategoryList> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * An object that lists categories from parent to child
   */
  data class Breadcrumb(
    val __typename: String = "Breadcrumb",
    /**
     * The unique ID for a `CategoryInterface` object
     */
    val category_uid: String,
    /**
     * The display name of the category
     */
    val category_name: String?,
    /**
     * The level of the category within the store
     */
    val category_level: Int?
  ) {
    /**
     * Same layout as CategoryList.marshaller: the ID scalar category_uid at index 1 is written
     * through writeCustom, and the rest as plain values.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.category_uid)
        writer.writeString(RESPONSE_FIELDS[2], this.category_name)
        writer.writeInt(RESPONSE_FIELDS[3], this.category_level)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forCustomType(
          responseName = "category_uid",
          fieldName = "category_uid",
          arguments = null,
          optional = false,
          scalarType = CustomType.ID,
          conditions = null),
        ResponseField.forString(
          responseName = "category_name",
          fieldName = "category_name",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forInt(
          responseName = "category_level",
          fieldName = "category_level",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * Only __typename and category_uid are required. A breadcrumb with no name or level still
       * parses, leaving those properties null.
       */
      operator fun invoke(reader: ResponseReader): Breadcrumb = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val category_uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val category_name = readString(RESPONSE_FIELDS[2])
        val category_level = readInt(RESPONSE_FIELDS[3])
        Breadcrumb(
          __typename = __typename,
          category_uid = category_uid,
          category_name = category_name,
          category_level = category_level
        )
      }

      fun Mapper(): ResponseFieldMapper<Breadcrumb> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Price bounds for the category. Both bounds and the currency symbol are optional, so a reply
   * with only some of them set parses, with the rest null.
   */
  data class Category_min_max_price(
    val __typename: String = "CategoryPriceMinMax",
    val category_price_min: Double?,
    val category_price_max: Double?,
    val currency_symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this.category_price_min)
        writer.writeDouble(RESPONSE_FIELDS[2], this.category_price_max)
        writer.writeString(RESPONSE_FIELDS[3], this.currency_symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forDouble(
          responseName = "category_price_min",
          fieldName = "category_price_min",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forDouble(
          responseName = "category_price_max",
          fieldName = "category_price_max",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "currency_symbol",
          fieldName = "currency_symbol",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * readDouble keeps a missing or null bound as null rather than defaulting it to zero, so
       * callers must tell "no price" apart from 0.0.
       */
      operator fun invoke(reader: ResponseReader): Category_min_max_price = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val category_price_min = readDouble(RESPONSE_FIELDS[1])
        val category_price_max = readDouble(RESPONSE_FIELDS[2])
        val currency_symbol = readString(RESPONSE_FIELDS[3])
        Category_min_max_price(
          __typename = __typename,
          category_price_min = category_price_min,
          category_price_max = category_price_max,
          currency_symbol = currency_symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<Category_min_max_price> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Contains a collection of `ProductInterface` objects, page_info and sort
   * fields, and a list of search aggregations
   */
  data class Products(
    val __typename: String = "Products",
    val total_count: Int?,
    val page_info: Page_info?,
    /**
     * Layered navigation aggregations
     */
    val aggregations: List<Aggregation?>?,
    val multiselection_aggregations: List<Multiselection_aggregation?>?,
    val colour_swatch_group: List<Colour_swatch_group?>?,
    /**
     * An object that includes the default sort field and all available sort fields
     */
    val sort_fields: Sort_fields?,
    /**
     * An array of Product Interface objects which contain information about the product
     */
    val items: List<Item?>?
  ) {
    /**
     * Writes eight fields in RESPONSE_FIELDS order. Inside each writeList lambda, items is the
     * lambda's list parameter, which shadows the items property, so it always means the list
     * passed in that call.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.total_count)
        writer.writeObject(RESPONSE_FIELDS[2], this.page_info?.marshaller())
        writer.writeList(RESPONSE_FIELDS[3], this.aggregations) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[4], this.multiselection_aggregations) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[5], this.colour_swatch_group) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[6], this.sort_fields?.marshaller())
        writer.writeList(RESPONSE_FIELDS[7], this.items) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index order: __typename, total_count, page_info, aggregations,
       * multiselection_aggregations, colour_swatch_group, sort_fields, items. Only __typename is
       * required, so any other block may come back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forInt(
          responseName = "total_count",
          fieldName = "total_count",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forObject(
          responseName = "page_info",
          fieldName = "page_info",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "aggregations",
          fieldName = "aggregations",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "multiselection_aggregations",
          fieldName = "multiselection_aggregations",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "colour_swatch_group",
          fieldName = "colour_swatch_group",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forObject(
          responseName = "sort_fields",
          fieldName = "sort_fields",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "items",
          fieldName = "items",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * Reads the pagination, both aggregation lists, the swatch groups, the sort options and the
       * product items, each through its own class's invoke. Only a null __typename throws; every
       * other part may be null.
       */
      operator fun invoke(reader: ResponseReader): Products = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val total_count = readInt(RESPONSE_FIELDS[1])
        val page_info = readObject<Page_info>(RESPONSE_FIELDS[2]) { objectReader ->
          Page_info(objectReader)
        }
        val aggregations = readList<Aggregation>(RESPONSE_FIELDS[3]) {
          it.readObject<Aggregation> { itemReader -> Aggregation(itemReader) }
        }
        val multiselection_aggregations = readList<Multiselection_aggregation>(RESPONSE_FIELDS[4]) {
          it.readObject<Multiselection_aggregation> { itemReader -> Multiselection_aggregation(itemReader) }
        }
        val colour_swatch_group = readList<Colour_swatch_group>(RESPONSE_FIELDS[5]) {
          it.readObject<Colour_swatch_group> { itemReader -> Colour_swatch_group(itemReader) }
        }
        val sort_fields = readObject<Sort_fields>(RESPONSE_FIELDS[6]) { objectReader ->
          Sort_fields(objectReader)
        }
        // Each element is parsed by Item.invoke, which also reads the product fragment fields from
        // that same element.
        val items = readList<Item>(RESPONSE_FIELDS[7]) {
          it.readObject<Item> { itemReader -> Item(itemReader) }
        }
        Products(
          __typename = __typename,
          total_count = total_count,
          page_info = page_info,
          aggregations = aggregations,
          multiselection_aggregations = multiselection_aggregations,
          colour_swatch_group = colour_swatch_group,
          sort_fields = sort_fields,
          items = items
        )
      }

      fun Mapper(): ResponseFieldMapper<Products> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Layered navigation aggregations
   */
  data class Aggregation(
    val __typename: String = "Aggregation",
    /**
     * The aggregation display name
     */
    val label: String?,
    val attribute_code: String,
    /**
     * An array containing filter values
     */
    val options: List<Option?>?
  ) {
    /**
     * attribute_code is required and written as a plain string, unlike the ID fields elsewhere.
     * Each option delegates to Option.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.label)
        writer.writeString(RESPONSE_FIELDS[2], this.attribute_code)
        writer.writeList(RESPONSE_FIELDS[3], this.options) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "attribute_code",
          fieldName = "attribute_code",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forList(
          responseName = "options",
          fieldName = "options",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * label may be null but attribute_code may not. A missing code throws from !! before the
       * Aggregation is built, which aborts parsing of the whole reply.
       */
      operator fun invoke(reader: ResponseReader): Aggregation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val label = readString(RESPONSE_FIELDS[1])
        val attribute_code = readString(RESPONSE_FIELDS[2])!!
        val options = readList<Option>(RESPONSE_FIELDS[3]) {
          it.readObject<Option> { itemReader -> Option(itemReader) }
        }
        Aggregation(
          __typename = __typename,
          label = label,
          attribute_code = attribute_code,
          options = options
        )
      }

      fun Mapper(): ResponseFieldMapper<Aggregation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Has the same shape and default type name as Aggregation, but its options use Option1. The two
   * are distinct classes, so code handling both lists cannot treat their elements or options as
   * one type.
   */
  data class Multiselection_aggregation(
    val __typename: String = "Aggregation",
    /**
     * The aggregation display name
     */
    val label: String?,
    val attribute_code: String,
    /**
     * An array containing filter values
     */
    val options: List<Option1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.label)
        writer.writeString(RESPONSE_FIELDS[2], this.attribute_code)
        writer.writeList(RESPONSE_FIELDS[3], this.options) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "attribute_code",
          fieldName = "attribute_code",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forList(
          responseName = "options",
          fieldName = "options",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * Same rules as Aggregation.invoke: __typename and attribute_code are asserted non-null, and
       * label and options may be null.
       */
      operator fun invoke(reader: ResponseReader): Multiselection_aggregation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val label = readString(RESPONSE_FIELDS[1])
        val attribute_code = readString(RESPONSE_FIELDS[2])!!
        val options = readList<Option1>(RESPONSE_FIELDS[3]) {
          it.readObject<Option1> { itemReader -> Option1(itemReader) }
        }
        Multiselection_aggregation(
          __typename = __typename,
          label = label,
          attribute_code = attribute_code,
          options = options
        )
      }

      fun Mapper(): ResponseFieldMapper<Multiselection_aggregation> = ResponseFieldMapper { invoke(it)
          }
    }
  }

  /**
   * A colour grouping entry. All three data fields are optional strings, so only __typename is
   * guaranteed.
   */
  data class Colour_swatch_group(
    val __typename: String = "ColourSwatchGroup",
    val colour_group_display: String?,
    val colour_group_name: String?,
    val colour_group_value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.colour_group_display)
        writer.writeString(RESPONSE_FIELDS[2], this.colour_group_name)
        writer.writeString(RESPONSE_FIELDS[3], this.colour_group_value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "colour_group_display",
          fieldName = "colour_group_display",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "colour_group_name",
          fieldName = "colour_group_name",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "colour_group_value",
          fieldName = "colour_group_value",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * Nothing here is asserted non-null except __typename, so a group missing its display, name
       * or value still parses.
       */
      operator fun invoke(reader: ResponseReader): Colour_swatch_group = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val colour_group_display = readString(RESPONSE_FIELDS[1])
        val colour_group_name = readString(RESPONSE_FIELDS[2])
        val colour_group_value = readString(RESPONSE_FIELDS[3])
        Colour_swatch_group(
          __typename = __typename,
          colour_group_display = colour_group_display,
          colour_group_name = colour_group_name,
          colour_group_value = colour_group_value
        )
      }

      fun Mapper(): ResponseFieldMapper<Colour_swatch_group> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * An object that includes the default sort field and all available sort fields
   */
  data class Sort_fields(
    val __typename: String = "SortFields",
    val default_: String?,
    val options: List<Option2?>?
  ) {
    /**
     * default_ is written under the response name default, taken from the descriptor at index 1,
     * so the Kotlin property name never appears in JSON.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.default_)
        writer.writeList(RESPONSE_FIELDS[2], this.options) { items, listItemWriter ->
          items?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Index 1 maps the response name default to the property default_. Both invoke and
       * marshaller go through this descriptor, so renaming the property needs no change here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "default",
          fieldName = "default",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forList(
          responseName = "options",
          fieldName = "options",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * default_ and options are optional. A Sort_fields with neither still parses.
       */
      operator fun invoke(reader: ResponseReader): Sort_fields = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val default_ = readString(RESPONSE_FIELDS[1])
        val options = readList<Option2>(RESPONSE_FIELDS[2]) {
          it.readObject<Option2> { itemReader -> Option2(itemReader) }
        }
        Sort_fields(
          __typename = __typename,
          default_ = default_,
          options = options
        )
      }

      fun Mapper(): ResponseFieldMapper<Sort_fields> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One product in products.items. Besides its own __typename and name, it carries the fragment
   * data read from the same JSON object.
   */
  data class Item(
    val __typename: String = "ProductInterface",
    /**
     * The product name
     */
    val name: String?,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and name, then lets the fragments write into the same writer. Their fields
     * therefore end up next to the item's own fields rather than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.name)
        this.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null)
      )

      /**
       * Fragments receives the item's own reader, not a child reader, because the fragment spreads
       * select fields of the item object itself.
       */
      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Item(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Holds an item's two fragment spreads: ProductListFragment is always present, and Variants
     * may be null.
     */
    data class Fragments(
      val productListFragment: ProductListFragment,
      val variants: Variants?
    ) {
      /**
       * writeFragment receives a null marshaller when variants is null, and then writes nothing
       * for Variants.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(productListFragment.marshaller())
          writer.writeFragment(variants?.marshaller())
        }
      }

      companion object {
        /**
         * Index 0 has no condition and applies to every item. Index 1 is limited by a type
         * condition on __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null),
          // Variants is only read for configurable products
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf(
              ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))
              )
        )

        /**
         * ProductListFragment is asserted with !!, so an item for which that fragment read yields
         * null throws. Variants is read under its type condition and left null when that condition
         * does not match.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) {
              fragmentReader -> ProductListFragment(fragmentReader)
          }!!
          val variants = readFragment<Variants>(RESPONSE_FIELDS[1]) { fragmentReader ->
            Variants(fragmentReader)
          }
          Fragments(
            productListFragment = productListFragment,
            variants = variants
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One widget from the getWidgetAll result aliased globalCms. Its content lives entirely in
   * CmsFragment.
   */
  data class GlobalCm(
    val __typename: String = "Widget",
    val fragments: Fragments
  ) {
    /**
     * Same pattern as Item: __typename first, then the fragment writes into the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null)
      )

      /**
       * Reads __typename, then builds Fragments from the same reader, since CmsFragment selects
       * fields of the widget object itself.
       */
      operator fun invoke(reader: ResponseReader): GlobalCm = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        GlobalCm(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GlobalCm> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * Wraps the single CmsFragment spread, which invoke asserts non-null.
     */
    data class Fragments(
      val cmsFragment: CmsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(cmsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null)
        )

        /**
         * The descriptor has no type condition, so it applies to every widget. A null fragment
         * result throws from !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val cmsFragment = readFragment<CmsFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            CmsFragment(fragmentReader)
          }!!
          Fragments(
            cmsFragment = cmsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same structure as GlobalCm, but for the alias localCms, whose arguments include the
   * categoryUid variable. The classes are separate, so an element of one list is not assignable to
   * the other's type.
   */
  data class LocalCm(
    val __typename: String = "Widget",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null)
      )

      /**
       * Reads exactly like GlobalCm.invoke: __typename first, then the CmsFragment from the same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): LocalCm = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        LocalCm(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<LocalCm> = ResponseFieldMapper { invoke(it) }
    }

    /**
     * A separate CMS fragment holder for LocalCm. Edits to GlobalCm.Fragments do not carry over
     * here.
     */
    data class Fragments(
      val cmsFragment: CmsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(cmsFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val cmsFragment = readFragment<CmsFragment>(RESPONSE_FIELDS[0]) { fragmentReader ->
            CmsFragment(fragmentReader)
          }!!
          Fragments(
            cmsFragment = cmsFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * A filter value inside an Aggregation. value is required, while count and label are optional.
   */
  data class Option(
    val __typename: String = "AggregationOption",
    /**
     * The number of items that match the aggregation option
     */
    val count: Int?,
    /**
     * The aggregation option display name
     */
    val label: String?,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.count)
        writer.writeString(RESPONSE_FIELDS[2], this.label)
        writer.writeString(RESPONSE_FIELDS[3], this.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forInt(
          responseName = "count",
          fieldName = "count",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "value",
          fieldName = "value",
          arguments = null,
          optional = false,
          conditions = null)
      )

      /**
       * value is asserted non-null, so an option without a value throws. A missing count stays
       * null rather than zero.
       */
      operator fun invoke(reader: ResponseReader): Option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])
        val label = readString(RESPONSE_FIELDS[2])
        val value = readString(RESPONSE_FIELDS[3])!!
        Option(
          __typename = __typename,
          count = count,
          label = label,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same fields and type name as Option, but used only by Multiselection_aggregation.
   */
  data class Option1(
    val __typename: String = "AggregationOption",
    /**
     * The number of items that match the aggregation option
     */
    val count: Int?,
    /**
     * The aggregation option display name
     */
    val label: String?,
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.count)
        writer.writeString(RESPONSE_FIELDS[2], this.label)
        writer.writeString(RESPONSE_FIELDS[3], this.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forInt(
          responseName = "count",
          fieldName = "count",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "value",
          fieldName = "value",
          arguments = null,
          optional = false,
          conditions = null)
      )

      /**
       * Same rules as Option.invoke: __typename and value are required, and count and label may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Option1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])
        val label = readString(RESPONSE_FIELDS[2])
        val value = readString(RESPONSE_FIELDS[3])!!
        Option1(
          __typename = __typename,
          count = count,
          label = label,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Option1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Metadata for pagination rendering
   */
  data class Page_info(
    val __typename: String = "SearchResultPageInfo",
    /**
     * The specific page to return
     */
    val current_page: Int?,
    /**
     * The maximum number of items to return per page
     */
    val page_size: Int?,
    /**
     * Total number of pages in the response
     */
    val total_pages: Int?
  ) {
    /**
     * Writes the three pagination numbers exactly as held, with nulls passed through.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.current_page)
        writer.writeInt(RESPONSE_FIELDS[2], this.page_size)
        writer.writeInt(RESPONSE_FIELDS[3], this.total_pages)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forInt(
          responseName = "current_page",
          fieldName = "current_page",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forInt(
          responseName = "page_size",
          fieldName = "page_size",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forInt(
          responseName = "total_pages",
          fieldName = "total_pages",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * No values are derived here. With total_count 95 and page_size 24, a caller needing the
       * page count can compute 4 as (95 + 24 - 1) / 24, or use total_pages as sent, which may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Page_info = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val current_page = readInt(RESPONSE_FIELDS[1])
        val page_size = readInt(RESPONSE_FIELDS[2])
        val total_pages = readInt(RESPONSE_FIELDS[3])
        Page_info(
          __typename = __typename,
          current_page = current_page,
          page_size = page_size,
          total_pages = total_pages
        )
      }

      fun Mapper(): ResponseFieldMapper<Page_info> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A sort option inside Sort_fields. Both label and value are optional, unlike the aggregation
   * options, where value is required.
   */
  data class Option2(
    val __typename: String = "SortField",
    val label: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.label)
        writer.writeString(RESPONSE_FIELDS[2], this.value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null),
        ResponseField.forString(
          responseName = "label",
          fieldName = "label",
          arguments = null,
          optional = true,
          conditions = null),
        ResponseField.forString(
          responseName = "value",
          fieldName = "value",
          arguments = null,
          optional = true,
          conditions = null)
      )

      /**
       * Only __typename is asserted non-null, so an option with neither label nor value still
       * parses.
       */
      operator fun invoke(reader: ResponseReader): Option2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val label = readString(RESPONSE_FIELDS[1])
        val value = readString(RESPONSE_FIELDS[2])
        Option2(
          __typename = __typename,
          label = label,
          value = value
        )
      }

      fun Mapper(): ResponseFieldMapper<Option2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Constants shared by all instances. QUERY_DOCUMENT, OPERATION_NAME and the RESPONSE_FIELDS
   * arrays describe the same selection and must change together.
   */
  companion object {
    /**
     * Returned by operationId() as a fixed string. Nothing here derives it from QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "53dceab2329be1ecc1e4fd87e13e7128c504493a97a3f9ddc29523a1bf768875"

    /**
     * Minified once when the companion is initialised. It declares the operation Category with
     * five variables, the aliased getWidgetAll calls, and the fragments CmsFragment,
     * ProductListFragment, Variants and PriceRangeFragment. PriceRangeFragment must be present
     * because ProductListFragment spreads it. The ${'$'} template writes a literal dollar sign
     * before each variable name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query Category(${'$'}categoryUid: String, ${'$'}pageSize: Int!, ${'$'}currentPage: Int!, ${'$'}filter: ProductAttributeFilterInput, ${'$'}sort: ProductAttributeSortInput) {\n  categoryList(filters: {category_uid: {eq: ${'$'}categoryUid}}) {\n    __typename\n    uid\n    name\n    product_count\n    redirect_path\n    breadcrumbs {\n      __typename\n      category_uid\n      category_name\n      category_level\n    }\n    category_min_max_price {\n      __typename\n      category_price_min\n      category_price_max\n      currency_symbol\n    }\n  }\n  products(filter: ${'$'}filter, sort: ${'$'}sort, pageSize: ${'$'}pageSize, currentPage: ${'$'}currentPage) {\n    __typename\n    total_count\n    page_info {\n      __typename\n      current_page\n      page_size\n      total_pages\n    }\n    aggregations {\n      __typename\n      label\n      attribute_code\n      options {\n        __typename\n        count\n        label\n        value\n      }\n    }\n    multiselection_aggregations {\n      __typename\n      label\n      attribute_code\n      options {\n        __typename\n        count\n        label\n        value\n      }\n    }\n    colour_swatch_group {\n      __typename\n      colour_group_display\n      colour_group_name\n      colour_group_value\n    }\n    sort_fields {\n      __typename\n      default\n      options {\n        __typename\n        label\n        value\n      }\n    }\n    items {\n      __typename\n      name\n      ...ProductListFragment\n      ...Variants\n    }\n  }\n  globalCms: getWidgetAll(page: PLP_PAGE) {\n    __typename\n    ...CmsFragment\n  }\n  localCms: getWidgetAll(page: ANCHOR_CATEGORY, categories: ${'$'}categoryUid) {\n    __typename\n    ...CmsFragment\n  }\n}\nfragment CmsFragment on Widget {\n  __typename\n  storefront_properties {\n    __typename\n    sort_order\n    type\n    layout_updates {\n      __typename\n      container\n    }\n  }\n  widget_options {\n    __typename\n    block_id\n  }\n}\nfragment ProductListFragment on ProductInterface {\n  __typename\n  product_url\n  allow_rating_review\n  additional_attributes {\n    __typename\n    code\n    value\n    label\n  }\n  mp_label_data {\n    __typename\n    label\n    label_image\n  }\n  name\n  stock_status\n  brand\n  uid\n  id\n  scene_seven_image_url\n  sku\n  price_range {\n    __typename\n    ...PriceRangeFragment\n  }\n}\nfragment Variants on ConfigurableProduct {\n  __typename\n  variants {\n    __typename\n    attributes {\n      __typename\n      code\n      label\n      uid\n    }\n    product {\n      __typename\n      sku\n      scene_seven_image_url\n    }\n  }\n}\nfragment PriceRangeFragment on PriceRange {\n  __typename\n  minimum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n  maximum_price {\n    __typename\n    discount {\n      __typename\n      amount_off\n      percent_off\n    }\n    final_price {\n      __typename\n      currency\n      value\n    }\n    regular_price {\n      __typename\n      currency\n      value\n    }\n  }\n}"
    )

    /**
     * An anonymous OperationName whose name matches the operation declared at the start of
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Category"
    }
  }
}
