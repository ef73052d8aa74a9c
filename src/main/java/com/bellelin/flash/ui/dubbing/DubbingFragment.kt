/*
 * Drives a text-to-speech dubbing screen: the user enters text, picks a dubber, an emotion sample
 * and optional background music, then creates a synthesis task through MainViewModel and sees a
 * player once the MP3 is ready. A generate click builds mContentBean, and the view-model observers
 * chain create, submit and query calls, polling on mHandler until the task finishes. Other
 * activities feed text, background music and dubber ids back through LiveEventBus events.
 * changeGenerateDubbing switches the layout between the generate state and the player state, and
 * any edit to the inputs returns it to the generate state.
 */
package com.bellelin.flash.ui.dubbing

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.databinding.DubbingFragmentBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.StringUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubberEmotionFlatAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showDubbingParamsDialog
import com.bellelin.flash.showSetDubbingNameDialog
import com.bellelin.flash.showSuccessDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.timeInterval
import com.bellelin.flash.ui.MainViewModel
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingSynthesisActivity
import com.bellelin.flash.ui.bgm.BgmActivity
import com.bellelin.flash.ui.discern.VoiceRecognitionActivity
import com.bellelin.flash.ui.home.TemplateActivity
import com.bellelin.flash.ui.login.LoginActivity
import java.text.SimpleDateFormat

class DubbingFragment : BaseFragment<BaseViewModel, DubbingFragmentBinding>() {

    private val mainVM by activityViewModels<MainViewModel>()

    /**
     * Null until detailsResult delivers a dubber; a generate click is refused while it is null.
     */
    private var mDetailsBean: DubberDetailsBean? = null
    /**
     * Holds the background music only while its use flag is set; otherwise null.
     */
    private var mBgmBean: BgmBean? = null
    /**
     * Assigned only by a generate click, but read by the task observers and by the save-name
     * dialog, so reading it before the first generate throws UninitializedPropertyAccessException.
     */
    lateinit var mContentBean: DubbingContentBean
    lateinit var emotionAdapter: DubberEmotionFlatAdapter
    /**
     * Position in the emotion adapter's list of the single item whose select flag is true.
     */
    private var selectEmotionIndex = 0
    /**
     * Length of the synthesized MP3 in milliseconds; it also becomes the seek bar's max.
     */
    private var mAudioDuration = 0L
    private var mFormatAudioDuration = "00:00"
    /**
     * URL of the last MP3 that synthesized successfully; the play button replays it.
     */
    private var mMp3TaskUrl = ""
    lateinit var mHandler: Handler

    override fun getLayoutId(): Int = R.layout.dubbing_fragment

