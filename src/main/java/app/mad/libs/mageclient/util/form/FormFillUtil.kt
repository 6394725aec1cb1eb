/*
 * Form auto-fill extensions on ViewBindingController, which take field ids or input fields as
 * varargs or as a list. Every variant throws an Exception whatever it is passed and never touches
 * the form.
 */
package app.mad.libs.mageclient.util.form

import app.mad.libs.mageclient.framework.ui.ViewBindingController
import app.mad.libs.uicomponents.input.StandardInputField

fun ViewBindingController.fillInFormById(vararg fieldAndValue: Pair<Int, String>) {
    throw Exception("You cannot auto fill forms in production")
}

fun ViewBindingController.fillInFormById(fieldAndValues: List<Pair<Int, String>>) {
    throw Exception("You cannot auto fill forms in production")
}

fun ViewBindingController.fillInForm(vararg inputAndValue: Pair<StandardInputField, String>) {
    throw Exception("You cannot auto fill forms in production")
}

fun ViewBindingController.fillInForm(inputAndValues: List<Pair<StandardInputField, String>>) {
    throw Exception("You cannot auto fill forms in production")
}
