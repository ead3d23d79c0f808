/*
 * Walks five numbered scroll-list pages and follows each href in the news list. It downloads each
 * article and, when the body div selected by id is found, writes the raw HTML to D:/news and the
 * div's trimmed text to D:/zhengwen, both with a qq_ prefix on the file name.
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

public class tencent {
	public static void main(String[] args) throws Exception {
		for(int i=1;i<=5;i++){
			String url="http://tech.qq.com/l/201706/scroll_0"+i+".htm";
			CrawlRequest  crawlq = new CrawlRequest() ;
			crawlq.setUrl(url);
			CrawlResult  result = HttpClientSingle.t(crawlq, 1);
			if(result==null || result.getContent()==null) continue;
			HtmlPage p1=(HtmlPage) HtmlUtils.getPage(result.getContent(), url);
			List<Node> list=(List<Node>) p1.getByXPath("//DIV[@class='mod newslist']/UL/LI/A/@href");
			for(Node node:list){
				url=node.getTextContent();
				System.out.println(url);
				crawlq.setUrl(url);
				result = HttpClientSingle.t(crawlq, 1);
				p1=(HtmlPage) HtmlUtils.getPage(result.getContent(), url);
				// The page URL given to getPage on the line above stays untrimmed, but the file
				// name comes from the URL cut just after ".htm". So "a/b/123.htm?p=1" yields
				// 123.htm, and a ".html" URL is also cut to ".htm".
				url=url.substring(0,url.lastIndexOf(".htm")+4);
				Node mainNode=p1.getFirstByXPath("//DIV[@id='Cnt-Main-Article-QQ']");
				if(mainNode!=null){
					FileUtils.write(new File("D:/news/qq_"+url.substring(url.lastIndexOf("/")+1)), result.getContent(), "utf-8");
					System.out.println(mainNode.getTextContent().trim());
					// Prints the trimmed URL next to the derived file name, so each saved file can
					// be traced back to its page.
					System.out.println(url+"="+url.substring(url.lastIndexOf("/")+1));
					FileUtils.write(new File("D:/zhengwen/qq_"+url.substring(url.lastIndexOf("/")+1)), mainNode.getTextContent().trim(), "utf-8");
				}else System.out.println("为空");
			}
		}
	}
}
