/*
 * Shows one contact image downloaded over HTTP through the Universal Image Loader singleton, with
 * a progress bar while it loads. onCreate builds the display options and then passes the URI, the
 * view, the options and a listener to displayImage. The listener shows the bar when loading starts
 * and hides it on success or failure. On failure it also shows a toast that names the kind of
 * failure.
 */
package net.prilenor.venussolutions.SNKMarketting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class contactsnk extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contactsnk);

        final ImageView imageView = findViewById(R.id.img);


        final ProgressBar contactimagepbar = findViewById(R.id.contactimagepbar);


        // The empty-URI and failure cases each get their own placeholder drawable.
        // resetViewBeforeLoading clears any earlier bitmap, and disk caching keeps the file across
        // launches. EXACTLY scales the decoded image down to the view's target size. RGB_565 uses
        // two bytes per pixel instead of four, so it halves the bitmap memory. The bitmap fades in
        // over 300 ms.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // getInstance returns the library's singleton, which has to be initialised with a
        // configuration before displayImage can run.
        ImageLoader.getInstance().displayImage("http://erp.example/adminimages/contact.png", imageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                contactimagepbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On an I/O error the toast shows the image URI itself
                String message = imageUri;
                // Each failure type maps to a fixed toast text. For example, DECODING_ERROR gives
                // "Image can't be decoded". A type outside the listed cases leaves the message
                // null.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        break;
                    case DECODING_ERROR:
                        message = "Image can't be decoded";
                        break;
                    case NETWORK_DENIED:
                        message = "Downloads are denied";
                        break;
                    case OUT_OF_MEMORY:
                        message = "Out Of Memory error";
                        break;
                    case UNKNOWN:
                        message = "Unknown error";
                        break;
                    default:
                        message = null;
                        break;
                }
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();

                // The bar is hidden here as well as in onLoadingComplete, so it goes away whether
                // the load succeeds or fails.
                contactimagepbar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                contactimagepbar.setVisibility(View.GONE);
            }
        });
    }


}
