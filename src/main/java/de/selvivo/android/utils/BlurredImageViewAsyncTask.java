package de.selvivo.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at the given URL and shows a blurred version of it in the image view. Nothing
 * is shown when the URL is missing or the image cannot be loaded.
 */
public class BlurredImageViewAsyncTask extends AsyncTask<String, Void, Bitmap> {

    private static final String LOG_TAG = BlurredImageViewAsyncTask.class.getSimpleName();

    /**
     * The image is shrunk by this factor and stretched back, which blurs it.
     */
    private static final int BLUR_FACTOR = 8;

    private final Activity activity;
    private final ImageView imageView;

    public BlurredImageViewAsyncTask(Activity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null) {
            return null;
        }

        try (InputStream inputStream = new URL(urls[0]).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(inputStream);
            if (image == null) {
                return null;
            }
            Bitmap small = Bitmap.createScaledBitmap(image,
                    Math.max(1, image.getWidth() / BLUR_FACTOR),
                    Math.max(1, image.getHeight() / BLUR_FACTOR), true);
            return Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), true);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not load the image " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && imageView != null && activity != null && !activity.isFinishing()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
