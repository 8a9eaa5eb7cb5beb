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
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.MainActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.BinFcParser;
import com.dalnomex.altey01mobile.communication.MMCommonDevice;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.io.FileUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.host.ShadowPdfDocument;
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
    @Config(shadows = ShadowPdfDocument.class)
    public static class Session {
        DeviceActivity device;
        RelayStandIn relay;

        @Test
        public void run() throws Exception {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            // On a phone the public Downloads folder lies in external storage; FileProvider counts on it.
            ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            // The relay works on a copy of its data folder, so what the app writes to it stays out of the sources.
            File data = new File("target/relay-run");
            FileUtils.deleteDirectory(data);
            FileUtils.copyDirectory(RelayStandIn.DataFolder(), data);
            relay = new RelayStandIn(data);
            relay.Pair();

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Show(main, "connect");

            ListView devices = main.findViewById(R.id.lvDevices);
            devices.performItemClick(devices.getChildAt(0), 0, 0);
            Intent session = shadowOf(main).getNextStartedActivity();
            device = Robolectric.buildActivity(DeviceActivity.class, session).setup().get();
            WaitFor(() -> device.laurelDevice.curTime.get() != null);
            Show(device, "device");
            if (Boolean.getBoolean("start.tour")) Tour(data);
            device.laurelDevice.CloseThreadUpdate();
            relay.Stop();
        }

        /** Every job of the device page, one after the other, against the relay. */
        void Tour(File data) throws Exception {
            Click(R.id.bt_getFC);
            WaitFor(() -> BinFcParser.binDevice.fpAOSs.size() > 0 && !device.laurelDevice.IsStartDown);
            Show(device, "configuration");

            Click(R.id.bt_measure);
            Click(R.id.tbAOSs);
            Click(R.id.tbBIs);
            WaitFor(() -> device.laurelDevice.allBIcount.get() > 0);
            Show(device, "measure");
            Back();

            Click(R.id.btnCurrentsPdf1);
            System.out.println("manual: " + shadowOf(device).getNextStartedActivity());
            Click(R.id.bt_open_arch);
            Show(device, "archive");
            Back();

            Click(R.id.bt_journal);
            WaitFor(() -> !CommonDevice.flagEmergencyShutdownReload.get());
            Click(R.id.tbEvents);
            Click(R.id.tbOsc);
            Click(R.id.tbEmergencyShutdown);
            Show(device, "journals");
            RecyclerView events = device.findViewById(R.id.lvEvents);
            events.getLayoutManager().findViewByPosition(0).performClick();
            WaitFor(() -> device.findViewById(R.id.btnSavePdf) != null);
            Show(device, "record");
            Click(R.id.btnSavePdf);
            System.out.println("report: " + shadowOf(device).getNextStartedActivity());
            Back();
            Click(R.id.tbOsc);
            RecyclerView osc = device.findViewById(R.id.lvOsc);
            osc.getLayoutManager().findViewByPosition(0).performClick();
            File saved = new File(device.laurelDevice.devDir + "АЛТЕЙ-01_№1234/Осциллограммы");
            WaitFor(() -> saved.list() != null && saved.list().length > 0);
            System.out.println("oscillogram saved: " + Arrays.toString(saved.list()));
            Back();

            String password = relay.Password();
            Click(R.id.bt_synchTime);
            Password(password);
            Click(R.id.bt_synchTime);
            Click(R.id.bt_testIndication);
            System.out.println("indication test register: " + relay.Written(MMCommonDevice.REG_TEST_DIODS));
            Click(R.id.bt_fwupdate);
            File firmware = new File(data, "files/u/irisb.enc");
            WaitFor(firmware::exists);
            System.out.println("firmware received by the relay: " + firmware + " (" + firmware.length() + " bytes)");
            Show(device, "commands");

            Click(R.id.buttonActivate);
            DialogFragment choose = (DialogFragment) device.getSupportFragmentManager().findFragmentByTag("ActivationDialogFragment");
            choose.getDialog().findViewById(R.id.btnHaveCode).performClick();
            Idle();
            Dialog input = ((DialogFragment) device.getSupportFragmentManager().findFragmentByTag("ActivationInputDialogFragment")).getDialog();
            int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4, R.id.edt5};
            for (int i = 0; i < 5; i++) ((EditText) input.findViewById(boxes[i])).setText(String.valueOf(i + 1));
            input.findViewById(R.id.btnSendActRequest).performClick();
            Idle();
            System.out.println("activation answer: " + device.getSupportFragmentManager().getFragments());
        }

        void Password(String password) {
            Idle();
            Dialog dialog = ((DialogFragment) device.getSupportFragmentManager().findFragmentByTag("DialogAuthorizationDevice")).getDialog();
            int[] boxes = {R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4};
            for (int i = 0; i < 4; i++) ((EditText) dialog.findViewById(boxes[i])).setText(password.substring(i, i + 1));
            dialog.findViewById(R.id.btnSendActRequest).performClick();
            Idle();
            System.out.println("password: " + ShadowToast.getTextOfLatestToast());
        }

        void Click(int id) {
            Idle();
            device.findViewById(id).performClick();
            Idle();
        }

        void Back() {
            device.getSupportFragmentManager().popBackStack();
            Idle();
        }
    }

    static void Idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds, for 30 s at most. */
    static void WaitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Idle();
            Thread.sleep(50);
        }
        Idle();
    }

    /** Prints the texts the screen shows and saves it as target/start-<name>.png. */
    static void Show(Activity activity, String name) throws IOException {
        Idle();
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
