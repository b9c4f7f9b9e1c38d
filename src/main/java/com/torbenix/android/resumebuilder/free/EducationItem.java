package com.torbenix.android.resumebuilder.free;

/**
 * One row of the education list: the course name and its date range text. No setter assigns id,
 * so getId returns 0.
 */
public class EducationItem
{
	private String name;
	private String address;
	private int id;

	public EducationItem(String name, String address)
	{
		this.name = name;
		this.address = address;
	}
	public String getName(){
		return name;
	}
	public String getTitle(){
		return name;
	}
	public String getAddress(){
		return address;
	}
	public int getId(){
		return id;
	}
}
