/*
 * Builds Universal Image Loader settings: per-call display options, and one configuration created
 * lazily and kept in a static field. Display options use one drawable for the loading, empty-URI
 * and failed states, always cache on disk, cache in memory only if asked, and fade images in over
 * one second. The configuration caps memory-cached images at 800 px per side and uses three
 * download threads and a 4 MB frequency-based memory cache. It also uses an unlimited disk cache
 * in the directory StorageUtils.getPicturesDir returns for PromotionConfig.cacheName.
 */
package com.jaltevio.promotion.http;

import android.content.Context;
import android.graphics.Bitmap;

import com.jaltevio.promotion.PromotionConfig;
import com.common.d.storage.StorageUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * UIL工具类
 *
 */
public class ImageLoaderHelper {

	/**
	 * Built on the first getConfiguration call and returned unchanged by every later call.
	 */
	private static ImageLoaderConfiguration configuration;

	/**
	 * isCache switches memory caching only; disk caching is on in every options object built here.
	 */
	public static DisplayImageOptions buildDisplayOptions(Context context, int loadingId, boolean isCache) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(loadingId)
				.showImageForEmptyUri(loadingId)
				.showImageOnFail(loadingId)
				.cacheInMemory(isCache)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.resetViewBeforeLoading(false)
				.displayer(new FadeInBitmapDisplayer(1000))
				.build();

	}

	/**
	 * Once built, the Context passed to later calls has no effect on the returned configuration.
	 */
	public static ImageLoaderConfiguration getConfiguration(Context context) {
		if (configuration == null) {
			int maxImageSize = 800;
			int threadPoolSize = 3;
			int threadPriority = 3;
			// 1024 * 1024 * 4 = 4,194,304 bytes for the memory cache.
			int memoryCacheSize = 1024 * 1024 * 4;
			// Timeouts in milliseconds: 5 s to connect, 30 s to read.
			int connectTimeout = 1000 * 5;
			int readTimeout = 1000 * 30;
			// LIFO processing makes the most recently requested images start loading first.
			configuration = new ImageLoaderConfiguration.Builder(context)
					.memoryCacheExtraOptions(maxImageSize, maxImageSize)
					.threadPoolSize(threadPoolSize)
					.threadPriority(threadPriority)
					.denyCacheImageMultipleSizesInMemory()
					.memoryCache(new UsingFreqLimitedMemoryCache(memoryCacheSize))
					.diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.tasksProcessingOrder(QueueProcessingType.LIFO)
					.diskCache(new UnlimitedDiskCache(StorageUtils.getPicturesDir(PromotionConfig.cacheName)))
					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.imageDownloader(new BaseImageDownloader(context, connectTimeout, readTimeout))
					.build();
		}
		return configuration;
	}

}
