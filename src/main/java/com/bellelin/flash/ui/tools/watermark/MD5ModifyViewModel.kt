/*
 * Empty view model that gives MD5ModifyActivity its BaseViewModel type.
 */
package com.bellelin.flash.ui.tools.watermark

import com.bellelin.arch.base.BaseViewModel

class MD5ModifyViewModel : BaseViewModel() {

}
