/*
 * Holds one page of received-incentive rows with paging and status values, each kept in a plain
 * field behind a getter and setter that neither checks nor derives anything. Until a setter runs,
 * the int fields read 0 and the others null, so an unset count looks the same as a real zero.
 */
package com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved;

import java.util.List;

public class IncentiveRecieveMain {
    /**
     * The list reference is stored and returned as is, so changes made through it show up for
     * every holder.
     */
    private List<IncentiveRecieveMainPayout_data> payout_data;
    private String success;
    private int total_records;
    private String pdf_url;
    private int total_pages;
    private String response_msg;
    /**
     * Set separately from the int total_records; nothing here keeps the two in step.
     */
    private String total_records_str;

    public int getCurrent_pages() {
        return current_pages;
    }

    public void setCurrent_pages(int current_pages) {
        this.current_pages = current_pages;
    }

    private int current_pages;

    public List<IncentiveRecieveMainPayout_data> getPayout_data ()
    {
        return payout_data;
    }

    public void setPayout_data (List<IncentiveRecieveMainPayout_data> payout_data)
    {
        this.payout_data = payout_data;
    }

    public String getSuccess ()
    {
        return success;
    }

    public void setSuccess (String success)
    {
        this.success = success;
    }

    public int getTotal_records ()
    {
        return total_records;
    }

    public void setTotal_records (int total_records)
    {
        this.total_records = total_records;
    }

    public String getPdf_url ()
    {
        return pdf_url;
    }

    public void setPdf_url (String pdf_url)
    {
        this.pdf_url = pdf_url;
    }

    public int getTotal_pages ()
    {
        return total_pages;
    }

    public void setTotal_pages (int total_pages)
    {
        this.total_pages = total_pages;
    }

    public String getResponse_msg ()
    {
        return response_msg;
    }

    public void setResponse_msg (String response_msg)
    {
        this.response_msg = response_msg;
    }

    public String getTotal_records_str() {
        return total_records_str;
    }

    public void setTotal_records_str(String total_records_str) {
        this.total_records_str = total_records_str;
    }

}
