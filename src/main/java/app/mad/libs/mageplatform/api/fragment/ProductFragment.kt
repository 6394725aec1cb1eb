/*
 * Maps the ProductFragment selection on ProductInterface to Kotlin objects and back. The top-level
 * class holds the fields every product carries. asConfigurableProduct, asGiftCardProduct and
 * asBundleProduct hold extra fields that apply only when the reply's __typename names that type.
 * The companion invoke reads each field by index from RESPONSE_FIELDS and hands nested objects and
 * list items to the nested classes' invoke on the same ResponseReader. readFragment's type
 * conditions decide which branch is filled. Every marshaller walks its table in the same index
 * order, so a field change must touch constructor, table, invoke and marshaller together.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.GiftCardTypeEnum
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds the result of one ProductFragment read. __typename and uid are required, and every other
 * scalar and list may be null. fragments always holds the ProductListFragment spread. The three
 * as* branches exclude each other because their type conditions name different types: a
 * "GiftCardProduct" reply fills only asGiftCardProduct, and a "SimpleProduct" reply leaves all
 * three null.
 */
data class ProductFragment(
  val __typename: String = "ProductInterface",
  val uid: String,
  val sku: String?,
  val name: String?,
  val id: Int?,
  val description: Description?,
  val crosssell_products: List<Crosssell_product?>?,
  val related_products: List<Related_product?>?,
  val upsell_products: List<Upsell_product?>?,
  val fragments: Fragments,
  val asConfigurableProduct: AsConfigurableProduct?,
  val asGiftCardProduct: AsGiftCardProduct?,
  val asBundleProduct: AsBundleProduct?
) : GraphqlFragment {
  /**
   * Writes the object back in RESPONSE_FIELDS order, using the indexes invoke reads: scalars 0 to
   * 4, description at 5 and the three product lists at 6 to 8. Then come the ProductListFragment
   * fields and finally the branch classes. A null branch passes null to writeFragment.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@ProductFragment.__typename)
    // uid is declared through forCustomType with CustomType.ID, so the table entry is cast to
    // CustomTypeField to reach writeCustom. If that entry were built by another factory, this cast
    // would throw ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ProductFragment.uid)
    writer.writeString(RESPONSE_FIELDS[2], this@ProductFragment.sku)
    writer.writeString(RESPONSE_FIELDS[3], this@ProductFragment.name)
    // id is a nullable Int, and a null is written as JSON null, not 0.
    writer.writeInt(RESPONSE_FIELDS[4], this@ProductFragment.id)
    // For a missing description the safe call yields null, so the field is written as null instead
    // of as an empty object.
    writer.writeObject(RESPONSE_FIELDS[5], this@ProductFragment.description?.marshaller())
    // The element marshaller is only requested for non-null items, and a null item is written as a
    // null entry. A list [A, null, B] therefore keeps all three positions.
    writer.writeList(RESPONSE_FIELDS[6], this@ProductFragment.crosssell_products) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[7], this@ProductFragment.related_products) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[8], this@ProductFragment.upsell_products) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    // The spread's fields go into this same writer, not under a nested key, because a fragment
    // spread adds its fields to the enclosing object.
    this@ProductFragment.fragments.marshaller().marshal(writer)
    // After parsing, at most one of these three is non-null, so at most one branch adds fields.
    // For a SimpleProduct none do.
    writer.writeFragment(this@ProductFragment.asConfigurableProduct?.marshaller())
    writer.writeFragment(this@ProductFragment.asGiftCardProduct?.marshaller())
    writer.writeFragment(this@ProductFragment.asBundleProduct?.marshaller())
  }

  /**
   * Shape shared by the inline-fragment types on option entries. AsCustomizableCheckboxOption
   * implements it, and only a marshaller is required.
   */
  interface OptionCustomizableOptionInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Implemented by AsCustomizableProductInterface, the inline branch nested inside
   * AsConfigurableProduct, so that branch can be marshalled without naming its concrete class.
   */
  interface AsConfigurableProductConfigurableProduct {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Implemented by AsConfigurableProduct, AsGiftCardProduct and AsBundleProduct, the three type
   * branches of the top-level fragment, so any matched branch can be marshalled through one type.
   */
  interface ProductFragmentProductInterface {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Top-level description object. The object may be null, but when present its html is required
   * and is stored exactly as the server sent it.
   */
  data class Description(
    val __typename: String = "ComplexTextValue",
    val html: String
  ) {
    /**
     * Writes __typename and html by indexes 0 and 1 of the table below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Description.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Description.html)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("html", "html", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Description = reader.run {
        // Both reads use !! because both table entries pass false as the optional flag. A null
        // html or a missing type name throws and fails the enclosing ProductFragment parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val html = readString(RESPONSE_FIELDS[1])!!
        Description(
          __typename = __typename,
          html = html
        )
      }

      /**
       * The FunctionName suppression allows the capitalized name. Mapper wraps invoke in a
       * ResponseFieldMapper for callers that want a mapper object instead of calling invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Description> = ResponseFieldMapper.invoke { reader ->
        Description(reader)
      }
    }
  }

  /**
   * Element type of the top-level crosssell_products list. It keeps only name, the type name and
   * the ProductListFragment spread, whose fields sit in the same JSON object as name.
   */
  data class Crosssell_product(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and name, then lets Fragments write the spread's fields at the same level,
     * matching how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Crosssell_product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Crosssell_product.name)
      this@Crosssell_product.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the type name and name by index. It then builds Fragments from the same reader,
       * because the spread's fields are siblings of name, not a nested object.
       */
      operator fun invoke(reader: ResponseReader): Crosssell_product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Crosssell_product(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Crosssell_product> = ResponseFieldMapper.invoke { reader ->
        Crosssell_product(reader)
      }
    }

    /**
     * Holds the ProductListFragment spread for one cross-sell item. Its single table entry has no
     * type condition, so the spread is read for every item whatever its __typename.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The spread is unconditional and the property non-null, so a null result from
          // readFragment throws at !! and fails the item.
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Element type of the top-level related_products list. It has the same layout as
   * Crosssell_product but is a separate class, so each list has its own element type.
   */
  data class Related_product(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Related_product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Related_product.name)
      this@Related_product.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * name is optional and read without !!, while a missing __typename throws. The spread is
       * then read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Related_product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Related_product(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Related_product> = ResponseFieldMapper.invoke { reader ->
        Related_product(reader)
      }
    }

    /**
     * Wraps the required ProductListFragment spread for one related product. Both marshaller and
     * invoke use index 0 of its one-entry table.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null spread throws at !!, so a related item without the ProductListFragment fields
          // fails the parse.
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Element type of the top-level upsell_products list, holding a nullable name and the
   * ProductListFragment spread.
   */
  data class Upsell_product(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upsell_product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Upsell_product.name)
      this@Upsell_product.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads __typename, then name, then the spread. The spread reuses the item's reader, so its
       * fields come from the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): Upsell_product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Upsell_product(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upsell_product> = ResponseFieldMapper.invoke { reader ->
        Upsell_product(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one upsell item; it is read for every item because
     * there is no type condition.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Description object inside AsConfigurableProduct. Its fields and rules match Description, but
   * AsConfigurableProduct declares description with this type, so changes to one class do not
   * reach the other.
   */
  data class Description2(
    val __typename: String = "ComplexTextValue",
    val html: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Description2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Description2.html)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("html", "html", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Description2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // html is forced with !!, so a present description without html fails the
        // ConfigurableProduct branch.
        val html = readString(RESPONSE_FIELDS[1])!!
        Description2(
          __typename = __typename,
          html = html
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Description2> = ResponseFieldMapper.invoke { reader ->
        Description2(reader)
      }
    }
  }

  /**
   * Cross-sell element for AsConfigurableProduct. It reads the same three fields as
   * Crosssell_product but belongs to the ConfigurableProduct branch.
   */
  data class Crosssell_product2(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Crosssell_product2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Crosssell_product2.name)
      this@Crosssell_product2.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * __typename is forced with !!, name may be null, and Fragments reads the spread from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): Crosssell_product2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Crosssell_product2(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Crosssell_product2> = ResponseFieldMapper.invoke { reader ->
        Crosssell_product2(reader)
      }
    }

    /**
     * Unconditional ProductListFragment spread for a configurable product's cross-sell item; the
     * fragment is required.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Related-product element for AsConfigurableProduct, with the same layout and rules as the
   * top-level Related_product.
   */
  data class Related_product2(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Related_product2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Related_product2.name)
      this@Related_product2.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Related_product2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Related_product2(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Related_product2> = ResponseFieldMapper.invoke { reader ->
        Related_product2(reader)
      }
    }

    /**
     * Required ProductListFragment spread, read for each related item of a configurable product.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Upsell element for AsConfigurableProduct, again a name plus the ProductListFragment spread.
   */
  data class Upsell_product2(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upsell_product2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Upsell_product2.name)
      this@Upsell_product2.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Upsell_product2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Upsell_product2(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upsell_product2> = ResponseFieldMapper.invoke { reader ->
        Upsell_product2(reader)
      }
    }

    /**
     * Required ProductListFragment spread for each upsell item of a configurable product.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * One value of a configurable option in AsConfigurableProduct. uid is optional here, unlike the
   * required uid on Attribute1, so it stays nullable after parsing.
   */
  data class Value2(
    val __typename: String = "ConfigurableProductOptionsValues",
    val uid: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value2.__typename)
      // The cast reaches writeCustom for the ID-typed uid, and a null uid passes through as null.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value2.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@Value2.label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, null),
          ResponseField.forString("label", "label", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Value2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! after readCustomType, matching the true optional flag at index 1. A reply
        // with "uid": null parses to a Value2 with uid = null.
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val label = readString(RESPONSE_FIELDS[2])
        Value2(
          __typename = __typename,
          uid = uid,
          label = label
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value2> = ResponseFieldMapper.invoke { reader ->
        Value2(reader)
      }
    }
  }

  /**
   * One configurable option in AsConfigurableProduct: attribute code, label, position and a list
   * of Value2 entries, all optional.
   */
  data class Configurable_option1(
    val __typename: String = "ConfigurableProductOptions",
    val attribute_code: String?,
    val label: String?,
    val position: Int?,
    val values: List<Value2?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configurable_option1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Configurable_option1.attribute_code)
      writer.writeString(RESPONSE_FIELDS[2], this@Configurable_option1.label)
      writer.writeInt(RESPONSE_FIELDS[3], this@Configurable_option1.position)
      // values is written item by item through Value2's marshaller, and null items stay null, so
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[4], this@Configurable_option1.values) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("attribute_code", "attribute_code", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forInt("position", "position", null, true, null),
          ResponseField.forList("values", "values", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Configurable_option1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val attribute_code = readString(RESPONSE_FIELDS[1])
        val label = readString(RESPONSE_FIELDS[2])
        val position = readInt(RESPONSE_FIELDS[3])
        // readList calls the lambda once per array element, and each element is read as an object
        // into Value2. An array of three values gives a three-item list in server order; a null
        // array gives a null list.
        val values = readList<Value2>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Value2> { reader ->
            Value2(reader)
          }
        }
        Configurable_option1(
          __typename = __typename,
          attribute_code = attribute_code,
          label = label,
          position = position,
          values = values
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Configurable_option1> = ResponseFieldMapper.invoke { reader ->
        Configurable_option1(reader)
      }
    }
  }

  /**
   * price_range of a variant product in AsConfigurableProduct. Apart from __typename, all of its
   * content comes from the PriceRangeFragment spread.
   */
  data class Price_range1(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range1.__typename)
      // The spread's fields are written at the same level as __typename, mirroring how invoke
      // reads them.
      this@Price_range1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the required type name, then builds the PriceRangeFragment spread from the same
       * reader.
       */
      operator fun invoke(reader: ResponseReader): Price_range1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Price_range1(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Price_range1> = ResponseFieldMapper.invoke { reader ->
        Price_range1(reader)
      }
    }

    /**
     * Holds the required PriceRangeFragment spread; its table entry has no type condition.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! makes a null spread throw, which in turn fails the required price_range of
          // Product1.
          val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          Fragments(
            priceRangeFragment = priceRangeFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * The product inside each Variant1 of AsConfigurableProduct. The "SimpleProduct" default only
   * applies to hand-built instances; parsed ones take the type name the server sends. price_range
   * is the one required object.
   */
  data class Product1(
    val __typename: String = "SimpleProduct",
    val scene_seven_image_url: String?,
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val id: Int?,
    val price_range: Price_range1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Product1.scene_seven_image_url)
      // stock_status is written as its rawValue string, and a null enum writes null.
      writer.writeString(RESPONSE_FIELDS[2], this@Product1.stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Product1.sku)
      writer.writeInt(RESPONSE_FIELDS[4], this@Product1.id)
      // price_range is non-null, so its marshaller is always called here.
      writer.writeObject(RESPONSE_FIELDS[5], this@Product1.price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val scene_seven_image_url = readString(RESPONSE_FIELDS[1])
        // The enum arrives as a string. ?.let skips ProductStockStatus.safeValueOf when the string
        // is null, so a missing stock status stays null.
        val stock_status = readString(RESPONSE_FIELDS[2])?.let { ProductStockStatus.safeValueOf(it) }
        val sku = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        // The table marks price_range as required, so a null object throws at !! and the variant's
        // product cannot be built.
        val price_range = readObject<Price_range1>(RESPONSE_FIELDS[5]) { reader ->
          Price_range1(reader)
        }!!
        Product1(
          __typename = __typename,
          scene_seven_image_url = scene_seven_image_url,
          stock_status = stock_status,
          sku = sku,
          id = id,
          price_range = price_range
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product1> = ResponseFieldMapper.invoke { reader ->
        Product1(reader)
      }
    }
  }

  /**
   * One attribute of a variant in AsConfigurableProduct: code, value_index, label and a required
   * ID-typed uid.
   */
  data class Attribute1(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attribute1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Attribute1.code)
      writer.writeInt(RESPONSE_FIELDS[2], this@Attribute1.value_index)
      writer.writeString(RESPONSE_FIELDS[3], this@Attribute1.label)
      // uid is non-null here, so writeCustom always receives a value.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Attribute1.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Attribute1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val value_index = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        // The false optional flag at index 4 is enforced by !!, so an attribute without uid fails
        // parsing.
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute1(
          __typename = __typename,
          code = code,
          value_index = value_index,
          label = label,
          uid = uid
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Attribute1> = ResponseFieldMapper.invoke { reader ->
        Attribute1(reader)
      }
    }
  }

  /**
   * A variant of AsConfigurableProduct, pairing an optional Product1 with an optional list of
   * Attribute1 entries.
   */
  data class Variant1(
    val __typename: String = "ConfigurableVariant",
    val product: Product1?,
    val attributes: List<Attribute1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant1.__typename)
      // For a missing product the safe call writes null instead of an empty object.
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant1.product?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@Variant1.attributes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forList("attributes", "attributes", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Variant1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! because product is optional, so a null object gives a Variant1 with
        // product = null and parsing goes on.
        val product = readObject<Product1>(RESPONSE_FIELDS[1]) { reader ->
          Product1(reader)
        }
        // Each attributes element is read as an object into Attribute1, and null elements stay in
        // the list.
        val attributes = readList<Attribute1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute1> { reader ->
            Attribute1(reader)
          }
        }
        Variant1(
          __typename = __typename,
          product = product,
          attributes = attributes
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Variant1> = ResponseFieldMapper.invoke { reader ->
        Variant1(reader)
      }
    }
  }

  /**
   * Description for AsCustomizableProductInterface, the branch nested inside
   * AsConfigurableProduct, with the same fields and non-null html as Description.
   */
  data class Description1(
    val __typename: String = "ComplexTextValue",
    val html: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Description1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Description1.html)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("html", "html", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Description1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val html = readString(RESPONSE_FIELDS[1])!!
        Description1(
          __typename = __typename,
          html = html
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Description1> = ResponseFieldMapper.invoke { reader ->
        Description1(reader)
      }
    }
  }

  /**
   * Cross-sell element for AsCustomizableProductInterface. It reads a nullable name and the
   * ProductListFragment spread from one object.
   */
  data class Crosssell_product1(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Crosssell_product1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Crosssell_product1.name)
      this@Crosssell_product1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Crosssell_product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Crosssell_product1(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Crosssell_product1> = ResponseFieldMapper.invoke { reader ->
        Crosssell_product1(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one cross-sell item of the nested customizable
     * branch.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Related-product element for AsCustomizableProductInterface, with the same layout as
   * Related_product.
   */
  data class Related_product1(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Related_product1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Related_product1.name)
      this@Related_product1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Related_product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Related_product1(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Related_product1> = ResponseFieldMapper.invoke { reader ->
        Related_product1(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one related item of the nested branch.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Upsell element for AsCustomizableProductInterface, with the same layout as Upsell_product.
   */
  data class Upsell_product1(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upsell_product1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Upsell_product1.name)
      this@Upsell_product1.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Upsell_product1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Upsell_product1(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upsell_product1> = ResponseFieldMapper.invoke { reader ->
        Upsell_product1(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one upsell item of the nested branch.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Configurable option value for AsCustomizableProductInterface. As in Value2, both uid and label
   * are optional.
   */
  data class Value(
    val __typename: String = "ConfigurableProductOptionsValues",
    val uid: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Value.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@Value.label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, null),
          ResponseField.forString("label", "label", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType reads the ID-typed uid through the CustomTypeField cast, and without !! a
        // null uid is kept.
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val label = readString(RESPONSE_FIELDS[2])
        Value(
          __typename = __typename,
          uid = uid,
          label = label
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { reader ->
        Value(reader)
      }
    }
  }

  /**
   * Configurable option for AsCustomizableProductInterface, holding Value entries instead of
   * Value2.
   */
  data class Configurable_option(
    val __typename: String = "ConfigurableProductOptions",
    val attribute_code: String?,
    val label: String?,
    val position: Int?,
    val values: List<Value?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Configurable_option.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Configurable_option.attribute_code)
      writer.writeString(RESPONSE_FIELDS[2], this@Configurable_option.label)
      writer.writeInt(RESPONSE_FIELDS[3], this@Configurable_option.position)
      writer.writeList(RESPONSE_FIELDS[4], this@Configurable_option.values) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("attribute_code", "attribute_code", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forInt("position", "position", null, true, null),
          ResponseField.forList("values", "values", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Configurable_option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val attribute_code = readString(RESPONSE_FIELDS[1])
        val label = readString(RESPONSE_FIELDS[2])
        val position = readInt(RESPONSE_FIELDS[3])
        // The list builder reads each element as an object and passes its reader to Value. An
        // empty array gives an empty list.
        val values = readList<Value>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Value> { reader ->
            Value(reader)
          }
        }
        Configurable_option(
          __typename = __typename,
          attribute_code = attribute_code,
          label = label,
          position = position,
          values = values
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Configurable_option> = ResponseFieldMapper.invoke { reader ->
        Configurable_option(reader)
      }
    }
  }

  /**
   * price_range for the variant products of the nested branch: only the type name and the
   * PriceRangeFragment spread.
   */
  data class Price_range(
    val __typename: String = "PriceRange",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Price_range.__typename)
      this@Price_range.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Price_range = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        Price_range(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper.invoke { reader ->
        Price_range(reader)
      }
    }

    /**
     * Required PriceRangeFragment spread, read without a type condition.
     */
    data class Fragments(
      val priceRangeFragment: PriceRangeFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.priceRangeFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null spread throws at !!, which fails the surrounding Product.
          val priceRangeFragment = readFragment<PriceRangeFragment>(RESPONSE_FIELDS[0]) { reader ->
            PriceRangeFragment(reader)
          }!!
          Fragments(
            priceRangeFragment = priceRangeFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Variant product for AsCustomizableProductInterface. It has the same fields and rules as
   * Product1, with Price_range as its required price_range.
   */
  data class Product(
    val __typename: String = "SimpleProduct",
    val scene_seven_image_url: String?,
    val stock_status: ProductStockStatus?,
    val sku: String?,
    val id: Int?,
    val price_range: Price_range
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Product.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Product.scene_seven_image_url)
      // The enum is written back as its rawValue, and null stays null.
      writer.writeString(RESPONSE_FIELDS[2], this@Product.stock_status?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@Product.sku)
      writer.writeInt(RESPONSE_FIELDS[4], this@Product.id)
      writer.writeObject(RESPONSE_FIELDS[5], this@Product.price_range.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null),
          ResponseField.forEnum("stock_status", "stock_status", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Product = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val scene_seven_image_url = readString(RESPONSE_FIELDS[1])
        // As in Product1, the string is converted with ProductStockStatus.safeValueOf only when it
        // is non-null.
        val stock_status = readString(RESPONSE_FIELDS[2])?.let { ProductStockStatus.safeValueOf(it) }
        val sku = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        // price_range is required, so a null object throws at !!.
        val price_range = readObject<Price_range>(RESPONSE_FIELDS[5]) { reader ->
          Price_range(reader)
        }!!
        Product(
          __typename = __typename,
          scene_seven_image_url = scene_seven_image_url,
          stock_status = stock_status,
          sku = sku,
          id = id,
          price_range = price_range
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke { reader ->
        Product(reader)
      }
    }
  }

  /**
   * Variant attribute for the nested branch: uid is required and the other fields are optional.
   */
  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val value_index: Int?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Attribute.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Attribute.code)
      writer.writeInt(RESPONSE_FIELDS[2], this@Attribute.value_index)
      writer.writeString(RESPONSE_FIELDS[3], this@Attribute.label)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Attribute.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forInt("value_index", "value_index", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Attribute = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val value_index = readInt(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        // !! enforces the required uid, so an attribute without one fails the parse.
        val uid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Attribute(
          __typename = __typename,
          code = code,
          value_index = value_index,
          label = label,
          uid = uid
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Attribute> = ResponseFieldMapper.invoke { reader ->
        Attribute(reader)
      }
    }
  }

  /**
   * Variant of AsCustomizableProductInterface, with an optional product and optional attributes.
   */
  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val product: Product?,
    val attributes: List<Attribute?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Variant.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Variant.product?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@Variant.attributes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("product", "product", null, true, null),
          ResponseField.forList("attributes", "attributes", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Variant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // product is optional, so a null passes through without an exception.
        val product = readObject<Product>(RESPONSE_FIELDS[1]) { reader ->
          Product(reader)
        }
        val attributes = readList<Attribute>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Attribute> { reader ->
            Attribute(reader)
          }
        }
        Variant(
          __typename = __typename,
          product = product,
          attributes = attributes
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Variant> = ResponseFieldMapper.invoke { reader ->
        Variant(reader)
      }
    }
  }

  /**
   * One checkbox value of a customizable option: option_type_id, a Double price, sku, title and a
   * required ID-typed uid.
   */
  data class Value1(
    val __typename: String = "CustomizableCheckboxValue",
    val option_type_id: Int?,
    val price: Double?,
    val sku: String?,
    val title: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Value1.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Value1.option_type_id)
      // price is written as a Double, and a null stays null instead of becoming 0.0.
      writer.writeDouble(RESPONSE_FIELDS[2], this@Value1.price)
      writer.writeString(RESPONSE_FIELDS[3], this@Value1.sku)
      writer.writeString(RESPONSE_FIELDS[4], this@Value1.title)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@Value1.uid)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_type_id", "option_type_id", null, true, null),
          ResponseField.forDouble("price", "price", null, true, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
          )

      operator fun invoke(reader: ResponseReader): Value1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_type_id = readInt(RESPONSE_FIELDS[1])
        // readDouble keeps the server's number as a Double, so 12.5 stays 12.5; a null price stays
        // null.
        val price = readDouble(RESPONSE_FIELDS[2])
        val sku = readString(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // uid is required, so a value without uid fails parsing at !!.
        val uid = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!
        Value1(
          __typename = __typename,
          option_type_id = option_type_id,
          price = price,
          sku = sku,
          title = title,
          uid = uid
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Value1> = ResponseFieldMapper.invoke { reader ->
        Value1(reader)
      }
    }
  }

  /**
   * Filled only for options whose __typename is CustomizableCheckboxOption. It reads the option's
   * common fields again from the same object and adds the value list of Value1 entries.
   */
  data class AsCustomizableCheckboxOption(
    val __typename: String = "CustomizableCheckboxOption",
    val option_id: Int?,
    val required: Boolean?,
    val sort_order: Int?,
    val title: String?,
    val value: List<Value1?>?
  ) : OptionCustomizableOptionInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableCheckboxOption.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@AsCustomizableCheckboxOption.option_id)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@AsCustomizableCheckboxOption.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@AsCustomizableCheckboxOption.sort_order)
      writer.writeString(RESPONSE_FIELDS[4], this@AsCustomizableCheckboxOption.title)
      // Checkbox values are written item by item, and a null list writes null.
      writer.writeList(RESPONSE_FIELDS[5], this@AsCustomizableCheckboxOption.value) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forList("value", "value", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): AsCustomizableCheckboxOption = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sort_order = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // Each value element is read as an object into Value1, so two checkbox values give a
        // two-entry list in server order.
        val value = readList<Value1>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Value1> { reader ->
            Value1(reader)
          }
        }
        AsCustomizableCheckboxOption(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sort_order = sort_order,
          title = title,
          value = value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCustomizableCheckboxOption> = ResponseFieldMapper.invoke { reader ->
        AsCustomizableCheckboxOption(reader)
      }
    }
  }

  /**
   * One entry of the nested branch's options list. The common fields are always read;
   * asCustomizableCheckboxOption is non-null only for checkbox options.
   */
  data class Option(
    val __typename: String = "CustomizableOptionInterface",
    val option_id: Int?,
    val required: Boolean?,
    val sort_order: Int?,
    val title: String?,
    val asCustomizableCheckboxOption: AsCustomizableCheckboxOption?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Option.option_id)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Option.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@Option.sort_order)
      writer.writeString(RESPONSE_FIELDS[4], this@Option.title)
      // Writes the checkbox fields only when the option was read as a checkbox; otherwise null is
      // passed.
      writer.writeFragment(this@Option.asCustomizableCheckboxOption?.marshaller())
    }

    companion object {
      /**
       * Index 5 is the inline fragment on CustomizableCheckboxOption, and its type condition
       * decides whether the checkbox view is read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("option_id", "option_id", null, true, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("CustomizableCheckboxOption"))
              ))
          )

      operator fun invoke(reader: ResponseReader): Option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val option_id = readInt(RESPONSE_FIELDS[1])
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sort_order = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        // For __typename "CustomizableCheckboxOption" the condition matches and the lambda builds
        // the checkbox view from the same reader. For any other option type readFragment returns
        // null and the property stays null.
        val asCustomizableCheckboxOption = readFragment<AsCustomizableCheckboxOption>(RESPONSE_FIELDS[5]) { reader ->
          AsCustomizableCheckboxOption(reader)
        }
        Option(
          __typename = __typename,
          option_id = option_id,
          required = required,
          sort_order = sort_order,
          title = title,
          asCustomizableCheckboxOption = asCustomizableCheckboxOption
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper.invoke { reader ->
        Option(reader)
      }
    }
  }

  /**
   * The inline branch on CustomizableProductInterface inside AsConfigurableProduct. Besides
   * options, it carries the parent's fields with its own element classes, such as Description1,
   * Crosssell_product1, Configurable_option and Variant, all read again from the same JSON object.
   */
  data class AsCustomizableProductInterface(
    val __typename: String = "CustomizableProductInterface",
    val uid: String,
    val sku: String?,
    val name: String?,
    val id: Int?,
    val description: Description1?,
    val crosssell_products: List<Crosssell_product1?>?,
    val related_products: List<Related_product1?>?,
    val upsell_products: List<Upsell_product1?>?,
    val configurable_options: List<Configurable_option?>?,
    val variants: List<Variant?>?,
    val options: List<Option?>?,
    val fragments: Fragments
  ) : AsConfigurableProductConfigurableProduct {
    /**
     * Writes fields by indexes 0 to 11 in table order, then the conditional ProductListFragment
     * spread.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsCustomizableProductInterface.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsCustomizableProductInterface.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@AsCustomizableProductInterface.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@AsCustomizableProductInterface.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@AsCustomizableProductInterface.id)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsCustomizableProductInterface.description?.marshaller())
      writer.writeList(RESPONSE_FIELDS[6], this@AsCustomizableProductInterface.crosssell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@AsCustomizableProductInterface.related_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], this@AsCustomizableProductInterface.upsell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], this@AsCustomizableProductInterface.configurable_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[10], this@AsCustomizableProductInterface.variants) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[11], this@AsCustomizableProductInterface.options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      this@AsCustomizableProductInterface.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * This class's spread is declared, with its type condition, in Fragments' own table, so it
       * has no entry here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("description", "description", null, true, null),
          ResponseField.forList("crosssell_products", "crosssell_products", null, true, null),
          ResponseField.forList("related_products", "related_products", null, true, null),
          ResponseField.forList("upsell_products", "upsell_products", null, true, null),
          ResponseField.forList("configurable_options", "configurable_options", null, true, null),
          ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forList("options", "options", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * Reads the scalars first, then each list through its element class, and the spread last.
       * All of it comes from the single object matched by the CustomizableProductInterface
       * condition.
       */
      operator fun invoke(reader: ResponseReader): AsCustomizableProductInterface = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val sku = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        val description = readObject<Description1>(RESPONSE_FIELDS[5]) { reader ->
          Description1(reader)
        }
        val crosssell_products = readList<Crosssell_product1>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Crosssell_product1> { reader ->
            Crosssell_product1(reader)
          }
        }
        val related_products = readList<Related_product1>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Related_product1> { reader ->
            Related_product1(reader)
          }
        }
        val upsell_products = readList<Upsell_product1>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Upsell_product1> { reader ->
            Upsell_product1(reader)
          }
        }
        val configurable_options = readList<Configurable_option>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Configurable_option> { reader ->
            Configurable_option(reader)
          }
        }
        val variants = readList<Variant>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Variant> { reader ->
            Variant(reader)
          }
        }
        // Each options element is built by Option, which decides per element whether the checkbox
        // view applies.
        val options = readList<Option>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Option> { reader ->
            Option(reader)
          }
        }
        // Unlike most Fragments classes, this one may hold null, because its spread carries a type
        // condition.
        val fragments = Fragments(reader)
        AsCustomizableProductInterface(
          __typename = __typename,
          uid = uid,
          sku = sku,
          name = name,
          id = id,
          description = description,
          crosssell_products = crosssell_products,
          related_products = related_products,
          upsell_products = upsell_products,
          configurable_options = configurable_options,
          variants = variants,
          options = options,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsCustomizableProductInterface> = ResponseFieldMapper.invoke { reader ->
        AsCustomizableProductInterface(reader)
      }
    }

    /**
     * Holds the ProductListFragment spread for the nested branch. It is nullable because the
     * spread is guarded by a list of product types.
     */
    data class Fragments(
      val productListFragment: ProductListFragment?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment?.marshaller())
      }

      companion object {
        /**
         * The condition names five concrete product types, and for a __typename outside this set
         * readFragment returns null, which is why there is no !! below. A ConfigurableProduct
         * reply matches, so the spread is read.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BundleProduct", "ConfigurableProduct", "GiftCardProduct", "SimpleProduct", "VirtualProduct"))
            ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Branch filled when the reply's __typename is "ConfigurableProduct". It carries the common
   * product fields again with its own element classes, plus configurable_options and variants, the
   * required ProductListFragment spread and the optional nested customizable branch.
   */
  data class AsConfigurableProduct(
    val __typename: String = "ConfigurableProduct",
    val uid: String,
    val sku: String?,
    val name: String?,
    val id: Int?,
    val description: Description2?,
    val crosssell_products: List<Crosssell_product2?>?,
    val related_products: List<Related_product2?>?,
    val upsell_products: List<Upsell_product2?>?,
    val configurable_options: List<Configurable_option1?>?,
    val variants: List<Variant1?>?,
    val fragments: Fragments,
    val asCustomizableProductInterface: AsCustomizableProductInterface?
  ) : ProductFragmentProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsConfigurableProduct.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsConfigurableProduct.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@AsConfigurableProduct.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@AsConfigurableProduct.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@AsConfigurableProduct.id)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsConfigurableProduct.description?.marshaller())
      writer.writeList(RESPONSE_FIELDS[6], this@AsConfigurableProduct.crosssell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@AsConfigurableProduct.related_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], this@AsConfigurableProduct.upsell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[9], this@AsConfigurableProduct.configurable_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[10], this@AsConfigurableProduct.variants) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The unconditional spread is written at this object's level, followed by the nested
      // customizable branch if one was read.
      this@AsConfigurableProduct.fragments.marshaller().marshal(writer)
      writer.writeFragment(this@AsConfigurableProduct.asCustomizableProductInterface?.marshaller())
    }

    companion object {
      /**
       * Indexes 0 to 10 are the fields invoke reads in order. Index 12 is the
       * CustomizableProductInterface inline fragment, guarded by the five concrete product types.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("description", "description", null, true, null),
          ResponseField.forList("crosssell_products", "crosssell_products", null, true, null),
          ResponseField.forList("related_products", "related_products", null, true, null),
          ResponseField.forList("upsell_products", "upsell_products", null, true, null),
          ResponseField.forList("configurable_options", "configurable_options", null, true, null),
          ResponseField.forList("variants", "variants", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
                ResponseField.Condition.typeCondition(arrayOf("BundleProduct", "ConfigurableProduct", "GiftCardProduct", "SimpleProduct", "VirtualProduct"))
              ))
          )

      operator fun invoke(reader: ResponseReader): AsConfigurableProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val sku = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        val description = readObject<Description2>(RESPONSE_FIELDS[5]) { reader ->
          Description2(reader)
        }
        val crosssell_products = readList<Crosssell_product2>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Crosssell_product2> { reader ->
            Crosssell_product2(reader)
          }
        }
        val related_products = readList<Related_product2>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Related_product2> { reader ->
            Related_product2(reader)
          }
        }
        val upsell_products = readList<Upsell_product2>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Upsell_product2> { reader ->
            Upsell_product2(reader)
          }
        }
        val configurable_options = readList<Configurable_option1>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Configurable_option1> { reader ->
            Configurable_option1(reader)
          }
        }
        val variants = readList<Variant1>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Variant1> { reader ->
            Variant1(reader)
          }
        }
        // The required ProductListFragment spread is read from this same object before the nested
        // branch.
        val fragments = Fragments(reader)
        // For a ConfigurableProduct reply the index-12 condition matches, so the nested branch is
        // built from the same object. It stays null only if __typename falls outside the five
        // listed types.
        val asCustomizableProductInterface = readFragment<AsCustomizableProductInterface>(RESPONSE_FIELDS[12]) { reader ->
          AsCustomizableProductInterface(reader)
        }
        AsConfigurableProduct(
          __typename = __typename,
          uid = uid,
          sku = sku,
          name = name,
          id = id,
          description = description,
          crosssell_products = crosssell_products,
          related_products = related_products,
          upsell_products = upsell_products,
          configurable_options = configurable_options,
          variants = variants,
          fragments = fragments,
          asCustomizableProductInterface = asCustomizableProductInterface
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsConfigurableProduct> = ResponseFieldMapper.invoke { reader ->
        AsConfigurableProduct(reader)
      }
    }

    /**
     * Required ProductListFragment spread for the ConfigurableProduct branch. It is unconditional,
     * so !! applies.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Description for AsGiftCardProduct, with the same rules as Description: the object is optional
   * and html is required.
   */
  data class Description3(
    val __typename: String = "ComplexTextValue",
    val html: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Description3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Description3.html)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("html", "html", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Description3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val html = readString(RESPONSE_FIELDS[1])!!
        Description3(
          __typename = __typename,
          html = html
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Description3> = ResponseFieldMapper.invoke { reader ->
        Description3(reader)
      }
    }
  }

  /**
   * Cross-sell element for AsGiftCardProduct: a nullable name plus the required
   * ProductListFragment spread, read from the same object.
   */
  data class Crosssell_product3(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Crosssell_product3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Crosssell_product3.name)
      this@Crosssell_product3.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Crosssell_product3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Crosssell_product3(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Crosssell_product3> = ResponseFieldMapper.invoke { reader ->
        Crosssell_product3(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one cross-sell item of a gift card product.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Related-product element for AsGiftCardProduct, with the same layout as Related_product.
   */
  data class Related_product3(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Related_product3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Related_product3.name)
      this@Related_product3.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Related_product3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Related_product3(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Related_product3> = ResponseFieldMapper.invoke { reader ->
        Related_product3(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one related item of a gift card product.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Upsell element for AsGiftCardProduct, with the same layout as Upsell_product.
   */
  data class Upsell_product3(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upsell_product3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Upsell_product3.name)
      this@Upsell_product3.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Upsell_product3 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Upsell_product3(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upsell_product3> = ResponseFieldMapper.invoke { reader ->
        Upsell_product3(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one upsell item of a gift card product.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * One configured gift card amount: website_id, value, attribute_id and website_value, all
   * optional. The Double fields keep the server's numbers unchanged.
   */
  data class Giftcard_amount(
    val __typename: String = "GiftCardAmounts",
    val website_id: Int?,
    val value: Double?,
    val attribute_id: Int?,
    val website_value: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Giftcard_amount.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Giftcard_amount.website_id)
      // value and website_value are written as Doubles, and nulls stay null.
      writer.writeDouble(RESPONSE_FIELDS[2], this@Giftcard_amount.value)
      writer.writeInt(RESPONSE_FIELDS[3], this@Giftcard_amount.attribute_id)
      writer.writeDouble(RESPONSE_FIELDS[4], this@Giftcard_amount.website_value)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("website_id", "website_id", null, true, null),
          ResponseField.forDouble("value", "value", null, true, null),
          ResponseField.forInt("attribute_id", "attribute_id", null, true, null),
          ResponseField.forDouble("website_value", "website_value", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Giftcard_amount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val website_id = readInt(RESPONSE_FIELDS[1])
        val value = readDouble(RESPONSE_FIELDS[2])
        val attribute_id = readInt(RESPONSE_FIELDS[3])
        val website_value = readDouble(RESPONSE_FIELDS[4])
        Giftcard_amount(
          __typename = __typename,
          website_id = website_id,
          value = value,
          attribute_id = attribute_id,
          website_value = website_value
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Giftcard_amount> = ResponseFieldMapper.invoke { reader ->
        Giftcard_amount(reader)
      }
    }
  }

  /**
   * One entry of gift_card_options. uid is required, and the CustomizableFieldValue spread is read
   * only for options typed CustomizableFieldOption.
   */
  data class Gift_card_option(
    val __typename: String = "CustomizableOptionInterface",
    val uid: String,
    val required: Boolean?,
    val sort_order: Int?,
    val title: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Gift_card_option.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Gift_card_option.uid)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@Gift_card_option.required)
      writer.writeInt(RESPONSE_FIELDS[3], this@Gift_card_option.sort_order)
      writer.writeString(RESPONSE_FIELDS[4], this@Gift_card_option.title)
      // The conditional spread is written at the option's level, with null passed to writeFragment
      // when no spread was read.
      this@Gift_card_option.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forBoolean("required", "required", null, true, null),
          ResponseField.forInt("sort_order", "sort_order", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Gift_card_option = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The required ID-typed uid is forced with !!.
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val required = readBoolean(RESPONSE_FIELDS[2])
        val sort_order = readInt(RESPONSE_FIELDS[3])
        val title = readString(RESPONSE_FIELDS[4])
        val fragments = Fragments(reader)
        Gift_card_option(
          __typename = __typename,
          uid = uid,
          required = required,
          sort_order = sort_order,
          title = title,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Gift_card_option> = ResponseFieldMapper.invoke { reader ->
        Gift_card_option(reader)
      }
    }

    /**
     * Holds the optional CustomizableFieldValue spread for one gift card option.
     */
    data class Fragments(
      val customizableFieldValue: CustomizableFieldValue?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.customizableFieldValue?.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("CustomizableFieldOption"))
            ))
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // For __typename "CustomizableFieldOption", readFragment builds CustomizableFieldValue
          // from the same reader. For any other option type it returns null, and the nullable
          // property keeps that.
          val customizableFieldValue = readFragment<CustomizableFieldValue>(RESPONSE_FIELDS[0]) { reader ->
            CustomizableFieldValue(reader)
          }
          Fragments(
            customizableFieldValue = customizableFieldValue
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Branch filled when __typename is "GiftCardProduct". Besides the common product fields it
   * carries the gift card settings, the amount list, the required gift_card_options list and two
   * required spreads held in Fragments.
   */
  data class AsGiftCardProduct(
    val __typename: String = "GiftCardProduct",
    val uid: String,
    val sku: String?,
    val name: String?,
    val id: Int?,
    val description: Description3?,
    val crosssell_products: List<Crosssell_product3?>?,
    val related_products: List<Related_product3?>?,
    val upsell_products: List<Upsell_product3?>?,
    val message_max_length: Int?,
    val allow_open_amount: Boolean?,
    val open_amount_min: Double?,
    val open_amount_max: Double?,
    val is_returnable: String?,
    val giftcard_type: GiftCardTypeEnum?,
    val giftcard_amounts: List<Giftcard_amount?>?,
    val gift_card_options: List<Gift_card_option?>,
    val fragments: Fragments
  ) : ProductFragmentProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsGiftCardProduct.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsGiftCardProduct.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@AsGiftCardProduct.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@AsGiftCardProduct.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@AsGiftCardProduct.id)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsGiftCardProduct.description?.marshaller())
      writer.writeList(RESPONSE_FIELDS[6], this@AsGiftCardProduct.crosssell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@AsGiftCardProduct.related_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], this@AsGiftCardProduct.upsell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[9], this@AsGiftCardProduct.message_max_length)
      writer.writeBoolean(RESPONSE_FIELDS[10], this@AsGiftCardProduct.allow_open_amount)
      writer.writeDouble(RESPONSE_FIELDS[11], this@AsGiftCardProduct.open_amount_min)
      writer.writeDouble(RESPONSE_FIELDS[12], this@AsGiftCardProduct.open_amount_max)
      writer.writeString(RESPONSE_FIELDS[13], this@AsGiftCardProduct.is_returnable)
      // giftcard_type is written as its rawValue, and null writes null.
      writer.writeString(RESPONSE_FIELDS[14], this@AsGiftCardProduct.giftcard_type?.rawValue)
      writer.writeList(RESPONSE_FIELDS[15], this@AsGiftCardProduct.giftcard_amounts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The list itself is non-null, but each element's marshaller is only called for non-null
      // entries.
      writer.writeList(RESPONSE_FIELDS[16], this@AsGiftCardProduct.gift_card_options) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      this@AsGiftCardProduct.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Index 16, gift_card_options, is the only list here whose optional flag is false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("description", "description", null, true, null),
          ResponseField.forList("crosssell_products", "crosssell_products", null, true, null),
          ResponseField.forList("related_products", "related_products", null, true, null),
          ResponseField.forList("upsell_products", "upsell_products", null, true, null),
          ResponseField.forInt("message_max_length", "message_max_length", null, true, null),
          ResponseField.forBoolean("allow_open_amount", "allow_open_amount", null, true, null),
          ResponseField.forDouble("open_amount_min", "open_amount_min", null, true, null),
          ResponseField.forDouble("open_amount_max", "open_amount_max", null, true, null),
          ResponseField.forString("is_returnable", "is_returnable", null, true, null),
          ResponseField.forEnum("giftcard_type", "giftcard_type", null, true, null),
          ResponseField.forList("giftcard_amounts", "giftcard_amounts", null, true, null),
          ResponseField.forList("gift_card_options", "gift_card_options", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsGiftCardProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val sku = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        val description = readObject<Description3>(RESPONSE_FIELDS[5]) { reader ->
          Description3(reader)
        }
        val crosssell_products = readList<Crosssell_product3>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Crosssell_product3> { reader ->
            Crosssell_product3(reader)
          }
        }
        val related_products = readList<Related_product3>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Related_product3> { reader ->
            Related_product3(reader)
          }
        }
        val upsell_products = readList<Upsell_product3>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Upsell_product3> { reader ->
            Upsell_product3(reader)
          }
        }
        val message_max_length = readInt(RESPONSE_FIELDS[9])
        val allow_open_amount = readBoolean(RESPONSE_FIELDS[10])
        val open_amount_min = readDouble(RESPONSE_FIELDS[11])
        val open_amount_max = readDouble(RESPONSE_FIELDS[12])
        val is_returnable = readString(RESPONSE_FIELDS[13])
        // The enum string is converted with GiftCardTypeEnum.safeValueOf only when it is non-null,
        // so a missing giftcard_type stays null.
        val giftcard_type = readString(RESPONSE_FIELDS[14])?.let { GiftCardTypeEnum.safeValueOf(it) }
        val giftcard_amounts = readList<Giftcard_amount>(RESPONSE_FIELDS[15]) { reader ->
          reader.readObject<Giftcard_amount> { reader ->
            Giftcard_amount(reader)
          }
        }
        // gift_card_options is required, so a null list throws at !!. An empty array gives an
        // empty list, and the element type still allows null entries.
        val gift_card_options = readList<Gift_card_option>(RESPONSE_FIELDS[16]) { reader ->
          reader.readObject<Gift_card_option> { reader ->
            Gift_card_option(reader)
          }
        }!!
        // Both spreads are read from the same object after the direct fields.
        val fragments = Fragments(reader)
        AsGiftCardProduct(
          __typename = __typename,
          uid = uid,
          sku = sku,
          name = name,
          id = id,
          description = description,
          crosssell_products = crosssell_products,
          related_products = related_products,
          upsell_products = upsell_products,
          message_max_length = message_max_length,
          allow_open_amount = allow_open_amount,
          open_amount_min = open_amount_min,
          open_amount_max = open_amount_max,
          is_returnable = is_returnable,
          giftcard_type = giftcard_type,
          giftcard_amounts = giftcard_amounts,
          gift_card_options = gift_card_options,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsGiftCardProduct> = ResponseFieldMapper.invoke { reader ->
        AsGiftCardProduct(reader)
      }
    }

    /**
     * Holds two unconditional spreads, ProductListFragment and CustomizableOptionsFragment. Both
     * are required, and both write their fields at the gift card's level.
     */
    data class Fragments(
      val productListFragment: ProductListFragment,
      val customizableOptionsFragment: CustomizableOptionsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
        writer.writeFragment(this@Fragments.customizableOptionsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Each spread reads its own table entry, index 0 and index 1, and a null result for
          // either throws at !!.
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          val customizableOptionsFragment = readFragment<CustomizableOptionsFragment>(RESPONSE_FIELDS[1]) { reader ->
            CustomizableOptionsFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment,
            customizableOptionsFragment = customizableOptionsFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Description for AsBundleProduct, with the same rules as Description.
   */
  data class Description4(
    val __typename: String = "ComplexTextValue",
    val html: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Description4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Description4.html)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("html", "html", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Description4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val html = readString(RESPONSE_FIELDS[1])!!
        Description4(
          __typename = __typename,
          html = html
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Description4> = ResponseFieldMapper.invoke { reader ->
        Description4(reader)
      }
    }
  }

  /**
   * Cross-sell element for AsBundleProduct: a nullable name and the required ProductListFragment
   * spread.
   */
  data class Crosssell_product4(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Crosssell_product4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Crosssell_product4.name)
      this@Crosssell_product4.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Crosssell_product4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Crosssell_product4(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Crosssell_product4> = ResponseFieldMapper.invoke { reader ->
        Crosssell_product4(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one cross-sell item of a bundle.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Related-product element for AsBundleProduct, with the same layout as Related_product.
   */
  data class Related_product4(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Related_product4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Related_product4.name)
      this@Related_product4.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Related_product4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Related_product4(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Related_product4> = ResponseFieldMapper.invoke { reader ->
        Related_product4(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one related item of a bundle.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Upsell element for AsBundleProduct, with the same layout as Upsell_product.
   */
  data class Upsell_product4(
    val __typename: String = "ProductInterface",
    val name: String?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Upsell_product4.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Upsell_product4.name)
      this@Upsell_product4.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Upsell_product4 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val fragments = Fragments(reader)
        Upsell_product4(
          __typename = __typename,
          name = name,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Upsell_product4> = ResponseFieldMapper.invoke { reader ->
        Upsell_product4(reader)
      }
    }

    /**
     * Required ProductListFragment spread for one upsell item of a bundle.
     */
    data class Fragments(
      val productListFragment: ProductListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * Branch filled when __typename is "BundleProduct": the common product fields with their own
   * element classes, plus the ProductListFragment and BundledProductsFragment spreads.
   */
  data class AsBundleProduct(
    val __typename: String = "BundleProduct",
    val uid: String,
    val sku: String?,
    val name: String?,
    val id: Int?,
    val description: Description4?,
    val crosssell_products: List<Crosssell_product4?>?,
    val related_products: List<Related_product4?>?,
    val upsell_products: List<Upsell_product4?>?,
    val fragments: Fragments
  ) : ProductFragmentProductInterface {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsBundleProduct.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsBundleProduct.uid)
      writer.writeString(RESPONSE_FIELDS[2], this@AsBundleProduct.sku)
      writer.writeString(RESPONSE_FIELDS[3], this@AsBundleProduct.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@AsBundleProduct.id)
      writer.writeObject(RESPONSE_FIELDS[5], this@AsBundleProduct.description?.marshaller())
      writer.writeList(RESPONSE_FIELDS[6], this@AsBundleProduct.crosssell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], this@AsBundleProduct.related_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], this@AsBundleProduct.upsell_products) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // Both spreads are written at this object's level through Fragments.
      this@AsBundleProduct.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
          ResponseField.forString("sku", "sku", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("description", "description", null, true, null),
          ResponseField.forList("crosssell_products", "crosssell_products", null, true, null),
          ResponseField.forList("related_products", "related_products", null, true, null),
          ResponseField.forList("upsell_products", "upsell_products", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AsBundleProduct = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val sku = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val id = readInt(RESPONSE_FIELDS[4])
        val description = readObject<Description4>(RESPONSE_FIELDS[5]) { reader ->
          Description4(reader)
        }
        val crosssell_products = readList<Crosssell_product4>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Crosssell_product4> { reader ->
            Crosssell_product4(reader)
          }
        }
        val related_products = readList<Related_product4>(RESPONSE_FIELDS[7]) { reader ->
          reader.readObject<Related_product4> { reader ->
            Related_product4(reader)
          }
        }
        val upsell_products = readList<Upsell_product4>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Upsell_product4> { reader ->
            Upsell_product4(reader)
          }
        }
        // Both spreads come from the bundle's own object, read after the direct fields.
        val fragments = Fragments(reader)
        AsBundleProduct(
          __typename = __typename,
          uid = uid,
          sku = sku,
          name = name,
          id = id,
          description = description,
          crosssell_products = crosssell_products,
          related_products = related_products,
          upsell_products = upsell_products,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AsBundleProduct> = ResponseFieldMapper.invoke { reader ->
        AsBundleProduct(reader)
      }
    }

    /**
     * Two required spreads for the bundle branch; neither has a type condition.
     */
    data class Fragments(
      val productListFragment: ProductListFragment,
      val bundledProductsFragment: BundledProductsFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.productListFragment.marshaller())
        writer.writeFragment(this@Fragments.bundledProductsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
            ProductListFragment(reader)
          }!!
          // The second spread reads index 1 of this table, and a null result throws at !!.
          val bundledProductsFragment = readFragment<BundledProductsFragment>(RESPONSE_FIELDS[1]) { reader ->
            BundledProductsFragment(reader)
          }!!
          Fragments(
            productListFragment = productListFragment,
            bundledProductsFragment = bundledProductsFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * The fragment text that every class in this file mirrors. Each field and inline fragment here
     * has a matching entry in one of the RESPONSE_FIELDS tables, so editing the text without the
     * tables breaks parsing. Only trimMargin is applied here; the text is not minified.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment ProductFragment on ProductInterface {
        |  __typename
        |  uid
        |  sku
        |  name
        |  id
        |  description {
        |    __typename
        |    html
        |  }
        |  ...ProductListFragment
        |  ... on ConfigurableProduct {
        |    __typename
        |    ...ProductListFragment
        |    ... on CustomizableProductInterface {
        |      options {
        |        __typename
        |        option_id
        |        required
        |        sort_order
        |        title
        |        ... on CustomizableCheckboxOption {
        |          value {
        |            __typename
        |            option_type_id
        |            price
        |            sku
        |            title
        |            uid
        |          }
        |        }
        |      }
        |    }
        |    configurable_options {
        |      __typename
        |      attribute_code
        |      label
        |      position
        |      values {
        |        __typename
        |        uid
        |        label
        |      }
        |    }
        |    variants {
        |      __typename
        |      product {
        |        __typename
        |        scene_seven_image_url
        |        stock_status
        |        sku
        |        id
        |        price_range {
        |          __typename
        |          ...PriceRangeFragment
        |        }
        |      }
        |      attributes {
        |        __typename
        |        code
        |        value_index
        |        label
        |        uid
        |      }
        |    }
        |  }
        |  ... on GiftCardProduct {
        |    message_max_length
        |    allow_open_amount
        |    open_amount_min
        |    open_amount_max
        |    is_returnable
        |    giftcard_type
        |    giftcard_amounts {
        |      __typename
        |      website_id
        |      value
        |      attribute_id
        |      website_value
        |    }
        |    gift_card_options {
        |      __typename
        |      uid
        |      required
        |      sort_order
        |      title
        |      ...CustomizableFieldValue
        |    }
        |    ...CustomizableOptionsFragment
        |  }
        |  ... on BundleProduct {
        |    ...ProductListFragment
        |    ...BundledProductsFragment
        |  }
        |  crosssell_products {
        |    __typename
        |    name
        |    ...ProductListFragment
        |  }
        |  related_products {
        |    __typename
        |    name
        |    ...ProductListFragment
        |  }
        |  upsell_products {
        |    __typename
        |    name
        |    ...ProductListFragment
        |  }
        |}
        """.trimMargin()

    /**
     * Table for the top-level read. Indexes 0 to 8 are direct fields. Indexes 10, 11 and 12 are
     * inline fragments, each guarded by one type name, so __typename picks at most one branch.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forObject("description", "description", null, true, null),
        ResponseField.forList("crosssell_products", "crosssell_products", null, true, null),
        ResponseField.forList("related_products", "related_products", null, true, null),
        ResponseField.forList("upsell_products", "upsell_products", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("ConfigurableProduct"))
            )),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("GiftCardProduct"))
            )),
        ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("BundleProduct"))
            ))
        )

    /**
     * Reads the direct fields by index, then the three lists through their element classes, then
     * the ProductListFragment spread and finally the three conditional branches. Every step uses
     * this same reader, so all of it comes from one JSON object.
     */
    operator fun invoke(reader: ResponseReader): ProductFragment = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // uid is required and ID-typed, so it goes through the CustomTypeField cast and is forced
      // with !!.
      val uid = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val sku = readString(RESPONSE_FIELDS[2])
      val name = readString(RESPONSE_FIELDS[3])
      val id = readInt(RESPONSE_FIELDS[4])
      val description = readObject<Description>(RESPONSE_FIELDS[5]) { reader ->
        Description(reader)
      }
      val crosssell_products = readList<Crosssell_product>(RESPONSE_FIELDS[6]) { reader ->
        reader.readObject<Crosssell_product> { reader ->
          Crosssell_product(reader)
        }
      }
      val related_products = readList<Related_product>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<Related_product> { reader ->
          Related_product(reader)
        }
      }
      val upsell_products = readList<Upsell_product>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<Upsell_product> { reader ->
          Upsell_product(reader)
        }
      }
      // The unconditional ProductListFragment spread is read from the same object before the
      // branches.
      val fragments = Fragments(reader)
      // Index 10 matches only __typename "ConfigurableProduct". For other types readFragment
      // returns null and the lambda does not run.
      val asConfigurableProduct = readFragment<AsConfigurableProduct>(RESPONSE_FIELDS[10]) { reader ->
        AsConfigurableProduct(reader)
      }
      // Index 11 matches only "GiftCardProduct", so gift card fields are read only for gift card
      // replies.
      val asGiftCardProduct = readFragment<AsGiftCardProduct>(RESPONSE_FIELDS[11]) { reader ->
        AsGiftCardProduct(reader)
      }
      // Index 12 matches only "BundleProduct". A SimpleProduct reply leaves all three branches
      // null.
      val asBundleProduct = readFragment<AsBundleProduct>(RESPONSE_FIELDS[12]) { reader ->
        AsBundleProduct(reader)
      }
      ProductFragment(
        __typename = __typename,
        uid = uid,
        sku = sku,
        name = name,
        id = id,
        description = description,
        crosssell_products = crosssell_products,
        related_products = related_products,
        upsell_products = upsell_products,
        fragments = fragments,
        asConfigurableProduct = asConfigurableProduct,
        asGiftCardProduct = asGiftCardProduct,
        asBundleProduct = asBundleProduct
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper, so a caller that expects a mapper can build a
     * ProductFragment from a reader.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<ProductFragment> = ResponseFieldMapper.invoke { reader ->
      ProductFragment(reader)
    }
  }

  /**
   * Top-level holder for the ProductListFragment spread. The spread has no type condition, so it
   * is required for every product.
   */
  data class Fragments(
    val productListFragment: ProductListFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(this@Fragments.productListFragment.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // A null spread throws at !!, which fails the whole ProductFragment parse.
        val productListFragment = readFragment<ProductListFragment>(RESPONSE_FIELDS[0]) { reader ->
          ProductListFragment(reader)
        }!!
        Fragments(
          productListFragment = productListFragment
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
        Fragments(reader)
      }
    }
  }
}
