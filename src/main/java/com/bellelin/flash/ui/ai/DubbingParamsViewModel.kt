/*
 * A view model that adds nothing to its base class.
 */
package com.bellelin.flash.ui.ai

import com.bellelin.arch.base.BaseViewModel

class DubbingParamsViewModel : BaseViewModel() {

}
