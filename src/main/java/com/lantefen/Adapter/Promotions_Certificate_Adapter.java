/*
 * Shows one card per promotion certificate with its colours, title, highlight heading and two
 * nested lists, highlights and details, built by the inner adapters. Tapping the download icon
 * builds a certificate URL from the device id, login id, promotion id and access key and hands it
 * to Utils.download as a PDF. Tapping the read-more text opens the same URL in WebTermCondition
 * instead. The nested lists are reached through the shared fields course_recyclerview and
 * result_recyclerview. onBindViewHolder points these at the row being bound before calling
 * highlight_Recyclerview and details_Recyclerview, so those calls rely on that order.
 */
package com.lantefen.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.MFAAcademy.Academy_Dashboard;
import com.lantefen.MFAAcademy.Certificate.Certificate_inner_Adapter1;
import com.lantefen.MFAAcademy.Certificate.Certificate_inner_Adapter2;
import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificates;
import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificatesT_details;
import com.lantefen.Model.Academy_Dashboard.CertificateResponseAcademy_certificatesT_highlights;
import com.lantefen.Promotions_CertificateActivity;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.WebTermCondition;

import java.util.ArrayList;

public class Promotions_Certificate_Adapter extends RecyclerView.Adapter<Promotions_Certificate_Adapter.VersionViewHolder> {

    /**
     * Holds the row most recently inflated by onCreateViewHolder; each new row overwrites it.
     */
    View view;
    /**
     * The holder most recently bound; onBindViewHolder overwrites it on every call.
     */
    VersionViewHolder mHolder;
    ArrayList<CertificateResponseAcademy_certificates> certificates;
    AppCompatActivity appCompatActivity;
    Promotions_CertificateActivity certificateActivity;
    Context mContext;
    Prefs prefs;
    /**
     * Shared across all rows: the holder constructor, onBindViewHolder and the two list builders
     * each read or set them, so they always refer to whichever row touched them last.
     */
    RecyclerView result_recyclerview, course_recyclerview;
    Certificate_inner_Adapter1 certificate_inner_adapter1;
    Certificate_inner_Adapter2 certificate_inner_adapter2;
    Dialog dialog;
    RelativeLayout rl_LoaderSecondStepAddNew;
    CoordinatorLayout cl_schedule_training;
    WebView course_webview;
    Academy_Dashboard academy_dashboard;
    String url, postData;

    /**
     * Both an activity and a separate context are kept; the activity starts WebTermCondition and
     * feeds the layout managers, while the context goes to the inner adapters and the download
     * helper.
     */
    public Promotions_Certificate_Adapter(AppCompatActivity appCompatActivity, Context mContext, ArrayList<CertificateResponseAcademy_certificates> certificates,
                                          Promotions_CertificateActivity certificateActivity) {
        this.appCompatActivity = appCompatActivity;
        this.mContext = mContext;
        this.certificates = certificates;
        this.certificateActivity = certificateActivity;

    }

