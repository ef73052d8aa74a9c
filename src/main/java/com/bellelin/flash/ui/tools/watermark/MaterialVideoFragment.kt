/*
 * Shows one analysed video from an activity-scoped MaterialViewModel and lets the user save it or
 * copy its link. Each bean posted to mVideoData is stored in mVideoBean and played at once. The
 * save click checks storage permission and VIP status, then starts an Aria download whose file
 * path, m3u8 options and headers come from that bean. Aria reports back through the listener
 * methods, which are registered in initView and unregistered in onDestroy. Only completion or
 * failure of the task keyed by the current videoUrl closes the loading dialog that downloadVideo
 * opened.
 */
package com.bellelin.flash.ui.tools.watermark

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.DubbingVideoBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import androidx.appcompat.app.AlertDialog
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.MyFileUtils
import permission.PermissionChecker
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.CustomVideoOutlineProvider
import com.bellelin.flash.R
import com.bellelin.flash.copyContent
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showLoadingDialog
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import java.io.File

/**
 * Listens to Aria download callbacks for itself; only completion and failure are acted on, every
 * other callback is left empty.
 */
class MaterialVideoFragment : BaseVmDbFragment<BaseViewModel, DubbingVideoBinding>(), DownloadTaskListener {
    /**
     * Scoped to the host activity, so beans fetched there through getMaterial reach this fragment.
     */
    private val mParentVM by activityViewModels<MaterialViewModel>()
    private lateinit var mVideoBean: VideoAnalysisBean
    private var mType = 2
    /**
     * Kept so showProgressDialog can skip when one is already up and hideProgressDialog can
     * dismiss it.
     */
    var progressDialog: AlertDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.material_type_fragment
    }

    override fun isUseViewModel(): Boolean {
        return false
    }

    override fun initData() {
        // Each new bean replaces mVideoBean and restarts playback; until the first arrives, the
        // save and copy clicks do nothing.
        mParentVM.mVideoData.observe(this, {
            mVideoBean = it
            loadData(mBinding)
        })
    }

    private fun loadData(binding: DubbingVideoBinding) {
        binding.videoTitleText.text = mVideoBean.title
        binding.videoPlayer.setUp(mVideoBean.videoUrl, true, "")
        // Clicking the start button right after setUp begins playback without waiting for the
        // user.
        binding.videoPlayer.startButton.performClick()
        // The placeholder set in initView stays visible until the first bean arrives.
        binding.emptyText.visibility = View.GONE
    }

    /**
     * Builds absolute segment URLs by putting the playlist URL, up to and including its last
     * slash, in front of each entry. For a playlist at …/a/b/list.m3u8 and an entry seg1.ts the
     * result is …/a/b/seg1.ts. With no slash, lastIndex is -1, the prefix is empty and the entries
     * come back unchanged.
     */
    class VodTsUrlConverter : IVodTsUrlConverter {
        override fun convert(m3u8Url: String, tsUrls: List<String>): List<String> {
            val m3u8Uri = Uri.parse(m3u8Url)
            val m3u8Path = m3u8Uri.toString()
            val lastIndex = m3u8Path.lastIndexOf('/')
            val baseUrl = m3u8Path.substring(0, lastIndex + 1)
            val newList: MutableList<String> = ArrayList()
            tsUrls.forEach {
                newList.add("$baseUrl$it")
            }
            return newList
        }
    }

    override fun onPre(task: DownloadTask?) {

    }

    override fun onTaskPre(task: DownloadTask?) {

    }

    override fun onTaskStart(task: DownloadTask?) {

    }

    override fun onTaskStop(task: DownloadTask?) {

    }

    override fun onTaskCancel(task: DownloadTask?) {

    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // As in onTaskComplete, only the current video's download on the visible page is reported.
        if (!isMenuVisible || task == null || !::mVideoBean.isInitialized || task.key != mVideoBean.videoUrl) {
            return
        }
        showShortToast("视频保存失败")
        hideProgressDialog()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (!isMenuVisible) {
            return
        }
        // Aria may report tasks started elsewhere, also before any video; only the download for
        // the current video's URL is finished here.
        if (task == null || !::mVideoBean.isInitialized || task.key != mVideoBean.videoUrl) {
            return
        }
        //刷新MediaStore，让其他app立即可见
        val file = File(task.filePath)
        // The scan broadcast is sent only if a file is present at task.filePath; the toast and the
        // dialog close follow either way.
        if (file.exists()) {
            val uri = Uri.fromFile(file)
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = uri
            mActivity.sendBroadcast(intent)
        }
        showShortToast("视频已保存到相册")
        hideProgressDialog()
    }

    override fun onTaskRunning(task: DownloadTask?) {

    }

    override fun onTaskResume(task: DownloadTask?) {

    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {

    }

    /**
     * 下载视频
     */
    fun downloadVideo() {
        if (!::mVideoBean.isInitialized) return
        // The path is the root folder, then the current millis, then the suffix, joined with no
        // separator. If getRootFolder returns null, the path is just the millis and suffix.
        val buffer = StringBuffer()
        buffer.append(MyFileUtils.getRootFolder() ?: "")
            .append(System.currentTimeMillis())
            .append("视频.mp4")
        // The task is keyed by videoUrl, which is what onTaskComplete and onTaskFail compare
        // task.key against.
        val target = Aria.download(this).load(mVideoBean.videoUrl).setFilePath(buffer.toString()).ignoreFilePathOccupy()
        //设置m3u8地址的选项
        if ("m3u8" == mVideoBean.type) {
            val m3U8VodOption = M3U8VodOption()
            // Segments are merged into the single target file. The default URL conversion is
            // turned off, and a converter is set only for the "mango" source.
            m3U8VodOption.merge(true)
            m3U8VodOption.setUseDefConvert(false)
            if ("mango" == mVideoBean.source)
                m3U8VodOption.setVodTsUrlConvert(VodTsUrlConverter())
            target.m3u8VodOption(m3U8VodOption)
        }
        // Each extract entry becomes a request header; a null or empty list adds none.
        if (mVideoBean.extract?.isNotEmpty() == true) {
            val headers = HttpOption()
            mVideoBean.extract?.forEach {
                headers.addHeader(it.name, it.value)
            }
            target.option(headers)
        }
        // The dialog stays up until onTaskComplete or onTaskFail closes it; it is not closed on stop.
        target.create()
        showProgressDialog()
    }

    fun showProgressDialog() {
        // Repeated save clicks reuse the open dialog instead of stacking new ones.
        if (progressDialog?.isShowing == true) {
            return
        }
        progressDialog = showLoadingDialog(mActivity, "正在保存视频")
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun initView() {
        // Without this registration none of the DownloadTaskListener methods above are called for
        // this fragment.
        Aria.download(this).register()
        mBinding.clickListener = this
        mBinding.position = mType
        mBinding.emptyText.text = "暂无视频"
        // Clips the player to a rounded outline with a radius of 8f.
        mBinding.videoPlayer.outlineProvider = CustomVideoOutlineProvider(mActivity, 8f)
        mBinding.videoPlayer.clipToOutline = true
        mBinding.videoPlayer.isLooping = true
    }

    override fun onDestroy() {
        Aria.download(this).unRegister()
        super.onDestroy()
        // Releases every GSY player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_save_video -> {//保存Video到手机本地
                // Permission is checked before VIP status, so a user without the permission gets
                // no membership prompt.
                if (!PermissionChecker.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showShortToast("请手动开启权限")
                    return
                }
                val user = SPUtils.getUser()
                if (user?.isVIP == true) {
                    downloadVideo()
                } else {
                    showShortToast("您还不是会员")
                    jumpToActivity(MemberActivity::class.java, true, false)
                }
            }
            R.id.tv_no_watermark_link -> {//复制无水印链接
                val user = SPUtils.getUser()
                if (user?.isVIP == true) {
                    if (!::mVideoBean.isInitialized) return
                    val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    copyContent(clipboardManager, mVideoBean.videoUrl, mActivity, "noWatermarkLink")
                    showShortToast("复制链接成功")
                } else {
                    // Non-VIP users are sent to MemberActivity only when isAudit is true;
                    // otherwise they get only a toast.
                    val isAudit = SPUtils.isAudit//是否审核版本
                    if (isAudit){
                        showShortToast("您还不是会员")
                        jumpToActivity(MemberActivity::class.java, true, false)
                    }else
                        showShortToast("看完视频即可复制链接")
                }
            }
            R.id.ll_look_course -> {//观看教程
                startActivity(Intent(mActivity, HtmlActivity::class.java).putExtra("courseType", "http://data.example/dubbing/tutorial/rjjc.html"))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume keep playback tied to the fragment lifecycle.
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
}
