package com.bellelin.arch

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The data-binding mapper of this module: it holds no layouts, so it binds nothing. */
class DataBinderMapperImpl : DataBinderMapper() {

    /**
     * Returns null for every layout id, so this mapper never creates a binding.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    /**
     * Multi-root layouts get null as well.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<View>?, layoutId: Int): ViewDataBinding? =
        null
}
