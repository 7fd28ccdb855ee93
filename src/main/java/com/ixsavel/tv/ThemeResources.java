package com.ixsavel.tv;

import android.graphics.Typeface;

import com.ixsavel.tv.net.HttpTaskManager;

import java.util.HashMap;

/**
 * Lazily created singleton. The typeface is loaded when the instance is constructed, so
 * getInstance must not run before TvApplication.onCreate, or getContext is still null.
 */
public class ThemeResources {

    /**
     * volatile is required for the double-checked locking in getInstance. Without it another
     * thread could see a partly constructed instance.
     */
    private static volatile ThemeResources instance;
    /**
     * Plain HashMaps with no locking, and the getters return these same objects, so a change by
     * any caller is seen by all of them.
     */
    private HashMap<String, Integer> categoryIcons = new HashMap<>();
    private HashMap<String, Integer> styleIcons = new HashMap<>();
    private HttpTaskManager settings = HttpTaskManager.getInstance();

    private Typeface typeface = Typeface.createFromAsset(TvApplication.getContext().getAssets(), "fonts/Lanting_black_GBK.TTF");

    private ThemeResources() {}

    public static ThemeResources getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating two instances.
            synchronized (ThemeResources.class) {
                if (instance == null) {
                    instance = new ThemeResources();
                }
            }
        }
        return  instance;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public HashMap<String, Integer> getCategoryIcons() {
        return categoryIcons;
    }

    public HashMap<String, Integer> getStyleIcons() {
        return styleIcons;
    }

    public HttpTaskManager getSettings() {
        return settings;
    }

    /**
     * 初始化类型图标
     */
    public void initCategoryIcons() {
        // The map stays empty until this runs. Calling it again only replaces each value under the
        // same key, so the contents stay the same.
        categoryIcons.put("奥运", 2130837581);
        categoryIcons.put("财经", 2130837582);
        categoryIcons.put("公开课", 2130837583);
        categoryIcons.put("故事汇", 2130837585);
        categoryIcons.put("广播剧", 2130837584);
        categoryIcons.put("健康", 2130837586);
        categoryIcons.put("教育", 2130837587);
        categoryIcons.put("精彩原声", 2130837606);
        categoryIcons.put("科技", 2130837588);
        categoryIcons.put("两性", 2130837589);
        categoryIcons.put("旅行", 2130837590);
        categoryIcons.put("评书曲艺", 2130837591);
        categoryIcons.put("亲子育儿", 2130837593);
        categoryIcons.put("情感", 2130837592);
        categoryIcons.put("人文历史", 2130837594);
        categoryIcons.put("生活", 2130837595);
        categoryIcons.put("体育", 2130837596);
        categoryIcons.put("脱口秀", 2130837597);
        categoryIcons.put("戏曲", 2130837602);
        categoryIcons.put("相声小品", 2130837598);
        categoryIcons.put("小说", 2130837600);
        categoryIcons.put("笑话段子", 2130837599);
        categoryIcons.put("新闻", 2130837601);
        categoryIcons.put("音乐", 2130837604);
        categoryIcons.put("影视", 2130837603);
        categoryIcons.put("有声书", 2130837605);
        categoryIcons.put("娱乐", 2130837607);
        categoryIcons.put("宗教", 2130837608);
    }

    public void initStyleIcons() {
        // A separate map from categoryIcons, so a key found in both, such as "宗教", maps to its own
        // value in each.
        styleIcons.put("波萨诺瓦", 2130837644);
        styleIcons.put("布鲁斯", 2130837645);
        styleIcons.put("纯音乐", 2130837646);
        styleIcons.put("电子舞曲", 2130837647);
        styleIcons.put("动漫", 2130837648);
        styleIcons.put("福音音乐", 2130837649);
        styleIcons.put("古典", 2130837650);
        styleIcons.put("爵士", 2130837651);
        styleIcons.put("拉丁", 2130837652);
        styleIcons.put("雷鬼", 2130837653);
        styleIcons.put("流行", 2130837654);
        styleIcons.put("民谣", 2130837655);
        styleIcons.put("其他", 2130837657);
        styleIcons.put("嘻哈", 2130837659);
        styleIcons.put("乡村", 2130837658);
        styleIcons.put("摇滚", 2130837660);
        styleIcons.put("原声音乐", 2130837661);
        styleIcons.put("宗教", 2130837662);
        styleIcons.put("民族", 2130837656);
    }
}
