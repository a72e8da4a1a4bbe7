/*
 * Shows three report cards and opens the matching report screen for the tapped one. The MDAB card
 * opens Mdab_GraphActivity, while the sales and next-promotions cards share
 * SaleReportGraphWebActivity, telling it which page to load through a "report_url" path fragment
 * and which heading to show through "title". The toolbar's up arrow and the system back button
 * both lead to onBackPressed.
 */
package com.lantefen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class GraphReportlistActivity extends AppCompatActivity implements View.OnClickListener {
  AppCompatActivity appCompatActivity=this;
    CardView cv_sales_report,cv_next_promotion,cv_mdab_report;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_reportlist);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        cv_mdab_report=findViewById(R.id.cv_mdab_report);
        cv_sales_report=findViewById(R.id.cv_sales_report);
        cv_next_promotion=findViewById(R.id.cv_next_promotion);



        cv_mdab_report.setOnClickListener(this);
        cv_sales_report.setOnClickListener(this);
        cv_next_promotion.setOnClickListener(this);



    }

    /**
     * Dispatches on the clicked view id, and each case builds its own intent; any other id does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId())
        {
            case R.id.cv_mdab_report:
            {
                intent=new Intent(GraphReportlistActivity.this,Mdab_GraphActivity.class);
                startActivity(intent);
            }

            break;

            case R.id.cv_sales_report:
            {
                intent=new Intent(GraphReportlistActivity.this,SaleReportGraphWebActivity.class);
                // Only a relative path fragment ending in "?" is passed; the receiving screen
                // turns it into a full address.
                intent.putExtra("report_url","report_products_wise_sales_web.php?");
                intent.putExtra("title","Sales Summary");
                startActivity(intent);
            }
            break;

            case R.id.cv_next_promotion:
            {
                intent=new Intent(GraphReportlistActivity.this,SaleReportGraphWebActivity.class);
                intent.putExtra("report_url","report_next_promotions_web.php?");
                intent.putExtra("title","Next Promotions Report");
                startActivity(intent);
            }
            break;
            default:

                break;
        }

    }
}
