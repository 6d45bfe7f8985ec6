// Stand-in for the system's start of the manifest's content providers under Robolectric (see the class comment).
package com.seldedex.ma2.stubs

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.seldedex.ma2.app.MAApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Stand-in for the system's start of the manifest's content providers, which Robolectric skips: it
 * creates them, highest initOrder first, before MAApplication.onCreate runs, as the system does
 * (FirebaseInitProvider starts Firebase, androidx.startup the process lifecycle). Applied to every
 * run by robolectric.properties.
 */
@Implements(MAApplication::class)
class ShadowMAApplication : ShadowApplication() {
    @RealObject
    private lateinit var app: MAApplication

    @Implementation
    fun onCreate() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it) }
        reflector(Start::class.java, app).onCreate()
    }

    @ForType(MAApplication::class)
    private interface Start {
        @Direct
        fun onCreate()
    }
}
