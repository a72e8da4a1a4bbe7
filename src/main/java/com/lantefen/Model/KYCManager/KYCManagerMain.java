/*
 * Holds the KYC form response, mapped from JSON keys named in @SerializedName so the Java field
 * names can differ, e.g. kyc_data fills kycData. @Expose marks every field for inclusion when Gson
 * is set to skip fields lacking it. Values are stored and returned with no checks.
 */
package com.lantefen.Model.KYCManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KYCManagerMain {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("kyc_data")
    @Expose
    private List<KycDatum> kycData = null;
    @SerializedName("kyc_form_download")
    @Expose
    private String kycFormDownload;
    /**
     * Kept as a String even though it names a size, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("kyc_min_compress_size")
    @Expose
    private String kycMinCompressSize;
    @SerializedName("kyc_self_approved_remarks")
    @Expose
    private String kycSelfApprovedRemarks;

    public String getKycMinCompressSize() {
        return kycMinCompressSize;
    }

    public void setKycMinCompressSize(String kycMinCompressSize) {
        this.kycMinCompressSize = kycMinCompressSize;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public List<KycDatum> getKycData() {
        return kycData;
    }

    public void setKycData(List<KycDatum> kycData) {
        this.kycData = kycData;
    }

    public String getKycFormDownload() {
        return kycFormDownload;
    }

    public void setKycFormDownload(String kycFormDownload) {
        this.kycFormDownload = kycFormDownload;
    }

    public String getKycSelfApprovedRemarks() {
        return kycSelfApprovedRemarks;
    }

    public void setKycSelfApprovedRemarks(String kycSelfApprovedRemarks) {
        this.kycSelfApprovedRemarks = kycSelfApprovedRemarks;
    }

}
