/*
 * Supplies one AllCategoryFragment page per Category, in list order, and uses each category's
 * title as that page's tab label.
 */
package com.app.photokeyboard.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.photokeyboard.fragment.AllCategoryFragment;
import com.app.photokeyboard.model.Category.Category;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "MyPagerAdapter";

    List<Category> categories;

    public MyPagerAdapter(FragmentManager fm, List<Category> categoryList) {
        super(fm);
        this.categories = categoryList;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "getItem: Position: "+ position);
        // The id becomes a string by concatenation, so a category with id 12 is passed as "12"
        // along with its index and title.
        return AllCategoryFragment.newInstance(position, categories.get(position).getId()+"", categories.get(position).getTitle());
    }
    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Concatenating with an empty string turns a null title into the text "null" instead of a
        // null label.
        return categories.get(position).getTitle()+"";
    }

}
