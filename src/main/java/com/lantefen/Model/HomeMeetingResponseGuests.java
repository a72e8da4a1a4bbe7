package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One choice of guest count. Serializable because HomeMeetingResponse is. */
public class HomeMeetingResponseGuests implements Serializable {
    @SerializedName("guest")
    @Expose
    private String guest;

    public String getGuest() {
        return guest;
    }
}
