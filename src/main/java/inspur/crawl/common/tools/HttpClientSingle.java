/*
 * Fetches a CrawlRequest's URL with one shared Apache HttpClient and returns the body in a
 * CrawlResult. Only an IOException leads to another attempt, up to the given number of times.
 */
package inspur.crawl.common.tools;

import com.gargoylesoftware.htmlunit.util.UrlUtils;
import com.inspur.kafka.crawl.model.CrawlRequest;
import com.inspur.kafka.crawl.model.CrawlResult;

import java.io.IOException;
import java.net.URL;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientSingle {
	/**
	 * useSystemProperties makes the client honour JVM settings such as http.proxyHost and
	 * http.proxyPort, which JobsTest points at its local web stub.
	 */
	private static CloseableHttpClient client = HttpClients.custom().useSystemProperties().build();

	public static CrawlResult t(CrawlRequest req, int times) {
		CrawlResult result = new CrawlResult();
		for (int i = 0; i < times; i++) {
			try {
				HttpGet get = new HttpGet(UrlUtils.encodeUrl(new URL(req.getUrl()), false, "utf-8").toString());
				String h = req.getHeaderParam();
				if (h != null)
					get.setHeader(h.substring(0, h.indexOf(':')), h.substring(h.indexOf(':') + 1));
				try (CloseableHttpResponse res = client.execute(get)) {
					if (res.getStatusLine().getStatusCode() == 200)
						result.setContent(EntityUtils.toString(res.getEntity(), "utf-8"));
					// Any received response ends the loop, including a 404, so non-200 statuses
					// are not retried and come back with null content.
					return result;
				}
			} catch (IOException e) {
			}
		}
		return result;
	}
}
