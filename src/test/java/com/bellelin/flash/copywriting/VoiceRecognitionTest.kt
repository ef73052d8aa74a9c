/*
 * Runs the speech-to-text screen end to end under Robolectric, with requests answered by the
 * server that ApiServerRule holds for each test. Each test signs in, writes an audio file, opens
 * the recognition screen from MainActivity's Tools page, and hands the file back as the picker's
 * result. madeAudio builds that audio by having the same API dub the expected sentence, so the
 * recognized text can be compared with the string the audio was made from. recognition must run
 * before pick, because pick needs the started screen and its fragment.
 */
package com.bellelin.flash.copywriting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bellelin.arch.http.ApiClient
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.discern.VoiceRecognitionActivity
import com.bellelin.flash.ui.dubbing.DubbingFragment
import com.bellelin.flash.ui.discern.VoiceRecognitionFragment
import com.bellelin.flash.ui.tools.ToolsFragment
import com.bellelin.flash.waitUntil
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** Speech of a local audio file to text ("录音转文字" on the Tools tab). */
@RunWith(RobolectricTestRunner::class)
class VoiceRecognitionTest {

    /**
     * JUnit applies this rule around every test, so each test gets its own server lifetime.
     */
    @get:Rule
    val api = ApiServerRule()

    /**
     * Fresh directory for each test, deleted afterwards, so reusing the name voice.wav in several
     * tests never clashes.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This sentence is both dubbed into audio by madeAudio and expected back unchanged from
     * recognition, so editing it changes both sides of the check.
     */
    private val speech = "今天我们来聊聊早餐。一杯豆浆，两根油条。"

    @Test
    fun pickedAudioFileGivesItsText() {
        // vip = true makes the text show directly; the non-member test shows the same flow ending
        // in a pay dialog instead.
        signIn(vip = true)
        val audio = madeAudio(folder.newFile("voice.wav"), speech)
        // setup() takes MainActivity through create, start and resume, so its navigation exists
        // before recognition switches tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (screen, page) = recognition(main.get())
        pick(screen, page, Uri.fromFile(audio))
        // Recognition answers asynchronously, so the test polls for up to 15000 ms for the field
        // to fill instead of asserting at once.
        waitUntil(15000) { page.mBinding.urlEdit.text.isNotEmpty() }
        assertEquals(speech, page.mBinding.urlEdit.text.toString())
        assertEquals(View.VISIBLE, page.mBinding.urlEdit.visibility)
        page.mBinding.copyButton.performClick()
        // Copy is checked by reading the clipboard back through clip, not the field.
        assertEquals(speech, clip(screen))

        // Lets queued main-looper work run for 600 ms before the share tap.
        idle(600)
        page.mBinding.shareButton.performClick()
        // Share starts MainActivity again; only delivering that intent as a new intent makes
        // MainActivity move the text into its dubbing page.
        main.newIntent(shadowOf(screen).nextStartedActivity)
        val dubbing = main.get().page<DubbingFragment>()
        // The text reaches the dubbing fragment asynchronously, hence the wait before checking
        // that pager item 1 is current.
        waitUntil { dubbing.mBinding.etDubbingContent.text.toString() == speech }
        assertEquals(1, main.get().mBinding.vpMain.currentItem)
        // Sharing also finishes the recognition screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nonMemberIsAskedToPayWhenTextArrivesAndClosingLeaves() {
        // Without vip the user is a non-member.
        signIn()
        val audio = madeAudio(folder.newFile("voice.wav"), speech)
        val (screen, page) = recognition(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        pick(screen, page, Uri.fromFile(audio))
        // Waits for a dialog containing iv_dialog_group, which appears once text arrives, rather
        // than for the text itself.
        waitUntil(15000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.iv_dialog_group) != null }
        // Dismissing that dialog closes the recognition screen as well.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_dialog_dismiss).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun fileTheServerCannotHearFails() {
        signIn(vip = true)
        // 4000 bytes of a repeating ramp with no speech in them; each byte is its index times 7
        // truncated by toByte, e.g. index 37 gives 259, stored as 3.
        val noise = folder.newFile("noise.wav").apply { writeBytes(ByteArray(4000) { (it * 7).toByte() }) }
        val (screen, page) = recognition(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        pick(screen, page, Uri.fromFile(noise))
        // The failure shows up as the wait dialog's message, not as a toast.
        waitUntil(15000) { WaitDialog.getMessage()?.toString() == "文字识别失败" }
        // A further 6000 ms confirms that no late result fills the field.
        idle(6000)
        assertEquals("", page.mBinding.urlEdit.text.toString())
    }

    /** Opens "录音转文字" from the Tools tab. */
    private fun recognition(main: MainActivity): Pair<VoiceRecognitionActivity, VoiceRecognitionFragment> {
        // Selecting navigation_dubbing is what shows ToolsFragment here; its row 0 is the
        // recognition tool.
        main.mBinding.navMain.selectedItemId = R.id.navigation_dubbing
        idle()
        main.page<ToolsFragment>().mBinding.toolsRecycler.row(0).performClick()
        // startedActivity turns the intent MainActivity started into a running activity; the cast
        // fails if row 0 opened anything else.
        val screen = startedActivity(main) as VoiceRecognitionActivity
        idle()
        // The screen is returned along with the fragment it hosts, because both are needed by
        // pick.
        return screen to screen.page()
    }

    /** Taps "点击上传音频" (storage allowed) and picks uri in the system picker. */
    private fun pick(screen: Activity, page: VoiceRecognitionFragment, uri: Uri) {
        // Granting storage first means the tap goes straight to the picker instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        page.mBinding.confirmButton.performClick()
        // The picker is started for a result; the test checks it is a GET_CONTENT request and
        // answers it with RESULT_OK and the uri as data.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/** An audio file the stand-in made of text (a dubbing task's mp3 link, downloaded) for the signed-in user. */
internal fun madeAudio(file: File, text: String): File = runBlocking {
    val service = ApiClient.apiService
    // Asks for text read by dubber 101, then submits the task for mp3 output.
    val taskId = service.createDubbingTask(hashMapOf("text" to text, "dubberId" to 101)).data.taskId
    service.submitDubbingTask(taskId, "mp3")
    var url = ""
    // Polls the task with no delay or attempt limit until its mp3 url is non-empty.
    while (url.isEmpty()) url = service.queryDubbingTask(taskId).data.mp3Task.url
    // Downloads the mp3 into file and returns that file; runBlocking makes the whole helper
    // synchronous.
    file.apply { writeBytes(URL(url).readBytes()) }
}
