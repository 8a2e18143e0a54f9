package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.GatewayClient;
import com.cydenex.viewmodel.models.GatewayResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a Z-Wave device: Start asks the gateway to include it ("includeDevice" with the brand, the
 * model and the S2 DSK when there is one), shows the progress and the outcome, and returns
 * RESULT_OK once the gateway reports the device added. Arguments: selectBrand, modelName, and
 * s2Code (present: S2 without DSK). Back returns the argument backCode (the back view's id when
 * the AllNewAddDeviceSetting activity hosts it), else 42.
 */
public class AllNewAddDeviceSettingFragment extends SVFragment {

    private EditText dskEdit;
    private TextView status;
    private Button start;

    public static AllNewAddDeviceSettingFragment newInstance(Bundle args) {
        AllNewAddDeviceSettingFragment fragment = new AllNewAddDeviceSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The gateway command, the title and the done message; the remove screen changes them. */
    protected String command() {
        return "includeDevice";
    }

    protected int titleId() {
        return R.string.add_device;
    }

    protected int doneId() {
        return R.string.device_added;
    }

    /** The S2 adding screen asks for the DSK. */
    protected boolean needsDsk() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_inclusion_layout, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String brand = args.getString("selectBrand", "");
        ((TextView) view.findViewById(R.id.inclusion_title)).setText(titleId());
        ((TextView) view.findViewById(R.id.inclusion_device)).setText(brand.isEmpty() ? getString(R.string.other_zwave_device) : brand + " " + args.getString("modelName", ""));
        dskEdit = view.findViewById(R.id.dsk_edit);
        dskEdit.setVisibility(needsDsk() ? View.VISIBLE : View.GONE);
        status = view.findViewById(R.id.inclusion_status);
        start = view.findViewById(R.id.inclusion_start);
        start.setOnClickListener(v -> start(args));
        view.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        return view;
    }

    private void start(Bundle args) {
        String dsk = needsDsk() ? dskEdit.getText().toString().trim() : args.getString("s2Code");
        if (needsDsk() && !dsk.matches("\\d{5}")) {
            status.setText(R.string.s2_dsk_invalid);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("brand", args.getString("selectBrand", ""));
        body.put("model", args.getString("modelName", ""));
        body.put("s2", dsk != null);
        body.put("dsk", dsk != null ? dsk : "");
        status.setText(R.string.inclusion_waiting);
        start.setEnabled(false);
        GatewayClient.request(getActivity(), command(), new JSONObject(body), reply -> {
            if (!isAdded()) {
                return;
            }
            GatewayResponse response = new GatewayResponse(reply);
            if (response.responseCode == 0) {
                Toast.makeText(getActivity(), doneId(), Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                status.setText(getString(R.string.inclusion_failed, response.failReason));
                start.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(getArguments() != null ? getArguments().getInt("backCode", 42) : 42);
        finish();
    }
}
