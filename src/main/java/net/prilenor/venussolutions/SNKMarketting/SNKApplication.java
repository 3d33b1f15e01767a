/*
 * Runs once per process, before any activity is created, so ImageLoader is configured before any
 * fragment calls displayImage. The downloader it installs wraps a fresh OkHttpClient.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.okhttp.OkHttpClient;

import net.prilenor.venussolutions.SNKMarketting.ext.OkHttpImageDownloader;

/**
 * Initialises ImageLoader once for the whole app, with network images fetched through OkHttp.
 */
public class SNKApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Each displayImage call in the image fragments depends on this init having run first.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new OkHttpImageDownloader(this, new OkHttpClient()))
                .build());
    }
}
