/*
 * Holds one offer record as plain mutable state: string, int and double fields are set one at a
 * time through setters and read back through getters. There is no validation, parsing or
 * defaulting beyond Java's own zero and null. Being Serializable lets a whole record be passed as
 * a single object, for instance as an Android Intent extra. toString renders a fixed list of
 * snake_case keys that mixes stored fields with keys that have no field and always print null.
 */
package com.drabevia.sdk.mduisdk.model;

import java.io.Serializable;

public final class OfferData implements Serializable {
	/**
	 * Every String field starts as null and stays null until its setter runs, and setters store
	 * whatever reference they are given, null included.
	 */
	private String id;
	private String type;
	private String name;
	private String description;
	private String signDescription;
	private String logo;
	private String downloadLink;
	/**
	 * Price, size and extraPrice are kept as text exactly as supplied, so any arithmetic on them
	 * needs the caller to parse them first.
	 */
	private String price;
	private String size;
	/**
	 * The int fields duration, signDuration, maxDuration and dailyLimit read as 0 when never set,
	 * and a getter cannot tell that apart from an explicit 0.
	 */
	private int duration;
	private String packageName;
	private String activities;
	/**
	 * signActivities has a setter but no getter, so outside this class its value shows only
	 * through toString.
	 */
	private String signActivities;
	private int signDuration;
	private String from;
	private String date;
	private String appVersion;
	private int maxDuration;
	private int dailyLimit;
	private String helpUrl;
	private String extraPrice;
	private String remark;
	private String notice;
	private String signNotice;
	private String extra;
	private String tag;
	/**
	 * rate and signRate are written through setters only: no method here reads them, and toString
	 * leaves them out.
	 */
	private double rate;
	private double signRate;
	private String contact;

	public final String getContact() {
		return contact;
	}

	public final void setContact(String contact) {
		this.contact = contact;
	}

	public final void setSignRate(double signRate) {
		this.signRate = signRate;
	}

	public final void setRate(double rate) {
		this.rate = rate;
	}

	public final String getTag() {
		return tag;
	}

	public final void setTag(String tag) {
		this.tag = tag;
	}

	public final String getExtra() {
		return extra;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final String getNotice() {
		return notice;
	}

	public final void setNotice(String notice) {
		this.notice = notice;
	}

	public final String getSignNotice() {
		return signNotice;
	}

	public final void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}

	public final String getRemark() {
		return remark;
	}

	public final void setRemark(String remark) {
		this.remark = remark;
	}

	public final String getHelpUrl() {
		return helpUrl;
	}

	public final void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}

	public final String getExtraPrice() {
		return extraPrice;
	}

	public final void setExtraPrice(String extraPrice) {
		this.extraPrice = extraPrice;
	}

	public final int getDailyLimit() {
		return dailyLimit;
	}

	public final void setDailyLimit(int dailyLimit) {
		this.dailyLimit = dailyLimit;
	}

	public final int getMaxDuration() {
		return maxDuration;
	}

	public final void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	public final String getAppVersion() {
		return appVersion;
	}

	public final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public final String getDate() {
		return date;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	/**
	 * Getters return the stored reference directly, so two reads with no setter call between them
	 * give the same object.
	 */
	public final String getId() {
		return this.id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getType() {
		return this.type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getSignDescription() {
		return this.signDescription;
	}

	public final void setSignDescription(String signDescription) {
		this.signDescription = signDescription;
	}

	public final String getLogo() {
		return this.logo;
	}

	public final void setLogo(String logo) {
		this.logo = logo;
	}

	public final String getDownloadLink() {
		return this.downloadLink;
	}

	public final void setDownloadLink(String downloadLink) {
		this.downloadLink = downloadLink;
	}

	public final String getPrice() {
		return this.price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getSize() {
		return this.size;
	}

	public final void setSize(String size) {
		this.size = size;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final void setDuration(int duration) {
		this.duration = duration;
	}

	public final String getPackageName() {
		return this.packageName;
	}

	public final void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public final String getActivities() {
		return this.activities;
	}

	public final void setActivities(String activities) {
		this.activities = activities;
	}

	public final void setSignActivities(String signActivities) {
		this.signActivities = signActivities;
	}

	public final int getSignDuration() {
		return this.signDuration;
	}

	public final void setSignDuration(int signDuration) {
		this.signDuration = signDuration;
	}

	public final String getFrom() {
		return this.from;
	}

	public final void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Builds the text key by key in a fixed order, using snake_case keys such as download_link for
	 * downloadLink. Int fields are quoted like strings, so an object with only id set to 7 prints
	 * Data{id='7', type='null', ..., duration='0', ...}. The fields contact, tag, notice, remark,
	 * helpUrl, extra, extraPrice, appVersion, maxDuration, dailyLimit, rate and signRate are not
	 * included.
	 */
	@Override
	public final String toString() {
		StringBuilder offer = new StringBuilder();
		offer.append("Data{id='").append(this.id).append('\'');
		offer.append(", type='").append(this.type).append('\'');
		offer.append(", name='").append(this.name).append('\'');
		// The cast selects StringBuilder.append(String), which writes the four letters null. This
		// key and the others built this way have no backing field, so they always print 'null'.
		// Without the cast, append(null) would be ambiguous and would not compile.
		offer.append(", wechat='").append((String) null).append('\'');
		offer.append(", description='").append(this.description).append('\'');
		offer.append(", sign_description='").append(this.signDescription).append('\'');
		offer.append(", logo='").append(this.logo).append('\'');
		offer.append(", download_link='").append(this.downloadLink).append('\'');
		offer.append(", price='").append(this.price).append('\'');
		offer.append(", sign_price='").append((String) null).append('\'');
		offer.append(", size='").append(this.size).append('\'');
		offer.append(", duration='").append(this.duration).append('\'');
		offer.append(", package_name='").append(this.packageName).append('\'');
		offer.append(", activities='").append(this.activities).append('\'');
		offer.append(", sign_activities='").append(this.signActivities).append('\'');
		offer.append(", sign_interval='").append((String) null).append('\'');
		offer.append(", sign_prop='").append((String) null).append('\'');
		offer.append(", sign_tasks='").append((String) null).append('\'');
		offer.append(", sign_times='").append((String) null).append('\'');
		offer.append(", sign_duration='").append(this.signDuration).append('\'');
		offer.append(", from='").append(this.from).append('\'');
		offer.append(", source='").append((String) null).append('\'');
		offer.append(", download_count='").append((String) null).append('\'');
		offer.append(", download_profit_count='").append((String) null).append('\'');
		offer.append(", sign_download_count='").append((String) null).append('\'');
		offer.append(", sign_download_profit_count='").append((String) null).append('\'');
		offer.append(", day_limit='").append((String) null).append('\'');
		offer.append(", total_limit='").append((String) null).append('\'');
		offer.append(", total_left='").append((String) null).append('\'');
		offer.append(", task_prop='").append((String) null).append('\'');
		offer.append(", multiple_source='").append((String) null).append('\'');
		offer.append(", online='").append((String) null).append('\'');
		offer.append(", isTest='").append((String) null).append('\'');
		offer.append(", balance_interval='").append((String) null).append('\'');
		offer.append(", time_interval='").append((String) null).append('\'');
		offer.append(", accounts='").append((String) null).append('\'');
		offer.append(", created='").append((String) null).append('\'');
		offer.append(", modified='").append((String) null).append('\'');
		// date is the last key, so it sits just before the closing brace.
		offer.append(", date='").append(this.date).append('\'');
		offer.append('}');
		return offer.toString();
	}
}
