/*
 * Serves an 8 by 6 PNG from an HTTP server on the loopback address and loads it synchronously
 * through the ImageLoader singleton. The test checks that the image decodes at its width and that
 * the request carried OkHttp's default User-Agent, which starts with okhttp.
 */
package net.prilenor.venussolutions.SNKMarketting.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class OkHttpImageDownloaderTest {

    @Test
    public void networkImagesLoadThroughOkHttp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A one-element array lets the handler lambda, which runs on the server's thread, pass the
        // header back.
        String[] userAgent = new String[1];
        // Port 0 lets the system choose a free port, which getAddress() reports for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            userAgent[0] = exchange.getRequestHeaders().getFirst("User-Agent");
            // Giving the length makes the body go out with a Content-Length header rather than
            // chunked.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            Bitmap image = ImageLoader.getInstance().loadImageSync("http://localhost:" + server.getAddress().getPort() + "/item.png");
            assertEquals(8, image.getWidth());
            assertTrue(userAgent[0].startsWith("okhttp"));
        } finally {
            // stop(0) shuts the server at once, even when the load failed.
            server.stop(0);
        }
    }
}
