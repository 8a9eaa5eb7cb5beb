/*
 * Lists Bluetooth devices on the start screen, paired ones first and then any that discovery
 * reports, and opens DeviceActivity for the tapped entry with its Bluetooth name, title and
 * address. The list is held twice, as devices and as the adapter's text rows, at matching
 * positions, so one tapped position indexes both. Search clears both, AddDevice appends to both,
 * and a rename replaces one row in place, which keeps them aligned. Nicknames are read from a file
 * in the app's external files folder when the view is built and written back after each rename.
 * The discovery receiver is registered by the first Search and unregistered in onDestroyView.
 */
package com.dalnomex.altey01mobile.ui.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.databinding.FragmentWelcomeBinding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;
import com.dalnomex.altey01mobile.ui.NickNameDevices;
import com.dalnomex.altey01mobile.ui.settings.SettingsAppViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * The start page: finds the paired devices and those that discovery reports, opens a session on
 * the tapped one, lets a long press give it a nickname, and opens the archive of stored devices.
 */
public class ConnectFragment extends Fragment {
    public static final String NICKNAMES_FILE = "nicknames.dat";
    /**
     * Request code that onRequestPermissionsResult matches so that a search blocked by missing
     * Bluetooth permissions runs again once they are granted.
     */
    static final int REQUEST_BLUETOOTH = 2;

