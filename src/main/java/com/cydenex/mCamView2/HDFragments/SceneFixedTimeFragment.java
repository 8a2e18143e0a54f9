package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.cydenex.mCamView2.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fixed-time page: the user picks a start date and time and an end date and time. Save returns
 * them as "yyyy/MM/dd kk:mm-yyyy/MM/dd kk:mm" in "fixed_time_show", with the
 * "schedule_method_value" the page was opened with.
 */
public class SceneFixedTimeFragment extends SceneEveryDayFragment {

    public static SceneFixedTimeFragment newInstance(Bundle bundle) {
        SceneFixedTimeFragment fragment = new SceneFixedTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abus_scene_fixed_time, container, false);
        setSVFragmentView(view);
        DatePicker startDate = (DatePicker) findViewById(R.id.scene_start_date);
        TimePicker startTime = timePicker(R.id.scene_start_time);
        DatePicker endDate = (DatePicker) findViewById(R.id.scene_end_date);
        TimePicker endTime = timePicker(R.id.scene_end_time);
        findViewById(R.id.zwave_back).setOnClickListener(v -> finish());
        findViewById(R.id.scene_time_save).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("schedule_method_value", getArguments().getInt("schedule_method_value", 0x04));
            intent.putExtra("fixed_time_show", stamp(startDate, startTime) + "-" + stamp(endDate, endTime));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        return view;
    }

    /** The picked date and time in the form date_convert_epoch_time() parses (UTC, as it reads it). */
    static String stamp(DatePicker date, TimePicker time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd kk:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance(format.getTimeZone());
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                time.getCurrentHour(), time.getCurrentMinute());
        return format.format(calendar.getTime());
    }
}
