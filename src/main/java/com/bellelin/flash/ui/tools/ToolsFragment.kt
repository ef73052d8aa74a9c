/*
 * Builds the tools tab: four menu entries fill a HomeToolsAdapter grid, and the fixed views at the
 * top take their clicks through the binding. Grid clicks are dispatched on menuId and top-view
 * clicks on view id. Both routes either start an activity through jumpToActivity or go through
 * openRecognition, which starts VoiceRecognitionActivity with a type number and an event name. The
 * view model is the plain BaseViewModel and initData is empty, so the tab loads no data of its
 * own.
 */
package com.bellelin.flash.ui.tools

import android.os.Bundle
import android.view.View
import app.databinding.AbstractToolsBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_IMAGE_TEXT
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_LOCAL_AUDIO
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_MD5
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_MORE_VIDEOS
import com.bellelin.flash.R
import com.bellelin.flash.adapter.HomeToolsAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.discern.VoiceRecognitionActivity
import com.bellelin.flash.ui.tools.watermark.MD5ModifyActivity
import com.bellelin.flash.ui.tools.watermark.MaterialActivity
import com.bellelin.flash.ui.tools.watermark.MoreVideosActivity
import com.bellelin.flash.ui.tools.watermark.NoWatermarkActivity

/**
 * Tools tab: the watermark remover, video to text and material download on top, the other tools
 * in the grid. Each opens its screen for a signed-in user.
 */
class ToolsFragment : BaseFragment<BaseViewModel, AbstractToolsBinding>() {

    override fun getLayoutId(): Int = R.layout.tools_fragment

    override fun initView() {
        val menuList = arrayListOf(
            CommonMenuBean(MENU_LOCAL_AUDIO, "录音转文字", null, resources.getDrawable(R.drawable.icon_audio_format, null)),
            CommonMenuBean(MENU_IMAGE_TEXT, "图片转文字", null, resources.getDrawable(R.drawable.icon_square_placeholder, null)),
            CommonMenuBean(MENU_MORE_VIDEOS, "批量解析", null, resources.getDrawable(R.drawable.icon_video_format, null)),
            CommonMenuBean(MENU_MD5, "MD5修改", null, resources.getDrawable(R.drawable.icon_square_placeholder, null)),
        )
        // The layout's click listener is the fragment itself; onNoRepeatClick below handles the
        // ids of the top views.
        mBinding.setClickListener(this)
        val adapter = HomeToolsAdapter(mActivity)
        adapter.setOnItemClickListener(object : HomeToolsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                // menuId, not position, picks the action, so reordering menuList doesn't change
                // what an entry opens; an id with no branch does nothing.
                when (data.menuId) {
                    // The audio and image entries open the same recognition screen and differ only
                    // in the type number: 2 here, 3 for images, and 0 from the video-to-text view
                    // at the top.
                    MENU_LOCAL_AUDIO -> openRecognition(2)
                    MENU_IMAGE_TEXT -> openRecognition(3)
                    MENU_MORE_VIDEOS -> jumpToActivity(MoreVideosActivity::class.java, true)
                    MENU_MD5 -> jumpToActivity(MD5ModifyActivity::class.java, true)
                }
            }
        })
        mBinding.toolsRecycler.adapter = adapter
        adapter.refreshList(menuList)
    }

    /**
     * Nothing to load: the grid is built from fixed entries in initView.
     */
    override fun initData() {
    }

    /** Speech or text recognition of the given type; the text found can go to dubbing. */
    private fun openRecognition(type: Int) {
        // Every type gets the same eventName, dubbingText; only the type varies between callers.
        val bundle = Bundle().apply {
            putInt("type", type)
            putString("eventName", "dubbingText")
        }
        jumpToActivity(VoiceRecognitionActivity::class.java, true, bundle = bundle)
    }

    /**
     * The three top views go to the watermark remover, recognition with type 0, and the material
     * screen; any other id is ignored.
     */
    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.cl_tools_top -> jumpToActivity(NoWatermarkActivity::class.java, true)
            R.id.ll_video_to_text -> openRecognition(0)
            R.id.ll_tools_material -> jumpToActivity(MaterialActivity::class.java, true)
        }
    }
}
