/*
 * Lets the user pick a video from the device's media store, play it on loop, and change its MD5 by
 * writing extra bytes onto the end of the file in place, showing the digest before and after. The
 * title-bar button and the add-video area both ask for the storage permissions and then open a
 * picker with request code 2102. onActivityResult turns the returned URI into a file path in
 * selectVideo, starts playback and shows the current MD5. The save button reads that path: with
 * none it opens the picker again, otherwise it checks the user's VIP flag, writes to the file and
 * shows the new MD5. The player is paused, resumed and released along with the activity's
 * lifecycle.
 */
package com.bellelin.flash.ui.tools.watermark

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.arialyy.aria.util.CommonUtil
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.CustomVideoOutlineProvider
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.getRandomIndex
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.ui.mine.HtmlActivity
import app.databinding.Md5CompareBaseBinding
import permission.PermissionCallback
import permission.PermissionChecker
import com.shuyu.gsyvideoplayer.GSYVideoManager
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class MD5ModifyActivity : BaseVmDbActivity<MD5ModifyViewModel, Md5CompareBaseBinding>(),
    OnDubbingParamsDialogListener {
    /**
     * File-system path of the chosen video, set in onActivityResult; the empty string means
     * nothing is chosen yet, and then the save button opens the picker instead of editing.
     */
    var selectVideo: String = ""
    private val mCapital = charArrayOf(
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
        'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    )

    override fun getLayoutId(): Int {
        return R.layout.md5_modify_activity
    }

    override fun initData() {
    }

    override fun initView() {
        // Hands this activity to the layout binding as its listener; the view ids handled in
        // onNoRepeatClick come from that layout.
        mBinding.setListener(this)
        mBinding.apply {
            includeTitle.tvTitle.text = "MD5修改"
            includeTitle.tvRight.setTextColor(Color.parseColor("#3370FF"))
            includeTitle.tvRight.visibility = View.VISIBLE
            includeTitle.tvRight.text = "选取视频"
            includeTitle.tvRight.setOnClickListener {
                PermissionChecker(this@MD5ModifyActivity).apply {
                    addPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    addPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(object : PermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // A toast appears only when never is true; any other denial leaves the
                            // screen unchanged.
                            if (never) {
                                showShortToast("权限获取失败，功能无法使用")
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // The picker opens only if every requested permission was granted, and
                            // 2102 is the request code that onActivityResult checks for.
                            if (all) {
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                )
                                startActivityForResult(intent, 2102)
                            }
                        }
                    })
                }
            }
            // Clips the player to the outline from CustomVideoOutlineProvider, built with 8f, and
            // makes playback loop.
            videoPlayer.outlineProvider =
                CustomVideoOutlineProvider(mActivity, 8f)
            videoPlayer.clipToOutline = true
            videoPlayer.isLooping = true
        }
    }

    /**
     * Dialog callbacks required by OnDubbingParamsDialogListener; this screen does nothing with
     * them.
     */
    override fun onConfirmClick(
        dialogType: String,
        value: String,
        key: String
    ) {
    }

    override fun onCancelClick() {
    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_md5_help -> {
                startActivity(
                    Intent(mActivity, HtmlActivity::class.java)
                        .putExtra("courseType", "http://help.example/question/question10.html")
                )
            }
            R.id.iv_title_back -> {
                finish()
            }
            R.id.cl_add_video -> {
                // Same permission-then-pick flow as the title-bar button in initView.
                PermissionChecker(this@MD5ModifyActivity).apply {
                    addPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    addPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    request(object : PermissionCallback {
                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            if (never) {
                                showShortToast("权限获取失败，功能无法使用")
                            }
                        }

                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                )
                                startActivityForResult(intent, 2102)
                            }
                        }
                    })
                }
            }
            R.id.tv_save_video -> {
                // With no chosen video the picker opens directly, without the permission request
                // that the other two entry points make.
                if (TextUtils.isEmpty(selectVideo)) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        ), 2102
                    )
                } else {
                    val userInfo = SPUtils.getUser()
                    // Only an explicit isVIP of false shows the payment dialog and stops; with a
                    // null user the comparison is false, so the edit goes ahead.
                    if (userInfo?.isVIP == false) {
                        showVipPaymentDialog(mActivity, 0)
                        return
                    }
                    val videoFile = File(selectVideo)
                    Log.i(TAG, "Before modify ${videoFile.length()}")
                    // The old MD5 is computed from the file as it is now, so after a second save
                    // the old value shown equals the new value from the first save.
                    mBinding.tvOldMd5.text = String.format("%s", CommonUtil.getFileMD5(videoFile))
                    try {
                        // Appending random bytes to the end of the file changes its MD5
                        RandomAccessFile(selectVideo, "rw").use { rafFile ->
                            rafFile.seek(rafFile.length())
                            // Seeking to the length puts the write past the last byte, so existing
                            // content is untouched and the file only grows, getting longer with
                            // each save.
                            rafFile.write(v.getRandomIndex(10))
                        } // closed also when the write throws
                        showShortToast("MD5修改成功")
                    } catch (e: IOException) {
                        showShortToast("保存失败，请重试。")
                        e.printStackTrace()
                    }
                    // Length and MD5 are read again after the try, so they are logged and shown
                    // whether the write succeeded or threw.
                    Log.i(TAG, "After modify ${videoFile.length()}")
                    mBinding.tvNewMd5.text = String.format("%s", CommonUtil.getFileMD5(videoFile))
                }
            }
            else -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 2102 that carries data is handled; cancelling
        // the picker keeps the current video.
        if (data != null && requestCode == 2102 && resultCode == Activity.RESULT_OK) {
            val uri = data.data!!
            // MyFileUtils resolves the content URI to a path; an empty result leaves the player
            // and the add-video area as they were, but the new-MD5 text is still cleared below.
            selectVideo = MyFileUtils.getRealPathFromURI(this, uri, "")
            loge(selectVideo, TAG)
            if (selectVideo.isNotEmpty()) {
                mBinding.videoPlayer.setUp(selectVideo, true, "")
                mBinding.videoPlayer.isLooping = true
                // Clicking the start button programmatically starts playback, and the add-video
                // area is then hidden.
                mBinding.videoPlayer.startButton.performClick()
                mBinding.clAddVideo.visibility = View.GONE
                mBinding.tvOldMd5.text = String.format("%s", CommonUtil.getFileMD5(File(selectVideo)))
            }
            // Cleared on every accepted pick, so a digest from the previous file never sits beside
            // the new one.
            mBinding.tvNewMd5.text = ""
        }
    }

    override fun onDestroy() {
        // All GSYVideoManager players are released before the base class tears down.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Pause and resume are forwarded to the player so that playback follows the activity's
     * visibility.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }
}
