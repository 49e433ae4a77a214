/*
 * Queries MediaStore for images whose bucket is named BlurBackGroundPhoto, newest first, and turns
 * each row into a MediaData holding its id and file path; LoadMyGalleryData calls this off the
 * main thread.
 */
package com.lorvera.blurbackground;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class DataHandler {

    /**
     * Column order matters: onFolderClick reads index 0 as _ID and index 2 as DATA.
     */
    public static String[] projectionImage = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
    };


    public static List<MediaData> onFolderClick(Context context) {
        Cursor galCursor = null;
        List<MediaData> gallerydata = new ArrayList<MediaData>();
        // A null context or a null cursor throws inside this block and yields an empty list; a
        // failure partway through the loop returns the rows read so far, and finally still closes
        // the cursor.
        try {
            // images of the app's own folder, newest first
            galCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionImage, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = 'BlurBackGroundPhoto'", null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            galCursor.moveToFirst();
            for (int i = 0; i < galCursor.getCount(); i++) {
                MediaData galData = new MediaData();

                galData.setId(galCursor.getString(0));

                galData.setPath(galCursor.getString(2));

                gallerydata.add(galData);
                galCursor.moveToNext();
            }
        } catch (Exception e) {
            return gallerydata;
        } finally {
            if (galCursor != null) {
                galCursor.close();
            }
        }
        return gallerydata;
    }


}
