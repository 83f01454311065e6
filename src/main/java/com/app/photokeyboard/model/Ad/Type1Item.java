/*
 * Gson model for one entry of the "type1" list, with string fields for the platform type and name,
 * appid and adsid, plus two int fields. Its getters and setters only read and write those fields.
 */
package com.app.photokeyboard.model.Ad;

import com.google.gson.annotations.SerializedName;

public class Type1Item{

	@SerializedName("platform_type")
	private String platformType;

	@SerializedName("appid")
	private String appid;

	@SerializedName("platform_name")
	private String platformName;

	/**
	 * An int, so a JSON entry without "id" reads as 0 rather than null.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("adsid")
	private String adsid;

	/**
	 * Kept as the raw int sent under "data_deleted"; nothing in this class interprets it.
	 */
	@SerializedName("data_deleted")
	private int dataDeleted;

	public void setPlatformType(String platformType){
		this.platformType = platformType;
	}

	public String getPlatformType(){
		return platformType;
	}

	public void setAppid(String appid){
		this.appid = appid;
	}

	public String getAppid(){
		return appid;
	}

	public void setPlatformName(String platformName){
		this.platformName = platformName;
	}

	public String getPlatformName(){
		return platformName;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setAdsid(String adsid){
		this.adsid = adsid;
	}

	public String getAdsid(){
		return adsid;
	}

	public void setDataDeleted(int dataDeleted){
		this.dataDeleted = dataDeleted;
	}

	public int getDataDeleted(){
		return dataDeleted;
	}
}
