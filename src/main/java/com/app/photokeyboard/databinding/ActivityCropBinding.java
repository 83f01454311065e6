/*
 * Gives typed access to the three id-bearing views of the activity_crop layout: an ImageCropView
 * and two ImageViews. The static inflate overloads build the view tree from
 * R.layout.activity_crop, and the bind overloads attach to a view tree that already exists. Either
 * way, a subclass instance is returned whose constructor fills the final fields. Overloads without
 * a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one. Every path therefore ends in inflateInternal or ViewDataBinding.bind
 * with the same layout id.
 */
package com.app.photokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.photokeyboard.R;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTick;

  /**
   * Each field is set once here from views the subclass has already looked up and cast, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCropView cropView, ImageView imgClose, ImageView imgTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.imgClose = imgClose;
    this.imgTick = imgTick;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, bindingComponent);
  }

  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passing R.layout.activity_crop selects the binding built for this layout, and the cast to
    // ActivityCropBinding relies on the view really being the root of that layout.
    return (ActivityCropBinding)bind(bindingComponent, view, R.layout.activity_crop);
  }
}
