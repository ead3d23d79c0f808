/*
 * Runs searches and counts against one Elasticsearch cluster through a static transport client
 * that is built once, when the class loads. The cluster name, host and port are read from system
 * properties at that moment, so they must be set before the class is first used.
 */
package inspur.crawl.monitor.controller;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.elasticsearch.client.Client;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;

public class ElasticSearchClient {
	private static Client client = TransportClient.builder()
			.settings(Settings.settingsBuilder().put("cluster.name", System.getProperty("es.cluster", "elasticsearch")))
			.build().addTransportAddress(new InetSocketTransportAddress(new InetSocketAddress(
					System.getProperty("es.host", "127.0.0.1"), Integer.getInteger("es.port", 9300))));

	public static List<String> searchAndGetByPattern(String pattern, QueryBuilder query, String field, int from, int size) {
		List<String> list = new ArrayList<String>();
		// Pages through hits using from and size. A hit whose source lacks the field adds the
		// string "null", because String.valueOf is used.
		for (SearchHit hit : client.prepareSearch(pattern).setQuery(query).setFrom(from).setSize(size).get().getHits())
			list.add(String.valueOf(hit.getSource().get(field)));
		return list;
	}

	public static long countAllByPattern(String pattern, String type) {
		// Size 0 fetches no documents. Only the total hit count for that type in the matching
		// indices is returned.
		return client.prepareSearch(pattern).setTypes(type).setSize(0).get().getHits().getTotalHits();
	}
}
