/*
 * Feeds a RecyclerView from a list of image addresses, loading each into its row's ImageView with
 * Glide and showing a font placeholder while loading and on error. Row taps go to the
 * OnRecyclerClick given at construction, with the row's adapter position and the fixed code 0. The
 * listener looks the entry up itself in the list it supplied, since this adapter holds that same
 * list.
 */
package com.app.photokeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.listeners.OnRecyclerClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CustomImageAdapter extends RecyclerView.Adapter<CustomImageAdapter.MyViewHolder> {

    private ArrayList<String> imgList;
    private LayoutInflater inflater;
    private OnRecyclerClick onRecyclerClick;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.image);
            // The listener is set on the whole row, so a tap anywhere in the row counts, not only
            // a tap on the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onRecyclerClick.onClick(getAdapterPosition(), v, 0);
        }
    }

    public CustomImageAdapter(Context context, ArrayList<String> imgList,
                              OnRecyclerClick onRecyclerClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imgList = imgList;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.image_rowlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each bind starts a new Glide load into the recycled ImageView, which replaces any load
        // still pending for that view; RESOURCE caches the decoded image rather than the original
        // download.
        Glide.with(context).load(imgList.get(position)).
                apply(RequestOptions.placeholderOf(R.drawable.placeholder_font).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        error(R.drawable.placeholder_font)).into(holder.imgIcon);

    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }


}
