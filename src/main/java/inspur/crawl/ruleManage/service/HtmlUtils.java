/*
 * Turns an HTML string into an HtmlUnit Page without fetching anything. It uses one shared
 * WebClient with JavaScript and CSS turned off.
 */
package inspur.crawl.ruleManage.service;

import com.gargoylesoftware.htmlunit.Page;
import com.gargoylesoftware.htmlunit.StringWebResponse;
import com.gargoylesoftware.htmlunit.WebClient;

import java.io.IOException;
import java.net.URL;

public class HtmlUtils {
	private static WebClient client = new WebClient();
	static {
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setCssEnabled(false);
	}

	public static Page getPage(String content, String url) throws IOException {
		// The url only labels the page, for example for resolving relative links. A malformed url
		// throws MalformedURLException, which is an IOException.
		return client.getPageCreator().createPage(new StringWebResponse(content, new URL(url)), client.getCurrentWindow());
	}
}
