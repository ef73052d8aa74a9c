/*
 * A text view that scrolls its own text and shares vertical drags with a scrolling parent. When
 * there are more lines than maxLines, it keeps the parent from intercepting the drag while the
 * text can still scroll in that direction. Once the text reaches its top or bottom, it hands the
 * drag back to the parent.
 */
package com.bellelin.flash

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.arch.utils.logd
import kotlin.math.abs

class ScrollTextView : AppCompatTextView {

    /**
     * Each constructor installs ScrollingMovementMethod so that super.onTouchEvent scrolls the
     * text. A null context throws at the !!.
     */
    constructor(context: Context?) : super(context!!) {
        movementMethod = ScrollingMovementMethod.getInstance()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        movementMethod = ScrollingMovementMethod.getInstance()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        movementMethod = ScrollingMovementMethod.getInstance()
    }

    var lastTouchY = 0f
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (lineCount > maxLines) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                lastTouchY = ev.rawY
                logd("down:$lastTouchY", "lldd")
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val currY = scrollY
                // This is the largest scrollY. For example, 10 lines, maxLines 4 and lineHeight 40
                // give 240, and a scrollY of 238 is inside the 5 px margin, so the parent may take
                // the drag.
                val maxY = lineCount * lineHeight - maxLines * lineHeight
                val dY = lastTouchY - ev.rawY
                //滚动到底部或顶部时，交给父容器处理滑动
                if (dY > 0) {
                    if (abs(maxY - currY) < 5) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (dY < 0) {
                    if (currY == 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                lastTouchY = ev.rawY
            } else {
                // Up, cancel and any other action give interception back to the parent.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // This always delegates, so the movement method still scrolls the text.
        return super.onTouchEvent(ev)
    }
}
