/*
 * Adapts a list of MediaData to grid cells. Each cell's row layout is inflated once and then
 * reused through a ViewHolder kept in the view's tag. Each bind passes the item's file path and
 * ImageView to ThumbNailLoder.DisplayImage.
 */
package com.lorvera.blurbackground;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {


    int deviceWidth, deviceHeight;
    private List<MediaData> mediaDatas;

    private LayoutInflater inflater;
    private ThumbNailLoder loder;

    private Context context;

    /**
     * The context must be an Activity, because the constructor casts it to read the display size.
     */
    public GalleryAdapter(Context context, ThumbNailLoder loder) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.loder = loder;

        deviceWidth = ((Activity) context)
                .getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return mediaDatas == null ? 0 : mediaDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be within 0 to getCount()-1, or List.get throws.
        return mediaDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row, null);

            holder.layout = (FrameLayout) convertView.findViewById(R.id.parent_view);

            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Tagging the ImageView with the current path marks which item a recycled view is now
        // bound to.
        holder.imageView.setTag(mediaDatas.get(position).getPath());
        loder.DisplayImage(mediaDatas.get(position).getPath(), context,
                holder.imageView);

        return convertView;
    }


    public void setList(List<MediaData> list) {
        // Keeps the caller's list reference; GalleryActivity sets the adapter on the grid right
        // after this.
        mediaDatas = list;
    }


    static class ViewHolder {
        FrameLayout layout;
        ImageView imageView;
    }

}
