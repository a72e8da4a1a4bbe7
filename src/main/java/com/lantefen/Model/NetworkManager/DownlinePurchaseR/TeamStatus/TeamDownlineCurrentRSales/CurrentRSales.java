/*
 * Carries one page of a sales listing: CurrentRSalesMember_data rows, paging counters, a success
 * string, a message and a pdf_url. Each is exposed by a getter and setter that only read or assign
 * the field, with no validation.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRSales;

import java.util.List;

public class CurrentRSales {

	private String success;
	private int total_records;
	private List<CurrentRSalesMember_data> member_data;
	private String pdf_url;
	private int total_pages;
	private String response_msg;
	/**
	 * Kept apart from the int total_records, and neither setter touches the other field, so
	 * callers must set both to keep them matching.
	 */
	private String total_records_str;
	private int current_pages;


	public String getSuccess(){
		return success;
	}

	public void setSuccess(String success){
		this.success = success;
	}

	public int getTotal_records(){
		return total_records;
	}

	public void setTotal_records(int total_records){
		this.total_records = total_records;
	}

	/**
	 * Returns the held list reference rather than a copy, and returns null until setMember_data
	 * has been called.
	 */
	public List<CurrentRSalesMember_data> getMember_data(){
		return member_data;
	}

	public void setMember_data(List<CurrentRSalesMember_data> member_data){
		this.member_data = member_data;
	}

	public String getPdf_url(){
		return pdf_url;
	}

	public void setPdf_url(String pdf_url){
		this.pdf_url = pdf_url;
	}

	public int getTotal_pages(){
		return total_pages;
	}

	public void setTotal_pages(int total_pages){
		this.total_pages = total_pages;
	}

	public String getResponse_msg(){
		return response_msg;
	}

	public void setResponse_msg(String response_msg){
		this.response_msg = response_msg;
	}

	public String getTotal_records_str(){
		return total_records_str;
	}

	public void setTotal_records_str(String total_records_str){
		this.total_records_str = total_records_str;
	}

	public int getCurrent_pages(){
		return current_pages;
	}

	public void setCurrent_pages(int current_pages){
		this.current_pages = current_pages;
	}
}
