/*
 * Sends one crawl request through HttpClientSingle for a fixed URL, with download type 0,
 * change-crawl flag 1 and a Referer header, then prints the returned content.
 */
import com.inspur.kafka.crawl.model.CrawlRequest;
import com.inspur.kafka.crawl.model.CrawlResult;

import inspur.crawl.common.tools.HttpClientSingle;

public class TestHttpClient {
	public static void main(String[] args) throws Exception {
		String url="http://hotels.ctrip.com/Domestic/tool/AjaxHote1RoomListForDetai1.aspx?psid=&MasterHotelID=1093809&hotel=1093809&EDM=F&roomId=&IncludeRoom=&city=5&supplier=&showspothotel=T&IsDecoupleSpotHotelAndGroup=F&contrast=0&brand=669&startDate=2017-05-12&depDate=2017-05-13&IsFlash=F&RequestTravelMoney=F&hsids=&IsJustConfirm=&contyped=0&priceInfo=-1&equip=&filter=bed|0,bf|0,network|0,policy|0,buyTenFreeOne|0,&productcode=&couponList=&abForHuaZhu=&eleven=1c3733f1224a2a4f1b129a40b2f5976ad37b398acc65e290def14f03e044f100&callback=CASrToYWEKJILwOmXVk&_=1494570198015";
		// The instance is discarded; only its construction runs before the static call t.
		new HttpClientSingle();
		CrawlRequest  crawlq = new CrawlRequest();
		crawlq.setUrl(url);
		crawlq.setDownloadType(0);
		crawlq.setChangecrawl(1);
		// The header is passed as a single "Name:value" string rather than as a separate name and
		// value.
		crawlq.setHeaderParam("Referer:http://hotels.ctrip.com/hotel/1093809.html");
		CrawlResult result = HttpClientSingle.t(crawlq, 1);	
		System.out.println(result.getContent());
	}
}
