/*
 * Builds the reactive outputs of a category listing screen from its input streams. When the view
 * reports itself fresh, the current parameter's category id drives a background fetch of the
 * category tree, whose shared result feeds both the subcategory list and the title. Banner content
 * is derived from the parameter alone, while fetch failures and busy state pass through an
 * ErrorTracker and an ActivityIndicator into the output. Selection and back actions go to the
 * injected router and are held in the dispose bag, so all injected fields must be set before
 * transform runs.
 */
package app.mad.libs.mageclient.screens.category.listing

import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.framework.rx.trackError
import app.mad.libs.mageclient.screens.category.listing.data.CategoryListContent
import app.mad.libs.mageclient.screens.category.listing.data.SubcategoryData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CategoryListingViewModel @Inject constructor() : ViewModel<CategoryListingViewModel.Input, CategoryListingViewModel.Output> {

    @Inject
    protected lateinit var catalogUseCase: CatalogUseCase
    @Inject
    protected lateinit var connectivityUseCase: ConnectivityUseCase

    @Inject
    protected lateinit var router: CategoryListingRouter

    data class Input(
            val isFresh: Observable<Boolean>,
            val categoryParam: Observable<CategoryListingParam>,
            val categorySelected: Observable<SubcategoryData>,
            val errorOkPressed: Observable<Unit>,
            val emptyCatBackPressed: Observable<Unit>
    )

    data class Output(
            val category: Observable<List<SubcategoryData>>,
            val title: Observable<String>,
            val isBusy: Observable<Boolean>,
            val content: Observable<CategoryListContent>,
            val error: Observable<String>,
            val connected: Observable<Boolean>
    )

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val connected = connectivityUseCase.isConnected()
        val errorTracker = ErrorTracker()
        /**
         * Shared because both the category fetch and the ActivityIndicator subscribe to it.
         */
        val newView = input.isFresh.share()
        val activityIndicator = ActivityIndicator(newView)
        /**
         * Shared so the category fetch, the title and the content all read the same parameter
         * stream.
         */
        val categoryParam = input.categoryParam.share()
        /**
         * Only a true freshness value starts a load, and the id is then taken from each parameter
         * emission.
         */
        val categories = newView.filter { it }.flatMapSafe {
            categoryParam.map { it.categoryId }
        }.flatMapSafe {
            // The request runs on the io scheduler, and errors are handed to errorTracker.
            // onErrorResumeNext then completes the inner stream empty, so one failed load never
            // terminates categories.
            catalogUseCase.getCategoryTree(it)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
                    .trackError(errorTracker)
                    .trackActivity(activityIndicator)
                    .onErrorResumeNext(Observable.empty())
        }.share()

        val categoryList = categories.map { parentCat ->
            parentCat.children.map{
                SubcategoryData(it.name, it.id, it.childrenCategoryCount, it.level, it.parentId, it.redirectPath)
            }
        }
        /**
         * The parameter's title can show before loading, and each fetched category name is emitted
         * into the same stream after it.
         */
        val title = Observable.merge(categoryParam.map { it.title }, categories.map { it.name })
        val content = categoryParam.map { catParam ->
            when {
                // A URL banner wins if all three values are set, even when topImageRef is also
                // present. With only topImageRef and both sizes it is a RefBanner, and with either
                // size null it is None.
                catParam.topImage != null && catParam.imageHeight != null && catParam.imageWidth != null ->
                    CategoryListContent.UrlBanner(catParam.topImage, catParam.imageHeight, catParam.imageWidth)
                catParam.topImageRef != null && catParam.imageHeight != null && catParam.imageWidth != null ->
                    CategoryListContent.RefBanner(catParam.topImageRef, catParam.imageHeight, catParam.imageWidth)
                else -> CategoryListContent.None
            }
        }

        input.categorySelected.drive {
            router.goTo(CategoryListingRoute.NewSubcategory(it))
        }.disposedBy(disposeBag)

        input.errorOkPressed.drive {
            router.goBack()
        }.disposedBy(disposeBag)

        input.emptyCatBackPressed.drive {
            router.goBack()
        }.disposedBy(disposeBag)

        return Output(
                category = categoryList,
                title = title,
                isBusy = activityIndicator.observe(),
                content = content,
                error= errorTracker.observe().map { it.toString() },
                connected = connected
                )
    }
}
