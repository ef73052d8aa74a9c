/*
 * Drives the dubbing edit screen and the template picker under Robolectric against the server held
 * by ApiServerRule, checking what each screen starts, shows and sends. Each test signs in first.
 * The editor tests then post a DubbingContentBean on the editDubbingContent LiveEventBus channel
 * before building DubbingEditActivity, so the editor opens with that dubber. Template tests reach
 * the editor either from the dubbing tab or from the editor itself. The shared firstTemplate
 * helper waits for the category 1 TemplateFragment and hands back its first row.
 */
package com.bellelin.flash.dubbing

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.bellelin.flash.ui.home.TemplateActivity
import com.bellelin.flash.ui.home.TemplateFragment
import com.bellelin.flash.waitUntil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The edit screen and the templates that open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class DubbingScreensTest {

    /**
     * Holds the server that the app's requests and the media URLs under BASE reach; a test can
     * stop it to make later loads fail.
     */
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun theDubberButtonOpensThePickerWhenTheDubbersDetailsFailed() {
        signIn()
        // The server is stopped before the editor is built, so loading the posted dubber's details
        // cannot succeed, and the dubber button must fall back to the picker.
        api.server.stop()
        // The bean exists before the activity does, so the editor has to pick it up while it is
        // being created; 102 is the dubber id every editor test here uses.
        LiveEventBus.get<DubbingContentBean>("editDubbingContent").post(DubbingContentBean("", 102, "子墨"))
        val editor = Robolectric.buildActivity(DubbingEditActivity::class.java).setup().get()
        tap(editor.requireViewById(R.id.tv_edit_dubber))
        // nextStartedActivity takes the most recent intent the editor started, and only its target
        // class is compared.
        assertEquals(DubberActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    @Test
    fun generateOnTheEditScreenPlaysTheStandInsAudioOfTheTypedText() {
        signIn()
        // as a dubber's page opens the editor with that dubber
        LiveEventBus.get<DubbingContentBean>("editDubbingContent").post(DubbingContentBean("", 102, "子墨"))
        val editor = Robolectric.buildActivity(DubbingEditActivity::class.java).setup().get()
        playSounds()
        // Row 1 of this dubber's emotion list; the recorded dubbing reports emotionId 5 for it, so
        // a row position is not an emotion id.
        tap(editor.requireViewById<RecyclerView>(R.id.rv_emotion).item(1))
        // Pause row 2 of the dialog becomes a 1000ms break in the sent text, as the last assertion
        // checks.
        editor.requireViewById<EditText>(R.id.et_dubbing_content)
            .typeWithPause("第一句。", 2, "第二句。", editor.requireViewById(R.id.tv_insert_time))
        // speed and volume, kept for this and later dubbings
        tap(editor.requireViewById(R.id.tv_dubbing_setup))
        val setup = latestDialog()
        // Rate progress 5 shows as 1.2 on the dialog, and the stored list then begins with 200;
        // volume 80 is stored as 80, and the two values the dialog is not touched for stay 0 and
        // 50.
        setup.requireViewById<SeekBar>(R.id.sb_dialog_rate).progress = 5
        setup.requireViewById<SeekBar>(R.id.sb_dialog_volume).progress = 80
        assertEquals("1.2快速", setup.requireViewById<TextView>(R.id.tv_dialog_rate_value).text.toString())
        tap(setup.requireViewById(R.id.tv_dialog_confirm))
        // Reads the persisted settings, not the dialog, because they must outlive this dubbing.
        assertEquals(listOf("200", "80", "0", "50"), SPUtils.getDubbingParams())
        // The URL the server serves for the first dubbing task; generation counts as done once the
        // player plays it.
        val audio = "${BASE}files/dt000001-mp3.wav"
        tap(editor.requireViewById(R.id.tv_generate_dubbing))

        // Generation round-trips through the server, hence the longer wait.
        waitUntil(20000) { playing(audio) }
        assertTrue(editor.requireViewById<View>(R.id.iv_audio_controller).isSelected)
        // single() also proves that the tap sent exactly one dubbing request.
        val dubbing = dubbings().single()
        // The editor's pause marker goes out as an SSML break tag.
        assertEquals("第一句。<break time=\"1000ms\"/>第二句。", dubbing.text)
        assertEquals(5, dubbing.emotionId)
    }

    @Test
    fun aTemplatesTextGoesToTheEditorAndItsBadgePlaysItsAudio() {
        signIn()
        // openDubbingTab hands back the main activity and the dubbing fragment only after the
        // fragment's emotions have loaded.
        val (main, tab) = openDubbingTab()
        tap(tab.requireView().requireViewById(R.id.tv_dubbing_template))
        val templates = startedActivity(main) as TemplateActivity
        val first = firstTemplate(templates)
        // The template's preview audio; its badge is selected only while this URL plays.
        val demo = "${BASE}media/template/0.wav"
        playSounds()
        tap(first.requireViewById(R.id.iv_item_player))
        waitUntil { playing(demo) }
        assertTrue(first.requireViewById<View>(R.id.iv_item_player).isSelected)

        tap(first.requireViewById(R.id.tv_item_use))
        val editor = startedActivity(templates)
        assertEquals(OPENING, editor.requireViewById<EditText>(R.id.et_dubbing_content).text.toString())
        // The counter is the text length over a 5000 limit; every character of OPENING is one
        // UTF-16 unit, so length matches what a user sees.
        assertEquals("${OPENING.length}/5000字", editor.requireViewById<TextView>(R.id.tv_txt_num).text.toString())
        // The template's dubber name arrives only after its details load, so the test waits for it
        // rather than asserting it at once.
        waitUntil { editor.requireViewById<View>(R.id.cl_dubber_info).hasText("小满") }
    }

    @Test
    fun aTemplateChosenFromTheEditorComesBackInThatEditor() {
        signIn()
        LiveEventBus.get<DubbingContentBean>("editDubbingContent").post(DubbingContentBean("", 102, "子墨"))
        // The controller is kept, not only the activity, so the test can drive the editor's
        // lifecycle later.
        val editor = Robolectric.buildActivity(DubbingEditActivity::class.java).setup()
        tap(editor.get().requireViewById(R.id.tv_dubbing_template))
        val templates = startedActivity(editor.get()) as TemplateActivity
        // Pausing and stopping puts the editor in the background, as it is while the templates
        // screen covers it.
        editor.pause().stop()
        tap(firstTemplate(templates).requireViewById(R.id.tv_item_use))

        // the system hands a singleTask start to the editor that is open (closing the templates above it)
        val again = shadowOf(templates).nextStartedActivity
        // Robolectric does not route a start to an activity that is already open, so the test
        // checks the declared launch mode and then delivers the intent itself.
        assertEquals(DubbingEditActivity::class.java.name, again.component!!.className)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, templates.packageManager.getActivityInfo(again.component!!, 0).launchMode)
        // newIntent comes before restart and resume, as Android orders it, so the editor handles
        // the template before it is back in front.
        editor.newIntent(again).restart().resume()
        // Both the text and the dubber name arrive after the new intent is handled, so each is
        // awaited.
        waitUntil { editor.get().requireViewById<EditText>(R.id.et_dubbing_content).text.toString() == OPENING }
        waitUntil { editor.get().requireViewById<View>(R.id.cl_dubber_info).hasText("小满") }
    }

    /** The first template of the first category, once its page has loaded; the stand-in's shop opening, read by 小满. */
    private fun firstTemplate(templates: TemplateActivity): View {
        // The category pages are attached after the activity starts, so the filter below could
        // find nothing without this wait.
        waitUntil { templates.supportFragmentManager.fragments.any { it is TemplateFragment } }
        // Several TemplateFragment pages can be attached at once, so one is picked by its
        // categoryId argument; single fails if category 1 has none or more than one.
        return templates.supportFragmentManager.fragments.filterIsInstance<TemplateFragment>()
            .single { it.arguments?.getInt("categoryId") == 1 }.mBinding.rvTemplate.item(0)
    }

    private companion object {
        /**
         * The text of the first template in category 1, compared verbatim with the editor field
         * and used for the counter's length.
         */
        const val OPENING = "热烈庆祝本店盛大开业，开业期间全场商品八折，欢迎新老顾客光临！"
    }
}
