/*
 * Holds one city row parsed with Gson, with each field bound to a JSON key by @SerializedName. All
 * values stay strings, including the ids and the pincode.
 */
package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityListInfo {

    /**
     * Some JSON keys differ in case from the field names, for example Pincode for pincode and
     * DistName for distName. A field can therefore be renamed freely, but the key strings must
     * match the payload exactly.
     */
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    /**
     * CID, SID, distID and CTID are separate id keys. Because they are kept as strings, a numeric
     * id keeps any leading zeros.
     */
    @SerializedName("CID")
    @Expose
    private String cID;
    @SerializedName("SID")
    @Expose
    private String sID;
    @SerializedName("distID")
    @Expose
    private String distID;
    @SerializedName("CTID")
    @Expose
    private String cTID;
    @SerializedName("DistName")
    @Expose
    private String distName;
    @SerializedName("status")
    @Expose
    private String status;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCID() {
        return cID;
    }

    public void setCID(String cID) {
        this.cID = cID;
    }

    public String getSID() {
        return sID;
    }

    public void setSID(String sID) {
        this.sID = sID;
    }

    public String getDistID() {
        return distID;
    }

    public void setDistID(String distID) {
        this.distID = distID;
    }

    public String getCTID() {
        return cTID;
    }

    public void setCTID(String cTID) {
        this.cTID = cTID;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
