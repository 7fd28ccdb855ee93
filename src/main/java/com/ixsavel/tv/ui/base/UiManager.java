/*
 * Keeps one eagerly created instance that stores the context handed to init.
 */
package com.ixsavel.tv.ui.base;

import android.content.Context;

/**
 * Holds the application context for the screens.
 */
public class UiManager {

    private static final UiManager instance = new UiManager();

    private Context context;

    public static UiManager getInstance() {
        return instance;
    }

    /**
     * A later call replaces the stored context.
     */
    public void init(Context context) {
        this.context = context;
    }
}
