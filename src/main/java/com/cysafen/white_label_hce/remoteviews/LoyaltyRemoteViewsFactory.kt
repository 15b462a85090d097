/*
 * Supplies the rows of the loyalty widget grid from a content provider. updateCardsList queries
 * all cards, then queries each card's brand by the id in the card row's first column, keeping the
 * card-and-brand pairs. It runs at construction and on every onDataSetChanged. getViewAt turns one
 * pair into a row with a rounded, resized card image and a click fill-in intent carrying the
 * card's position, code and barcode type. When there is exactly one card, the row uses a
 * single-card layout.
 */
package com.cysafen.white_label_hce.remoteviews

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.mappers.LoyaltyBrandMapper
import com.cysafen.white_label_hce.common.mappers.LoyaltyCardMapper
import com.cysafen.white_label_hce.common.providers.LoyaltyContentProvider
import com.cysafen.white_label_hce.utils.entities.LoyaltyCardWithBrand
import com.cysafen.white_label_hce.utils.getRoundedCornerBitmap
import com.squareup.picasso.Picasso

internal class LoyaltyRemoteViewsFactory(private val mContext:Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Stays open after a load and is closed only when the next load begins.
     */
    private var mCursor: Cursor? = null
    private var mCards: List<LoyaltyCardWithBrand> = mutableListOf()

    override fun onCreate() {}

    override fun onDestroy() {}

    /**
     * Loading at construction lets getCount report cards before the first onDataSetChanged.
     */
    init {
        updateCardsList()
    }

    private fun updateCardsList(){
        mCursor?.close()
        mCursor = mContext.contentResolver
            .query(Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyCard"), null, null, null, null, null)
        // If the card query returns null, mCards keeps its previous list. Each call of the
        // generator advances the card cursor one row, and the sequence ends after the last row.
        mCursor?.let { cursor ->
            mCards = generateSequence { if (cursor.moveToNext()) cursor else null }
                .mapNotNull { cardCursor ->
                    val brandCursor = mContext.contentResolver.query(
                        Uri.parse("content://${LoyaltyContentProvider.authority}/LoyaltyBrand/${cardCursor.getInt(0)}"),
                        null,
                        null,
                        null,
                        null,
                        null
                    )

                    // A null brand cursor drops that card from the list through mapNotNull.
                    brandCursor?.let {
                        // The result of the move is not checked, so the brand mapper reads
                        // whatever row the cursor is on.
                        it.moveToNext()
                        val res = LoyaltyCardWithBrand(
                            LoyaltyCardMapper().toLoyaltyCard(cardCursor),
                            LoyaltyBrandMapper().toLoyaltyBrand(it)
                        )
                        it.close()
                        res
                    }
                }.toList()
        }
    }

    override fun onDataSetChanged() {
        updateCardsList()
    }

    // Scales the image to fit within maxWidth x maxHeight while keeping its aspect ratio
    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {

        var image = image

        // If either bound is zero or negative, the image is returned unscaled.
        return if (maxHeight > 0 && maxWidth > 0) {

            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

            var finalWidth = maxWidth
            var finalHeight = maxHeight

            // When the bounds are wider relative to their height than the image, height is fixed
            // and width follows the image's ratio. For example, 1119x705 (ratio about 1.587) into
            // 1119x279 gives 442x279.
            if (ratioMax > ratioBitmap) {

                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()

            } else {

                // Otherwise width is fixed. For example, 1119x705 into 500x500 gives 500 wide and
                // 315 high.
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()

            }

            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)

            image

        } else {

            image

        }

    }

    override fun getCount(): Int {
        return mCards.size
    }

    override fun getViewAt(position: Int): RemoteViews? {

        // Positions outside the loaded list yield no view.
        return if (position in 0 until mCards.size) {

            val card = mCards[position]

            var finalView = RemoteViews(mContext.packageName, R.layout.loyalty_widget_item)

            // A list of exactly one card switches to the single-card layout.
            if (mCards.size == 1){
                finalView = RemoteViews(mContext.packageName, R.layout.loyalty_widget_item_one_card)
            }

            // The brand's image is used for a non-custom card with a brand. Custom or brandless
            // cards use their own image.
            val imageLoyaltyView = if (!card.loyaltyCard.isCustom && card.loyaltyBrand != null)
                generateLoyaltyImageView(card.loyaltyBrand.getImagePath(mContext))
            else
                generateLoyaltyImageView(card.loyaltyCard.getImagePath(mContext))

            imageLoyaltyView?.let {
                // The bounds are the bitmap's own width and a quarter of it, so a 1119-wide bitmap
                // is fitted into 1119x279.
                val resizedBitmap = resize(imageLoyaltyView,it.width,it.width / 4)

                finalView.setImageViewBitmap(R.id.widget_item_image, resizedBitmap)
            }

            // The extras are merged into the grid's click template intent when the row is tapped.
            // The barcode type is null for a card without a brand.
            val fillInIntent = Intent()
            fillInIntent.putExtra("loyaltyWidgetItemPosition", position)
            fillInIntent.putExtra("loyaltyWidgetBarcode", card.loyaltyCard.code)
            fillInIntent.putExtra(
                "loyaltyWidgetBarcodeType",
                card.loyaltyBrand?.barcode_type
            )

            finalView.setOnClickFillInIntent(R.id.relative_loyalty_widget_item, fillInIntent)

            finalView
        } else
            null
    }

    /**
     * Returning null lets the widget host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Ids are positions, so an id follows its position, not a card, across reloads.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Picasso's get() loads synchronously on the calling thread, center-cropped to 1119x705. If it
     * throws, the ic_loyalty_card drawable is rendered at the same size instead. Either bitmap
     * gets rounded corners, and the result is null only when no bitmap was produced.
     */
    private fun generateLoyaltyImageView(imagePath: String?): Bitmap? {

        val loyaltyBitmap = try {

            val bitmap = Picasso.get()
                .load(imagePath)
                .centerCrop()
                .resize(1119, 705)
                .get()
            bitmap
        } catch (exception: Exception) {

            var bitmap = AppCompatResources.getDrawable(mContext, R.drawable.ic_loyalty_card)?.toBitmap(1119,705)
            bitmap
        }

        return loyaltyBitmap?.let { getRoundedCornerBitmap(it) }
    }


}
