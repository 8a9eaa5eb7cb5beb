/*
 * Builds the journal screen for a connected device: eight collapsible lists of protocol records
 * (events, system journal messages, setting changes, signalling, oscillograms, OMP, overheat,
 * emergency shutdowns), each backed by a record list in CommonDevice.journals. onCreateView gets
 * the activity-scoped MtDevice, hides sections that CommonDevice.IdDev does not support, builds
 * one adapter per list into static DeviceActivity fields, wires their click listeners and then
 * attaches them. The fragment loads no records itself. Taps, scrolls and confirmation dialogs only
 * raise flags on MtDevice or on single records, and oscillogram taps start an OscLoader for one
 * file. The final step marks the journal as the device's active model.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.JournalParser;
import com.dalnomex.altey01mobile.base.OscLoader;
import com.dalnomex.altey01mobile.base.model.ProtOscRecord;
import com.dalnomex.altey01mobile.communication.devices.ActiveModel;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentJournalAltey01Binding;
import com.dalnomex.altey01mobile.halpers.ui.UtilsModbus;
import com.dalnomex.altey01mobile.ui.adapter.ProtEmergencyShutdownRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtEventRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtMesRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOMPRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOscRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtOverheatRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtSignRecAdapter;
import com.dalnomex.altey01mobile.ui.adapter.ProtUstRecAdapter;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

/**
 * Most of the state this fragment works with lives outside it: records in CommonDevice.journals,
 * adapters in static DeviceActivity fields, and load flags on MtDevice. Each onCreateView
 * therefore rebuilds all of its wiring against that shared state.
 */
public class JournalFragmentAltey01 extends Fragment {

    /**
     * Bundle keys that onCreate uses to read mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Activity-scoped device model, assigned in onCreateView. Every listener below reads or flags
     * this instance, so it is set before any listener is registered.
     */
    public MtDevice laurelDevice;
    private String mParam1;
    private String mParam2;
    /**
     * Data-binding object for fragment_journal_altey01. The expand/collapse listeners, section
     * containers and cancel button are reached through it, while the RecyclerViews and toggle
     * buttons are looked up by id on its root.
     */
    FragmentJournalAltey01Binding binding;
    public boolean isLoading = false;

