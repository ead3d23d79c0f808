import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class JobsTest {
	interface Job {
		void run() throws Exception;
	}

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
		FileUtils.write(new File(f), s, "utf-8");
	}

	static String get(String f) throws IOException {
		return FileUtils.readFileToString(new File(f), "utf-8");
	}

	@Test
	public void score() throws Exception {
		FileUtils.deleteQuietly(new File("r"));
		FileUtils.deleteQuietly(new File("m"));
		put("r/a", "x y\r\n");
		put("m/a", "x\ny");
		put("r/b", "1");
		put("m/b", "1");
		put("r/c", "p");
		put("m/c", "q");
		String s = out(() -> Score.main(new String[] { "r", "m" }));
		assertTrue(s.contains("a 测试成功") && s.contains("b 测试成功") && s.contains("c 测试失败"));
		assertTrue(s.endsWith("最终准确率：66.67"));
		assertTrue(out(() -> Score.main(new String[] { "r" })).contains("输入错误"));
		put("m/d", "");
		assertTrue(out(() -> Score.main(new String[] { "r", "m" })).contains("两个文件夹中的文件个数不一样"));
		put("r/e", "");
		assertTrue(out(() -> Score.main(new String[] { "r", "m" })).contains("m中不存在e"));
	}

	@Test
	public void esVsHBase() throws Exception {
		put("C:/Users/devuser/Desktop/1133/es_1133_urls.txt", "u1\nu2\nu2\n");
		put("C:/Users/devuser/Desktop/1133/hbase_1133_urls.txt", "u2\nu3\nu3\n");
		assertEquals("ES:3,2\nHBase:3,2\n2,u3\nOnly in set 1(ES): 1\nu1\nOnly in set 2(HBase): 1\nu3\n",
				out(() -> EsVsHBase.main(null)));
	}
}
