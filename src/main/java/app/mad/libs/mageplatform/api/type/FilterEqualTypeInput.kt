/*
 * Serializes an equality filter, writing eq and the in list each only when its Input is defined.
 * When both are defined, both are sent in the same object.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Matches one value (eq) or any of a list of values (in). The schema field `in` is a Kotlin
 * keyword, so the property is named inList and written under the key "in".
 */
data class FilterEqualTypeInput(
  val eq: Input<String> = Input.absent(),
  val inList: Input<List<String?>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (eq.defined) {
      writer.writeString("eq", eq.value)
    }
    if (inList.defined) {
      // A defined null list is written as null. Otherwise each string, including a null element,
      // is written in list order, so an inList of ["5", "7"] is sent as in: ["5", "7"].
      writer.writeList("in", inList.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItemWriter.writeString(it) }
        }
      })
    }
  }
}
