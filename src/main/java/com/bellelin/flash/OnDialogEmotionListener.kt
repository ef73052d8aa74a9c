/*
 * Callbacks for a dialog: cancel, or confirm with the chosen AudioBean.
 */
package com.bellelin.flash

import com.bellelin.arch.model.bean.AudioBean

interface OnDialogEmotionListener {
    fun onCancelClick()

    fun onConfirmClick(audioBean: AudioBean)
}
