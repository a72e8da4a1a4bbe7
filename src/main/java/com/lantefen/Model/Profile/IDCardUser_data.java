/*
 * Holds the user data shown on an ID card as nineteen String fields, each behind a getter and
 * setter that only assign and return. There is no validation, formatting or cross-field logic.
 */
package com.lantefen.Model.Profile;

public class IDCardUser_data {

	private String address_line1;
	private String address_line2;
	private String card_title;
	private String user_rank;
	private String name;
	private String doj;
	/**
	 * address is separate from address_line1 and address_line2, and setting one never updates the
	 * others, so callers must choose which to fill and which to read.
	 */
	private String address;
	/**
	 * qr_image and qr_text are independent fields, so changing qr_text here neither regenerates
	 * nor clears qr_image.
	 */
	private String qr_image;
	private String _idcardcreated;
	private String mfa_logo_white;
	private String mfa_logo_blue;
	private String mfa_name;
	private String uun;
	private String user_image;
	private String qr_text;
	private String valid_date;
	private String mobile;
	private String email;
	private String card_tnc;

	public String getCard_title() {
		return card_title;
	}

	public void setCard_title(String card_title) {
		this.card_title = card_title;
	}

	public String getCard_tnc() {
		return card_tnc;
	}

	public void setCard_tnc(String card_tnc) {
		this.card_tnc = card_tnc;
	}

	public String getUser_rank() {
		return user_rank;
	}

	public void setUser_rank(String user_rank) {
		this.user_rank = user_rank;
	}

	/**
	 * The accessors keep the field's leading underscore, giving get_idcardcreated and
	 * set_idcardcreated, so renaming the field means renaming both.
	 */
	public String get_idcardcreated() {
		return _idcardcreated;
	}

	public void set_idcardcreated(String _idcardcreated) {
		this._idcardcreated = _idcardcreated;
	}

	public String getAddress(){
		return address;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getUser_image(){
		return user_image;
	}

	public void setUser_image(String user_image){
		this.user_image = user_image;
	}

	public String getMfa_logo_blue(){
		return mfa_logo_blue;
	}

	public void setMfa_logo_blue(String mfa_logo_blue){
		this.mfa_logo_blue = mfa_logo_blue;
	}

	public String getMobile(){
		return mobile;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMfa_logo_white(){
		return mfa_logo_white;
	}

	public void setMfa_logo_white(String mfa_logo_white){
		this.mfa_logo_white = mfa_logo_white;
	}

	public String getMfa_name(){
		return mfa_name;
	}

	public void setMfa_name(String mfa_name){
		this.mfa_name = mfa_name;
	}

	public String getUun(){
		return uun;
	}

	public void setUun(String uun){
		this.uun = uun;
	}

	public String getQr_text(){
		return qr_text;
	}

	public void setQr_text(String qr_text){
		this.qr_text = qr_text;
	}

	/**
	 * valid_date and doj are Strings with no format check, so any date comparison, such as testing
	 * for expiry, needs the caller to parse them first.
	 */
	public String getValid_date(){
		return valid_date;
	}

	public void setValid_date(String valid_date){
		this.valid_date = valid_date;
	}

	public String getAddress_line2(){
		return address_line2;
	}

	public void setAddress_line2(String address_line2){
		this.address_line2 = address_line2;
	}

	public String getAddress_line1(){
		return address_line1;
	}

	public void setAddress_line1(String address_line1){
		this.address_line1 = address_line1;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getEmail(){
		return email;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getDoj(){
		return doj;
	}

	public void setDoj(String doj){
		this.doj = doj;
	}




	/**
	 * Every field here, qr_image included, reads null until its setter runs, so display code must
	 * handle a missing value for each one.
	 */
	public String getQr_image(){
		return qr_image;
	}

	public void setQr_image(String qr_image){
		this.qr_image = qr_image;
	}


}
