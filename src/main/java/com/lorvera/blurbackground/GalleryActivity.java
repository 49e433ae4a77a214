/*
 * Shows the app's saved images in a grid. LoadMyGalleryData fetches them in the background and
 * passes the list back through onLoadComplete, which attaches the adapter. A tap records the
 * position and goes through showFullAds. Once the ad step finishes, onFullAdsClose opens that item
 * in the system viewer by its MediaStore id.
 */
package com.lorvera.blurbackground;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.List;

public class GalleryActivity extends AdsActivity implements LoadMyGalleryData.onLoadCompleteListener {

    private GridView gridView;
    private GalleryAdapter adapter;
    private LoadMyGalleryData loadMyGalleryData;
    private ThumbNailLoder loder;

    /**
     * Grid position of the last tapped item, read in onFullAdsClose; -1 until the first tap.
     */
    int pos = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gallery_fragment);
        gridView = (GridView) findViewById(R.id.gridView1);
        loadMyGalleryData = new LoadMyGalleryData(this);
        // onPostExecute runs on the main thread only after onCreate returns, so the adapter
        // created below exists before onLoadComplete uses it.
        loadMyGalleryData.execute("");

        loder = new ThumbNailLoder(this);
        adapter = new GalleryAdapter(this, loder);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                GalleryActivity.this.pos = pos;
                showFullAds();
            }
        });

        showAds(this);
    }

    @Override
    public void onLoadComplete(List<MediaData> gallerylist) {
        adapter.setList(gallerylist);
        gridView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        loder.stopThread();
        super.onDestroy();
    }


    public void ShowImage(String path) {
        Intent playIntent = new Intent();
        playIntent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        playIntent.setAction(Intent.ACTION_VIEW);
        startActivity(playIntent);


    }

    //use to openInDefault Photo Viewer;
    public void openInGallery(String imageId) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(imageId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void onFullAdsClose() {
        MediaData data = (MediaData) adapter.getItem(this.pos);
        openInGallery(data.getId());
    }
}
