package com.seldedex.ma2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command's host (README, "Start"), not a test: surefire leaves it out unless it is named
 * with -Dtest=StartApp. It runs the app in Robolectric as a launcher would, with the replacement
 * server of stubs/ on this machine: it starts the activity that the manifest declares as launcher,
 * follows each activity that the app starts, then prints the texts on the screen and writes a
 * screenshot to target/start-screen.png. Each run is a new install, so the start is a first run;
 * with -Dstart.returning=true the app's running state is NORMAL_LAUNCH before the launch, as a
 * finished onboarding leaves it, so the start goes on as for a returning user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : ServerTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.returning") == "true") AppSettings.runningState = AppRunningState.NORMAL_LAUNCH
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen = open(launch).also { println("[start] open ${it.javaClass.name}") }
        while (true) {
            settle()
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName != app.packageName) {
                println("[start] outside the app: $next")
                continue
            }
            screen = open(next).also { println("[start] open ${it.javaClass.name}") }
        }
        println("[start] screen: ${screen.javaClass.name}")
        shownTexts(screen.window.decorView).forEach { println("[text] $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            shownTexts(dialog.window!!.decorView).forEach { println("[dialog] $it") }
        }
        val root = screen.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] screenshot: ${file.absolutePath}")
    }

    /** The texts of the views that are shown under [view]. */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
