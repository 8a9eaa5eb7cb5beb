/*
 * Drives the start screens under Robolectric. Each test either pairs a RelayStandIn over a copy of
 * the sample data or lays out folders under the public Downloads directory. It then starts
 * MainActivity through the Sessions helpers and checks what the lists, dialogs, drawer screens and
 * started intents carry. After a click or a drawer pick, tests call Sessions.Idle before
 * asserting. FindEdit searches a dialog's view tree for its text field, and Drawer fires a
 * navigation menu item; several tests share both.
 */
package com.dalnomex.altey01mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.navigation.NavigationView;

import com.dalnomex.altey01mobile.ui.NickNameDevices;
import com.dalnomex.altey01mobile.ui.TDevFolder;
import com.dalnomex.altey01mobile.ui.about.AboutFragment;
import com.dalnomex.altey01mobile.ui.about.AboutViewModel;
import com.dalnomex.altey01mobile.ui.connect.ConnectFragment;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;
import com.dalnomex.altey01mobile.ui.contacts.ContactsFragment;
import com.dalnomex.altey01mobile.ui.contacts.ContactsViewModel;
import com.dalnomex.altey01mobile.ui.model.DevSettingsConnect;
import com.dalnomex.altey01mobile.ui.settings.SettingsAppViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stub.relay.RelayStandIn;

/** The screens the program starts with: Connect, the offline archive, settings, contacts, about. */
@RunWith(RobolectricTestRunner.class)
public class ConnectScreensTest {

    @Test
    public void connectListsPairedRelayAndTapStartsSessionWithItsExtras() throws Exception {
        // The relay is paired before MainActivity starts, so the device list built at start holds
        // exactly this one row.
        RelayStandIn relay = Sessions.PairedRelay(Sessions.CopyOfSampleData());
        MainActivity main = Sessions.StartMain();
        ListView devices = main.findViewById(R.id.lvDevices);
        assertEquals(1, devices.getAdapter().getCount());

        // TapFirstDevice returns the intent the tap started. No nickname has been saved yet, so
        // the NickName extra equals the relay's Bluetooth name.
        Intent intent = Sessions.TapFirstDevice(main);
        assertEquals(DeviceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(relay.Name(), intent.getStringExtra("deviceBluetoothName"));
        assertEquals(relay.Name(), intent.getStringExtra("NickName"));
        assertEquals(relay.Mac(), intent.getStringExtra("Mac"));
        // Two separately built DevSettingsConnect objects with the same name and label must
        // compare equal, so the type compares by value, not by identity.
        assertEquals(new DevSettingsConnect(relay.Name(), "Щит 1"), new DevSettingsConnect(relay.Name(), "Щит 1"));
        relay.Stop();
    }

    @Test
    public void withoutBluetoothPermissionSearchAsksForIt() {
        MainActivity main = Sessions.StartMain();
        // Starting MainActivity with no granted permissions must leave a permission request on the
        // shadow, and BLUETOOTH_CONNECT must be among the permissions it asks for.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(android.Manifest.permission.BLUETOOTH_CONNECT));
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        RelayStandIn relay = Sessions.PairedRelay(Sessions.CopyOfSampleData());
        MainActivity main = Sessions.StartMain();
        ListView devices = main.findViewById(R.id.lvDevices);
        // Calling the long-click listener directly for position 0 acts as a long press on the
        // first row, which must open the nickname dialog.
        devices.getOnItemLongClickListener().onItemLongClick(devices, devices.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // FindEdit returns the first EditText in the dialog's view tree, taken here as the
        // nickname field.
        EditText input = FindEdit(dialog);
        input.setText("Подстанция 7");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sessions.Idle();
        // startsWith lets the row carry more text after the nickname.
        assertTrue(devices.getAdapter().getItem(0).toString().startsWith("Подстанция 7"));

        // a new start reads the nickname back from its file
        MainActivity again = Sessions.StartMain();
        ListView list = again.findViewById(R.id.lvDevices);
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Подстанция 7"));
        // The saved nickname also replaces the Bluetooth name in the NickName extra of the next
        // session.
        assertEquals("Подстанция 7", Sessions.TapFirstDevice(again).getStringExtra("NickName"));
        NickNameDevices saved = new NickNameDevices();
        // Reads the nicknames file straight from the app's external files directory, so the check
        // does not depend on the screen. The entry must be keyed by the relay's MAC.
        saved.Deserialize(new File(main.getExternalFilesDir(null), ConnectFragment.NICKNAMES_FILE).getPath());
        assertEquals("Подстанция 7", saved.nickNames.get(relay.Mac()).getNickName());
        relay.Stop();
    }

    /**
     * Breadth-first search from the dialog's decor view: each polled view is returned if it is an
     * EditText, and the children of every ViewGroup are queued in order. Returns null when the
     * tree holds no EditText.
     */
    static EditText FindEdit(AlertDialog dialog) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.poll();
            if (view instanceof EditText) return (EditText) view;
            if (view instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
        }
        return null;
    }

    @Test
    public void offlineListOpensStoredFolderWithoutMac() throws Exception {
        // The offline archive root is an Altey01Mobile folder in public Downloads. Inside it go
        // one device folder with an Осциллограммы subfolder and a sibling docs folder.
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Altey01Mobile");
        File folder = new File(root, "АЛТЕЙ-01_№777");
        new File(folder, "Осциллограммы").mkdirs();
        // The docs folder sits next to the device folder, yet the list count below is 1, so it
        // must not become a row.
        new File(root, "docs").mkdirs();
        // Archives are written out of stamp order. The expected year and month.day match the
        // highest stamp of the five, so the row must show the newest archive, not the first one
        // written.
        for (String day : new String[]{"20240320", "20230105", "20240325", "20240110", "20240321"})
            Files.write(new File(folder, "АЛТЕЙ-01_" + day + "_120000.zip").toPath(), new byte[1]);
        MainActivity main = Sessions.StartMain();
        main.findViewById(R.id.buttonOpenOfflineDevLIst).performClick();
        Sessions.Idle();
        ListView list = main.findViewById(R.id.lvOfflineDevList);
        assertEquals(1, list.getAdapter().getCount());
        TDevFolder shown = (TDevFolder) list.getAdapter().getItem(0);
        assertEquals("АЛТЕЙ-01_№777", shown.getFileName());
        assertEquals("2024", shown.getYear());
        assertEquals("03.25", shown.getDate());
        // Clicking the row starts a session with an empty Mac extra. Its device name matches the
        // folder name up to the underscore.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("", intent.getStringExtra("Mac"));
        assertEquals("АЛТЕЙ-01", intent.getStringExtra("deviceBluetoothName"));
        // The chosen folder path must land in SharedViewModel's static dir, the same value
        // DeviceSessionTest sets before opening an offline session.
        assertEquals(folder.getPath(), SharedViewModel.getDir());
    }

    @Test
    public void settingsAreSavedAndReadBackAndSteerConnect() {
        MainActivity main = Sessions.StartMain();
        Drawer(main, R.id.nav_settings);
        Switch marketing = main.findViewById(R.id.swShowMarketing);
        // On a fresh install ShowMarketing starts checked.
        assertTrue(marketing.isChecked());
        // No save call follows these clicks, yet a fresh SettingsAppViewModel reading the same
        // directory sees the new values, so each toggle must be written at once.
        marketing.performClick();
        ((Switch) main.findViewById(R.id.swAutoFind)).performClick();

        // SetPathAndInit loads the settings file from the external files directory. GetPush was
        // not touched and keeps its default of true.
        SettingsAppViewModel reread = new SettingsAppViewModel();
        reread.SetPathAndInit(main.getExternalFilesDir(null).toString());
        assertFalse(reread.settings.getShowMarketing());
        assertFalse(reread.settings.getAutoFind());
        assertTrue(reread.settings.getGetPush());

        // On a new start, marketing off must leave tvFrazi empty and auto-find off must request no
        // permission, so the saved settings steer the Connect screen.
        MainActivity again = Sessions.StartMain();
        assertEquals("", ((TextView) again.findViewById(R.id.tvFrazi)).getText().toString());
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
    }

    /** Picks a destination in the navigation drawer. */
    static void Drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling lets the chosen screen's fragment build its views before callers look them up
        // with findViewById.
        Sessions.Idle();
    }

