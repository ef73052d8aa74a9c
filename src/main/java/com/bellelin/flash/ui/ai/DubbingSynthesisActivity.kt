/*
 * Runs a screen that previews a synthesized dubbing clip and delivers its MP4, MP3 or WAV result
 * as a copied link or a downloaded file. A sticky bus event supplies the content and task id, and
 * that starts an MP3 status query. The view model answers through taskBean after a submit and
 * through taskInfoBean after each query. The activity posts further queries on mHandler until the
 * requested format reports finished. Finished URLs are cached in the download adapter's menuDesc
 * at positions 0, 1 and 2 (mp4, mp3, wav), and later clicks, playback and download-completion
 * matching all read that cache. Downloads run through Aria with this activity as listener, and
 * playback runs through MyAudioManager with progressRun driving the seek bar.
 */
package com.bellelin.flash.ui.ai

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import app.databinding.DubbingContentBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubbingDownloadAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.copyContent
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showErrorDialog
import com.bellelin.flash.showSuccessDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.showWaitDialog
import permission.PermissionChecker
import permission.PermissionCallback
import java.io.File
import java.text.SimpleDateFormat

/**
 * Implements the Aria download listener itself, so download callbacks reach this activity only
 * between the register call in initView and the unRegister call in onDestroy.
 */
