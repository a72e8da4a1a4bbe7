/*
 * Describes one card as thirteen string fields, including name, prize, serial_no, card_id, dates
 * and status. Flags such as show_redeem and scratched are also strings, so what counts as true
 * depends on the text supplied and is never interpreted here. The accessors are plain getters and
 * setters with no checks.
 */
package com.lantefen.Model;

public class GetScrachResponseRewards_infoRewards {
    private String remarks;

    /**
     * show_redeem is a string rather than a boolean, so testing it means comparing text.
     */
    private String show_redeem;

    /**
     * for_month and issue_date are kept as raw text, and this class does no date parsing or format
     * checking.
     */
    private String for_month;

    private String issue_date;

    private String name;

    private String prize;

    private String scratch_code_text;

    private String serial_no;

    private String status;

    private String scratch_button;

    private String redeem_text;

    /**
     * card_id is a string, so ids compare by their text and not by number, and leading zeros stay
     * significant.
     */
    private String card_id;

    /**
     * Like show_redeem, scratched is a text flag with no default, and it is null until
     * setScratched runs.
     */
    private String scratched;

    public String getShow_redeem() {
        return show_redeem;
    }

    public void setShow_redeem(String show_redeem) {
        this.show_redeem = show_redeem;
    }

    public String getRedeem_text() {
        return redeem_text;
    }

    public void setRedeem_text(String redeem_text) {
        this.redeem_text = redeem_text;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getScratch_code_text() {
        return scratch_code_text;
    }

    public void setScratch_code_text(String scratch_code_text) {
        this.scratch_code_text = scratch_code_text;
    }

    public String getScratch_button() {
        return scratch_button;
    }

    public void setScratch_button(String scratch_button) {
        this.scratch_button = scratch_button;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getFor_month() {
        return for_month;
    }

    public void setFor_month(String for_month) {
        this.for_month = for_month;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getScratched() {
        return scratched;
    }

    public void setScratched(String scratched) {
        this.scratched = scratched;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
