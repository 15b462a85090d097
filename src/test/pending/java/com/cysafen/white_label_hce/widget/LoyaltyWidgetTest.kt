/*
 * Drives the loyalty widget under Robolectric from data to screen. A brand and a card are saved
 * through LoyaltyRepository against the stub API, LoyaltyContentProvider is registered, and a
 * widget is created. The grid's items are then read from LoyaltyRemoteService's view factory, and
 * a click intent is passed to LoyaltyWidgetProvider. That click must start TransparentActivity,
 * which is built from the started intent and must show the card's code and a barcode bitmap. As in
 * the repository test, the database is reset and the API address property is set before each test
 * and cleared after it.
 */
package com.cysafen.white_label_hce.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.common.providers.LoyaltyContentProvider
import com.cysafen.white_label_hce.remoteviews.LoyaltyRemoteService
import com.cysafen.white_label_hce.utils.api.LoyaltyApiStubServer
import com.cysafen.white_label_hce.utils.freshLoyaltyDatabase
import com.cysafen.white_label_hce.utils.entities.LoyaltyBrand
import com.cysafen.white_label_hce.utils.entities.LoyaltyCard
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The loyalty widget: its grid lists the wallet's loyalty cards, a tap shows the card's barcode. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LoyaltyApiStubServer

    @Before
    fun startServer() {
        freshLoyaltyDatabase()
        server = LoyaltyApiStubServer()
        System.setProperty("loyalty.api.url", server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty("loyalty.api.url")
        server.close()
    }

    @Test
    fun widgetListsTheCardAndATapShowsItsBarcode() = runBlocking {
        val repository = LoyaltyRepository(context, CoroutineScope(SupervisorJob()))
        // The brand is saved locally first so that the card added next refers to a known brand
        // with barcode type ean13.
        repository.addLoyaltyBrandLocally(LoyaltyBrand(id = 4343, name = "Bakery", barcode_type = "ean13"))
        repository.addLoyaltyCard(LoyaltyCard(brand = 4343, code = "4006381333931"))
        // Registers the provider under its authority so that queries on that authority reach it.
        Robolectric.setupContentProvider(LoyaltyContentProvider::class.java, LoyaltyContentProvider.authority)
        // A fixed 200 ms pause gives background work from the steps above time to finish; nothing
        // signals when it is done.
        Thread.sleep(200)

        // createWidget inflates R.layout.loyalty_widget for a new widget id bound to
        // LoyaltyWidgetProvider.
        val widgetId = shadowOf(AppWidgetManager.getInstance(context))
            .createWidget(LoyaltyWidgetProvider::class.java, R.layout.loyalty_widget)
        // The inflated widget view must contain the grid.
        assertNotNull(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widgetId).findViewById(R.id.widget_grid_view))

        // The grid's items come from the widget's remote views service.
        val factory = Robolectric.setupService(LoyaltyRemoteService::class.java).onGetViewFactory(Intent())
        assertEquals(1, factory.count)
        // With a single card, the item uses the one-card layout.
        assertEquals(R.layout.loyalty_widget_item_one_card, factory.getViewAt(0)!!.layoutId)

        // A tap on the card: the click template filled in by the item
        LoyaltyWidgetProvider().onReceive(context, Intent(context, LoyaltyWidgetProvider::class.java)
            .setAction("loyaltyWidgetClickAction")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            .putExtra("loyaltyWidgetItemPosition", 0)
            .putExtra("loyaltyWidgetBarcode", "4006381333931")
            .putExtra("loyaltyWidgetBarcodeType", "ean13"))
        // nextStartedActivity returns the intent of the last activity started from the
        // application; a null here means the click started none, and started.component!! fails.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransparentActivity::class.java.name, started.component!!.className)

        // Building from the started intent hands the activity the click's extras, and setup takes
        // it through create, start and resume so its views exist.
        val activity = Robolectric.buildActivity(TransparentActivity::class.java, started).setup().get()
        assertEquals("4006381333931", activity.findViewById<TextView>(R.id.widget_brand_text).text.toString())
        // The cast fails if the image view holds any other kind of drawable, so the barcode must
        // be set as a bitmap.
        assertNotNull((activity.findViewById<ImageView>(R.id.barcode_transparent).drawable as BitmapDrawable).bitmap)
    }
}
