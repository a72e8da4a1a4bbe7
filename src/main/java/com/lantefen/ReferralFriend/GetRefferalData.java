/*
 * Holds a referral response: status and message strings, the referral text and email subject, and
 * a code and a points value.
 */
package com.lantefen.ReferralFriend;

/**
 * referral text model class
 */
public class GetRefferalData {

    private String success;

    private String referral_text;

    private String referral_email_subject;

    private String response_msg;

    /** Passed on to InviteFriendFragment as "referralsCode" and "referralspoints". */
    private String referral_code;

    /**
     * This field and referral_code have getters but no setters. Being private, they can only be
     * filled by field-level reflection, such as a JSON mapper, and otherwise stay null.
     */
    private String referral_points;

    public String getReferral_code() {
        return referral_code;
    }

    public String getReferral_points() {
        return referral_points;
    }

    public String getReferral_email_subject() {
        return referral_email_subject;
    }

    public void setReferral_email_subject(String referral_email_subject) {
        this.referral_email_subject = referral_email_subject;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    public String getReferral_text() {
        return referral_text;
    }

    public void setReferral_text(String referral_text) {
        this.referral_text = referral_text;
    }
}
