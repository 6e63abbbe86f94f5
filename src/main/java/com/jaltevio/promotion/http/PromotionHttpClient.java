/*
 * Wraps one AsyncHttpClient shared by all instances through a static field. The first constructor
 * call creates it with 30 max connections, a 5 s timeout, its own thread pool, common headers and
 * an "android" user agent. get sends a GET and routes the reply through JsonResponseHandler.
 */
package com.jaltevio.promotion.http;

import com.jaltevio.promotion.PromotionConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求公用类
 */
public class PromotionHttpClient {

	private static AsyncHttpClient client = null;

	public PromotionHttpClient() {
		// Only the first instance configures the client; later instances reuse it with the headers
		// already added.
		if (client == null) {
			client = new AsyncHttpClient();
			client.setMaxConnections(30);
			client.setTimeout(5 * 1000);
			// The LinkedBlockingQueue is unbounded, so extra tasks wait behind the single core
			// thread instead of starting a second one.
			ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 30,
					TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
			client.setThreadPool(executor);
			addCommonParams();
		}
	}

	/**
	 * 帮我们添加一些共有的参数
	 */
	private void addCommonParams() {
		client.addHeader("app_package_name", PromotionConfig.packageName);
		client.addHeader("access_version", PromotionConfig.version);
		client.setUserAgent("android");
	}

	/**
	 * 发送请求
	 */
	public void get(String url, RequestParams params,
			final ResponseCallback callback) {
		client.get(url, params, new JsonResponseHandler(this, callback));
	}

}
