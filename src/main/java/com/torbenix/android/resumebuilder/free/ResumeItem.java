package com.torbenix.android.resumebuilder.free;

/**
 * One row of Front's resume list: the title and the display date ("7 Mar '13").
 * No setter assigns id, so getId returns 0 for every row, as in com.draberex.adapter.ResumeItem.
 */
public class ResumeItem
{
	private String name;
	private String date;
	private int id;

	public void setName(String name){
		this.name=name;
	}
	public void setDate(String date){
		this.date=date;
	}
	public String getName(){
		return name;
	}
	public String getDate(){
		return date;
	}
	public int getId(){
		return this.id;
	}
}
