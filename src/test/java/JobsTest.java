/*
 * Runs the crawler and tool entry points end to end against a local HTTP stub and an embedded
 * Elasticsearch node. Each test writes fixture files and captures what the program prints to
 * stdout, then checks that output or the files it saved. The stub serves files from the folder w
 * by request host and path, and answers 404 when no file exists.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.commons.io.FileUtils;
import org.elasticsearch.client.Client;
import org.elasticsearch.node.Node;
import org.junit.BeforeClass;
import org.junit.Test;

public class JobsTest {
	interface Job {
		void run() throws Exception;
	}

	/**
	 * Swaps System.out for a UTF-8 buffer while the job runs, then restores the real stream even
	 * if the job throws, so later tests print normally.
	 */
	static String out(Job j) throws Exception {
		PrintStream o = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, "utf-8"));
		try {
			j.run();
		} finally {
			System.setOut(o);
		}
		return b.toString("utf-8");
	}

	static void put(String f, String s) throws IOException {
		// commons-io creates missing parent directories, so fixtures can be written to deep paths
		// directly.
		FileUtils.write(new File(f), s, "utf-8");
	}

	static String get(String f) throws IOException {
		return FileUtils.readFileToString(new File(f), "utf-8");
	}

	@BeforeClass
	public static void web() throws Exception {
		int port = WebStub.start(0, "w").getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		System.setProperty("rest.server", "http://127.0.0.1:" + port);
	}

	@Test
	public void testHttpClient() throws Exception {
		put("w/hotels.ctrip.com/Domestic/tool/AjaxHote1RoomListForDetai1.aspx", "CASr({\"rooms\":1})");
		String s = out(() -> TestHttpClient.main(null));
		assertTrue(s.contains("Referer: http://hotels.ctrip.com/hotel/1093809.html\nCASr({\"rooms\":1})"));
	}

	@Test
	public void netease() throws Exception {
		// No fixture exists for gone.html, so the stub returns 404 for it, and the assertions
		// below expect nothing saved for that link.
		put("w/temp.163.com/special/00804KVA/cm_guonei_03.js", "data_callback([{\"tlink\":\"http://news.163.com/17/gone.html\"},{\"tlink\":\"http://news.163.com/17/n1.html\"}])");
		put("w/news.163.com/17/n1.html", "<html><body><div id=endText> 正文 </div></body></html>");
		out(() -> netease.main(null));
		assertEquals(get("w/news.163.com/17/n1.html"), get("D:/news/n1.html"));
		assertEquals("正文", get("D:/zhengwen/n1.html"));
		assertTrue(!new File("D:/news/gone.html").exists());
	}

	@Test
	public void sina() throws Exception {
		put("w/roll.edu.sina.com.cn/blog/jy-djtj/index_2.shtml", "<ul class=list_009><li><a href='http://blog.sina.com.cn/s/b1.html?tj=1'>1</a></li>"
				+ "<li><a href='http://blog.sina.com.cn/s/b2.html'>2</a></li></ul>");
		put("w/blog.sina.com.cn/s/b1.html", "<div id=sina_keyword_ad_area2>博文</div>");
		put("w/blog.sina.com.cn/s/b2.html", "<p>x</p>");
		String s = out(() -> sina.main(null));
		assertEquals("博文", get("D:/zhengwen/b1.html"));
		// b2 lacks the sina_keyword_ad_area2 div, so the expected output reports it as empty and
		// no page file is written.
		assertTrue(s.contains("为空") && !new File("D:/news/b2.html").exists());
	}

	@Test
	public void tencent() throws Exception {
		put("w/tech.qq.com/l/201706/scroll_05.htm", "<div class='mod newslist'><ul><li><a href='http://tech.qq.com/a/t1.htm'>1</a></li></ul></div>");
		put("w/tech.qq.com/a/t1.htm", "<div id=Cnt-Main-Article-QQ>科技</div>");
		out(() -> tencent.main(null));
		assertEquals("科技", get("D:/zhengwen/qq_t1.htm"));
		assertEquals(get("w/tech.qq.com/a/t1.htm"), get("D:/news/qq_t1.htm"));
	}

	@Test
	public void getEsData() throws Exception {
		String t = "7b3bec5b-9d19-44fd-8c2e-01669dd31ba2_5lzSUTEXYTctuVTnBQK";
		try (Node n = EsNode.start()) {
			Client c = n.client();
			c.admin().cluster().prepareHealth().setWaitForYellowStatus().get();
			// setRefresh makes each document searchable at once. The third document uses another
			// type, and the test expects it to be excluded from the output.
			c.prepareIndex("globalextractcontent-a", t, "1").setSource("row", "http://a/1").setRefresh(true).get();
			c.prepareIndex("globalextractcontent-b", t, "2").setSource("row", "http://b/2").setRefresh(true).get();
			c.prepareIndex("globalextractcontent-b", "other", "3").setSource("row", "http://c/3").setRefresh(true).get();
			String s = out(() -> EsVsHBase.getEsData(""));
			assertTrue(s.contains("http://a/1\n") && s.contains("http://b/2\n") && s.endsWith("\n2,\n2\n"));
			assertTrue(!s.contains("http://c/3"));
		}
	}

	@Test
	public void testRest() throws Exception {
		put("C:/Users/devuser/Desktop/instance.txt", "i7\n");
		assertEquals("hadoop jar distributeCrawling-0.0.1.jar -ii i7 -tt true > /home/crawler/mrjob/logs/rest_content_extract_job/i7.out 2>&1 &\n"
				+ "content extraction started: instanceid=i7&tt=true\n1\n", out(() -> TestRest.main(null)));
	}

	@Test
	public void score() throws Exception {
		FileUtils.deleteQuietly(new File("r"));
		FileUtils.deleteQuietly(new File("m"));
		// r/a and m/a differ only in whitespace, and the test still expects them to count as a
		// success.
		put("r/a", "x y\r\n");
		put("m/a", "x\ny");
		put("r/b", "1");
		put("m/b", "1");
		put("r/c", "p");
		put("m/c", "q");
		String s = out(() -> Score.main(new String[] { "r", "m" }));
		assertTrue(s.contains("a 测试成功") && s.contains("b 测试成功") && s.contains("c 测试失败"));
		// Two of the three file pairs match, and 2/3 is printed as 66.67.
		assertTrue(s.endsWith("最终准确率：66.67"));
		assertTrue(out(() -> Score.main(new String[] { "r" })).contains("输入错误"));
		put("m/d", "");
		// m now has four files against three in r.
		assertTrue(out(() -> Score.main(new String[] { "r", "m" })).contains("两个文件夹中的文件个数不一样"));
		put("r/e", "");
		// Both folders hold four files again, but e exists only in r, so the name check is
		// reached.
		assertTrue(out(() -> Score.main(new String[] { "r", "m" })).contains("m中不存在e"));
	}

	@Test
	public void esVsHBase() throws Exception {
		put("C:/Users/devuser/Desktop/1133/es_1133_urls.txt", "u1\nu2\nu2\n");
		put("C:/Users/devuser/Desktop/1133/hbase_1133_urls.txt", "u2\nu3\nu3\n");
		// Each list has three lines but two distinct URLs. The expected output shows u1 only in
		// the ES list and u3 only in the HBase list.
		assertEquals("ES:3,2\nHBase:3,2\n2,u3\nOnly in set 1(ES): 1\nu1\nOnly in set 2(HBase): 1\nu3\n",
				out(() -> EsVsHBase.main(null)));
	}
}
