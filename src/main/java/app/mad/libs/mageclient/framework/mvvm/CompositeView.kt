/*
 * A view part that binds an input to an output, given a DisposeBag.
 */
package app.mad.libs.mageclient.framework.mvvm

interface CompositeView<INPUT, OUTPUT> {
    fun bind(binding: INPUT, disposeBag: DisposeBag): OUTPUT
}
