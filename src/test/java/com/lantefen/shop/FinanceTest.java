package com.lantefen.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantefen.ActivityHelpCenter;
import com.lantefen.FinanceRequestActivityNew;
import com.lantefen.FinanceRequestInvoiceActivity;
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
public class FinanceTest {

    static final String FORM = "{'success':'1','remarks_title':'Remarks',"
            + "'invoice_for':[{'name':'Self','value':'Self','short_text':'For you'},{'name':'Distributor','value':'Existing Distributor'},"
            + "{'name':'Customer','value':'Customer'}],'user_data':[{'regid':'R100','loginid':'M100','title':'Ms','fname':'Asha',"
            + "'lname':'Rao','dob':'1990-01-01','mobile':'999','email':'a@x.in'}],'product_data':[{'pid':'P7','pname':'Purifier'}],"
            + "'finance':[{'id':'FC1','name':'Easy Loans'}],'title':[{'name':'Ms'}]}";

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        Shop.login();
        TestServer.reply("schedule_load_data", "{'success':'1','default_country':'IN'}");
    }

    @Test
    public void listsRequestsAndOpensTheirDetails() {
        TestServer.reply("finance_request_listing", "{'success':'1','request_button_text':'New request','show_button_text':'Details',"
                + "'cancel_button_text':'Cancel','request_detail_url':'http://t/detail','finance_request':[{'finance_data':["
                + "{'ci_finance_request_id':'F1','invoice_for':'Self','first_name':'Asha','request_date':'01-05-2024',"
                + "'customer_invoice_status':'Pending','product_name':'Purifier'}]}]}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FinanceRequestActivityNew.class).putExtra("tagline", "Buy now, pay later");
        FinanceRequestActivityNew activity = Robolectric.buildActivity(FinanceRequestActivityNew.class, start).setup().get();
        assertEquals("0", TestServer.await("finance_request_listing").fields.get("_offset"));
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.container_wallet).getView();
        assertEquals("Buy now, pay later", Shop.text(screen, R.id.tagline_text));
        assertEquals("New request", Shop.text(screen, R.id.button_text));
        View row = Shop.row((RecyclerView) screen.findViewById(R.id.mpoints_invoice_recyclerview), 0);
        assertEquals("Purifier", Shop.text(row, R.id.product_txt));
        assertEquals("Details", Shop.text(row, R.id.view_details_text));

        row.findViewById(R.id.rl_view_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityHelpCenter.class.getName(), details.getComponent().getClassName());
        assertEquals("F1", details.getStringExtra("_requestid"));
        assertEquals("http://t/detail", details.getStringExtra("url"));
        assertEquals("6", details.getStringExtra("isFrom"));

        screen.findViewById(R.id.invoice_button2).performClick();
        assertEquals(FinanceRequestInvoiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void raisesARequestForSelfWithAScheme() {
        TestServer.reply("finance_request_load_data", FORM);
        TestServer.reply("finance_request_product_scheme", "{'success':'1','product_data':[{'pid':'P7','pname':'Purifier',"
                + "'mrp_with_tax':'11800','tax_rate':'18'}],'finance_scheme_data':[{'id':'S1','description':'12 months'}]}");
        TestServer.reply("finance_request_product_scheme_details", "{'success':'1','finance_scheme_data':[{'scheme_name':'Easy 12','emi':'990'}]}");
        TestServer.reply("finance_request_submit", "{'success':'1','response_msg':'Request sent'}");
        FinanceRequestInvoiceActivity activity = Robolectric.buildActivity(FinanceRequestInvoiceActivity.class).setup().get();
        TestServer.await("finance_request_load_data");
        View screen = activity.getWindow().getDecorView();
        assertEquals("Asha", Shop.text(screen, R.id.tv_fname));
        assertEquals("For you", Shop.text(screen, R.id.tv_self));

        ((Spinner) activity.findViewById(R.id.sp_product)).setSelection(1);
        Shop.settle();
        assertEquals("P7", TestServer.await("finance_request_product_scheme").fields.get("_productid"));
        assertEquals("(incl18%Tax)", Shop.text(screen, R.id.txt_tax));
        ((Spinner) activity.findViewById(R.id.sp_finance_scheme)).setSelection(1);
        Shop.settle();
        TestServer.Request scheme = TestServer.await("finance_request_product_scheme_details");
        assertEquals("S1", scheme.fields.get("_schemeid"));
        assertEquals("FC1", scheme.fields.get("_financeid"));
        assertEquals("990", Shop.text(screen, R.id.tv_emi));

        activity.findViewById(R.id.tvSubmit).performClick();
        TestServer.Request submit = TestServer.await("finance_request_submit");
        assertEquals("Self", submit.fields.get("_cmbInvoiceFor"));
        assertEquals("Asha", submit.fields.get("_custFirstName"));
        assertEquals("R100", submit.fields.get("_referRegNo"));
        assertEquals("P7", submit.fields.get("_productId"));
        assertEquals("IN", submit.fields.get("_custCountry"));
        Dialog done = Shop.dialog();
        assertEquals("Request sent", Shop.text(done.getWindow().getDecorView(), R.id.tv_alert));
        done.findViewById(R.id.btn_ok).performClick();
        assertEquals(FinanceRequestActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerInServiceSubmitsWithoutBusinessNatureAndSendsTheScheme() {
        TestServer.reply("finance_request_load_data", FORM);
        TestServer.reply("get_state", "{'success':'1','state_info':[{'sid':'1','stateName':'Goa'}]}");
        TestServer.reply("getdistrict", "{'success':'1','district_info':[{'distID':'30','DistName':'North Goa'}]}");
        TestServer.reply("getcitylist", "{'success':'1','city_list_info':[{'CTID':'300','cityName':'Panaji'}]}");
        TestServer.reply("finance_request_product_scheme", "{'success':'1','product_data':[{'pid':'P7','pname':'Purifier'}],"
                + "'finance_scheme_data':[{'id':'S1','description':'12 months'}]}");
        TestServer.reply("finance_request_submit", "{'success':'1','response_msg':'Request sent'}");
        FinanceRequestInvoiceActivity activity = Robolectric.buildActivity(FinanceRequestInvoiceActivity.class).setup().get();
        TestServer.await("finance_request_load_data");

        // The member raises it for a customer: types every field, picks Goa / North Goa / Panaji.
        activity.findViewById(R.id.cust_radio).performClick();
        TestServer.await("get_state");
        for (int id : new int[] {R.id.edt_fname, R.id.edt_lname, R.id.edt_dob_txt, R.id.edt_fatname, R.id.edt_pan, R.id.edt_aadhar,
                R.id.edt_mobile, R.id.edt_email, R.id.edt_pin, R.id.edt_address, R.id.edt_bussiness_address,
                R.id.edt_monthly_income, R.id.edt_salary_credited, R.id.edt_remarks}) {
            ((TextView) activity.findViewById(id)).setText("x");
        }
        ((Spinner) activity.findViewById(R.id.sp_state)).setSelection(1);
        Shop.settle();
        TestServer.await("getdistrict");
        ((Spinner) activity.findViewById(R.id.sp_district)).setSelection(1);
        Shop.settle();
        TestServer.await("getcitylist");
        ((Spinner) activity.findViewById(R.id.sp_city)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.sp_residence)).setSelection(1);
        // Employment type "Service" hides the business nature field, which stays empty.
        ((Spinner) activity.findViewById(R.id.sp_emptype)).setSelection(1);
        Shop.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.lnr_business_nature).getVisibility());
        ((Spinner) activity.findViewById(R.id.sp_product)).setSelection(1);
        Shop.settle();
        TestServer.await("finance_request_product_scheme");
        ((Spinner) activity.findViewById(R.id.sp_finance_scheme)).setSelection(1);
        Shop.settle();

        // Submit sends the request, with the chosen scheme.
        activity.findViewById(R.id.tvSubmit).performClick();
        TestServer.Request submit = TestServer.await("finance_request_submit");
        assertEquals("Customer", submit.fields.get("_cmbInvoiceFor"));
        assertEquals("Service", submit.fields.get("_cEmploymentType"));
        assertEquals("S1", submit.fields.get("_financeScheme"));
    }

    @Test
    public void customerFormNeedsItsFieldsAndRefusalsAreShown() {
        TestServer.reply("finance_request_load_data", FORM);
        TestServer.reply("get_state", "{'success':'1','state_info':[{'sid':'1','stateName':'Goa'}]}");
        TestServer.reply("finance_request_submit", "{'success':'0','response_msg':'Limit reached'}");
        FinanceRequestInvoiceActivity activity = Robolectric.buildActivity(FinanceRequestInvoiceActivity.class).setup().get();
        TestServer.await("finance_request_load_data");
        activity.findViewById(R.id.cust_radio).performClick();
        assertEquals("IN", TestServer.await("get_state").fields.get("_countryid"));
        activity.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please enter first name.", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        assertTrue(TestServer.requests("finance_request_submit").isEmpty());

        activity.findViewById(R.id.self_radio).performClick();
        TestServer.waitFor(() -> TestServer.requests("finance_request_load_data").size() == 2);
        activity.findViewById(R.id.tvSubmit).performClick();
        TestServer.await("finance_request_submit");
        assertEquals("Limit reached", Shop.text(Shop.dialog().getWindow().getDecorView(), R.id.tv_alert));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
