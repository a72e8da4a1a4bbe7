/*
 * Carries one event entry from a JSON response, with Gson filling each private field by reflection
 * from the key named in its @SerializedName annotation rather than through the setters. All
 * fifteen fields are Strings, so dates, times, status and the event_addmore flag arrive as
 * unparsed text, and any comparison or parsing happens outside this class. Keys missing from the
 * JSON leave their fields null.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoupanEvents {

	/**
	 * event_id and event_detail_key are separate JSON keys; both stay as text, so an id is kept
	 * exactly as sent, including any leading zeros, and is never converted to a number.
	 */
	@Expose
	@SerializedName("event_id")
	private String event_id;
	@Expose
	@SerializedName("event_detail_key")
	private String event_detail_key;

	@Expose
	@SerializedName("event_name")
	private String event_name;

	@Expose
	@SerializedName("event_tagline")
	private String event_tagline;

	@Expose
	@SerializedName("event_venue")
	private String event_venue;

	/**
	 * event_date, event_time and event_last_entry keep the server's text as it arrives; no format
	 * is enforced here, so a badly formed value is stored without error until something parses it.
	 */
	@Expose
	@SerializedName("event_date")
	private String event_date;

	@Expose
	@SerializedName("event_time")
	private String event_time;

	@Expose
	@SerializedName("event_last_entry")
	private String event_last_entry;

	@Expose
	@SerializedName("event_join_text")
	private String event_join_text;

	/**
	 * event_status is free text rather than an enum, so an unexpected status value is accepted and
	 * stored as is.
	 */
	@Expose
	@SerializedName("event_status")
	private String event_status;

	@Expose
	@SerializedName("event_entry_pass")
	private String event_entry_pass;

	@Expose
	@SerializedName("event_view_text")
	private String event_view_text;

	@Expose
	@SerializedName("event_submit_text")
	private String event_submit_text;

	/**
	 * event_addmore pairs with event_addmore_text; like every field here it remains a String, so a
	 * missing key gives null rather than false.
	 */
	@Expose
	@SerializedName("event_addmore")
	private String event_addmore;

	@Expose
	@SerializedName("event_addmore_text")
	private String event_addmore_text;



	public String getEvent_addmore() {
		return event_addmore;
	}

	public void setEvent_addmore(String event_addmore) {
		this.event_addmore = event_addmore;
	}

	public String getEvent_addmore_text() {
		return event_addmore_text;
	}

	public void setEvent_addmore_text(String event_addmore_text) {
		this.event_addmore_text = event_addmore_text;
	}

	public String getEvent_detail_key() {
		return event_detail_key;
	}

	public void setEvent_detail_key(String event_detail_key) {
		this.event_detail_key = event_detail_key;
	}

	public String getEvent_id() {
		return event_id;
	}

	public void setEvent_id(String event_id) {
		this.event_id = event_id;
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getEvent_tagline() {
		return event_tagline;
	}

	public void setEvent_tagline(String event_tagline) {
		this.event_tagline = event_tagline;
	}

	public String getEvent_venue() {
		return event_venue;
	}

	public void setEvent_venue(String event_venue) {
		this.event_venue = event_venue;
	}

	public String getEvent_date() {
		return event_date;
	}

	public void setEvent_date(String event_date) {
		this.event_date = event_date;
	}

	public String getEvent_time() {
		return event_time;
	}

	public void setEvent_time(String event_time) {
		this.event_time = event_time;
	}

	public String getEvent_last_entry() {
		return event_last_entry;
	}

	public void setEvent_last_entry(String event_last_entry) {
		this.event_last_entry = event_last_entry;
	}

	public String getEvent_join_text() {
		return event_join_text;
	}

	public void setEvent_join_text(String event_join_text) {
		this.event_join_text = event_join_text;
	}

	public String getEvent_status() {
		return event_status;
	}

	public void setEvent_status(String event_status) {
		this.event_status = event_status;
	}

	public String getEvent_view_text() {
		return event_view_text;
	}

	public void setEvent_view_text(String event_view_text) {
		this.event_view_text = event_view_text;
	}

	public String getEvent_submit_text() {
		return event_submit_text;
	}

	public void setEvent_submit_text(String event_submit_text) {
		this.event_submit_text = event_submit_text;
	}

	public String getEvent_entry_pass() {
		return event_entry_pass;
	}

	public void setEvent_entry_pass(String event_entry_pass) {
		this.event_entry_pass = event_entry_pass;
	}
}
