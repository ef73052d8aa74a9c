/*
 * Shows one dubber's details. initView reads the dubber id from the intent extras, builds four
 * lists (tags, emotion audio samples, videos and templates) and starts observing the view model,
 * while initData asks DubberDetailViewModel to load that id. A successful load fills the header
 * binding, the collect icon and all four adapters, and keeps the bean for the dub-now button.
 * Emotion and template taps play audio through MyAudioManager and keep one highlighted item each
 * via mSelectIndex and mTemplateIndex. Other taps pass data to the next screen over LiveEventBus
 * before starting it.
 */
package com.bellelin.flash.ui.popular

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.DubberDetailsBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.TemplateBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubberEmotionAdapter
import com.bellelin.flash.adapter.DubberTagAdapter
import com.bellelin.flash.adapter.TemplateListAdapter
import com.bellelin.flash.adapter.VideoListAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import kotlin.math.floor

@SuppressLint("NotifyDataSetChanged")
class DubberDetailActivity :
    BaseActivity<DubberDetailViewModel, DubberDetailsBinding>(){

    lateinit var tagsAdapter: DubberTagAdapter
    lateinit var adapter: VideoListAdapter
    lateinit var templateAdapter: TemplateListAdapter
    /**
     * Dubber id from the "dubberId" extra; -1 means none was passed, and the collect button then
     * does nothing.
     */
    var mDubberId = -1
    lateinit var emotionAdapter: DubberEmotionAdapter
    /**
     * Last successfully loaded details; it stays null until the first success, so the dub-now
     * button does nothing before that.
     */
    var mDubberBean: DubberDetailsBean? = null
    /**
     * Position of the single emotion item whose select flag is true, or -1 before any pick; used
     * to clear the old highlight and by the dub-now button.
     */
    private var mSelectIndex = -1
    /**
     * Position of the template whose isPlay flag is set, or -1 when nothing from this list is
     * playing.
     */
    private var mTemplateIndex = -1

    override fun initData() {
        // Relies on mDubberId having been read in initView, so initView must run first; otherwise
        // -1 is requested.
        mViewModel.getDubberDetail(mDubberId)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        intent.extras!!.run {
            // Defaults to -1 when the extra is missing.
            mDubberId = this.getInt("dubberId", -1)
        }
        // Shadows the property with a non-null local that the listeners below capture; all setup
        // is skipped if the binding is null.
        val mBinding = mBinding ?: return
        mBinding.includedTitle.ivBack.setOnClickListener { finish() }
        mBinding.includedTitle.root.setBackgroundColor(Color.TRANSPARENT)
        mBinding.includedTitle.tvTitle.text = "配音员详情"
        tagsAdapter = DubberTagAdapter(mActivity)
        // The count check keeps a repeated initView from stacking decorations; the other lists use
        // the same guard.
        if (mBinding.rvTags.itemDecorationCount == 0) {
            mBinding.rvTags.addItemDecoration(
                RecyclerItemDecoration(0, mActivity, 1, 0, 0, 6, 0)
            )
        }
        mBinding.rvTags.adapter = tagsAdapter
        emotionAdapter = DubberEmotionAdapter(mActivity)
        emotionAdapter.setOnItemClickListener(object : DubberEmotionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                // Tapping the already selected emotion only replays its audio; the text and
                // highlight stay as they are.
                if (data.select) {
                    MyAudioManager.startAsyncAudio(data.audioUrl)
                } else {
                    MyAudioManager.startAsyncAudio(data.audioUrl)
                    mBinding.tvDemoText.text =
                        (if (data.audioText.isNullOrEmpty()) "暂无音频文本" else data.audioText)
                    data.select = true
                    // The "emotion" payload asks the adapter for a partial rebind of that row.
                    emotionAdapter.notifyItemChanged(position, "emotion")
                    if (mSelectIndex != -1) {
                        // Clears the previous pick so only one emotion stays selected;
                        // mSelectIndex still holds the old position here and is updated just
                        // after.
                        emotionAdapter.list!![mSelectIndex].select = false
                        emotionAdapter.notifyItemChanged(mSelectIndex, "emotion")
                    }
                    mSelectIndex = position
                }
            }
        })
        // Columns = floor((screen width − 56dp) / 42dp), both in pixels: if the width minus 56dp
        // is 912px and 42dp is 126px, 912 / 126 = 7.24 gives 7 columns.
        var spanCount =
            floor(
                (ScreenUtils.getScreenWidth(mActivity) - ScreenUtils.dip2px(
                    mActivity,
                    56f
                )).toDouble() / ScreenUtils.dip2px(mActivity, 42f)
            ).toInt()
        // Narrow screens still get at least five columns.
        if (spanCount < 5) {
            spanCount = 5
        }
        mBinding.rvEmotion.layoutManager = GridLayoutManager(mActivity, spanCount)
        if (mBinding.rvEmotion.itemDecorationCount == 0) {
            mBinding.rvEmotion.addItemDecoration(
                RecyclerItemDecoration(
                    0,
                    mActivity,
                    2,
                    0,
                    16,
                    0,
                    0
                )
            )
        }
        mBinding.rvEmotion.adapter = emotionAdapter
        adapter = VideoListAdapter(mActivity)
        adapter.setOnItemClickListener(object : VideoListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: DubberVideoBean) {
                // Posts the adapter's whole list, cast to ArrayList, for VideoActivity to receive,
                // then opens that screen with the tapped index.
                LiveEventBus.get<ArrayList<DubberVideoBean>>("videoList")
                    .postAcrossProcess(adapter.list as ArrayList<DubberVideoBean>)
                // Request code 101 is what onActivityResult matches to read back the collect
                // state.
                mActivity.startActivityForResult(
                    Intent(
                        mActivity,
                        VideoActivity::class.java
                    ).putExtra("index", position), 101
                )
            }
        })
        if (mBinding.rvVideo.itemDecorationCount == 0) {
            mBinding.rvVideo.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    2,
                    3,
                    0,
                    3,
                    6
                )
            )
        }
        mBinding.rvVideo.adapter = adapter
        templateAdapter = TemplateListAdapter(mActivity)
        templateAdapter.setOnItemClickListener(object : TemplateListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: TemplateBean, type: Int) {
                // Type 0 opens the editor with this template's dubber and text; any other type
                // toggles playback of the template's audio.
                if (type == 0) {
                    LiveEventBus.get<DubbingContentBean>("editDubbingContent").postAcrossProcess(
                        DubbingContentBean(
                            "", data.dubber.id, data.dubber.nickname,
                            data.dubber.avatar, data.text, data.text
                        )
                    )
                    jumpToActivity(
                        DubbingEditActivity::class.java
                    )
                } else {
                    if (data.isPlay) {
                        // Tapping the template that is playing stops the audio and clears the
                        // tracked index.
                        MyAudioManager.stopAudio()
                        mTemplateIndex = -1
                        data.isPlay = false
                        templateAdapter.notifyItemChanged(position, "template")
                    } else {
                        MyAudioManager.startAsyncAudio(data.audio)
                        data.isPlay = true
                        templateAdapter.notifyItemChanged(position, "template")
                        // Un-flags the template that played before, since the new audio replaces
                        // it.
                        if (mTemplateIndex != -1) {
                            templateAdapter.list!![mTemplateIndex].isPlay = false
                            templateAdapter.notifyItemChanged(mTemplateIndex, "template")
                        }
                        mTemplateIndex = position
                    }
                }
            }
        })
        if (mBinding.rvTemplate.itemDecorationCount == 0) {
            mBinding.rvTemplate.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    2,
                    16,
                    0,
                    16,
                    16
                )
            )
        }
        mBinding.rvTemplate.adapter = templateAdapter
        mBinding.tvDubbingNow.setOnClickListener {
            mDubberBean?.let {
                val bean =
                    DubbingContentBean("", it.id, it.nickname, it.avatar, "", "")
                // With no emotion picked, index 0 is used; index 0 leaves emotionId and emotionStr
                // unset on the bean, so only a later emotion in the list adds them.
                var index = mSelectIndex
                if (index == -1) {
                    index = 0
                }
                if (index != 0) {
                    bean.emotionId = it.audios[index].emotionId
                    bean.emotionStr = it.audios[index].emotionTitle
                }
                LiveEventBus.get<DubbingContentBean>("editDubbingContent").postAcrossProcess(bean)
                jumpToActivity(DubbingEditActivity::class.java)
            }
        }
        mBinding.ivCollect.setOnClickListener {
            if (mDubberId == -1) return@setOnClickListener
            mViewModel.updCollectStatus(mDubberId)
        }
        // Updates the icon only on success; a failed toggle leaves it unchanged and shows nothing.
        mViewModel.collectStatus.observe(this){ state ->
            if(state != null && state.isSuccess){
                mBinding.ivCollect.isSelected = state.isCollect
            }
        }
        mViewModel.result.observe(this) { state ->
            if (state.isSuccess) {
                state.data?.let {
                    mBinding.dubber = it
                    mDubberBean = it
                    mBinding.ivCollect.isSelected = it.isCollect
                    tagsAdapter.refreshList(it.tags)
                    // This audios list is also what the dub-now button indexes with mSelectIndex.
                    emotionAdapter.refreshList(it.audios)
                    adapter.refreshList(it.videos)
                    templateAdapter.refreshList(it.templates)
                }
            } else {
                showShortToast(state.errMessage)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from VideoActivity (request 101) with result code 102 carries the collect
        // state; a missing extra reads as not collected.
        if (requestCode == 101 && resultCode == 102) {
            if(data != null){
                mBinding.ivCollect.isSelected = data.getBooleanExtra("collectStatus", false)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dubber_detail_activity

    override fun onPause() {
        // Stops any sample or template audio when the screen leaves the foreground.
        MyAudioManager.stopAudio()
        super.onPause()
    }
}
