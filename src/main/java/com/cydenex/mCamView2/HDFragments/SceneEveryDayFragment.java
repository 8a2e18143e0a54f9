package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.R;

import java.util.Locale;

/**
 * Every-day page: the user picks a start and an end time. Save returns them as "HH:mm-HH:mm" in
 * "every_day_time_show", with the "schedule_method_value" the page was opened with, and result
 * code Activity.RESULT_OK; Back returns nothing.
 */
public class SceneEveryDayFragment extends SVFragment {

    public static SceneEveryDayFragment newInstance(Bundle bundle) {
        SceneEveryDayFragment fragment = new SceneEveryDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abus_scene_every_day, container, false);
        setSVFragmentView(view);
        TimePicker start = timePicker(R.id.scene_start_time);
        TimePicker end = timePicker(R.id.scene_end_time);
        findViewById(R.id.zwave_back).setOnClickListener(v -> finish());
        findViewById(R.id.scene_time_save).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("schedule_method_value", getArguments().getInt("schedule_method_value", 0x01));
            intent.putExtra("every_day_time_show", time(start) + "-" + time(end));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        return view;
    }

    /** Looks up a time picker of this page and shows it in 24-hour form. */
    TimePicker timePicker(int id) {
        TimePicker picker = (TimePicker) findViewById(id);
        picker.setIs24HourView(true);
        return picker;
    }

    /** The picked time as "HH:mm". */
    static String time(TimePicker picker) {
        return String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
    }
}
