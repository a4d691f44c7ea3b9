/*
 * Robolectric tests with native graphics that place adapters in real widgets and check what each
 * row or page shows. Test images are small solid-colour PNGs in a temporary folder. Drawables are
 * compared by their top-left pixel through the GuideTest helpers, so a colour identifies the image
 * shown. Asynchronous ImageLoader results are awaited with waitFor before each check.
 */
package com.lanbetro.tv.Carcam.ui;

import static com.lanbetro.tv.Carcam.ui.guide.GuideTest.pixel;
import static com.lanbetro.tv.Carcam.ui.guide.GuideTest.resourcePixel;
import static com.lanbetro.tv.Carcam.ui.guide.GuideTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.framework.presenter.model.MachineBitmap;
import com.lanbetro.tv.Carcam.ui.album.adapter.CustomPagerAdapter;
import com.lanbetro.tv.Carcam.ui.album.adapter.FiltersAdapter;
import com.lanbetro.tv.Carcam.ui.device.adapter.DeviceAdapter;
import com.lanbetro.tv.Carcam.ui.device.entity.MineDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures and lays out the view at exactly 480 by 800. An AdapterView creates child rows only
     * during layout, so without this getChildCount stays 0.
     */
    private static void layOut(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Writes an 8 by 8 bitmap of one colour as a lossless PNG and returns its path, so any pixel
     * decoded from it equals the given colour exactly.
     */
    private String photo(int colour) throws IOException {
        File file = folder.newFile();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Builds a MineDevice through its public fields. An empty cover string leaves the default
     * image, as the test below shows.
     */
    private static MineDevice device(String name, boolean online, String cover) {
        MineDevice device = new MineDevice();
        device.cname = name;
        device.is_online = online;
        device.cover_url = cover;
        return device;
    }

    /**
     * Checks the row's name and state text, and that the state label's background is a
     * ColorDrawable of the given colour resource. Any other background type fails with a
     * ClassCastException.
     */
    private void assertRow(View row, String name, String state, int colour) {
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        TextView status = row.findViewById(R.id.cameraStatus);
        assertEquals(state, status.getText().toString());
        assertEquals(context.getColor(colour), ((ColorDrawable) status.getBackground()).getColor());
    }

    /**
     * Expects one grid cell per lens_effect string, in order, each matched by index to the icon in
     * the array below.
     */
    @Test
    public void filtersGridShowsEachLensWithItsIcon() {
        GridView grid = new GridView(context);
        grid.setAdapter(new FiltersAdapter(context));
        layOut(grid);
        String[] lens = context.getResources().getStringArray(R.array.lens_effect);
        int[] icons = {R.drawable.no_filter, R.drawable.grace_filter, R.drawable.movie_filter, R.drawable.paradise_filter};
        assertEquals(lens.length, grid.getChildCount());
        for (int i = 0; i < lens.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(lens[i], ((TextView) cell.findViewById(R.id.tv_filter)).getText().toString());
            assertEquals(resourcePixel(icons[i]), pixel(((ImageView) cell.findViewById(R.id.iv_icon)).getDrawable()));
        }
    }

    @Test
    public void deviceListShowsStateNameAndCoverInRecycledRows() throws Exception {
        DeviceAdapter adapter = new DeviceAdapter(context, Arrays.asList(device("Front", true, "file://" + photo(Color.BLUE)), device("Rear", false, "")));
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        layOut(list);
        View row = list.getChildAt(0);
        assertRow(row, "Front", "在线", R.color.lightOrange);
        assertRow(list.getChildAt(1), "Rear", "离线", R.color.light_gray);
        ImageView cover = row.findViewById(R.id.previewImg);
        int videoDefault = resourcePixel(R.drawable.video_default);
        // The asynchronous load has not finished yet, so the cover still shows video_default.
        assertEquals(videoDefault, pixel(cover.getDrawable()));
        waitFor(() -> pixel(cover.getDrawable()) == Color.BLUE);
        assertEquals(Color.BLUE, pixel(cover.getDrawable()));
        // Recycling check: passing row 0 back as convertView for position 1 must rebind that same
        // view rather than inflate a new one.
        assertSame(row, adapter.getView(1, row, list));
        assertRow(row, "Rear", "离线", R.color.light_gray);
        // Rebinding to an entry with an empty cover must reset the image to video_default, not
        // keep the blue one.
        assertEquals(videoDefault, pixel(cover.getDrawable()));
        // A null list must count as empty, so after the next layout no rows remain.
        adapter.setDbGpsList(null);
        adapter.notifyDataSetChanged();
        layOut(list);
        assertEquals(0, list.getChildCount());
    }

    /**
     * The second path names a file that does not exist, to show how a page handles an unreadable
     * photo.
     */
    @Test
    public void pagerShowsEachPhotoWithTheTapListener() throws IOException {
        PhotoViewAttacher.OnViewTapListener tap = (view, x, y) -> { };
        CopyOnWriteArrayList<MachineBitmap> photos = new CopyOnWriteArrayList<>(Arrays.asList(
                new MachineBitmap(photo(Color.RED)), new MachineBitmap(folder.getRoot() + "/missing.jpg")));
        CustomPagerAdapter adapter = new CustomPagerAdapter(context, photos, tap);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(adapter);
        // ViewPager fills its pages once attached.
        Robolectric.setupActivity(Activity.class).setContentView(pager);
        layOut(pager);
        // Both pages exist because ViewPager by default also builds the page next to the current
        // page 0.
        assertEquals(2, pager.getChildCount());
        PhotoView first = pager.getChildAt(0).findViewById(R.id.id_index_gallery_item_image);
        assertEquals(Color.RED, pixel(first.getDrawable()));
        assertSame(tap, first.getOnViewTapListener());
        PhotoView unreadable = pager.getChildAt(1).findViewById(R.id.id_index_gallery_item_image);
        // An unreadable file still gives a BitmapDrawable, but its bitmap is null.
        assertNull(((BitmapDrawable) unreadable.getDrawable()).getBitmap());
        // destroyItem must remove the page's view from the pager.
        adapter.destroyItem(pager, 0, pager.getChildAt(0));
        assertEquals(1, pager.getChildCount());
    }
}
