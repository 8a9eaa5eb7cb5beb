package stub.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.MainActivity;
import com.dalnomex.altey01mobile.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stub.relay.RelayStandIn;

/**
 * HOST STAND-IN: starts the app the way a phone would, with Robolectric as its host. It pairs the
 * relay stand-in, launches MainActivity, prints the texts on the Connect screen and saves a
 * screenshot, then taps the relay in the list and does the same for the device page. Screenshots
 * go to target/start-*.png. Not a test: the test command does not run it.
 */
public class AppStart {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            // On a phone the public Downloads folder lies in external storage; FileProvider counts on it.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            RelayStandIn relay = new RelayStandIn(RelayStandIn.DataFolder());
            relay.Pair();

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Show(main, "connect");

            ListView devices = main.findViewById(R.id.lvDevices);
            devices.performItemClick(devices.getChildAt(0), 0, 0);
            Intent session = shadowOf(main).getNextStartedActivity();
            DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, session).setup().get();
            Thread.sleep(1500);
            Show(device, "device");
            device.laurelDevice.CloseThreadUpdate();
            relay.Stop();
        }
    }

    /** Prints the texts the screen shows and saves it as target/start-<name>.png. */
    static void Show(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " ==");
        PrintTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath());
    }

    static void PrintTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                PrintTexts(((ViewGroup) view).getChildAt(i));
    }
}
