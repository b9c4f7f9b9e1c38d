package com.torbenix.android.resumebuilder.free;

/**
 * One row of the education list: the course name and its date range text. No setter assigns id,
 * so getId returns 0.
 */
public class EducationItem
{
	private String name;
	private String dates;
	private int id;

	public EducationItem(String name, String dates)
	{
		this.name = name;
		this.dates = dates;
	}
	public String getName(){
		return name;
	}
	public String getTitle(){
		return name;
	}
	public String getDates(){
		return dates;
	}
	public int getId(){
		return id;
	}
}
