package com.bellelin.flash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.AriaManager
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.SPUtils
import com.android.okhttp.HttpHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import server.ApiServer
import java.io.DataInputStream
import java.net.URL
import java.time.Duration

/**
 * The API stand-in on the app's base URL (localhost:8686) for the length of a test, with the app's store
 * cleared first (SPUtils outlives one test's application).
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        // commit, not apply, so the store is already empty on disk before the server and the test
        // start.
        SPUtils.sp.edit().clear().commit()
        SPUtils.setUser(null)
        resetStatics()
        server = ApiServer.start(ApiServer.DEFAULT_PORT)
    }

    override fun after() = server.stop()
}

/**
 * Other statics that outlive one test's application: the event bus keeps its events, and posts across processes
 * through the first application, whose receiver a later test's broadcasts don't reach; the click guard keeps the
 * time of the last click while the clock starts again; the downloader (Aria) still tells the screens earlier tests
 * left open of its downloads.
 */
private fun resetStatics() {
    // Private library fields by name. If a library renames one, this throws NoSuchFieldException.
    fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
    val bus = LiveEventBusCore.get()
    (field(LiveEventBusCore::class.java, "bus").get(bus) as MutableMap<*, *>).clear()
    val app = RuntimeEnvironment.getApplication()
    // Only when the bus still holds an earlier test's application. Both fields are cleared so that
    // setContext takes up this application and its receiver.
    if (AppUtils.getApp() !== app) {
        field(AppUtils::class.java, "sApplication").set(null, null)
        field(LiveEventBusCore::class.java, "isRegisterReceiver").setBoolean(bus, false)
        LiveEventBus.config().setContext(app)
    }
    // Half of Long.MIN_VALUE, so that a time minus it still fits in a Long. For example, 1000 −
    // (−4.6e18) ≈ 4.6e18, whereas subtracting Long.MIN_VALUE itself would overflow to a negative.
    field(NoRepeatClickListener.Companion::class.java, "lastClickTime").setLong(null, Long.MIN_VALUE / 2)
    // map copies the objects into a list first, so unregistering doesn't walk the map it may
    // change.
    AriaManager.getInstance().receiver.values.map { it.obj }.forEach { Aria.download(it).unRegister() }
}

/** Signs in through the API as the app does and stores the user; vip pays through the stand-in's test hook. */
fun signIn(account: String = "tester", vip: Boolean = false): UserBean = runBlocking {
    var user = ApiClient.apiService.login(account).data
    SPUtils.setUser(user)
    if (vip) {
        ApiServer.makeVip(user.userId)
        // Fetched again so the stored user carries the membership the server now reports.
        user = ApiClient.apiService.getUserInfo().data
        SPUtils.setUser(user)
    }
    user
}

/** Runs the main looper for ms of virtual time. */
fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** A finger dragged by (dx, dy) over the middle of the view, through its window as a touch goes, in 10 moves 10 ms apart. */
fun drag(v: View, dx: Float, dy: Float) {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    // The drag is centred on the view. With width 300 and dx 100, x runs from 100 to 200, plus the
    // view's offset in the window.
    val x = at[0] + (v.width - dx) / 2
    val y = at[1] + (v.height - dy) / 2
    // Every event shares this down time, so together they form one gesture.
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, part: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * part, y + dy * part, 0)
        .also { v.rootView.dispatchTouchEvent(it) }.recycle()
    touch(MotionEvent.ACTION_DOWN, 0f)
    for (step in 1..10) {
        // Moves 10 ms apart give velocity tracking real time: 100 ms over the whole drag.
        idle(10)
        touch(MotionEvent.ACTION_MOVE, step / 10f)
    }
    touch(MotionEvent.ACTION_UP, 1f)
}

/** Runs the main looper until condition holds (network answers arrive on other threads), or fails after timeoutMs. */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // Wall-clock time, since the answers come from real threads. Each round sleeps 10 ms of real
    // time and advances the looper 20 ms of virtual time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        idle()
        Thread.sleep(10)
    }
}

/** Creates and resumes the activity that [from] started last, with its intent. */
fun startedActivity(from: Activity): Activity {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    // The intent must name its component; an implicit intent fails here.
    val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/**
 * A phone that lets downloads (Aria) run: network and storage permissions granted, free space on the storage,
 * and URL connections through Android's own http stack (the JVM's keeps header names in the server's case,
 * so Aria, which asks for "Content-Length", would miss the stand-in's "Content-length"). The URL handler is
 * set once per JVM.
 */
fun allowDownloads() {
    // A JVM-wide system property marks that the factory is set. URL.setURLStreamHandlerFactory
    // throws an Error if it is called a second time.
    if (System.getProperty("test.androidHttp") == null) {
        System.setProperty("test.androidHttp", "set")
        // Null leaves every other protocol, https included, to the JVM's own handlers.
        URL.setURLStreamHandlerFactory { if (it == "http") HttpHandler() else null }
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // 100,000 blocks in total, all of them free and available.
    ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
}

/**
 * A phone's player: every http(s) sound the app hands its MediaPlayer plays, for the length the served file's WAV
 * header gives (Robolectric's player knows no media of its own). A length a test set with addMediaInfo comes first.
 */
fun playSounds() = ShadowMediaPlayer.setMediaInfoProvider { source ->
    val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String
    // Null leaves non-http sources to whatever a test set itself.
    if (url.startsWith("http")) ShadowMediaPlayer.MediaInfo(wavMillis(URL(url)), 0) else null
}

/** The length of a WAV file: its data chunk's size over the fmt chunk's byte rate. */
private fun wavMillis(url: URL): Int = DataInputStream(url.openStream()).use { input ->
    fun int() = Integer.reverseBytes(input.readInt())
    // readFully throws EOFException if the file ends early.
    fun skip(n: Int) = input.readFully(ByteArray(n))
    skip(12) // "RIFF", the size, "WAVE"
    // The loop starts with an empty chunk of size 0, so the first pass skips nothing and reads the
    // first chunk header.
    var byteRate = 0
    var chunk = ""
    var size = 0
    while (chunk != "data") {
        // In fmt, 8 bytes of format, channels and sample rate come before the byte rate; size − 12
        // skips the rest. WAV integers are little-endian, hence int() reverses bytes.
        if (chunk == "fmt ") { skip(8); byteRate = int(); skip(size - 12) } else skip(size)
        chunk = String(ByteArray(4).also { input.readFully(it) })
        size = int()
    }
    (size * 1000L / byteRate).toInt()
}
