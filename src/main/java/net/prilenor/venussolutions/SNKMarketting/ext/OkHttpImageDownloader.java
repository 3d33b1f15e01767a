/*
 * Lets Universal Image Loader fetch network images through a supplied OkHttp client. Only the
 * network path is overridden, so other URI schemes keep the base downloader's handling.
 */
package net.prilenor.venussolutions.SNKMarketting.ext;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class OkHttpImageDownloader extends BaseImageDownloader {

    private OkHttpClient client;

    public OkHttpImageDownloader(Context context, OkHttpClient client) {
        super(context);
        this.client = client;
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Request request = new Request.Builder().url(imageUri).build();
        // execute() runs the call synchronously and blocks the caller until the response arrives.
        ResponseBody body = client.newCall(request).execute().body();
        InputStream is = body.byteStream();
        // contentLength() returns -1 when the server sends no length, and the long value is
        // narrowed to int here.
        int length = (int)body.contentLength();
        return new ContentLengthInputStream(is, length);
    }
}
