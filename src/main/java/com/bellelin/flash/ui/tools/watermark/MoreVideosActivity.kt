/*
 * Takes pasted text, finds every web URL in it and asks VideoExtractionViewModel for the videos
 * behind each one, listing them through MoreVideosAdapter. The view model's resultBean feeds the
 * list. Each result appends its videos, sets whether the "more" hint shows, and stores the
 * returned cursor in mPage. The load-more button sends the current input again, so paging relies
 * on what the view model does with mPage. Tapping a row passes that MoreVideoBean to
 * NoWatermarkActivity under the "noWatermark" key.
 */
package com.bellelin.flash.ui.tools.watermark

import android.os.Bundle
import android.util.Patterns
import android.view.View
import app.databinding.SearchBinding
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.MoreVideoBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.OnDubbingParamsDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showVipPaymentDialog
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 一键提取链接视频
 */
class MoreVideosActivity : BaseVmDbActivity<VideoExtractionViewModel, SearchBinding>(), OnDubbingParamsDialogListener {

    /**
     * Created in initView; reading it before then throws because it is lateinit.
     */
    lateinit var adapter: MoreVideosAdapter

    override fun initView() {
        mBinding?.run {
            clickListener = this@MoreVideosActivity
            titleBar.tvTitle.text = "批量解析"
            titleBar.ivBack.setOnClickListener {
                finish()
            }
            adapter = MoreVideosAdapter(mActivity)
            adapter.setOnItemClickListener(object : MoreVideosAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: MoreVideoBean) {
                    val bundle = Bundle()
                    bundle.putSerializable("noWatermark", data)
                    jumpToActivity(NoWatermarkActivity::class.java, true, false, bundle)
                }
            })
            rvResult.adapter = adapter

            mViewModel.resultBean.observe(this@MoreVideosActivity) {
                it?.run {
                    tvHint.visibility = if (this.hasMore) View.VISIBLE else View.GONE
                    // The cursor is kept as text, so a cursor of 20 becomes "20".
                    mViewModel.mPage = this.cursor.toString()
                    // Results are appended rather than replacing the list, so a second fetch or a
                    // load-more adds rows below the earlier ones.
                    adapter.appendToList(this.video)
                }
            }

            mViewModel.errorMsg.observe(this@MoreVideosActivity) {
                showShortToast(it)
            }

        }
    }


    override fun onCancelClick() {
        mActivity.finish()
    }

    override fun onConfirmClick(dialogType: String, value: String, key: String) {

    }

    override fun getLayoutId() = R.layout.more_videos_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.tv_get_material -> {
                if (mBinding?.etSearch!!.text.toString().trim().isEmpty()) {
                    showShortToast("请输入或粘贴视频链接")
                    return
                }
                val user = SPUtils.getUser()
                // Only a stored user who is not VIP is stopped here; when no user is stored, the
                // request goes ahead.
                if (user != null) {
                    if (!user.isVIP) {
                        showVipPaymentDialog(this, 0)
                        return
                    }
                }
                try {
                    val urlPattern: Pattern = Patterns.WEB_URL
                    val matcher: Matcher = urlPattern.matcher(mBinding?.etSearch!!.text.toString())
                    // Each match overwrites the input with that URL and fires a request. With two
                    // links, both are requested and the field is left holding the second.
                    while (matcher.find()) {
                        mBinding?.etSearch!!.setText(matcher.group())
                        mViewModel.moreVideo(mBinding?.etSearch!!.text.toString().trim())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("链接解析异常，请重试")
                }
            }
            // Re-sends whatever the field now holds, which after parsing is the last matched URL.
            R.id.tv_load_more -> {
                mViewModel.moreVideo(mBinding?.etSearch!!.text.toString().trim())
            }
        }
    }

    override fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int) {

    }

}
