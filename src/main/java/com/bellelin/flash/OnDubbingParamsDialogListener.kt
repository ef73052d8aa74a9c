/*
 * Callbacks for a dialog: cancel, confirm with strings and a key, or confirm with three integer
 * levels.
 */
package com.bellelin.flash

interface OnDubbingParamsDialogListener {
    fun onCancelClick()

    fun onConfirmClick(dialogType: String = "", value: String = "", key: String = "")

    fun onConfirmClick(pitchValue: Int, volumeValue: Int, bgmVolumeValue: Int)
}
