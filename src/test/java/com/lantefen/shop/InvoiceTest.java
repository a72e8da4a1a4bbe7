package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.lantefen.ActivityCreateInvoice;
import com.lantefen.ActivityWallet;
import com.lantefen.ActivityWebview;
import com.lantefen.R;
import com.lantefen.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    static final String CREATE = "{'success':'1','wallet_invoice_tagline':'New invoice','wallet_buy_from_list_text':'Buy from',"
            + "'wallet_totaldp_text':'Total DP: ','wallet_totalpv_text':'Total PV: ','wallet_continue_btn_text':'Continue',"
            + "'wallet_submit_text':'Save','wallet_submit_remarks':'Save this invoice?','wallet_use_mpoints_check_label':'Use M.Points',"
            + "'wallet_use_mpoints_check_amt':'%s','wallet_use_mpoints_check_alert':'Needs 500 PV',"
            + "'wallet_buy_from_list':[{'id':'B1','name':'Company','state_show':'0'}]}";
    static final String PRODUCTS = "{'success':'1','wallet_products_data':[{'pid':'P1','rpid':'R1','pname':'Tea','dp':'100','pv':'10'}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
    }

    /** Opens the form and picks the first source, which needs no state or store; returns the product row. */
    static View chooseSource(ActivityCreateInvoice activity) {
        TestServer.await("wallet_create_invoice");
        ((Spinner) activity.findViewById(R.id.select_buyfrom_spinner)).setSelection(1);
        Shop.settle();
        TestServer.await("wallet_get_products");
        return Shop.row((RecyclerView) activity.findViewById(R.id.recyclerview_products), 0);
    }

    @Test
    public void createsAndSavesAnInvoiceForSelf() {
        TestServer.reply("wallet_create_invoice", String.format(CREATE, "0"));
        TestServer.reply("wallet_get_products", PRODUCTS);
        TestServer.reply("wallet_invoice_continue", "{'success':'1','use_m_points_text':'Usable','use_m_points_usable':'20',"
                + "'invoice_value_payable':'180','submit_remarks':'Check the amounts'}");
        TestServer.reply("wallet_invoice_save", "{'success':'1','response_msg':'Invoice saved'}");
        ActivityCreateInvoice activity = Robolectric.buildActivity(ActivityCreateInvoice.class).setup().get();
        View product = chooseSource(activity);
        TestServer.Request products = TestServer.requests("wallet_get_products").get(0);
        assertEquals("B1", products.fields.get("_buy_from"));
        assertEquals("0", products.fields.get("_invoice_for"));
        assertEquals("Tea", Shop.text(product, R.id.product_name_text));

        ((EditText) product.findViewById(R.id.in_qty_text)).setText("2");
        assertEquals("Total DP: 200.0", Shop.text(activity.getWindow().getDecorView(), R.id.total_dp_value_after));
        activity.findViewById(R.id.rl_continue).performClick();
        TestServer.Request cont = TestServer.await("wallet_invoice_continue");
        assertEquals("[{\"pid\":\"P1\",\"rpid\":\"R1\",\"qty\":\"2\"}]", cont.fields.get("_products"));
        assertEquals("180", Shop.text(activity.getWindow().getDecorView(), R.id.payable_invoice_value));

        activity.findViewById(R.id.rl_finalsubmit).performClick();
        Dialog sure = Shop.dialog();
        assertEquals("Save this invoice?", Shop.text(sure.getWindow().getDecorView(), R.id.tv_alert));
        sure.findViewById(R.id.btn_ok).performClick();
        TestServer.Request save = TestServer.await("wallet_invoice_save");
        assertEquals("200.0", save.fields.get("_totaldp"));
        assertEquals("20.0", save.fields.get("_totalpv"));
        assertEquals("20", save.fields.get("_totalmpointsused"));
        assertEquals("180", save.fields.get("_balancepayable"));
        Dialog saved = Shop.dialog();
        assertEquals("Invoice saved", Shop.text(saved.getWindow().getDecorView(), R.id.tv_alert));
        saved.findViewById(R.id.btn_ok).performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWallet.class.getName(), wallet.getComponent().getClassName());
        assertEquals("2", wallet.getStringExtra("isFrom"));
    }

    @Test
    public void pointsNeedEnoughPvAndRefusalsAreShown() {
        TestServer.reply("wallet_create_invoice", String.format(CREATE, "500"));
        TestServer.reply("wallet_get_products", PRODUCTS);
        TestServer.reply("wallet_invoice_continue", "{'success':'0','response_msg':'Stock not available'}");
        ActivityCreateInvoice activity = Robolectric.buildActivity(ActivityCreateInvoice.class).setup().get();
        View product = chooseSource(activity);
        ((EditText) product.findViewById(R.id.in_qty_text)).setText("2");
        CheckBox points = activity.findViewById(R.id.checkbox_mpoints);
        points.performClick();
        assertFalse(points.isChecked());
        assertEquals("Needs 500 PV", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));

        activity.findViewById(R.id.rl_continue).performClick();
        assertEquals("0", TestServer.await("wallet_invoice_continue").fields.get("_use_my_mpoints"));
        assertEquals("Stock not available", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_finalsubmit).getVisibility());
    }

    @Test
    public void opensTheWalletWebPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWebview.class)
                .putExtra("Url", "http://shop.test/mpoints").putExtra("isFrom", "1");
        ActivityWebview activity = Robolectric.buildActivity(ActivityWebview.class, intent).setup().get();
        assertEquals("M.Points", Shop.text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("http://shop.test/mpoints", shadowOf((WebView) activity.findViewById(R.id.web_view1)).getLastLoadedUrl());
    }
}
