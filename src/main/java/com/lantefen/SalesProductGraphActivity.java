/*
 * Fetches sales figures from a remote API once when the screen opens and draws them as two grouped
 * bar charts, one for each product list in the response. onCreate styles both BarChart views and
 * then calls callhitApi. callhitApi builds the device and user parameters, stores a timestamp in
 * HttpConstant and calls AuthenticationClass. It then subscribes to the request on a new thread,
 * with results delivered on the main thread. A success code of "1" with product data sends both
 * product lists and the month labels to showGraph_product and showGraph_cmd; any other code opens
 * an error dialog.
 */
package com.lantefen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.SalesProductResponse;
import com.lantefen.Model.SalesProductResponseProduct_cmd_sales_data;
import com.lantefen.Model.SalesProductResponseProduct_sales_data;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps the loader overlay, both charts and every per-series entry list as fields, so each graph
 * method replaces the lists left by its previous call rather than appending to them.
 */
public class SalesProductGraphActivity extends AppCompatActivity {

    /**
     * Both fields refer to this activity and are set at construction, before onCreate runs; they
     * are passed wherever a Context or AppCompatActivity is needed.
     */
    Context context = this;
    AppCompatActivity appCompatActivity = this;
    CoordinatorLayout cl_schedule_training1;
    RelativeLayout rl_LoaderSecondStepAddNew1;
    Prefs prefs;
    /**
     * Grouping geometry shared by both charts and set in onCreate. With seven data sets, each
     * product group spans 7 × (barWidth + barSpace) + groupSpace = 7 × 0.3 + 0.4 = 2.5 x-units.
     */
    float barWidth;
    float barSpace;
    float groupSpace;

    BarChart chart;

    BarChart chart1;
    /**
     * One entry list per month series for the product chart: yVals_11 holds amt0 of every product,
     * and so on up to yVals_17, which holds amt6.
     */
    ArrayList yVals_11, yVals_12, yVals_13, yVals_14, yVals_15, yVals_16, yVals_17;
    /**
     * Product names used as x-axis labels: xVals_1 for chart and xVals_2 for chart1, in the order
     * the products arrive.
     */
    ArrayList xVals_1,xVals_2;

