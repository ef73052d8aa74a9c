/*
 * Shows one page of the recognition flow, shaped by its "type" argument: 0 takes pasted link text,
 * while 1, 2 and 3 upload a picked video, audio or image file. Both paths call into
 * VoiceRecognitionViewModel, and task status comes back through its result LiveData. Unfinished
 * tasks are re-queried after a delay until the status is 2 (fetch the text through getJsonUrl) or
 * -1 (show a failure dialog). The recognised text lands in urlEdit, from where it can be copied or
 * posted on LiveEventBus under the page's event name. Pending re-queries are dropped when the view
 * is destroyed.
 */
package com.bellelin.flash.ui.discern

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.copyContent
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import app.databinding.UrlInputBinding
import permission.PermissionCallback
import permission.PermissionChecker
import androidx.activity.result.contract.ActivityResultContracts.GetContent

class VoiceRecognitionFragment : BaseFragment<VoiceRecognitionViewModel, UrlInputBinding>(),
    OnDubbingParamsDialogListener {

    /**
     * Chooses the visible controls, the picker MIME type and the upload category; type 0 never
     * launches the picker.
     */
    private var mType: Int = 0
    /**
     * Set just before the picker launches, and read later in uploadFile when the file path is
     * built.
     */
    private var fileSuffix: String = ".mp4"
    private var mEventName: String = ""
    var selectFile: String = ""
    private lateinit var mClipManager: ClipboardManager
    /**
     * Runs the delayed status re-queries scheduled by the result observer.
     */
    private val mHandler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_fragment
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int, eventName: String): VoiceRecognitionFragment {
            val fragment = VoiceRecognitionFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("eventName", eventName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        mClipManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        arguments?.let {
            mType = it.getInt("type", 0)
            // The default applies only when the key is missing, and "dubbingText" is also the one
            // event name that opens MainActivity after sending.
            mEventName = it.getString("eventName", "dubbingText")
        }
        mBinding?.let {
            it.setListener(this)
            // Type 0 shows the link input and the open button; every other type shows the upload,
            // clear and share controls instead.
            it.urlInputLayout.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.textEdit.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.confirmButton.visibility = if (mType == 0) View.GONE else View.VISIBLE
            it.openButton.visibility = if (mType == 0) View.VISIBLE else View.GONE
            it.clearButton.visibility = if (mType == 0) View.GONE else View.VISIBLE
            it.shareButton.visibility = if (mType == 0) View.GONE else View.VISIBLE
            it.confirmButton.text = when {
                mType == 1 -> "点击上传视频"
                mType == 2 -> "点击上传音频"
                else -> "点击上传图片"
            }
            // Types 2 and 3 get an empty help label.
            it.deleteButton.text = when (mType) {
                0 -> "如何获取短视频链接？在线教程"
                1 -> "视频转文字获取失败？在线教程"
                else -> ""
            }
            // 添加文本变化监听器
            it.urlEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Shows urlEdit's current length over 5000, so 12 characters reads "12/5000"; the
                // matching line below sets the count before the first edit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 文本发生变化时回调
                    it.textCountView.text = "${it.urlEdit.text.toString().length}/5000"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            it.textCountView.text = "${it.urlEdit.text.length}/5000"
        }
        // Each non-terminal response schedules exactly one follow-up query, 5000 ms later for
        // "video" tasks and 3000 ms later for others, so polling repeats until the status is 2 or
        // -1.
        mViewModel.result.observe(viewLifecycleOwner) { result ->
            result.data?.let { bean ->
                if (bean.status == 2 || bean.status == -1) {
                    if (bean.status == 2) {
                        mViewModel.getJsonUrl(bean.textAddress, bean.taskType)
                    } else {
                        showCompleteDialog(1, "文字识别失败")
                    }
                } else {
                    mHandler.postDelayed({
                        mViewModel.queryRecognitionTask(bean.taskId, bean.taskType)
                    }, if (bean.taskType == "video") 5000 else 3000)
                }
            }
        }
        // Switches to the output controls once text arrives. The VIP check compares with false, so
        // a null user sees no payment dialog.
        mViewModel.jsonText.observe(viewLifecycleOwner) {
            mBinding?.let { binding ->
                binding.openButton.visibility = View.GONE
                binding.clearButton.visibility = View.VISIBLE
                binding.shareButton.visibility = View.VISIBLE
                binding.urlEdit.setText(it)
                if (SPUtils.getUser()?.isVIP == false) {
                    // 不是会员，展示会员弹窗
                    showVipPaymentDialog(mActivity, 1)
                }
            }
        }
    }

    override fun onCancelClick() {
        mActivity.finish()
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_file -> {
                // The picker opens only when every requested permission is granted; a one-time
                // denial does nothing, and only a permanent denial shows a toast.
                PermissionChecker(requireActivity()).apply {
                    addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                }.request(object : PermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            if (mType == 3) {
                                fileSuffix = ".jpg"
                                launcher.launch("image/*")
                            } else if (mType == 2) {
                                fileSuffix = ".mp3"
                                launcher.launch("audio/*")
                            } else if (mType == 1) {
                                fileSuffix = ".video"
                                launcher.launch("video/*")
                            }
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            showShortToast("权限获取失败，功能无法使用")
                        }
                    }
                })
            }
            R.id.tv_extract_text -> {
                if (mBinding?.textEdit?.text.isNullOrEmpty()) {
                    showShortToast("请输入视频链接")
                } else {
                    try {
                        // Each match overwrites textEdit, so with several links in the pasted text
                        // only the last one remains; the matcher scans a string copy, so these
                        // writes do not disturb the scan.
                        val matcher =
                            Patterns.WEB_URL.matcher(mBinding?.textEdit?.text.toString())
                        while (matcher.find()) {
                            mBinding?.textEdit?.setText(matcher.group())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The trimmed text is sent whether or not any link was matched.
                    mViewModel.getMaterial(mBinding?.textEdit?.text.toString().trim())
                }
            }
            R.id.tv_help -> {
                startActivity(
                    Intent(mActivity, HtmlActivity::class.java).putExtra(
                        "courseType",
                        if (mType == 0) "http://data.example/dubbing/tutorial/rjjc.html"
                        else "https://data.example/dubbing/tutorial/spzwz.html"
                    )
                )
            }
            // Clears the output text; tv_clear_url below clears the link input instead.
            R.id.tv_clear_text -> mBinding?.urlEdit?.text?.clear()
            R.id.tv_copy_text -> {
                if (mBinding?.urlEdit?.text.isNullOrEmpty()) {
                    showShortToast("未发现文案信息")
                } else {
                    copyContent(mClipManager, mBinding?.urlEdit?.text.toString(), mActivity, "recognition")
                    showShortToast("文案已复制到剪贴板")
                }
            }
            R.id.tv_clear_url -> mBinding?.textEdit?.text?.clear()
            R.id.tv_text_dubbing -> {
                if (mBinding?.urlEdit?.text.isNullOrEmpty()) {
                    showShortToast("请输入文案")
                } else {
                    // postAcrossProcess also reaches observers of this event name in other
                    // processes.
                    LiveEventBus.get<String>(mEventName).postAcrossProcess(mBinding?.urlEdit?.text.toString())
                    if (mEventName == "dubbingText") mActivity.startActivity(
                        Intent(
                            mActivity,
                            MainActivity::class.java
                        ).putExtra("selectIndex", 1)
                    )
                    // The page closes after sending whatever the event name, but only
                    // "dubbingText" first opens MainActivity on its second tab.
                    mActivity.finish()
                }
            }
        }
    }

    /**
     * Registered in a property initializer so the registration happens before the fragment starts,
     * as the result API requires; the uri is null when the user backs out without picking.
     */
    private val launcher =
        registerForActivityResult(GetContent()) {
            if (it != null) {
                uploadFile(it)
            }
        }

    // 上传文件到oss
    fun uploadFile(uri: Uri) {
        // The category is "video" for types 0 and 1, "audio" for 2 and "image" otherwise; the
        // third argument is what MyFileUtils.getMyFormatPath returns for the uri and the current
        // fileSuffix.
        mViewModel.uploadOssFile(
            uri,
            if (mType == 1 || mType == 0) "video"
            else if (mType == 2) "audio" else "image",
            MyFileUtils.getMyFormatPath(mActivity, uri, fileSuffix)
        )
    }

    /**
     * Both dialog callbacks are required by OnDubbingParamsDialogListener and do nothing on this
     * page.
     */
    override fun onConfirmClick(dialogType: String, value: String, key: String) {
    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {
    }

    override fun onDestroyView() {
        // A pending task query is dropped with the view that would show its result.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

}