    /**
     * Removes every pending callback on mHandler, including progressRun and queued task polls, so
     * none of them runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * 初始化监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Created first because the seek bar listener, the emotion click handler and the observers
        // below all post to it.
        mHandler = Handler(Looper.getMainLooper())

        mBinding.listener = this

        // Stops the scrolling parent from taking touches while the text field scrolls its own
        // content, and gives control back on ACTION_UP.
        mBinding.etDubbingContent.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK removes the pointer index bits, so multi-touch events still match
            // ACTION_MOVE and ACTION_UP.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_MOVE -> {
                    mBinding.etDubbingContent.isFocusable = false
                }
                MotionEvent.ACTION_UP -> {
                    // Turning off isFocusable during a drag also turns off focus in touch mode, so
                    // both flags are restored when the finger lifts.
                    mBinding.etDubbingContent.isFocusable = true
                    mBinding.etDubbingContent.isFocusableInTouchMode = true
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the text field still handle the event itself.
            false
        }
        mBinding.etDubbingContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter only displays the length against 5000; nothing in this listener
                // limits the input.
                mBinding.tvTxtNum.text = "${mBinding.etDubbingContent.text.length}/5000"
                // Audio made from earlier text no longer matches the content, so any edit returns
                // to the generate state and stops playback.
                changeGenerateDubbing(mBinding, isGenerating = false, true)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.tvTxtNum.text = "${mBinding.etDubbingContent.text.length}/5000"

        mBinding.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The progress is formatted as milliseconds, so a progress of 65000 shows as
                // "01:05".
                mBinding.tvAudioDuration.text = "${SimpleDateFormat("mm:ss").format(progress)}/$mFormatAudioDuration"
                if (progress >= mBinding.audioSeekBar.max) {
                    mBinding.ivAudioController.isSelected = false
                }
            }

            // Pauses the periodic position update so it does not move the thumb while the user
            // drags it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mHandler.removeCallbacks(progressRun)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks to the dropped position, then restarts position polling 100 ms later.
                MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                mHandler.postDelayed(progressRun, 100)
            }
        })

        emotionAdapter = DubberEmotionFlatAdapter(mActivity)
        emotionAdapter.setOnItemClickListener(object : DubberEmotionFlatAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                mHandler.removeCallbacks(progressRun)
                // Tapping the emotion that is already selected only replays its sample. Tapping
                // another one moves the selection: the new item is marked, the old index is
                // cleared, and selectEmotionIndex then points to the new item.
                if (data.select) {
                    MyAudioManager.startAsyncAudio(data.audioUrl)
                } else {
                    // Playback is not stopped here because startAsyncAudio replaces it on the next
                    // line.
                    changeGenerateDubbing(mBinding, isGenerating = false, stopPlayback = false)

                    MyAudioManager.startAsyncAudio(data.audioUrl)

                    data.select = true
                    emotionAdapter.notifyItemChanged(position, "audio")
                    emotionAdapter.list!![selectEmotionIndex].select = false
                    emotionAdapter.notifyItemChanged(selectEmotionIndex, "audio")
                    selectEmotionIndex = position
                }
            }
        })
        // addItemDecoration adds to any decorations already present, so the check keeps spacing
        // from piling up when the view is set up again.
        if (mBinding.emotionList.itemDecorationCount == 0) {
            mBinding.emotionList.addItemDecoration(RecyclerItemDecoration(0, mActivity, 1, 0, 0, 16, 0))
        }
        mBinding.emotionList.adapter = emotionAdapter

        // First link of the task chain: a created task stores its id in mContentBean and is
        // submitted for MP3 output.
        mainVM.createTaskResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success) {
                    mContentBean.taskId = it.taskId

                    mainVM.submitDubbingTask(it.taskId, "mp3", "")
                } else {
                    showShortToast(it.errorMsg)
                }
            }
        }
        mainVM.taskBean.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.success) {
                    // After a successful submit, the first status query waits one second.
                    mHandler.postDelayed({
                        mainVM.queryDubbingTask(mContentBean.taskId, "mp3", "")
                    }, 1000)
                } else {
                    showShortToast(it.errorMsg)
                }
            }
        }
        mainVM.taskInfoBean.observe(viewLifecycleOwner) {
            if (it != null) {
                // A finished task counts as a success only when status is 2; any other finished
                // status shows the failure dialog.
                if (it.isMp3Finished) {
                    if (it.mp3Task.status == 2) {
                        showSuccessDialog("合成成功")

                        changeGenerateDubbing(mBinding, isGenerating = true, true)

                        mBinding.ivAudioController.isSelected = true
                        mMp3TaskUrl = it.mp3Task.url
                        // The duration is read from the player straight after startAudio and is
                        // used as the seek bar max; a duration of 125000 ms becomes max 125000 and
                        // the label "00:00/02:05".
                        MyAudioManager.startAudio(mMp3TaskUrl)

                        loge(MyAudioManager.getInstance()!!.duration.toString(), TAG)
                        mAudioDuration = MyAudioManager.getInstance()!!.duration.toLong()
                        mFormatAudioDuration = SimpleDateFormat("mm:ss").format(mAudioDuration)
                        mBinding.audioSeekBar.max = mAudioDuration.toInt()
                        mBinding.tvAudioDuration.text = "00:00/$mFormatAudioDuration"

                        // progressRun reposts itself every 300 ms until its callbacks are removed.
                        mHandler.post(progressRun)
                    } else {
                        showCompleteDialog(1, "MP3音频格式合成失败，请重试")
                    }
                } else {
                    // 如果没结束，每3秒后轮询
                    mHandler.postDelayed({
                        mainVM.queryDubbingTask(mContentBean.taskId, it.mFormat, it.mLinkOperation)
                    }, 3000)
                }
            }
        }
        mainVM.recommendDubbers.observe(viewLifecycleOwner) {
            // When the recommended list is empty, a fixed dubber id is requested instead of the
            // first entry.
            mainVM.getDubberDetail(if(it.listData.isEmpty()){108}else{it.listData[0].id})
        }
        // Every successful detail load replaces the adapter's list and resets the selection to the
        // first emotion.
        mainVM.detailsResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                it.data?.let { details ->
                    mBinding.bean = details
                    mDetailsBean = details
                    val audios = details.audios
                    // Assumes audios is not empty; the first emotion is preselected and
                    // the index reset so it matches the adapter state.
                    audios[0].select = true
                    selectEmotionIndex = 0

                    emotionAdapter.refreshList(audios)
                }
            } else {
                showShortToast(it.errMessage)
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Text sent back under this event name replaces the content. The import button opens
        // VoiceRecognitionActivity with this same name as "eventName".
        LiveEventBus.get<String>("dubbingText").observe(viewLifecycleOwner, Observer<String> {
            mBinding.etDubbingContent.setText(it)
            changeGenerateDubbing(mBinding, isGenerating = false, true)
        })
        LiveEventBus.get<BgmBean>("mainBgmBean").observe(viewLifecycleOwner, Observer<BgmBean> {
            // Music that arrives with use set to false clears the selection, and the label goes
            // back to its default.
            mBgmBean = if (it.use) it else null
            mBinding.tvDubbingBgm.text = if (it.use) it.title else "背景音乐"
            changeGenerateDubbing(mBinding, isGenerating = false, true)
        })
        // A sticky observer, so a dubber id posted before this fragment subscribes is still
        // delivered.
        LiveEventBus.get<Int>("dubberId").observeSticky(viewLifecycleOwner, Observer<Int> {
            if (it != null) {
                mainVM.getDubberDetail(it)

                changeGenerateDubbing(mBinding, isGenerating = false, true)
            }
        })
    }

    /**
     * 切换生成配音状态/合成配音状态
     * @param isGenerating 是否为生成配音状态
     */
    private fun changeGenerateDubbing(binding: DubbingFragmentBinding, isGenerating: Boolean, stopPlayback: Boolean) {
        // Visibility is toggled only when tvRegenerateDubbing shows the other state, so repeated calls in
        // the same state change nothing except the optional stop.
        if (binding.tvRegenerateDubbing.visibility != if (isGenerating) View.VISIBLE else View.GONE) {
            binding.groupPlayer.isVisible = isGenerating
            binding.tvGenerateDubbing.isVisible = !isGenerating

            binding.tvSaveDubbing.isVisible = isGenerating
            binding.tvRegenerateDubbing.isVisible = isGenerating
        }

        // Callers pass false when they start new audio themselves right away.
        if (stopPlayback) {
            MyAudioManager.stopAudio()
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_dubbing_setup -> {
                showDubbingParamsDialog(mActivity, mDialogListener)
            }
            R.id.tv_dubbing_template -> {
                jumpToActivity(TemplateActivity::class.java, true)
            }
            R.id.tv_dubbing_bgm -> {
                // Re-marks the current music as used and posts it, then posts "mainBgmBean" as the
                // reply event name, which matches the observer in initData.
                if (mBgmBean != null) {
                    mBgmBean!!.use = true
                    LiveEventBus.get<BgmBean>("selectedBgmBean").postAcrossProcess(mBgmBean)
                }
                LiveEventBus.get<String>("bgmType").postAcrossProcess("mainBgmBean")
                jumpToActivity(BgmActivity::class.java, true)
            }
            R.id.tv_clear_txt -> {
                mBinding.etDubbingContent.text.clear()
                changeGenerateDubbing(mBinding, isGenerating = false, true)
            }
            R.id.tv_import_txt -> {
                val bundle = Bundle().apply {
                    putString("eventName", "dubbingText")
                }

                jumpToActivity(VoiceRecognitionActivity::class.java, true, bundle = bundle)
            }
            R.id.tv_edit_dubber -> {
                val bundle = Bundle().apply {
                    putString("jumpType", "main")
                }

                // Posts the current dubber id, which can be null if no details have loaded yet.
                LiveEventBus.get<Int>("editSelectDubberId").postAcrossProcess(mDetailsBean?.id)

                jumpToActivity(DubberActivity::class.java, true, bundle = bundle)
            }
            R.id.tv_generate_dubbing,
            R.id.tv_regenerate_dubbing -> {
                // The checks below run in order (text, dubber, login, usingStatus), and the first
                // one that fails returns before any task is created.
                MyAudioManager.stopAudio()
                var dubbingText = mBinding.etDubbingContent.text.toString().trim()
                if (dubbingText.isEmpty()) {
                    showShortToast("请输入配音内容")
                    return
                }
                if (null == mDetailsBean) {
                    showShortToast("请选择配音员")
                    return
                }

                if (SPUtils.getUser() == null) {
                    jumpToActivity(LoginActivity::class.java, true)
                    return
                }
                if (!SPUtils.usingStatus) {
                    showVipPaymentDialog(mActivity, 3)
                    return
                }

                // 将停顿标记替换为 break 标签
                for (bean in timeInterval) {
                    if (dubbingText.contains(bean.id)) {
                        val numberInTxt = StringUtils.getNumberInTxt(bean.id)

                        if (!numberInTxt.isNullOrEmpty()) {
                            dubbingText = dubbingText.replace(bean.id, "<break time=\"${numberInTxt}ms\"/>")
                        }
                    }
                }

                // The task id starts empty and is filled in by createTaskResult. The bean keeps
                // both the processed text with break tags and the raw text as typed.
                mContentBean = DubbingContentBean(
                    "", mDetailsBean!!.id, mDetailsBean!!.nickname, mDetailsBean!!.avatar,
                    dubbingText, mBinding.etDubbingContent.text.toString(), )
                // Emotion fields are set only when the dubber has more than one sample.
                if (mDetailsBean!!.audios.size > 1) {
                    mContentBean.emotionId = mDetailsBean!!.audios[selectEmotionIndex].emotionId
                    mContentBean.emotionStr = mDetailsBean!!.audios[selectEmotionIndex].emotionTitle
                }
                // Music id and name are added only when music is in use.
                mBgmBean?.run {
                    mContentBean.bgmId = this.id
                    mContentBean.bgmName = this.title
                }

                mainVM.createDubbingTask(mContentBean)
            }
            R.id.iv_audio_controller -> {
                // Playing again restarts the last synthesized URL and resumes position updates;
                // pausing only pauses the player.
                mBinding.ivAudioController.isSelected = !(mBinding.ivAudioController.isSelected)
                if (mBinding.ivAudioController.isSelected) {
                    MyAudioManager.startAudio(mMp3TaskUrl)
                    mHandler.post(progressRun)
                } else {
                    MyAudioManager.getInstance()!!.pause()
                }
            }
            R.id.tv_save_dubbing -> {
                // With no stored user this evaluates to true, so only a known non-VIP user sees
                // the payment dialog.
                val isVIP = SPUtils.getUser()?.isVIP ?: true

                if (!isVIP) {
                    showVipPaymentDialog(mActivity, 0)
                    return
                }

                // The default work name is the dubber's nickname followed by the suffix, falling
                // back to "我" when no dubber is loaded.
                showSetDubbingNameDialog(mActivity, (mDetailsBean?.nickname ?: "我") + "的配音", mDialogListener)
            }
            R.id.tv_insert_time -> {
                showDubbingParamsDialog(mActivity, 0, mDialogListener)
            }
        }
    }

