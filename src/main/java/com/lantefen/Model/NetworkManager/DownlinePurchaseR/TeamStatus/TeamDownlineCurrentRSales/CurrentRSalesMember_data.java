/*
 * Holds one row of the sales listing as a set of mostly String fields, each with a getter and
 * setter and no logic between them. Amounts such as kitprice, totalamount and companydiscount are
 * Strings, so any arithmetic on them needs the caller to parse them first.
 */
package com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRSales;

public class CurrentRSalesMember_data {

	private String loginid;
	private String memCode;
	private String parent;
	private String introducer;
	private String fname;
	private String DOC;
	private String bvcountin;
	private String kitprice;
	private String totalamount;
	private String ocity;
	/**
	 * sno is the only primitive field here, so it reads 0 when never set, while every String field
	 * reads null.
	 */
	private int sno;
	private String companydiscount;
	/**
	 * This one declaration creates six separate String fields, and each has its own accessor pair
	 * below under the same capitalisation, for example getIP and getITV.
	 */
	private String orderno,kitPV,invno,IP,ITV,kid;
	private String invdate;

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
	/**
	 * The accessors appear in a different order from the fields, so find a property by its name
	 * rather than its position.
	 */
	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getCompanydiscount() {
		return companydiscount;
	}

	public void setCompanydiscount(String companydiscount) {
		this.companydiscount = companydiscount;
	}
	public String getIntroducer() {
		return introducer;
	}

	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}
	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}
	public String getKitPV() {
		return kitPV;
	}

	public void setKitPV(String kitPV) {
		this.kitPV = kitPV;
	}
	public String getInvno() {
		return invno;
	}

	public void setInvno(String invno) {
		this.invno = invno;
	}
	public String getITV() {
		return ITV;
	}

	public void setITV(String ITV) {
		this.ITV = ITV;
	}
	public String getKitprice(){
		return kitprice;
	}

	public void setKitprice(String kitprice){
		this.kitprice = kitprice;
	}

	public String getInvdate() {
		return invdate;
	}

	public void setInvdate(String invdate) {
		this.invdate = invdate;
	}

	public String getOcity(){
		return ocity;
	}

	public void setOcity(String ocity){
		this.ocity = ocity;
	}

	public String getBvcountin(){
		return bvcountin;
	}

	public void setBvcountin(String bvcountin){
		this.bvcountin = bvcountin;
	}

	public String getTotalamount(){
		return totalamount;
	}

	public void setTotalamount(String totalamount){
		this.totalamount = totalamount;
	}

	/**
	 * Setting sno does not renumber other rows, and nothing here ties it to the row's position in
	 * the parent list.
	 */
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
