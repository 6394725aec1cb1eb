/*
 * Converts the Variants GraphQL fragment of a configurable product between Apollo response readers
 * and writers and immutable Kotlin data classes. Variants holds a list of Variant, and each
 * Variant holds a list of Attribute and one Product. Each class keeps a private RESPONSE_FIELDS
 * array, and both its reader-side invoke and its marshaller use the same slots of that array, so a
 * field is read and written under the same descriptor. Mapper wraps invoke for Apollo, and
 * FRAGMENT_DEFINITION is the selection text that these fields mirror.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Variants(
  val __typename: String = "ConfigurableProduct",
  val variants: List<Variant?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null variants list writes a null field. Null elements inside the list are written as
      // null objects, so the list keeps its length.
      writer.writeList(RESPONSE_FIELDS[1], variants) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  companion object {
    /**
     * Slot order is shared by the reader and the writer: index 0 is __typename and index 1 is
     * variants. Inserting or reordering entries shifts both sides together, but any hard-coded
     * index elsewhere would then point at the wrong field.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("variants", "variants", null, true, null)
    )

    /**
     * Each field selected here is read only if it also has a RESPONSE_FIELDS entry in the matching
     * class. Keep this text and those arrays in step.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment Variants on ConfigurableProduct {\n" +
        "  __typename\n" +
        "  variants {\n" +
        "    __typename\n" +
        "    attributes {\n" +
        "      __typename\n" +
        "      code\n" +
        "      label\n" +
        "      uid\n" +
        "    }\n" +
        "    product {\n" +
        "      __typename\n" +
        "      sku\n" +
        "      scene_seven_image_url\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * __typename is declared non-optional and is unwrapped with !!, so a response lacking it
     * throws instead of falling back to the constructor default. Each list item is built through
     * Variant's own invoke.
     */
    operator fun invoke(reader: ResponseReader): Variants {
      return Variants(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        variants = reader.readList<Variant>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Variant> {
            // Passing a ResponseReader resolves to the companion invoke, not the primary
            // constructor, so the nested fields are parsed recursively.
            Variant(it)
          }
        }
      )
    }

    /**
     * Each call returns a new mapper that delegates to invoke. Callers can hand it to Apollo
     * wherever a ResponseFieldMapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<Variants> {
      return ResponseFieldMapper { responseReader ->
        Variants(responseReader)
      }
    }
  }

  data class Product(
    val __typename: String = "SimpleProduct",
    val sku: String?,
    val scene_seven_image_url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], sku)
        writer.writeString(RESPONSE_FIELDS[2], scene_seven_image_url)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forString("scene_seven_image_url", "scene_seven_image_url", null, true, null)
      )

      /**
       * Only __typename is required here. A missing sku or scene_seven_image_url simply becomes
       * null.
       */
      operator fun invoke(reader: ResponseReader): Product {
        return Product(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          sku = reader.readString(RESPONSE_FIELDS[1]),
          scene_seven_image_url = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Product> {
        return ResponseFieldMapper { responseReader ->
          Product(responseReader)
        }
      }
    }
  }

  data class Variant(
    val __typename: String = "ConfigurableVariant",
    val attributes: List<Attribute?>?,
    val product: Product?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], attributes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
        // A null product writes a null object field rather than omitting the field.
        writer.writeObject(RESPONSE_FIELDS[2], product?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("attributes", "attributes", null, true, null),
        ResponseField.forObject("product", "product", null, true, null)
      )

      /**
       * Both attributes and product are optional. Either may come back null, while __typename
       * still throws if absent.
       */
      operator fun invoke(reader: ResponseReader): Variant {
        return Variant(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          attributes = reader.readList<Attribute>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Attribute> {
              Attribute(it)
            }
          },
          product = reader.readObject<Product>(RESPONSE_FIELDS[2]) {
            Product(it)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Variant> {
        return ResponseFieldMapper { responseReader ->
          Variant(responseReader)
        }
      }
    }
  }

  data class Attribute(
    val __typename: String = "ConfigurableAttributeOption",
    val code: String?,
    val label: String?,
    val uid: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], code)
        writer.writeString(RESPONSE_FIELDS[2], label)
        // uid is typed as the ID custom scalar, so it is written through the custom-type path. The
        // cast is needed because the array is typed as the base ResponseField.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, uid)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null)
      )

      /**
       * uid is non-optional and unwrapped with !!. An Attribute without an ID therefore fails the
       * whole read of the enclosing Variant and Variants.
       */
      operator fun invoke(reader: ResponseReader): Attribute {
        return Attribute(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          code = reader.readString(RESPONSE_FIELDS[1]),
          label = reader.readString(RESPONSE_FIELDS[2]),
          uid = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Attribute> {
        return ResponseFieldMapper { responseReader ->
          Attribute(responseReader)
        }
      }
    }
  }
}