    /**
     * Only copies the two optional string arguments; when the fragment has no arguments Bundle,
     * both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Wires the screen in a fixed order. It binds the device, adjusts sections for the device
     * type, configures the lists, builds the adapters and their listeners, attaches the adapters,
     * adds button, scroll and toggle listeners, and finally marks the journal model active.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journal_altey01, container, false);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Регистратор");

        // ViewModelProviders.of with the activity returns the same MtDevice to every caller scoped
        // to that activity, so the flags set here are shared with any other component that obtains
        // MtDevice the same way.
        laurelDevice = ViewModelProviders.of(this.getActivity()).get(MtDevice.class);

        // Hands the device to the layout's binding expressions so bound views can read its
        // observable fields.
        binding.setLaureldevice(laurelDevice);

        laurelDevice.loadMeasureView();


        // Section containers adjusted by the device-type switch. llSign is touched only in the
        // dLimePlus case, so for every other type it keeps the visibility declared in the layout.
        LinearLayout llOverHeat = binding.llOverHeat;
        LinearLayout llSign = binding.llSign;
        LinearLayout llEmergencyShutdown = binding.llEmergencyShutdown;
        LinearLayout llOMP = binding.llOMP;

        // Picks which sections exist for the connected device type. An IdDev value matching no
        // case leaves all four containers as the layout declares them. For dLutik, the overheat,
        // emergency shutdown and OMP sections disappear, while events, messages, settings,
        // signalling and oscillograms stay untouched.
        switch (CommonDevice.IdDev) {

            case JournalParser.dLutik:
                llOverHeat.setVisibility(View.GONE);
                llEmergencyShutdown.setVisibility(View.GONE);
                llOMP.setVisibility(View.GONE);
                break;

            // dAltey01 and dLutikPlus set all three optional sections VISIBLE, so these two types
            // show every journal section in the layout.
            case JournalParser.dAltey01:
                llOverHeat.setVisibility(View.VISIBLE);
                llEmergencyShutdown.setVisibility(View.VISIBLE);
                llOMP.setVisibility(View.VISIBLE);
                break;

            case JournalParser.dLutikPlus:
                llOverHeat.setVisibility(View.VISIBLE);
                llEmergencyShutdown.setVisibility(View.VISIBLE);
                llOMP.setVisibility(View.VISIBLE);
                break;

            // dLaurel hides the same three sections as dLutik.
            case JournalParser.dLaurel:
                llOverHeat.setVisibility(View.GONE);
                llEmergencyShutdown.setVisibility(View.GONE);
                llOMP.setVisibility(View.GONE);
                break;

            // dLimePlus is the only case that also hides the signalling section, leaving events,
            // messages, settings and oscillograms.
            case JournalParser.dLimePlus:
                llSign.setVisibility(View.GONE);
                llOverHeat.setVisibility(View.GONE);
                llEmergencyShutdown.setVisibility(View.GONE);
                llOMP.setVisibility(View.GONE);
                break;
        }


        // The lists are fetched by id on the bound root rather than through binding fields. Each
        // id must exist in the layout, or the first setup call on that list below throws
        // NullPointerException.
        RecyclerView lvEvents = (RecyclerView)binding.getRoot().findViewById(R.id.lvEvents);
        RecyclerView lvMess = (RecyclerView)binding.getRoot().findViewById(R.id.lvMess);
        RecyclerView lvUst = (RecyclerView)binding.getRoot().findViewById(R.id.lvUst);
        RecyclerView lvSign = (RecyclerView)binding.getRoot().findViewById(R.id.lvSign);
        RecyclerView lvOsc = (RecyclerView)binding.getRoot().findViewById(R.id.lvOsc);
        RecyclerView lvOMP = (RecyclerView)binding.getRoot().findViewById(R.id.lvOMP);
        RecyclerView lvOverheat = (RecyclerView)binding.getRoot().findViewById(R.id.lvOverheat);
        RecyclerView lvEmergencyShutdown = (RecyclerView)binding.getRoot().findViewById(R.id.lvEmergencyShutdown);



        // Each list needs its own LinearLayoutManager. The scroll listeners further down cast
        // getLayoutManager() to LinearLayoutManager, so another manager type here would make them
        // throw ClassCastException.
        lvEvents.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvMess.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvUst.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvSign.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvOsc.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvOMP.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvOverheat.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvEmergencyShutdown.setLayoutManager(new LinearLayoutManager(getActivity()));



        // A fixed size lets RecyclerView skip remeasuring the list itself when adapter contents
        // change.
        lvEvents.setHasFixedSize(true);
        lvMess.setHasFixedSize(true);
        lvUst.setHasFixedSize(true);
        lvSign.setHasFixedSize(true);
        lvOsc.setHasFixedSize(true);
        lvOMP.setHasFixedSize(true);
        lvOverheat.setHasFixedSize(true);
        lvEmergencyShutdown.setHasFixedSize(true);



        // Keeps up to 20 off-screen item views per list before handing them to the recycled pool.
        // This trades memory for smoother scrolling back over recent rows.
        lvEvents.setItemViewCacheSize(20);
        lvMess.setItemViewCacheSize(20);
        lvUst.setItemViewCacheSize(20);
        lvSign.setItemViewCacheSize(20);
        lvOsc.setItemViewCacheSize(20);
        lvOMP.setItemViewCacheSize(20);
        lvOverheat.setItemViewCacheSize(20);
        lvEmergencyShutdown.setItemViewCacheSize(20);


        // Drawing-cache settings use View APIs that are deprecated on newer Android levels. They
        // are applied identically to all eight lists.
        lvEvents.setDrawingCacheEnabled(true);
        lvMess.setDrawingCacheEnabled(true);
        lvUst.setDrawingCacheEnabled(true);
        lvSign.setDrawingCacheEnabled(true);
        lvOsc.setDrawingCacheEnabled(true);
        lvOMP.setDrawingCacheEnabled(true);
        lvOverheat.setDrawingCacheEnabled(true);
        lvEmergencyShutdown.setDrawingCacheEnabled(true);


        lvEvents.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvMess.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvUst.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvSign.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvOsc.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvOMP.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvOverheat.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        lvEmergencyShutdown.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        // Each adapter is built over one list from CommonDevice.journals and stored in a static
        // DeviceActivity field. Any adapter from a previous view of this fragment is replaced, and
        // other classes can reach the current adapters through those fields.
        DeviceActivity.eventRecAdapter = new ProtEventRecAdapter(getContext(), CommonDevice.journals.protEventRecords);
        DeviceActivity.mesRecAdapter = new ProtMesRecAdapter(getContext(), CommonDevice.journals.protMesRecords);
        DeviceActivity.ustRecAdapter = new ProtUstRecAdapter(getContext(), CommonDevice.journals.protUstRecords);
        DeviceActivity.signRecAdapter = new ProtSignRecAdapter(getContext(), CommonDevice.journals.protSignRecords);
        DeviceActivity.oscRecAdapter = new ProtOscRecAdapter(getContext(), CommonDevice.journals.protOscRecords);
        DeviceActivity.ompRecAdapter = new ProtOMPRecAdapter(getContext(), CommonDevice.journals.protOMPRecords);
        DeviceActivity.overheatRecAdapter = new ProtOverheatRecAdapter(getContext(), CommonDevice.journals.protOverheatRecords);
        DeviceActivity.emergencyShutdownRecAdapter = new ProtEmergencyShutdownRecAdapter(getContext(), CommonDevice.journals.protEmergencyShutdownRecords);



        // A tap vibrates and sets flagLoadFullProt on the tapped record. The record is found by
        // adapter position in the list the adapter was built on, so the list and the adapter must
        // stay in step or get(position) throws IndexOutOfBoundsException.
        DeviceActivity.eventRecAdapter.SetActivAndClick(this.getActivity(), new ProtEventRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protEventRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);

        // The message, setting, signalling, overheat, OMP and emergency-shutdown adapters follow
        // the event pattern: vibrate, then flag the tapped record for a full load. Only the
        // oscillogram adapter behaves differently.
        DeviceActivity.mesRecAdapter.SetActivAndClick(this.getActivity(), new ProtMesRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protMesRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);



        DeviceActivity.ustRecAdapter.SetActivAndClick(this.getActivity(), new ProtUstRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protUstRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);



        DeviceActivity.signRecAdapter.SetActivAndClick(this.getActivity(), new ProtSignRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protSignRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);

        // The oscillogram adapter gets no device argument and has three callbacks. Item tap and
        // download tap run the same steps to fetch one oscillogram file.
        DeviceActivity.oscRecAdapter.SetActivAndClick(this.getActivity(), new ProtOscRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                // The record supplies only its timestamp for the local name. The remote file is
                // chosen from the list position, not from any field of the record.
                ProtOscRecord protOscRecord = CommonDevice.journals.protOscRecords.get(position);
                // Position becomes a four-digit, one-based file number: position 0 gives
                // /OSC/0001.cff and position 11 gives /OSC/0012.cff. From position 9999 upward the
                // number has five or more digits.
                String OscPath = "/OSC/" + String.format("%04d", position + 1) + ".cff";
                String OscName = "";

                // The local file name is the formatted timestamp, an underscore, device_ru_caps, a
                // double underscore, the serial number and .cff. Only the timestamp helper depends
                // on the device type.
                switch (CommonDevice.IdDev)
                {
                    // dLutik and dLaurel format timestampms with the Mks helper. Every other type,
                    // dLimePlus included, uses the Ms helper, so the dLimePlus case and the
                    // default produce identical names.
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMksLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                    case JournalParser.dLimePlus:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMsLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                    default:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMsLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                }



                // Each tap creates and starts a new OscLoader with the device, activity, context,
                // remote path and local name, so a second tap starts another loader.
                OscLoader oscLoader = new OscLoader(laurelDevice, getActivity(), getContext(), OscPath, OscName);
                oscLoader.start();
            }

            // Runs the same steps as onItemClick, so a download tap and an item tap on one row
            // fetch the same file under the same name.
            @Override
            public void onDownClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                ProtOscRecord protOscRecord = CommonDevice.journals.protOscRecords.get(position);
                String OscPath = "/OSC/" + String.format("%04d", position + 1) + ".cff";
                String OscName = "";

                switch (CommonDevice.IdDev)
                {
                    case JournalParser.dLutik:
                    case JournalParser.dLaurel:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMksLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                    case JournalParser.dLimePlus:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMsLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                    default:
                        OscName = UtilsModbus.getDateTimeFromStampUnderlineMsLikeKiwi(protOscRecord.timestampms)+ "_"+laurelDevice.device_ru_caps.get() + "__"+laurelDevice.strSerialNum.get() + ".cff";
                        break;
                }

                OscLoader oscLoader = new OscLoader(laurelDevice, getActivity(), getContext(), OscPath, OscName);
                oscLoader.start();
            }

            // This callback only vibrates. Stopping a running download goes through the
            // tvCancelDown listener below.
            @Override
            public void onCancelDownClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
            }
        });

        DeviceActivity.overheatRecAdapter.SetActivAndClick(this.getActivity(), new ProtOverheatRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protOverheatRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);

        DeviceActivity.ompRecAdapter.SetActivAndClick(this.getActivity(), new ProtOMPRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protOMPRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);

        DeviceActivity.emergencyShutdownRecAdapter.SetActivAndClick(this.getActivity(), new ProtEmergencyShutdownRecAdapter.MyAdapterListener() {
            @Override
            public void onItemClick(View view, int position) {
                com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                CommonDevice.journals.protEmergencyShutdownRecords.get(position).flagLoadFullProt = true;
            }
        }, laurelDevice);



        // The cancel-download button resets download state, both on the device and in
        // SharedViewModel's static observables.
        binding.tvCancelDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop request is raised before StopUpdate and the counter resets, so it is
                // already set when updating halts.
                laurelDevice.IsStopDownOsc.set(true);
                laurelDevice.IsPauseThreadUpdate = false;
                SharedViewModel.flashing.set(false);
                laurelDevice.StopUpdate();
                // currPack and percent return to 0, so the next download's progress counts from
                // zero.
                SharedViewModel.currPack.set(0);
                SharedViewModel.percent.set(0);
            }
        });

        // Adapters are attached only after their listeners are set, so each adapter has its click
        // handler before any row is bound.
        lvEvents.setAdapter(DeviceActivity.eventRecAdapter);
        lvMess.setAdapter(DeviceActivity.mesRecAdapter);
        lvUst.setAdapter(DeviceActivity.ustRecAdapter);
        lvSign.setAdapter(DeviceActivity.signRecAdapter);
        lvOsc.setAdapter(DeviceActivity.oscRecAdapter);
        lvOMP.setAdapter(DeviceActivity.ompRecAdapter);
        lvOverheat.setAdapter(DeviceActivity.overheatRecAdapter);
        lvEmergencyShutdown.setAdapter(DeviceActivity.emergencyShutdownRecAdapter);


//..............Загрузка всех системных журналов.............................................



        binding.btLoadFullProtsMes.setOnClickListener(new View.OnClickListener() {
            // Each load-all button asks for confirmation first. Only the ДА answer changes state;
            // НЕТ just cancels the dialog.
            @Override
            public void onClick(View v) {
                // Applied to both dialog buttons after show().
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать весь системный журнал?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        // The LoadAll and Reload flags are static on MtDevice, so every MtDevice
                        // instance shares them, unlike the per-instance LoadMore flags raised by
                        // scrolling. This button sets both flags for the system message journal.
                        MtDevice.flagMesLoadAll.set(true);
                        MtDevice.flagMesReload.set(true);
                    }
                });

                // show a dialog
                AlertDialog dialog = builder.create();
                // AlertDialog.getButton returns null until the dialog has been shown, so the
                // button styling must come after show(). The null checks cover a dialog without
                // that button.
                dialog.show();

                //Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });




        // Same confirmation pattern for event protocols; ДА sets flagEventLoadAll and
        // flagEventReload.
        binding.btLoadFullProtsEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать все протоколы событий?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagEventLoadAll.set(true);
                        MtDevice.flagEventReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

        // Same pattern for setting-change protocols, using flagUstLoadAll and flagUstReload.
        binding.btLoadFullProtsPrUst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать все протоколы изменений уставок?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagUstLoadAll.set(true);
                        MtDevice.flagUstReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

        // Same pattern for signalling protocols, using flagSignLoadAll and flagSignReload.
        binding.btLoadFullProtsSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать все протоколы съема сигнализации?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagSignLoadAll.set(true);
                        MtDevice.flagSignReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

        // Same pattern for the emergency-shutdown journal, using its LoadAll and Reload flags.
        binding.btLoadFullProtsEmergencyShutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать весь журнал аварийных отключений?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagEmergencyShutdownLoadAll.set(true);
                        MtDevice.flagEmergencyShutdownReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

        // Same pattern for overheat protocols, using flagOverheatLoadAll and flagOverheatReload.
        binding.btLoadFullProtsOverheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать все протоколы перегрева?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagOverheatLoadAll.set(true);
                        MtDevice.flagOverheatReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

        // Same pattern for OMP protocols. This screen has no load-all button for oscillograms.
        binding.btLoadFullProtsOMP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Typeface typeface = Typeface.SANS_SERIF;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Загрузка журнала");
                builder.setMessage("Вы уверены, что хотите скачать все протоколы ОМП?");
                builder.setNegativeButton("НЕТ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("ДА", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.dalnomex.altey01mobile.halpers.ui.Utils.Vibrate(getContext());
                        MtDevice.flagOMPLoadAll.set(true);
                        MtDevice.flagOMPReload.set(true);
                    }
                });

// show a dialog
                AlertDialog dialog = builder.create();
                dialog.show();

//Changing typeface of buttons in AlertDialog
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (nbutton != null) {
                    nbutton.setTextColor(Color.BLACK);
                    nbutton.setTypeface(typeface);
                }
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (pbutton != null) {
                    pbutton.setTextColor(Color.BLACK);
                    pbutton.setTypeface(typeface);
                }
            }
        });

//...................Listeners for Events..............................................................

        lvEvents.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Runs only when the scroll state changes (dragging, settling, idle), not on every
            // scrolled pixel, so the end-of-list check runs a few times per gesture.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Casts safely because the manager was set to a LinearLayoutManager above.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                // findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no item
                // is on screen.
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                // While flagEventLoadMore is already true nothing happens, so repeated scroll
                // events cannot raise it again while it stays set.
                if (laurelDevice.flagEventLoadMore.get()) {
                    // already loading
                } else {

                    // Example: 8 children on screen, last visible position 12 and 20 items give 8
                    // + 12 = 20 >= 20, so more events are requested. With the last visible
                    // position at 10 the sum is 18, below 20. An empty list gives 0 + -1 < 0 and
                    // never requests more.
                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagEventLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for Messages..............................................................

        lvMess.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same end-of-list check for messages, raising flagMesLoadMore on the device instance.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagMesLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagMesLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for ProtUstRec..............................................................

        lvUst.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for setting-change protocols, raising flagUstLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagUstLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagUstLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for Sign..............................................................

        lvSign.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for signalling protocols, raising flagSignLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagSignLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagSignLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for Osc..............................................................

        lvOsc.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for oscillograms. flagOscLoadMore is the only way this screen asks for
            // more oscillogram rows.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagOscLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagOscLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for OMP..............................................................

        lvOMP.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for OMP protocols, raising flagOMPLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagOMPLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagOMPLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for Overheat..............................................................

        lvOverheat.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for overheat protocols, raising flagOverheatLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagOverheatLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagOverheatLoadMore.set(true);
                    }
                }
            }
        });

//...................Listeners for EmergencyShutdown..............................................................

        lvEmergencyShutdown.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Same check for emergency-shutdown records, raising flagEmergencyShutdownLoadMore.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = lm.getChildCount();
                int totalItemCount = lm.getItemCount();
                int pastVisiblesItems = lm.findLastVisibleItemPosition();

                if (laurelDevice.flagEmergencyShutdownLoadMore.get()) {
                    // already loading
                } else {

                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount)) {
                        laurelDevice.flagEmergencyShutdownLoadMore.set(true);
                    }
                }
            }
        });

//.........tbar.........................................................

        ToggleButton tbEvents = (ToggleButton)binding.getRoot().findViewById(R.id.tbEvents);

        // Each toggle expands or collapses its section based on the section's own isExpanded
        // state, not the toggle's checked state.
        tbEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A collapsed section is expanded and an expanded one collapsed, so each click
                // flips it once.
                if (binding.elEvents.isExpanded())
                {
                    binding.elEvents.collapse();
                }
                else
                {
                    binding.elEvents.expand();
                }
            }
        });

        // The remaining toggles repeat this pattern, each paired with its own expandable section
        // in the binding.
        ToggleButton tbMess = (ToggleButton)binding.getRoot().findViewById(R.id.tbMess);

        tbMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elMess.isExpanded())
                {
                    binding.elMess.collapse();
                }
                else
                {
                    binding.elMess.expand();
                }
            }
        });

        ToggleButton tbUst = (ToggleButton)binding.getRoot().findViewById(R.id.tbUst);

        tbUst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elUst.isExpanded())
                {
                    binding.elUst.collapse();
                }
                else
                {
                    binding.elUst.expand();
                }
            }
        });

        ToggleButton tbSign = (ToggleButton)binding.getRoot().findViewById(R.id.tbSign);

        tbSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elSign.isExpanded())
                {
                    binding.elSign.collapse();
                }
                else
                {
                    binding.elSign.expand();
                }
            }
        });

        ToggleButton tbOsc = (ToggleButton)binding.getRoot().findViewById(R.id.tbOsc);

        tbOsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elOsc.isExpanded())
                {
                    binding.elOsc.collapse();
                }
                else
                {
                    binding.elOsc.expand();
                }
            }
        });

        ToggleButton tbOMP = (ToggleButton)binding.getRoot().findViewById(R.id.tbOMP);

        tbOMP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elOMP.isExpanded())
                {
                    binding.elOMP.collapse();
                }
                else
                {
                    binding.elOMP.expand();
                }
            }
        });

        // The layout id tbOverHeat pairs with the binding field elOverheat; both names must match
        // the layout exactly.
        ToggleButton tbOverheat = (ToggleButton)binding.getRoot().findViewById(R.id.tbOverHeat);

        tbOverheat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elOverheat.isExpanded())
                {
                    binding.elOverheat.collapse();
                }
                else
                {
                    binding.elOverheat.expand();
                }
            }
        });

        ToggleButton tbEmergencyShutdown = (ToggleButton)binding.getRoot().findViewById(R.id.tbEmergencyShutdown);

        tbEmergencyShutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.elEmergencyShutdown.isExpanded())
                {
                    binding.elEmergencyShutdown.collapse();
                }
                else
                {
                    binding.elEmergencyShutdown.expand();
                }
            }
        });


        // Set last, once all listeners exist, to record the journal as the device's active model.
        laurelDevice.activeModel = ActiveModel.ACTIVE_MODEL_JOURNAL;

        // Returns the bound root for the fragment manager to attach.
        return binding.getRoot();
    }
}
