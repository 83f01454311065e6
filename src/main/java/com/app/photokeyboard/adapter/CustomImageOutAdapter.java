/*
 * Shows one partition of image strings as the cells of an inner grid, loading each one with Glide.
 * Its holders report taps with the position and the string itself, so the receiver needs no access
 * to the list.
 */
package com.app.photokeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.listeners.OnRecyclerPathClick;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CustomImageOutAdapter extends RecyclerView.Adapter<CustomImageOutAdapter.MyViewHolder> {

    private List<String> partitions;
    private LayoutInflater inflater;
    private OnRecyclerPathClick onRecyclerClick;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The id matches CustomImageAdapter's rows, because both adapters inflate
            // image_rowlayout.
            imgIcon = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The string passed is the list entry itself, so the listener gets the image URL or
            // path. A tap while the list is re-laid out has no position, and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            onRecyclerClick.onClick(getAdapterPosition(), v, partitions.get(getAdapterPosition()));
        }
    }

    public CustomImageOutAdapter(Context context, List<String> partitions,
                                 OnRecyclerPathClick recyclerPathClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.partitions = partitions;
        this.onRecyclerClick = recyclerPathClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.image_rowlayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Glide takes the string as a URL or a file path; placeholder_font shows while loading and
        // stays if the load fails.
        Glide.with(context).load(partitions.get(position)).
                apply(RequestOptions.placeholderOf(R.drawable.placeholder_font).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        error(R.drawable.placeholder_font)).into(holder.imgIcon);

    }

    @Override
    public int getItemCount() {
        // The count follows the partition's size, so an empty partition gives an inner grid with
        // no cells.
        return partitions.size();
    }


}
