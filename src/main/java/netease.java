/*
 * Fetches five numbered JSONP list pages and pulls every "tlink" URL out of them with a regex. It
 * downloads each linked article and saves the raw HTML under D:/news. When a div with id endText
 * exists, its trimmed text is saved under D:/zhengwen. Both output files are named after the last
 * path segment of the article URL, so the two can be paired by name.
 */
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.inspur.kafka.crawl.model.CrawlRequest;
import com.inspur.kafka.crawl.model.CrawlResult;

import inspur.crawl.common.tools.HttpClientSingle;
import inspur.crawl.ruleManage.service.HtmlUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Node;

public class netease {
	public static void main(String[] args) throws Exception {
		// The lazy group captures the quoted value after "tlink":, stopping at the first closing
		// quote.
		Pattern p=Pattern.compile("\"tlink\":\"([^\"]*?)\"");
		for(int i=1;i<=5;i++){
			CrawlRequest  crawlq = new CrawlRequest() ;
			crawlq.setUrl("http://temp.163.com/special/00804KVA/cm_guonei_0" + i + ".js?callback=data_callback");
			CrawlResult  result = HttpClientSingle.t(crawlq, 1);
			if(result.getContent()!=null){
				String content=result.getContent();
				Matcher matcher=p.matcher(content);
				while(matcher.find()){
					String url=matcher.group(1);
					System.out.println(url);
					crawlq = new CrawlRequest() ;
					crawlq.setUrl(url);
					result = HttpClientSingle.t(crawlq, 1);
					// Articles that return no content are skipped before any file is written.
					if(result.getContent()==null) continue;
					// The file name is everything after the last slash; e.g. ".../a/b/XYZ.html"
					// gives XYZ.html.
					FileUtils.write(new File("D:/news/"+url.substring(url.lastIndexOf("/")+1)), result.getContent(), "utf-8");
					HtmlPage p1=(HtmlPage) HtmlUtils.getPage(result.getContent(), url);
					Node node=p1.getFirstByXPath("//DIV[@id='endText']");
					if(node!=null){
						System.out.println(node.getTextContent().trim());
						FileUtils.write(new File("D:/zhengwen/"+url.substring(url.lastIndexOf("/")+1)), node.getTextContent().trim(),"utf-8");
					}					
					else System.out.println("为空");
				}
			}
		}
	}
}
