/*
 * Downloads one image in the background and stores it as a file in the app's storage. execute
 * hands a task to ThreadInitializer that fetches and decodes the bitmap through getBitmapFromURL.
 * saveImage then re-encodes it in the format that getCompressFormat picks from the file name and
 * writes it into the directory resolved in the constructor. Nothing is written when the device is
 * offline, the request fails or the stream cannot be decoded.
 */
package de.selvivo.android.module.course.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.ThreadInitializer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader {
    private static final String LOG_TAG = ImageDownloader.class.getSimpleName();

    private final String imageUrl;
    private final String dirDestination;
    private final String fileName;
    /**
     * Kept as a field so that saveImage's finally block can close the stream opened in its try
     * block.
     */
    private FileOutputStream fileOutputStream;


    public ImageDownloader(String imageUrl, String dirDestination, String fileName, Context context) {
        this.imageUrl = imageUrl;
        // The directory is resolved once here through FileUtils, so the later background task
        // needs no Context.
        this.dirDestination = FileUtils.getFilePath(context, dirDestination);
        this.fileName = fileName;
    }

    public void execute() {
        ThreadInitializer.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    ImageDownloader.this.saveImage(bitmap, dirDestination, fileName);
                }
            }
        });
    }

    public Bitmap getBitmapFromURL(String requestUri) {
        Bitmap myBitmap = null;

        // Returns null at once when the application reports no connection.
        if (SelvivoApplication.getInstance().isConnected()) {
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                URL url = new URL(requestUri);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();

                // decodeStream yields null for data that is not a decodable image, and execute
                // then skips saving.
                myBitmap = BitmapFactory.decodeStream(input);
            } catch (IOException | SecurityException |
                    NullPointerException | ArrayIndexOutOfBoundsException ex) {
                Log.e(LOG_TAG, "", ex);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.d(LOG_TAG, "Exception:", e);
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        return myBitmap;
    }

    private Bitmap.CompressFormat getCompressFormat(String finalFileName) {
        String fileExtension = FileUtils.getFileExtension(finalFileName);

        // The cases expect the extension with its leading dot. "photo.png" gives PNG and
        // "photo.jpg" or "photo.jpeg" give JPEG. Anything else, such as "photo.gif", is written as
        // WEBP whatever the name says.
        switch (fileExtension) {
            case ".png" :
                return Bitmap.CompressFormat.PNG;

            case ".jpg" :
            case ".jpeg" :
                return Bitmap.CompressFormat.JPEG;

            default: return Bitmap.CompressFormat.WEBP;
        }
    }

    private void saveImage(Bitmap finalBitmap, String dirDestination, String finalFileName) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        String fileExtension = FileUtils.getFileExtension(finalFileName);

        // The whole image is encoded into memory first at quality 100: PNG ignores the quality
        // value, while JPEG and WEBP use their highest setting.
        finalBitmap.compress(getCompressFormat(finalFileName), 100, bytes);
        if (dirDestination != null) {
            File dirPath = new File(dirDestination);
            if(!dirPath.exists()){
                dirPath.mkdirs();
            }

            // The name is appended directly to the directory string, so the path relies on
            // dirDestination ending with a separator.
            File file = new File(dirDestination.concat(finalFileName));

            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Log.d(LOG_TAG, "Exception:", e);
                }
            }

            try {
                // An existing file is overwritten, because FileOutputStream truncates it when
                // opened.
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(bytes.toByteArray());
                fileOutputStream.close();
            } catch (IOException | NullPointerException e) {
                Log.d(LOG_TAG, "Exception:", e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.d(LOG_TAG, "Exception:", e);
                    }
                }
            }
        }
    }
}
