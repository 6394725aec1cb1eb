/*
 * Maps the ConfigurableOptions GraphQL fragment between Apollo response readers and Kotlin data
 * classes, and writes it back out through marshallers. Reading starts at the outer companion's
 * invoke, which reads the configurable_options list and builds each ConfigurableOption, which in
 * turn builds its Value items. Each class reads and writes by index into its own RESPONSE_FIELDS
 * array. FRAGMENT_DEFINITION is the query text whose field names and aliases those arrays mirror,
 * so a field added to one must be added to the others in the same position.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ConfigurableOptions(
  val configurableOptions: List<ConfigurableOption?>?,
  val __typename: String = "ConfigurableProduct"
) : GraphqlFragment {
  /**
   * Writes fields in RESPONSE_FIELDS order. A null list is handed straight to writeList, only a
   * non-null list has its items walked, and each null item is written as a null object.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeList(RESPONSE_FIELDS[0], configurableOptions) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeString(RESPONSE_FIELDS[1], __typename)
  }

  /**
   * One option of a configurable product; besides __typename, uid is the only field a response
   * must contain.
   */
  data class ConfigurableOption(
    val position: Int?,
    val attributeCode: String?,
    val uid: String,
    val label: String?,
    val values: List<Value?>?,
    val __typename: String = "ConfigurableProductOptions"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], position)
      writer.writeString(RESPONSE_FIELDS[1], attributeCode)
      // The cast is needed because writeCustom takes a CustomTypeField, and it holds because index
      // 2 was built with forCustomType for the ID type.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, uid)
      writer.writeString(RESPONSE_FIELDS[3], label)
      writer.writeList(RESPONSE_FIELDS[4], values) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[5], __typename)
    }

    companion object {
      /**
       * marshaller and invoke share these indexes, from position at 0 to __typename at 5. The
       * boolean argument marks a field optional, so uid and __typename are the required ones.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forInt("position", "position", null, true, null),
        ResponseField.forString("attributeCode", "attribute_code", null, true, null),
        ResponseField.forCustomType("uid", "uid", null, false, CustomType.ID, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forList("values", "values", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ConfigurableOption = ConfigurableOption(
			  position = reader.readInt(RESPONSE_FIELDS[0]),
			  attributeCode = reader.readString(RESPONSE_FIELDS[1]),
			  uid = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
			  label = reader.readString(RESPONSE_FIELDS[3]),
			  values = reader.readList(RESPONSE_FIELDS[4]) { listItemReader -> listItemReader.readObject<Value> { reader -> Value(reader) } },
			  __typename = reader.readString(RESPONSE_FIELDS[5])!!
		  )

      /**
       * Defers to invoke so Apollo can build a ConfigurableOption from a reader.
       */
      fun Mapper(): ResponseFieldMapper<ConfigurableOption> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One selectable value of an option. Both uid and value come from the schema's uid field, so for
   * any response they hold the same ID.
   */
  data class Value(
    val uid: String?,
    val label: String?,
    val value: String?,
    val __typename: String = "ConfigurableProductOptionsValues"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeCustom(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField, this.uid)
      writer.writeString(RESPONSE_FIELDS[1], this.label)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.value)
      writer.writeString(RESPONSE_FIELDS[3], __typename)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forCustomType("uid", "uid", null, true, CustomType.ID, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forCustomType("value", "uid", null, true, CustomType.ID, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Value = Value(
			  uid = reader.readCustomType<String>(RESPONSE_FIELDS[0] as ResponseField.CustomTypeField),
			  label = reader.readString(RESPONSE_FIELDS[1]),
			  value = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
			  __typename = reader.readString(RESPONSE_FIELDS[3])!!
		  )

      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Query text sent with the operation. Its aliases, such as configurableOptions for
     * configurable_options, are the response keys that the RESPONSE_FIELDS arrays read.
     */
    val FRAGMENT_DEFINITION: String =
		    "fragment ConfigurableOptions on ConfigurableProduct {\n" +
			    "  configurableOptions: configurable_options {\n" +
			    "    position\n" +
			    "    attributeCode: attribute_code\n" +
			    "    uid\n" +
			    "    uid\n" +
			    "    label\n" +
			    "    values {\n" +
			    "      uid\n" +
			    "      label\n" +
			    "      value: uid\n" +
			    "      __typename\n" +
			    "    }\n" +
			    "    __typename\n" +
			    "  }\n" +
			    "  __typename\n" +
			    "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forList("configurableOptions", "configurable_options", null, true, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Entry point for reading. A missing list gives null, and each item is built through
     * ConfigurableOption(reader). If __typename is absent, the !! throws.
     */
    operator fun invoke(reader: ResponseReader): ConfigurableOptions = ConfigurableOptions(
		    configurableOptions = reader.readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<ConfigurableOption> { reader -> ConfigurableOption(reader) } },
		    __typename = reader.readString(RESPONSE_FIELDS[1])!!
	    )

    /**
     * Wraps invoke as a ResponseFieldMapper for Apollo's parsing of the whole fragment.
     */
    fun Mapper(): ResponseFieldMapper<ConfigurableOptions> = ResponseFieldMapper { invoke(it) }
  }
}
