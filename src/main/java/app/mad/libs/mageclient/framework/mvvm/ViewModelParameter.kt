/*
 * Supplies the string key that view model stores cache by.
 */
package app.mad.libs.mageclient.framework.mvvm

interface ViewModelParameter {
  fun identifier(): String
}
