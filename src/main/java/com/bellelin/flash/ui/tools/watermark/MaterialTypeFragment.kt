/*
 * Shows one kind of material from a parsed video result on a pager page, and lets the user save
 * the poster image or copy the title. The activity-shared MaterialViewModel pushes a
 * VideoAnalysisBean through the observer in initData into loadData, which fills the page according
 * to the type that initView reads from the fragment arguments. Saving a poster goes from the click
 * handler through a permission check and a VIP check to an Aria download. The fragment registers
 * itself as the download listener in initView and unregisters in onDestroy, and it closes the
 * progress dialog when the task completes or fails.
 */
package com.bellelin.flash.ui.tools.watermark

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.PicBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.R
import com.bellelin.flash.copyContent
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showLoadingDialog
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import app.databinding.DubbingVideoBinding
import androidx.appcompat.app.AlertDialog
import permission.PermissionChecker
import java.io.File

class MaterialTypeFragment : BaseVmDbFragment<BaseViewModel, DubbingVideoBinding>(), DownloadTaskListener {
    override fun isUseViewModel(): Boolean = false
    /**
     * Set only by the observer in initData, so the methods that can run before the first emission
     * check isInitialized first.
     */
    private lateinit var mVideoBean: VideoAnalysisBean
    private val mParentVM: MaterialViewModel by activityViewModels()
    /**
     * Page kind read from the arguments: 0 shows the poster and 3 shows the title, while 1 and 2
     * only get their empty-state text here.
     */
    private var mType: Int = 0
    private var mCheckAll = false
    private val mPicList = ArrayList<PicBean>()
    override fun getLayoutId() = R.layout.material_type_fragment

    override fun initData() {
        // observe(this) ties updates to this fragment's lifecycle, and each new value replaces
        // mVideoBean and redraws the page.
        mParentVM.mVideoData.observe(this) {
            mVideoBean = it
            loadData(mBinding)
        }
    }

    private fun changeCheckAll() {
        val drawable = resources.getDrawable(if (mCheckAll) R.drawable.icon_pic_check_sel else R.drawable.icon_pic_check_def, null)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mBinding.selectAllText.setCompoundDrawables(drawable, null, null, null)

    }

    @SuppressLint("SetTextI18n")
    private fun loadData(binding: DubbingVideoBinding) {
        // Clearing first keeps repeated emissions from piling up duplicate entries, and each
        // poster URL becomes an unchecked PicBean.
        mPicList.clear()
        for (posterUrl in mVideoBean.posters) {
            mPicList.add(PicBean(posterUrl, false))
        }
        when (mType) {
            0 -> {
                GlideUtils.LoadImage(binding.coverImage, mVideoBean.poster)
            }
            3 -> {
                binding.copywritingText.text = mVideoBean.title
                binding.saveMaterialText.text = "复制文案"
            }
        }
        // The empty text is hidden as soon as any data arrives, whatever the type, even though
        // types 1 and 2 draw nothing here.
        binding.emptyText.visibility = View.GONE
    }

    override fun initView() {
        // Registering here, before any click can start a download, is what routes Aria callbacks
        // to this fragment's task methods.
        Aria.download(this).register()
        val arguments = this@MaterialTypeFragment.arguments
        if (arguments != null) {
            // Missing arguments leave mType at 0, the poster page.
            mType = arguments.getInt("materialType", 0)
        }
        mBinding.clickListener = this
        mBinding.position = mType
        // Types 0 and 1 share the image empty text, 2 gets the video text, and any other value
        // falls to the text case.
        mBinding.emptyText.text = when (mType) {
            0, 1 -> {
                "暂无图片"
            }
            2 -> {

                "暂无视频"
            }
            else -> {
                "暂无文案"
            }
        }
    }

