/*
 * Builds a two-level image grid. Each outer row holds its own RecyclerView laid out as a
 * three-column vertical grid, and the outer position picks which sub-list, or partition, that
 * inner grid shows through a CustomImageOutAdapter. Taps inside an inner grid are passed on
 * unchanged to the listener given to this adapter, carrying the inner position and the tapped
 * image string.
 */
package com.app.photokeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.listeners.OnRecyclerPathClick;

import java.util.List;

public class CustomImageInAdapter extends RecyclerView.Adapter<CustomImageInAdapter.MyViewHolder> {

    private List<List<String>> partitions;
    private LayoutInflater inflater;
    private OnRecyclerPathClick onRecyclerClick;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerView recyclerViewIn;


        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerViewIn = itemView.findViewById(R.id.recyclerViewIn);
            // The grid layout manager is attached once per holder, because holders are recycled
            // across rows; only the inner adapter changes on each bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewIn.setLayoutManager(gridLayoutManager);

        }

        @Override
        public void onClick(View v) {

        }
    }

    public CustomImageInAdapter(Context context, List<List<String>> partitions,
                                OnRecyclerPathClick recyclerPathClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.partitions = partitions;
        this.onRecyclerClick = recyclerPathClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.keyboard_image_layout_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new inner adapter is made on every bind. The position passed on is the index within
        // this partition, not within the full list: the third image of the second row arrives as
        // 2, so the path argument is what tells images in different rows apart.
        CustomImageOutAdapter adapter = new CustomImageOutAdapter(context, partitions.get(position), new OnRecyclerPathClick() {
            @Override
            public void onClick(int position, View view, String path) {

                onRecyclerClick.onClick(position, view, path);
            }
        });
        holder.recyclerViewIn.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One outer row exists per partition, so an empty list of partitions shows nothing.
        return partitions.size();
    }


}