    FragmentWelcomeBinding binding;
    ConnectViewModel connectViewModel;
    /**
     * Nickname entries keyed by MAC address, filled from the file in onCreateView and by
     * SaveNickName, and read by Title.
     */
    final NickNameDevices nickNames = new NickNameDevices();
    /**
     * Same order as the adapter rows, so a list position picks the device shown in that row.
     */
    final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    ArrayAdapter<String> adapter;
    /**
     * Guards both registerReceiver and unregisterReceiver, because repeated searches must not
     * register twice and unregistering a receiver that is not registered throws.
     */
    boolean receiverRegistered;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each found broadcast carries one device in EXTRA_DEVICE; AddDevice ignores a null
            // extra and an address already listed.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()))
                AddDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        connectViewModel = ViewModelProviders.of(this).get(ConnectViewModel.class);
        SettingsAppViewModel settingsViewModel = ViewModelProviders.of(getActivity()).get(SettingsAppViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        binding.setFragment(connectViewModel);

        String[] phrases = getResources().getStringArray(R.array.connect_phrases);
        // With the setting on, one phrase is picked at random, e.g. with 4 phrases nextInt(4)
        // gives an index from 0 to 3; with it off the text stays empty.
        connectViewModel.RandomFraz.set(settingsViewModel.settings.getShowMarketing()
                ? phrases[new Random().nextInt(phrases.length)] : "");

        // Loaded before any device is added, so the first rows already show nicknames.
        File nickFile = NickNamesFile();
        if (nickFile.exists()) {
            try {
                nickNames.Deserialize(nickFile.getPath());
            } catch (IOException | ClassNotFoundException e) {
                // an unreadable file leaves the devices without nicknames
            }
        }

        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ListView lvDevices = binding.getRoot().findViewById(R.id.lvDevices);
        lvDevices.setAdapter(adapter);
        lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.Vibrate(getContext());
                // The position indexes devices directly because rows and devices are added in the
                // same order.
                OpenDevice(devices.get(position));
            }
        });
        lvDevices.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                EditNickName(devices.get(position));
                // Returning true consumes the long press, so the tap handler does not also open
                // the device.
                return true;
            }
        });
        binding.buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                Search();
            }
        });
        binding.buttonOpenOfflineDevLIst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                // Added over the nav host container and put on the back stack, so Back removes the
                // archive list and shows this page again.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .add(R.id.nav_host_fragment, new OfflineDevListFragment(), "OfflineDevListFragment")
                        .commit();
            }
        });
        if (settingsViewModel.settings.getAutoFind())
            Search();
        return binding.getRoot();
    }

    File NickNamesFile() {
        return new File(getContext().getExternalFilesDir(null), NICKNAMES_FILE);
    }

    boolean HasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Lists the paired devices, then starts discovery for the others in range. */
    void Search() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        if (bt == null) {
            Toast.makeText(getContext(), "Bluetooth недоступен", Toast.LENGTH_LONG).show();
            return;
        }
        // From Android 12 on, both runtime permissions are needed before paired devices are read
        // or discovery starts; the search stops here and is run again from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !(HasPermission(Manifest.permission.BLUETOOTH_CONNECT) && HasPermission(Manifest.permission.BLUETOOTH_SCAN))) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, REQUEST_BLUETOOTH);
            return;
        }
        // Both collections are cleared together, so a repeated search starts from an empty, still
        // aligned list.
        devices.clear();
        adapter.clear();
        for (BluetoothDevice device : bt.getBondedDevices())
            AddDevice(device);
        if (!receiverRegistered) {
            getContext().registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            receiverRegistered = true;
        }
        // Discovery runs in the background; found devices arrive through receiver, not here.
        bt.startDiscovery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant runs the search again; a denial leaves the list as it was.
        if (requestCode == REQUEST_BLUETOOTH && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            Search();
    }

    void AddDevice(BluetoothDevice device) {
        if (device == null) return;
        for (BluetoothDevice known : devices)
            if (known.getAddress().equals(device.getAddress())) return;
        devices.add(device);
        adapter.add(Title(device) + "\n" + device.getAddress());
    }

    /** The nickname the user gave the device, else its Bluetooth name. */
    String Title(BluetoothDevice device) {
        NickNameDevices.NickNameDevice nick = nickNames.nickNames.get(device.getAddress());
        // An empty or missing nickname falls back to the Bluetooth name, and a device with no name
        // shows its address.
        if (nick != null && nick.getNickName() != null && !nick.getNickName().isEmpty())
            return nick.getNickName();
        return device.getName() == null ? device.getAddress() : device.getName();
    }

    void OpenDevice(BluetoothDevice device) {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // Discovery is stopped before the session opens, since a running scan slows a new
        // Bluetooth connection.
        if (bt != null) bt.cancelDiscovery();
        Intent intent = new Intent(getActivity(), DeviceActivity.class);
        // A device without a name passes an empty string instead of null.
        intent.putExtra("deviceBluetoothName", device.getName() == null ? "" : device.getName());
        intent.putExtra("NickName", Title(device));
        intent.putExtra("Mac", device.getAddress());
        startActivity(intent);
    }

    void EditNickName(final BluetoothDevice device) {
        final EditText input = new EditText(getContext());
        input.setText(Title(device));
        new AlertDialog.Builder(getContext())
                .setTitle("Имя устройства")
                .setView(input)
                .setPositiveButton("Сохранить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so a blank entry stores an empty nickname and Title
                        // falls back to the Bluetooth name.
                        SaveNickName(device.getAddress(), input.getText().toString().trim());
                        // The row at the device's index is replaced with a freshly built title,
                        // which keeps the adapter aligned with devices.
                        int index = devices.indexOf(device);
                        adapter.remove(adapter.getItem(index));
                        adapter.insert(Title(device) + "\n" + device.getAddress(), index);
                    }
                })
                .setNegativeButton("Отмена", null)
                .show();
    }

    void SaveNickName(String mac, String nickName) {
        // put replaces any earlier entry for the same address.
        nickNames.nickNames.put(mac, new NickNameDevices.NickNameDevice(mac, nickName, false));
        try {
            // The whole map is written on each save, so the file holds every nickname given so
            // far.
            nickNames.Serialize(NickNamesFile().getPath());
        } catch (IOException e) {
            Toast.makeText(getContext(), "Не удалось сохранить имя", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        if (receiverRegistered) {
            // Unregistered with the view, so no found-device broadcast reaches an adapter whose
            // list is gone.
            getContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }
}
