package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantefen.ActivityBillingPayment;
import com.lantefen.ActivityCheckout;
import com.lantefen.Model.CataLog.ResponseCatalogOffers;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.R;
import com.lantefen.TestServer;
import com.lantefen.Utility.Prefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
        Prefs prefs = new Prefs();
        prefs.setCartList("cartListData", new Gson().<List<ResponseCatalogProducts>>fromJson(
                "[{\"_pro_id\":\"P1\",\"_pro_name\":\"Green tea\",\"_pro_fdp\":\"120\",\"cart_quantity\":\"2\"},"
                        + "{\"_pro_id\":\"P2\",\"_pro_name\":\"Honey\",\"_pro_fdp\":\"90\",\"cart_quantity\":\"0\"}]",
                new TypeToken<List<ResponseCatalogProducts>>() {}.getType()));
        prefs.setOfferList("OfferList", new Gson().<List<ResponseCatalogOffers>>fromJson(
                "[{\"_offer_id\":\"O1\",\"_qty\":\"1\"}]", new TypeToken<List<ResponseCatalogOffers>>() {}.getType()));
    }

    @Test
    public void verifiesCartTotalsAndGoesToBilling() {
        TestServer.reply("cart_verify_data", "{'success':'1','response_msg':'ok','items_total_qty':'2','items_total':'240',"
                + "'items_total_pv':'20','cart_total':'240','cart_shipping_charges':'50','cart_net_payable':'290','offer_invalid':'0',"
                + "'checkout_remarks':[{'remarks':'Delivery in 5 days'}]}");
        ActivityCheckout activity = Robolectric.buildActivity(ActivityCheckout.class).setup().get();
        TestServer.Request request = TestServer.await("cart_verify_data");
        assertTrue(request.body.contains("[{\"_id\":\"P1\",\"_qty\":\"2\"}]"));
        assertTrue(request.body.contains("[{\"_id\":\"O1\",\"_qty\":\"1\"}]"));
        assertTrue(request.body.contains("M100"));
        assertEquals("tok", request.headers.get("_logintocken"));
        assertFalse(request.headers.get("x-hash").isEmpty());

        View screen = activity.getWindow().getDecorView();
        assertEquals("ITEMS(2)", Shop.text(screen, R.id.item_total_qut));
        assertEquals("290", Shop.text(screen, R.id.total_paybale));
        assertEquals("50", Shop.text(screen, R.id.shipping_txt));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_achiever_of_month)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_comingsoon).getVisibility());

        // The row's plus and minus show with a size a finger can find; plus opens the quantity popup.
        View row = Shop.row((RecyclerView) activity.findViewById(R.id.rv_achiever_of_month), 0);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        for (int id : new int[] {R.id.plus_layout, R.id.minus_layout}) {
            View control = row.findViewById(id);
            assertEquals(View.VISIBLE, control.getVisibility());
            assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
        }
        row.findViewById(R.id.plus_layout).performClick();
        Dialog quantity = Shop.dialog();
        assertEquals("2", Shop.text(quantity.getWindow().getDecorView(), R.id.quan_value));
        quantity.dismiss();

        activity.findViewById(R.id.btn_genrate_id_card).performClick();
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityBillingPayment.class.getName(), billing.getComponent().getClassName());
        ActivityBillingPayment pay = Robolectric.buildActivity(ActivityBillingPayment.class, billing).setup().get();
        assertEquals("290", Shop.text(pay.getWindow().getDecorView(), R.id.total_paybale));
        assertEquals("Delivery in 5 days", Shop.text(Shop.row((RecyclerView) pay.findViewById(R.id.rv_remarks), 0), R.id.tv_serial_no));
        pay.findViewById(R.id.bt_pay).performClick();
        assertEquals("Payment not completed", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
    }

    @Test
    public void quantityPopupStopsAtOne() {
        TestServer.reply("cart_verify_data", "{'success':'1','response_msg':'ok','cart_net_payable':'240','offer_invalid':'0'}");
        ActivityCheckout activity = Robolectric.buildActivity(ActivityCheckout.class).setup().get();
        TestServer.await("cart_verify_data");

        // The member opens the popup from the row's minus and taps its minus three times from 2, then OK.
        Shop.row((RecyclerView) activity.findViewById(R.id.rv_achiever_of_month), 0).findViewById(R.id.minus_layout).performClick();
        Dialog quantity = Shop.dialog();
        for (int tap = 0; tap < 3; tap++) {
            quantity.findViewById(R.id.minus).performClick();
        }
        assertEquals("1", Shop.text(quantity.getWindow().getDecorView(), R.id.quan_value));
        quantity.findViewById(R.id.btn_ok).performClick();

        // The cart is checked again with a quantity of 1, never 0 or less.
        TestServer.waitFor(() -> TestServer.requests("cart_verify_data").size() == 2);
        assertTrue(TestServer.requests("cart_verify_data").get(1).body.contains("[{\"_id\":\"P1\",\"_qty\":\"1\"}]"));
    }

    @Test
    public void showsTheServersRefusalAndInvalidOffer() {
        TestServer.reply("cart_verify_data", "{'success':'0','response_msg':'Stock over'}");
        ActivityCheckout activity = Robolectric.buildActivity(ActivityCheckout.class).setup().get();
        TestServer.await("cart_verify_data");
        Dialog dialog = Shop.dialog();
        assertEquals("Stock over", Shop.text(dialog.getWindow().getDecorView(), R.id.tv_alert));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_achiever_month).getVisibility());

        TestServer.reset();
        TestServer.reply("cart_verify_data", "{'success':'1','response_msg':'ok','cart_net_payable':'240','offer_invalid':'1','offer_invalid_msg':'Offer needs 500 PV'}");
        Robolectric.buildActivity(ActivityCheckout.class).setup();
        TestServer.await("cart_verify_data");
        assertEquals("Offer needs 500 PV", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
    }
}
