package com.jaltevio.promotion.http;

import com.jaltevio.promotion.PromotionConfig;
import com.b.a.a.a_2;
import com.b.a.a.q;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求公用类
 */
public class PromotionHttpClient {

	private static a_2 client = null;

	public PromotionHttpClient() {
		if (client == null) {
			client = new a_2();
			client.a(30);
			client.b(5 * 1000);
			ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 30,
					TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(2),
					new ThreadPoolExecutor.DiscardOldestPolicy());
			client.a(executor);
			addCommonParams();
		}
	}

	/**
	 * 帮我们添加一些共有的参数
	 */
	private void addCommonParams() {
		client.a("app_package_name", PromotionConfig.packageName);
		client.a("access_version", PromotionConfig.version);
		client.a("android");
	}

	/**
	 * 发送请求
	 */
	public void get(String url, q params,
			final ResponseCallback callback) {
		client.a(url, params, new JsonResponseHandler(this, callback));
	}

}
