package com.lantefen.ReferralFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of refer_a_friend_referrals.php. */
public class ReferralFriendList {

    @SerializedName("referrals")
    @Expose
    private List<ReferralFriendListReferrals> referrals;

    public List<ReferralFriendListReferrals> getReferrals() {
        return referrals;
    }
}
