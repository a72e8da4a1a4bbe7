/*
 * Carries success, response_msg and a MemberDetails list of GetTrainingObserverDataMemberDetails
 * entries through plain accessors.
 */
package com.lantefen.Model;

import java.util.List;

public class GetTrainingObserverData{
    private String success;
    /**
     * MemberDetails starts with a capital letter, unlike its neighbours. setMemberDetails needs
     * "this." because its parameter has the same name as the field.
     */
    private List<GetTrainingObserverDataMemberDetails> MemberDetails;

    private String response_msg;

    public List<GetTrainingObserverDataMemberDetails> getMemberDetails() {
        return MemberDetails;
    }

    public void setMemberDetails(List<GetTrainingObserverDataMemberDetails> MemberDetails) {
        this.MemberDetails = MemberDetails;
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
}
