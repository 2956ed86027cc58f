/*
 * Texts for a bottom sheet with two input fields: a heading, a subheading, one hint per input and
 * the action button text, each filled from JSON and readable and writable through getters and
 * setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlanSectionBottomSheetData implements Serializable {
	@Expose
	@SerializedName("heading")
	private String heading;

	@Expose
	@SerializedName("subheading")
	private String subheading;

	/**
	 * The keys "heading_input_1" and "heading_input_2" map to firstInputHint and secondInputHint,
	 * so input order follows the numeric suffix.
	 */
	@Expose
	@SerializedName("heading_input_1")
	private String firstInputHint;

	@Expose
	@SerializedName("heading_input_2")
	private String secondInputHint;

	/**
	 * Label for the action button, kept as sent.
	 */
	@Expose
	@SerializedName("cta_text")
	private String ctaText;

	public String getCtaText() {
		return ctaText;
	}

	public String getFirstInputHint() {
		return firstInputHint;
	}

	public String getHeading() {
		return heading;
	}

	public String getSecondInputHint() {
		return secondInputHint;
	}

	public String getSubheading() {
		return subheading;
	}

	public void setCtaText(String ctaText) {
		this.ctaText = ctaText;
	}

	public void setFirstInputHint(String firstInputHint) {
		this.firstInputHint = firstInputHint;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public void setSecondInputHint(String secondInputHint) {
		this.secondInputHint = secondInputHint;
	}

	public void setSubheading(String subheading) {
		this.subheading = subheading;
	}
}
