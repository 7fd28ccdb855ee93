/*
 * Holds app-wide display resources in one lazily created instance: a typeface loaded from the
 * app's assets, two label-to-drawable maps and a shared HttpTaskManager. The first getInstance
 * call builds all of these, so TvApplication.onCreate must already have set the application
 * context. Both maps start empty and are filled only when initCategoryIcons and initStyleIcons are
 * called; until then every lookup returns null.
 */
package com.ixsavel.tv;

import android.graphics.Typeface;

import com.ixsavel.tv.net.HttpTaskManager;

import java.util.HashMap;

public class ThemeResources {

    /**
     * volatile makes the fully built object visible to other threads once it is published, and the
     * unlocked first check in getInstance relies on that.
     */
    private static volatile ThemeResources instance;
    private HashMap<String, Integer> categoryIcons = new HashMap<>();
    private HashMap<String, Integer> styleIcons = new HashMap<>();
    private HttpTaskManager httpTaskManager = HttpTaskManager.getInstance();

    /**
     * Evaluated during construction. TvApplication.getContext returns null before the
     * application's onCreate runs, and getAssets on null throws NullPointerException.
     */
    private Typeface typeface = Typeface.createFromAsset(TvApplication.getContext().getAssets(), "fonts/Lanting_black_GBK.TTF");

    private ThemeResources() {}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static ThemeResources getInstance() {
        if (instance == null) {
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

    /**
     * Returns the live map rather than a copy, so callers see entries added later by
     * initCategoryIcons and can change the map themselves.
     */
    public HashMap<String, Integer> getCategoryIcons() {
        return categoryIcons;
    }

    /**
     * get on an unlisted label returns null, so a caller that unboxes the result into an int must
     * check for null first.
     */
    public HashMap<String, Integer> getStyleIcons() {
        return styleIcons;
    }

    public HttpTaskManager getHttpTaskManager() {
        return httpTaskManager;
    }

    /**
     * 初始化类型图标
     */
    public void initCategoryIcons() {
        // Keys are category label text and values are drawable resource ids. put replaces an
        // existing key, so calling this twice leaves the same entries. Lookups go by label, so the
        // drawable numbering need not follow insertion order.
        categoryIcons.put("奥运", R.drawable.ic_category_01);
        categoryIcons.put("财经", R.drawable.ic_category_02);
        categoryIcons.put("公开课", R.drawable.ic_category_03);
        categoryIcons.put("故事汇", R.drawable.ic_category_05);
        categoryIcons.put("广播剧", R.drawable.ic_category_04);
        categoryIcons.put("健康", R.drawable.ic_category_06);
        categoryIcons.put("教育", R.drawable.ic_category_07);
        categoryIcons.put("精彩原声", R.drawable.ic_category_26);
        categoryIcons.put("科技", R.drawable.ic_category_08);
        categoryIcons.put("两性", R.drawable.ic_category_09);
        categoryIcons.put("旅行", R.drawable.ic_category_10);
        categoryIcons.put("评书曲艺", R.drawable.ic_category_11);
        categoryIcons.put("亲子育儿", R.drawable.ic_category_13);
        categoryIcons.put("情感", R.drawable.ic_category_12);
        categoryIcons.put("人文历史", R.drawable.ic_category_14);
        categoryIcons.put("生活", R.drawable.ic_category_15);
        categoryIcons.put("体育", R.drawable.ic_category_16);
        categoryIcons.put("脱口秀", R.drawable.ic_category_17);
        categoryIcons.put("戏曲", R.drawable.ic_category_22);
        categoryIcons.put("相声小品", R.drawable.ic_category_18);
        categoryIcons.put("小说", R.drawable.ic_category_20);
        categoryIcons.put("笑话段子", R.drawable.ic_category_19);
        categoryIcons.put("新闻", R.drawable.ic_category_21);
        categoryIcons.put("音乐", R.drawable.ic_category_24);
        categoryIcons.put("影视", R.drawable.ic_category_23);
        categoryIcons.put("有声书", R.drawable.ic_category_25);
        categoryIcons.put("娱乐", R.drawable.ic_category_27);
        categoryIcons.put("宗教", R.drawable.ic_category_28);
    }

    /**
     * This map is separate from categoryIcons, so a label that appears in both maps can point to a
     * different drawable in each.
     */
    public void initStyleIcons() {
        styleIcons.put("波萨诺瓦", R.drawable.ic_style_01);
        styleIcons.put("布鲁斯", R.drawable.ic_style_02);
        styleIcons.put("纯音乐", R.drawable.ic_style_03);
        styleIcons.put("电子舞曲", R.drawable.ic_style_04);
        styleIcons.put("动漫", R.drawable.ic_style_05);
        styleIcons.put("福音音乐", R.drawable.ic_style_06);
        styleIcons.put("古典", R.drawable.ic_style_07);
        styleIcons.put("爵士", R.drawable.ic_style_08);
        styleIcons.put("拉丁", R.drawable.ic_style_09);
        styleIcons.put("雷鬼", R.drawable.ic_style_10);
        styleIcons.put("流行", R.drawable.ic_style_11);
        styleIcons.put("民谣", R.drawable.ic_style_12);
        styleIcons.put("其他", R.drawable.ic_style_14);
        styleIcons.put("嘻哈", R.drawable.ic_style_16);
        styleIcons.put("乡村", R.drawable.ic_style_15);
        styleIcons.put("摇滚", R.drawable.ic_style_17);
        styleIcons.put("原声音乐", R.drawable.ic_style_18);
        styleIcons.put("宗教", R.drawable.ic_style_19);
        styleIcons.put("民族", R.drawable.ic_style_13);
    }
}
