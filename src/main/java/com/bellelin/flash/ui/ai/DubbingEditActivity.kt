/*
 * Lets the user write the text to be dubbed, pick a dubber's emotion sample and background music,
 * request synthesis, then play the resulting MP3 with a seek bar. Screen state arrives through
 * LiveEventBus channels from other screens, and almost every change returns the screen to its
 * "generate" state through changeGenerateDubbing, which also stops audio. Generating is a chain of
 * ViewModel results: createTaskResult submits the task, taskBean starts polling, and taskInfoBean
 * polls again until the MP3 is finished. mHandler carries the delayed polls and the progressRun
 * loop, so it must exist before any of them are posted, and onDestroy clears it.
 */
package com.bellelin.flash.ui.ai

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.StringUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubberEmotionAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showDubbingParamsDialog
import com.bellelin.flash.showSetDubbingNameDialog
import com.bellelin.flash.showSuccessDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.timeInterval
import com.bellelin.flash.ui.bgm.BgmActivity
import com.bellelin.flash.ui.discern.VoiceRecognitionActivity
import com.bellelin.flash.ui.home.TemplateActivity
import com.bellelin.flash.ui.login.LoginActivity
import app.databinding.DubbingEditActivityBinding
import java.text.SimpleDateFormat
import kotlin.math.floor

/**
 * Implements OnDubbingParamsDialogListener so that the parameter, pause and name dialogs opened
 * here report back through the onConfirmClick and onCancelClick overrides below.
 */
