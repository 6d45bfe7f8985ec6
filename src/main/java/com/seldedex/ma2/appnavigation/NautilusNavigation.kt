package com.seldedex.ma2.appnavigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import java.lang.ref.WeakReference

/**
 * In-app routing by path. A registered path may hold placeholders such as "content:${content_id}";
 * navigate() hands the values found in their places to the handler as parameters.
 */
object NautilusNavigation {

    interface Handler {
        fun createIntent(context: Context, parameters: Map<String, String?>): Intent?
        fun createFragment(parameters: Map<String, String?>): Fragment?
        fun addFragmentDestination(navGraphBuilder: NavGraphBuilder, destId: Int)
    }

    /**
     * An activity that shows route fragments in its own container (the main screen).
     */
    interface FragmentHost {
        fun showFragment(path: String, fragment: Fragment)
    }

    private val placeholder = Regex("""\$\{(\w+)\}""")
    private val routes = LinkedHashMap<String, Handler>()
    private var application: Application? = null
    private var current: WeakReference<Activity>? = null

    /** The activity created or resumed last, while it lives. */
    internal val currentActivity: Activity? get() = current?.get()

    fun initialize(application: Application) {
        this.application = application
        current = null
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (current?.get() == activity) current = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** A later registration of the same path replaces the earlier handler. */
    fun register(path: String, open: Handler) {
        routes[path] = open
    }

    /**
     * Paths with more fixed text are tried first, so "${url}" comes last. The first handler that
     * gives a fragment (shown by a current [FragmentHost]) or an intent wins; false when none does.
     */
    fun navigate(path: String): Boolean {
        for ((pattern, handler) in routes.entries.sortedByDescending { placeholder.replace(it.key, "").length }) {
            val parameters = match(pattern, path) ?: continue
            val activity = currentActivity
            if (activity is FragmentHost) {
                handler.createFragment(parameters)?.let {
                    activity.showFragment(pattern, it)
                    return true
                }
            }
            val context: Context = activity ?: application ?: return false
            val intent = handler.createIntent(context, parameters) ?: continue
            if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
        return false
    }

    /** The placeholder values of [path] by name, or null when it does not have the pattern's form. */
    internal fun match(pattern: String, path: String): Map<String, String?>? {
        val names = placeholder.findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = pattern.split(placeholder).joinToString("(.+)") { Regex.escape(it) }
        val values = Regex(regex).matchEntire(path)?.groupValues?.drop(1) ?: return null
        return names.zip(values).toMap()
    }
}
