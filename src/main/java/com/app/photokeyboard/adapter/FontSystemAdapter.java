/*
 * Lists font file names as rows, drawing each row's text in the typeface built from the asset at
 * "fonts/" plus that name, and passes taps on a row to the supplied OnRecyclerClick with the row's
 * adapter position. The list is kept by reference, not copied, so the row count and the bound
 * fonts follow whatever the caller later puts in it.
 */
package com.app.photokeyboard.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.listeners.OnRecyclerClick;

import java.util.ArrayList;

public class FontSystemAdapter extends RecyclerView.Adapter<FontSystemAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<String> fontLists;
    private OnRecyclerClick onRecyclerClick;

    public FontSystemAdapter(Context context, ArrayList<String> fontLists, OnRecyclerClick onRecyclerClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fontLists = fontLists;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.systemfont_row_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        Log.d("TTT", "onBindViewHolder: "+fontLists.get(i));

        // The name is a path relative to the assets "fonts/" folder, so "a.ttf" opens
        // "fonts/a.ttf"; a name with no matching asset makes createFromAsset throw.
        myViewHolder.tvFont.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+fontLists.get(i)));

    }

    @Override
    public int getItemCount() {
        return this.fontLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvFont;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvFont = itemView.findViewById(R.id.tv_font);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The third argument is always 0 here; the position is -1 if the row's item left the
            // adapter before the tap was handled.
            onRecyclerClick.onClick(getAdapterPosition(), v, 0);
        }
    }
}
