/*
 * Reads instance IDs from a local file, one per line. For each ID it prints the matching hadoop
 * command line, calls the content-extraction REST endpoint with that ID, prints the response and
 * waits ten seconds.
 */
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.WebResource;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class TestRest {
	public static void main(String[] args) throws IOException, InterruptedException {
		List<String> list=FileUtils.readLines(new File("C:/Users/devuser/Desktop/instance.txt"), "utf-8");
		Client c=Client.create();
		int i=0;
		for(String inst:list){
			i++;
			if(i<0) continue;
			System.out.println("hadoop jar distributeCrawling-0.0.1.jar -ii "+inst+" -tt true > /home/crawler/mrjob/logs/rest_content_extract_job/"+inst+".out 2>&1 &");
			// The rest.server system property overrides the server base address; without it the
			// default is used.
			WebResource r=c.resource(System.getProperty("rest.server", "http://172.22.5.2:7001")+"/rest/extract/content?instanceid="+inst+"&tt=true");
			System.out.println(r.get(String.class));
			Thread.sleep(1000*10);
			System.out.println(i);
		}
	}
}
