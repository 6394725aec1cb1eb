/*
 * Pairs a form-wide valid flag with per-field results keyed by string; the flag is passed in, not
 * computed from the map.
 */
package app.mad.libs.domain.entities.validation

data class FormValidationResult(val valid: Boolean, val results: Map<String, FieldValidationResult>) {
    sealed class FieldValidationResult {
        class Valid(val fieldId: String) : FieldValidationResult()
        class Invalid(val fieldId: String, val error: ValidationError) : FieldValidationResult()
        class Empty(val fieldId: String) : FieldValidationResult()

        /**
         * reduceToBoolean throws on an empty array; [Valid, Empty] gives true, and [Valid,
         * Invalid] gives false.
         */
        companion object {
            // True only if every result is Empty or Valid
            fun reduceToBoolean(objects: Array<Any>) = objects
                    .map { it is Empty || it is Valid }
                    .reduce { acc, result -> acc && result }
        }
    }
}
