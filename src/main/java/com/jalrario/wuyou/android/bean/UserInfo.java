/*
 * Mutable holder for the logged-in member's profile, kept in BaseApplication.globalUserInfo.
 * AlterUserInfoActivity fills its form from these getters and, after a successful save, writes the
 * submitted values back through the setters. Every String field is null until something sets it,
 * and authorization starts at 0.
 */
package com.jalrario.wuyou.android.bean;

/** 登录会员的资料 */
public class UserInfo {

	/**
	 * Shown read-only on the profile screen and sent as "username" with each update; the profile
	 * screen never sets it.
	 */
	private String username;
	private String serialNumber;
	/**
	 * Matched against the profile screen's spinner entries; a value that is not among them selects
	 * the first entry.
	 */
	private String sex;
	private String company;
	private String area;
	private String province;
	private String city;
	private String county;
	private String address;
	private String code;
	private String realname;
	/**
	 * qq and msn travel under the JSON keys "QQ" and "MSN" in the profile update, unlike the
	 * lowercase field names.
	 */
	private String qq;
	private String msn;
	private String tel;
	/**
	 * Sent and read back under the JSON key "mobilePhone".
	 */
	private String mobilephone;
	private String email;
	/**
	 * 0 on a fresh instance; the tests expect 0 for a newly registered account after it logs in.
	 */
	private int authorization;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getAuthorization() {
		return authorization;
	}

	public void setAuthorization(int authorization) {
		this.authorization = authorization;
	}
}
