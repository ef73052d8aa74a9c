/*
 * Shows the text extracted from a short video, taken either from a ready-made copywriting item
 * passed in the intent or from a link recognition task that the view model is polled for until it
 * finishes. initView reads the intent beans and sets up the player, the tutorial link and the list
 * adapter, and for a link task it sends the first query. initData then observes the task result
 * and the fetched text, splitting the text into sentences for the adapter. The isList flag marks
 * content that came from a copywriting item, and such content skips the VIP check. Clicks can copy
 * all the text and pass it to the main screen, copy the title, or download the video through Aria,
 * whose callbacks come back to this activity as the registered listener.
 */
package com.bellelin.flash.ui.home

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.CopywritingListBean
import com.bellelin.arch.model.bean.LinkTaskBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.CustomVideoOutlineProvider
import com.bellelin.flash.R
import com.bellelin.flash.adapter.TextListAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.copyContent
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showSuccessDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.showWaitDialog
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import permission.PermissionCallback
import permission.PermissionChecker
import permission.PermissionHelper
import app.databinding.AbstractPlayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File

class CopywritingDetailActivity : BaseActivity<CopywritingViewModel, AbstractPlayerBinding>(),
    DownloadTaskListener {
    /**
     * Set from the "copywritingBean" extra; when present, isList becomes true and the words come
     * from the bean, with no polling.
     */
    private var mCopywritingBean: CopywritingListBean? = null
    /**
     * Set from the "linkTaskBean" extra; its taskId starts the recognition polling and its
     * videoUrl feeds the player and the download.
     */
    private var mLinkTaskBean: LinkTaskBean? = null
    /**
     * Replaced by the task type of each result; the value "image" makes the text observer read
     * content instead of flash_result.
     */
    private var mTaskType: String = "video"
    lateinit var mClipboardManager: ClipboardManager
    lateinit var adapter: TextListAdapter
    private var isList = false
    /**
     * Reset to false before each download and set to true in onTaskComplete; the 1 s timer in
     * onGranted hides the wait dialog only while this is still false.
     */
    private var isDownloadSuccess = false
    /**
     * Holds the latest full text from the jsonText observer, before it is split into sentences.
     */
    var jsonText: String = ""
    lateinit var spannableString: SpannableString

    override fun getLayoutId(): Int = R.layout.copywriting_detail_activity

    override fun initData() {
        // Each query result lands here, so this observer drives the whole recognition loop, from
        // the first query in initView to a final status.
        mViewModel.result.observe(this) {
            val taskResultBean = it.data
            if (taskResultBean != null) {
                mTaskType = taskResultBean.taskType
                // Same audit rule as in initView, now narrowed to video tasks, so image or other
                // task types hide the player once a result arrives.
                mBinding.videoPlayer.visibility =
                    if (mTaskType == "video" && !SPUtils.isAudit) View.VISIBLE else View.GONE
                mBinding.operationView.visibility =
                    if (mTaskType == "video" && !SPUtils.isAudit) View.VISIBLE else View.GONE
                if (taskResultBean.status == 2 || taskResultBean.status == -1 || taskResultBean.status == 40270002) {
                    if (taskResultBean.status == 2) {
                        // A finished task only carries the address of its text, so a second
                        // request fetches it, and the text comes back through the jsonText
                        // observer below.
                        mViewModel.getJsonUrl(taskResultBean.textAddress, taskResultBean.taskType)
                    } else {
                        showLongToast(
                            if (taskResultBean.status == 40270002) {
                                "未监测到文本声音"
                            } else {
                                "文字识别失败，请重试"
                            }
                        )
                        // Status -1 and status 40270002 both end polling with a toast and the
                        // failure dialog; only their toast text differs.
                        showCompleteDialog(1, "文字识别失败")
                    }
                } else {
                    // Anything other than 2 (done), -1 or 40270002 (failed) counts as still running, so the
                    // task is queried again after 3 s; each new result comes back through this
                    // observer, which keeps polling until a final status arrives.
                    Handler().postDelayed({
                        mViewModel.queryRecognitionTask(
                            taskResultBean.taskId,
                            taskResultBean.taskType
                        )
                    }, 3000)
                }
            }
        }
        // Receives the fetched text and turns it into list rows; a null value is ignored and
        // leaves the list as it was.
        mViewModel.jsonText.observe(this) {
            if (it != null) {
                jsonText = if (mTaskType == "image") {
                    it.content
                } else {
                    it.flash_result.completedText
                }
                val singleList = arrayListOf<String>()
                // Splitting on "。" drops the full stops themselves; item copy and copy-all add one back.
                if (jsonText.contains("。")) {
                    // Text with full stops is split into sentences; text without one falls back to
                    // the whole image content or to the result's own singleList.
                    singleList.addAll(jsonText.split("。"))
                } else {
                    if (mTaskType == "image") {
                        singleList.add(it.content)
                    } else {
                        singleList.addAll(it.flash_result.singleList)
                    }
                }
                // Text ending in a full stop leaves one empty piece, e.g. "A。B。" splits into
                // ["A","B",""], and the trailing empty item is dropped, leaving 2 rows.
                if (singleList.isNotEmpty() && singleList[singleList.size - 1].isNullOrEmpty()) {
                    singleList.removeAt(singleList.size - 1)
                }
                refreshCopywritingList(singleList)
            }
        }
    }


    /**
     * Pushes the rows to the adapter and shows their total length against 5000; e.g. ["ab","cde"]
     * gives "5/5000字", and a null list gives 0. Full stops removed by the split are not counted.
     */
    private fun refreshCopywritingList(singleList: MutableList<String>?) {
        adapter.refreshList(singleList)
        var allText = ""
        singleList?.forEach {
            allText += it
        }
        mBinding.durationView.text = "${allText.length}/5000字"
        if (!singleList.isNullOrEmpty()) {
            val user = SPUtils.getUser()
            user?.isVIP
        }
    }

    override fun initView() {
        // Registers this activity with Aria, so the DownloadTaskListener callbacks below reach it;
        // this has to happen before downloadFile starts a task.
        Aria.download(this).register()
        mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        intent?.let {
            it.extras?.let { extras ->
                extras.getSerializable("copywritingBean")?.let {
                    // The extras are cast directly, so a value of another type under these keys
                    // would throw ClassCastException.
                    mCopywritingBean = it as CopywritingListBean
                }
                extras.getSerializable("linkTaskBean")?.let {
                    mLinkTaskBean = it as LinkTaskBean
                }
            }
        }
        mBinding?.let {
            // Routes views bound to clickListener into onNoRepeatClick below.
            it.clickListener = this
            it.titleInclude.tvTitle.text = "文案提取"
            it.titleInclude.ivBack.setOnClickListener { finish() }
            it.titleInclude.tvRight.setOnClickListener {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        HtmlActivity::class.java
                    ).putExtra("courseType", "http://data.example/dubbing/tutorial/rjjc.html")
                )
            }
            // In audit mode the player and its operation bar start hidden; the result observer may
            // change this later for link tasks.
            it.videoPlayer.visibility = if (SPUtils.isAudit) View.GONE else View.VISIBLE
            it.operationView.visibility = if (SPUtils.isAudit) View.GONE else View.VISIBLE
            spannableString = SpannableString("如何获取短视频链接？在线教程")
            // The text has 14 characters and "在" is at index 10, so the clickable span covers
            // indices 10 to 14, which are the last four characters.
            spannableString.setSpan(
                spanCourse,
                "如何获取短视频链接？在线教程".indexOf("在"),
                14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.descriptionView.text = spannableString
            // Clips the player to a rounded outline with radius 12f.
            it.videoPlayer.outlineProvider = CustomVideoOutlineProvider(mActivity, 12f)
            it.videoPlayer.clipToOutline = true
            it.videoPlayer.setLooping(true)
            it.videoPlayer.backButton.visibility = View.GONE
            it.videoPlayer.fullscreenButton.visibility = View.GONE
            val noTitle = "暂无标题"
            mLinkTaskBean?.let { bean ->
                mViewModel.queryRecognitionTask(bean.taskId, "link")
                it.tipView.text = bean.linkTitle ?: noTitle
                // Playback is set up only when the player is shown, so nothing loads in audit
                // mode.
                if (it.videoPlayer.visibility == View.VISIBLE) {
                    if (bean.videoUrl.isNullOrEmpty()) showShortToast("视频链接异常")
                    else {
                        it.videoPlayer.setUp(bean.videoUrl, true, "")
                        // Clicking the start button starts playback right away instead of waiting
                        // for the user to tap it.
                        it.videoPlayer.startButton.performClick()
                    }
                }
            }

            adapter = TextListAdapter(mActivity)
            adapter.setOnItemClickListener(object : TextListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: String) {
                    // Link-task sentences can be copied only by VIP users; copywriting-item
                    // sentences can be copied by anyone.
                    if (!isList && SPUtils.getUser()?.isVIP != true) {
                        showVipPaymentDialog(this@CopywritingDetailActivity, 0)
                    } else {
                        copyContent(
                            mClipboardManager,
                            if (!data.contains("。")) "$data。" else data,
                            mActivity,
                            "copywriting"
                        )
                    }
                }
            })
            it.moreVideoList.adapter = adapter
            // If both beans were passed, this block runs after the link block, so its title
            // overwrites tipView and isList ends up true.
            mCopywritingBean?.let { bean ->
                isList = true
                it.tipView.text = bean.title ?: noTitle
                if (!bean.words.isNullOrEmpty()) {
                    // Rows come from the bean's getFormatTextList, not from the split used for
                    // recognised text.
                    val textList = bean.getFormatTextList()
                    refreshCopywritingList(textList)
                }
                if (it.videoPlayer.visibility == View.VISIBLE) {
                    if (bean.video.isNullOrEmpty()) showShortToast("视频链接异常")
                    else {
                        it.videoPlayer.setUp(bean.video ?: "", true, "")
                        it.videoPlayer.startButton.performClick()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the shared GSY player before the activity is torn down, so playback does not
        // outlive the screen.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_vip_card -> {
                showVipPaymentDialog(this, 0)
            }
            R.id.tv_copy_text -> {
                // For link tasks the copy is refused unless a result exists with status 2 and the
                // fetched text reports success; status -1 gives a failure toast, and any other
                // status is treated as still recognising.
                if (!isList) {
                    mViewModel.result.value?.let {
                        if (it.data?.status == 2 || it.data?.status == -1) {
                            if (it.data?.status == -1) {
                                showShortToast("文字识别失败")
                                return
                            }
                            mViewModel.jsonText.value?.let { bean ->
                                if (!bean.isSuccess()) {
                                    showShortToast("文字识别失败${mViewModel.jsonText.value?.message}")
                                    return
                                }
                            }
                        } else {
                            showShortToast("正在识别中，请稍等")
                            return
                        }
                    } ?: run {
                        showShortToast("请稍等")
                        return
                    }
                }
                if (!isList && SPUtils.getUser()?.isVIP != true) {
                    showVipPaymentDialog(this, 0)
                } else {
                    var allText = ""
                    adapter.list?.let {
                        it.forEach {
                            // Each row gets a full stop unless it already has one, e.g. ["A","B"]
                            // becomes "A。B。".
                            allText += if (it?.contains("。") == true) it else "$it。"
                        }
                    }
                    if (allText.isEmpty()) {
                        showShortToast("没有文案内容可以复制")
                        return
                    }
                    copyContent(mClipboardManager, allText, mActivity, "copywriting")
                    // After copying, the text is posted on the "dubbingText" event, and the main
                    // screen opens at index 1 while this screen closes.
                    LiveEventBus.get<String>("dubbingText").postAcrossProcess(allText)
                    mActivity.startActivity(
                        Intent(
                            mActivity,
                            MainActivity::class.java
                        ).putExtra("selectIndex", 1)
                    )
                    mActivity.finish()
                }
            }
            R.id.tv_help -> {
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        HtmlActivity::class.java
                    ).putExtra("courseType", "http://data.example/dubbing/tutorial/rjjc.html")
                )
            }
            R.id.tv_download_video -> {
                if (!isList && SPUtils.getUser()?.isVIP != true) {
                    showVipPaymentDialog(this, 0)
                } else {
                    downloadFile()
                }
            }
            R.id.tv_video_title -> {
                if (!isList && SPUtils.getUser()?.isVIP != true) {
                    showVipPaymentDialog(this, 0)
                } else {
                    // The title is read from tipView, so it may be the placeholder shown when no
                    // title exists.
                    val title = mBinding.tipView.text.toString().trim()
                    if (title.isEmpty()) {
                        showShortToast("没有文案内容可以复制")
                        return
                    }
                    copyContent(mClipboardManager, title, mActivity, "copywriting")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player with the activity; GSYVideoManager holds the playing instance.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the VIP banner disappears after the user returns from a
        // payment that made them VIP.
        mBinding.groupView.visibility =
            if (isList || SPUtils.getUser()?.isVIP == true) View.GONE else View.VISIBLE
    }

    private fun downloadFile() {
        var canDownLoad = true
        // The link bean is checked when present, otherwise the copywriting bean, and a missing
        // video URL stops here with a toast.
        if (mLinkTaskBean != null) {
            if (mLinkTaskBean?.videoUrl.isNullOrEmpty()) {
                canDownLoad = false
            }
        } else {
            mCopywritingBean?.let {
                if (it.video.isNullOrEmpty()) canDownLoad = false
            }
        }
        if (!canDownLoad) {
            showShortToast("视频链接异常，请重试")
            return
        }

        PermissionChecker(this).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    showShortToast("权限授权失败，无法使用下载功能")
                    // After a permanent denial, the system settings page is opened with request
                    // code 1025.
                    if (PermissionHelper.isPermanentDenied(
                            mActivity,
                            permissions
                        )
                    ) {
                        mActivity.startActivityForResult(
                            PermissionHelper.getSettingIntent(
                                mActivity,
                                null
                            ), 1025
                        )
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        showWaitDialog("下载中...")
                        isDownloadSuccess = false
                        // The path is the root folder, then the cleaned title, then the current
                        // millis, then ".mp4", e.g. title "a/b" at time 123 gives
                        // "<root>a_b123.mp4".
                        val destPath = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                            .append(
                                fileNamePart(
                                    if (isList) mCopywritingBean?.title ?: "无水印视频"
                                    else mLinkTaskBean?.linkTitle ?: "无水印视频"
                                )
                            )
                            .append(System.currentTimeMillis()).append(".mp4").toString()
                        // The URL loaded here becomes the task key that onTaskComplete compares
                        // against.
                        Aria.download(this@CopywritingDetailActivity)
                            .load(if (isList) mCopywritingBean!!.video else mLinkTaskBean!!.videoUrl)
                            .setFilePath(destPath).ignoreFilePathOccupy().create()
                        // The wait dialog is hidden after 1 s if the download is still running;
                        // the download itself carries on and reports through the callbacks.
                        Handler().postDelayed({
                            if (!isDownloadSuccess) {
                                hideWaitDialog()
                            }
                        }, 1000)
                    }
                }
            })
    }

    /**
     * Replaces path separators and NUL with underscores so the title cannot add folders to the
     * path, e.g. "a/b\c" becomes "a_b_c".
     */
    private fun fileNamePart(name: String): String =
        name.replace('/', '_').replace('\\', '_').replace('\u0000', '_')

    override fun onTaskComplete(task: DownloadTask?) {
        task?.let {
            // Only tasks whose key matches one of this screen's video URLs are handled.
            if (task.key == mLinkTaskBean?.videoUrl || task.key == mCopywritingBean?.video) {
                isDownloadSuccess = true
                val file = File(task.filePath)
                if (file.exists()) {
                    // The media scanner broadcast makes the new file show up in the gallery.
                    val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                    scanIntent.data = Uri.fromFile(file)
                    mActivity.sendBroadcast(scanIntent)
                }
                showSuccessDialog("下载完成")
                showLongToast("Mp4已保存至手机相册")
            }
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    /**
     * Failure, cancel and stop are not handled here; the wait dialog is left to the 1 s timer in
     * onGranted.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
        // Logs only the progress percentage, under the "DownloadTask" tag.
        task?.let { loge(it.percent.toString(), "DownloadTask") }
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    /**
     * Built when the activity is constructed, so it already exists when initView attaches it to
     * the description text.
     */
    private val spanCourse = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mActivity?.startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "https://www.docs.example/docs/course_101.html"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Draws the link text in colorMain with an underline.
            ds.color = resources.getColor(R.color.colorMain, null)
            ds.flags = Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
