package net.prilenor.venussolutions.SNKMarketting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view as a bitmap and stores it as a JPEG in the app's own storage.
 */
public class ScreenshotUtils {

    /**
     * Returns null for a view that has not been laid out yet, since it has nothing to draw.
     */
    public static Bitmap getScreenShot(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getMainDirectoryName(Context context) {
        File directory = new File(context.getExternalFilesDir(null), "Screenshots");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public static File store(Bitmap bitmap, String fileName, File directory) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
