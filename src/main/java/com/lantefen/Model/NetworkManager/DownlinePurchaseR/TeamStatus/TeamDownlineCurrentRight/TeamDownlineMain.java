/*
 * Holds one page of a downline member listing: TeamDownlineMainMember_data rows, paging counters,
 * a success string, a message and a pdf_url, through getters and setters that only assign and
 * return. Unlike the sales page type, the counters here are Integer objects.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRight;

import java.util.List;

public class TeamDownlineMain {

	/**
	 * The Integer counters are null until set, so unboxing one into an int, as in int p =
	 * getCurrent_pages(), throws NullPointerException when the value was never set.
	 */
	private Integer current_pages;
	private Integer total_records;
	private String total_records_str;
	private Integer total_pages;
	private String pdf_url;
	private String success;
	private List<TeamDownlineMainMember_data> member_data;
	private String response_msg;

	public Integer getCurrent_pages() {
		return current_pages;
	}

	public void setCurrent_pages(Integer current_pages) {
		this.current_pages = current_pages;
	}

	public Integer getTotal_records() {
		return total_records;
	}

	public void setTotal_records(Integer total_records) {
		this.total_records = total_records;
	}

	public String getTotal_records_str() {
		return total_records_str;
	}

	public void setTotal_records_str(String total_records_str) {
		this.total_records_str = total_records_str;
	}

	public Integer getTotal_pages() {
		return total_pages;
	}

	public void setTotal_pages(Integer total_pages) {
		this.total_pages = total_pages;
	}

	public String getPdf_url() {
		return pdf_url;
	}

	public void setPdf_url(String pdf_url) {
		this.pdf_url = pdf_url;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * Returns the stored list itself, so edits made to it change this object.
	 */
	public List<TeamDownlineMainMember_data> getMember_data() {
		return member_data;
	}

	public void setMember_data(List<TeamDownlineMainMember_data> member_data) {
		this.member_data = member_data;
	}

	public String getResponse_msg() {
		return response_msg;
	}

	public void setResponse_msg(String response_msg) {
		this.response_msg = response_msg;
	}
}
