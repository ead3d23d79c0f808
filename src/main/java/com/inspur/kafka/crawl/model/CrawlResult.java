/*
 * Holds a fetched page body, left null unless a fetch returned status 200.
 */
package com.inspur.kafka.crawl.model;

public class CrawlResult {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
