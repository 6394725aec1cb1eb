/*
 * Writes the ids filter as a nested object built by FilterEqualTypeInput's own marshaller, and
 * only when ids is defined, so a default CategoryFilterInput writes no fields at all.
 */
package app.mad.libs.mageplatform.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filter for categoryList: ids selects categories by their id.
 */
data class CategoryFilterInput(
  val ids: Input<FilterEqualTypeInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (ids.defined) {
      writer.writeObject("ids", ids.value?.marshaller())
    }
  }
}
