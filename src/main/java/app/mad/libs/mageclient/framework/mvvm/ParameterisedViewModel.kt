/*
 * Adds no members to ViewModel and only marks a distinct subtype.
 */
package app.mad.libs.mageclient.framework.mvvm

interface ParameterisedViewModel<INPUT, OUTPUT> : ViewModel<INPUT, OUTPUT>