class DubbingSynthesisActivity :
    BaseActivity<DubbingSynthesisViewModel, DubbingContentBinding>(), OnDubbingParamsDialogListener,
    DownloadTaskListener {

    /**
     * Last content received from the bus. It supplies the download file name and is forwarded when
     * going back to edit, and it stays null until the sticky event arrives.
     */
    private var mContentBean: DubbingContentBean? = null
    /**
     * Taken from the content bean and sent with every submit and query, so any request made before
     * the bus event carries the empty string.
     */
    private var mTaskId = ""

    /**
     * Read from the launch extras. Only the value mineDubbing changes what the re-edit button
     * does.
     */
    private var mJumpType = ""
    /**
     * Clip length in milliseconds as reported by the player right after playback starts. It is
     * also used as the seek bar maximum.
     */
    private var mAudioDuration: Long = 0
    /**
     * The same length formatted as mm:ss, shown after the slash in the duration label.
     */
    private var mFormatAudioDuration: String = "00:00"

    /**
     * Main-thread handler used only for posting runnables: the delayed status queries and
     * progressRun. Its handleMessage ignores every message.
     */
    lateinit var mHandler: Handler

    //剪贴板服务
    lateinit var mClipboardManager: ClipboardManager

    /**
     * Holds the three format rows, and its list doubles as the URL cache, so indexes 0, 1 and 2
     * must stay mp4, mp3 and wav, matching the menuId values given in initView.
     */
    lateinit var downloadAdapter: DubbingDownloadAdapter

    override fun getLayoutId(): Int = R.layout.dubbing_synthesis_activity

    override fun initData() {

    }

    /**
     * Sets up views and observers. The bus observer is attached last, so the query it fires is
     * issued after the taskInfoBean observer is already registered.
     */
    override fun initView() {
        // Registers this activity as the Aria listener, which onDestroy must undo.
        Aria.download(this).register()
        // The order of this list fixes each format's index in the adapter, and the observers
        // address the rows directly as 0, 1 and 2.
        val menuList =
            arrayListOf(
                CommonMenuBean(
                    0,
                    "MP4视频格式",
                    "",
                    resources.getDrawable(R.drawable.icon_video_format,null)
                ),
                CommonMenuBean(
                    1,
                    "MP3音乐格式",
                    "",
                    resources.getDrawable(R.drawable.icon_audio_format,null)
                ),
                CommonMenuBean(
                    2,
                    "无损音乐格式",
                    "",
                    resources.getDrawable(R.drawable.icon_audio_wav_format,null)
                ),
            )
        mHandler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
            }
        }
        mClipboardManager =
            mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing extra or key leaves mJumpType empty.
        intent.extras?.let {
            mJumpType = it.getString("jumpType", "") ?: ""
        }
        mBinding?.let {
            it.clickListener = this
            it.titleBar.ivBack.setOnClickListener {
                finish()
            }
            it.titleBar.tvTitle.text = "保存配音"
            downloadAdapter = DubbingDownloadAdapter(mActivity)
            downloadAdapter.setOnItemClickListener(object :
                DubbingDownloadAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean, type: Int) {
                   // A logged-in user without VIP gets the payment dialog and nothing is
                   // submitted, while a VIP user submits. When getUser() yields null, the elvis
                   // branch submits with the same arguments, so no VIP check applies in that case.
                   SPUtils.getUser()?.let {
                       if (!it.isVIP){
                           showVipPaymentDialog(this@DubbingSynthesisActivity,0)
                       }else{
                           // menuId 0 maps to mp4, 1 to mp3 and any other value to wav. Click type
                           // 0 means copy and any other type means download.
                           submitDubbingTaskFormat(
                               when (data.menuId) {
                                   0 -> {
                                       "mp4"
                                   }
                                   1 -> {
                                       "mp3"
                                   }
                                   else -> {
                                       "wav"
                                   }
                               },
                               data,
                               if (type == 0) {
                                   "copy"
                               } else {
                                   "download"
                               }
                           )
                       }
                   }?:run {
                       submitDubbingTaskFormat(
                           when (data.menuId) {
                               0 -> {
                                   "mp4"
                               }
                               1 -> {
                                   "mp3"
                               }
                               else -> {
                                   "wav"
                               }
                           },
                           data,
                           if (type == 0) {
                               "copy"
                           } else {
                               "download"
                           }
                       )
                   }
                }
            })
            // Guards against adding a second decoration if this setup runs again on the same
            // RecyclerView, which would double the row spacing.
            if (it.rvDownload.itemDecorationCount == 0) {
                it.rvDownload.addItemDecoration(
                    RecyclerItemDecoration(
                        0, mActivity, 1, 0, 12, 0, 12
                    )
                )
            }
            it.rvDownload.adapter = downloadAdapter
            downloadAdapter.refreshList(mMenuList = menuList)

            it.sbAudio.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress is a position in milliseconds. SimpleDateFormat reads the Int as
                    // epoch milliseconds and prints only minutes and seconds, so 65000 shows as
                    // 01:05 in a time zone offset by whole hours.
                    it.tvAudioDuration.text =
                        SimpleDateFormat("mm:ss").format(progress) + "/" + mFormatAudioDuration
                    // Reaching the maximum means playback hit the end, so the controller returns
                    // to its not-playing state.
                    if (progress >= it.sbAudio.max) {
                        it.ivAudioController.isSelected = false
                    }

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Stops the periodic updates while the user drags, so progressRun does not
                    // overwrite the thumb position.
                    mHandler.removeCallbacks(progressRun)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Seeks the player to where the thumb was released, then resumes the updates
                    // 100 ms later.
                    MyAudioManager.getInstance()!!.seekTo(seekBar!!.progress)
                    mHandler.postDelayed(progressRun, 100)
                }

            })
            // Lets the nested text scroll by stopping the parent from intercepting the gesture
            // until the finger lifts.
            it.scrollText.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_MOVE -> {
                        // Focus is turned off while the finger moves and restored on release.
                        it.scrollText.isFocusable = false
                    }
                    MotionEvent.ACTION_UP -> {
                        it.scrollText.isFocusable = true
                        it.scrollText.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the event to the view's own scrolling.
                false

            }
        }
        mViewModel.run {
            // Answer to a submit. On success the task is queried once after one second, and the
            // reply continues in the taskInfoBean observer.
            taskBean.observe(this@DubbingSynthesisActivity) {
                it?.let {
                    if (it.success) {
                        mHandler.postDelayed(Runnable {
                            mViewModel.queryDubbingTask(
                                taskId = mTaskId, format = it.mFormat, operation = it.mLinkOperation
                            )
                        }, 1000)
                    } else {
                        // A failed submit only shows the message, and no query is scheduled.
                        showShortToast(it.errorMsg)
                    }
                }
            }
            // Answer to a query, acting only on the requested format. If that format finished with
            // status 2, the link operation is carried out. If it finished with any other status, a
            // failure dialog is shown. If it has not finished, the query repeats after 5 s for mp4
            // or 3 s for mp3 and wav. The loop ends only when the format reports finished or
            // onDestroy clears the handler.
            taskInfoBean.observe(this@DubbingSynthesisActivity) {
                it?.let {
                    when (it.mFormat) {
                        "mp4" -> {
                            if (it.isMp4Finished) {
                                if (it.mp4Task.status == 2) {
                                    if (it.mLinkOperation == "copy") {
                                        copyContent(
                                            mClipboardManager,
                                            it.mp4Task.url,
                                            mActivity,
                                            "audioLink"
                                        )
                                        showSuccessDialog("已复制到剪贴板")
                                    } else if (it.mLinkOperation == "download") {
                                        downloadFile(it.mFormat, it.mp4Task.url)
                                    }
                                } else {
                                    showCompleteDialog(1, "MP4视频格式合成失败，请重试")
                                }

                                // The URL is cached only on status 2. A failed result stores an
                                // empty string, so the next click on this row submits again
                                // instead of reusing a link.
                                downloadAdapter.list!![0]
                                    .menuDesc = (if (it.mp4Task.status == 2) it.mp4Task.url else "")
                                downloadAdapter.notifyItemChanged(0)
                            } else {
                                mHandler.postDelayed(Runnable {
                                    mViewModel.queryDubbingTask(
                                        taskId = mTaskId, format = it.mFormat, operation = it.mLinkOperation
                                    )
                                }, 5000)
                            }

                        }
                        "mp3" -> {
                            if (it.isMp3Finished) {
                                if (it.mp3Task.status == 2) {
                                    if (it.mLinkOperation == "copy") {
                                        copyContent(
                                            mClipboardManager,
                                            it.mp3Task.url,
                                            mActivity,
                                            "audioLink"
                                        )
                                        showSuccessDialog("已复制到剪贴板")
                                    } else if (it.mLinkOperation == "download") {
                                        downloadFile(it.mFormat, it.mp3Task.url)
                                    } else {
                                        // An empty operation comes from the initial query and the
                                        // play buttons. The clip then starts playing, and the seek
                                        // bar is sized from the player's duration.
                                        showSuccessDialog("合成成功")
                                        mBinding.ivAudioController.setSelected(true)
                                        MyAudioManager.startAudio(it.mp3Task.url)
                                        loge(MyAudioManager.getInstance()!!.getDuration().toString(), TAG)
                                        // The duration is read immediately after startAudio, and
                                        // both the seek bar maximum and the label use this value.
                                        mAudioDuration = MyAudioManager.getInstance()!!.getDuration().toLong()
                                        mFormatAudioDuration =
                                            SimpleDateFormat("mm:ss").format(mAudioDuration)

                                        it.let {
                                            mBinding.sbAudio.max = mAudioDuration.toInt()
                                            mBinding.tvAudioDuration.text =
                                                "00:00" + "/" + mFormatAudioDuration
                                            // Starts the 300 ms progress loop that moves the seek
                                            // bar.
                                            mHandler.post(progressRun)
                                        }
                                    }
                                } else {
                                    showCompleteDialog(1, "MP3音频格式合成失败，请重试")
                                }
                                downloadAdapter.list!![1]
                                    .menuDesc = (if (it.mp3Task.status == 2) it.mp3Task.url else "")
                                downloadAdapter.notifyItemChanged(1)
                            } else {
                                mHandler.postDelayed(Runnable {
                                    mViewModel.queryDubbingTask(
                                        taskId = mTaskId, format = it.mFormat, operation = it.mLinkOperation
                                    )
                                }, 3000)
                            }

                        }
                        "wav" -> {
                            if (it.isWavFinished) {
                                if (it.wavTask.status == 2) {
                                    if (it.mLinkOperation == "copy") {
                                        copyContent(
                                            mClipboardManager,
                                            it.wavTask.url,
                                            mActivity,
                                            "audioLink"
                                        )
                                        showSuccessDialog("已复制到剪贴板")
                                    } else if (it.mLinkOperation == "download") {
                                        downloadFile(it.mFormat, it.wavTask.url)
                                    }
                                } else {
                                    showCompleteDialog(1, "WAV音频格式合成失败，请重试")
                                }
                                downloadAdapter.list!![2]
                                    .menuDesc = (if (it.wavTask.status == 2) it.wavTask.url else "")
                                downloadAdapter.notifyItemChanged(2)
                            } else {
                                mHandler.postDelayed(Runnable {
                                    mViewModel.queryDubbingTask(
                                        taskId = mTaskId, format = it.mFormat, operation = it.mLinkOperation
                                    )
                                }, 3000)
                            }

                        }
                    }
                    //补全其他已完成格式的链接
                    if (downloadAdapter.list!![0].menuDesc.isNullOrEmpty() && it.mp4Task.status == 2) {
                        // Rows that already hold a URL are left as they are, and this fill-in
                        // never triggers a copy or download, so a single reply can populate
                        // several rows quietly.
                        downloadAdapter.list!![0]
                            .menuDesc = (if (it.mp4Task.status == 2) it.mp4Task.url else "")
                        downloadAdapter.notifyItemChanged(0)
                    }
                    if (downloadAdapter.list!![1].menuDesc.isNullOrEmpty() && it.mp3Task.status == 2) {
                        downloadAdapter.list!![1]
                            .menuDesc = (if (it.mp3Task.status == 2) it.mp3Task.url else "")
                        downloadAdapter.notifyItemChanged(1)
                    }
                    if (downloadAdapter.list!![2].menuDesc.isNullOrEmpty() && it.wavTask.status == 2) {
                        downloadAdapter.list!![2]
                            .menuDesc = (if (it.wavTask.status == 2) it.wavTask.url else "")
                        downloadAdapter.notifyItemChanged(2)
                    }
                }
            }
        }
        initLiveEventBus()
    }

    /**
     * Sticky observation also delivers an event posted before this activity subscribed. Each
     * content sets the task id, binds the view, and queries mp3 with an empty operation, so an MP3
     * that is already ready starts playing at once through the taskInfoBean observer.
     */
    private fun initLiveEventBus() {
        LiveEventBus.get("dubbingContent", DubbingContentBean::class.java).observeSticky(this) {
            mContentBean = it
            it?.let {
                mTaskId = it.taskId
                mBinding.content = it
                mViewModel.queryDubbingTask(
                    taskId = mTaskId, format = "mp3", operation = ""
                )
            }
        }
    }

    /**
     * When the row already caches a URL, this copies or downloads it without a server call.
     * Otherwise it submits the format with the operation. A null row, as passed by the play
     * buttons, always submits. A cached URL with an empty operation does nothing.
     */
    private fun submitDubbingTaskFormat(
        format: String = "",
        contentBean: CommonMenuBean? = null,
        operation: String
    ) {
        contentBean?.let {
            if (it.menuDesc.isNullOrEmpty()) {
                mViewModel.submitDubbingTask(taskId = mTaskId, format, operation)
            } else {
                if (operation == "copy") {
                    copyContent(
                        mClipboardManager, contentBean.menuDesc!!, mActivity, "audioLink"
                    )
                    showShortToast("已复制到剪贴板")
                } else if (operation == "download") {
                    downloadFile(format, contentBean.menuDesc!!)
                }
            }
        } ?: run {
            mViewModel.submitDubbingTask(taskId = mTaskId, format, operation)
        }
    }

    /**
     * Requests both storage permissions. Only when all are granted does it show the wait dialog
     * and start the download.
     */
    private fun downloadFile(format: String, url: String) {
        var folder: String
        val checker = PermissionChecker(this)
        checker.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        checker.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        checker.request(object : PermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    showWaitDialog("下载中...")
                    if (format == "mp4") {
                        // Video goes to the root folder and every other format to the audio
                        // folder. A null folder becomes an empty prefix.
                        folder = MyFileUtils.getRootFolder() ?: ""
                    } else {
                        folder = MyFileUtils.getAudioRootFolder() ?: ""
                    }
                    // The path is folder, dubbing name or 配音, current millis and extension, joined
                    // with no separator. For example, folder /a/, name Song, millis 123 and mp3
                    // give /a/Song123.mp3.
                    val fullPath: StringBuffer = StringBuffer(folder)
                    mContentBean?.let {
                        fullPath.append(it.dubbingName ?: "配音")
                    } ?: run {
                        fullPath.append("配音")
                    }
                    fullPath.append(System.currentTimeMillis()).append(".$format")
                    // ignoreFilePathOccupy lets Aria proceed when the path is already in use.
                    // Progress and completion come back through this activity's listener methods.
                    Aria.download(this@DubbingSynthesisActivity).load(url)
                        .setFilePath(fullPath.toString()).ignoreFilePathOccupy().create()
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                showShortToast("权限授权失败，无法使用下载功能")
            }
        })
    }


    override fun onConfirmClick(dialogType: String, value: String, key: String) {
        if (dialogType == "changeDubbingParams") {

        }

    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {
    }

    override fun onCancelClick() {

    }

    /**
     * Receives the layout's click events, because initView sets this activity as the binding's
     * clickListener.
     */
    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            // Marks the controller as playing. With a cached MP3 URL it plays that URL at once.
            // Without one it submits an mp3 task with an empty operation, so the observer plays
            // the clip when it is ready.
            R.id.tv_audition -> {
                mBinding.ivAudioController.setSelected(true)
                if (downloadAdapter.list!![1].menuDesc.isNullOrEmpty()) {
                    submitDubbingTaskFormat("mp3", null, "")
                } else {
                    downloadAdapter.list!![1].menuDesc?.let {
                        MyAudioManager.startAudio(it)
                        mHandler.post(progressRun)
                    }
                }
            }
            R.id.tv_again_edit -> {
                // Only when the screen was opened from mineDubbing is the content posted across
                // processes for the editor before that screen opens. Otherwise this screen just
                // closes back to its caller.
                if (mJumpType == "mineDubbing") {
                    LiveEventBus.get<DubbingContentBean>("editDubbingContent").postAcrossProcess(mContentBean)
                    jumpToActivity(DubbingEditActivity::class.java, true)
                } else {
                    finish()
                }
            }
            // Without a cached MP3 this submits instead of toggling. With one, it flips the
            // selected state and starts or pauses the player to match.
            R.id.iv_audio_controller -> {
                if (downloadAdapter.list!![1].menuDesc.isNullOrEmpty()) {
                    submitDubbingTaskFormat("mp3", null, "")
                } else {
                    mBinding.ivAudioController.setSelected(!mBinding.ivAudioController.isSelected)
                    if (mBinding.ivAudioController.isSelected) {
                        MyAudioManager.getInstance()!!.start()
                        mHandler.post(progressRun)
                    } else {
                        MyAudioManager.getInstance()!!.pause()
                    }
                }
            }
            else -> {}
        }

    }

    override fun onDestroy() {
        // Unregistering stops Aria from delivering callbacks to this activity after it is
        // destroyed, and the progress and polling runnables are dropped.
        Aria.download(this).unRegister()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Stops playback whenever the screen leaves the foreground. progressRun keeps posting until it
     * is removed from the handler.
     */
    override fun onPause() {
        MyAudioManager.stopAudio()
        super.onPause()
    }

    override fun onPre(task: DownloadTask?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    /**
     * Only logs the download percentage.
     */
    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            loge(it.percent.toString(), "DownloadTask")
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        // Every failed download shows the same error dialog.
        showErrorDialog("下载失败")
    }

    /**
     * Compares the task key with the cached URLs to tell which format finished. The mp4 row
     * triggers a media-scan broadcast so the gallery picks up the file, while the mp3 and wav rows
     * only show messages. A key that matches no row shows nothing.
     */
    override fun onTaskComplete(task: DownloadTask?) {
        task?.let {
            if (it.key == downloadAdapter.list!![0].menuDesc) {
                showSuccessDialog("下载完成")
                showLongToast("Mp4已保存至手机相册")
                val file = File(it.filePath)
                // Only a file that exists at the task's path is scanned.
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    val scanIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scanIntent.data = uri
                    mActivity.sendBroadcast(scanIntent)
                }

            } else if (it.key == downloadAdapter.list!![1].menuDesc || it.key == downloadAdapter.list!![
                    2
                ].menuDesc
            ) {
                showSuccessDialog("下载完成")
                showLongToast("音频已保存至文件管理-闪电文案提取文件夹")


            }
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {
    }


    /**
     * Copies the player position into the seek bar every 300 ms, which updates the label through
     * onProgressChanged. It re-posts itself until it is removed when a drag starts or cleared in
     * onDestroy.
     */
    var progressRun: Runnable = object : Runnable {
        override fun run() {
            mBinding.sbAudio.progress = MyAudioManager.getInstance()!!.getCurrentPosition()
            mHandler.postDelayed(this, 300)
        }
    }
}
