/*
 * Shows the poster images from the activity-shared video data in a grid, lets the user pick some
 * or all of them, and saves the picks as one Aria group download. Each time the shared view model
 * emits, initData rebuilds mPicList and a new adapter. Item clicks, select-all and downloadPic all
 * read and write the select flags on the PicBean objects in mPicList. Saving needs storage
 * permission and VIP status, and the group-task callbacks show the result and close the progress
 * dialog.
 */
package com.bellelin.flash.ui.tools.watermark

import android.Manifest
import android.view.View
import androidx.fragment.app.activityViewModels
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadGroupTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.PicBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.R
import com.bellelin.flash.adapter.MaterialPicAdapter
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showLoadingDialog
import com.bellelin.flash.ui.member.MemberActivity
import permission.PermissionChecker
import androidx.appcompat.app.AlertDialog
import app.databinding.DubbingVideoBinding

class MaterialPicturesFragment : BaseVmDbFragment<BaseViewModel, DubbingVideoBinding>(),
    DownloadGroupTaskListener {
    private var mType = 1
    private var useViewModel = false
    lateinit var mAdapter: MaterialPicAdapter
    /**
     * Holds the id returned by create() for the latest group download; the shown code only logs
     * it.
     */
    private var mTaskId = -1L
    private var downloadNum = 0
    var progressDialog: AlertDialog? = null
    private val mParentVM by activityViewModels<MaterialViewModel>()
    private var mPicList = ArrayList<PicBean>()
    private lateinit var mVideoBean: VideoAnalysisBean
    /**
     * True only while every item in mPicList is selected; changeCheckAll draws the select-all icon
     * from it.
     */
    private var mCheckAll = false


    private fun changeCheckAll() {
        val checkDrawable =
            resources.getDrawable(
                if (mCheckAll) R.drawable.icon_pic_check_sel else R.drawable.icon_pic_check_def,
                null
            )
        // setCompoundDrawables does not size the drawable, so without these bounds the icon would
        // not show at its intrinsic size.
        checkDrawable.setBounds(
            0, 0,
            checkDrawable.minimumWidth, checkDrawable.minimumHeight
        )
        mBinding.selectAllText.setCompoundDrawables(checkDrawable, null, null, null)
    }

    /**
     * Every emission starts from scratch: all posters begin unselected and the old adapter is
     * replaced.
     */
    private fun loadData(binding: DubbingVideoBinding) {
        mPicList.clear()
        for (posterUrl in mVideoBean.posters) {
            mPicList.add(PicBean(posterUrl, false))
        }

        mAdapter = MaterialPicAdapter(mActivity).apply {
            setOnItemClickListener(object : MaterialPicAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: PicBean) {
                    // Indexes mPicList by the adapter position, which relies on the adapter
                    // showing that same list in the same order.
                    mPicList[position].select = !data.select
                    mAdapter.notifyItemChanged(position)
                    // Example: with 3 posters, selecting the third of them gives 3 == 3, so
                    // select-all turns on. Deselecting any one gives 2 != 3, so it turns off.
                    mCheckAll = (mPicList.size ==
                            mPicList.filter {
                                it.select
                            }.count())
                    changeCheckAll()

                }

            })
        }
        // Data can emit more than once, and adding the decoration again each time would stack the
        // item spacing.
        if (binding.picList.itemDecorationCount == 0) {
            binding.picList.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    2,
                    6,
                    15,
                    6,
                    15
                )
            )
        }
        binding.picList.adapter = mAdapter
        mAdapter.refreshList(mPicList)
        binding.emptyText.visibility = View.GONE
    }

    fun downloadPic() {
        val selectedPics = mPicList.filter {
            it.select
        }
        if (selectedPics.isEmpty()) {
            showShortToast("请选择要保存的图片")
            return
        }
        val urls = ArrayList<String>()
        val fileNames = ArrayList<String>()
        // Records the batch size; nothing else here reads it.
        downloadNum = selectedPics.size

        for ((i, pic) in selectedPics.withIndex()) {
            urls.add(pic.picUrl)
            // Each file name is the current millis plus a fixed text, the loop index and ".jpg",
            // for example millis + "多图" + 2 + ".jpg" for the third pick. The index keeps names
            // distinct even when the millis value repeats.
            fileNames.add(
                StringBuffer("")
                    .append(System.currentTimeMillis())
                    .append("多图")
                    .append(i)
                    .append(".jpg")
                    .toString()
            )
        }

        // Group loads are tied to this fragment, so their callbacks come here only while it is
        // registered with Aria.
        val groupTarget = Aria.download(this).loadGroup(urls)
        mTaskId = groupTarget.setDirPath(MyFileUtils.getRootFolder() ?: "")
            .ignoreFilePathOccupy()
            .setSubFileName(fileNames)
            .unknownSize()
            .create();
        showProgressDialog()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun initData() {
        mParentVM.mVideoData.observe(this) {
            mVideoBean = it
            loadData(mBinding)
        }
    }

    override fun initView() {
        Aria.download(this).register()

        mBinding.setClickListener(this)
        mBinding.setPosition(mType)
        mBinding.emptyText.text = "暂无图片"
        // The binding's first run sets its own click on selectAllText; run it now so select-all below keeps it.
        mBinding.executePendingBindings()

        // Toggles every item at once, then refreshes the whole list instead of single rows.
        mBinding.selectAllText.setOnClickListener {
            mCheckAll = !mCheckAll

            changeCheckAll()

            for (pic in mPicList) {
                pic.select = mCheckAll
            }
            mAdapter.refreshList(mPicList)
        }
    }

    override fun isUseViewModel(): Boolean {
        return useViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.material_type_fragment
    }

    /**
     * Unregisters before the fragment is torn down, so group callbacks stop reaching it.
     */
    override fun onDestroy() {
        Aria.download(this).unRegister()
        super.onDestroy()
    }

    override fun onNoRepeatClick(v: View) {
        // Permission is checked before VIP status, so a user without storage permission gets only
        // the permission toast.
        if (v.id == R.id.tv_save_material) {
            if (!PermissionChecker.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                showShortToast("请手动开启权限")
                return
            }
            if (SPUtils.getUser()?.isVIP == true) {
                downloadPic()
            } else {
                showShortToast("您还不是会员")
                jumpToActivity(MemberActivity::class.java, true)
            }
        }
    }

    fun showProgressDialog() {
        // Repeated saves reuse the open dialog instead of stacking a second one over it.
        if (progressDialog?.isShowing == true) return
        progressDialog = showLoadingDialog(mActivity, "正在保存图片...")
        progressDialog?.show()
    }

    override fun onPre(task: DownloadGroupTask?) {}
    override fun onTaskPre(task: DownloadGroupTask?) {}
    override fun onTaskStart(task: DownloadGroupTask?) {}
    override fun onTaskStop(task: DownloadGroupTask?) {

    }

    override fun onTaskCancel(task: DownloadGroupTask?) {

    }

    override fun onTaskFail(task: DownloadGroupTask?, e: Exception?) {
        // As in onTaskComplete, only the visible page reports it and closes its dialog.
        if (!isMenuVisible) return
        showShortToast("图片保存失败")
        hideProgressDialog()
    }

    /**
     * The dialog closes only when task is non-null. On a null task nothing happens and the dialog
     * stays open.
     */
    override fun onTaskComplete(task: DownloadGroupTask?) {
        if (!isMenuVisible) return
        task?.also {
            loge(task.toString(),TAG)
            loge(mTaskId.toString(),TAG)

                showShortToast("图片已保存到相册")
                hideProgressDialog()
        }

    }

    override fun onTaskResume(task: DownloadGroupTask?) {}
    override fun onTaskRunning(task: DownloadGroupTask?) {
    }

    override fun onNoSupportBreakPoint(task: DownloadGroupTask?) {
    }

    override fun onWait(task: DownloadGroupTask?) {
    }

}
