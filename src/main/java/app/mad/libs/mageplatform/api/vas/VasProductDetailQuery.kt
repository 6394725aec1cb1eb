/*
 * Describes a single GraphQL product lookup by uid and turns its JSON reply into a tree of Kotlin
 * data classes. A caller builds VasProductDetailQuery with a uid, and the Apollo client sends the
 * request body. The parse overloads then feed the reply through responseFieldMapper into
 * Data.invoke, which descends through Product, Category, Breadcrumb, Description and the three
 * product fragments. Each class keeps a private RESPONSE_FIELDS array that its invoke reads by
 * index and its marshaller writes by the same index, so the two must stay aligned with each other
 * and with QUERY_DOCUMENT.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.fragment.ConfigurableOptions
import app.mad.libs.mageplatform.api.fragment.ConfigurableVariants
import app.mad.libs.mageplatform.api.fragment.CustomizableOptions
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.ProductStockStatus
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
 * Only uid is a primary-constructor property, so equals, hashCode and copy depend on uid alone and
 * ignore the variables object.
 */
data class VasProductDetailQuery(
  val uid: String,
) : Query<VasProductDetailQuery.Data, VasProductDetailQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant whatever the uid, so every instance of this query
   * shares one id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type here, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Every other parse overload ends here, and SimpleOperationResponseParser reads the JSON and
   * calls responseFieldMapper to build Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString form can reuse the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, which is what reads the ID
   * custom scalars below as plain Strings.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full minified
   * query text rather than only the operation id.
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
   * This is the only overload that lets the caller turn on persisted queries or leave out the
   * document text.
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

  /**
   * A new anonymous mapper is created on each call and it delegates straight to Data.invoke, which
   * is the root of the whole read tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  @Transient
  private val variables: Operation.Variables =
      object : Operation.Variables() {
    // Puts uid into a fresh map on every call, so a caller that changes the returned map does not
    // affect the query.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["uid"] = this@VasProductDetailQuery.uid
      return result
    }

    // Writes uid as the $uid String! variable that the query document declares, so the name "uid"
    // here must match the document.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("uid", uid)
      }
    }
  }

  /**
   * Root of the reply, where product is null when the server returns no product for the uid.
   */
  data class Data(
    val product: Product?,
  ) : Operation.Data {
    /**
     * Writes product back out through RESPONSE_FIELDS[0], and a null product writes a null object
     * instead of calling its marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], product?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that product(uid:) takes its value from the uid variable,
       * which also makes the field's cache key depend on that uid.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("product",
          "product", mapOf("uid" to mapOf(
          "kind" to "Variable",
          "variableName" to "uid"
        )), true, null))

      /**
       * The inner lambda only runs when the product object is present, and otherwise product stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val product = reader.readObject<Product>(RESPONSE_FIELDS[0]) { reader ->
          Product.invoke(reader)
        }
        return Data(
          product = product
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * Field order matches RESPONSE_FIELDS indexes 0 to 10, and fragments holds the type-conditioned
   * parts read from the same JSON object.
   */
  data class Product(
    val brand: String?,
    val categories: List<Category?>?,
    val uid: String,
    val name: String?,
    val description: Description?,
    val sku: String?,
    val stockStatus: ProductStockStatus?,
    val productUrl: String?,
    val urlKey: String?,
    val urlPath: String?,
    val __typename: String = "ProductInterface",
    val fragments: Fragments,
  ) {
    /**
     * Writes each field at the same index that invoke reads from, so moving an entry in
     * RESPONSE_FIELDS breaks both directions.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], brand)
        // A null categories list skips the forEach, while a null element inside the list is
        // written as a null object.
        writer.writeList(RESPONSE_FIELDS[1], categories) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        // The cast is needed because writeCustom takes a CustomTypeField, and this only works
        // while index 2 stays a forCustomType entry.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            uid)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeObject(RESPONSE_FIELDS[4], description?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], sku)
        // The enum is written back as its rawValue string, which is the form invoke reads with
        // readString.
        writer.writeString(RESPONSE_FIELDS[6], stockStatus?.rawValue)
        writer.writeString(RESPONSE_FIELDS[7], productUrl)
        writer.writeString(RESPONSE_FIELDS[8], urlKey)
        writer.writeString(RESPONSE_FIELDS[9], urlPath)
        writer.writeString(RESPONSE_FIELDS[10], __typename)
        // Fragment data is written into the same writer as the product's own fields, and no nested
        // object is created for it.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * The first argument of each entry is the JSON key and the second is the server field. For
       * example, urlPath is read from the JSON key "urlPath", which the query gives as an alias of
       * canonical_url.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("brand", "brand", null, true,
          null),
        ResponseField.forList("categories", "categories", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forObject("description", "description", null, true, null),
        ResponseField.forString("sku", "sku", null, true,
          null),
        ResponseField.forEnum("stockStatus", "stock_status", null, true, null),
        ResponseField.forString("productUrl", "product_url", null, true,
          null),
        ResponseField.forString("urlKey", "url_key", null, true, null),
        ResponseField.forString("urlPath", "canonical_url", null, true,
          null),
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads every field of one product object, and the !! calls throw NullPointerException when
       * the non-null uid or __typename is missing.
       */
      operator fun invoke(reader: ResponseReader): Product {
        val brand = reader.readString(RESPONSE_FIELDS[0])
        // Each list entry is read as a Category through Category.invoke, and a null list yields
        // null categories.
        val categories = reader.readList<Category>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Category> { reader ->
                Category.invoke(reader)
            }
        }
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val name = reader.readString(RESPONSE_FIELDS[3])
        val description = reader.readObject<Description>(RESPONSE_FIELDS[4]) { reader ->
            Description.invoke(reader)
        }
        val sku = reader.readString(RESPONSE_FIELDS[5])
        // The enum comes in as a raw string and passes through ProductStockStatus.safeValueOf, and
        // a missing value stays null without that call.
        val stockStatus = reader.readString(RESPONSE_FIELDS[6])?.let{ ProductStockStatus.safeValueOf(it) }

        val productUrl = reader.readString(RESPONSE_FIELDS[7])
        val urlKey = reader.readString(RESPONSE_FIELDS[8])
        val urlPath = reader.readString(RESPONSE_FIELDS[9])
        val __typename = reader.readString(RESPONSE_FIELDS[10])!!
        // The fragments are read from the same reader and the same JSON object as the fields
        // above, and no nested key is used.
        val fragments = Fragments.invoke(reader)
        return Product(
          brand = brand,
          categories = categories,
          uid = uid,
          name = name,
          description = description,
          sku = sku,
          stockStatus = stockStatus,
          productUrl = productUrl,
          urlKey = urlKey,
          urlPath = urlPath,
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> = object : ResponseFieldMapper<Product> {
        override fun map(responseReader: ResponseReader): Product = Product.invoke(responseReader)
      }
    }

    /**
     * Each property is null unless the product's __typename matches that fragment's type
     * condition. For example, a SimpleProduct gets only customizableOptions, and a
     * ConfigurableProduct can get all three.
     */
    data class Fragments(
      val configurableOptions: ConfigurableOptions?,
      val configurableVariants: ConfigurableVariants?,
      val customizableOptions: CustomizableOptions?
    ) {
      /**
       * writeFragment is given null for any fragment that was not present, so only the matched
       * fragments write their fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(configurableOptions?.marshaller())
        writer.writeFragment(configurableVariants?.marshaller())
        writer.writeFragment(customizableOptions?.marshaller())
      }

      companion object {
        /**
         * Entries 0 and 1 match only ConfigurableProduct, and entry 2 lists the six product types
         * named in its condition. The query's CustomizableOptions fragment applies to
         * CustomizableProductInterface.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))),
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct")))),
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf(
          "VirtualProduct",
          "SimpleProduct",
          "DownloadableProduct",
          "BundleProduct",
          "GiftCardProduct",
          "ConfigurableProduct"
        )))))

        /**
         * readFragment checks the __typename of the current object against each condition and runs
         * the lambda only on a match, so a product of another type leaves that fragment null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val configurableOptions =
              reader.readFragment<ConfigurableOptions>(RESPONSE_FIELDS[0]) {
              reader ->
            ConfigurableOptions.invoke(reader)
          }
          val configurableVariants =
              reader.readFragment<ConfigurableVariants>(RESPONSE_FIELDS[1]) {
              reader ->
            ConfigurableVariants.invoke(reader)
          }
          val customizableOptions =
              reader.readFragment<CustomizableOptions>(RESPONSE_FIELDS[2]) {
              reader ->
            CustomizableOptions.invoke(reader)
          }
          return Fragments(
            configurableOptions = configurableOptions,
            configurableVariants = configurableVariants,
            customizableOptions = customizableOptions
          )
        }

        /**
         * Gives the same result as calling Fragments.invoke on the reader directly.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments =
              Fragments.invoke(responseReader)
        }
      }
    }
  }

  /**
   * The default __typename only applies when a caller builds this class by hand, because invoke
   * always passes the value it read.
   */
  data class Description(
    val html: String,
    val __typename: String = "ComplexTextValue",
  ) {
    /**
     * Writes html and __typename in the order of RESPONSE_FIELDS, and both are non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], html)
        writer.writeString(RESPONSE_FIELDS[1], __typename)
    }

    companion object {
      /**
       * Both entries are marked non-null, which matches the !! reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("html", "html", null,
          false, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * A description object that is present but has no html throws NullPointerException, and an
       * absent description is handled as null earlier by Product.invoke.
       */
      operator fun invoke(reader: ResponseReader): Description {
        val html = reader.readString(RESPONSE_FIELDS[0])!!
        val __typename = reader.readString(RESPONSE_FIELDS[1])!!
        return Description(
          html = html, 
          __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Description> = object : ResponseFieldMapper<Description> {
          override fun map(responseReader: ResponseReader): Description = Description.invoke(responseReader)
      }
    }
  }

  /**
   * Only uid and __typename are required, and every other field, including the breadcrumbs list
   * and its elements, may be null.
   */
  data class Category(
    val breadcrumbs: List<Breadcrumb?>?,
    val uid: String,
    val level: Int?,
    val name: String?,
    val urlKey: String?,
    val urlPath: String?,
    val __typename: String = "CategoryInterface",
  ) {
    /**
     * A null breadcrumbs list skips the loop, and null elements are written as null objects, in
     * the same way as Product.categories.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], breadcrumbs) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            uid)
        writer.writeInt(RESPONSE_FIELDS[2], level)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], urlKey)
        writer.writeString(RESPONSE_FIELDS[5], urlPath)
        writer.writeString(RESPONSE_FIELDS[6], __typename)
    }

    companion object {
      /**
       * Unlike Product, urlPath here is read under the JSON key urlPath, which the query sets as
       * an alias of url_path and not of canonical_url.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("breadcrumbs", "breadcrumbs", null, true,
          null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forInt("level", "level", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("urlKey", "url_key", null, true, null), ResponseField.forString("urlPath",
          "url_path", null, true, null), ResponseField.forString("__typename", "__typename", null, false,
          null))

      /**
       * Breadcrumbs are read first through Breadcrumb.invoke, but because lookup is by JSON key,
       * the order of these reads does not need to match the order in the JSON.
       */
      operator fun invoke(reader: ResponseReader): Category {
        val breadcrumbs = reader.readList<Breadcrumb>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<Breadcrumb> { reader ->
                Breadcrumb.invoke(reader)
            }
        }
        // The cast depends on index 1 staying a forCustomType ID entry, and a missing uid throws
        // NullPointerException.
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val level = reader.readInt(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val urlKey = reader.readString(RESPONSE_FIELDS[4])
        val urlPath = reader.readString(RESPONSE_FIELDS[5])
        val __typename = reader.readString(RESPONSE_FIELDS[6])!!
        return Category(
          breadcrumbs = breadcrumbs,
          uid = uid,
          level = level,
          name = name,
          urlKey = urlKey,
          urlPath = urlPath,
          __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Category> = object : ResponseFieldMapper<Category> {
          override fun map(responseReader: ResponseReader): Category = Category.invoke(responseReader)
      }
    }
  }

  /**
   * These property names are the aliases of the category_* server fields, so a Breadcrumb looks
   * like a small Category.
   */
  data class Breadcrumb(
    val uid: String,
    val level: Int?,
    val name: String?,
    val urlPath: String?,
    val __typename: String = "Breadcrumb",
  ) {
    /**
     * Writes back under the alias keys, so the output again uses uid, level, name and urlPath
     * rather than the category_* names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField,
            uid)
        writer.writeInt(RESPONSE_FIELDS[1], level)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], urlPath)
        writer.writeString(RESPONSE_FIELDS[4], __typename)
    }

    companion object {
      /**
       * Each entry pairs the alias with its server field. For example, JSON key "uid" holds the
       * server's category_uid, as in the query text "uid: category_uid".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forCustomType("uid", "category_uid", null, false, CustomType.ID, null),
          ResponseField.forInt("level", "category_level", null, true, null),
          ResponseField.forString("name", "category_name", null, true, null), ResponseField.forString("urlPath",
          "category_url_path", null, true, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      /**
       * Only uid and __typename are forced non-null with !!, and level, name and urlPath pass
       * through as null when absent.
       */
      operator fun invoke(reader: ResponseReader): Breadcrumb {
        val uid = reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField)!!
        val level = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val urlPath = reader.readString(RESPONSE_FIELDS[3])
        val __typename = reader.readString(RESPONSE_FIELDS[4])!!
        return Breadcrumb(
          uid = uid, 
          level = level, 
          name = name, 
          urlPath = urlPath, 
          __typename = __typename 
        )
      }

      /**
       * Gives the same result as Breadcrumb.invoke and is used where a ResponseFieldMapper object
       * is expected.
       */
      fun Mapper(): ResponseFieldMapper<Breadcrumb> = object : ResponseFieldMapper<Breadcrumb> {
          override fun map(responseReader: ResponseReader): Breadcrumb = Breadcrumb.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and shared by all instances. The request body built here always
     * carries the full document as well, because withQueryDocument is true.
     */
    const val OPERATION_ID: String =
        "514fccc81d85650db22d9f6cc12fd0b2d43e291c1ecb8ca5bb918a5f4a8befb4"

    /**
     * Minified once when the companion object is initialized. The document includes the
     * ConfigurableOptions, ConfigurableVariants, CustomizableOptions and PriceRange fragments,
     * whose results are parsed by the imported fragment classes and not by this file.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query VasProductDetail(\$uid: String!) {\n  product(uid: \$uid) {\n    brand\n    categories {\n      breadcrumbs {\n        uid: category_uid\n        level: category_level\n        name: category_name\n        urlPath: category_url_path\n        __typename\n      }\n      uid\n      level\n      name\n      urlKey: url_key\n      urlPath: url_path\n      __typename\n    }\n    uid\n    name\n    description {\n      html\n      __typename\n    }\n    sku\n    stockStatus: stock_status\n    productUrl: product_url\n    urlKey: url_key\n    urlPath: canonical_url\n    ...ConfigurableOptions\n    ...ConfigurableVariants\n    ...CustomizableOptions\n    __typename\n  }\n}\nfragment ConfigurableOptions on ConfigurableProduct {\n  configurableOptions: configurable_options {\n    position\n    attributeCode: attribute_code\n    uid\n    uid\n    label\n    values {\n      uid\n      label\n      value: uid\n      __typename\n    }\n    __typename\n  }\n  __typename\n}\nfragment ConfigurableVariants on ConfigurableProduct {\n  variants {\n    attributes {\n      attributeCode: code\n      label\n      uid\n      value: value_index\n      __typename\n    }\n    product {\n      uid\n      name\n      madeToOrder: made_to_order\n      prices: price_range {\n        ...PriceRange\n        __typename\n      }\n      salableQuantity: salable_quantity\n      sceneSevenImageUrl: scene_seven_image_url\n      sku\n      special_to_date\n      stockStatus: stock_status\n      __typename\n    }\n    __typename\n  }\n  __typename\n}\nfragment CustomizableOptions on CustomizableProductInterface {\n  options {\n    uid\n    optionId: uid\n    required\n    sortOrder: sort_order\n    title\n    ... on CustomizableRadioOption {\n      uid\n      radioValues: value {\n        uid\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sortOrder: sort_order\n        title\n        __typename\n      }\n      __typename\n    }\n    ... on CustomizableCheckboxOption {\n      uid\n      checkboxValues: value {\n        uid\n        optionTypeId: option_type_id\n        price\n        priceType: price_type\n        sku\n        sortOrder: sort_order\n        title\n        __typename\n      }\n      __typename\n    }\n    ... on CustomizableDropDownOption {\n      uid\n      sort_order\n      title\n      value {\n        __typename\n        option_type_id\n        price\n        price_type\n        sku\n        sort_order\n        title\n        uid\n      }\n    }\n    __typename\n  }\n  __typename\n}\nfragment PriceRange on PriceRange {\n  max: maximum_price {\n    discount {\n      amountOff: amount_off\n      __typename\n    }\n    finalPrice: final_price {\n      currency\n      value\n      __typename\n    }\n    regularPrice: regular_price {\n      currency\n      value\n      __typename\n    }\n    __typename\n  }\n  min: minimum_price {\n    discount {\n      amountOff: amount_off\n      __typename\n    }\n    finalPrice: final_price {\n      currency\n      value\n      __typename\n    }\n    regularPrice: regular_price {\n      currency\n      value\n      __typename\n    }\n    __typename\n  }\n  __typename\n}"
        )

    /**
     * The name "VasProductDetail" must match the operation name in QUERY_DOCUMENT, which reads
     * "query VasProductDetail".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "VasProductDetail"
    }
  }
}
