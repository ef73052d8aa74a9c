/*
 * Builds, shows and sizes the app's pop-up dialogs. Each function inflates a data-binding layout,
 * wires its buttons to dismiss the dialog and report a string tag (sometimes with values) to a
 * listener, marks the dialog non-cancelable, calls show(), and only then sets gravity, width and a
 * transparent decor background on the window. The listener is either the passed Context cast to
 * OnDialogListener or an explicit listener argument. Shared state is the loadingDialog global and
 * the timeInterval and speedArray option lists, which the two dubbing-parameter dialogs read;
 * speedArray also defines the saved speed values.
 */
package com.bellelin.flash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.model.bean.DialogParamsBean
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.flash.adapter.DialogParamsAdapter
import com.bellelin.flash.adapter.DialogRecommendDubberAdapter
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.ui.member.MemberActivity
import app.databinding.AbstractDialogBinding
import app.databinding.AbstractDialogRecyclerBinding
import app.databinding.AbstractRecommendDialogBinding
import app.databinding.ContentDialogBinding
import app.databinding.DialogBaseBinding
import app.databinding.ImageTextBindingBase
import app.databinding.IconTextBinding
import app.databinding.InputDialogBinding
import app.databinding.LogoutDialogBinding
import app.databinding.RateVolumeDialogBinding
import app.databinding.TextGroupBaseBinding
import app.databinding.TextPairBindingBase

/**
 * Holds the dialog from the latest showLoadingDialog call; each call overwrites it with a new
 * instance.
 */
var loadingDialog: AlertDialog? = null

/**
 * 显示APP弹窗
 */
fun appPraiseDialog(mContext: Context) {
    // The caller's Context must implement OnDialogListener, or this cast throws ClassCastException
    // before any dialog is built.
    val mDialogListener: OnDialogListener = (mContext as OnDialogListener)
    val appPraiseDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    // Inflated with no parent and attachToRoot false, so the root view is free to become the
    // dialog's view below.
    val binding: DialogBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.app_praise_dialog, null, false)
    binding?.let {
        it.confirmText.setOnClickListener {
            appPraiseDialog.dismiss()
            // The "appPraise" tag lets the shared listener tell this confirm apart from other
            // dialogs' confirms.
            mDialogListener?.onConfirmClick("appPraise")
        }
        it.dismissIcon.setOnClickListener {
            appPraiseDialog.dismiss()
        }
    }
    appPraiseDialog.setView(binding.root)
    // With cancelable off, the back key and outside taps do nothing, so the two buttons are the
    // only way out.
    appPraiseDialog.setCancelable(false)
    appPraiseDialog.show()
    // The window is resized after show(), once the dialog has set up its window.
    val layoutParams = appPraiseDialog.window!!.attributes
    // 调整dialog布局
    layoutParams.gravity = Gravity.CENTER
    // Width is 83% of the screen width, truncated by toInt: a 1080 px screen gives 896 px.
    layoutParams.width = (ScreenUtils.getScreenWidth(mContext) * 0.83).toInt()
    layoutParams.height = WRAP_CONTENT
    appPraiseDialog.window!!.attributes = layoutParams
    // A transparent decor lets the inflated layout's own background be the only one seen around
    // the content.
    appPraiseDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/************************************* 提示参数配置 start ******************************************/

val timeInterval: ArrayList<DialogParamsBean> = arrayListOf(
    DialogParamsBean("#!200ms#", "0.2秒"),
    DialogParamsBean("#!500ms#", "0.5秒"),
    DialogParamsBean("#!1000ms#", "1秒"),
    DialogParamsBean("#!1500ms#", "1.5秒"),
    DialogParamsBean("#!2000ms#", "2.0秒"),
    DialogParamsBean("#!2500ms#", "2.5秒")
)
/**
 * Option list for the speech-rate bar: a bar's progress is used directly as an index, so progress
 * must stay in 0..6. Index 3 (id "0") is the normal rate, which the setup dialog uses as its
 * default. The id is the value saved in preferences.
 */
