/*
 * Defines a GraphQL query with no arguments that fetches the category tree: categoryList, three
 * nested levels of children beneath it, and a min/max price block on the first two levels only.
 * The parser hands a reader to responseFieldMapper, and Data.invoke reads categoryList. Each
 * level's invoke then reads its fields in the order of its own RESPONSE_FIELDS array and passes a
 * nested reader down to the next level's invoke. Each marshaller walks the same tree the other
 * way, writing fields against the same descriptors. The companion holds the query text, id and
 * name that composeRequestBody packs into a request.
 */
package app.mad.libs.mageplatform.api.catalog

import app.mad.libs.mageplatform.api.type.CustomType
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
 * The nested lambdas reuse the names reader and value, shadowing the outer ones, so these warnings
 * are silenced for the whole class.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class CategoryRootQuery : Query<CategoryRootQuery.Data, CategoryRootQuery.Data, Operation.Variables> {
  /**
   * The id is a fixed constant from the companion and is not computed from QUERY_DOCUMENT, so
   * editing the query text leaves the id unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no arguments, so the shared empty variables object is used.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reading starts here: the parser calls this mapper with a reader on the response data object,
   * which Data.invoke consumes.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

  /**
   * Data is both the response type and the wrapped type, so no wrapping is needed and a null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every other parse overload ends here. Byte strings are first written into an okio Buffer, and
   * the overloads without adapters pass ScalarTypeAdapters.DEFAULT, so adapters registered
   * elsewhere are used only when passed in explicitly.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both short forms choose autoPersistQueries = false and withQueryDocument = true, so the full
   * query text goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The two shorter overloads delegate to this one.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response. Both the list and its entries may be null, and nulls are kept rather
   * than filtered out.
   */
  data class Data(
    val categoryList: List<CategoryList?>?
  ) : Operation.Data {
    // A null list is handed to writeList as null, and a null entry is written as a null object, so
    // nulls survive a round trip.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], categoryList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Positional descriptor for invoke and marshaller: response name, field name, no arguments,
       * optional true, no conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList("categoryList", "categoryList", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readList runs the outer lambda once per element, and readObject gives each element its
        // own reader for CategoryList.invoke.
        val categoryList = reader.readList<CategoryList>(RESPONSE_FIELDS[0], { reader ->
          reader.readObject<CategoryList> { reader ->
            CategoryList.invoke(reader)
          }
        })
        return Data(categoryList)
      }

      /**
       * Same mapping as responseFieldMapper, offered for callers that need a mapper for Data
       * alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
      }
    }
  }

  /**
   * Top level of the tree. The __typename default applies only when the class is built by hand,
   * because invoke always passes the value it read. children_count is a String because its
   * descriptor is forString, unlike the Int product_count.
   */
  data class CategoryList(
    val __typename: String = "CategoryTree",
    val name: String?,
    val uid: String,
    val product_count: Int?,
    val children_count: String?,
    val children: List<Child?>?,
    @Deprecated(message = "This field is no longer in use")
    val category_min_max_price: Category_min_max_price1?
  ) {
    /**
     * Fields are written in index order. The cast of index 2 to CustomTypeField holds only while
     * that slot is the forCustomType entry for uid.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[3], product_count)
        writer.writeString(RESPONSE_FIELDS[4], children_count)
        writer.writeList(RESPONSE_FIELDS[5], children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // With no price block the marshaller passed is null and the object is written as null.
        writer.writeObject(RESPONSE_FIELDS[6], category_min_max_price?.marshaller())
    }

    companion object {
      /**
       * Indexes 0 to 6 are used by position in both invoke and marshaller, so inserting or
       * reordering an entry shifts both. Only __typename and uid are non-optional (false), and
       * those are the two reads forced with !! below.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("product_count", "product_count", null, true, null),
        ResponseField.forString("children_count", "children_count", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forObject("category_min_max_price", "category_min_max_price", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): CategoryList {
        // The !! throws NullPointerException if the response has no __typename or a null one,
        // which aborts parsing of the whole node. uid is handled the same way.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        // uid is read through the ID custom type and typed as String here.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val product_count = reader.readInt(RESPONSE_FIELDS[3])
        val children_count = reader.readString(RESPONSE_FIELDS[4])
        // Each non-null element becomes a Child, and null elements stay null in the list.
        val children = reader.readList<Child>(RESPONSE_FIELDS[5], { reader ->
          reader.readObject<Child> { reader ->
            Child.invoke(reader)
          }
        })
        // readObject gives null for a null or absent field and otherwise builds the top-level
        // price type.
        val category_min_max_price = reader.readObject<Category_min_max_price1>(RESPONSE_FIELDS[6],
            { reader ->
              Category_min_max_price1.invoke(reader)
            })
        // The argument order must match the constructor parameters, since all of them are
        // positional.
        return CategoryList(__typename, name, uid, product_count, children_count, children,
            category_min_max_price)
      }

      fun Mapper(): ResponseFieldMapper<CategoryList> {
        return ResponseFieldMapper.invoke { reader -> CategoryList.invoke(reader) }
      }
    }
  }

  /**
   * Second level, with the same fields as CategoryList, but its children are Child1 and its price
   * block uses Category_min_max_price. The two price classes have identical fields and are
   * distinct types only because they sit at different places in the query.
   */
  data class Child(
    val __typename: String = "CategoryTree",
    val name: String?,
    val uid: String,
    val product_count: Int?,
    val children_count: String?,
    val children: List<Child1?>?,
    @Deprecated(message = "This field is no longer in use")
    val category_min_max_price: Category_min_max_price?
  ) {
    /**
     * Same write order and CustomTypeField cast rule as CategoryList.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[3], product_count)
        writer.writeString(RESPONSE_FIELDS[4], children_count)
        writer.writeList(RESPONSE_FIELDS[5], children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[6], category_min_max_price?.marshaller())
    }

    companion object {
      /**
       * This array is private to Child, so changes to CategoryList's array do not carry over to
       * it.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("product_count", "product_count", null, true, null),
        ResponseField.forString("children_count", "children_count", null, true, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forObject("category_min_max_price", "category_min_max_price", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): Child {
        // The same !! rule applies: a missing __typename or uid fails the read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val product_count = reader.readInt(RESPONSE_FIELDS[3])
        val children_count = reader.readString(RESPONSE_FIELDS[4])
        // Descends to the third level, where each element is built by Child1.invoke.
        val children = reader.readList<Child1>(RESPONSE_FIELDS[5], { reader ->
          reader.readObject<Child1> { reader ->
            Child1.invoke(reader)
          }
        })
        // The price block is read here as the second-level type, not Category_min_max_price1.
        val category_min_max_price = reader.readObject<Category_min_max_price>(RESPONSE_FIELDS[6],
            { reader ->
              Category_min_max_price.invoke(reader)
            })
        return Child(__typename, name, uid, product_count, children_count, children,
            category_min_max_price)
      }

      fun Mapper(): ResponseFieldMapper<Child> {
        return ResponseFieldMapper.invoke { reader -> Child.invoke(reader) }
      }
    }
  }

  /**
   * Third level, with no price block, since the query document asks for prices only on the first
   * two levels.
   */
  data class Child1(
    val __typename: String = "CategoryTree",
    val name: String?,
    val uid: String,
    val product_count: Int?,
    val children_count: String?,
    val children: List<Child2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[3], product_count)
        writer.writeString(RESPONSE_FIELDS[4], children_count)
        // Nested children are written as Child2 objects, one per element, with nulls kept.
        writer.writeList(RESPONSE_FIELDS[5], children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
    }

    companion object {
      /**
       * Six entries, with no price descriptor. Index 5 is children.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("product_count", "product_count", null, true, null),
        ResponseField.forString("children_count", "children_count", null, true, null),
        ResponseField.forList("children", "children", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val product_count = reader.readInt(RESPONSE_FIELDS[3])
        val children_count = reader.readString(RESPONSE_FIELDS[4])
        // Reads the fourth and last level.
        val children = reader.readList<Child2>(RESPONSE_FIELDS[5], { reader ->
          reader.readObject<Child2> { reader ->
            Child2.invoke(reader)
          }
        })
        return Child1(__typename, name, uid, product_count, children_count, children)
      }

      fun Mapper(): ResponseFieldMapper<Child1> {
        return ResponseFieldMapper.invoke { reader -> Child1.invoke(reader) }
      }
    }
  }

  /**
   * Leaf level with no children field, so the tree is fetched at most four levels deep
   * (categoryList, children, children, children). Anything deeper is never requested.
   */
  data class Child2(
    val __typename: String = "CategoryTree",
    val name: String?,
    val uid: String,
    val product_count: Int?,
    val children_count: String?
  ) {
    /**
     * Only scalar fields, in descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
        writer.writeInt(RESPONSE_FIELDS[3], product_count)
        writer.writeString(RESPONSE_FIELDS[4], children_count)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("product_count", "product_count", null, true, null),
        ResponseField.forString("children_count", "children_count", null, true, null)
      )

      /**
       * A missing __typename or uid still throws, while the other three fields may be null.
       */
      operator fun invoke(reader: ResponseReader): Child2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val product_count = reader.readInt(RESPONSE_FIELDS[3])
        val children_count = reader.readString(RESPONSE_FIELDS[4])
        return Child2(__typename, name, uid, product_count, children_count)
      }

      fun Mapper(): ResponseFieldMapper<Child2> {
        return ResponseFieldMapper.invoke { reader -> Child2.invoke(reader) }
      }
    }
  }

  /**
   * Price range for second-level categories. The min, max and currency symbol may each be null,
   * and only __typename is required.
   */
  data class Category_min_max_price(
    val __typename: String = "CategoryPriceMinMax",
    val category_price_min: Double?,
    val category_price_max: Double?,
    val currency_symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeDouble accepts null, so an absent price is written as null rather than zero.
        writer.writeDouble(RESPONSE_FIELDS[1], category_price_min)
        writer.writeDouble(RESPONSE_FIELDS[2], category_price_max)
        writer.writeString(RESPONSE_FIELDS[3], currency_symbol)
    }

    companion object {
      /**
       * Index 0 is required and indexes 1 to 3 are optional, matching the nullability of the
       * properties.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("category_price_min", "category_price_min", null, true, null),
        ResponseField.forDouble("category_price_max", "category_price_max", null, true, null),
        ResponseField.forString("currency_symbol", "currency_symbol", null, true, null)
      )

      /**
       * readDouble gives null for a null field, so a missing price stays null and is never set to
       * 0.0.
       */
      operator fun invoke(reader: ResponseReader): Category_min_max_price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val category_price_min = reader.readDouble(RESPONSE_FIELDS[1])
        val category_price_max = reader.readDouble(RESPONSE_FIELDS[2])
        val currency_symbol = reader.readString(RESPONSE_FIELDS[3])
        return Category_min_max_price(__typename, category_price_min, category_price_max,
            currency_symbol)
      }

      fun Mapper(): ResponseFieldMapper<Category_min_max_price> {
        return ResponseFieldMapper.invoke { reader -> Category_min_max_price.invoke(reader) }
      }
    }
  }

  /**
   * Same shape as Category_min_max_price, used for the top-level categoryList node.
   */
  data class Category_min_max_price1(
    val __typename: String = "CategoryPriceMinMax",
    val category_price_min: Double?,
    val category_price_max: Double?,
    val currency_symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], category_price_min)
        writer.writeDouble(RESPONSE_FIELDS[2], category_price_max)
        writer.writeString(RESPONSE_FIELDS[3], currency_symbol)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("category_price_min", "category_price_min", null, true, null),
        ResponseField.forDouble("category_price_max", "category_price_max", null, true, null),
        ResponseField.forString("currency_symbol", "currency_symbol", null, true, null)
      )

      /**
       * Same read order and null handling as the second-level price type.
       */
      operator fun invoke(reader: ResponseReader): Category_min_max_price1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val category_price_min = reader.readDouble(RESPONSE_FIELDS[1])
        val category_price_max = reader.readDouble(RESPONSE_FIELDS[2])
        val currency_symbol = reader.readString(RESPONSE_FIELDS[3])
        return Category_min_max_price1(__typename, category_price_min, category_price_max,
            currency_symbol)
      }

      fun Mapper(): ResponseFieldMapper<Category_min_max_price1> {
        return ResponseFieldMapper.invoke { reader -> Category_min_max_price1.invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * A fixed string sent as the operation id; nothing here ties it to the current query text.
     */
    const val OPERATION_ID: String =
        "9f5f74f2923a499dd5c17abb8c1bb41d5752d44ad86b4485746d51dcbd07da81"

    /**
     * trimMargin first strips the leading "|" margins from the raw string, then minify compresses
     * the whitespace. Fields added here also need descriptors and properties in the matching
     * classes, or they are never read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query CategoryRoot {
        |  categoryList {
        |    __typename
        |    name
        |    uid
        |    product_count
        |    children_count
        |    children {
        |      __typename
        |      name
        |      uid
        |      product_count
        |      children_count
        |      children {
        |        __typename
        |        name
        |        uid
        |        product_count
        |        children_count
        |        children {
        |          __typename
        |          name
        |          uid
        |          product_count
        |          children_count
        |        }
        |      }
        |      category_min_max_price {
        |        __typename
        |        category_price_min
        |        category_price_max
        |        currency_symbol
        |      }
        |    }
        |    category_min_max_price {
        |      __typename
        |      category_price_min
        |      category_price_max
        |      currency_symbol
        |    }
        |  }
        |}
        """.trimMargin()
        )
    /**
     * The name matches the operation name "CategoryRoot" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CategoryRoot"
    }
  }
}
