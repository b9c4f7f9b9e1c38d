package com.torbenix.android.resumebuilder.free;

/**
 * One row of the experience list (company, designation, date range) or of the reference list
 * (person, company, job description). No setter assigns id, so getId returns 0.
 */
public class ExperienceItem
{
	private String name;
	private String detail;
	private String description;
	private int id;

	public ExperienceItem(String name, String detail, String description)
	{
		this.name = name;
		this.detail = detail;
		this.description = description;
	}
	public String getName(){
		return name;
	}
	public String getTitle(){
		return name;
	}
	public String getDetail(){
		return detail;
	}
	public String getDescription(){
		return description;
	}
	public int getId(){
		return id;
	}
}
