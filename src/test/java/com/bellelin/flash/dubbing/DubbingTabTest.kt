/*
 * Exercises text to speech on the main screen's dubbing tab against the ApiServerRule server. It
 * covers typing with pause markers, emotion choice, generation and playback, saving and the export
 * screen, the music and dubber pickers, and the login, free-quota and membership gates. Tests
 * reach the tab through openDubbingTab and act through tap and the other shared view helpers. They
 * read results from the app's player through playing(), from settings and the user stored in
 * SPUtils, and from the server's own record returned by dubbings(). The generate helper fills the
 * field and waits for playback, so any test that needs a finished dubbing calls it before saving.
 */
package com.bellelin.flash.dubbing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.SPUtils
import app.databinding.MenuItemBinding
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.allowDownloads
import com.bellelin.flash.mine.binding
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.ai.AIDubberFragment
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingSynthesisActivity
import com.bellelin.flash.ui.bgm.BgmActivity
import com.bellelin.flash.ui.bgm.BgmListFragment
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.waitUntil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Text to speech on the dubbing tab, with its pickers, saving and export. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DubbingTabTest {

    /**
     * JUnit makes a new rule for each test method; the single() and size checks on dubbings()
     * assume they see only the tasks made in that test.
     */
    @get:Rule
    val api = ApiServerRule()

    /**
     * Every generated dubbing in these tests is served from this one URL, which playing() compares
     * with the player's data source.
     */
    private val audio = "${BASE}files/dt000001-mp3.wav"

    /**
     * Sets the text directly, with no pause dialog, then taps generate and waits until the served
     * audio plays. Callers must sign in first, because a guest is sent to login instead, as the
     * guest test shows.
     */
    private fun generate(tab: View, text: String) {
        tab.requireViewById<EditText>(R.id.et_dubbing_content).setText(text)
        playSounds()
        tap(tab.requireViewById(R.id.tv_generate_dubbing))
        waitUntil(20000) { playing(audio) }
    }

    @Test
    fun generatePlaysTheStandInsAudioOfTheTypedText() {
        signIn()
        val tab = openDubbingTab().second.requireView()
        val editor = tab.requireViewById<EditText>(R.id.et_dubbing_content)
        // Pause row 1 inserts the marker #!500ms# at the cursor, which typeWithPause has put at
        // the end of the first sentence.
        editor.typeWithPause("今天天气很好。", 1, "我们出去走走。", tab.requireViewById(R.id.tv_insert_time))
        assertEquals("今天天气很好。#!500ms#我们出去走走。", editor.text.toString())
        // On the tab the counter has no unit suffix, unlike the editor screen.
        assertEquals("${editor.length()}/5000", tab.requireViewById<TextView>(R.id.tv_txt_num).text.toString())
        // an emotion of the dubber: its sample plays, and the dubbing is read in it
        playSounds()
        // With this tab's default dubber, row 1 is emotion id 1, whereas the editor test's dubber
        // 102 maps row 1 to id 5.
        tap(tab.requireViewById<RecyclerView>(R.id.rv_emotion).item(1))
        tap(tab.requireViewById(R.id.tv_generate_dubbing))

        waitUntil(20000) { playing(audio) }
        val play = tab.requireViewById<View>(R.id.iv_audio_controller)
        assertTrue(play.isSelected)
        // the length of the served file
        assertFalse(tab.requireViewById<TextView>(R.id.tv_audio_duration).text.endsWith("/00:00"))
        val dubbing = dubbings().single()
        // The on-screen #!500ms# marker becomes a break tag in the request.
        assertEquals("今天天气很好。<break time=\"500ms\"/>我们出去走走。", dubbing.text)
        assertEquals(1, dubbing.emotionId)
        // The controller toggles: one tap pauses and deselects it, the next tap resumes the same
        // URL.
        tap(play)
        assertFalse(play.isSelected || playing(audio))
        tap(play)
        assertTrue(play.isSelected && playing(audio))
    }

    @Test
    fun saveAsksANameThenExportCopiesTheMp3AndMp4Links() {
        // Saving and export need membership, so this user signs in as VIP.
        signIn(vip = true)
        val (main, fragment) = openDubbingTab()
        val tab = fragment.requireView()
        generate(tab, "欢迎光临本店。")
        tap(tab.requireViewById(R.id.tv_save_dubbing))
        val dialog = latestDialog()
        val name = dialog.requireViewById<EditText>(R.id.et_dialog_content)
        // The name field is prefilled. Confirming it empty is refused with a toast and leaves the
        // dialog open for the real name.
        assertEquals("晓晴的配音", name.text.toString())
        name.setText("")
        tap(dialog.requireViewById(R.id.tv_dialog_confirm))
        assertEquals("为了方便查找，请设置配音作品名称", ShadowToast.getTextOfLatestToast())
        name.setText("开业广播")
        tap(dialog.requireViewById(R.id.tv_dialog_confirm))

        // Confirming a name opens the export screen on top of main, which stays alive behind it.
        val export = startedActivity(main)
        assertTrue(export is DubbingSynthesisActivity)
        assertFalse(main.isFinishing)
        val rows = export.requireViewById<RecyclerView>(R.id.rv_download)
        // the MP3 plays on arrival, its length beside the player
        waitUntil(20000) { !export.requireViewById<TextView>(R.id.tv_audio_duration).text.endsWith("/00:00") }
        // Compares the player's data source, not only whether something plays, so it is this
        // dubbing's MP3 that the export screen started.
        assertEquals(DataSource.toDataSource(audio), shadowOf(MyAudioManager.getInstance()!!).dataSource)
        // Row 1 copies the audio URL at once. Row 0's MP4 link arrives later, hence the wait after
        // its tap.
        tap(rows.item(1).requireViewById(R.id.tv_item_copy))
        assertEquals(audio, clip())
        tap(rows.item(0).requireViewById(R.id.tv_item_copy))
        waitUntil(20000) { clip() == "${BASE}files/dt000001.mp4" }
        // a download that fails (no server: after the downloader's retries) is told
        allowDownloads()
        api.server.stop()
        tap(rows.item(1).binding<MenuItemBinding>().downloadButton)
        // 60000 leaves time for the retries; the outcome is read from WaitDialog's message, not
        // from a toast.
        waitUntil(60000) { WaitDialog.getMessage()?.toString() == "下载失败" }
        // editing again goes back to the tab
        tap(export.requireViewById(R.id.tv_again_edit))
        // Editing again only finishes the export screen, and main, which holds the tab, stays.
        assertTrue(export.isFinishing)
        assertFalse(main.isFinishing)
    }

    @Test
    fun chosenMusicIsShownOnTheTabAndNoMusicClearsIt() {
        signIn()
        val (main, fragment) = openDubbingTab()
        val button = fragment.requireView().requireViewById<TextView>(R.id.tv_dubbing_bgm)
        tap(button)
        var picker = startedActivity(main) as BgmActivity
        // The music categories attach later and are told apart by their categoryId argument, as
        // the template pages are.
        waitUntil { picker.supportFragmentManager.fragments.any { it is BgmListFragment } }
        val page = picker.supportFragmentManager.fragments.filterIsInstance<BgmListFragment>()
            .single { it.arguments?.getInt("categoryId") == 1 }
        val first = page.mBinding.recyclerView.item(0)
        playSounds()
        // The preview plays the track's own file. Using the row then finishes the picker, and the
        // tab's button shows the track's title.
        tap(first.requireViewById(R.id.tv_item_player))
        waitUntil { playing("${BASE}media/bgm/1.wav") }
        tap(first.requireViewById(R.id.tv_item_operation))
        assertTrue(picker.isFinishing)
        waitUntil { button.text.toString() == "清晨小步舞" }

        // opened again, the picker shows the music in use; "none" takes it off
        tap(button)
        picker = startedActivity(main) as BgmActivity
        // Reopened, the picker's view model already reports the music in use before any row is
        // touched.
        waitUntil { picker.mViewModel.getSelectBgmBean().value?.title == "清晨小步舞" }
        val bar = picker.mBinding.tvBgmTitle.parent as ViewGroup // the name on top, the length under it
        // The bar must hold exactly two TextViews, title then length; the cast fails if any other
        // view joins them.
        waitUntil { bar.children.map { (it as TextView).text.toString() }.toList() == listOf("清晨小步舞", "30秒") }
        // The right title-bar button clears the selection, and the tab's button returns to its
        // default label.
        tap(picker.mBinding.llTitle.tvRight)
        waitUntil { button.text.toString() == "背景音乐" }
        tap(button)
        picker = startedActivity(main) as BgmActivity
        // After clearing, a new picker starts with nothing selected.
        assertNull(picker.mViewModel.getSelectBgmBean().value)
    }

    @Test
    fun changeDubberMarksTheCurrentOneAndTheTabTakesThePickedOne() {
        signIn()
        val (main, fragment) = openDubbingTab()
        val tab = fragment.requireView()
        tap(tab.requireViewById(R.id.tv_edit_dubber))
        val picker = startedActivity(main) as DubberActivity
        waitUntil { picker.supportFragmentManager.fragments.any { it is AIDubberFragment } }
        val list = picker.supportFragmentManager.fragments.filterIsInstance<AIDubberFragment>().single()
        val second = list.mBinding.rvDubber.item(1)
        // When the picker opens, only the current dubber, 101, is marked selected.
        assertEquals(listOf(101), list.adapter.list!!.filter { it.select }.map { it.id })
        // Using row 1 finishes the picker, and the tab then shows that dubber's name.
        tap(second.requireViewById(R.id.tv_item_use))
        assertTrue(picker.isFinishing)
        waitUntil { tab.hasText("子墨") }
    }

    @Test
    fun generateRefusesAnEmptyTextThenSendsAGuestToLogin() {
        // No signIn, so the user is a guest.
        val (main, fragment) = openDubbingTab()
        val tab = fragment.requireView()
        // Whitespace counts as empty. The toast shows and nothing starts, so the text check runs
        // before the login check.
        tab.requireViewById<EditText>(R.id.et_dubbing_content).setText("  ")
        tap(tab.requireViewById(R.id.tv_generate_dubbing))
        assertEquals("请输入配音内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        tab.requireViewById<EditText>(R.id.et_dubbing_content).setText("你好。")
        tap(tab.requireViewById(R.id.tv_generate_dubbing))
        // A real text from a guest starts LoginActivity instead of generating.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun usedUpFreeUsesAreRefusedByTheServerThenByThePaymentDialog() {
        signIn()
        val tab = openDubbingTab().second.requireView()
        // the free uses are spent elsewhere while this screen still counts them
        runBlocking {
            // Three tasks sent straight through the API spend the free uses, while the open tab
            // still holds the count it had before.
            repeat(3) { ApiClient.apiService.createDubbingTask(hashMapOf("text" to "你好。", "dubberId" to 101)) }
        }
        tab.requireViewById<EditText>(R.id.et_dubbing_content).setText("再来一句。")
        tap(tab.requireViewById(R.id.tv_generate_dubbing))
        // The server refuses this fourth request, and the save button stays hidden because nothing
        // was generated.
        waitUntil { ShadowToast.getTextOfLatestToast() == "您的免费次数已用尽，开通会员后可继续使用" }
        assertFalse(tab.requireViewById<View>(R.id.tv_save_dubbing).isShown)

        // the next start knows it: the payment dialog (free uses used up) comes before any request
        val again = openDubbingTab().second.requireView()
        waitUntil { SPUtils.getUser()!!.usingNum == 0 }
        again.requireViewById<EditText>(R.id.et_dubbing_content).setText("再来一句。")
        tap(again.requireViewById(R.id.tv_generate_dubbing))
        // The client now stops before sending, so dubbings() still counts only the three tasks
        // made through the API.
        assertTrue(latestDialog().window!!.decorView.hasText("您的免费次数已用尽"))
        assertEquals(3, dubbings().size)
    }

    @Test
    fun savingAndExportNeedMembership() {
        signIn()
        val (main, fragment) = openDubbingTab()
        val tab = fragment.requireView()
        generate(tab, "欢迎光临本店。")
        tap(tab.requireViewById(R.id.tv_save_dubbing))
        // A plain user gets the membership dialog, and no export screen starts.
        assertTrue(latestDialog().window!!.decorView.hasText("您还不是会员"))
        assertNull(shadowOf(main).nextStartedActivity)

        // the export screen as my dubbings open it
        LiveEventBus.get<DubbingContentBean>("dubbingContent").post(DubbingContentBean("dt000001", 101, "我的配音"))
        val intent = android.content.Intent(main, DubbingSynthesisActivity::class.java).putExtra("jumpType", "mineDubbing")
        val export = Robolectric.buildActivity(DubbingSynthesisActivity::class.java, intent).setup().get()
        // Copying from row 0 is gated as well: the dialog shows and the clipboard stays empty.
        tap(export.requireViewById<RecyclerView>(R.id.rv_download).item(0).requireViewById(R.id.tv_item_copy))
        assertTrue(latestDialog().window!!.decorView.hasText("您还不是会员"))
        assertNull(clip())
    }
}
