/*
 * Walks ten numbered list pages and collects each article link from the list_009 list. It
 * downloads each article and, when the body div selected by id is present, writes the raw HTML to
 * D:/news and that div's trimmed text to D:/zhengwen under the same file name.
 */
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.inspur.kafka.crawl.model.CrawlRequest;
import com.inspur.kafka.crawl.model.CrawlResult;

import inspur.crawl.common.tools.HttpClientSingle;
import inspur.crawl.ruleManage.service.HtmlUtils;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.w3c.dom.Node;

public class sina {
	public static void main(String[] args) throws Exception {
		for(int i=1;i<=10;i++){
			CrawlRequest  crawlq = new CrawlRequest() ;
			String url="http://roll.edu.sina.com.cn/blog/jy-djtj/index_"+i+".shtml";
			crawlq.setUrl(url);
			CrawlResult  result = HttpClientSingle.t(crawlq, 1);
			if(result==null || result.getContent()==null) continue;
			HtmlPage p1=(HtmlPage) HtmlUtils.getPage(result.getContent(), url);
			// The XPath selects href attribute nodes, so getTextContent on each yields the link
			// URL itself.
			List<Node> list=(List<Node>) p1.getByXPath("//UL[@class='list_009']/LI/A/@href");
			for(Node node:list){
				url=node.getTextContent();
				System.out.println(url);
				crawlq.setUrl(url);
				// Anything after ".html", such as a query string, is cut off; e.g.
				// "x/123.html?from=y" becomes "x/123.html". The trimmed URL is the page URL given
				// to getPage and supplies the file name, while the request still uses the
				// untrimmed link.
				url=url.substring(0,url.lastIndexOf(".html")+5);
				result = HttpClientSingle.t(crawlq, 1);
				p1=(HtmlPage) HtmlUtils.getPage(result.getContent(), url);
				Node mainNode=p1.getFirstByXPath("//DIV[@id='sina_keyword_ad_area2']");
				if(mainNode!=null){
					FileUtils.write(new File("D:/news/"+url.substring(url.lastIndexOf("/")+1)), result.getContent(), "utf-8");
					System.out.println(mainNode.getTextContent().trim());
					FileUtils.write(new File("D:/zhengwen/"+url.substring(url.lastIndexOf("/")+1)), mainNode.getTextContent().trim(), "utf-8");
				}else System.out.println("为空");
			}
		}
	}
}
