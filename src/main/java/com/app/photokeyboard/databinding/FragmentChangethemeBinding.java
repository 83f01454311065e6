/*
 * Gives typed, final references to the 52 id-bearing views of the fragment_changetheme layout.
 * Among them are 26 single-letter TextViews tvA to tvZ, four LinearLayouts, seven ImageViews, two
 * Buttons, a SeekBar, a FloatingActionButton and three ConstraintLayouts. The protected
 * constructor receives each view already cast by a subclass and assigns it to its field once. The
 * inflate overloads build the tree from R.layout.fragment_changetheme, and the bind overloads
 * attach to an existing one. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts.
 */
package com.app.photokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.photokeyboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentChangethemeBinding extends ViewDataBinding {
  /**
   * Although it is named like the Button fields below, btn is typed as a TextView, so only
   * TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final Button btnPortrait;

  /**
   * The three ConstraintLayout fields keep the spelling constarintlayout from their ids; for
   * example, R.id.constarintlayout_image becomes constarintlayoutImage.
   */
  @NonNull
  public final ConstraintLayout constarintlayoutImage;

  @NonNull
  public final ConstraintLayout constarintlayoutkeyColor;

  @NonNull
  public final ConstraintLayout constarintlayoutkeyboard;

  @NonNull
  public final FloatingActionButton fabBar;

  /**
   * The ImageView fields imgCaps through imgSpace, plus iv, each come from an id of the same name.
   */
  @NonNull
  public final ImageView imgCaps;

  @NonNull
  public final ImageView imgLangua;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgSmily;

  @NonNull
  public final ImageView imgSpace;

  @NonNull
  public final ImageView iv;

  /**
   * The LinearLayout fields lvFirst, lvSecond, lvThird and lvFourth come from ids of the same
   * names.
   */
  @NonNull
  public final LinearLayout lvFirst;

  @NonNull
  public final LinearLayout lvFourth;

  @NonNull
  public final LinearLayout lvSecond;

  @NonNull
  public final LinearLayout lvThird;

  /**
   * seekBar is the only SeekBar among the layout's id-bearing views.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * TextView fields drop the underscore of their ids, so R.id.tv_123 becomes tv123 and R.id.tv_a
   * becomes tvA; tvCapacity keeps its id's spelling.
   */
  @NonNull
  public final TextView tv123;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvF;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontcolor;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvI;

  @NonNull
  public final TextView tvJ;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvO;

  /**
   * tvOpacity comes from R.id.tv_opacity and is a separate view from tvCapacity.
   */
  @NonNull
  public final TextView tvOpacity;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvT;

  @NonNull
  public final TextView tvU;

  @NonNull
  public final TextView tvV;

  @NonNull
  public final TextView tvW;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView tvZ;

  /**
   * Parameters and assignments run in alphabetical field order, not in the layout's id order, so a
   * subclass must pass each view in exactly this position. Swapping two TextView arguments would
   * still compile but would bind the wrong views.
   */
  protected FragmentChangethemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, Button btnLandscape, Button btnPortrait, ConstraintLayout constarintlayoutImage,
      ConstraintLayout constarintlayoutkeyColor, ConstraintLayout constarintlayoutkeyboard,
      FloatingActionButton fabBar, ImageView imgCaps, ImageView imgLangua, ImageView imgRemove,
      ImageView imgSend, ImageView imgSmily, ImageView imgSpace, ImageView iv,
      LinearLayout lvFirst, LinearLayout lvFourth, LinearLayout lvSecond, LinearLayout lvThird,
      SeekBar seekBar, TextView tv123, TextView tvA, TextView tvB, TextView tvC,
      TextView tvCapacity, TextView tvColor, TextView tvD, TextView tvDot, TextView tvE,
      TextView tvF, TextView tvFont, TextView tvFontcolor, TextView tvG, TextView tvH, TextView tvI,
      TextView tvJ, TextView tvK, TextView tvL, TextView tvM, TextView tvN, TextView tvO,
      TextView tvOpacity, TextView tvP, TextView tvQ, TextView tvR, TextView tvS, TextView tvT,
      TextView tvU, TextView tvV, TextView tvW, TextView tvX, TextView tvY, TextView tvZ) {
    // Java requires this call first, so the view fields are assigned only after ViewDataBinding
    // has received the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnLandscape = btnLandscape;
    this.btnPortrait = btnPortrait;
    this.constarintlayoutImage = constarintlayoutImage;
    this.constarintlayoutkeyColor = constarintlayoutkeyColor;
    this.constarintlayoutkeyboard = constarintlayoutkeyboard;
    this.fabBar = fabBar;
    this.imgCaps = imgCaps;
    this.imgLangua = imgLangua;
    this.imgRemove = imgRemove;
    this.imgSend = imgSend;
    this.imgSmily = imgSmily;
    this.imgSpace = imgSpace;
    this.iv = iv;
    this.lvFirst = lvFirst;
    this.lvFourth = lvFourth;
    this.lvSecond = lvSecond;
    this.lvThird = lvThird;
    this.seekBar = seekBar;
    this.tv123 = tv123;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvCapacity = tvCapacity;
    this.tvColor = tvColor;
    this.tvD = tvD;
    this.tvDot = tvDot;
    this.tvE = tvE;
    this.tvF = tvF;
    this.tvFont = tvFont;
    this.tvFontcolor = tvFontcolor;
    this.tvG = tvG;
    this.tvH = tvH;
    this.tvI = tvI;
    this.tvJ = tvJ;
    this.tvK = tvK;
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvN = tvN;
    this.tvO = tvO;
    this.tvOpacity = tvOpacity;
    this.tvP = tvP;
    this.tvQ = tvQ;
    this.tvR = tvR;
    this.tvS = tvS;
    this.tvT = tvT;
    this.tvU = tvU;
    this.tvV = tvV;
    this.tvW = tvW;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }

  @NonNull
  public static FragmentChangethemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangethemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates R.layout.fragment_changetheme under root, attaching to it only when attachToRoot is
    // true; root may be null.
    return ViewDataBinding.<FragmentChangethemeBinding>inflateInternal(inflater, R.layout.fragment_changetheme, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChangethemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangethemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentChangethemeBinding>inflateInternal(inflater, R.layout.fragment_changetheme, null, false, bindingComponent);
  }

  public static FragmentChangethemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangethemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed must be the root of a fragment_changetheme tree for this cast to hold.
    return (FragmentChangethemeBinding)bind(bindingComponent, view, R.layout.fragment_changetheme);
  }
}
