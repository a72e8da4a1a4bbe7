package com.lantefen.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.ImageLoader.ImageLoader;
import com.lantefen.Model.Profile.IDCard;
import com.lantefen.Model.Profile.IDCardUser_data;
import com.lantefen.ProfileActivity;
import com.lantefen.R;
import com.lantefen.Ui.CircularRoundImage;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;

import java.util.LinkedHashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ProfileActivity's "YOUR ID CARD" tab: the member's card from qr_id_card.php, with photo and QR
 * code. When the card has not been created (create_id other than "1") only create_msg is shown;
 * otherwise Download saves the created card (_idcardcreated) through ProfileActivity.download.
 */
public class IDCardFragment extends Fragment {
    Context context;
    CoordinatorLayout cl_id_card;
    RelativeLayout rl_loader_id_card;
    LinearLayout ll_id_card;
    TextView tv_card_title, tv_name, tv_uun, tv_rank, tv_doj, tv_valid_date, tv_mobile, tv_email, tv_address, tv_card_tnc, tv_create_msg, tv_download;
    CircularRoundImage iv_user_image;
    ImageView iv_qr_image;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_id_card, container, false);
        cl_id_card = (CoordinatorLayout) view.findViewById(R.id.cl_id_card);
        rl_loader_id_card = (RelativeLayout) view.findViewById(R.id.rl_loader_id_card);
        ll_id_card = (LinearLayout) view.findViewById(R.id.ll_id_card);
        tv_card_title = (TextView) view.findViewById(R.id.tv_card_title);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_uun = (TextView) view.findViewById(R.id.tv_uun);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        tv_doj = (TextView) view.findViewById(R.id.tv_doj);
        tv_valid_date = (TextView) view.findViewById(R.id.tv_valid_date);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_card_tnc = (TextView) view.findViewById(R.id.tv_card_tnc);
        tv_create_msg = (TextView) view.findViewById(R.id.tv_create_msg);
        tv_download = (TextView) view.findViewById(R.id.tv_download);
        iv_user_image = (CircularRoundImage) view.findViewById(R.id.iv_user_image);
        iv_qr_image = (ImageView) view.findViewById(R.id.iv_qr_image);
        callIdCardApi();
        return view;
    }

    void callIdCardApi() {
        Prefs prefs = new Prefs();
        LanteFenApis lanteFenApis = ((LanteFenApplication) getActivity().getApplication()).getLanteFenApi();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("_deviceid", Constraints.deviceId);
        params.put("_userid", Constraints.loginId);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        new AuthenticationClass(context).testApiCall(params);
        String token = prefs.getPreferencesString(context, "auth_tocken") != null ? prefs.getPreferencesString(context, "auth_tocken") : "";
        lanteFenApis.callIdCardAPi("YOUR_API_KEY", HttpConstant.Signature, String.valueOf(unixTime), token, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IDCard>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_id_card.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_id_card.setVisibility(View.GONE);
                        Utils.showSnackBar(context, cl_id_card, "Low or no internet connection!");
                    }

                    @Override
                    public void onNext(IDCard idCard) {
                        if (!"1".equals(idCard.getSuccess()) || idCard.getUser_data() == null) {
                            Utils.showSnackBar(context, cl_id_card, idCard.getResponse_msg());
                        } else if (!"1".equals(idCard.getCreate_id())) {
                            tv_create_msg.setText(idCard.getCreate_msg());
                            tv_create_msg.setVisibility(View.VISIBLE);
                        } else {
                            showCard(idCard.getUser_data());
                        }
                    }
                });
        if (Utils.isInternetConnected(context)) {
            rl_loader_id_card.setVisibility(View.VISIBLE);
        } else {
            Utils.showSnackBar(context, cl_id_card, "check internet connection");
        }
    }

    void showCard(final IDCardUser_data card) {
        ll_id_card.setVisibility(View.VISIBLE);
        tv_card_title.setText(card.getCard_title());
        tv_name.setText(card.getName());
        tv_uun.setText(card.getUun());
        tv_rank.setText(card.getUser_rank());
        tv_doj.setText(card.getDoj());
        tv_valid_date.setText(card.getValid_date());
        tv_mobile.setText(card.getMobile());
        tv_email.setText(card.getEmail());
        tv_address.setText(card.getAddress_line1() + "\n" + card.getAddress_line2());
        tv_card_tnc.setText(card.getCard_tnc());
        new ImageLoader(getActivity()).DisplayImage(card.getUser_image(), iv_user_image);
        new ImageLoader(getActivity()).DisplayImage(card.getQr_image(), iv_qr_image);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProfileActivity) getActivity()).download(card.get_idcardcreated(), card.getCard_title());
            }
        });
    }
}
