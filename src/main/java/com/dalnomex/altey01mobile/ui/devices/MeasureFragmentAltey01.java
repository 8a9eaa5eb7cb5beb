/*
 * Builds the measurement screen for a connected device. onCreateView inflates a data-binding
 * layout, fetches the activity-scoped MtDevice view model, binds it, and wires the
 * primary/secondary radio buttons to the device's IsPrimaryMode flag. Nine RecyclerViews get
 * linear layouts, caching settings and adapters held in static fields of DeviceActivity, and
 * several of those adapters are filtered before they are attached. Toggle buttons expand or
 * collapse the sections that hold these lists. Finally the device's activeModel is set to the
 * measure model, and the filter state set here stays on the shared adapter objects.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnomex.altey01mobile.DeviceActivity;
import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.communication.devices.ActiveModel;
import com.dalnomex.altey01mobile.communication.devices.CommonDevice;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentMeasureAltey01Binding;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

public class MeasureFragmentAltey01 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreateView and read later by the toggle listeners, which reach the expandable
     * sections through it.
     */
    FragmentMeasureAltey01Binding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for MtDevice gets this same instance and its state.
     */
    public MtDevice laurelDevice;

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("SPEED", "Переключение страницы:  meas onCreateView старт");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_measure_altey01, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Текущие параметры");
        // Scoped to getActivity() rather than this, so the device model outlives this fragment's
        // view and is shared with the activity's other fragments.
        laurelDevice = ViewModelProviders.of(this.getActivity()).get(MtDevice.class);
        // The layout's binding expressions read their values from this model once it is set.
        binding.setLaureldevice(laurelDevice);
        laurelDevice.loadMeasureView();

        RadioButton rbPrim = binding.rbPrim;
        RadioButton rbSec = binding.rbSec;

        // One listener serves both radio buttons and tells them apart by identity against the
        // captured views; a click from any other view changes nothing.
        View.OnClickListener oclModeBtn = new View.OnClickListener() {
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                // Check which radiobutton was pressed
                if (v == rbPrim) {
                    laurelDevice.IsPrimaryMode.set(true);
                } else if (v == rbSec) {
                    laurelDevice.IsPrimaryMode.set(false);
                }
            }
        };
        rbSec.setOnClickListener(oclModeBtn);
        rbPrim.setOnClickListener(oclModeBtn);

        // Each list is looked up by id on the binding root; a missing id yields null, and the next
        // call on it throws NullPointerException.
        RecyclerView recyclerBIs = (RecyclerView) binding.getRoot().findViewById(R.id.lvBIs);
        RecyclerView recyclerBOs = (RecyclerView) binding.getRoot().findViewById(R.id.lvBOs);
        RecyclerView recyclerBISs = (RecyclerView) binding.getRoot().findViewById(R.id.lvBISs);
        RecyclerView recyclerBOSs = (RecyclerView) binding.getRoot().findViewById(R.id.lvBOSs);
        RecyclerView recyclerAISs = (RecyclerView) binding.getRoot().findViewById(R.id.lvAISs);
        RecyclerView recyclerAOSs = (RecyclerView) binding.getRoot().findViewById(R.id.lvAOSs);
        RecyclerView recyclerBFDOSs = (RecyclerView) binding.getRoot().findViewById(R.id.lvBFDOSs);
        RecyclerView recyclerDiagns = (RecyclerView) binding.getRoot().findViewById(R.id.lvDiagns);
        RecyclerView recyclerSignBOSs = (RecyclerView) binding.getRoot().findViewById(R.id.lvSignBOSs);

        // Each RecyclerView needs its own LayoutManager instance, because one manager cannot be
        // attached to two views.
        recyclerBIs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBOs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBISs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBOSs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerAISs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerAOSs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBFDOSs.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerDiagns.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerSignBOSs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These two lists stop handling nested scroll themselves, so scrolling inside them is left
        // to the enclosing scrolling parent.
        recyclerDiagns.setNestedScrollingEnabled(false);
        recyclerAOSs.setNestedScrollingEnabled(false);

        // Keeps up to 20 off-screen item views per list ready for reuse without rebinding, which
        // trades memory for smoother scrolling.
        recyclerBIs.setItemViewCacheSize(20);
        recyclerBOs.setItemViewCacheSize(20);
        recyclerBISs.setItemViewCacheSize(20);
        recyclerBOSs.setItemViewCacheSize(20);
        recyclerAISs.setItemViewCacheSize(20);
        recyclerAOSs.setItemViewCacheSize(20);
        recyclerBFDOSs.setItemViewCacheSize(20);
        recyclerDiagns.setItemViewCacheSize(20);
        recyclerDiagns.setItemViewCacheSize(20);

        // Each list keeps a cached bitmap of its drawing, requested at high quality by the calls
        // that follow.
        recyclerBIs.setDrawingCacheEnabled(true);
        recyclerBOs.setDrawingCacheEnabled(true);
        recyclerBISs.setDrawingCacheEnabled(true);
        recyclerBOSs.setDrawingCacheEnabled(true);
        recyclerAISs.setDrawingCacheEnabled(true);
        recyclerAOSs.setDrawingCacheEnabled(true);
        recyclerBFDOSs.setDrawingCacheEnabled(true);
        recyclerDiagns.setDrawingCacheEnabled(true);
        recyclerSignBOSs.setDrawingCacheEnabled(true);

        recyclerBIs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerBOs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerBISs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerBOSs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerAISs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerAOSs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerBFDOSs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerDiagns.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerSignBOSs.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The aos, bos, bis and signalization adapters are used directly here, so they must
        // already exist when this view is created. All of them are filtered with 12, except
        // signalization, which filters by 0 and the current device id CommonDevice.IdDev.
        DeviceActivity.aosRecAdapter.filter(12);
        DeviceActivity.bosRecAdapter.filterWithoutSign(12);
        DeviceActivity.bisRecAdapter.filter(12);

        DeviceActivity.signalizationRecAdapter.filterSign(0,CommonDevice.IdDev);
        // Only the diagnostics adapter is checked for null; setAdapter(null) below is accepted by
        // RecyclerView and simply leaves that list empty.
        if (DeviceActivity.diagnRecAdapter!=null)
            DeviceActivity.diagnRecAdapter.filter(12);


        // Adapters are attached after filtering, so each list's first layout already shows the
        // filtered items.
        recyclerBIs.setAdapter(DeviceActivity.biRecAdapter);
        recyclerBOs.setAdapter(DeviceActivity.boRecAdapter);
        recyclerBISs.setAdapter(DeviceActivity.bisRecAdapter);
        recyclerBOSs.setAdapter(DeviceActivity.bosRecAdapter);
        recyclerAISs.setAdapter(DeviceActivity.aisRecAdapter);
        recyclerAOSs.setAdapter(DeviceActivity.aosRecAdapter);
        recyclerBFDOSs.setAdapter(DeviceActivity.bfdosRecAdapter);
        recyclerDiagns.setAdapter(DeviceActivity.diagnRecAdapter);
        recyclerSignBOSs.setAdapter(DeviceActivity.signalizationRecAdapter);

        // Each section toggle follows the section's own expanded state, not the button's checked
        // state: if the section reports expanded it collapses, otherwise it expands. The listeners
        // that follow repeat this pattern for their own sections.
        ToggleButton toggleButtonBIs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbBIs);
        toggleButtonBIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elBIs.isExpanded())
                    binding.elBIs.collapse();
                else
                    binding.elBIs.expand();
            }
        });


        ToggleButton toggleButtonBOs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbBOs);
        toggleButtonBOs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elBOs.isExpanded())
                    binding.elBOs.collapse();
                else
                    binding.elBOs.expand();
            }
        });

        ToggleButton toggleButtonBISs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbBISs);
        toggleButtonBISs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elBISs.isExpanded())
                    binding.elBISs.collapse();
                else
                    binding.elBISs.expand();
            }
        });

        ToggleButton toggleButtonBOSs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbBOSs);
        toggleButtonBOSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elBOSs.isExpanded())
                    binding.elBOSs.collapse();
                else
                    binding.elBOSs.expand();
            }
        });
        ToggleButton toggleButtonSignBOSs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbSignBOSs);
        toggleButtonSignBOSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elSignBOSs.isExpanded())
                    binding.elSignBOSs.collapse();
                else
                    binding.elSignBOSs.expand();
            }
        });
        ToggleButton toggleButtonAIs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbAISs);
        toggleButtonAIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elAISs.isExpanded())
                    binding.elAISs.collapse();
                else
                    binding.elAISs.expand();
            }
        });

        ToggleButton toggleButtonAOSs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbAOSs);
        toggleButtonAOSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.elAOSs.isExpanded())
                    binding.elAOSs.collapse();
                else
                    binding.elAOSs.expand();
            }
        });
        // Unlike the other toggles, this one changes the aos adapter's filter instead of a
        // section. The checked state is already flipped when onClick runs, so a click that leaves
        // it checked applies filter(0), and a click that unchecks it restores the filter(12) set
        // at creation.
        ToggleButton tbAOSsShowAll = (ToggleButton)  binding.getRoot().findViewById(R.id.elAOSsShowAll);
        tbAOSsShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tbAOSsShowAll.isChecked()) DeviceActivity.aosRecAdapter.filter(12);
                else DeviceActivity.aosRecAdapter.filter(0);
            }
        });
        ToggleButton toggleButtonBFDOSs = (ToggleButton)  binding.getRoot().findViewById(R.id.tbBFDOSs);
        toggleButtonBFDOSs.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View view) {
                if (binding.elBFDOSs.isExpanded())
                    binding.elBFDOSs.collapse();
                else
                    binding.elBFDOSs.expand();
            }
        });

        // Set last, after every view is wired, so the shared device model records the measure
        // screen as the active one.
        laurelDevice.activeModel = ActiveModel.ACTIVE_MODEL_MEASURE;
        Log.d("SPEED", "Переключение страницы:  meas onCreateView конец");
        return binding.getRoot();
    }

}