    /**
     * Kept as a field so that hideProgressDialog dismisses the same dialog that showProgressDialog
     * created.
     */
    var progressDialog: AlertDialog? = null

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_save_material -> {
                when (mType) {
                    0 -> {
                        // The permission is only checked here, not requested, so the user has to
                        // grant it by hand.
                        if (!PermissionChecker.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showShortToast("请手动开启权限")
                        } else {
                            //保存图片
                            val userMe = SPUtils.getUser()
                            // A null stored user counts as non-VIP and is sent to the membership
                            // screen.
                            if (userMe?.isVIP == true) {
                                downloadPic()
                            } else {
                                showShortToast("您还不是会员")
                                jumpToActivity(
                                    MemberActivity::class.java,
                                    finishCurrent = true,
                                )
                            }
                        }
                    }
                    3 -> {
                        //复制文案
                        if (!::mVideoBean.isInitialized) return
                        val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The title is the copied text; before the observer has set mVideoBean
                        // nothing is copied.
                        copyContent(clipboardManager, mVideoBean.title, mActivity, "materialTxt")
                        showShortToast("复制文案成功")
                    }
                }
            }
            // Opens HtmlActivity with a fixed tutorial page passed under the "courseType" extra.
            R.id.ll_look_course -> {
                startActivity(
                    Intent(mActivity, HtmlActivity::class.java)
                        .putExtra("courseType", "http://docs.example/dubbing/tutorial/rjjc.html")
                )
            }
        }
    }

    fun showProgressDialog() {
        // Repeated taps while a save is running reuse the open dialog instead of stacking new
        // ones.
        if (progressDialog?.isShowing == true) return
        progressDialog = showLoadingDialog(mActivity, "正在保存图片")
        progressDialog?.show()
    }

    fun downloadPic() {
        if (!::mVideoBean.isInitialized) return
        // The millisecond timestamp keeps names from repeated saves apart. For example, a root
        // folder "/a/" and a timestamp of 123 give "/a/123" followed by the file-name suffix, and
        // a null root gives a path that starts with the timestamp.
        val path = StringBuffer(MyFileUtils.getRootFolder() ?: "").append(System.currentTimeMillis()).append("单图.jpg").toString()
        // The poster URL serves as the download key, which onTaskComplete and onTaskFail compare
        // with task.key.
        Aria.download(this@MaterialTypeFragment)
            .load(mVideoBean.poster)
            .setFilePath(path)
            .ignoreFilePathOccupy()
            .create()
        // The dialog is shown after the task is created and is closed in onTaskComplete or
        // onTaskFail.
        showProgressDialog()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * The listener interface requires these callbacks, but this page reacts only to completion and
     * failure.
     */
    override fun onTaskPre(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }

    override fun onTaskRunning(task: DownloadTask?) {
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // As in onTaskComplete, only the shown page's poster download is reported.
        if (!isResumed || !::mVideoBean.isInitialized || task?.key != mVideoBean.poster) return
        showShortToast("图片保存失败")
        hideProgressDialog()
    }

    override fun onDestroy() {
        // Ends the registration made in initView before the fragment goes away.
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Downloads are registered to this fragment, so sibling pages of the same pager can also
        // receive completions; only the page currently shown (the pager's resumed one; pages it
        // never left stay menu-visible) and has a result reacts, so one save gives one toast.
        if (!isResumed || !::mVideoBean.isInitialized) return
        task?.let {
            when (it.key) {
                mVideoBean.poster -> {
                    val downloadFile = File(it.filePath)
                    // The media scan broadcast lets the gallery pick up the saved file, but the
                    // toast and the dismissal still run if the file is missing.
                    if (downloadFile.exists()) {
                        val uri = Uri.fromFile(downloadFile)
                        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        scanIntent.data = uri
                        mActivity.sendBroadcast(scanIntent)
                    }
                    showShortToast("图片已保存到相册")
                    hideProgressDialog()
                }
            }
        }
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {

    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
    }

    companion object {
        /**
         * Stores the type under the same "materialType" key that initView reads, and fragment
         * arguments are restored when the fragment is re-created, unlike constructor parameters.
         */
        @JvmStatic
        fun newInstance(type: Int): MaterialTypeFragment {
            val fragment = MaterialTypeFragment()
            val bundle = Bundle()
            bundle.putInt("materialType", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
