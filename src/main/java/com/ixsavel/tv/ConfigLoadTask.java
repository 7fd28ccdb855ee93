/*
 * Initialises the process-wide ImageLoader singleton with the configuration passed in, as a
 * Runnable that can run off the main thread; ImageLoader has to be initialised before it loads any
 * image.
 */
package com.ixsavel.tv;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader with the application's configuration.
 */
public class ConfigLoadTask implements Runnable {

    private final TvApplication application;
    private final ImageLoaderConfiguration config;

    public ConfigLoadTask(TvApplication application, ImageLoaderConfiguration config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().init(config);
    }
}
