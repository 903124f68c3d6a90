/*
 * Builds the app's storage paths and handles files and images. getFilePath picks the base
 * directory: the external files directory when external storage is mounted, otherwise a path under
 * the data directory. The download, subtitle and image helpers add course, lecture and file names
 * to that base and create folders as needed. Other helpers move and delete files and directories,
 * read a URL into memory, open a PDF through the FileProvider authority, create camera image
 * files, and turn a picked photo into a resized, Base64-encoded JPEG. Every method is static, and
 * the only shared state is constants.
 */
package de.selvivo.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import de.selvivo.android.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    private static final String LOG_TAG = FileUtils.class.getSimpleName();
    /**
     * Bytes per kilobyte; getAvailableSpaceInMB squares it to get 1,048,576 bytes per megabyte.
     */
    private static final long SIZE_KB = 1024L;
    public static final String FILE_PATH_PREFIX = "file:///";

    /**
     * Joins the images directory path, which already ends in a separator, with the name from
     * getImageFileName. The extension comes from downloadPageUrl, not from path: path "42" with a
     * URL ending "pic.png" gives "<images dir>42.png".
     */
    public static String getImageLocalFileName(Context context, String path, String downloadPageUrl) {
        return getFilePath(context, "selvivo-images").concat(getImageFileName(path, downloadPageUrl));
    }

    /**
     * True only for MEDIA_MOUNTED. A read-only mount counts as not writable, and getFilePath then
     * falls back to the data directory.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Measures the same volume getFilePath would use: external storage when it is mounted,
     * otherwise the data directory. The result is rounded down: 262,144 free blocks of 4,096 bytes
     * are 1,073,741,824 bytes, and dividing by 1,048,576 gives 1024.
     */
    public static Long getAvailableSpaceInMB() {
        final long SIZE_MB = SIZE_KB * SIZE_KB;

        StatFs stat;
        if (isExternalStorageWritable()) {
            stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        } else {
            stat = new StatFs(Environment.getDataDirectory().getPath());
        }

        long availableBlocks = stat.getAvailableBlocksLong();
        long blockSize = stat.getBlockSizeLong();
        // Both factors are long, so volumes larger than the int range do not overflow.
        long availableSize = availableBlocks * blockSize;
        //space in MB
        return availableSize / SIZE_MB;
    }

    /**
     * Return the path of the given base directory.
     *
     * @param context
     * @param dirName The directory name where the asset will be located.
     * @return The external files directory if external storage is mounted, otherwise a path under the data
     * directory; null if it can't be determined.
     */
    public static String getFilePath(Context context, String dirName) {
        // Stays null when context is null, or when external storage is mounted but
        // getExternalFilesDir returns null for dirName.
        String filePath = null;

        if (context != null) {
            if (FileUtils.isExternalStorageWritable()) {
                File externalStorage = context.getExternalFilesDir(dirName);
                if (externalStorage != null) {
                    // The trailing separator lets callers append a name directly, so
                    // ".../files/selvivo-images" becomes ".../files/selvivo-images/".
                    filePath = String.format("%s%s", externalStorage.getAbsolutePath(), File.separator);
                }
            }else {
                // Builds the data directory, then "/data/", the package name, "/", dirName and
                // "/". With data directory /data this gives
                // "/data/data/<package>/selvivo-images/". Nothing is created on disk here.
                filePath = String.format("%s%sdata%s%s%s%s%s",
                        Environment.getDataDirectory(), File.separator, File.separator,
                        context.getPackageName(),File.separator, dirName, File.separator);
            }
        }

        return filePath;
    }

    /**
     * Returns the File for <downloads dir><courseId>/<lectureId>/<fileName>. The lecture folder is
     * created when it is missing; the returned file itself is not created.
     */
    public static File getDownloadedLectureFile(Context context, String courseId, String lectureId, String fileName) {
        String filePathFormat = "%s%s%s%s";

            //get the original path
        String dir = String.format(filePathFormat
                , getFilePath(context, "selvivo-final-downloads") , courseId
                , File.separator, lectureId);

        File folder = new File(dir);
        if (!folder.exists()) {
            // mkdirs also creates the course folder and any other missing parents.
            folder.mkdirs();
        }

        dir = String.format("%s%s%s"
                , folder.getAbsoluteFile(), File.separator, fileName);
        File file = new File(dir);
        Log.d(LOG_TAG,file.getAbsolutePath());
        return file;
    }

    /**
     * Uses the same folder layout as getDownloadedLectureFile but keys it by lecture name, and
     * returns a path string instead of a File. Lecture "intro" with language "de" gives
     * ".../<courseId>/intro/intro-de.vtt".
     */
    public static String getDownloadedSubtitleFilePath(Context context, String courseId, String lectureOriginalName, String language) {
        String filePathFormat = "%s%s%s%s";

        //get the original path
        String dir = String.format(filePathFormat
                , getFilePath(context, "selvivo-final-downloads") , courseId
                , File.separator, lectureOriginalName);

        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        String fileName = lectureOriginalName + "-" + language + ".vtt";

        dir = String.format("%s%s%s"
                , folder.getAbsoluteFile(), File.separator, fileName);

        return dir;
    }

    /**
     * All learning materials of a course share one folder, "learning-materials", in place of a
     * lecture id. The folder is created and the File for fileName is returned without creating it.
     */
    public static File getDownloadedLearningMaterial(Context context, String courseId, String fileName) {
        String filePathFormat = "%s%s%s%s";
        String lectureId = "learning-materials";

        //get the original path
        String dir = String.format(filePathFormat
                , getFilePath(context, "selvivo-final-downloads") , courseId
                , File.separator, lectureId);

        Log.d(LOG_TAG,"dir:" + dir);
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        dir = String.format("%s%s%s"
                , folder.getAbsoluteFile(), File.separator, fileName);
        File file = new File(dir);
        Log.d(LOG_TAG,file.getAbsolutePath());
        return file;
    }

    /**
     * Appends the extension of downloadPageUrl, dot included, to originalFileName. When the URL
     * contains no dot, the name is returned unchanged.
     */
    public static String getImageFileName(String originalFileName, String downloadPageUrl) {
        String extension = getFileExtension(downloadPageUrl);
        return String.format("%s%s", originalFileName, extension);
    }

    /**
     * Returns everything from the last dot onwards: "notes.v2.pdf" gives ".pdf" and "README" gives
     * the empty string.
     */
    public static String getFileExtension(String fileName) {
        int dotPosition = fileName.lastIndexOf('.');
        if (dotPosition >= 0) {
            return fileName.substring(dotPosition);
        }

        return "";
    }

    /**
     * Streams src into dst in 1 KB chunks, overwriting dst, then deletes src, so on success it
     * acts as a move. If reading or writing throws, src is kept, and the nested finally blocks
     * still close both streams.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }

                // Runs only after the copy loop has finished without throwing; its boolean result
                // is not used.
                src.delete();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Builds <data dir>/data/<package>/selvivo-final-downloads/<courseId>/<lectureId>/<fileName>.
     * This is the layout getFilePath uses when external storage is not mounted, but it is built
     * whatever the current storage state is. Existence is not checked here.
     */
    public static File getFileIfExistsOnInternalStorage(Context context, String courseId, String lectureId, String fileName) {
        String filePathFormat = "%s%s%s%s%s%s";
        //get the path on internal storage
        String dir = String.format(filePathFormat
                , String.format("%s%sdata%s%s%s%s%s", Environment.getDataDirectory(),
                        File.separator, File.separator, context.getPackageName()
                        , File.separator, "selvivo-final-downloads", File.separator)
                , courseId, File.separator
                , lectureId, File.separator, fileName);
        File file = new File(dir);
        return file;
    }

    /**
     * Reads the whole response body into memory in 8 KB chunks and returns it. Any IOException,
     * including a malformed URL or an error status, gives null. This is blocking network I/O,
     * which Android forbids on the main thread.
     */
    public static byte[] getByteArrayImage(String path) {
        byte[] data = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(path);
            urlConnection = (HttpURLConnection) url.openConnection();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int readBytes;
            while ((readBytes = in.read(chunk)) != -1) { //continue reading until all bytes
                buffer.write(chunk, 0, readBytes);
            }
            data = buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                // Releases the connection whether reading succeeded or failed.
                urlConnection.disconnect();
            }
        }

        return data;
    }

    /**
     * Deletes path and everything under it, depth first, so each directory is already empty when
     * its own delete runs. It returns true in every case, so the result says nothing about what
     * was removed.
     */
    public static boolean deleteDirectory(final File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        // Also runs when path does not exist; the boolean from delete is ignored.
        path.delete();
        return (true);
    }

    /**
     * Deletes the direct children of path that list as empty: an empty directory, or any entry
     * whose listFiles returns null, which includes plain files. It does not recurse, so a
     * directory holding only empty subdirectories survives one call. A null path throws
     * NullPointerException.
     */
    public static void deleteEmptyDirectoriesIn(final File path) {
        if (path == null) {
            throw new NullPointerException("The directory can not be null");
        }
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (final File file : files) {
                    if ((file.listFiles() == null) ||
                            (file.listFiles().length == 0)) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Opens file in an external PDF viewer. The file must lie under a root configured for this
     * FileProvider authority, otherwise getUriForFile throws IllegalArgumentException.
     */
    public static void openDocument(final Activity activity, final File file) {
        final String AUTHORITY = "de.selvivo.android.fileprovider";
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);

        // The content URI is set both as the stream extra and as the data with the PDF type. The
        // read-permission flag lets the receiving app open it.
        Intent intent = ShareCompat.IntentBuilder.from(activity)
                .setStream(uri)
                .getIntent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // check if there are apps to handle this intent
        boolean resolved = activity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;

        // Querying first lets the no-handler case show a Toast. The catch still covers a handler
        // that disappears between the query and the start.
        if (resolved) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(LOG_TAG, "", e);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.message_no_apps_available), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory. The name is
     * JPEG_, a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile then adds a unique part
     * before the suffix. Locale.US keeps the timestamp digits ASCII. If getExternalFilesDir
     * returns null, createTempFile uses the default temporary directory.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create image record
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */);
    }

    /**
     * Wraps createImageFile and turns the new file into a content URI under the app's FileProvider
     * authority. Returns null when the file could not be created.
     */
    public static Uri createImageFileAndGetUri(Context context) {
        File file = null;
        try {
            file = createImageFile(context);
        }
        catch (IOException e) {
            Log.e(LOG_TAG, "Can't create an image file.", e);
        }

        if(file != null) {
            return FileProvider.getUriForFile(context, "de.selvivo.android.fileprovider", file);
        }

        return null;
    }

    /**
     * Scales to a fixed frame, 1024x768 when width >= height (squares included) or 768x1024
     * otherwise, without keeping the aspect ratio, then encodes JPEG at quality 90. 4000x3000
     * becomes 1024x768, 4000x2000 is stretched to 1024x768, and 500x500 is enlarged to 1024x768.
     */
    public static byte[] resizeBitmapAndGetByteArray(Bitmap bitmap) {
        // Compress quality is in range 0..100 ( 0 low, 100 high )
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newHeight;
        int newWidth;

        if (width >= height) { // rectangular to landscape
            newWidth = 1024;
            newHeight = 768;
        }
        else { // rectangular to portrait
            newWidth = 768;
            newHeight = 1024;
        }

        // filter=false samples the nearest pixel instead of interpolating.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Base64.DEFAULT breaks the output into lines of 76 characters.
     */
    public static String base64encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Loads the full-size image behind uri through the content resolver. An IOException, such as a
     * missing or unreadable entry, gives null.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap( context.getContentResolver() , uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the image at uri, scales it with resizeBitmapAndGetByteArray, then Base64-encodes
     * the JPEG bytes. Returns null when decoding failed.
     */
    public static String getPhotoAsStringFromUri(Context context, Uri uri) {
        String photoAsString = null;

        Bitmap bm = getBitmapFromUri(context, uri);
        if(bm != null) {
            byte[] photoByteArray = resizeBitmapAndGetByteArray(bm);
            photoAsString = base64encode(photoByteArray);
        }
        return photoAsString;
    }

    /**
     * Deletes the photo from MediaStore
     * @param uri
     */
    public static void deletePhoto(Context context, Uri uri) {
        // Null selection arguments mean the uri alone picks what is deleted; the deleted-row count
        // is not used.
        context.getContentResolver().delete(uri, null,     null);
    }

    /**
     * Decodes the image file at imagePath and returns it turned clockwise by 90, 180 or 270
     * degrees, as its EXIF orientation says. A missing tag (read as 1, normal), a mirrored
     * orientation or any other value gives no rotation. Returns null when the file cannot be read
     * or decoded, or when memory runs out.
     */
    public static Bitmap rotateBitmap(Uri selectedImage, String imagePath) {
        try {
            File imgFile = new  File(imagePath);
            ExifInterface ei = new ExifInterface(imgFile.getPath());

            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            // The finally block closes the stream even if decoding throws, and before the rotated
            // bitmap is built.
            FileInputStream imgStream = new FileInputStream(imgFile);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(imgStream, null, null);
            } finally {
                imgStream.close();
            }
            if (bitmap == null) {
                return null;
            }
            // filter=true smooths the rotated pixels. For 90 and 270 degrees, width and height
            // swap, so 4000x3000 becomes 3000x4000.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            Log.w("TAG", "-- Error in setting image");
        } catch(OutOfMemoryError oom) {
            // Catching OutOfMemoryError turns a too-large image into a null result. The decoded
            // bitmap and its rotated version exist at the same time here.
            Log.w("TAG", "-- OOM Error in setting image");
        }
        return null;
    }

    /**
     * Uses the same FileProvider authority as openDocument and createImageFileAndGetUri; a null
     * file gives null.
     */
    public static Uri getUriFromFile(Context context, File file) {
        if(file != null) {
            return FileProvider.getUriForFile(context, "de.selvivo.android.fileprovider", file);
        }

        return null;
    }

    /**
     * Writes bmp to path as PNG, overwriting any existing file; the quality of 100 has no effect
     * because PNG is lossless. Any exception is printed and not rethrown, and the finally block
     * closes the stream either way.
     */
    public static void saveBitmap(String path, Bitmap bmp) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
