/*
 * Sets one field of the filter input, chosen by name, through Kotlin reflection. Both public
 * functions go through withField and differ only in the filter class the field must hold.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.mageplatform.api.type.FilterEqualTypeInput
import app.mad.libs.mageplatform.api.type.FilterRangeTypeInput
import app.mad.libs.mageplatform.api.type.ProductAttributeFilterInput
import com.apollographql.apollo.api.Input
import kotlin.reflect.KClass
import kotlin.reflect.full.instanceParameter
import kotlin.reflect.full.memberFunctions

/**
 * A copy with the equality filter field named [fieldName] (an attribute code such as "mrp_colour")
 * set to [filterInput]. A name that isn't an equality filter field leaves the input unchanged.
 */
fun ProductAttributeFilterInput.addEqualInput(
    fieldName: String,
    filterInput: Input<FilterEqualTypeInput>
): ProductAttributeFilterInput = withField(fieldName, filterInput, FilterEqualTypeInput::class)

/**
 * A copy with the range filter field named [fieldName] (e.g. "price") set to [filterInput]. A name
 * that isn't a range filter field leaves the input unchanged.
 */
fun ProductAttributeFilterInput.addRangeInput(
    fieldName: String,
    filterInput: Input<FilterRangeTypeInput>
): ProductAttributeFilterInput = withField(fieldName, filterInput, FilterRangeTypeInput::class)

private fun ProductAttributeFilterInput.withField(
    fieldName: String,
    filterInput: Input<*>,
    filterType: KClass<*>
): ProductAttributeFilterInput {
    // copy's default arguments are the receiver's current values, so calling copy with one
    // argument changes only that field. first throws if no function named copy exists.
    val copy = ProductAttributeFilterInput::class.memberFunctions.first { it.name == "copy" }
    val field = copy.parameters.firstOrNull {
        // Both the name and the Input type argument must match, so a name whose field holds the
        // other filter class also returns the receiver unchanged.
        it.name == fieldName && it.type.arguments.firstOrNull()?.type?.classifier == filterType
    } ?: return this
    // Only the receiver and the chosen field are bound. callBy fills the rest from defaults and
    // leaves the receiver itself untouched.
    return copy.callBy(mapOf(copy.instanceParameter!! to this, field to filterInput)) as ProductAttributeFilterInput
}
