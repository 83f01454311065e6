/*
 * Shows the keyboard themes of one category as a vertical list, fetched from the network each time
 * the view is created. newInstance packs the category position, id and title into the arguments,
 * onCreate reads them back, and onCreateView inflates the layout and starts the request with the
 * id parsed as an integer. The response arrives on the main thread, where it either fills the list
 * through ThemeAdapter or shows the no-data text; a failure is logged and shown as a toast. The
 * progress dialog and the subscription are both released in onDestroyView.
 */
package com.app.photokeyboard.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.photokeyboard.MainActivity;
import com.app.photokeyboard.R;
import com.app.photokeyboard.SetThemeActivity;
import com.app.photokeyboard.adapter.ThemeAdapter;
import com.app.photokeyboard.databinding.FragmentCategoryBinding;
import com.app.photokeyboard.listeners.OnRecyclerClick;
import com.app.photokeyboard.model.Keyboard.GetKeyboard;
import com.app.photokeyboard.model.Keyboard.Keyboard;
import com.app.photokeyboard.restclient.APIClient;
import com.app.photokeyboard.restclient.RetrofitClass;
import com.app.photokeyboard.utils.CommonMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllCategoryFragment extends Fragment {

    private static final String TAG = "AllCategoryFragment";
    FragmentCategoryBinding binding;
    private int position;
    private String id, title;
    /**
     * Created on the first showProgressDialog call and reused for every later request.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Holds only the most recent request; a second call to getAllKeyboard overwrites it, so only
     * that one is disposed in onDestroyView.
     */
    private Disposable disposable;


    public AllCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * The keys written here must match the ones read in onCreate; the id is stored as a string and
     * must hold a decimal integer, such as "12", because onCreateView parses it.
     */
    public static AllCategoryFragment newInstance(int position, String id, String title) {
        AllCategoryFragment fragment = new AllCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("cat_ID", id);
        args.putString("cat_Title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when arguments were set, as newInstance does; with the
        // bare constructor alone these reads throw. A missing position falls back to 0.
        position = getArguments().getInt("position", 0);
        id = getArguments().getString("cat_ID");
        title = getArguments().getString("cat_Title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);

        Log.d(TAG, "onCreateView: ID: " + id);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, so an id
        // like "abc" would fail view creation.
        getAllKeyboard(Integer.parseInt(id));

        return binding.getRoot();
    }

    /**
     * A request still in flight is dropped with the view it would fill; onCreateView asks again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        hideProgressDialog();
    }


    public void getAllKeyboard(int catID) {
        // When offline, no request is made and no dialog is shown, so the list and the no-data
        // text stay as the layout declares them.
        if (CommonMethod.checkInternetConnection(getActivity())) {
            showProgressDialog();
            RetrofitClass api = APIClient.getClient().create(RetrofitClass.class);
            // Network work runs on the io scheduler while both callbacks run on the main thread,
            // which lets them touch the binding and the dialog directly.
            disposable = api.getKeyboardData(catID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::handleResults,
                            this::handleError      //On Failure
                    );
        } else {
            CommonMethod.setAlert(getActivity(), "No Internet connection", "You are offline Please check your internet connection.");
        }
    }


    //Handle Success
    private void handleResults(GetKeyboard getKeyboard) {
        hideProgressDialog();
        // Null and empty data are handled alike: a category with zero themes hides the list and
        // shows the no-data text.
        if (getKeyboard.getData() == null || getKeyboard.getData().size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            setAdapter(getKeyboard.getData());
        }
    }

    //Handle Error
    private void handleError(Throwable t) {
        hideProgressDialog();

        Log.d(TAG, "handleError: "+t.getMessage());
        // The throwable's message may be null, in which case the toast ends with the text "null".
        Toast.makeText(getActivity(), "ERROR IN FETCHING API RESPONSE. Try again: " +
                t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void setAdapter(List<Keyboard> data) {
        if (data != null && data.size() > 0) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ThemeAdapter mAdapter = new ThemeAdapter(getActivity(), data, new OnRecyclerClick() {
                @Override
                public void onClick(int pos, View v, int id) {

                    Intent intent = new Intent(getActivity(), SetThemeActivity.class);
                    // The clicked Keyboard is passed as an extra, so its type must be one putExtra
                    // accepts; pos indexes the same list that was given to the adapter.
                    intent.putExtra("Theme", data.get(pos));
                    intent.putExtra("Position", pos);
                    intent.putExtra("title", title);
                    // Started from the host activity, so the SET_THEME result is delivered to the
                    // activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(intent, MainActivity.SET_THEME);

                }
            });

            binding.recyclerView.setAdapter(mAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * When no dialog exists yet, this call only creates it and makes it non-cancelable; a later
     * call shows it if it is hidden and the host activity is not finishing.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        } else if (!getActivity().isFinishing()) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }


    /**
     * Does nothing when no dialog was created or it is already hidden, so the success path, the
     * error path and onDestroyView can all call it.
     */
    public void hideProgressDialog() {
        if (this.mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
