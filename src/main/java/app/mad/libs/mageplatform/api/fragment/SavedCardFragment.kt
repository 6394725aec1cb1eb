/*
 * Converts a GraphQL SavedCard fragment to and from Apollo response readers and writers, with a
 * nested Additional object for card details. Reading goes through the companion's invoke or
 * Mapper, which pulls each field from a ResponseReader by its position in RESPONSE_FIELDS.
 * marshaller writes the same fields back by the same indexes. Additional repeats this pattern with
 * its own field table, and the outer reader and writer hand the additional field to it. Only
 * __typename is required at the outer level, while every Additional field is required.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SavedCardFragment(
  val __typename: String = "SavedCard",
  val active: Boolean?,
  val expiry: String?,
  val hash: String?,
  val payment_id: String?,
  val additional: Additional?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0],
        __typename)
    writer.writeBoolean(RESPONSE_FIELDS[1],
        active)
    writer.writeString(RESPONSE_FIELDS[2],
        expiry)
    writer.writeString(RESPONSE_FIELDS[3],
        hash)
    writer.writeString(RESPONSE_FIELDS[4],
        payment_id)
    // When additional is null, a null marshaller is passed, so the field is written as null rather
    // than left out.
    writer.writeObject(RESPONSE_FIELDS[5],
        additional?.marshaller()
        )
  }

  data class Additional(
    val __typename: String = "AdditionalCardAttribute",
    val cc_type: String,
    val cc_last4: String,
    val cc_exp_year: String,
    val cc_exp_month: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0],
          __typename)
      writer.writeString(RESPONSE_FIELDS[1],
          cc_type)
      writer.writeString(RESPONSE_FIELDS[2],
          cc_last4)
      writer.writeString(RESPONSE_FIELDS[3],
          cc_exp_year)
      writer.writeString(RESPONSE_FIELDS[4],
          cc_exp_month)
    }

    companion object {
      /**
       * These entries are declared non-optional, which matches the non-null properties and the !!
       * reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cc_type", "cc_type", null, false, null),
        ResponseField.forString("cc_last4", "cc_last4", null, false, null),
        ResponseField.forString("cc_exp_year", "cc_exp_year", null, false, null),
        ResponseField.forString("cc_exp_month", "cc_exp_month", null, false, null)
      )

      /**
       * Each !! throws NullPointerException when a value is missing, so a partly filled additional
       * object fails the whole read instead of producing nulls.
       */
      operator fun invoke(reader: ResponseReader): Additional = Additional(
        reader.`readString`(RESPONSE_FIELDS[0])!!,
        reader.`readString`(RESPONSE_FIELDS[1])!!,
        reader.`readString`(RESPONSE_FIELDS[2])!!,
        reader.`readString`(RESPONSE_FIELDS[3])!!,
        reader.`readString`(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<Additional> = ResponseFieldMapper.invoke { reader ->
        Additional.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Each position here must match the indexes used in marshaller and invoke; reordering one
     * without the others assigns values to the wrong properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forBoolean("active", "active", null, true, null),
      ResponseField.forString("expiry", "expiry", null, true, null),
      ResponseField.forString("hash", "hash", null, true, null),
      ResponseField.forString("payment_id", "payment_id", null, true, null),
      ResponseField.forObject("additional", "additional", null, true, null)
    )

    /**
     * Holds the fragment's GraphQL text, which selects the same fields as both RESPONSE_FIELDS
     * tables.
     */
    val FRAGMENT_DEFINITION: String = "fragment SavedCardFragment on SavedCard {\n"+"  __typename\n"+"  active\n"+"  expiry\n"+"  hash\n"+"  payment_id\n"+"  additional {\n"+"    __typename\n"+"    cc_type\n"+"    cc_last4\n"+"    cc_exp_year\n"+"    cc_exp_month\n"+"  }\n"+"}"
    /**
     * Only __typename is forced non-null here; the other scalars pass through as null. The lambda
     * runs Additional.invoke to read the nested additional object.
     */
    operator fun invoke(reader: ResponseReader): SavedCardFragment = SavedCardFragment(
      reader.`readString`(RESPONSE_FIELDS[0])!!,
      reader.`readBoolean`(RESPONSE_FIELDS[1]),
      reader.`readString`(RESPONSE_FIELDS[2]),
      reader.`readString`(RESPONSE_FIELDS[3]),
      reader.`readString`(RESPONSE_FIELDS[4]),
      reader.`readObject`<Additional>(RESPONSE_FIELDS[5]) { reader ->
        Additional.invoke(reader)
      }
      )
    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can parse the fragment.
     */
    fun Mapper(): ResponseFieldMapper<SavedCardFragment> = ResponseFieldMapper.invoke { reader ->
      SavedCardFragment.invoke(reader)
    }
  }
}
