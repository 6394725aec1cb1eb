/*
 * Turns a GraphQL "BundledProductsFragment" selection on Product into nested immutable Kotlin
 * values and writes those values back out, using Apollo's reader and marshaller interfaces.
 * Reading starts at the outer invoke and goes down through items, options, product, small_image
 * and price_range, each level's companion invoke reading its own FIELDS by index. Each marshaller
 * goes the opposite way and writes the same fields in the same order. Fields declared non-null are
 * forced with !!, so if the reader returns null for one of them, the read throws a
 * NullPointerException.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BundledProductsFragment(
  val allowUserQuantity: Boolean,
  val items: List<Item?>?
) {
  companion object {
    /**
     * The text also defines PriceRangeFragment, because price_range uses it as a spread. The
     * response names read through each nested FIELDS array are the ones selected in this text.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment BundledProductsFragment on Product {\n" + "  __typename\n" +
        "  allowUserQuantity\n" + "  items {\n" + "    __typename\n" + "    options {\n" +
        "      __typename\n" + "      product {\n" + "        __typename\n" +
        "        small_image {\n" + "          __typename\n" + "          url\n" +
        "        }\n" + "        price_range {\n" + "          __typename\n" +
        "          ...PriceRangeFragment\n" + "        }\n" + "      }\n" +
        "    }\n" + "  }\n" + "}\n" + "\n" + "fragment PriceRangeFragment on PriceRange {\n" +
        "  __typename\n" + "  maximum_price {\n" + "    __typename\n" + "    final_price {\n" +
        "      __typename\n" + "      currency\n" + "      value\n" + "    }\n" +
        "    regular_price {\n" + "      __typename\n" + "      currency\n" + "      value\n" +
        "    }\n" + "    discount {\n" + "      __typename\n" + "      percent_off\n" + "    }\n" +
        "  }\n" + "  minimum_price {\n" + "    __typename\n" + "    final_price {\n" +
        "      __typename\n" + "      currency\n" + "      value\n" + "    }\n" +
        "    regular_price {\n" + "      __typename\n" + "      currency\n" + "      value\n" +
        "    }\n" + "    discount {\n" + "      __typename\n" + "      percent_off\n" + "    }\n" +
        "  }\n" + "}"

    /**
     * "Product" is the only type name listed for this fragment.
     */
    val POSSIBLE_TYPES: Array<String> = arrayOf("Product")

    /**
     * Builds the value from one reader. allowUserQuantity must be present, while items may be
     * null. Each list element is read as an object, so an element can also be null, as the
     * List<Item?> type allows.
     */
    operator fun invoke(reader: ResponseReader): BundledProductsFragment =
      BundledProductsFragment(
          allowUserQuantity = reader.readBoolean(FIELDS[0])!!,
          items = reader.readList<Item>(FIELDS[1]) { reader ->
            reader.readObject<Item> { reader ->
              Item.invoke(reader)
            }
          })

    /**
     * Wraps invoke so Apollo can supply the reader when it maps a response.
     */
    fun Mapper(): ResponseFieldMapper<BundledProductsFragment> = ResponseFieldMapper.invoke {
      invoke(it)
    }

    /**
     * Both invoke and marshaller use these indices: 0 is allowUserQuantity and 1 is items. The
     * false/true arguments mark the field as non-null or nullable, matching the Kotlin property
     * types.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("allowUserQuantity", "allowUserQuantity", null, false, null),
        ResponseField.forList("items", "items", null, true, null)
    )
  }

  /**
   * Writes the fields in FIELDS order. If items is null, value?. skips the loop, and a null
   * element is written as a null object.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
    it.writeBoolean(FIELDS[0], allowUserQuantity)
    it.writeList(FIELDS[1], items) { value, listItemWriter ->
      value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
  }

  /**
   * One entry of items, which holds a nullable list of options that are read and written the same
   * way as the outer items list.
   */
  data class Item(
    val options: List<Option?>?
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Item =
        Item(
            options = reader.readList<Option>(FIELDS[0]) { reader ->
              reader.readObject<Option> { reader ->
                Option.invoke(reader)
              }
            })

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("options", "options", null, true, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeList(FIELDS[0], options) { value, listItemWriter ->
        value?.forEach { option -> listItemWriter.writeObject(option?.marshaller()) }
      }
    }
  }

  /**
   * Wraps a single nullable product object. When product is null, marshaller passes a null
   * marshaller to writeObject.
   */
  data class Option(
    val product: Product?
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Option =
        Option(
            product = reader.readObject<Product>(FIELDS[0]) { reader ->
              Product.invoke(reader)
            })

      fun Mapper(): ResponseFieldMapper<Option> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("product", "product", null, true, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(FIELDS[0], product?.marshaller())
    }
  }

  data class Product(
    val small_image: Small_image?,
    val price_range: Price_range
  ) {
    companion object {
      /**
       * small_image may be absent. price_range is declared non-null, so a null from the reader
       * throws at the !!.
       */
      operator fun invoke(reader: ResponseReader): Product =
        Product(
            small_image = reader.readObject<Small_image>(FIELDS[0]) { reader ->
              Small_image.invoke(reader)
            },
            price_range = reader.readObject<Price_range>(FIELDS[1]) { reader ->
              Price_range.invoke(reader)
            }!!)

      fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("small_image", "small_image", null, true, null),
          ResponseField.forObject("price_range", "price_range", null, false, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(FIELDS[0], small_image?.marshaller())
      it.writeObject(FIELDS[1], price_range.marshaller())
    }
  }

  /**
   * url is required: the reader result is forced with !!, and the field is declared non-null.
   */
  data class Small_image(
    val url: String
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Small_image =
        Small_image(
            url = reader.readString(FIELDS[0])!!)

      fun Mapper(): ResponseFieldMapper<Small_image> = ResponseFieldMapper.invoke {
        invoke(it)
      }

      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("url", "url", null, false, null)
      )
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(FIELDS[0], url)
    }
  }

  /**
   * Has no fields of its own, because all of its content comes from the fragment spread. That is
   * why invoke passes the same reader straight to Fragments.
   */
  data class Price_range(
    val fragments: Fragments
  ) {
    companion object {
      operator fun invoke(reader: ResponseReader): Price_range =
        Price_range(
            fragments = Fragments.invoke(reader))

      fun Mapper(): ResponseFieldMapper<Price_range> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    /**
     * Writes the fragment's fields directly into the current writer instead of nesting them under
     * another object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val priceRangeFragment: PriceRangeFragment?
    ) {
      companion object {
        /**
         * readFragment is keyed on the __typename field, and the result is stored as nullable.
         */
        operator fun invoke(reader: ResponseReader): Fragments =
          Fragments(
              priceRangeFragment = reader.readFragment<PriceRangeFragment>(FIELDS[0]) { reader ->
                PriceRangeFragment.invoke(reader)
              })

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }

        // Fragment spreads are read through the __typename field
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      /**
       * If priceRangeFragment is null, nothing is written, so the output for price_range then
       * contains no fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        val fragment = priceRangeFragment
        if (fragment != null) {
          fragment.marshaller().marshal(it)
        }
      }
    }
  }
}
