/*
 * Gson model holding three lists read from the "type1", "type2" and "type3" keys; a key missing
 * from the JSON leaves its list null.
 */
package com.app.photokeyboard.model.Ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	public void setType3(List<Object> type3){
		this.type3 = type3;
	}

	public List<Object> getType3(){
		return type3;
	}

	public void setType2(List<Type2Item> type2){
		this.type2 = type2;
	}

	public List<Type2Item> getType2(){
		return type2;
	}

	public void setType1(List<Type1Item> type1){
		this.type1 = type1;
	}

	public List<Type1Item> getType1(){
		return type1;
	}

	/**
	 * Typed as Object, so Gson fills this list with its generic maps, lists, strings and numbers
	 * rather than a model class.
	 */
	@SerializedName("type3")
	private List<Object> type3;

	@SerializedName("type2")
	private List<Type2Item> type2;

	@SerializedName("type1")
	private List<Type1Item> type1;
}
