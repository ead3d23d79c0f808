/*
 * Compares two URL listings, one URL per line in UTF-8, and reports counts, the duplicates on the
 * HBase side, and the URLs found on only one side. getEsData separately prints URLs and a document
 * count, both fetched through ElasticSearchClient for one index pattern and document type. main
 * runs only the comparison, which reads two fixed local text files.
 */
import inspur.crawl.monitor.controller.ElasticSearchClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.elasticsearch.index.query.TypeQueryBuilder;

public class EsVsHBase {
	public static void getEsData(String type) {
		List<String> urls = ElasticSearchClient.searchAndGetByPattern(
				"globalextractcontent-*",
				new TypeQueryBuilder(
						"7b3bec5b-9d19-44fd-8c2e-01669dd31ba2_5lzSUTEXYTctuVTnBQK"),
				"row", 0, 7800);
		for (String url : urls) {
			System.out.println(url);
		}
		// Prints how many URLs were fetched, then the total count for the same pattern and type,
		// so the two numbers can be set side by side.
		System.out.println(urls.size() + ",");
		long len = ElasticSearchClient
				.countAllByPattern(
						"globalextractcontent-*",
						"7b3bec5b-9d19-44fd-8c2e-01669dd31ba2_5lzSUTEXYTctuVTnBQK");
		System.out.println(len);
	}

	public static void compare(String file1, String file2) throws IOException {
		List<String> list1 = FileUtils.readLines(new File(
				"C:/Users/devuser/Desktop/1133/es_1133_urls.txt"), "utf-8");
		List<String> list2 = FileUtils.readLines(new File(
				"C:/Users/devuser/Desktop/1133/hbase_1133_urls.txt"), "utf-8");
		// Sets drop repeated lines, so printing list size next to set size shows duplicates in
		// each file; e.g. 10 lines where one URL appears three times print "10,8".
		Set<String> set1 = new HashSet<String>(list1);
		Set<String> set2 = new HashSet<String>(list2);
		System.out.println("ES:" + list1.size() + "," + set1.size());
		System.out.println("HBase:" + list2.size() + "," + set2.size());

		// Counts each HBase URL's occurrences so that only those seen more than once are printed,
		// as "count,url".
		Map<String, Integer> urlsCnt = new HashMap<String, Integer>();
		for (String url : list2) {
			if (!urlsCnt.containsKey(url)) {
				urlsCnt.put(url, 1);
			} else {
				urlsCnt.put(url, urlsCnt.get(url) + 1);
			}
		}
		for (String url : urlsCnt.keySet()) {
			if (urlsCnt.get(url) > 1)
				System.out.println(urlsCnt.get(url) + "," + url);
		}

		// Set difference ES minus HBase, taken from the deduplicated sets so each URL is printed
		// once.
		Set<String> notInSet = new HashSet<String>();
		for (String row : set1) {
			if (!set2.contains(row)) {
				notInSet.add(row);
			}
		}
		System.out.println("Only in set 1(ES): " + notInSet.size());
		for (String row : notInSet) {
			System.out.println(row);
		}

		notInSet = new HashSet<String>();
		for (String row : set2) {
			if (!set1.contains(row)) {
				notInSet.add(row);
			}
		}
		System.out.println("Only in set 2(HBase): " + notInSet.size());
		for (String row : notInSet) {
			System.out.println(row);
		}
	}

	public static void main(String[] args) throws IOException {
		compare("", "");
	}
}
