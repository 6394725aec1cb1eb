/*
 * Caches view models by their parameter's identifier, so parameters with equal identifiers share
 * one instance. Subclasses supply only provideViewModel, which runs only on a cache miss.
 */
package app.mad.libs.mageclient.framework.mvvm

import timber.log.Timber

abstract class ViewModelStore<in PARAM : ViewModelParameter, T : ViewModel<*, *>> : ViewModelProvider<PARAM, T> {

  protected abstract fun provideViewModel(param: PARAM): T

  /**
   * This class never removes entries, so each model stays cached for the store's lifetime.
   */
  private val viewModels = mutableMapOf<String, T>()

  override fun viewModel(param: PARAM): T {
    val identifier = param.identifier()
    return if (viewModels.containsKey(identifier)) {
      Timber.d("Providing EXISTING viewmodel for ${param::class.java.simpleName} with id: $identifier")
      viewModels[identifier]!!
    } else {
      Timber.d("Providing NEW viewmodel for ${param::class.java.simpleName} with id: $identifier")
      provideViewModel(param)
          .also { viewModels[identifier] = it }
    }
  }
}