    @Test
    public void drawerReachesContactsAndAbout() {
        MainActivity main = Sessions.StartMain();
        Drawer(main, R.id.nav_contacts);
        main.findViewById(R.id.buttonCall).performClick();
        // The call button must start ACTION_DIAL; the scheme-specific part of its tel URI is the
        // number.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+70000000000", dial.getData().getSchemeSpecificPart());

        Drawer(main, R.id.nav_about);
        // The about screen shows the app version as a plain string.
        assertEquals("2.1.0", ((TextView) main.findViewById(R.id.versionsoft)).getText().toString());
        assertNotNull(main.findViewById(R.id.text_about));
    }

    @Test
    public void contactsOptionOpensOverConnect() {
        MainActivity main = Sessions.StartMain();
        // clickMenuItem opens contacts from the options menu on top of Connect, which puts a
        // back-stack entry under it.
        shadowOf(main).clickMenuItem(R.id.action_contacts);
        Sessions.Idle();
        main.findViewById(R.id.weblinkTG).performClick();
        // The web link button must start an activity whose data is a fixed URL.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://teleg.one/examplebot", web.getData().toString());
        // leaving it by Home plays the animations it came with
        assertEquals(R.anim.anim2, (int) ReflectionHelpers.getField(main.getSupportFragmentManager().getBackStackEntryAt(0), "mPopEnterAnim"));
    }

    @Test
    public void offlineRowsKeepTheirStripesWhenRecycled() {
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Altey01Mobile");
        // Two device folders give two rows, so AssertStripesOnReuse has more than one row to
        // compare.
        new File(root, "АЛТЕЙ-01_№777").mkdirs();
        new File(root, "АЛТЕЙ-01_№778").mkdirs();
        MainActivity main = Sessions.StartMain();
        main.findViewById(R.id.buttonOpenOfflineDevLIst).performClick();
        Sessions.Idle();
        ListView list = main.findViewById(R.id.lvOfflineDevList);
        Sessions.AssertStripesOnReuse(list);
    }

    @Test
    public void aboutAndContactsLetGoOfTheirViewsObservers() {
        // A bare AppCompatActivity hosts each fragment alone, so MainActivity plays no part in
        // this check.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        AboutFragment about = new AboutFragment();
        ContactsFragment contacts = new ContactsFragment();
        for (Fragment screen : new Fragment[]{about, contacts}) {
            // Each fragment is shown with commitNow and then replaced by an empty Fragment on the
            // back stack. Its view is destroyed while the fragment instance is kept.
            fm.beginTransaction().replace(android.R.id.content, screen).commitNow();
            fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            // The replace uses commit, which runs later, so executePendingTransactions forces it
            // before the next fragment.
            fm.executePendingTransactions();
        }
        // The kept fragments still reach their view models. Their LiveData must hold no observers
        // once the views are gone.
        LiveData<String> aboutText = ViewModelProviders.of(about).get(AboutViewModel.class).getText();
        LiveData<String> contactsText = ViewModelProviders.of(contacts).get(ContactsViewModel.class).getText();
        assertFalse(aboutText.hasObservers());
        assertFalse(contactsText.hasObservers());
    }
}
