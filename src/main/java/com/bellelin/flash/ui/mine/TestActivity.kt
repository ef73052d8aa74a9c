/*
 * Shows the test_activity layout and attaches an empty click listener to its tv_test text view.
 */
package com.bellelin.flash.ui.mine

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.widget.TextView
import com.bellelin.flash.R

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_activity)

        val tv: TextView = findViewById(R.id.tv_test)
        tv.setOnClickListener {
        }
    }
}
