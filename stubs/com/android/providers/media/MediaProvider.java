/*
 * Stand-in for Android's media store provider, which Robolectric lacks. It answers queries on
 * MediaStore.Images.Media.EXTERNAL_CONTENT_URI and on single images (.../images/media/<id>)
 * from the image files under external storage, kept in an in-memory SQLite table that is
 * brought up to date before each query; it also answers Android's own "scan_file" call, with which
 * the platform turns a file:// URI handed to the camera into the file's content URI. Register it
 * for the authority "media".
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.net.URLConnection;

public class MediaProvider extends ContentProvider {

    private static final String TABLE = "images";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Media.DISPLAY_NAME + " TEXT, " + Media.DATA + " TEXT UNIQUE, "
                + Media.DATE_TAKEN + " INTEGER, " + Media.MIME_TYPE + " TEXT, "
                + Media.BUCKET_ID + " TEXT, " + Media.BUCKET_DISPLAY_NAME + " TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        if (match == IMAGE_ID) {
            selection = DatabaseUtils.concatenateWhere(selection, Media._ID + " = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{uri.getLastPathSegment()});
        }
        syncWithFiles();
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method)) {
            syncWithFiles();
            Cursor cursor = db.query(TABLE, new String[]{Media._ID}, Media.DATA + " = ?",
                    new String[]{arg}, null, null, null);
            if (cursor.moveToFirst()) {
                out.putParcelable(Intent.EXTRA_STREAM,
                        ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
            cursor.close();
        }
        return out;
    }

    /**
     * Unlike Android's provider, which is kept current by the media scanner, this stub rescans
     * external storage on every query and every scan_file call.
     */
    private synchronized void syncWithFiles() {
        forgetDeletedFiles();
        scan(Environment.getExternalStorageDirectory());
    }

    private void forgetDeletedFiles() {
        Cursor cursor = db.query(TABLE, new String[]{Media.DATA}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                if (!new File(cursor.getString(0)).exists()) {
                    db.delete(TABLE, Media.DATA + " = ?", new String[]{cursor.getString(0)});
                }
            }
        } finally {
            cursor.close();
        }
    }

    /** Adds each image file under the folder, or updates its date when it is known already. */
    private void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                scan(file);
            } else if (mime != null && mime.startsWith("image/")) {
                ContentValues values = new ContentValues();
                values.put(Media.DATE_TAKEN, file.lastModified());
                String[] path = {file.getAbsolutePath()};
                if (db.update(TABLE, values, Media.DATA + " = ?", path) == 0) {
                    values.put(Media.DATA, path[0]);
                    values.put(Media.DISPLAY_NAME, file.getName());
                    values.put(Media.MIME_TYPE, mime);
                    values.put(Media.BUCKET_ID, String.valueOf(folder.getAbsolutePath().toLowerCase().hashCode()));
                    values.put(Media.BUCKET_DISPLAY_NAME, folder.getName());
                    db.insert(TABLE, null, values);
                }
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, whereas Android's media provider returns a MIME type for its
        // image URIs.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Always throws in this stub, while Android's media provider adds a row for a new image.
        throw new UnsupportedOperationException("The media store stand-in only answers queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in only answers queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in only answers queries");
    }
}
