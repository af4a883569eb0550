/*
 * Each grid cell is an ImageView that Picasso fills with the URL at its position. A tap calls the
 * activity's showInterstitial first and then starts WallpaerPagerActivity. The intent carries the
 * tapped position as "pos" and this adapter's own list as "list", so the pager shows the same URLs
 * in the same order.
 */
package com.fennovia.neon;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One image cell per wallpaper URL, in list order. A tap counts toward the interstitial and opens
 * the pager on that wallpaper.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final SecongPage activity;
    private final ArrayList<String> imageList;

    public RecyclerViewAdapter(SecongPage activity, ArrayList<String> imageList) {
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast holds only while item_wallpaper's root view is an ImageView.
        ImageView imageView = (ImageView) holder.itemView;
        Picasso.with(activity).load(imageList.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.showInterstitial();
                Intent intent = new Intent(activity, WallpaerPagerActivity.class);
                // The position is read at click time rather than captured at bind time, so it
                // stays right if the cell was later rebound or moved; it is NO_POSITION (-1) if
                // the item has gone.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imageList);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