    /**
     * The same seven series for chart1, filled from the cmd product list.
     */
    ArrayList yVals_21, yVals_22, yVals_23, yVals_24, yVals_25, yVals_26, yVals_27;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_product_graph);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        cl_schedule_training1 = (CoordinatorLayout)findViewById(R.id.cl_schedule_training);
        rl_LoaderSecondStepAddNew1 = (RelativeLayout)findViewById(R.id.rl_LoaderSecondStepAddNew);
        prefs = new Prefs();

        // chart shows product_sales_data and chart1 shows product_cmd_sales_data; both get
        // identical styling below.
        chart = findViewById(R.id.barChart);
        chart1 = findViewById(R.id.barChart1);

        // These must be set before callhitApi runs, because the graph methods read them when the
        // response arrives.
        barWidth = 0.3f;
        barSpace = 0f;
        groupSpace = 0.4f;


        chart.setDescription(null);
        chart.setPinchZoom(true);

        chart.setScaleEnabled(true);

        chart.setDrawBarShadow(true);

        chart.setDrawGridBackground(false);


        chart1.setDescription(null);
        chart1.setPinchZoom(true);

        chart1.setScaleEnabled(true);

        chart1.setDrawBarShadow(true);

        chart1.setDrawGridBackground(false);


        // Starts the only request this screen makes; both charts stay empty until onNext supplies
        // data.
        callhitApi();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow is routed through onBackPressed, so it behaves like the
            // system back button.
            case android.R.id.home:
                // Go back
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    private void callhitApi()
    {
        // The loader overlay is shown first and is hidden again by onNext, onCompleted or onError.
        rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);


        // Refreshes the shared static device id from the ANDROID_ID setting; Constraints.loginId
        // is used as it stands and is not refreshed here.
        Constraints.deviceId = Settings.Secure.getString(appCompatActivity.getContentResolver(),  android.provider.Settings.Secure.ANDROID_ID);

        LanteFenApis lanteFenApis = ((LanteFenApplication)appCompatActivity
                .getApplicationContext()).getLanteFenApi();

        // LinkedHashMap keeps _deviceid ahead of _userid whenever the parameters are iterated.
        HashMap<String,String> parameters = new LinkedHashMap<>();
        parameters.put("_deviceid", Constraints.deviceId);
        parameters.put("_userid",Constraints.loginId);

        /*** time stamp created at time ***/
        Long tsLong = System.currentTimeMillis()/1000;
        // The same seconds-since-epoch value is stored in the static HttpConstant.TimeStamp and
        // passed as the timestamp argument of the request. It is stored before
        // AuthenticationClass.testApiCall runs, and HttpConstant.Signature is read only after that
        // call.
        HttpConstant.TimeStamp = tsLong.toString();

        /*** Signature get method***/
        new AuthenticationClass(appCompatActivity).testApiCall(parameters);

        if(HttpConstant.Signature.isEmpty())
        {
            HttpConstant.Signature = "";
        }

        // Falls back to an empty token when no auth_tocken preference is stored.
        String auth_tocken = "";
        if(prefs.getPreferencesString(context,"auth_tocken")!=null)
        {
            auth_tocken = prefs.getPreferencesString(context,"auth_tocken");
        }

        // Subscribing on a new thread and observing on the main thread lets the callbacks below
        // change views directly.
        lanteFenApis.callSPGAPi("YOUR_API_KEY",HttpConstant.Signature, tsLong.toString(),auth_tocken, parameters)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalesProductResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, so the charts stay empty and no message is
                        // shown.
                        e.printStackTrace();
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(SalesProductResponse response) {
                        rl_LoaderSecondStepAddNew1.setVisibility(View.GONE);
                        String result = response.getSuccess();
                        // Success is the string "1", compared ignoring case; getSuccess must
                        // return non-null, or this line throws.
                        if (result.equalsIgnoreCase("1")){

                            // Only the product list is checked; when it is null, neither chart is
                            // drawn and no dialog appears.
                            if(response.getProduct_sales_data()!=null) {

                                /*****product ***/
                                ArrayList<SalesProductResponseProduct_sales_data> list_prod = response.getProduct_sales_data();

                                //get month
                                ArrayList<String> list_months = response.getMonths();

                                //show graph
                                showGraph_product(list_prod, list_months);
                                // Both charts take the same month list, so their seven legend
                                // labels match.
                                showGraph_cmd(response.getProduct_cmd_sales_data(),list_months);
                            }


                        }else{

                            // A non-success response shows the server's response message in a
                            // dialog.
                            AlertDailogForError(response.getResponse_msg());
                        }
                    }
                });
        // This check runs after the request is already subscribed, so it does not stop the call;
        // it only chooses between showing the loader again and showing a snackbar.
        if(Utils.isInternetConnected(context))
        {
            rl_LoaderSecondStepAddNew1.setVisibility(View.VISIBLE);
        }else{
            Utils.showSnackBar(getApplicationContext(),cl_schedule_training1,"check internet connection");
        }
    }

    /**
     * Rebuilds the product chart from scratch: one x label per product and seven bar series, one
     * per amount field, labelled by month. The bars are grouped so that each product shows its
     * seven bars side by side. Every product must have non-null amt0 to amt6, or floatValue
     * throws.
     */
    public void showGraph_product(ArrayList<SalesProductResponseProduct_sales_data> list_prod,ArrayList<String> list_months)
    {
        // The product count sizes the x-axis; for example, 3 products with a group width of 2.5
        // give an axis from 0 to 7.5.
        int xVals = list_prod.size();


        xVals_1 = new ArrayList();


        // Labels follow list order, so label i names the group built from product i.
        for (int i = 0; i < list_prod.size(); i++) {

            xVals_1.add(list_prod.get(i).getpName());
        }

        yVals_11 = new ArrayList<BarEntry>();
        yVals_12 = new ArrayList<BarEntry>();
        yVals_13 = new ArrayList<BarEntry>();
        yVals_14 = new ArrayList<BarEntry>();
        yVals_15 = new ArrayList<BarEntry>();
        yVals_16 = new ArrayList<BarEntry>();
        yVals_17 = new ArrayList<BarEntry>();

        for (int i = 0; i < list_prod.size(); i++) {
            // x starts at 1, but groupBars below repositions every entry, so these values only fix
            // the order of the entries.
            float x = i + 1;
            yVals_11.add(new BarEntry(x,list_prod.get(i).getAmt0().floatValue()));
            yVals_12.add(new BarEntry(x,list_prod.get(i).getAmt1().floatValue()));
            yVals_13.add(new BarEntry(x,list_prod.get(i).getAmt2().floatValue()));
            yVals_14.add(new BarEntry(x,list_prod.get(i).getAmt3().floatValue()));
            yVals_15.add(new BarEntry(x,list_prod.get(i).getAmt4().floatValue()));
            yVals_16.add(new BarEntry(x,list_prod.get(i).getAmt5().floatValue()));
            yVals_17.add(new BarEntry(x,list_prod.get(i).getAmt6().floatValue()));

        }

        String legend0 = "";
        String legend1 = "";
        String legend2 = "";
        String legend3 = "";
        String legend4 = "";
        String legend5 = "";
        String legend6 = "";

        // Only the first seven months become legend labels. Extra months are ignored, and missing
        // ones leave their labels empty; for example, four months leave legend4 to legend6 as
        // empty strings.
        for (int i = 0; i < list_months.size(); i++) {

            if(i==0)
            {
                legend0 = list_months.get(i);
            }
            if (i==1)
            {
                legend1 = list_months.get(i);
            }
            if (i==2)
            {
                legend2 = list_months.get(i);
            }
            if (i==3)
            {
                legend3 = list_months.get(i);
            }
            if (i==4)
            {
                legend4 = list_months.get(i);
            }
            if (i==5)
            {
                legend5 = list_months.get(i);
            }
            if (i==6)
            {
                legend6 = list_months.get(i);
            }
        }

        // Series order and colours are fixed: set1 (red) is amt0 under the first month, through to
        // set7 (magenta), which is amt6 under the seventh.
        BarDataSet set1, set2, set3, set4, set5, set6, set7;

        set1 = new BarDataSet(yVals_11, legend0);
        set1.setColor(Color.RED);


        set2 = new BarDataSet(yVals_12, legend1);
        set2.setColor(Color.BLUE);


        set3 = new BarDataSet(yVals_13, legend2);
        set3.setColor(Color.BLACK);


        set4 = new BarDataSet(yVals_14, legend3);
        set4.setColor(Color.GREEN);


        set5 = new BarDataSet(yVals_15, legend4);
        set5.setColor(Color.YELLOW);


        set6 = new BarDataSet(yVals_16, legend5);
        set6.setColor(Color.DKGRAY);

        set7 = new BarDataSet(yVals_17, legend6);
        set7.setColor(Color.MAGENTA);

        // LargeValueFormatter shortens the value printed on each bar; for example, 1500 is shown
        // as 1.5k.
        BarData data = new BarData(set1, set2, set3, set4, set5, set6, set7);
        data.setValueFormatter(new LargeValueFormatter());


        chart.setData(data);



        // The bar width has to be set on the data before getGroupWidth is called, because the
        // group width is computed from it.
        chart.getBarData().setBarWidth(barWidth);
        chart.getXAxis().setAxisMinimum(0);
        // Axis maximum = group width × product count, so the x-axis spans exactly the grouped
        // bars.
        chart.getXAxis().setAxisMaximum(0 + chart.getBarData().getGroupWidth(groupSpace, barSpace) * xVals);
        // groupBars lays out the groups from x = 0 with the same groupSpace and barSpace used for
        // the axis range above, so the bars fill that range.
        chart.groupBars(0, groupSpace, barSpace);

        ((BarData) chart.getData()).setHighlightEnabled(true);

        chart.invalidate();

        // The legend is drawn inside the chart at the top right, as one horizontal row of the
        // seven month labels.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(20f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(10f);
        //X-axis
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps axis labels at whole-unit steps, and centred labels sit between
        // those steps rather than on them.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaximum(0 + chart.getBarData().getGroupWidth(groupSpace, barSpace) * xVals);
        xAxis.setTextSize(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // IndexAxisValueFormatter turns an axis value into a label by rounding it to an index into
        // xVals_1; values outside the list get an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals_1));

        //Y-axis
        chart.getAxisRight().setEnabled(false);
        // Only the left axis is shown, with large-value formatting and 35 percent headroom above
        // the tallest bar.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(list_prod.size());

    }

    /**
     * Repeats every step of showGraph_product on chart1, using the cmd product list with the
     * xVals_2 and yVals_21 to yVals_27 fields. The two methods share only the spacing fields and
     * the month list.
     */
    public void showGraph_cmd(ArrayList<SalesProductResponseProduct_cmd_sales_data> list_prod_cmd,ArrayList<String> list_months)
    {
        // Sizes chart1's x-axis; for example, 2 cmd products give 2 × 2.5 = 5 units.
        int xVals = list_prod_cmd.size();


        xVals_2 = new ArrayList();


        for (int i = 0; i < list_prod_cmd.size(); i++) {

            xVals_2.add(list_prod_cmd.get(i).getpName());
        }

        yVals_21 = new ArrayList<BarEntry>();
        yVals_22 = new ArrayList<BarEntry>();
        yVals_23 = new ArrayList<BarEntry>();
        yVals_24 = new ArrayList<BarEntry>();
        yVals_25 = new ArrayList<BarEntry>();
        yVals_26 = new ArrayList<BarEntry>();
        yVals_27 = new ArrayList<BarEntry>();

        for (int i = 0; i < list_prod_cmd.size(); i++) {
            // Like the product chart, these x values are replaced when groupBars runs.
            float x = i + 1;
            yVals_21.add(new BarEntry(x,list_prod_cmd.get(i).getAmt0().floatValue()));
            yVals_22.add(new BarEntry(x,list_prod_cmd.get(i).getAmt1().floatValue()));
            yVals_23.add(new BarEntry(x,list_prod_cmd.get(i).getAmt2().floatValue()));
            yVals_24.add(new BarEntry(x,list_prod_cmd.get(i).getAmt3().floatValue()));
            yVals_25.add(new BarEntry(x,list_prod_cmd.get(i).getAmt4().floatValue()));
            yVals_26.add(new BarEntry(x,list_prod_cmd.get(i).getAmt5().floatValue()));
            yVals_27.add(new BarEntry(x,list_prod_cmd.get(i).getAmt6().floatValue()));

        }

        String legend0 = "";
        String legend1 = "";
        String legend2 = "";
        String legend3 = "";
        String legend4 = "";
        String legend5 = "";
        String legend6 = "";

        // The same seven-label rule applies: months past the seventh are dropped, and absent ones
        // leave empty labels.
        for (int i = 0; i < list_months.size(); i++) {

            if(i==0)
            {
                legend0 = list_months.get(i);
            }
            if (i==1)
            {
                legend1 = list_months.get(i);
            }
            if (i==2)
            {
                legend2 = list_months.get(i);
            }
            if (i==3)
            {
                legend3 = list_months.get(i);
            }
            if (i==4)
            {
                legend4 = list_months.get(i);
            }
            if (i==5)
            {
                legend5 = list_months.get(i);
            }
            if (i==6)
            {
                legend6 = list_months.get(i);
            }
        }

        BarDataSet set1, set2, set3, set4, set5, set6, set7;

        set1 = new BarDataSet(yVals_21, legend0);
        set1.setColor(Color.RED);


        set2 = new BarDataSet(yVals_22, legend1);
        set2.setColor(Color.BLUE);


        set3 = new BarDataSet(yVals_23, legend2);
        set3.setColor(Color.BLACK);


        set4 = new BarDataSet(yVals_24, legend3);
        set4.setColor(Color.GREEN);


        set5 = new BarDataSet(yVals_25, legend4);
        set5.setColor(Color.YELLOW);


        set6 = new BarDataSet(yVals_26, legend5);
        set6.setColor(Color.DKGRAY);

        set7 = new BarDataSet(yVals_27, legend6);
        set7.setColor(Color.MAGENTA);

        // Seven series in the same colour order as the product chart, so a colour means the same
        // month in both charts.
        BarData data = new BarData(set1, set2, set3, set4, set5, set6, set7);
        data.setValueFormatter(new LargeValueFormatter());


        chart1.setData(data);



        chart1.getBarData().setBarWidth(barWidth);
        chart1.getXAxis().setAxisMinimum(0);
        chart1.getXAxis().setAxisMaximum(0 + chart1.getBarData().getGroupWidth(groupSpace, barSpace) * xVals);
        // Grouping must follow setData and setBarWidth, because it reads the bar width from
        // chart1's data.
        chart1.groupBars(0, groupSpace, barSpace);

        ((BarData) chart1.getData()).setHighlightEnabled(true);

        chart1.invalidate();

        Legend l = chart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setYOffset(20f);
        l.setXOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(10f);
        //X-axis
        XAxis xAxis = chart1.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMaximum(0 + chart1.getBarData().getGroupWidth(groupSpace, barSpace) * xVals);
        xAxis.setTextSize(3);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Labels come from xVals_2, so chart1 names the cmd products rather than the product list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals_2));

        //Y-axis
        chart1.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(list_prod_cmd.size());

    }



    /**
     * Shows a message in a custom dialog built from add_new_popup. The dialog has no title, full
     * width, wrapped height and a transparent window background, and it closes on the OK button or
     * on cancel.
     */
    void AlertDailogForError(String alert)
    {


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);

        TextView message = (TextView)dialog.findViewById(R.id.tv_alert);
        message.setText(alert);

        Button login = (Button) dialog.findViewById(R.id.btn_ok);
        login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Gravity anchors the window to the vertical centre and the right edge, and wmlp.x is
        // applied as an offset from that edge.
        wmlp.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        wmlp.x = -500;   //x position

        // Clearing the window background leaves only the layout's own views drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

    }


}
