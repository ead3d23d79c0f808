/*
 * Carries one page fetch: its URL, plus an optional single extra header as a "Name:value" string
 * that HttpClientSingle splits at the first colon.
 */
package com.inspur.kafka.crawl.model;

public class CrawlRequest {
	private String url;
	private int downloadType;
	private int changecrawl;
	private String headerParam;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDownloadType(int downloadType) {
		this.downloadType = downloadType;
	}

	public void setChangecrawl(int changecrawl) {
		this.changecrawl = changecrawl;
	}

	public String getHeaderParam() {
		return headerParam;
	}

	public void setHeaderParam(String headerParam) {
		this.headerParam = headerParam;
	}
}
