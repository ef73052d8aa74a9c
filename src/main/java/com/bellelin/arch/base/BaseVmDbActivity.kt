package com.bellelin.arch.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the activities: binds the layout of getLayoutId, makes the view model of the first type
 * argument, then runs initView and initData. Clicks of the layout come to onNoRepeatClick.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    NoRepeatClickListener {

    /**
     * The runtime subclass's name, not this base class's.
     */
    val TAG: String = javaClass.simpleName

    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    lateinit var mBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    /** False: no view model is made (for screens without one). */
    open fun isUseViewModel(): Boolean = true

    open fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        if (isUseViewModel()) {
            // Made before the layout is bound so that initView and initData can use it. When
            // isUseViewModel is false, mViewModel stays uninitialised and reading it throws.
            mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        }
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        mBinding.setLifecycleOwner(this)
        // Runs before initView, so initView can override the status bar setup.
        initImmersionBar()
        initView()
        initData()
    }

    fun showShortToast(msg: String?) = ToastUtils.showShortToast(this, msg)

    fun showLongToast(msg: String?) = ToastUtils.showLongToast(this, msg)
}
