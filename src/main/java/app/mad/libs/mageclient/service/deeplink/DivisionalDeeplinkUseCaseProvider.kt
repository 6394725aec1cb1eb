/*
 * Holds a DeepLinkingUseCase that is injected from the Dagger component DaggerProvider returns for
 * the given Context and Division. The field is filled during construction and is ready once the
 * object exists.
 */
package app.mad.libs.mageclient.service.deeplink

import android.content.Context
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.usecases.DeepLinkingUseCase
import app.mad.libs.mageclient.di.DaggerProvider
import javax.inject.Inject

class DivisionalDeeplinkUseCaseProvider(context: Context, division: Division) {

    @Inject
    lateinit var deepLinkingUseCase: DeepLinkingUseCase

    init {
        DaggerProvider.get(context, division).inject(this)
    }
}
