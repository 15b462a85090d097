/*
 * Shows a loyalty card's barcode in a full-screen overlay opened from the loyalty widget, and
 * raises the screen to maximum brightness once the barcode is drawn. The barcode is generated from
 * the text passed as transparentWidgetBrandText, in the format named by
 * transparentWidgetBarcodeType, and the same text is shown under it. Tapping the backdrop or the
 * close icon finishes the activity. The payment button hands off to LandingActivity flagged as a
 * widget launch.
 */
package com.cysafen.white_label_hce.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.usecase.landing.LandingActivity
import com.cysafen.white_label_hce.utils.generateBarcode
import com.cysafen.white_label_hce.utils.getFormatCode
import com.cysafen.white_label_hce.utils.launch_machine.LaunchByWidgetMachine

class TransparentActivity : Activity() {

    companion object {
        /**
         * Fixed width handed to generateBarcode for the rendered code.
         */
        private const val FORCE_QR_CODE_WIDTH_DEFAULT_VALUE = 250
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window extend past the screen decorations so the transparent backdrop covers
        // the whole display.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_transparent)

        val barcodeType = intent.getStringExtra("transparentWidgetBarcodeType")
        val brandName =
            intent.getStringExtra("transparentWidgetBrandText").orEmpty()

        val barcodeImageView = findViewById<ImageView>(R.id.barcode_transparent)
        val brandNameTextView = findViewById<TextView>(R.id.widget_brand_text)
        val cancelButton = findViewById<ImageView>(R.id.close_loyalty_widget_icon)
        val paymentButton = findViewById<Button>(R.id.payment_button)

        val transparentView = findViewById<LinearLayout>(R.id.transparent_linear)
        val whiteConstraintLayout = findViewById<ConstraintLayout>(R.id.white_constraint)

        generateBarcode(
            barcodeImageView,
            brandName,
            getFormatCode(barcodeType),
            FORCE_QR_CODE_WIDTH_DEFAULT_VALUE
        ) {
            // The image, the text and the brightness boost are applied together, only once the
            // barcode bitmap is ready.
            barcodeImageView.setImageBitmap(it)
            brandNameTextView.text = brandName
            setMaxBrightness()
        }

        paymentButton.setOnClickListener {
            setBaseBrightness()
            LaunchByWidgetMachine.instance.isLaunchedByWidget = true
            val filterIntent = Intent(this, LandingActivity::class.java)
                .putExtra("widget_time", System.currentTimeMillis())
            filterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Finishing first removes the overlay before LandingActivity is started in a new task.
            this.finish()
            ContextCompat.startActivity(this, filterIntent, null)
        }

        cancelButton.setOnClickListener {
            setBaseBrightness()
            this.finish()
        }

        transparentView.setOnClickListener {
            setBaseBrightness()
            this.finish()
        }

        // Registering a listener makes the panel clickable, so taps on it are consumed by this
        // no-op.
        whiteConstraintLayout.setOnClickListener {
            // Prevent from finishing the Activity
            // if white CL is clicked
        }
    }

    /**
     * A screenBrightness of 1.0f sets this window alone to full brightness, overriding the system
     * setting while it is shown.
     */
    private fun setMaxBrightness() {
        val window: Window = this.window
        val newParams: WindowManager.LayoutParams = window.attributes
        newParams.screenBrightness = 1.0f
        window.attributes = newParams
    }

    private fun setBaseBrightness() {
        val window: Window = this.window
        val newParams: WindowManager.LayoutParams = window.attributes
        window.attributes = newParams
    }
}
