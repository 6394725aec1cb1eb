/*
 * Maps a parameter to a view model of the matching type.
 */
package app.mad.libs.mageclient.framework.mvvm

interface ViewModelProvider<in PARAM : ViewModelParameter, out T : ViewModel<*, *>> {
  fun viewModel(param: PARAM): T
}
