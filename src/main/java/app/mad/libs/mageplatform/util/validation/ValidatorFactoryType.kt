/*
 * The abstraction that ValidatorFactory implements, turning a form field type into a Validator.
 */
package app.mad.libs.mageplatform.util.validation

import app.mad.libs.domain.entities.validation.FormField

interface ValidatorFactoryType {
    fun makeValidator(type: FormField.FieldType): Validator
}
