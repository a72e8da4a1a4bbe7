/*
 * Stores the state of one entry in separate fields, each with its own getter and setter that do no
 * checking, copying or conversion. The four selection indexes are boxed Integers and can be unset.
 * spinnerPosi is a primitive int that starts at 0, so it always has a value. The event_age and
 * eventRoomoptions lists are stored and returned by reference, so a list shared with another
 * holder changes for both.
 */
package com.lantefen.Model;

import java.util.List;

/**
 * Mutable holder for one entry: selection positions, refresh markers, age and room choices, and
 * contact details. Fields are package-private, so other classes in com.lantefen.Model can change
 * them directly, bypassing the setters.
 */
public class SeventhAniverPojo {
    /**
     * These are Integer rather than int, so each starts as null, and code such as int p =
     * getrPosition() throws a NullPointerException until a value is set.
     */
    Integer rPosition,aPositionList,rPositionList,mPosition;
    /**
     * ageAmountPayable, like amount further down, is text. The class does no arithmetic with
     * either, so parsing and any rounding are left to callers.
     */
    String ageAmountPayable;
    List<AnniversaryEventAgeResponse> event_age;
    String roomType;
    String ageType;
    List<GetDataSeventhMonthEvent_room_options> eventRoomoptions;
    /**
     * The explicit 0 is the same as the int default, and there is no value that marks this
     * position as unset.
     */
    int spinnerPosi=0;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    String userType;

    public String getRoomRefreshType() {
        return roomRefreshType;
    }

    public void setRoomRefreshType(String roomRefreshType) {
        this.roomRefreshType = roomRefreshType;
    }

    String roomRefreshType;

    public Integer getrPosition() {
        return rPosition;
    }

    public void setrPosition(Integer rPosition) {
        this.rPosition = rPosition;
    }

    public Integer getaPositionList() {
        return aPositionList;
    }

    public void setaPositionList(Integer aPositionList) {
        this.aPositionList = aPositionList;
    }

    public Integer getrPositionList() {
        return rPositionList;
    }

    public void setrPositionList(Integer rPositionList) {
        this.rPositionList = rPositionList;
    }

    /**
     * refreshType and roomRefreshType are independent strings, so setting one leaves the other
     * unchanged.
     */
    String refreshType;

    public Integer getmPosition() {
        return mPosition;
    }

    public void setmPosition(Integer mPosition) {
        this.mPosition = mPosition;
    }

    public String getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public String getAgeAmountPayable() {
        return ageAmountPayable;
    }

    public void setAgeAmountPayable(String ageAmountPayable) {
        this.ageAmountPayable = ageAmountPayable;
    }

    public List<AnniversaryEventAgeResponse> getEvent_age() {
        return event_age;
    }

    public void setEvent_age(List<AnniversaryEventAgeResponse> event_age) {
        this.event_age = event_age;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public List<GetDataSeventhMonthEvent_room_options> getEventRoomoptions() {
        return eventRoomoptions;
    }

    public void setEventRoomoptions(List<GetDataSeventhMonthEvent_room_options> eventRoomoptions) {
        this.eventRoomoptions = eventRoomoptions;
    }

    public int getSpinnerPosi() {
        return spinnerPosi;
    }

    public void setSpinnerPosi(int spinnerPosi) {
        this.spinnerPosi = spinnerPosi;
    }





    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * contact, username, name and amount are declared after their accessors, which Java allows.
     * Like the other reference fields, they start as null.
     */
    String contact;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    String username;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    String amount;

}
