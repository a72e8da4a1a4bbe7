/*
 * Holds one member row of the downline listing as String fields plus an int sno, each with a plain
 * getter and setter. No field is checked, converted or derived from another.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRight;

public class TeamDownlineMainMember_data {

	private String loginid;
	private String memCode;
	private String parent;
	private String introducer;
	private String fname;
	private String DOC;
	/**
	 * regdate and actdate are kept as Strings with no format check, so callers must parse them
	 * before comparing or sorting them as dates.
	 */
	private String regdate;
	private String actdate;
	private String PBV;
	private String kid;
	private String kitPV;
	/**
	 * membership, kitprice and kitPV are Strings too, so a numeric value such as kitprice must be
	 * parsed before any arithmetic, and that parsing must handle a null or empty value.
	 */
	private String membership;
	private String kitprice;
	private String ocity;
	/**
	 * This is the only primitive field, so it reads 0 if never set, unlike the Strings, which read
	 * null.
	 */
	private int sno;
	private String card;

	public String getRegdate() {
		return regdate;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public String getActdate() {
		return actdate;
	}

	public void setActdate(String actdate) {
		this.actdate = actdate;
	}
	/**
	 * The accessors follow their own order rather than the field order, so find a property by its
	 * name.
	 */
	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getMemCode() {
		return memCode;
	}

	public void setMemCode(String memCode) {
		this.memCode = memCode;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}
	public String getIntroducer() {
		return introducer;
	}

	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}

	public String getPBV() {
		return PBV;
	}

	public void setPBV(String PBV) {
		this.PBV = PBV;
	}

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}
	public String getKitPV() {
		return kitPV;
	}

	public void setKitPV(String kitPV) {
		this.kitPV = kitPV;
	}

	public String getMembership() {
		return membership;
	}

	public void setMembership(String membership) {
		this.membership = membership;
	}
	public String getKitprice(){
		return kitprice;
	}

	public void setKitprice(String kitprice){
		this.kitprice = kitprice;
	}

	public String getOcity(){
		return ocity;
	}

	public void setOcity(String ocity){
		this.ocity = ocity;
	}

	public int getSno(){
		return sno;
	}

	public void setSno(int sno){
		this.sno = sno;
	}

	public String getDOC(){
		return DOC;
	}

	public void setDOC(String DOC){
		this.DOC = DOC;
	}
}
