/*
 * Holds the text and flag values of one dashboard section parsed from JSON by Gson, which writes
 * each key named in @SerializedName straight into the matching private field by reflection rather
 * than through the setters. Every value but block_months is kept as a raw String, so the show_*
 * and block_6_show_only flags are not turned into booleans here and any test of them compares
 * text. Fields are grouped by block number: blocks 1 to 4 each pair a title with a value, while
 * blocks 5 and 6 carry text only. A key missing from the JSON leaves its field null, and the
 * getters return that null unchanged.
 */
package com.lantefen.Model.Dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsistancyReward {

	@Expose
	@SerializedName("show")
	private String show;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("show_read_more")
	private String show_read_more;
	@Expose
	@SerializedName("read_more_title")
	private String read_more_title;
	/**
	 * One flag covers two blocks at once: show_blocks_1_2 governs block_1_* and block_2_*, and
	 * show_blocks_3_4 governs block_3_* and block_4_*, so the blocks in each pair cannot be shown
	 * or hidden separately through these fields.
	 */
	@Expose
	@SerializedName("show_blocks_1_2")
	private String show_blocks_1_2;
	@Expose
	@SerializedName("show_blocks_3_4")
	private String show_blocks_3_4;
	@Expose
	@SerializedName("show_blocks_5")
	private String show_blocks_5;
	@Expose
	@SerializedName("show_blocks_6")
	private String show_blocks_6;
	@Expose
	@SerializedName("block_1_title")
	private String block_1_title;
	@Expose
	@SerializedName("block_1_value")
	private String block_1_value;
	@Expose
	@SerializedName("block_2_title")
	private String block_2_title;
	@Expose
	@SerializedName("block_2_value")
	private String block_2_value;
	@Expose
	@SerializedName("block_3_title")
	private String block_3_title;
	@Expose
	@SerializedName("block_3_value")
	private String block_3_value;
	@Expose
	@SerializedName("block_4_title")
	private String block_4_title;
	@Expose
	@SerializedName("block_4_value")
	private String block_4_value;
	@Expose
	@SerializedName("block_5_text")
	private String block_5_text;
	@Expose
	@SerializedName("block_6_text")
	private String block_6_text;


	@Expose
	@SerializedName("block_months_text")
	private String block_months_text;


	/**
	 * The only field that is not a String; Gson builds one BlockMonth for each entry of the JSON
	 * array, and a missing key leaves the list null rather than empty.
	 */
	@Expose
	@SerializedName("block_months")
	private List<BlockMonth> block_months;


	@Expose
	@SerializedName("block_6_text1")
	private String block_6_text1;

	@Expose
	@SerializedName("block_6_button")
	private String block_6_button;

	/**
	 * These accessors sit above the field they use; neither Java nor Gson depends on declaration
	 * order, so block_6_show_only is read from JSON like every other field.
	 */
	public String getBlock_6_show_only() {
		return block_6_show_only;
	}

	public void setBlock_6_show_only(String block_6_show_only) {
		this.block_6_show_only = block_6_show_only;
	}

	@Expose
	@SerializedName("block_6_show_only")
	private String block_6_show_only;








	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getShow_read_more() {
		return show_read_more;
	}

	public void setShow_read_more(String show_read_more) {
		this.show_read_more = show_read_more;
	}

	public String getRead_more_title() {
		return read_more_title;
	}

	public void setRead_more_title(String read_more_title) {
		this.read_more_title = read_more_title;
	}

	public String getShow_blocks_1_2() {
		return show_blocks_1_2;
	}

	public void setShow_blocks_1_2(String show_blocks_1_2) {
		this.show_blocks_1_2 = show_blocks_1_2;
	}

	public String getShow_blocks_3_4() {
		return show_blocks_3_4;
	}

	public void setShow_blocks_3_4(String show_blocks_3_4) {
		this.show_blocks_3_4 = show_blocks_3_4;
	}

	public String getShow_blocks_5() {
		return show_blocks_5;
	}

	public void setShow_blocks_5(String show_blocks_5) {
		this.show_blocks_5 = show_blocks_5;
	}

	public String getBlock_1_title() {
		return block_1_title;
	}

	public void setBlock_1_title(String block_1_title) {
		this.block_1_title = block_1_title;
	}

	public String getBlock_1_value() {
		return block_1_value;
	}

	public void setBlock_1_value(String block_1_value) {
		this.block_1_value = block_1_value;
	}

	public String getBlock_3_title() {
		return block_3_title;
	}

	public void setBlock_3_title(String block_3_title) {
		this.block_3_title = block_3_title;
	}

	public String getBlock_3_value() {
		return block_3_value;
	}

	public void setBlock_3_value(String block_3_value) {
		this.block_3_value = block_3_value;
	}

	public String getBlock_4_title() {
		return block_4_title;
	}

	public void setBlock_4_title(String block_4_title) {
		this.block_4_title = block_4_title;
	}

	public String getBlock_4_value() {
		return block_4_value;
	}

	public void setBlock_4_value(String block_4_value) {
		this.block_4_value = block_4_value;
	}

	public String getBlock_5_text() {
		return block_5_text;
	}

	public void setBlock_5_text(String block_5_text) {
		this.block_5_text = block_5_text;
	}

	public String getBlock_2_title() {
		return block_2_title;
	}

	public void setBlock_2_title(String block_2_title) {
		this.block_2_title = block_2_title;
	}

	public String getBlock_2_value() {
		return block_2_value;
	}

	public void setBlock_2_value(String block_2_value) {
		this.block_2_value = block_2_value;
	}

	public String getShow_blocks_6() {
		return show_blocks_6;
	}

	public void setShow_blocks_6(String show_blocks_6) {
		this.show_blocks_6 = show_blocks_6;
	}

	public String getBlock_6_text() {
		return block_6_text;
	}

	public void setBlock_6_text(String block_6_text) {
		this.block_6_text = block_6_text;
	}

	public String getBlock_months_text() {
		return block_months_text;
	}

	public void setBlock_months_text(String block_months_text) {
		this.block_months_text = block_months_text;
	}

	/**
	 * Returns the held list itself rather than a copy, so adding or removing entries through the
	 * returned reference changes this object's state.
	 */
	public List<BlockMonth> getBlock_months() {
		return block_months;
	}

	public void setBlock_months(List<BlockMonth> block_months) {
		this.block_months = block_months;
	}

	public String getBlock_6_text1() {
		return block_6_text1;
	}

	public void setBlock_6_text1(String block_6_text1) {
		this.block_6_text1 = block_6_text1;
	}

	public String getBlock_6_button() {
		return block_6_button;
	}

	public void setBlock_6_button(String block_6_button) {
		this.block_6_button = block_6_button;
	}
}
