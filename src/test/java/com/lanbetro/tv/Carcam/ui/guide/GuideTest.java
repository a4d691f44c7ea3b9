/*
 * Robolectric tests of Connect_Guid_Activity, plus static helpers that AdaptersTest and GuideStart
 * reuse. launch starts the activity with a currentIndex extra. The tests then check the model
 * list, the spinner selection, the help image chosen by locale, the back button, and whether
 * ChangeGuideMap posts a device request on the default EventBus depending on network state.
 */
package com.lanbetro.tv.Carcam.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.common.BusEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

    /**
     * Subscriber that records each BusEvent text in arrival order. The greenrobot EventBus finds
     * the handler by the method name onEvent.
     */
    public static class Catcher {
        final List<String> texts = new ArrayList<>();

        public void onEvent(BusEvent event) {
            texts.add(event.getText());
        }
    }

    /**
     * Takes the activity through its full start-up lifecycle with the index passed as the
     * currentIndex extra.
     */
    static Connect_Guid_Activity launch(int currentIndex) {
        Intent intent = new Intent().putExtra("currentIndex", currentIndex);
        return Robolectric.buildActivity(Connect_Guid_Activity.class, intent).setup().get();
    }

    // ImageLoader hands its results to the main looper.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 200 times, 25 ms apart, about five seconds in all, idling the main looper
        // each time. On timeout it returns quietly and leaves the failure to the caller's
        // assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static int pixel(Drawable drawable) {
        // The drawable must be a BitmapDrawable holding a bitmap, or this throws.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    public static int resourcePixel(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(0, 0);
    }

    private static int helpShown(Connect_Guid_Activity activity) throws InterruptedException {
        ImageView help = activity.findViewById(R.id.img_readme);
        waitFor(() -> help.getDrawable() != null);
        return pixel(help.getDrawable());
    }

    @Test
    public void opensWithTheModelsAndTheHelpOfThePhonesLanguage() throws InterruptedException {
        // The locale must be set before launch, because resources are resolved when the activity
        // is created.
        RuntimeEnvironment.setQualifiers("zh");
        Connect_Guid_Activity activity = launch(0);
        String[] models = activity.getResources().getStringArray(R.array.planets_arry);
        assertEquals(models.length, activity.dlist.size());
        // Each entry's name is the device_mc string followed by the model name from planets_arry.
        assertEquals(activity.getString(R.string.device_mc) + models[1], activity.dlist.get(1).get_name());
        assertEquals(resourcePixel(R.drawable.help_cn), helpShown(activity));
        RuntimeEnvironment.setQualifiers("en-rGB");
        assertEquals(resourcePixel(R.drawable.help_en), helpShown(launch(0)));
    }

    @Test
    public void spinnerListsEveryModelWithCurrentIndexSelected() {
        Connect_Guid_Activity activity = launch(2);
        Spinner spinner = activity.findViewById(R.id.spinner1);
        assertEquals(activity.dlist.size(), spinner.getCount());
        // Index 2 from the intent must become the spinner's selection.
        assertEquals(2, spinner.getSelectedItemPosition());
        TextView row = (TextView) spinner.getAdapter().getView(2, null, spinner);
        assertEquals(activity.dlist.get(2).get_name(), row.getText().toString());
    }

    @Test
    public void backClosesTheScreen() {
        Connect_Guid_Activity activity = launch(0);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeGuideMapAsksForDevicesOnlyWithNetwork() {
        Connect_Guid_Activity activity = launch(0);
        assertTrue(EventBus.getDefault().isRegistered(activity));
        // A destroyed activity must no longer be registered, so the bus keeps no reference to it.
        assertFalse(EventBus.getDefault().isRegistered(Robolectric.buildActivity(Connect_Guid_Activity.class).setup().destroy().get()));
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            activity.ChangeGuideMap();
            // With the emulated network connected, exactly one GetDeviceList event is posted.
            assertEquals(List.of("GetDeviceList"), catcher.texts);
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            activity.ChangeGuideMap();
            // With no active network, the second call posts nothing and the count stays 1.
            assertEquals(1, catcher.texts.size());
        } finally {
            // Unregistering in finally keeps the catcher off the shared default bus during later
            // tests.
            EventBus.getDefault().unregister(catcher);
        }
    }
}