val speedArray: ArrayList<DialogParamsBean> = arrayListOf(
    DialogParamsBean("-500", "1.5慢速"),
    DialogParamsBean("-200", "1.2慢速"),
    DialogParamsBean("-100", "1.1慢速"),
    DialogParamsBean("0", "正常语速"),
    DialogParamsBean("100", "1.1快速"),
    DialogParamsBean("200", "1.2快速"),
    DialogParamsBean("500", "1.5快速")
)

/**
 * 显示登出弹窗
 */
fun popupLogoutDialog(mContext: Context) {
    // Logout confirm reports an empty tag; the context must implement OnDialogListener.
    val mDialogListener: OnDialogListener = (mContext as OnDialogListener)
    val logoutDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val binding: LogoutDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.logout_popup, null, false)
    binding?.let {
        it.ivLogoutCancel.setOnClickListener {
            logoutDialog.dismiss()
        }
        it.tvLogoutConfirm.setOnClickListener {
            logoutDialog.dismiss()
            // Dismisses before notifying, so the listener runs with the dialog already closing.
            mDialogListener?.onConfirmClick("")
        }
    }
    logoutDialog.setView(binding.root)
    logoutDialog.setCancelable(false)
    logoutDialog.show()
    val layoutParams = logoutDialog.window!!.attributes
    // 调整dialog布局
    layoutParams.gravity = Gravity.CENTER
    // 80% of screen width, e.g. 1080 px gives 864 px.
    layoutParams.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
    layoutParams.height = WRAP_CONTENT
    logoutDialog.window!!.attributes = layoutParams
    logoutDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}
/*************************************** 弹窗 start ******************************************/
/**
 * 显示配音参数弹窗
 */
fun showDubbingParamsDialog(activity: Activity, type: Int, dialogListener: OnDubbingParamsDialogListener) = with(activity) showDubbingParamsDialog@{
    // timeInterval is a shared top-level list that outlives each dialog, so every entry's select
    // flag is cleared before the list goes to a new adapter.
    timeInterval.forEach {
        it.select = false
    }
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<AbstractDialogRecyclerBinding>(LayoutInflater.from(this), R.layout.dubbing_params_dialog, null, false)
    binding?.let {
        val adapter = DialogParamsAdapter(this)
        adapter.setOnItemClickListener(object : DialogParamsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: DialogParamsBean) {
                // The tag carries the caller's type, e.g. type 2 gives "dubbingParams2", followed
                // by the picked entry's id and label, such as "#!500ms#" and "0.5秒".
                dialogListener.onConfirmClick("dubbingParams${type}", data.id, data.value)
                dialog.dismiss()
            }
        })
        // Adds the spacing decoration only when the list has none, so a second one is never
        // stacked.
        if (it.recyclerView.itemDecorationCount == 0) {
            it.recyclerView.addItemDecoration(
                RecyclerItemDecoration(
                    0,
                    this,
                    RecyclerView.VERTICAL,
                    0,
                    0,
                    0,
                    12
                )
            )
        }
        it.recyclerView.adapter = adapter
        // Passes the shared list itself, not a copy, so the flags reset above are the ones the
        // adapter sees.
        adapter.refreshList(timeInterval)
        it.dismissIcon.setOnClickListener {
            dialog.dismiss()
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.BOTTOM
    attributes.width = MATCH_PARENT
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(ScreenUtils.dip2px(this, 16f), 0, ScreenUtils.dip2px(this, 16f), ScreenUtils.dip2px(this, 36f))
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)

}

/**
 * 显示粘贴链接弹窗
 */
