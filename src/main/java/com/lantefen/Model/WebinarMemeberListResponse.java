/*
 * Carries a member list result: a success string, a message and an ArrayList of member detail
 * objects, each read and written whole through its accessor.
 */
package com.lantefen.Model;

import java.util.ArrayList;

public class WebinarMemeberListResponse {

    public ArrayList<WebinarMemeberListResponseMemberDetails> getMemberDetails() {
        return MemberDetails;
    }

    public void setMemberDetails(ArrayList<WebinarMemeberListResponseMemberDetails> memberDetails) {
        // The parameter name differs from the field only by case, so plain assignment without this
        // reaches the field MemberDetails.
        MemberDetails = memberDetails;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    private String success;
    private String response_msg;

    public String getResponse_msg() {
        return response_msg;
    }

    public void setResponse_msg(String response_msg) {
        this.response_msg = response_msg;
    }

    private ArrayList<WebinarMemeberListResponseMemberDetails> MemberDetails;

}
