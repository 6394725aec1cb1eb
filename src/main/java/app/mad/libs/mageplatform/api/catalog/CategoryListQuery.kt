/*
 * Defines a GraphQL query (in the Apollo client's format) that fetches the categories matching one
 * category uid. For each match it gets the category's breadcrumbs, its direct children and its
 * min/max price data, and maps the response into nested Kotlin data classes. The query object
 * supplies the minified document, the operation id, the operation name and a variables object that
 * carries the single uid. Building request bodies and parsing responses are handed to Apollo's
 * OperationRequestBodyComposer and SimpleOperationResponseParser. Parsing runs top-down: Data
 * reads categories, Categories reads items, each Item reads its Breadcrumb, Child and price
 * objects, and each Child reads its own price object. Every nested class keeps a private
 * RESPONSE_FIELDS array that both its reader-based invoke and its marshaller address by literal
 * index, so the array, those two methods and the query text must change together.
 */
package app.mad.libs.mageplatform.api.catalog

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

/**
 * uid fills the non-null $uid variable of the query; as a data class, two queries with the same
 * uid compare equal.
 */
data class CategoryListQuery(
	val uid: String
) : Query<CategoryListQuery.Data, CategoryListQuery.Data, Operation.Variables> {
	/**
	 * Returns the minified text, which is computed once in the companion object and shared by all
	 * instances.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Apollo calls this mapper with a reader over the response's data object, and the companion
	 * invoke of Data builds the tree from there.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
		Data(it)
	}

	/**
	 * Parses a full GraphQL response from the source, using this operation's field mapper and the
	 * given adapters for custom scalars such as the ID-typed uid fields.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
			= SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh okio Buffer so that byte input takes the same source-based
	 * parsing path.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
			= parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * The overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes autoPersistQueries false and withQueryDocument true, so the default bodies carry the
	 * full query text and do not ask for persisted-query handling.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
			= OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * Forwards both flags unchanged; with withQueryDocument false the body no longer carries the
	 * text from QUERY_DOCUMENT and the query is identified only through OPERATION_ID.
	 */
	override fun composeRequestBody(
			autoPersistQueries: Boolean,
			withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Returns the fixed constant that the body composer uses when it needs an id for this
	 * operation.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the raw and the wrapped type, so the parsed value is returned as is, null
	 * included.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Transient marks the backing field so that Java serialization skips it; the object reads uid
	 * from the enclosing query each time it is used, instead of keeping its own copy.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a new map on every call, holding one entry keyed "uid", so callers that change
		// the map do not affect the query.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["uid"] = uid
			return result
		}

		// Writes uid as a string under the key "uid"; the key must match the $uid declared in the
		// document, or the server receives no value for it.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeString("uid", this@CategoryListQuery.uid)
		}
	}

	companion object {
		/**
		 * A fixed identifier kept alongside QUERY_DOCUMENT and returned by operationId().
		 */
		const val OPERATION_ID: String =
				"5be1f944a7663f5cd51d18a4495c5882ef37c5c69d62f83dca7691e037b53581"

		/**
		 * trimMargin strips everything up to each '|', and ${'$'} inserts a literal dollar sign so
		 * that Kotlin does not treat $uid as a string template; minify then collapses the
		 * whitespace. Only one level of children is requested, so a Child never carries its own
		 * children.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
				|query CategoryList(${'$'}uid: String!) {
				|  categories(filters: {category_uid: {eq: ${'$'}uid}}) {
				|    __typename
				|    items {
				|      __typename
				|      name
				|      uid
				|      redirect_path
				|      children_count
				|      product_count
				|      level
				|      position
				|      include_in_menu
				|      breadcrumbs {
				|        __typename
				|        category_name
				|        category_uid
				|      }
				|      children {
				|        __typename
				|        name
				|        uid
				|        children_count
				|        product_count
				|        redirect_path
				|        level
				|        position
				|        include_in_menu
				|        category_min_max_price {
				|          __typename
				|          category_price_min
				|          category_price_max
				|          currency_symbol
				|        }
				|      }
				|      category_min_max_price {
				|        __typename
				|        category_price_min
				|        category_price_max
				|        currency_symbol
				|      }
				|    }
				|  }
				|}
				""".trimMargin()
		)

		/**
		 * The name must match the operation name "CategoryList" in the query text.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "CategoryList"
		}
	}

	/**
	 * Root of the parsed response; categories is nullable because its field is declared optional.
	 */
	data class Data(
		val categories: Categories?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], categories?.marshaller())
		}

		companion object {
			/**
			 * The arguments map rebuilds filters: {category_uid: {eq: $uid}}, and the variable
			 * appears as a kind/variableName pair rather than a value, so the field's arguments
			 * match the document; true marks the field optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("categories",
					"categories", mapOf(Pair("filters", mapOf(Pair("category_uid", mapOf(Pair("eq",
					mapOf(Pair("kind", "Variable"), Pair("variableName", "uid")))))))), true, null))

			/**
			 * Reads the categories object; when it is absent or null, the nested Categories reader
			 * is not run and categories stays null.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
					categories = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
						Categories(reader)
					}
			)

			/**
			 * Gives a standalone mapper that delegates to invoke.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * The __typename default is used only when an instance is built by hand; the reader always
	 * passes the value from the response.
	 */
	data class Categories(
		val __typename: String = "CategoryResult",
		val items: List<Item?>?
	) {
		/**
		 * Writes __typename, then items; a null list is written as null, and each null entry is
		 * written as a null object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
				value?.forEach { item ->
					listItemWriter.writeObject(item?.marshaller())
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forList("items", "items", null, true, null))

			/**
			 * __typename is a non-optional field, so a missing value makes the !! throw a
			 * NullPointerException; each list element is read as an object into an Item, and null
			 * elements stay null.
			 */
			operator fun invoke(reader: ResponseReader): Categories = Categories(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					items = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject { reader ->
							Item(reader)
						}
					}
			)

			fun Mapper(): ResponseFieldMapper<Categories> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * One matched category; uid is the only field apart from __typename that is non-null.
	 * children_count is a String while product_count is an Int, following the readers declared in
	 * RESPONSE_FIELDS.
	 */
	data class Item(
		val __typename: String = "CategoryTree",
		val name: String?,
		val uid: String,
		val redirect_path: String?,
		val children_count: String?,
		val product_count: Int?,
		val level: Int?,
		val position: Int?,
		val include_in_menu: Int?,
		val breadcrumbs: List<Breadcrumb?>?,
		val children: List<Child?>?,
		@Deprecated(message = "This field is no longer in use")
		val category_min_max_price: Category_min_max_price1?
	) {
		/**
		 * Writes the fields in the same index order that invoke reads them, so a marshalled Item
		 * can be read back through RESPONSE_FIELDS unchanged.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], name)
			// The cast is needed because writeCustom takes a CustomTypeField, which index 2 was
			// created as through forCustomType with CustomType.ID.
			writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
			writer.writeString(RESPONSE_FIELDS[3], redirect_path)
			writer.writeString(RESPONSE_FIELDS[4], children_count)
			writer.writeInt(RESPONSE_FIELDS[5], product_count)
			writer.writeInt(RESPONSE_FIELDS[6], level)
			writer.writeInt(RESPONSE_FIELDS[7], position)
			writer.writeInt(RESPONSE_FIELDS[8], include_in_menu)
			// Breadcrumbs and children are written entry by entry, each through its own class's
			// marshaller.
			writer.writeList(RESPONSE_FIELDS[9], breadcrumbs) { value, listItemWriter ->
				value?.forEach { item ->
					listItemWriter.writeObject(item?.marshaller())
				}
			}
			writer.writeList(RESPONSE_FIELDS[10], children) { value, listItemWriter ->
				value?.forEach { item ->
					listItemWriter.writeObject(item?.marshaller())
				}
			}
			// The price object is optional; a null value writes a null object.
			writer.writeObject(RESPONSE_FIELDS[11], category_min_max_price?.marshaller())
		}

		companion object {
			/**
			 * Indices run from 0 (__typename) to 11 (category_min_max_price); inserting or
			 * reordering an entry shifts every later index used in invoke and marshaller.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forString("name", "name", null, true, null),
					ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
					ResponseField.forString("redirect_path", "redirect_path", null, true, null),
					ResponseField.forString("children_count", "children_count", null, true, null),
					ResponseField.forInt("product_count", "product_count", null, true, null),
					ResponseField.forInt("level", "level", null, true, null), ResponseField.forInt("position",
					"position", null, true, null), ResponseField.forInt("include_in_menu", "include_in_menu",
					null, true, null), ResponseField.forList("breadcrumbs", "breadcrumbs", null, true, null),
					ResponseField.forList("children", "children", null, true, null), ResponseField.forObject(
					"category_min_max_price", "category_min_max_price", null, true, null))

			/**
			 * uid goes through the ID custom-type adapter into a String, and a null uid makes the
			 * !! throw; for example, an item arriving as {"__typename":"CategoryTree","uid":null}
			 * fails here before any list is read.
			 */
			operator fun invoke(reader: ResponseReader): Item = Item(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					name = reader.readString(RESPONSE_FIELDS[1]),
					uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
					redirect_path = reader.readString(RESPONSE_FIELDS[3]),
					children_count = reader.readString(RESPONSE_FIELDS[4]),
					product_count = reader.readInt(RESPONSE_FIELDS[5]),
					level = reader.readInt(RESPONSE_FIELDS[6]),
					position = reader.readInt(RESPONSE_FIELDS[7]),
					include_in_menu = reader.readInt(RESPONSE_FIELDS[8]),
					breadcrumbs = reader.readList(RESPONSE_FIELDS[9]) { listItemReader ->
						listItemReader.readObject { reader ->
							Breadcrumb(reader)
						}
					},
					children = reader.readList(RESPONSE_FIELDS[10]) { listItemReader ->
						listItemReader.readObject { reader ->
							Child(reader)
						}
					},
					category_min_max_price = reader.readObject(RESPONSE_FIELDS[11]) { reader ->
						Category_min_max_price1(reader)
					}
			)

			/**
			 * Gives a standalone mapper for a single Item.
			 */
			fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * One ancestor entry from an item's breadcrumbs; category_uid is a required ID, while
	 * category_name may be null.
	 */
	data class Breadcrumb(
		val __typename: String = "Breadcrumb",
		val category_name: String?,
		val category_uid: String
	) {
		/**
		 * Mirrors the field order of RESPONSE_FIELDS, writing category_uid through the ID custom
		 * type.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], category_name)
			writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, category_uid)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forString("category_name", "category_name",
					null, true, null), ResponseField.forCustomType("category_uid", "category_uid", null, false,
					CustomType.ID, null))

			/**
			 * Throws if __typename or category_uid is null, since both are non-optional fields.
			 */
			operator fun invoke(reader: ResponseReader): Breadcrumb = Breadcrumb(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					category_name = reader.readString(RESPONSE_FIELDS[1]),
					category_uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
			)

			fun Mapper(): ResponseFieldMapper<Breadcrumb> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * Price range for an Item; it has the same four fields as Category_min_max_price, which
	 * belongs to Child, because the query selects the same fields in both places.
	 */
	data class Category_min_max_price1(
		val __typename: String = "CategoryPriceMinMax",
		val category_price_min: Double?,
		val category_price_max: Double?,
		val currency_symbol: String?
	) {
		/**
		 * Both prices are nullable Doubles and are written as null when absent.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeDouble(RESPONSE_FIELDS[1], category_price_min)
			writer.writeDouble(RESPONSE_FIELDS[2], category_price_max)
			writer.writeString(RESPONSE_FIELDS[3], currency_symbol)
		}

		companion object {
			/**
			 * Index 0 is required, and indices 1 to 3 are optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forDouble("category_price_min",
					"category_price_min", null, true, null), ResponseField.forDouble("category_price_max",
					"category_price_max", null, true, null), ResponseField.forString("currency_symbol",
					"currency_symbol", null, true, null))

			/**
			 * Only __typename is forced non-null; a missing price or symbol stays null.
			 */
			operator fun invoke(reader: ResponseReader): Category_min_max_price1 = Category_min_max_price1(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					category_price_min = reader.readDouble(RESPONSE_FIELDS[1]),
					category_price_max = reader.readDouble(RESPONSE_FIELDS[2]),
					currency_symbol = reader.readString(RESPONSE_FIELDS[3])
			)

			fun Mapper(): ResponseFieldMapper<Category_min_max_price1> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * One direct child of an item. The field order follows the children selection in the query, so
	 * redirect_path sits at index 5 here but at index 3 in Item, and the indices cannot be copied
	 * between the two classes.
	 */
	data class Child(
		val __typename: String = "CategoryTree",
		val name: String?,
		val uid: String,
		val children_count: String?,
		val product_count: Int?,
		val redirect_path: String?,
		val level: Int?,
		val position: Int?,
		val include_in_menu: Int?,
		@Deprecated(message = "This field is no longer in use")
		val category_min_max_price: Category_min_max_price?
	) {
		/**
		 * Writes the fields in Child's own index order, with uid sent through the ID custom type.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], name)
			writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
			writer.writeString(RESPONSE_FIELDS[3], children_count)
			writer.writeInt(RESPONSE_FIELDS[4], product_count)
			writer.writeString(RESPONSE_FIELDS[5], redirect_path)
			writer.writeInt(RESPONSE_FIELDS[6], level)
			writer.writeInt(RESPONSE_FIELDS[7], position)
			writer.writeInt(RESPONSE_FIELDS[8], include_in_menu)
			// A null price range writes a null object.
			writer.writeObject(RESPONSE_FIELDS[9], category_min_max_price?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forString("name", "name", null, true, null),
					ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
					ResponseField.forString("children_count", "children_count", null, true, null),
					ResponseField.forInt("product_count", "product_count", null, true, null),
					ResponseField.forString("redirect_path", "redirect_path", null, true, null),
					ResponseField.forInt("level", "level", null, true, null), ResponseField.forInt("position",
					"position", null, true, null), ResponseField.forInt("include_in_menu", "include_in_menu",
					null, true, null), ResponseField.forObject("category_min_max_price",
					"category_min_max_price", null, true, null))

			/**
			 * Throws on a null __typename or uid; all other fields, the price object included, may
			 * be null.
			 */
			operator fun invoke(reader: ResponseReader): Child = Child(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					name = reader.readString(RESPONSE_FIELDS[1]),
					uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
					children_count = reader.readString(RESPONSE_FIELDS[3]),
					product_count = reader.readInt(RESPONSE_FIELDS[4]),
					redirect_path = reader.readString(RESPONSE_FIELDS[5]),
					level = reader.readInt(RESPONSE_FIELDS[6]),
					position = reader.readInt(RESPONSE_FIELDS[7]),
					include_in_menu = reader.readInt(RESPONSE_FIELDS[8]),
					category_min_max_price = reader.readObject(RESPONSE_FIELDS[9]) { reader ->
						Category_min_max_price(reader)
					}
			)

			fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}

	/**
	 * Price range for a Child, structured the same way as Category_min_max_price1.
	 */
	data class Category_min_max_price(
		val __typename: String = "CategoryPriceMinMax",
		val category_price_min: Double?,
		val category_price_max: Double?,
		val currency_symbol: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeDouble(RESPONSE_FIELDS[1], category_price_min)
			writer.writeDouble(RESPONSE_FIELDS[2], category_price_max)
			writer.writeString(RESPONSE_FIELDS[3], currency_symbol)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
					"__typename", null, false, null), ResponseField.forDouble("category_price_min",
					"category_price_min", null, true, null), ResponseField.forDouble("category_price_max",
					"category_price_max", null, true, null), ResponseField.forString("currency_symbol",
					"currency_symbol", null, true, null))

			/**
			 * Reads the two prices as Doubles; only __typename must be present.
			 */
			operator fun invoke(reader: ResponseReader): Category_min_max_price = Category_min_max_price(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					category_price_min = reader.readDouble(RESPONSE_FIELDS[1]),
					category_price_max = reader.readDouble(RESPONSE_FIELDS[2]),
					currency_symbol = reader.readString(RESPONSE_FIELDS[3])
			)

			/**
			 * Gives a standalone mapper for this price type.
			 */
			fun Mapper(): ResponseFieldMapper<Category_min_max_price> = ResponseFieldMapper.invoke { invoke(it) }
		}
	}
}
