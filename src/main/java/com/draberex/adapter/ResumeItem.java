/*
 * Holds the icon resource, title and description shown in one list row, plus an id that the
 * adapter reports as the row id.
 */
package com.draberex.adapter;

public class ResumeItem 
{
	private int imageResId;
	private String title;
	private String description;
	private int id;
	
	public void setImageResId(int imageResId){
		this.imageResId=imageResId;
	}
	public void setTitle(String title){
		this.title=title;
	}
	public int getId(){
		return this.id;
	}
	public int getImageResId(){
		return this.imageResId;
	}
	public void setDescription(String description){
		this.description=description;
	}
	public String getTitle(){
		return title;
	}
	public String getDescription(){
		return description;
	}
	
	

}