fun showLinkPasteDialog(mContext: Context, linkStr: String) {
    // The context must implement OnDialogListener; the link text is shown as given.
    val mDialogListener: OnDialogListener = (mContext as OnDialogListener)
    val linkPasteDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val binding: AbstractDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.link_paste_dialog, null, false)
    binding?.let {
        it.linkView.text = linkStr
        it.cancelView.setOnClickListener {
            linkPasteDialog.dismiss()
            // Cancel reports through onCancelClick, not onConfirmClick with a tag.
            mDialogListener?.onCancelClick()
        }
        it.confirmView.setOnClickListener {
            linkPasteDialog.dismiss()
            // Confirm sends the "paste" tag with the same link string that was shown.
            mDialogListener?.onConfirmClick("paste", linkStr)
        }
    }
    linkPasteDialog.setView(binding.root)
    linkPasteDialog.setCancelable(false)
    linkPasteDialog.show()
    val layoutParams = linkPasteDialog.window!!.attributes
    // 调整dialog布局
    layoutParams.gravity = Gravity.CENTER
    // 87% of screen width, e.g. 1080 px gives 939 px after truncation.
    layoutParams.width = (ScreenUtils.getScreenWidth(mContext) * 0.87).toInt()
    layoutParams.height = WRAP_CONTENT
    linkPasteDialog.window!!.attributes = layoutParams
    linkPasteDialog.window!!.decorView.setPadding(0, 0, 0, 0)
    linkPasteDialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Builds, fills and stores the loading dialog but does not show it: the caller gets the instance
 * and must call show() and later dismiss().
 */
fun showLoadingDialog(mContext: Context, contentStr: String): AlertDialog {
    loadingDialog = AlertDialog.Builder(mContext, R.style.DialogTheme).create()
    val binding: ContentDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.loading_dialog, null, false)
    binding.contentText.text = contentStr
    loadingDialog?.setView(binding.root)
    loadingDialog?.setCancelable(false)
    // Returns the instance just stored, so the caller and loadingDialog refer to the same dialog.
    return loadingDialog!!
}

/**
 * 主页弹窗推荐
 */
fun showMainRecommendDialog(activity: Activity, dubberList: ArrayList<DubberBean>) = with(activity) showMainRecommendDialog@{
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<AbstractRecommendDialogBinding>(LayoutInflater.from(this), R.layout.main_recommend_dialog, null, false)
    binding?.let {
        val adapter = DialogRecommendDubberAdapter(this)
        adapter.setOnItemClickListener(object : DialogRecommendDubberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: DubberBean) {
                // With no stored user, a tap opens the login screen and leaves this dialog open.
                if (SPUtils.getUser() == null) {
                    this@showMainRecommendDialog.jumpToActivity(LoginActivity::class.java, true)
                } else {
                    // Only the dubber's id, name and avatar are filled; the other fields start as
                    // empty strings.
                    val bean = DubbingContentBean("", data.id, data.name, data.avatar, "", "")
                    // The emotion is copied only when a name was chosen for this dubber; otherwise
                    // the bean keeps its defaults.
                    if (!data.selectEmotionName.isNullOrEmpty()) {
                        bean.emotionId = data.selectEmotionId
                        bean.emotionStr = data.selectEmotionName
                    }
                    // The bean is posted on the "editDubbingContent" channel before the edit
                    // screen is started, then the dialog closes.
                    LiveEventBus.get<DubbingContentBean>("editDubbingContent")
                        .postAcrossProcess(bean)
                    this@showMainRecommendDialog.jumpToActivity(DubbingEditActivity::class.java, true)
                    dialog.dismiss()
                }
            }

            // The adapter's listener also has an AudioBean callback; this dialog ignores it.
            override fun onItemClick(position: Int, data: AudioBean) {

            }
        })
        it.recommendList.adapter = adapter
        // At most the first two dubbers are shown: 5 gives 2, 1 gives 1. subList is a view backed
        // by dubberList, not a copy.
        adapter.refreshList(if (dubberList.size > 2) dubberList.subList(0, 2) else dubberList)
        it.allButton.setOnClickListener {
            this@showMainRecommendDialog.jumpToActivity(DubberActivity::class.java, true)
        }
        it.dismissIcon.setOnClickListener {
            dialog.dismiss()
        }
        it.confirmButton.setOnClickListener {
            // Finds the first selected audio of the first listed dubber, or -1 if none. This needs
            // a non-null, non-empty adapter list and, when nothing is selected, at least one audio
            // on that dubber.
            val index = adapter.list!![0].audios.indexOfFirst { i -> i.select }
            // With nothing selected, the first audio is marked selected and its emotion recorded,
            // then row 0 is redrawn to show the choice.
            if (index == -1) {
                val bean = adapter.list!![0]
                bean?.let {
                    bean.audios[0].select = true
                    bean.selectEmotionId = bean.audios[0].emotionId
                    bean.selectEmotionName = bean.audios[0].emotionTitle
                }
                adapter.notifyItemChanged(0)
            }
            // The URL is taken from dubberList[0]. With index -1 it plays the dubber's demoAudio;
            // otherwise it plays the selected audio's audioUrl.
            val bean = dubberList[0]
            MyAudioManager.startAsyncAudio(if (index == -1) bean.demoAudio else bean.audios[index].audioUrl)
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    // Set after show(), but it still covers every later dismissal, so playback started by the
    // confirm button stops when the dialog closes by any path.
    dialog.setOnDismissListener {
        MyAudioManager.stopAudio()
    }
    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.CENTER
    // 92% of screen width, e.g. 1080 px gives 993 px.
    attributes.width = (ScreenUtils.getScreenWidth(this) * 0.92).toInt()
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)

}

