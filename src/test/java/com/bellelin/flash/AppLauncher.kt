package com.bellelin.flash

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.ApiServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * "Runs the program": starts the API stand-in on loopback, then the manifest's launcher activity under Robolectric
 * on a phone that has allowed the app's permissions, has free space and plays sounds (allowDownloads, playSounds),
 * follows every activity the current one starts (and returns to the previous one when it finishes), and executes
 *   dump | click <id> [n] | tap <text> [n] | type <id> <text> | swipe <id> up|down|left|right | pick <file>
 *   | back | wait <ms> | shot <file.png> | quit
 * (click taps the n-th view with that id on screen, 0 by default, tap the n-th view showing that text, each or its
 * nearest clickable parent as a touch would, after the app's click guard's interval; swipe drags a finger over the
 * view; pick answers the latest request for a result from outside the app, a system picker, with the file)
 * from -Dlaunch="cmd;cmd" (mvn test -Dtest=AppLauncher -Dlaunch=...) or, via main(), from args / stdin ("-").
 * While a dialog shows, views are looked up in it alone (it takes every touch); a new toast is printed after the
 * command that showed it. The screen is drawn as the looper runs, as a phone's display does (views that act when
 * drawn, such as DialogX's tip, which starts its 1-second timer once its mark is drawn, need it), and frames come as
 * its clock reaches them, so animations (a list's refresh header) take their time. Skipped in a normal `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    /**
     * Activities in start order; the last is on screen. Controllers drive each lifecycle by hand.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val activity get() = stack.last().get()
    private var toast: Toast? = null
    /**
     * Reused between frames while the window size stays the same.
     */
    private var frame: Bitmap? = null
    /**
     * Time of the previous looper step; it starts at 0, so the first step is clamped to 50 ms.
     */
    private var lastStep = 0L

    @Test
    fun launch() {
        val script = System.getProperty("launch")
        // assumeTrue skips rather than fails when no script is given, so a plain test run passes
        // it by.
        assumeTrue("launcher runs only with -Dlaunch=...", script != null)
        val server = ApiServer.start(ApiServer.DEFAULT_PORT)
        allowDownloads()
        playSounds()
        // a frame when the clock reaches it, not at once with the clock moved on (a whole animation in one step)
        ShadowChoreographer.setPaused(true)
        try {
            val app = RuntimeEnvironment.getApplication()
            open(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest names no launcher"))
            // With "-" the commands are read from stdin until end of input.
            val commands = if (script == "-") generateSequence { readLine() } else script!!.split(';').asSequence()
            for (raw in commands) {
                // limit 3 keeps the rest of the line as one argument, so type can enter text with
                // spaces.
                val cmd = raw.trim().split(Regex("\\s+"), limit = 3)
                try {
                    when (cmd[0]) {
                        "dump" -> { dialog()?.let { println("[dialog]"); dump(it.window!!.decorView, 1) }; dump(activity.window.decorView, 0) }
                        "click" -> { tap(view(cmd[1], cmd.getOrElse(2) { "0" }.toInt())); println("clicked ${cmd.drop(1).joinToString(" ")}") }
                        "tap" -> { tap(showing(cmd[1], cmd.getOrElse(2) { "0" }.toInt())); println("tapped ${cmd.drop(1).joinToString(" ")}") }
                        "swipe" -> swipe(view(cmd[1]), cmd.getOrElse(2) { "" })
                        "pick" -> pick(File(cmd[1]))
                        "type" -> (view(cmd[1]) as TextView).text = cmd.getOrElse(2) { "" }
                        "back" -> (dialog() ?: activity).run {
                            // Down then up, like a key press; sent to the dialog when one shows,
                            // so the dialog handles back first.
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                        "shot" -> shot(File(cmd[1]))
                        "wait" -> settle(cmd[1].toLong())
                        "", "quit" -> if (cmd[0] == "quit") break
                        else -> println("unknown command: $raw")
                    }
                } catch (e: NoView) {
                    println(e.message) // the app goes on
                }
                // Every command, unknown ones too, is followed by 300 ms, so its requests,
                // animations and toasts show before the next.
                settle(300)
                // Compared by identity, so a toast is printed once however many commands it
                // outlives.
                ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("toast: ${ShadowToast.getTextOfLatestToast()}") }
                if (stack.isEmpty()) { println("the app closed"); break }
            }
        } finally {
            // Stopped in finally, so the port is freed even when a command throws.
            server.stop()
        }
    }

    /**
     * Runs the main looper for about ms of real time (network answers arrive on other threads), its clock kept in step
     * with the real one, following activities and drawing a frame at each step, as a phone's display does.
     */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            val now = System.currentTimeMillis()
            // A 200 ms gap advances the clock 50 ms; a 0 ms gap still advances it 1 ms, so every
            // step moves it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((now - lastStep).coerceIn(1, 50)))
            lastStep = now
            follow()
            if (stack.isNotEmpty()) screen()
            // Gives other threads, such as network answers, time to post to the looper between
            // steps.
            Thread.sleep(1)
        } while (System.currentTimeMillis() < end && stack.isNotEmpty())
    }

    private fun follow() {
        // Opens every activity started since the last step, in order, until none is left.
        while (true) open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break)
        val top = stack.lastOrNull()
        // Filtered into a copy first, so removing from stack does not disturb the iteration.
        for (each in stack.filter { it.get().isFinishing }) {
            stack.remove(each)
            // Only the top activity is resumed, so it alone needs pause and stop; the others were
            // stopped when covered.
            if (each === top) each.pause().stop().destroy() else each.destroy()
        }
        // When the top one has gone, the one now on top comes back, as after a back press.
        if (top != null && stack.isNotEmpty() && stack.last() !== top) {
            stack.last().restart().resume()
            println("back on ${activity.javaClass.simpleName}")
        }
    }

    private fun open(intent: Intent) {
        // Intents without a component, such as a picker, are only printed, not opened.
        val component = intent.component ?: return println("started $intent (outside the app)")
        // A class that is not an Activity fails here with ClassCastException.
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        val info = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(component, 0)
        val existing = stack.indexOfFirst { it.get().javaClass == cls && !it.get().isFinishing }
        // singleTask with an instance on the stack: everything above it is cleared and the intent
        // delivered to it.
        if (existing >= 0 && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Taken before clearing: an instance already on top is still resumed and needs no
            // restart.
            val resumed = existing == stack.size - 1
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().newIntent(intent)
            if (!resumed) stack.last().restart().resume()
        } else {
            // The covered activity is paused and stopped, as when a new one covers it.
            stack.lastOrNull()?.pause()?.stop()
            stack.add(Robolectric.buildActivity(cls, intent).setup())
        }
        idle(20) // its first frame (frames come as the clock reaches them)
        println("now on ${cls.simpleName}")
    }

    /** The latest showing dialog of the current activity. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    }

    /** The index-th view on screen with this id, in the showing dialog, else in the activity. */
    private fun view(idName: String, index: Int = 0): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        return onScreen { it.id == id }.getOrNull(index)
            ?: throw NoView("no view on screen with id $idName" + if (index > 0) " #$index" else "")
    }

    /** The index-th view on screen showing this text, in the showing dialog, else in the activity. */
    private fun showing(text: String, index: Int = 0): View =
        onScreen { (it as? TextView)?.text?.toString() == text }.getOrNull(index)
            ?: throw NoView("no view on screen shows $text" + if (index > 0) " #$index" else "")

    /**
     * Only views that are shown and at least partly on screen count; other pages and scrolled-out
     * views are skipped.
     */
    private fun onScreen(matches: (View) -> Boolean): List<View> =
        matching((dialog()?.window ?: activity.window).decorView, matches)
            .filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    /**
     * Depth-first in child order, so the index counts views in tree order.
     */
    private fun matching(v: View, matches: (View) -> Boolean): List<View> = (if (matches(v)) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { matching(g.getChildAt(it), matches) } } ?: emptyList())

    /**
     * A tap: the view, or (like a touch on it) its nearest clickable parent, after the app's click guard's interval
     * (NoRepeatClickListener lets one click through per 500 ms), so that each command's tap lands.
     */
    private fun tap(v: View) {
        idle(600)
        var target = v
        // Climbs to the nearest clickable parent, as a touch would reach it, stopping at the root.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** A finger dragged over the middle of the view, across 90% of it, in 10 moves over 100 ms (a fling). */
    private fun swipe(v: View, direction: String) {
        // 90% of the view's size: "up" on a 1000 px tall view drags 900 px toward the top.
        val (dx, dy) = when (direction) {
            "up" -> 0f to -0.9f * v.height
            "down" -> 0f to 0.9f * v.height
            "left" -> -0.9f * v.width to 0f
            "right" -> 0.9f * v.width to 0f
            else -> throw NoView("swipe <id> up|down|left|right")
        }
        drag(v, dx, dy)
        println("swiped $direction")
    }

    /** The user picks the file in the system picker that the app asked last for a result (a file Uri it can open). */
    private fun pick(file: File) {
        // Drains the started-for-result activities to the first with a request code and no
        // component, one outside the app.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.requestCode >= 0 && it.intent.component == null }
            ?: throw NoView("the app asked no picker for a result")
        // An absolute file Uri, so the app can open it whatever the working directory.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
        println("picked ${file.path}")
    }

    private fun dump(v: View, depth: Int) {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return  // hidden, or off screen (other pages)
        // Ids with a zero top byte are made at run time and have no resource name; a failed lookup
        // also gives none.
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Checkable views show their state, so a dump tells checked from unchecked.
        val checked = (v as? android.widget.Checkable)?.let { if (it.isChecked) " [checked]" else " [ ]" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + checked)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    /** Writes the screen to a PNG file. */
    private fun shot(f: File) {
        val bmp = screen()
        // absoluteFile so that a bare file name still has a parent directory to create.
        f.absoluteFile.parentFile.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${f.path} ${bmp.width}x${bmp.height}")
    }

    /** Draws the screen: the activity's window, with a showing dialog over it (dimmed behind, placed by its gravity). */
    private fun screen(): Bitmap {
        val root = activity.window.decorView
        // Reused only when the size matches, and cleared to transparent so the last frame does not
        // show through.
        val bmp = frame?.takeIf { it.width == root.width && it.height == root.height }?.apply { eraseColor(Color.TRANSPARENT) }
            ?: Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        frame = bmp
        val canvas = Canvas(bmp)
        // Set before draw, so animations read this frame's time.
        frameTime(root)
        root.draw(canvas)
        dialog()?.window?.let { window ->
            val decor = window.decorView
            frameTime(decor)
            // Half-opaque black over the activity, like the dim behind a dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            val vertical = window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK
            // Top, bottom, else centred: a 400 px tall dialog on the 1280 px screen starts at 440.
            val top = when (vertical) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> bmp.height - decor.height
                else -> (bmp.height - decor.height) / 2
            }
            canvas.save()
            // Always centred horizontally.
            canvas.translate(((bmp.width - decor.width) / 2).toFloat(), top.toFloat())
            decor.draw(canvas)
            canvas.restore()
        }
        return bmp
    }

    /** Sets the window's drawing time to now, as each frame of a display does (view animations run by it). */
    private fun frameTime(root: View) = ReflectionHelpers.getField<Any?>(root, "mAttachInfo")
        ?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }

    /**
     * Printed as one line and the script goes on; other exceptions end the run.
     */
    private class NoView(message: String) : RuntimeException(message)

    companion object {
        /** Plain entry point: java -cp <test classpath> com.bellelin.flash.AppLauncher [cmd;cmd | -] */
        @JvmStatic
        fun main(args: Array<String>) {
            // With no arguments the script is dump; arguments are joined with spaces, so pass
            // "cmd;cmd" or "-".
            System.setProperty("launch", args.joinToString(" ").ifBlank { "dump" })
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore().run(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 1 on any failure, so a shell can check the run.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