    /**
     * Copies the player's current position into the seek bar; onProgressChanged then updates the
     * time label and clears the play icon at the end.
     */
    var progressRun = object : Runnable {
        override fun run() {
            mBinding.audioSeekBar.progress = MyAudioManager.getInstance()!!.currentPosition
            mHandler.postDelayed(this, 300)
        }
    }

    var mDialogListener = object : OnDubbingParamsDialogListener {
        // "dubbingParams0" inserts the chosen pause token at the cursor. "dubbingWorkName" names
        // mContentBean, posts it and opens DubbingSynthesisActivity. "changeDubbingParams" only
        // resets the screen to the generate state.
        override fun onConfirmClick(dialogType: String, value: String, key: String) {
            when (dialogType) {
                "dubbingParams0" -> {
                    val index = mBinding.etDubbingContent.selectionStart
                    // selectionStart is the cursor position, so the token is inserted at the
                    // cursor and any selected text is left in place.
                    mBinding.etDubbingContent.text.insert(index, value)
                    changeGenerateDubbing(mBinding, isGenerating = false, true)
                }
                "dubbingWorkName" -> {
                    mContentBean.dubbingName = value
                    LiveEventBus.get<DubbingContentBean>("dubbingContent").postAcrossProcess(mContentBean)

                    jumpToActivity(DubbingSynthesisActivity::class.java, true)
                }
                "changeDubbingParams" -> {
                    changeGenerateDubbing(mBinding, isGenerating = false, true)
                }
            }
        }

        override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {
        }

        override fun onCancelClick() {
        }
    }
}
