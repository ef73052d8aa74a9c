/*
 * Callbacks for a dialog: cancel, or confirm with optional type and value strings.
 */
package com.bellelin.flash

interface OnDialogListener {
    fun onCancelClick()

    fun onConfirmClick(dialogType: String = "", value: String = "")
}
