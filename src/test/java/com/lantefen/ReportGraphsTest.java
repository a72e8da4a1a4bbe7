package com.lantefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.lantefen.Utility.Constraints;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reports list, its web reports and MDAB graph, and the product-wise sales charts. */
@RunWith(RobolectricTestRunner.class)
public class ReportGraphsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void login() {
        TestViews.login();
        Constraints.loginId = "U1";
        Constraints.deviceId = "D1";
    }

    @Test
    public void reportsListOpensTheWebReportsAndTheMdabGraph() {
        GraphReportlistActivity list = Robolectric.buildActivity(GraphReportlistActivity.class).setup().get();
        list.findViewById(R.id.cv_next_promotion).performClick();
        Intent web = TestViews.started(list, SaleReportGraphWebActivity.class);
        assertEquals("report_next_promotions_web.php?", web.getStringExtra("report_url"));
        SaleReportGraphWebActivity report = Robolectric.buildActivity(SaleReportGraphWebActivity.class, web).setup().get();
        assertTrue(TestViews.texts(report).contains("Next Promotions Report"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.course_webview).getVisibility());

        TestServer.reply("reports_mdab", "{'success':'1','sales_data':[{'months':'Jan','total_sales':1000,'total_sales_pv':50},"
                + "{'months':'Feb','total_sales':1500,'total_sales_pv':70}]}");
        list.findViewById(R.id.cv_mdab_report).performClick();
        Mdab_GraphActivity mdab = Robolectric.buildActivity(Mdab_GraphActivity.class, TestViews.started(list, Mdab_GraphActivity.class)).setup().get();
        assertEquals("U1", TestServer.await("reports_mdab").fields.get("_userid"));
        BarChart chart = mdab.findViewById(R.id.barChart);
        TestServer.waitFor(() -> chart.getData() != null);
        BarData data = chart.getData();
        assertEquals("Total Sales", data.getDataSets().get(0).getLabel());
        assertEquals(1500f, data.getDataSets().get(0).getValues().get(1).getY(), 0);
        assertEquals(70f, data.getDataSets().get(1).getValues().get(1).getY(), 0);
        assertEquals("Feb", chart.getXAxis().getValueFormatter().getFormattedValue(1));
    }

    @Test
    public void productSalesChartsOneBarPerMonth() {
        String amounts = "'amt0':1,'amt1':2,'amt2':3,'amt3':4,'amt4':5,'amt5':6,'amt6':7";
        TestServer.reply("report_products_wise_sales", "{'success':'1','months':['Jan','Feb','Mar','Apr','May','Jun','Jul'],"
                + "'product_sales_data':[{'pName':'Soap'," + amounts + "},{'pName':'Oil'," + amounts + "}],"
                + "'product_cmd_sales_data':[{'pName':'Tea'," + amounts + "}]}");
        SalesProductGraphActivity sales = Robolectric.buildActivity(SalesProductGraphActivity.class).setup().get();
        assertEquals("U1", TestServer.await("report_products_wise_sales").fields.get("_userid"));
        BarChart products = sales.findViewById(R.id.barChart);
        TestServer.waitFor(() -> products.getData() != null);
        assertEquals(7, products.getData().getDataSetCount());
        assertEquals("Jul", products.getData().getDataSets().get(6).getLabel());
        assertEquals(7f, products.getData().getDataSets().get(6).getValues().get(1).getY(), 0);
        assertEquals(1, ((BarChart) sales.findViewById(R.id.barChart1)).getData().getDataSets().get(0).getValues().size());
        TestViews.texts(sales);
    }

    @Test
    public void productSalesShowsTheServersRefusal() {
        TestServer.reply("report_products_wise_sales", "{'success':'0','response_msg':'No sales yet'}");
        Robolectric.buildActivity(SalesProductGraphActivity.class).setup();
        TestServer.await("report_products_wise_sales");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestViews.texts(dialog.getWindow().getDecorView()).contains("No sales yet"));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(!dialog.isShowing());
    }
}
