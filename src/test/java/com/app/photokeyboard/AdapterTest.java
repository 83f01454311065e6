package com.app.photokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.photokeyboard.adapter.CustomImageAdapter;
import com.app.photokeyboard.adapter.CustomImageInAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The image list adapters show the images at their URLs and report the item clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    private static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    private static String image(String name) throws Exception {
        return AppTestSupport.server().apiUrl().replace("api/", "files/") + name;
    }

    private static int loadedWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void theImageAdapterShowsItsImagesAndReportsThePosition() throws Exception {
        int[] clicked = {-1};
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = show(activity, new CustomImageAdapter(activity,
                new ArrayList<>(Arrays.asList(image("ocean_keyboard.png"), image("love_keyboard.png"))),
                (position, view, value) -> clicked[0] = position));
        AppTestSupport.waitFor(() -> list.getChildCount() == 2);
        ImageView second = list.getChildAt(1).findViewById(R.id.image);
        int placeholder = loadedWidth(second);
        AppTestSupport.waitFor(() -> loadedWidth(second) != placeholder);

        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void theNestedAdaptersReportTheClickedImage() throws Exception {
        String[] clicked = {null};
        List<List<String>> partitions = Arrays.asList(
                Arrays.asList(image("ocean_keyboard.png"), image("forest_keyboard.png")),
                Arrays.asList(image("love_keyboard.png")));
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = show(activity, new CustomImageInAdapter(activity, partitions,
                (position, view, path) -> clicked[0] = position + " " + path));
        AppTestSupport.waitFor(() -> list.getChildCount() == 2
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerViewIn)).getChildCount() == 2);
        RecyclerView first = list.getChildAt(0).findViewById(R.id.recyclerViewIn);

        first.getChildAt(1).performClick();
        assertEquals("1 " + image("forest_keyboard.png"), clicked[0]);
        assertNotEquals(null, ((ImageView) first.getChildAt(1).findViewById(R.id.image)).getDrawable());
    }
}
