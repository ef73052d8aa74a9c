/*
 * Shows one video without its watermark and lets the user copy its address or save it. When opened
 * without a video, it instead takes a pasted link and hands it to MaterialActivity. A
 * MoreVideoBean passed under "noWatermark" selects the video mode: it fills the link field, the
 * title and a looping player, and hides the help panel. Saving goes through Aria: the click
 * creates a download, and the DownloadTaskListener callbacks drive a reusable ProgressDialog and,
 * on success, a media-scan broadcast. Aria registration is made in initView and undone in
 * onDestroy, and the player follows onPause and onResume.
 */
package com.bellelin.flash.ui.tools.watermark

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import app.databinding.NoWatermarkActivityBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MoreVideoBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.CustomVideoOutlineProvider
import com.bellelin.flash.OnDialogListener
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.copyContent
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showLoadingDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

class NoWatermarkActivity : BaseVmDbActivity<VideoExtractionViewModel, NoWatermarkActivityBinding>(),
    DownloadTaskListener, OnDialogListener, OnDubbingParamsDialogListener {

    /**
     * Created in initView; the view model's error and result observers only hide it.
     */
    lateinit var loadingDialog: AlertDialog
    /**
     * Null unless the starting intent carried a MoreVideoBean. Copy and save dereference it with
     * !!, so those actions need the screen to have been opened with one.
     */
    private var mVideoBean: MoreVideoBean? = null
    /**
     * Created on the first save and then reused, so its progress and title are reset each time it
     * is shown.
     */
    var progressDialog: ProgressDialog? = null

    override fun initView() {
        // Registering lets Aria deliver this activity's download callbacks below; it is paired
        // with unRegister in onDestroy.
        Aria.download(this).register()
        val extra = intent.getSerializableExtra("noWatermark")
        if (extra != null) {
            mVideoBean = extra as MoreVideoBean
        }
        loadingDialog = showLoadingDialog(mActivity, "正在解析...")
        mBinding?.run {
            listener = this@NoWatermarkActivity
            whIncludeFlashTitle!!.ivBack.setOnClickListener {
                finish()
            }
            whIncludeFlashTitle!!.tvTitle.text = "一键去水印"
            llHelp.visibility = if (mVideoBean == null) View.VISIBLE else View.GONE
            clVideo.visibility = if (mVideoBean == null) View.GONE else View.VISIBLE

            videoPlayer.outlineProvider = CustomVideoOutlineProvider(mActivity, 8F)
            videoPlayer.clipToOutline = true
            videoPlayer.setLooping(true)

            if (mVideoBean != null) {
                materialLinkInput.setText(mVideoBean!!.video_without_watermark) //视频地址
                tvVideoTitle.text = mVideoBean!!.title
                videoPlayer.setUp(mVideoBean!!.video_without_watermark, true, mVideoBean!!.title)
                // Performs a click on the start button so playback begins as soon as the screen
                // opens.
                videoPlayer.startButton.performClick()
            }

            mViewModel.errorMsg.observe(this@NoWatermarkActivity) {
                showShortToast(it)
                loadingDialog.hide()
            }

            mViewModel.resultBean.observe(this@NoWatermarkActivity) {
                loadingDialog.hide()
            }

        }
    }

    override fun getLayoutId() = R.layout.no_watermark_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_material -> {
                if (mBinding?.materialLinkInput!!.text.toString().trim().isEmpty()) {
                    showShortToast("请输入或粘贴视频链接")
                    return
                }
                // As in MoreVideosActivity, only a stored non-VIP user is stopped; when no user is
                // stored, the request passes.
                val user = SPUtils.getUser()
                if (user != null) {
                    if (!user.isVIP) {
                        showVipPaymentDialog(this, 0)
                        return
                    }
                }
                try {
                    val urlPattern: Pattern = Patterns.WEB_URL
                    val matcher: Matcher = urlPattern.matcher(mBinding?.materialLinkInput!!.text.toString())
                    // The first URL found opens MaterialActivity and this screen finishes; later
                    // matches are not opened.
                    while (matcher.find()) {
                        val bundle = Bundle()
                        bundle.putString("videoLink", matcher.group())
                        jumpToActivity(MaterialActivity::class.java, true, false, bundle)
                        finish()
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("链接解析异常，请重试")
                }
            }
            R.id.tv_clear_link -> {
                mBinding?.materialLinkInput!!.text?.clear()
            }
            R.id.tv_copy_link -> {
                val clipboardManager = mActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                copyContent(clipboardManager, mVideoBean!!.video_without_watermark, mActivity, "wvVideoUrl")
                showShortToast("视频地址已复制到剪贴板")
            }
            R.id.tv_help_no_watermark -> {
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType",
                    "http://data.example/dubbing/tutorial/rjjc.html"))
            }
            R.id.tv_save_video -> {
                // The path is the root folder, then the current time in milliseconds, then the
                // fixed suffix. For example, root "R/" at time 123456 gives "R/123456视频.mp4"; a
                // null root leaves only the time and the suffix.
                val stringBuffer = StringBuffer(MyFileUtils.getRootFolder() ?: "")
                stringBuffer.append(System.currentTimeMillis())
                stringBuffer.append("视频.mp4")
                Aria.download(this)
                    .load(mVideoBean!!.video_without_watermark)
                    .setFilePath(stringBuffer.toString())
                    .ignoreFilePathOccupy()
                    .create()
                showProgressDialog()
            }
        }
    }

    /**
     * The two-string confirm from OnDialogListener leads to MemberActivity whatever dialogType or
     * value holds.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        jumpToActivity(MemberActivity::class.java, true, false)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops Aria from calling back into this activity
        // once it is gone; all GSY players are released afterwards.
        Aria.download(this).unRegister()
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        mBinding!!.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding!!.videoPlayer.onVideoResume()
    }

    fun setMyProgress(number: Int) {
        // Expects a value on the 0 to 100 scale set in showProgressDialog; when no dialog exists
        // this does nothing.
        progressDialog?.progress = number
    }

    fun hideProgressDialog() {
        // Hides rather than dismisses, so the next save can show the same dialog again.
        if (progressDialog != null) {
            progressDialog?.hide()
        }
    }

    fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(mActivity)
        } else {
            // A save started while the dialog is up leaves the current progress untouched instead
            // of resetting it to 0.
            if (progressDialog!!.isShowing) {
                return
            }
        }
        progressDialog!!.setCancelable(true)
        progressDialog!!.progress = 0
        progressDialog!!.setTitle("下载中")
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.max = 100
        progressDialog!!.show()
        // Cancelling only closes the dialog. Nothing here stops the Aria task, which matches the
        // toast saying the download continues.
        progressDialog!!.setOnCancelListener {
            showShortToast("未完成下载将在后台继续")
        }
    }

    override fun onCancelClick() {

    }

    /**
     * The three-string confirm closes the activity, unlike the two-string one.
     */
    override fun onConfirmClick(dialogType: String, value: String, key: String) {
        mActivity.finish()
    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {

    }

    override fun onWait(task: DownloadTask?) {

    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    /**
     * A null task is ignored, which leaves the dialog visible.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        if (task != null) {
            showShortToast("视频保存失败")
            hideProgressDialog()
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (task != null) {
            // The file is checked first, so only a file that exists on disk is handed to the media
            // scanner. The success toast and the hiding of the dialog run either way.
            val file = File(task.filePath)
            if (file.exists()) {
                val uri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                mActivity.sendBroadcast(intent)
            }
            showShortToast("视频已保存到相册")
            hideProgressDialog()
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task != null) {
            // Each running callback logs the percent and pushes it to the dialog; for example, 37
            // percent fills 37 of the 100 steps.
            loge("${task.percent}", "DownloadTask")
            setMyProgress(task.percent)
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }
}
