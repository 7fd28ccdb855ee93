/*
 * Keeps the path of the app's cache folder and checks, reads or deletes the MediaList.txt and
 * CurrentMedia.txt files in it. prepareCacheFolder must run first. Until then CACHE_DIR is null,
 * both checks return false and getCurrentPlayUrl returns an empty string. getCurrentPlayContent
 * reads from PlayInfoStore rather than from the cache.
 */
package com.ixsavel.tv.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ixsavel.tv.channel.PlayInfoStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 音频通用工具类
 */
public class AudioUtil {

	public static final String TAG = "TTFM/AudioUtil >> ";

	// 缓存文件夹
	public static String CACHE_DIR = null;

	/**
	 * 外部存储是否已挂载
	 */
	public static boolean hasExternalStorage() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 缓存文件夹中是否存在播放列表文件
	 */
	public static boolean hasPlayListFile() {
		boolean isExist = false;
		if (!TextUtils.isEmpty(CACHE_DIR)) {
			File file = new File(CACHE_DIR + "/MediaList.txt");
			isExist = (file != null && file.exists());
		}
		return isExist;
	}

	/**
	 * 缓存文件夹中是否存在当前播放文件，存在则将其删除
	 */
	public static boolean hasPlayFile() {
		boolean isExist = false;
		if (!TextUtils.isEmpty(CACHE_DIR)) {
			File file = new File(CACHE_DIR + "/CurrentMedia.txt");
			isExist = (file != null && file.exists());
			if (isExist)
				file.delete();
		}
		return isExist;
	}

	/**
	 * 读取当前播放文件中的播放连接
	 */
	public static String getCurrentPlayUrl() {
		// An empty file makes readLine return null, so the result can be null as well as empty.
		String url = "";
		if (!TextUtils.isEmpty(CACHE_DIR) && new File(CACHE_DIR + "/CurrentMedia.txt").exists()) {
			File file = new File(CACHE_DIR + "/CurrentMedia.txt"); 
			FileInputStream fis = null;
			BufferedReader br = null;
			try {
				fis = new FileInputStream(file);
				br = new BufferedReader(new InputStreamReader(fis));
				url = br.readLine();
			} catch (Exception e) {
			} finally {
				try {
					if (br != null)
						br.close();
					if (fis != null)
						fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 用过后删除
			file.delete();
		}
		return url;
	}

	/**
	 * 准备缓存文件夹
	 */
	@SuppressLint("NewApi")
	public static void prepareCacheFolder(Context context) {
		// getExternalCacheDir can return null even when storage is mounted. The fallback then
		// builds the standard app cache path by hand from the package name.
		if (hasExternalStorage() && context.getExternalCacheDir() != null) {
			CACHE_DIR = context.getExternalCacheDir().getPath();
		} else {
			CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache";
		}
	}

	public static String getCurrentPlayContent() {
		return PlayInfoStore.getCurPlayInfo().get(0);
	}
}
