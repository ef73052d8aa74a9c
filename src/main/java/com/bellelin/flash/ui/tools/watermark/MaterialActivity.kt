/*
 * Takes a shared link, pulls the URL out of it and asks MaterialViewModel to parse it, with four
 * tabs for the kinds of result. Links arrive three ways: the videoLink extra at start, the
 * get-material button acting on the edit text, and a paste dialog offered after each resume when
 * the clipboard holds text containing http. Each path puts the extracted URL into linkEditText and
 * calls showData. showData opens a loading dialog, and the view model's data and error observers
 * dismiss it.
 */
package com.bellelin.flash.ui.tools.watermark

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.MaterialLinkBinding
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.flash.OnDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.clearClipboard
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showLinkPasteDialog
import com.bellelin.flash.showLoadingDialog
import com.bellelin.flash.ui.member.MemberActivity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayoutMediator
import java.util.regex.Matcher

class MaterialActivity : BaseVmDbActivity<MaterialViewModel, MaterialLinkBinding>(),
    OnDialogListener {
    /**
     * Tab titles; their count is the pager's item count, and their order must match the position
     * mapping in createFragment.
     */
    private var mTags = arrayListOf("高清单图", "高清多图", "视频下载", "复制文案")
    private lateinit var mClipManager: ClipboardManager
    lateinit var loadingDialog : AlertDialog
    private var mLink: String = ""
    override fun getLayoutId(): Int {
        return R.layout.material_activity
    }

    /**
     * Runs 500 ms later on a Handler tied to the calling thread's looper and reads only the first
     * clip item; text with http anywhere in it opens the paste dialog.
     */
    fun checkClipboard() {
        try {
            Handler().postDelayed({
                val clip: ClipData? = mClipManager.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    val item: ClipData.Item = clip.getItemAt(0)
                    val pasteData: CharSequence = item.coerceToText(this@MaterialActivity)
                    if (pasteData.toString().isNotEmpty() && pasteData.toString().contains("http")) {
                        showLinkPasteDialog(this, pasteData.toString())
                    }
                }
            }, 500)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun initData() {
        try {
            mLink = intent.extras?.getString("videoLink") ?: ""
            val matcher: Matcher = Patterns.WEB_URL.matcher(mLink)
            // Each URL match replaces the edit text, starts a request and selects tab 2, the video
            // page; with no URL nothing happens, and text with two URLs sends two requests and
            // leaves the second in the box.
            while (matcher.find()) {
                mBinding.linkEditText.setText(matcher.group())
                showData()
                mBinding.tabLayout.getTabAt(2)?.select()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        mClipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mBinding.apply {
            setClickListener(this@MaterialActivity)
            titleBar.tvTitle.text = "获取素材"
            titleBar.ivBack.setOnClickListener { finish() }

            categoryPager.adapter = object : FragmentStateAdapter(this@MaterialActivity) {
                override fun createFragment(position: Int): Fragment = when (position) {
                    // Positions 0 and 3 share MaterialTypeFragment and are told apart by the
                    // position passed in; 2 is the video page, and 1 falls to else for pictures.
                    0, 3 -> MaterialTypeFragment.newInstance(position)
                    2 -> MaterialVideoFragment()
                    else -> {
                        MaterialPicturesFragment()
                    }
                }
                override fun getItemCount() = mTags.size
            }
            // A limit of 4 with four tabs keeps every page created beside the current one.
            categoryPager.offscreenPageLimit = 4
            TabLayoutMediator(tabLayout, categoryPager, true, true) { tab, position ->
                tab.setText(mTags[position])
            }.attach()
            // Either a result or an error closes the loading dialog; loadingDialog is set by
            // showData, which starts the request these observers answer.
            mViewModel.mVideoData.observe(this@MaterialActivity) {
                loadingDialog.dismiss()
            }
            mViewModel.mErrorMsg.observe(this@MaterialActivity) {
                showShortToast(it)
                loadingDialog.dismiss()
            }
        }
    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_material -> {
                try {
                    val contents = mBinding.linkEditText.text.toString()
                    val matcher: Matcher = Patterns.WEB_URL.matcher(contents)
                    // Only the last URL found stays in the box; if none is found the typed text is
                    // kept, and showData runs either way, even after an exception.
                    while (matcher.find()) {
                        mBinding.linkEditText.setText(matcher.group())
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                showData()
            }
            else -> {}
        }
    }

    private fun showData() {
        // The dialog is made before the request starts, as a very fast reply dismisses it at once.
        loadingDialog = showLoadingDialog(this, "正在解析...")
        loadingDialog.show()
        // The trimmed box text is what gets parsed, so the URL extraction done before this call
        // decides what is sent.
        mViewModel.getMaterial(mBinding.linkEditText.text.toString().trim())
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from another app with a copied link offers it at
        // once.
        checkClipboard()
    }

    override fun onConfirmClick(dialogType: String, value: String) {
        when(dialogType){
            "downloadFinish" -> {
                // A downloadFinish confirm moves to MemberActivity; every other dialog type is
                // treated as a pasted link carried in value.
                jumpToActivity(MemberActivity::class.java, true)
            }
            else -> {
                // checkClipboard runs on every resume and offers any clipboard text containing
                // http, so the clipboard is passed to clearClipboard once the offer is answered.
                clearClipboard(mClipManager)
                try {
                    val matcher: Matcher = Patterns.WEB_URL.matcher(value)
                    while (matcher.find()) {
                        mBinding.linkEditText.setText(matcher.group())
                        showData()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCancelClick() {
        // Cancelling the paste offer also passes the clipboard to clearClipboard, just as
        // confirming does.
        clearClipboard(mClipManager)
    }

}