/**
 * 显示隐私弹窗
 */
fun Activity.showPrivacyDialog(spannableString: SpannableString, listener: OnDialogListener) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<TextGroupBaseBinding>(LayoutInflater.from(this), R.layout.show_privacy_dialog, null, false)
    binding?.let {
        // Transparent highlight hides the colored flash when a link span in the text is tapped.
        it.secondText.highlightColor = Color.TRANSPARENT
        it.secondText.text = spannableString
        // LinkMovementMethod is what makes clickable spans in the SpannableString respond to taps.
        it.secondText.movementMethod = LinkMovementMethod.getInstance()
        it.thirdText.setOnClickListener {
            // thirdText reports "disagreePrivacy" and firstText reports "agreePrivacy"; in both
            // cases the listener runs before the dialog is dismissed.
            listener.onConfirmClick("disagreePrivacy")
            dialog.dismiss()
        }
        it.firstText.setOnClickListener {
            listener.onConfirmClick("agreePrivacy")
            dialog.dismiss()
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.CENTER
    // 79% of screen width, e.g. 1080 px gives 853 px.
    attributes.width = (ScreenUtils.getScreenWidth(this) * 0.79).toInt()
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * 隐私协议不同意弹窗
 */
fun Activity.showPrivacyOutDialog(listener: OnDialogListener) {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<TextPairBindingBase>(LayoutInflater.from(this), R.layout.show_privacy_out_dialog, null, false)
    binding?.let {
        it.secondText.setOnClickListener {
            dialog.dismiss()
            // secondText reports "exitApp" and firstText reports "viewAgain"; the dialog is
            // dismissed before each call.
            listener?.onConfirmClick("exitApp")
        }
        it.firstText.setOnClickListener {
            dialog.dismiss()
            listener?.onConfirmClick("viewAgain")
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.CENTER
    attributes.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt()
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * 设置配音保存名称弹窗
 */
fun showSetDubbingNameDialog(activity: Activity, dubbingName: String, listener: OnDubbingParamsDialogListener) = with(activity) showSetDubbingNameDialog@{
    val dialog = AlertDialog.Builder(this, R.style.MyEditTextDialogStyle).create()
    val binding = DataBindingUtil.inflate<InputDialogBinding>(LayoutInflater.from(this), R.layout.show_set_dubbing_name_dialog, null, false)
    binding?.let {
        // Pre-fills the field with the given name so the user can keep or edit it.
        it.etInput.setText(dubbingName)
        it.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // tvConfirm closes the dialog and reports an empty tag with no name.
            listener?.onConfirmClick("")
        }
        it.tvHint.setOnClickListener {
            val name = binding.etInput.text.toString()
            // An empty field shows a toast and keeps the dialog open. A name of only spaces is not
            // empty and passes.
            if (name.isEmpty()) {
                ToastUtils.showShortToast(this, "为了方便查找，请设置配音作品名称")
                return@setOnClickListener
            }
            dialog.dismiss()
            // Reports "dubbingWorkName" with the field's text, read again at the time of the tap.
            listener?.onConfirmClick("dubbingWorkName", binding.etInput.text.toString())
        }
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.CENTER
    attributes.width = (ScreenUtils.getScreenWidth(this) * 0.87).toInt()
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * 显示vip购买弹窗
 */
fun showVipPaymentDialog(activity: Activity, type: Int) = with(activity) showVipPaymentDialog@{
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<ImageTextBindingBase>(LayoutInflater.from(this), R.layout.vip_payment_dialog, null, false)
    binding?.let {
        // Type 3 shows the free-uses-used-up subtitle; every other type shows the not-a-member
        // subtitle.
        it.subtitleText.text = if (type == 3) "您的免费次数已用尽" else "您还不是会员"
        it.iconView.setOnClickListener {
            dialog.dismiss()
            // For type 1, closing also finishes the host activity.
            if (type == 1) {
                finish()
            }
        }
        it.titleText.setOnClickListener {
            // Opens the member screen and leaves this dialog open.
            this@showVipPaymentDialog.jumpToActivity(MemberActivity::class.java, true)
        }
        // 创建 AnimatorSet
        val animatorSet = AnimatorSet()
        // 创建 ObjectAnimator 以改变 scaleX 和 scaleY
        val scaleX = ObjectAnimator.ofFloat(it.titleText, "scaleX", 1f, 1.1f, 1f)
        // Each axis goes 1 to 1.1 and back to 1, so the title pulses around its normal size.
        val scaleY = ObjectAnimator.ofFloat(it.titleText, "scaleY", 1f, 1.1f, 1f)
        scaleX.setRepeatCount(ObjectAnimator.INFINITE) // 无限重复
        scaleY.setRepeatCount(ObjectAnimator.INFINITE) // 无限重复
        // The set's duration is applied to both child animators, so each pulse cycle lasts 600 ms
        // and, with INFINITE repeats, runs for as long as the view is animated.
        animatorSet.duration = 600 // 设置动画时长
        animatorSet.play(scaleX).with(scaleY) // 同时执行两个动画
        animatorSet.start() // 开始动画
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    // Stops any playing audio whenever this dialog is dismissed.
    dialog.setOnDismissListener {
        MyAudioManager.stopAudio()
    }
    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.BOTTOM
    attributes.width = MATCH_PARENT
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * 显示vip挽留弹窗
 */
fun Activity.showVipRetentionDialog() {
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<IconTextBinding>(LayoutInflater.from(this), R.layout.vip_retention_dialog, null, false)
    binding?.let {
        // The icon finishes the host activity directly instead of dismissing the dialog.
        it.ivIcon.setOnClickListener {
            finish()
        }
        // The label only dismisses, leaving the user on the current screen.
        it.tvLabel.setOnClickListener {
            dialog.dismiss()
        }
        // 创建 AnimatorSet
        val animatorSet = AnimatorSet()
        // 创建 ObjectAnimator 以改变 scaleX 和 scaleY
        val scaleX = ObjectAnimator.ofFloat(it.tvLabel, "scaleX", 1f, 1.1f, 1f)
        // Same 600 ms infinite pulse as the payment dialog, applied here to the label.
        val scaleY = ObjectAnimator.ofFloat(it.tvLabel, "scaleY", 1f, 1.1f, 1f)
        scaleX.setRepeatCount(ObjectAnimator.INFINITE) // 无限重复
        scaleY.setRepeatCount(ObjectAnimator.INFINITE) // 无限重复
        animatorSet.duration = 600 // 设置动画时长
        animatorSet.play(scaleX).with(scaleY) // 同时执行两个动画
        animatorSet.start() // 开始动画
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.CENTER
    // 86% of screen width, e.g. 1080 px gives 928 px.
    attributes.width = (ScreenUtils.getScreenWidth(this) * 0.86).toInt()
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    dialog.window!!.decorView.setPadding(0, 0, 0, 0)
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}

/*************************************** 弹窗 end ******************************************/

/**
 * 配音设置-速度音量音调
 */
fun showDubbingParamsDialog(activity: Activity, mDialogListener: OnDubbingParamsDialogListener?) = with(activity) showDubbingParamsDialog@{
    // This overload takes (Activity, listener?) and edits rate, volume, pitch and background
    // volume, while the other takes a type and picks from timeInterval.
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).create()
    val binding = DataBindingUtil.inflate<RateVolumeDialogBinding>(LayoutInflater.from(this), R.layout.dubbing_setup_dialog, null, false)
    binding?.let {
        // Assigning the flag underlines the reset label.
        it.tvDialogInit.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        it.rateSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress indexes speedArray, so progress 3 shows "正常语速" and 5 shows "1.2快速".
                it.tvDialogRateValue.text = speedArray[progress].value
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        it.pitchSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Pitch, volume and background-volume labels show the raw progress number.
                it.tvDialogPitchValue.text = "$progress"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        it.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                it.tvDialogVolumeValue.text = "$progress"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        it.bgmVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                it.tvDialogBgmVolumeValue.text = "$progress"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        it.dismissButton.setOnClickListener {
            dialog.dismiss()
        }
        it.tvDialogInit.setOnClickListener {
            // Resets to rate index 3 (normal), volume 50, background volume 50 and pitch 0. The
            // listeners refresh the labels wherever a value changes.
            binding.rateSeekBar.progress = 3
            binding.volumeSeekBar.progress = 50
            binding.bgmVolumeSeekBar.progress = 50
            binding.pitchSeekBar.progress = 0
        }
        it.tvDialogConfirm.setOnClickListener {
            // Saved as four comma-joined values in the order rate id, volume, pitch, background
            // volume, e.g. the defaults give "0,50,0,50". The reads below rely on this order.
            SPUtils.setDubbingParams("${speedArray[binding.rateSeekBar.progress].id},${binding.volumeSeekBar.progress},${binding.pitchSeekBar.progress},${binding.bgmVolumeSeekBar.progress}")
            // The listener is told only after the new values have been saved.
            mDialogListener?.onConfirmClick("changeDubbingParams")
            dialog.dismiss()
        }

        // The listeners are attached before the saved values are applied, so setting progress here
        // also fills in the value labels through onProgressChanged.
        // A value equal to the bar's own (pitch 0) fires nothing: the layout's text shows it.
        val dubbingParams = SPUtils.getDubbingParams()
        // Maps the saved rate id back to a bar position: "200" gives 5, and an id not in
        // speedArray falls back to 3 (normal).
        var index = speedArray.indexOfFirst { it.id == dubbingParams[0] }
        index = if (index == -1) 3 else index
        it.rateSeekBar.progress = index
        // Needs at least four saved entries, with entries 1 to 3 numeric; otherwise toInt throws
        // NumberFormatException.
        it.volumeSeekBar.progress = dubbingParams[1].toInt()
        it.pitchSeekBar.progress = dubbingParams[2].toInt()
        it.bgmVolumeSeekBar.progress = dubbingParams[3].toInt()
    }
    dialog.setView(binding.root)
    dialog.setCancelable(false)
    dialog.show()

    val attributes = dialog.window!!.attributes
    // 调整dialog布局
    attributes.gravity = Gravity.BOTTOM
    attributes.width = MATCH_PARENT
    attributes.height = WRAP_CONTENT
    dialog.window!!.attributes = attributes
    // Same side and bottom padding as the interval dialog, so both bottom sheets line up.
    dialog.window!!.decorView.setPadding(ScreenUtils.dip2px(this, 16f), 0, ScreenUtils.dip2px(this, 16f), ScreenUtils.dip2px(this, 36f))
    dialog.window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
}
