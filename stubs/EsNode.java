// Starts a real local Elasticsearch 2.4.6 node (127.0.0.1, HTTP 9200, transport 9300) for runs and tests.
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeBuilder;

public class EsNode {
	public static Node start() {
		return NodeBuilder.nodeBuilder().settings(Settings.settingsBuilder().put("path.home", "target/es")
				.put("network.host", "127.0.0.1").put("http.port", 9200).put("transport.tcp.port", 9300)).node();
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}
}
