/*
 * An in-memory image table behind a content provider. onCreate copies the two test photos into
 * DCIM/Camera and adds a row for each. query, openFile and delete treat a URI ending in a number
 * as that row's id. insert adds a row whose file goes under Pictures, openFile opens the file
 * named in a row's _data, and update changes nothing.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The device's media store (the MediaStore authority, set up by host.Screens): its images are the two photos of the
 * camera album (src/test/resources/host/photos, on the device's DCIM/Camera), b.jpg the newest, and the images the app
 * saves (a file under Pictures, written through the row's URI).
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Created in onCreate; every other method expects onCreate to have run first.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so the rows last only as long as this provider.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, width INTEGER, height INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, title TEXT, _display_name TEXT, description TEXT,"
                + " mime_type TEXT, date_added INTEGER, datetaken INTEGER)");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // Name, width and height of each photo; the stored sizes are given here, not read from the
        // files.
        Object[][] photos = {{"a.jpg", 240, 180}, {"b.jpg", 180, 240}};
        for (int i = 0; i < photos.length; i++) {
            File file = new File(camera, (String) photos[i][0]);
            // Resolved relative to the host package, so the files come from host/photos on the
            // test classpath.
            try (InputStream in = DeviceMediaStore.class.getResourceAsStream("photos/" + file.getName())) {
                // Overwrites a copy left by an earlier test, so every run starts from the same
                // files.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            ContentValues v = row(file);
            v.put("width", (Integer) photos[i][1]);
            v.put("height", (Integer) photos[i][2]);
            v.put("mime_type", "image/jpeg");
            // a.jpg gets the base value and b.jpg one more, which makes b.jpg the newest.
            v.put("date_added", 1700000000L + i);
            db.insert("images", null, v);
        }
        return true;
    }

    /** The row of a file: its path and album (the folder's, as the media scanner names it). */
    private static ContentValues row(File file) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        v.put("_display_name", file.getName());
        // Both photos have the same parent folder, so they share one bucket id.
        v.put("bucket_id", String.valueOf(file.getParent().toLowerCase().hashCode()));
        v.put("bucket_display_name", file.getParentFile().getName());
        return v;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        // A single-item URI replaces the caller's selection: for example a URI ending in /2
        // becomes "_id = ?" with "2".
        if (item(uri)) {
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        }
        return db.query("images", columns, selection, args, null, null, order);
    }

    /** A new image: its file goes under Pictures, named by the display name given. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // values are copied in after the defaults, so any _data or other column the caller gives
        // overrides the derived one.
        ContentValues v = row(new File(pictures, values.getAsString("_display_name") + ".jpg"));
        v.putAll(values);
        return ContentUris.withAppendedId(uri, db.insert("images", null, v));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // A collection URI would match every row, so openFile accepts only a single-item URI that
        // finds a row.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!item(uri) || !c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // parseMode turns the caller's mode string, such as "r" or "w", into
            // ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only single-item URIs delete; any other URI deletes nothing and reports 0.
        return item(uri) ? db.delete("images", "_id = ?", new String[]{uri.getLastPathSegment()}) : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Rows are never changed; 0 rows are reported.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return item(uri) ? "image/jpeg" : null;
    }

    private static boolean item(Uri uri) {
        // Only a last path segment made entirely of digits counts as a row id.
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
    }
}
