package app.mad.libs.mageclient

import android.app.Application

import app.mad.libs.mageclient.di.ComponentStore

import com.google.firebase.FirebaseApp

import timber.log.Timber

/**
 * The app's start: sets up logging and the default FirebaseApp (Remote Config and Crashlytics read it),
 * then builds the per-division components, which DaggerProvider finds through getSystemService.
 */
class MainApplication : Application() {

    private lateinit var componentStore: ComponentStore

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        componentStore = ComponentStore(this)
    }

    override fun getSystemService(name: String): Any? =
        if (name == ComponentStore.SERVICE_NAME) componentStore else super.getSystemService(name)
}
