/*
 * Checks the saved-photo gallery. Two photos with set modification times are written to the photo
 * folder and one to the working folder, and the menu opens the gallery. The grid must list only
 * the photo-folder files, newest first, and draw their thumbnails. Tapping a cell must open a view
 * intent whose URI the media store resolves to that file's path.
 */
package com.lorvera.blurbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.utility.AppConstant;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryActivityTest extends AppHarness {

    @Test
    public void smartGalleryListsSavedPhotosNewestFirstAndOpensOne() throws Exception {
        File older = write(checkers(), AppConstant.storePhotoFldrPath + "1.png");
        File newer = write(checkers(), AppConstant.storePhotoFldrPath + "2.png");
        older.setLastModified(1000000000000L);
        newer.setLastModified(2000000000000L);
        // This picture lies outside the photo folder, so the grid must leave it out.
        write(checkers(), AppConstant.storeFldrPath + "camera.png");
        MainActivity a = start();
        choose(a, R.id.menu_button, "Smart Gallery");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());

        GalleryActivity g = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        GridView grid = g.findViewById(R.id.gridView1);
        // Thumbnails are decoded on a worker thread and posted back, so the wait lasts until the
        // last cell has a drawable.
        settle(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(1).findViewById(R.id.imageView1)).getDrawable() != null);
        assertEquals(newer.getPath(), ((MediaData) grid.getItemAtPosition(0)).getPath());
        assertEquals(older.getPath(), ((MediaData) grid.getItemAtPosition(1)).getPath());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent view = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Cursor c = g.getContentResolver().query(view.getData(), new String[]{Media.DATA}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals(newer.getPath(), c.getString(0));
    }

    @Test
    public void failedQueryGivesAnEmptyList() {
        // A null argument gives an empty list, not null or an exception.
        assertTrue(DataHandler.onFolderClick(null).isEmpty());
    }
}
