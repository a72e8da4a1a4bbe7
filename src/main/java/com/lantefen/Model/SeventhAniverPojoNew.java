package com.lantefen.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One member row sent by Gson to group_event_entry_submit.php. */
public class SeventhAniverPojoNew {

    @SerializedName("member_name")
    @Expose
    private String member_name;
    @SerializedName("member_contact")
    @Expose
    private String member_contact;
    @SerializedName("room_type")
    @Expose
    private String room_type;
    @SerializedName("member_age")
    @Expose
    private String member_age;
    @SerializedName("login_id")
    @Expose
    private String login_id;

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_contact(String member_contact) {
        this.member_contact = member_contact;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setMember_age(String member_age) {
        this.member_age = member_age;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

}
