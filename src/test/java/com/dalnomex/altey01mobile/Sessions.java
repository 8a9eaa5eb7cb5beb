package com.dalnomex.altey01mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import stub.relay.RelayStandIn;

/** Test helper: the app started as AppStart starts it, against a copy of the relay's sample data. */
class Sessions {
    static void Idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static void GrantBluetooth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** A copy of the sample data folder that a test may change. */
    static File CopyOfSampleData() throws IOException {
        File source = new File("stubs/relay-data/altey01");
        File target = Files.createTempDirectory("relay").toFile();
        try (Stream<java.nio.file.Path> paths = Files.walk(source.toPath())) {
            for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) paths::iterator) {
                java.nio.file.Path to = target.toPath().resolve(source.toPath().relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(to);
                else Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return target;
    }

    static RelayStandIn PairedRelay(File data) throws Exception {
        GrantBluetooth();
        RelayStandIn relay = new RelayStandIn(data);
        relay.Pair();
        return relay;
    }

    /** Robolectric's external storage, under which the public Downloads folder lies on a phone. */
    static void ExternalStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // FileProvider keeps its roots for the life of the process, which here spans many tests
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static MainActivity StartMain() {
        ExternalStorage();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Idle();
        return main;
    }

    /** Taps the first device of the Connect list and returns the intent it started. */
    static Intent TapFirstDevice(MainActivity main) {
        ListView devices = main.findViewById(R.id.lvDevices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    static DeviceActivity OpenSession(Intent intent) {
        ExternalStorage();
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        Idle();
        return device;
    }

    /** Waits until the condition holds, running the main looper meanwhile. */
    static boolean WaitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        Idle();
        return condition.getAsBoolean();
    }

    /** The view under root that shows this text. */
    static android.view.View FindByText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Row 0 drawn into the view of row 1, as a scrolled list reuses it, loses row 1's stripe. */
    static void AssertStripesOnReuse(ListView list) {
        android.view.View odd = list.getAdapter().getView(1, null, list);
        org.junit.Assert.assertNotNull(odd.findViewById(R.id.llZip).getBackground());
        org.junit.Assert.assertNull(list.getAdapter().getView(0, odd, list).findViewById(R.id.llZip).getBackground());
    }

    /** The next activity the app started with this action, passing over permission requests and others. */
    static Intent NextStarted(android.app.Activity activity, String action) {
        Idle();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
            if (action.equals(intent.getAction())) return intent;
        return null;
    }
}
