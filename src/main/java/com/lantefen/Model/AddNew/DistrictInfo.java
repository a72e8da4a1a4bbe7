package com.lantefen.Model.AddNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One district of getdistrict.php (JSON names as in CityListInfo). */
public class DistrictInfo {

    @SerializedName("distID")
    @Expose
    private String distID;
    @SerializedName("DistName")
    @Expose
    private String distName;

    public String getDistID() {
        return distID;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

}
