/*
 * Shows each Keyboard theme as a row whose image Glide decodes as a bitmap from getFileKeyboard(),
 * and passes row taps to the supplied OnRecyclerClick with the row's adapter position. The list is
 * kept by reference and its size is read on each call, so changes to it show up once the caller
 * notifies the adapter.
 */
package com.app.photokeyboard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.listeners.OnRecyclerClick;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<Keyboard> data;
    private OnRecyclerClick onRecyclerClick;

    public ThemeAdapter(Context context, List<Keyboard> data, OnRecyclerClick onRecyclerClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.theme_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        Log.d("TTT", "onBindViewHolder: "+data.get(i).getFileKeyboard()+" / "+data.get(i).getKeyBorderColor()+" / "+data.get(i).getKeyTextColor());
        // The placeholder drawable shows while the image loads and stays if loading fails; loading
        // into a recycled ImageView replaces any earlier request for that view.
        Glide.with(context).asBitmap().load(data.get(i).getFileKeyboard()).apply(RequestOptions.placeholderOf(R.drawable.placeholder).error(R.drawable.placeholder)).into(myViewHolder.imgIcon);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imgIcon = itemView.findViewById(R.id.imgItem);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Zero is passed as the third argument for every tap; a position of -1 means the row's
            // item left the adapter before the tap was handled.
            onRecyclerClick.onClick(getAdapterPosition(), v, 0);
        }
    }
}
