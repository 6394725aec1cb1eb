/*
 * Gets the content use case for one division from the component chosen by context and division,
 * injected during construction so it is set afterwards.
 */
package app.mad.libs.mageclient.service.catalog

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.ContentUseCase
import app.mad.libs.mageclient.di.DaggerProvider
import javax.inject.Inject

class DivisionalContentUseCaseProvider(context: Context, division: Division) {

    @Inject lateinit var contentUseCase: ContentUseCase

    init {
        DaggerProvider.get(context, division).inject(this)
    }
}
