package com.lantefen;

import com.lantefen.Adapter.AdapterDownlineBFTeamStatus;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRSales.CurrentRSales;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The current sales (purchases) of one side of the team, opened from TeamStatusFragment with the
 * extra "side" ("L" or "R"); paged like ActivityDownlineTeamStaus, from
 * network_manager_team_downline_purchase.php.
 */
public class ActivityDownlineBFTeamStaus extends ActivityDownlineTeamStaus {

    @Override
    String title() {
        return " Sales (Current)";
    }

    @Override
    void request(LanteFenApis apis, HashMap<String, String> body, String time) {
        apis.callTeamDowlineCurrentRSales("YOUR_API_KEY", HttpConstant.Signature, time, authToken, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CurrentRSales>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failed();
                    }

                    @Override
                    public void onNext(CurrentRSales response) {
                        boolean rows = response.getMember_data() != null && response.getMember_data().size() > 0;
                        show(response.getSuccess(), response.getResponse_msg(), rows ? new AdapterDownlineBFTeamStatus(context, response.getMember_data(), "0") : null,
                                response.getTotal_pages(), response.getTotal_records_str(), response.getPdf_url());
                    }
                });
    }
}
