package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename default only applies when an instance is built directly. invoke always passes the
 * value read from the response.
 */
data class GetCustomerEmailDocketsFiltered(
  public val __typename: String = "EmailDocketFilteredHeaderViewModel",
  public val storeLocationCount: List<StoreLocationCount?>,
  public val divisionCount: List<DivisionCount?>,
  public val dates: List<Date?>,
  public val emailDocketDetailViewModelFiltered: List<EmailDocketDetailViewModelFiltered?>
) {
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null element is written as a null object, so the list keeps its length and positions on
    // the way back out.
    writer.writeList(RESPONSE_FIELDS[1], storeLocationCount) { value, listItemWriter ->
      listItemWriter.writeObject(value?.marshaller())
    }
    writer.writeList(RESPONSE_FIELDS[2], divisionCount) { value, listItemWriter ->
      listItemWriter.writeObject(value?.marshaller())
    }
    writer.writeList(RESPONSE_FIELDS[3], dates) { value, listItemWriter ->
      listItemWriter.writeObject(value?.marshaller())
    }
    writer.writeList(RESPONSE_FIELDS[4], emailDocketDetailViewModelFiltered) { value,
        listItemWriter ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }

  public companion object {
    /**
     * Each index used by marshaller and invoke points into this array, so reordering or inserting
     * an entry shifts every field it reads or writes. The false argument marks each field as
     * required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("storeLocationCount", "storeLocationCount", null, false, null),
        ResponseField.forList("divisionCount", "divisionCount", null, false, null),
        ResponseField.forList("dates", "dates", null, false, null),
        ResponseField.forList("emailDocketDetailViewModelFiltered",
        "emailDocketDetailViewModelFiltered", null, false, null)
      )

    public operator fun invoke(reader: ResponseReader): GetCustomerEmailDocketsFiltered =
        reader.run {
      // Required fields are unwrapped with !!, so a null or missing value in the response throws a
      // NullPointerException instead of building a partial object.
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // The list itself must be present, but its elements are typed nullable, so a null entry in
      // the response stays null in the list.
      val storeLocationCount = readList<StoreLocationCount>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<StoreLocationCount> { reader ->
          StoreLocationCount(reader)
        }
      }!!
      val divisionCount = readList<DivisionCount>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<DivisionCount> { reader ->
          DivisionCount(reader)
        }
      }!!
      val dates = readList<Date>(RESPONSE_FIELDS[3]) { reader ->
        reader.readObject<Date> { reader ->
          Date(reader)
        }
      }!!
      val emailDocketDetailViewModelFiltered =
          readList<EmailDocketDetailViewModelFiltered>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<EmailDocketDetailViewModelFiltered> { reader ->
          EmailDocketDetailViewModelFiltered(reader)
        }
      }!!
      GetCustomerEmailDocketsFiltered(
        __typename = __typename,
        storeLocationCount = storeLocationCount,
        divisionCount = divisionCount,
        dates = dates,
        emailDocketDetailViewModelFiltered = emailDocketDetailViewModelFiltered
      )
    }

    /**
     * Mapper only delegates to invoke, so both paths parse a response the same way.
     */
    public fun Mapper(): ResponseFieldMapper<GetCustomerEmailDocketsFiltered> =
        ResponseFieldMapper {
      GetCustomerEmailDocketsFiltered(it)
    }
  }
}

data class Line(
  public val __typename: String = "Line",
  public val description: String?,
  public val item: String?,
  public val prefix: String?,
  public val quantity: String?,
  public val taxPercent: String?,
  public val taxIndicator: String?,
  public val value: String?
) {
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], description)
    writer.writeString(RESPONSE_FIELDS[2], item)
    writer.writeString(RESPONSE_FIELDS[3], prefix)
    writer.writeString(RESPONSE_FIELDS[4], quantity)
    writer.writeString(RESPONSE_FIELDS[5], taxPercent)
    writer.writeString(RESPONSE_FIELDS[6], taxIndicator)
    writer.writeString(RESPONSE_FIELDS[7], value)
  }

  public companion object {
    /**
     * Only __typename is required here. Every other field is optional and may be absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("item", "item", null, true, null),
        ResponseField.forString("prefix", "prefix", null, true, null),
        ResponseField.forString("quantity", "quantity", null, true, null),
        ResponseField.forString("taxPercent", "taxPercent", null, true, null),
        ResponseField.forString("taxIndicator", "taxIndicator", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

    public operator fun invoke(reader: ResponseReader): Line = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      // Optional fields are read without !!, so a missing value becomes null rather than an error.
      val description = readString(RESPONSE_FIELDS[1])
      val item = readString(RESPONSE_FIELDS[2])
      val prefix = readString(RESPONSE_FIELDS[3])
      val quantity = readString(RESPONSE_FIELDS[4])
      val taxPercent = readString(RESPONSE_FIELDS[5])
      val taxIndicator = readString(RESPONSE_FIELDS[6])
      val value = readString(RESPONSE_FIELDS[7])
      Line(
        __typename = __typename,
        description = description,
        item = item,
        prefix = prefix,
        quantity = quantity,
        taxPercent = taxPercent,
        taxIndicator = taxIndicator,
        value = value
      )
    }

    public fun Mapper(): ResponseFieldMapper<Line> = ResponseFieldMapper {
      Line(it)
    }
  }
}
