package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.cydenex.mCamView2.R;

/**
 * Every-week page: the user picks the weekdays, a start and an end time. Save returns the times
 * as "HH:mm-HH:mm" in "every_week_time_show" and the weekdays as bits in "weekday_flag_return_v"
 * (Sunday 0x01, Monday 0x02, ... Saturday 0x40), with the "schedule_method_value" the page was
 * opened with.
 */
public class SceneEveryWeekFragment extends SceneEveryDayFragment {

    public static SceneEveryWeekFragment newInstance(Bundle bundle) {
        SceneEveryWeekFragment fragment = new SceneEveryWeekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abus_scene_every_week, container, false);
        setSVFragmentView(view);
        TimePicker start = timePicker(R.id.scene_start_time);
        TimePicker end = timePicker(R.id.scene_end_time);
        ViewGroup weekdays = (ViewGroup) findViewById(R.id.scene_weekdays);
        findViewById(R.id.zwave_back).setOnClickListener(v -> finish());
        findViewById(R.id.scene_time_save).setOnClickListener(v -> {
            int flags = 0;
            for (int i = 0; i < weekdays.getChildCount(); i++) {
                if (((CheckBox) weekdays.getChildAt(i)).isChecked()) flags |= 1 << i;
            }
            Intent intent = new Intent();
            intent.putExtra("schedule_method_value", getArguments().getInt("schedule_method_value", 0x02));
            intent.putExtra("every_week_time_show", time(start) + "-" + time(end));
            intent.putExtra("weekday_flag_return_v", flags);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        return view;
    }
}
