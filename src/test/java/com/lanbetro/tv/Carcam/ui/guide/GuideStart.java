package com.lanbetro.tv.Carcam.ui.guide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.common.bean.DeviceInfo;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start (mvn test -Dtest=GuideStart -DcurrentIndex=1): prints the models, saves target/guide.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideStart {

    /**
     * Asserts nothing. It launches the guide screen at the index in the currentIndex system
     * property, 0 when unset, and waits for the help image so the snapshot includes it.
     */
    @Test
    public void start() throws Exception {
        Connect_Guid_Activity activity = GuideTest.launch(Integer.getInteger("currentIndex", 0));
        ImageView help = activity.findViewById(R.id.img_readme);
        GuideTest.waitFor(() -> help.getDrawable() != null);
        Spinner spinner = activity.findViewById(R.id.spinner1);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Marks the selected model with an asterisk and pads the others with two spaces so the
            // names line up.
            String mark = i == spinner.getSelectedItemPosition() ? "* " : "  ";
            System.out.println(mark + ((DeviceInfo) spinner.getItemAtPosition(i)).get_name());
        }
        // Draws the whole decor view at its laid-out size. A zero width or height would make
        // createBitmap throw.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/guide.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
