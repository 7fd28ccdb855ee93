package com.ixsavel.tv;

/**
 * Start-up work off the main thread: fills the channel and genre icon maps.
 */
public class AppInitTask implements Runnable {

    private final TvApplication application;

    public AppInitTask(TvApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        ThemeResources.getInstance().initCategoryIcons();
        ThemeResources.getInstance().initStyleIcons();
    }
}