class DubbingEditActivity : BaseActivity<DubbingEditViewModel, DubbingEditActivityBinding>(),
    OnDubbingParamsDialogListener{

    /**
     * Holds the background music only when an "editBgmBean" event arrived with use set. A newly
     * chosen dubber clears it. Its id and title are copied into the content bean at generate time.
     */
    private var mBgmBean: BgmBean? = null
    //记录收到配音内容通知的次数
    var contentEventCount = 0

    /**
     * The dubbing request being edited. Generating replaces it with a new bean, and
     * createTaskResult stores the task id in it. The polling lambdas read that task id with !!, so
     * the bean must be set before any task starts.
     */
    private var mContentBean: DubbingContentBean? = null
    private var mDubberBean: DubberBean? = null
    private var mDetailsBean: DubberDetailsBean? = null
    /**
     * Stays empty until an MP3 task finishes with status 2. The play button replays this URL.
     */
    private var mMp3TaskUrl = ""

    /**
     * Assigned in initView on the main looper. progressRun, the polls and the seek listener use
     * it, so touching it before initView throws.
     */
    lateinit var mHandler: Handler

    override fun getLayoutId(): Int {
        return R.layout.dubbing_edit_activity
    }

    /**
     * Sticky observers also receive the last value posted before this screen opened, so a dubber
     * or saved content chosen elsewhere is applied on launch. The two plain observers only receive
     * values posted while this screen observes.
     */
    override fun initData() {

        LiveEventBus.get("editDubberBean", DubberBean::class.java)
            .observeSticky(this) {
                mDubberBean = it
                // With no content yet, builds a placeholder from the dubber's id, name and avatar,
                // with empty text.
                if (mContentBean == null) {
                    mContentBean = DubbingContentBean("", it.id, it.name, it.avatar, "", "")
                }
                // Carries over an emotion already chosen on the dubber screen, so the details
                // result below can highlight it.
                if (!mDubberBean!!.selectEmotionName.isNullOrEmpty()) {
                    mContentBean!!.emotionId = mDubberBean!!.selectEmotionId
                    mContentBean!!.emotionStr = mDubberBean!!.selectEmotionName
                }
                // A previous emotion sample or music choice does not carry over to a newly chosen
                // dubber.
                selectAudioBean = null
                mBgmBean = null
                // The details response later rebuilds the emotion grid through detailsResult.
                mViewModel.getDubberDetail(mDubberBean!!.id)
                changeGenerateDubbing(mBinding, false, true)
            }

        // Replays a saved or template content: it reloads that dubber and restores the music label
        // and the text.
        LiveEventBus.get("editDubbingContent", DubbingContentBean::class.java)
            .observeSticky(this) {
                contentEventCount++
                loge(contentEventCount.toString(), TAG)

                mContentBean = it
                it?.run {
                    mViewModel.getDubberDetail(dubberId)
                    // A missing name or the value "无" both mean no music, so the default label is
                    // shown.
                    if (bgmName.isNullOrEmpty()) mBinding.tvDubbingBgm.text = "背景音乐"
                    else mBinding.tvDubbingBgm.text = if (it.bgmName == "无") "背景音乐" else it.bgmName
                    // setText also fires the TextWatcher, which updates the character counter and
                    // resets the player again.
                    mBinding.etDubbingContent.setText(dubbingContent)
                }
                changeGenerateDubbing(mBinding, false, true)
            }

        // Receives text imported from VoiceRecognitionActivity, which is told to reply on this
        // channel through the eventName extra set in initView.
        LiveEventBus.get<String>("dubbingEditText")
            .observe(this){
                mBinding.etDubbingContent.setText(it)
                changeGenerateDubbing(mBinding, false, true)
            }

        LiveEventBus.get<BgmBean>("editBgmBean")
            .observe(this) {
                // use false means the user picked no music, so the bean is dropped and the default
                // label returns.
                mBgmBean = if (it.use) it else null
                mBinding.tvDubbingBgm.text = if (it.use) it.title else "背景音乐"
                changeGenerateDubbing(mBinding, false, true)
            }

    }

    /**
     * Index in the emotion list of the highlighted sample, or -1 for none. It is set by the
     * details result and by item clicks, and is used to unselect the old item.
     */
    private var mSelectIndex = -1

    override fun initView() {
        // A main-looper handler lets the delayed polls and progress updates touch views directly.
        mHandler = Handler(Looper.getMainLooper())
        mBinding?.run {
            this.clickListener = this@DubbingEditActivity

            this.includeTitle.root.setBackgroundResource(R.drawable.shape_transparent_bg)
            this.includeTitle.ivBack.setOnClickListener { finish() }
            this.includeTitle.tvRight.apply {
                this.visibility = View.VISIBLE
                this.text = "导入文案"
                setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("eventName", "dubbingEditText")
                    this@DubbingEditActivity.jumpToActivity(VoiceRecognitionActivity::class.java, true, bundle = bundle)
                }
            }

            // Stops the scrolling parent from taking the gesture, so the multi-line editor scrolls
            // its own text. Focus is dropped while dragging so a scroll does not open the
            // keyboard, and focus and interception are restored on release.
            this.etDubbingContent.setOnTouchListener { v, event ->
                //禁止父布局拦截触摸事件
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> mBinding.etDubbingContent.isFocusable = false
                    MotionEvent.ACTION_UP -> {
                        //恢复父布局拦截触摸事件
                        mBinding.etDubbingContent.isFocusable = true
                        mBinding.etDubbingContent.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false still lets the EditText handle the event itself.
                false
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit, including a programmatic setText, refreshes the counter and
                    // hides the player, because edited text no longer matches the synthesized
                    // audio.
                    mBinding.tvTextCount.text = "${mBinding.etDubbingContent.text.length}/5000字"
                    changeGenerateDubbing(mBinding, false, true)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            this.etDubbingContent.addTextChangedListener(textWatcher)

            this.sbAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                   // The progress in milliseconds is formatted as a time, so 75000 shows "01:15"
                   // next to the stored total.
                   mBinding.tvAudioDuration.text = SimpleDateFormat("mm:ss").format(progress) + "/" + mFormatAudioDuration
                   // Reaching the end switches the play control back to its stopped look.
                   if(progress>=mBinding.sbAudio.max) mBinding.ivAudioController.isSelected = false
                }

                // Polling stops while the user drags, so progressRun does not move the thumb back
                // under their finger.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    mHandler.removeCallbacks(progressRun)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Seeks the player to the dropped position in milliseconds, then resumes
                    // polling 100 ms later.
                    MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                    mHandler.postDelayed(progressRun,100)
                }

            })

            mBinding.tvTextCount.text = "${mBinding.etDubbingContent.text.length}/5000字"

            emotionAdapter = DubberEmotionAdapter(mActivity)
            emotionAdapter.setOnItemClickListener(object : DubberEmotionAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                        mHandler.removeCallbacks(progressRun)
                        selectAudioBean = data
                        // Tapping the sample that is already selected only replays it. The
                        // "emotion" payload refreshes just that item.
                        if (data.select) {
                            data.play = false
                            emotionAdapter.notifyItemChanged(position, "emotion")
                            MyAudioManager.startAsyncAudio(data.audioUrl)
                        } else {
                            // A new selection hides the player and stops audio, marks the tapped
                            // item, and clears the item at the old mSelectIndex before remembering
                            // the new one.
                            changeGenerateDubbing(mBinding, false, false)
                            data.select = true
                            data.play = true
                            emotionAdapter.notifyItemChanged(position, "emotion")
                            if (mSelectIndex != -1) {
                                emotionAdapter.list!![mSelectIndex].select = false
                                emotionAdapter.list!![mSelectIndex].play = false
                                emotionAdapter.notifyItemChanged(mSelectIndex, "emotion")
                            }
                            mSelectIndex = position
                            MyAudioManager.startAsyncAudio(data.audioUrl)
                        }
                    }
                }
            )

            // Column count is the screen width minus 56dp, divided by 42dp and floored, with at
            // least 5. For example, if 56dp is 168px and 42dp is 126px on a 1080px screen, 912/126
            // floors to 7 columns.
            val count = floor(
                (ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dip2px(
                    mActivity,
                    56f
                )).toDouble() / ScreenUtils.dip2px(mActivity, 42f)
            ).toInt()
            mBinding.rvEmotion.layoutManager =
                GridLayoutManager(mActivity, if (count < 5) 5 else count)
            // The guard keeps spacing from being added twice if this setup runs again on the same
            // RecyclerView.
            if (mBinding.rvEmotion.itemDecorationCount == 0) {
                mBinding.rvEmotion.addItemDecoration(
                    RecyclerItemDecoration(
                        3,
                        mActivity,
                        if (count < 5) 5 else count,
                        0,
                        16,
                        0,
                        16
                    )
                )
            }
            mBinding.rvEmotion.adapter = emotionAdapter

            // Highlights the emotion whose id matches the current content, then hands the list to
            // the adapter. On failure only a toast is shown.
            mViewModel.detailsResult.observe(this@DubbingEditActivity) { netState ->
                if (netState.isSuccess) {
                    if (netState.data != null) {
                        mBinding.dubberDetails = netState.data
                        mDetailsBean = netState.data
                        val list = mDetailsBean!!.emotionAudioList
                        mSelectIndex = list.indexOfFirst {
                            it.emotionId == mContentBean?.emotionId
                        }
                        if (mSelectIndex != -1) {
                            list[mSelectIndex].select = true
                        }
                        emotionAdapter.refreshList(list)
                    }
                } else {
                    showShortToast(netState.errMessage)
                }
            }

            // First step of generation: stores the new task id on the content bean and submits the
            // task in MP3 format.
            mViewModel.createTaskResult.observe(this@DubbingEditActivity) {
                if (it == null) return@observe
                if (it.success) {
                    mContentBean!!.taskId = it.taskId
                    mViewModel.submitDubbingTask(it.taskId, "mp3", "")
                } else {
                    showShortToast(it.errorMsg)
                }
            }

            mViewModel.taskBean.observe(this@DubbingEditActivity) {
                if (it == null) return@observe
                // A successful submit starts polling one second later.
                if (it.success) {
                    mHandler.postDelayed({
                        mViewModel.queryDubbingTask(mContentBean!!.taskId, "mp3", "")
                    }, 1000)
                } else {
                    showShortToast(it.errorMsg)
                }
            }

            // While the MP3 is unfinished, the poll repeats every 3 s using the format and link
            // operation echoed in the response. When it finishes, status 2 is handled as success
            // and any other status hides the player and shows a failure dialog.
            mViewModel.taskInfoBean.observe(this@DubbingEditActivity) {
                if (it == null) return@observe
                if (it.isMp3Finished) {
                    if (it.mp3Task.status == 2) {
                        showSuccessDialog("合成成功")
                        // Shows the player and stops earlier audio before the new URL starts
                        // below.
                        changeGenerateDubbing(mBinding, true, true)
                        mBinding.ivAudioController.isSelected = true
                        mMp3TaskUrl = it.mp3Task.url
                        MyAudioManager.startAudio(mMp3TaskUrl)
                        // Reads the duration right after starting playback and uses it as both the
                        // seek bar maximum and the formatted total.
                        mAudioDuration = MyAudioManager.getInstance()!!.duration.toLong()
                        loge(mAudioDuration.toString(), TAG)
                        mFormatAudioDuration = SimpleDateFormat("mm:ss").format(mAudioDuration)
                        mBinding.sbAudio.max = mAudioDuration.toInt()
                        mBinding.tvAudioDuration.text = "00:00/$mFormatAudioDuration"
                        mHandler.post(progressRun)
                    }else{
                        mBinding.groupPlayer.visibility = View.GONE
                        showCompleteDialog(1,"MP3音频格式合成失败，请重试")
                    }
                } else {
                    mHandler.postDelayed({
                        mViewModel.queryDubbingTask(
                            mContentBean!!.taskId,
                            it.mFormat,
                            it.mLinkOperation
                        )
                    }, 3000)
                }
            }
            
        }
    }

    /**
     * Total length of the synthesized audio in milliseconds. It sets the seek bar maximum.
     */
    private var mAudioDuration = 0L
    private  var mFormatAudioDuration = "00:00"
    lateinit var emotionAdapter: DubberEmotionAdapter

    private var selectAudioBean: AudioBean? = null

    /**
     * Copies the player position into the seek bar every 300 ms and reposts itself. It keeps
     * running until removeCallbacks is called on a seek start, an emotion click or onDestroy.
     */
    var progressRun = object : Runnable{
        override fun run() {
            mBinding.sbAudio.progress = MyAudioManager.getInstance()!!.currentPosition
            mHandler.postDelayed(this,300)
        }
    }


    /**
     * Handles the views that data binding wires to clickListener, keyed by view id.
     */
    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_clear_txt -> {
                mBinding.etDubbingContent.text.clear()
                changeGenerateDubbing(mBinding, false, true)
            }
            R.id.tv_dubbing_setup -> {
                showDubbingParamsDialog(this, this)
            }
            // Sends the current music back with use set so the picker can show it, and names
            // "editBgmBean" as the channel for its reply, which initData observes.
            R.id.tv_dubbing_bgm -> {
                if (mBgmBean != null) {
                    mBgmBean!!.use = true
                    LiveEventBus.get<BgmBean>("selectedBgmBean")
                        .postAcrossProcess(mBgmBean!!)
                }
                LiveEventBus.get<String>("bgmType")
                    .postAcrossProcess("editBgmBean")
                jumpToActivity(BgmActivity::class.java, true)
            }
            R.id.tv_edit_dubber -> {
                val bundle = Bundle()
                bundle.putString("jumpType", "edit")
                // Posts the current dubber id, or null before details load, so the dubber screen
                // can mark it. Its choice returns through the sticky "editDubberBean" channel.
                LiveEventBus.get<Int>("editSelectDubberId")
                    .postAcrossProcess(mDetailsBean?.id)
                jumpToActivity(DubberActivity::class.java, true, bundle = bundle)
            }
            R.id.tv_dubbing_template -> {
                jumpToActivity(TemplateActivity::class.java, true)
            }
            R.id.iv_audio_controller -> {
                // Selected means playing. Play restarts the stored URL and the progress loop, and
                // pause only pauses the player.
                mBinding.ivAudioController.isSelected = !mBinding.ivAudioController.isSelected
                if(mBinding.ivAudioController.isSelected){
                    MyAudioManager.startAudio(mMp3TaskUrl)
                    mHandler.post(progressRun)
                }else{
                    MyAudioManager.getInstance()!!.pause()
                }
            }
            R.id.tv_save_dubbing -> {
                val user = SPUtils.getUser()
                // A signed-in non-VIP user gets the payment dialog. Otherwise a name dialog opens,
                // defaulting to the dubber's nickname plus a suffix, and its answer arrives as
                // "dubbingWorkName".
                if (user != null && !user.isVIP) showVipPaymentDialog(mActivity, 0)
                else showSetDubbingNameDialog(
                    mActivity,
                    (mDetailsBean?.nickname ?: "我") + "的配音",
                    this
                )
            }
            R.id.tv_insert_time -> {
                showDubbingParamsDialog(mActivity, 0, this)
            }
            R.id.tv_generate_dubbing, R.id.tv_regenerate_dubbing -> {
                // Stops any playback first, so old audio never overlaps the new request.
                MyAudioManager.stopAudio()
                var dubbingContent = mBinding.etDubbingContent.text.toString().trim()

                if (dubbingContent.isEmpty()) {
                    showShortToast("请输入配音内容")
                    return
                }

                if (mDetailsBean == null) {
                    showShortToast("请选择配音员")
                    return
                }

                val user = SPUtils.getUser()
                if (user == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                } else {
                    // When usingStatus is false, generating is refused and payment dialog type 3
                    // is shown instead.
                    if (SPUtils.usingStatus) {
                        // Keeps the untrimmed text with its pause markers, while dubbingContent
                        // becomes the trimmed text sent for synthesis.
                        val originContent = mBinding.etDubbingContent.text.toString()
                        //将文本中的停顿标记替换为 break 标签
                        timeInterval.forEach {
                            // Each pause marker found in the text is replaced everywhere by a
                            // break tag. For example, if the number taken from a marker is "500",
                            // it becomes <break time="500ms"/>. A marker with no number is left as
                            // written.
                            if (dubbingContent.contains(it.id)) {
                                val time = StringUtils.getNumberInTxt(it.id)
                                if (!time.isNullOrEmpty()) {
                                    dubbingContent =
                                        dubbingContent.replace(
                                            it.id,
                                            "<break time=\"${time}ms\"/>"
                                        )
                                }
                            }
                        }
                        // Builds a new bean on every generate. The emotion and music fields are
                        // set only if the user chose them.
                        mContentBean = DubbingContentBean(
                            "",
                            mDetailsBean!!.id,
                            mDetailsBean!!.nickname,
                            mDetailsBean!!.avatar,
                            dubbingContent,
                            originContent
                        )

                        if (selectAudioBean != null) {
                            mContentBean!!.emotionId = selectAudioBean!!.emotionId
                            mContentBean!!.emotionStr = selectAudioBean!!.emotionTitle
                        }

                        if (mBgmBean != null) {
                            mContentBean!!.bgmId = mBgmBean!!.id
                            mContentBean!!.bgmName = mBgmBean!!.title
                        }

                        mViewModel.createDubbingTask(mContentBean!!)

                    } else {
                        showVipPaymentDialog(mActivity, 3)
                    }
                }
            }
        }
    }

    override fun onCancelClick() {

    }

    /**
     * Routes the dialog results: inserting a pause marker, naming the saved work, or changing
     * parameters, which resets the player.
     */
    override fun onConfirmClick(dialogType: String, value: String, key: String) {
        if ("dubbingParams0" == dialogType) {
            // Inserts at the selection start, which is the cursor position when nothing is
            // selected.
            val cursorPos = mBinding.etDubbingContent.selectionStart
            mBinding.etDubbingContent.text.insert(cursorPos, value)
            changeGenerateDubbing(mBinding, false, true)
        } else if ("dubbingWorkName" == dialogType) {
            // The named content is posted across processes before the jump, so the synthesis
            // screen can read it.
            mContentBean?.dubbingName = value
            LiveEventBus.get<DubbingContentBean>("dubbingContent")
                .postAcrossProcess(mContentBean)
            jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
        } else if ("changeDubbingParams" == dialogType) {
            changeGenerateDubbing(mBinding, false, true)
        }
    }

    override fun onPause() {
        // Audio stops whenever the screen loses the foreground, and the control shows it stopped.
        MyAudioManager.stopAudio()
        mBinding.ivAudioController.isSelected = false
        super.onPause()
    }

    /**
     * Pitch and volume values from the parameters dialog are not used on this screen.
     */
    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {

    }

    override fun onDestroy() {
        // Drops every pending poll and progress update, so none run against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * show true reveals the player, save and regenerate buttons and hides generate. show false
     * does the reverse. reset true also stops any playback, whatever the visibility.
     */
    fun changeGenerateDubbing(binding: DubbingEditActivityBinding, show: Boolean, reset: Boolean) {
        // Visibilities are only rewritten when tvRegenerateDubbing does not already match the target
        // state, so repeated calls with the same show value are cheap.
        if (binding.tvRegenerateDubbing.visibility != if (show) View.VISIBLE else View.GONE) {
            binding.groupPlayer.visibility = if (show) View.VISIBLE else View.GONE
            binding.tvGenerateDubbing.visibility = if (show) View.GONE else View.VISIBLE
            binding.tvSaveDubbing.visibility = if (show) View.VISIBLE else View.GONE
            binding.tvRegenerateDubbing.visibility = if (show) View.VISIBLE else View.GONE
        }
        if (reset) {
            MyAudioManager.stopAudio()
        }
    }


}