    @Override
    public Promotions_Certificate_Adapter.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.certificate_list, parent, false);

        return new Promotions_Certificate_Adapter.VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final Promotions_Certificate_Adapter.VersionViewHolder mHolder, final int position) {
        this.mHolder = mHolder;

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading '#', and that stops the bind of this row.
        mHolder.rl_header_text.setBackgroundColor(Color.parseColor(certificates.get(position).getColor()));
        mHolder.ll_main.setBackgroundColor(Color.parseColor(certificates.get(position).getColor_a()));

        mHolder.header_text.setText(certificates.get(position).getT_name());
        mHolder.highlight_header.setText(certificates.get(position).getT_highlights_text());

        // The title is set only when present, so a recycled row with a null title keeps whatever
        // text its previous item left there.
        if (certificates.get(position).getAcademy_know_title() != null) {
            mHolder.read_more_text1.setText(certificates.get(position).getAcademy_know_title());
        }
        // the inner lists belong to the holder being bound, not the last one created
        course_recyclerview = (RecyclerView) mHolder.itemView.findViewById(R.id.course_recyclerview);
        result_recyclerview = (RecyclerView) mHolder.itemView.findViewById(R.id.result_recyclerview);
        // A fresh layout manager and inner adapter are created for both nested lists on every
        // bind, so scrolling the outer list rebuilds them each time a card comes into view.
        highlight_Recyclerview(certificates.get(position).getT_highlights());
        details_Recyclerview(certificates.get(position).getT_details());
        mHolder.download_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The URL is built at tap time, so the current Constraints.deviceId and loginId
                // are used, while position is the one captured when this row was bound.
                String url = "https://dsapi.members.example"
                        + "/_member_srv_secure"
                        + "/promotion_certificate.php"
                        + "?_deviceid=" + Constraints.deviceId
                        + "&_userid=" + Constraints.loginId
                        + "&_promotionid=" + certificates.get(position).getT_id()
                        + "&_access_key=" + certificates.get(position).getT_access_key();

                // Title and file type are passed along with the URL; the download itself is left
                // to Utils.
                new Utils().download(url, "Promotion Certificates", "pdf", mContext);
            }
        });

        mHolder.read_more_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same address as the download button; only where it is sent differs.
                String url = "https://dsapi.members.example"
                        + "/_member_srv_secure"
                        + "/promotion_certificate.php"
                        + "?_deviceid=" + Constraints.deviceId
                        + "&_userid=" + Constraints.loginId
                        + "&_promotionid=" + certificates.get(position).getT_id()
                        + "&_access_key=" + certificates.get(position).getT_access_key();

                Intent intent = new Intent(appCompatActivity, WebTermCondition.class);
                // WebTermCondition receives the URL under "tnc_url" along with an "isFrom" value
                // of "3".
                intent.putExtra("isFrom", "3");
                intent.putExtra("tnc_url", url);
                appCompatActivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return certificates.size();
    }

    public class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView download_join;
        TextView header_text, highlight_header, read_more_text1;
        LinearLayout ll_main;
        RelativeLayout rl_header_text;

        /**
         * Besides its own views, the constructor sets the adapter-wide prefs and the shared
         * nested-list fields. After creation, those fields point at the newest row until
         * onBindViewHolder reassigns them.
         */
        public VersionViewHolder(View view) {
            super(view);
            prefs = new Prefs();
            rl_header_text = (RelativeLayout) view.findViewById(R.id.rl_header_text);
            header_text = (TextView) view.findViewById(R.id.header_text);
            highlight_header = (TextView) view.findViewById(R.id.highlight_header);
            read_more_text1 = (TextView) view.findViewById(R.id.read_more_text1);
            result_recyclerview = (RecyclerView) view.findViewById(R.id.result_recyclerview);
            course_recyclerview = (RecyclerView) view.findViewById(R.id.course_recyclerview);
            ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            download_join = (ImageView) view.findViewById(R.id.download_join);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }


    }


    /**
     * Fills the highlights list in whatever view course_recyclerview currently points at. Any
     * exception, including a null field, is caught and printed, and that row's nested list is left
     * as it was.
     */
    public void highlight_Recyclerview(ArrayList<CertificateResponseAcademy_certificatesT_highlights> ts_highlights) {
        try {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(appCompatActivity);
            course_recyclerview.setLayoutManager(mLayoutManager);
            course_recyclerview.setVisibility(View.VISIBLE);
            certificate_inner_adapter1 = new Certificate_inner_Adapter1(appCompatActivity, mContext, ts_highlights);
            course_recyclerview.setAdapter(certificate_inner_adapter1);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list and its scroll gestures pass through to the outer one.
            course_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the details list in result_recyclerview the same way; despite its name, the parameter
     * holds the certificate details, not highlights.
     */
    public void details_Recyclerview(ArrayList<CertificateResponseAcademy_certificatesT_details> ts_highlights) {
        try {

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(appCompatActivity);
            result_recyclerview.setLayoutManager(mLayoutManager);
            result_recyclerview.setVisibility(View.VISIBLE);
            certificate_inner_adapter2 = new Certificate_inner_Adapter2(appCompatActivity, mContext, ts_highlights);
            result_recyclerview.setAdapter(certificate_inner_adapter2);
            result_recyclerview.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
