/*
 * Shows one journal protocol record in full and lets the user save it as a PDF. The record, device
 * id and protocol type arrive only through the three-argument constructor. onCreateView turns the
 * record's text lines into HTML for the content view and binds the activity-scoped MtDevice model.
 * It wires a save button that calls PdfHelper and a cancel action that stops device updates and
 * zeroes the shared progress values. Every view creation also marks the journal as the device's
 * active model.
 */
package com.dalnomex.altey01mobile.ui.devices;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.base.model.ProtCommonRecord;
import com.dalnomex.altey01mobile.base.model.StringWithAttr;
import com.dalnomex.altey01mobile.communication.devices.ActiveModel;
import com.dalnomex.altey01mobile.communication.devices.MtDevice;
import com.dalnomex.altey01mobile.databinding.FragmentProtDetailBinding;
import com.dalnomex.altey01mobile.ui.connect.SharedViewModel;

import java.util.ArrayList;

public class ProtDetailFragmentDevice extends Fragment {


    /**
     * Activity-scoped device model fetched in onCreateView; other fragments of the same activity
     * get this same instance from ViewModelProviders.
     */
    public MtDevice laurelDevice;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    FragmentProtDetailBinding binding;
    /**
     * Set only by the three-argument constructor; when it is null, onCreateView leaves the page
     * instead of binding.
     */
    public ProtCommonRecord protRecord;
    public int IdDev = 0;
    /**
     * Picks the journal name used in the PDF folder path; values 1 to 9 map to a name, and any
     * other value leaves the name empty.
     */
    public int ProtType;

    // Storage Permissions
    public static int REQUEST_PERMISSIONS = 1;
    boolean boolean_permission;
    boolean boolean_save;
    Bitmap bitmap;
    ProgressDialog progressDialog;
    ImageView iv_image;
    String html = "";
    LinearLayout ll_pdflayout;


    public ProtDetailFragmentDevice() {
        // Required empty public constructor
    }

    /**
     * These values are held in fields, not in the arguments bundle, so an instance recreated by
     * the system loses them.
     */
    public ProtDetailFragmentDevice(ProtCommonRecord protRecord, int idDev, int protType) {
        this.protRecord = protRecord;
        this.IdDev = idDev;

        this.ProtType = protType;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built through the constructor without
        // setArguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recreated by the system with the empty constructor, the page has no record to show and
        // is left.
        if (protRecord == null) {
            getParentFragmentManager().popBackStack();
            return null;
        }
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prot_detail, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Полный протокол");

        // Scoped to the activity, so the device state and update thread are shared with the pages
        // that opened this one.
        laurelDevice = ViewModelProviders.of(getActivity()).get(MtDevice.class);
        binding.setLaureldevice(laurelDevice);
        binding.setProt(protRecord);

        // Each inner list is one block of lines. Lines whose attr is "bold" are wrapped in <b>,
        // and every line ends with <br/>. Both protRecord.allProtText and each pr.attr must be
        // non-null here. The text is built anew each time the view is.
        html = "";
        for (ArrayList<StringWithAttr> ar : protRecord.allProtText)
            for (StringWithAttr pr : ar) {
                if (pr.attr.equals("bold"))
                    html += " <b> " + pr.text + " </b> <br/>";

                else

                    html += pr.text + "<br/>";

            }
        binding.tvContent.setText(Html.fromHtml(html));


        binding.btnSavePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Permission is asked for only below Android 11 (R); on R and later the save goes
                // straight to PdfHelper without the check.
                if ((ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        & (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                    // ask for permission
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    String ProtocolName = "";
                    switch (ProtType) {
                        case 1:
                            ProtocolName = "Журнал событий";
                            break;
                        case 2:
                            ProtocolName = "Системный журнал";
                            break;
                        case 3:
                            ProtocolName = "Журнал изменений уставок";
                            break;
                        case 4:
                            ProtocolName = "Журнал осциллограмм";
                            break;
                        case 5:
                            ProtocolName = "Журнал съема сигнализации";
                            break;
                        case 6:
                            ProtocolName = "Журнал ОМП";
                            break;
                        case 7:
                            ProtocolName = "Журнал перегрева";
                            break;
                        case 8:
                            ProtocolName = "Журнал аварийных отключений";
                            break;
                        case 9:
                            ProtocolName = "Журнал аналоговых величин";
                            break;
                        default:
                            break;
                    }
                    // The folder path is device caps name, "_№", serial, then the journal name.
                    // Example: caps "X", serial "123", ProtType 2 gives "X_№123/Системный
                    // журнал/"; an unknown type gives "X_№123//".
                    PdfHelper.createPdf(IdDev, getActivity(), getContext(), protRecord, true, laurelDevice.device_ru_caps.get() + "_№" + laurelDevice.strSerialNum.get() + "/" + ProtocolName + "/", "");


                }
            }
        });



        binding.tvCancelDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resumes the update thread flag, clears the flashing state, stops the
                // device update and zeroes the shared packet and percent counters.
                laurelDevice.IsPauseThreadUpdate = false;
                SharedViewModel.flashing.set(false);
                laurelDevice.StopUpdate();
                SharedViewModel.currPack.set(0);
                SharedViewModel.percent.set(0);

            }
        });

        // Set on every view creation, so coming back to this page marks the journal as the active
        // model again.
        laurelDevice.activeModel = ActiveModel.ACTIVE_MODEL_JOURNAL;
        return binding.getRoot();
    }
}
