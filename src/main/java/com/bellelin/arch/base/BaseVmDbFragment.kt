package com.bellelin.arch.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import java.lang.reflect.ParameterizedType

/**
 * Base of the fragments: binds the layout of getLayoutId, makes the view model of the first type
 * argument, then, once the view exists, runs initView and initData.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), NoRepeatClickListener {

    val TAG: String = javaClass.simpleName

    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    lateinit var mBinding: DB

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initData() {}

    /** False: no view model is made (for pages without one). */
    open fun isUseViewModel(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUseViewModel()) {
            // Scoped to the fragment, not the activity: it outlives the fragment's view but is not
            // shared with the host's other fragments.
            mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle, not the fragment's, so binding observers stop when the view is
        // destroyed while the fragment sits on the back stack.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initView()
        initData()
    }

    /**
     * mActivity is set only in onAttach; calling this before attach throws.
     */
    fun showShortToast(msg: String?) = ToastUtils.showShortToast(mActivity, msg)

    fun showLongToast(msg: String?) = ToastUtils.showLongToast(mActivity, msg)
}

/** The view model class named by the first view-model type argument in the class's supertypes. */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> viewModelClass(type: Class<*>): Class<VM> {
    // Walks up the superclasses, so an intermediate base class can name the type. For example,
    // class A : BaseVmDbActivity<MainVm, ActMainBinding>() gives MainVm.
    var current: Class<*>? = type
    while (current != null) {
        val generic = current.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments.forEach {
                // Only concrete classes count: a type argument left as a type variable is skipped,
                // and the first ViewModel subclass wins.
                if (it is Class<*> && ViewModel::class.java.isAssignableFrom(it)) return it as Class<VM>
            }
        }
        current = current.superclass
    }
    // Reached only when no concrete view model type appears anywhere up the chain.
    throw IllegalStateException("${type.name} names no view model type")
}
