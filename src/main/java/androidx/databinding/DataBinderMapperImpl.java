package androidx.databinding;

import android.view.View;

import com.app.photokeyboard.R;
import com.app.photokeyboard.databinding.ActivityCropBindingImpl;
import com.app.photokeyboard.databinding.FragmentCategoryBindingImpl;
import com.app.photokeyboard.databinding.FragmentChangethemeBindingImpl;

/**
 * The mapper DataBindingUtil looks up by this name: it makes the binding class of each of the
 * app's data-binding layouts. The layout's root must carry the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_changetheme && "layout/fragment_changetheme_0".equals(tag)) {
            return new FragmentChangethemeBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_category && "layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_crop && "layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/fragment_changetheme_0":
                return R.layout.fragment_changetheme;
            case "layout/fragment_category_0":
                return R.layout.fragment_category;
            case "layout/activity_crop_0":
                return R.layout.activity_crop;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
