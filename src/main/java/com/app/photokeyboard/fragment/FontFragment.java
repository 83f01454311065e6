package com.app.photokeyboard.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.R;
import com.app.photokeyboard.adapter.FontOnlineAdapter;
import com.app.photokeyboard.adapter.FontSystemAdapter;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.model.font.FontList;
import com.app.photokeyboard.model.font.GetFont;
import com.app.photokeyboard.restclient.APIClient;
import com.app.photokeyboard.restclient.RetrofitClass;
import com.app.photokeyboard.utils.BaseApp;
import com.app.photokeyboard.utils.CommonMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Chooses the keyboard's font: the online fonts from the server (each with its download button),
 * the downloaded ones (FontStore) and the ones bundled under assets/fonts.
 */
public class FontFragment extends Fragment {
    private static final String TAG = "FontFragment";
    private RecyclerView rvOnlineFont, rvDownloadedFont, rvSystemFont;
    private ArrayList<FontList> downloadedFonts;
    private ProgressDialog mProgressDialog;
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font, container, false);
        rvOnlineFont = view.findViewById(R.id.rvOnlineFont);
        rvDownloadedFont = view.findViewById(R.id.rvDownloadedFont);
        rvSystemFont = view.findViewById(R.id.rvSystemFont);
        rvOnlineFont.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDownloadedFont.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSystemFont.setLayoutManager(new LinearLayoutManager(getActivity()));

        setDownloadedFonts();
        setSystemFonts();
        getFont();
        return view;
    }

    /**
     * A font list still loading is dropped with the view it would fill; onCreateView asks again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        hideProgressDialog();
    }

    public void getFont() {
        if (CommonMethod.checkInternetConnection(getActivity())) {
            showProgressDialog();
            disposable = APIClient.getClient().create(RetrofitClass.class).getFont()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleResults, this::handleError);
        } else {
            CommonMethod.setAlert(getActivity(), "No Internet connection", "You are offline Please check your internet connection.");
        }
    }

    private void handleResults(GetFont getFont) {
        hideProgressDialog();
        ArrayList<FontList> fonts = getFont.getFontList() == null ? new ArrayList<>() : new ArrayList<>(getFont.getFontList());
        rvOnlineFont.setAdapter(new FontOnlineAdapter(getActivity(), fonts, fontFiles(), "online",
                (position, v, value) -> {
                    if (value == 0) {
                        downloadFont(fonts.get(position));
                    }
                }));
    }

    private void handleError(Throwable t) {
        hideProgressDialog();
        Log.d(TAG, "handleError: " + t.getMessage());
        Toast.makeText(getActivity(), "ERROR IN FETCHING API RESPONSE. Try again: " + t.getMessage(),
                Toast.LENGTH_LONG).show();
    }

    private File fontDir() {
        File dir = new File(getActivity().getFilesDir(), "fonts");
        dir.mkdirs();
        return dir;
    }

    private File[] fontFiles() {
        return fontDir().listFiles();
    }

    /**
     * Saves the font file under the name its URL gives, off the main thread, and then lists it among
     * the downloaded fonts with the saved file as its font.
     */
    private void downloadFont(FontList font) {
        String url = font.getFontUrl();
        File file = new File(fontDir(), url.substring(url.lastIndexOf('/') + 1));
        showProgressDialog();
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    hideProgressDialog();
                    FontList downloaded = new FontList();
                    downloaded.setFontId(font.getFontId());
                    downloaded.setFontName(font.getFontName());
                    downloaded.setFontImage(font.getFontImage());
                    downloaded.setFontUrl(saved.getAbsolutePath());
                    downloaded.setDownloadStatus("1");
                    downloadedFonts.removeIf(f -> f.getFontUrl().equals(downloaded.getFontUrl()));
                    downloadedFonts.add(downloaded);
                    BaseApp.getInstance().getFontPreferences().setDownloadedFont(downloadedFonts);
                    rvDownloadedFont.getAdapter().notifyDataSetChanged();
                }, this::handleError);
    }

    private void setDownloadedFonts() {
        downloadedFonts = BaseApp.getInstance().getFontPreferences().getFontData();
        if (downloadedFonts == null) {
            downloadedFonts = new ArrayList<>();
        }
        rvDownloadedFont.setAdapter(new FontOnlineAdapter(getActivity(), downloadedFonts, fontFiles(), "free",
                (position, v, value) -> {
                    if (value == 1) {
                        chooseFont(downloadedFonts.get(position).getFontUrl());
                        rvDownloadedFont.getAdapter().notifyDataSetChanged();
                    }
                }));
    }

    private void setSystemFonts() {
        ArrayList<String> names = new ArrayList<>();
        try {
            names.addAll(Arrays.asList(getActivity().getAssets().list("fonts")));
        } catch (IOException e) {
            Log.d(TAG, "setSystemFonts: " + e.getMessage());
        }
        rvSystemFont.setAdapter(new FontSystemAdapter(getActivity(), names, (position, v, value) -> {
            chooseFont(names.get(position));
            rvDownloadedFont.getAdapter().notifyDataSetChanged();
        }));
    }

    /**
     * Saves the keyboard's font: a downloaded font's file path, or a bundled font's asset name.
     */
    private void chooseFont(String font) {
        Keyboard keyboard = BaseApp.getInstance().getPreferences().getKeyboardData();
        keyboard.setFileFont(font);
        BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
        Toast.makeText(getActivity(), "Font changed", Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        } else if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
