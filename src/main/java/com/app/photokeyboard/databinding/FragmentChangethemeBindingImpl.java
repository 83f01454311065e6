/*
 * Implements the change-theme binding for a layout that has no variables or observable fields. The
 * public constructor calls mapBindings over a 53-slot array: slot 0 holds the root
 * ConstraintLayout, and slots 1 to 52 hold the ids listed in sViewsWithIds. The private
 * constructor casts those slots into the 52 parent fields. After that, only mDirtyFlags changes:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, all while
 * holding the object's lock.
 */
package com.app.photokeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.photokeyboard.R;

public class FragmentChangethemeBindingImpl extends FragmentChangethemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indices the private constructor reads. Adding, removing or
        // renumbering an entry means updating both the count passed to mapBindings and every
        // affected bindings[] index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_portrait, 1);
        sViewsWithIds.put(R.id.btn_landscape, 2);
        sViewsWithIds.put(R.id.constarintlayoutkeyboard, 3);
        sViewsWithIds.put(R.id.iv, 4);
        // Slots rise in the order listed: lvFirst takes 5 and tv_q to tv_p take 6 to 15; lvSecond
        // takes 16, with tv_a to tv_l at 17 to 25; lvThird takes 26.
        sViewsWithIds.put(R.id.lvFirst, 5);
        sViewsWithIds.put(R.id.tv_q, 6);
        sViewsWithIds.put(R.id.tv_w, 7);
        sViewsWithIds.put(R.id.tv_e, 8);
        sViewsWithIds.put(R.id.tv_r, 9);
        sViewsWithIds.put(R.id.tv_t, 10);
        sViewsWithIds.put(R.id.tv_y, 11);
        sViewsWithIds.put(R.id.tv_u, 12);
        sViewsWithIds.put(R.id.tv_i, 13);
        sViewsWithIds.put(R.id.tv_o, 14);
        sViewsWithIds.put(R.id.tv_p, 15);
        sViewsWithIds.put(R.id.lvSecond, 16);
        sViewsWithIds.put(R.id.tv_a, 17);
        sViewsWithIds.put(R.id.tv_s, 18);
        sViewsWithIds.put(R.id.tv_d, 19);
        sViewsWithIds.put(R.id.tv_f, 20);
        sViewsWithIds.put(R.id.tv_g, 21);
        sViewsWithIds.put(R.id.tv_h, 22);
        sViewsWithIds.put(R.id.tv_j, 23);
        sViewsWithIds.put(R.id.tv_k, 24);
        sViewsWithIds.put(R.id.tv_l, 25);
        sViewsWithIds.put(R.id.lvThird, 26);
        sViewsWithIds.put(R.id.imgCaps, 27);
        sViewsWithIds.put(R.id.tv_z, 28);
        sViewsWithIds.put(R.id.tv_x, 29);
        sViewsWithIds.put(R.id.tv_c, 30);
        sViewsWithIds.put(R.id.tv_v, 31);
        sViewsWithIds.put(R.id.tv_b, 32);
        sViewsWithIds.put(R.id.tv_n, 33);
        sViewsWithIds.put(R.id.tv_m, 34);
        sViewsWithIds.put(R.id.imgRemove, 35);
        // lvFourth takes 36 and is followed by tv_123 at 37, continuing through imgSend at 42.
        sViewsWithIds.put(R.id.lvFourth, 36);
        sViewsWithIds.put(R.id.tv_123, 37);
        sViewsWithIds.put(R.id.imgSmily, 38);
        sViewsWithIds.put(R.id.imgLangua, 39);
        sViewsWithIds.put(R.id.imgSpace, 40);
        sViewsWithIds.put(R.id.tv_dot, 41);
        sViewsWithIds.put(R.id.imgSend, 42);
        // Slots 43 to 52 hold the remaining views, from tv_opacity at 43 to fab_bar at 52.
        sViewsWithIds.put(R.id.tv_opacity, 43);
        sViewsWithIds.put(R.id.tvCapacity, 44);
        sViewsWithIds.put(R.id.seekBar, 45);
        sViewsWithIds.put(R.id.constarintlayoutkeyColor, 46);
        sViewsWithIds.put(R.id.tv_color, 47);
        sViewsWithIds.put(R.id.tv_font, 48);
        sViewsWithIds.put(R.id.tv_fontcolor, 49);
        sViewsWithIds.put(R.id.constarintlayout_image, 50);
        sViewsWithIds.put(R.id.btn, 51);
        sViewsWithIds.put(R.id.fab_bar, 52);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangethemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is one root slot plus the 52 ids above, so it must equal the highest slot number plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentChangethemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's alphabetical order, so the indices jump:
        // btn reads bindings[51], btnLandscape bindings[2] and btnPortrait bindings[1]. A cast
        // whose type differs from the view at that id throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[52]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.SeekBar) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 is the root itself, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, after its tag has been cleared, so it can be looked up
        // from that view.
        setRootTag(root);
        // Runs last, once every field is assigned: it marks the binding dirty and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 1 over whatever value was there, including the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a value cleared by executeBindings on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and object, returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flag under the lock. With no expressions nothing else
            // runs, so hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
