/*
 * Lists fonts, each with a preview image, for either the free set or another set chosen by the
 * flag string. For "free" the download icon is hidden, and the row whose font file name matches
 * the font in the saved Keyboard shows its check icon; for any other flag the download icon is
 * shown. A tap on the download icon reports code 0 with that view, and a tap on the preview
 * reports code 1 with the check icon view.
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
import com.app.photokeyboard.model.font.FontList;
import com.app.photokeyboard.utils.BaseApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class FontOnlineAdapter extends RecyclerView.Adapter<FontOnlineAdapter.MyViewHolder> {

    private ArrayList<FontList> fontLists;
    private LayoutInflater inflater;
    private OnRecyclerClick onRecyclerClick;
    private Context context;
    private String flag;
    private File[] files;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon, imgDownload, imgFontIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.imgFontImg);
            imgDownload = itemView.findViewById(R.id.imgDownload);
            imgFontIcon = itemView.findViewById(R.id.imgFontIcon);

            imgDownload.setOnClickListener(this);
            imgIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imgDownload) {
                onRecyclerClick.onClick(getAdapterPosition(), v, 0);
            } else if (v.getId() == R.id.imgFontImg) {
                // Passes the row's check icon rather than the tapped preview, so the listener
                // receives the view whose visibility marks the selection.
                onRecyclerClick.onClick(getAdapterPosition(), imgFontIcon, 1);
            }
        }
    }

    public FontOnlineAdapter(Context context, ArrayList<FontList> fontLists, File[] files,
                             String flag, OnRecyclerClick onRecyclerClick) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fontLists = fontLists;
        this.flag = flag;
        this.files = files;
        this.onRecyclerClick = onRecyclerClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.font_row_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // equalsIgnoreCase also accepts "Free" or "FREE"; flag must not be null, because this call
        // runs on every bind.
        if (flag.equalsIgnoreCase("free")) {
            holder.imgDownload.setVisibility(View.GONE);
        } else {
            holder.imgDownload.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(fontLists.get(position).getFontImage()).
                apply(RequestOptions.placeholderOf(R.drawable.placeholder_font).
                        diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                        error(R.drawable.placeholder_font)).into(holder.imgIcon);

        // Every bind clears selectStatus first, so the mark is worked out again from the saved
        // Keyboard and a true value from an earlier bind doesn't carry over.
        fontLists.get(position).setSelectStatus(false);
        if (BaseApp.getInstance().getPreferences().getKeyboardData() != null) {
            Log.d("TTT", "onBindViewHolder: " + flag);
            if (flag.equalsIgnoreCase("free")) {
                Keyboard keyboardData = BaseApp.getInstance().getPreferences().getKeyboardData();

                String downloadedFont = fontLists.get(position).getFontUrl();
                // Only the file name is kept: a URL ending "/fonts/Roboto.ttf" gives "Roboto.ttf".
                // A saved font such as "helvetic_aneue.ttf" contains no slash, so lastIndexOf
                // returns -1, the substring starts at 0, and the whole name is kept.
                downloadedFont = downloadedFont.substring(downloadedFont.lastIndexOf('/') + 1);

                String font = keyboardData.getFileFont();
                font = font.substring(font.lastIndexOf('/') + 1);
                Log.d("TTT", "onClick: downloadedFont: " + downloadedFont + " / " + font);
                // The names are compared without regard to case, so a saved "roboto.ttf" marks the
                // "Roboto.ttf" row.
                if (downloadedFont.equalsIgnoreCase(font)) {
                    fontLists.get(position).setSelectStatus(true);
                }

                if (fontLists.get(position).isSelectStatus()) {
                    holder.imgFontIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.imgFontIcon.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        return fontLists.size();
    }


}
