/*
 * Turns pasted text holding a video link into a recognition task, and shows one page and tab per
 * item of a loaded list. The search button pulls a URL out of the text: a link containing ".mp4"
 * goes straight to submitRecognitionTask, and any other link goes to getMaterial, whose linkResult
 * submits the returned video URL instead. Both paths end at submitTaskResult, which adds the task
 * id to mLinkTaskBean and opens CopywritingDetailActivity with it. The result LiveData builds the
 * ViewPager pages and tabs.
 */
package com.bellelin.flash.ui.home

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.LinkTaskBean
import com.bellelin.flash.R
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showVipPaymentDialog
import app.databinding.TabsBaseBinding
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment : BaseVmDbFragment<HomeViewModel, TabsBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    override fun initView() {
        mBinding?.run {
            tvFirst.setOnClickListener {
                etSearch.text.clear()
            }
            tvThird.setOnClickListener {
                showVipPaymentDialog(mActivity, 0)
            }
            tvSecond.setOnClickListener {
                if (etSearch.text.isNullOrEmpty()) {
                    showShortToast("请输入或粘贴视频链接")
                    return@setOnClickListener
                }
                // Keep only the link found in the pasted text
                try {
                    val matcher = Patterns.WEB_URL.matcher(etSearch.text.toString())
                    while (matcher.find()) {
                        etSearch.setText(matcher.group())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Direct video files are submitted at once, other links are resolved first
                if (etSearch.text.toString().contains(".mp4")) {
                    // This path has no resolved title, so the bean holds only the URL. It must be
                    // set before submitting, because the submitTaskResult observer writes the task
                    // id into it.
                    mLinkTaskBean = LinkTaskBean("", "", etSearch.text.toString())
                    mViewModel.submitRecognitionTask(
                        etSearch.text.toString(),
                        "link",
                        "video"
                    )
                } else {
                    mViewModel.getMaterial(etSearch.text.toString())
                }
            }
            // Each successful emission installs a new adapter bound to that emission's list. Tab
            // titles and page ids are read by the same index, so tabs and pages stay aligned.
            mViewModel.result.observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.isSuccess) {
                        viewPager.adapter = object : FragmentStateAdapter(mActivity) {
                            override fun getItemCount(): Int {
                                // A null list gives zero pages.
                                return it.data?.size ?: 0
                            }

                            override fun createFragment(position: Int): Fragment {
                                return CopywritingFragment.newInstance(it.data!![position].id)
                            }

                        }
                        TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
                            tab.text = it.data!![position].title
                        }.attach()
                    } else {
                        showShortToast(it.errMessage)
                    }
                }

            }
        }
    }

    override fun initData() {
        mViewModel.getCategory()
        mViewModel.linkResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess) {
                    // A missing title or video URL falls back to an empty string, and that empty
                    // URL is still submitted.
                    mLinkTaskBean = LinkTaskBean(
                        "",
                        it.data?.title ?: "",
                        it.data?.videoUrl ?: ""
                    )
                    mViewModel.submitRecognitionTask(
                        it.data?.videoUrl ?: "",
                        "link",
                        "video"
                    )
                } else {
                    showShortToast(it.errMessage)
                }
            }
        }
        mViewModel.submitTaskResult.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess) {
                    // The bean set on either submission path gets its task id here and is passed
                    // on under the key "linkTaskBean".
                    mLinkTaskBean.taskId = it.data!!.taskId
                    val bundle = Bundle()
                    bundle.putSerializable("linkTaskBean", mLinkTaskBean)
                    jumpToActivity(
                        CopywritingDetailActivity::class.java,
                        true,
                        bundle = bundle)
                } else {
                    showShortToast(it.errMessage)
                }
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Both submission paths assign this before submitting. Reading it before any assignment
     * throws, since it is lateinit.
     */
    lateinit var mLinkTaskBean: LinkTaskBean
}
