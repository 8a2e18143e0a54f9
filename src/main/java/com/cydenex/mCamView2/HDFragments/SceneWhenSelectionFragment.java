/*
 * Shows the scene schedule choices, highlights the one already stored for the selected scene, and
 * hands the user's choice back to the page that opened it. The always and house-mode buttons
 * finish at once with their code. The daily, weekly and fixed-time buttons open a child page with
 * request code 11, and onActivityResult then copies that page's time text into its own result and
 * finishes. The time strings kept there are the input for date_convert_epoch_time, which turns a
 * time range into epoch seconds. checkHouseModeOverTwo tests a house-mode bit mask that uses the
 * same 1, 2 and 4 values the mode buttons send.
 */
package com.cydenex.mCamView2.HDFragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cydenex.Fragments.SVFragment;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.R;
import com.cydenex.utility.AppUtils;
import com.cydenex.utility.ZwaveSceneAllInfoData;
import com.cydenex.utility.ZwaveShareData;
import com.cydenex.viewmodel.ZwaveSceneWhenSeletetimeViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Lets the user pick when a scene runs: always (8), on a house mode (16), every day (1), every
 * week (2) or at a fixed time (4). The chosen code goes back to the calling page as
 * "schedule_method_value" with result code Activity.RESULT_OK.
 */
public class SceneWhenSelectionFragment extends SVFragment {

    /**
     * Log tag used by date_convert_epoch_time.
     */
    private static final String _TAG = "SceneWhenSelection";
    /**
     * Time range texts returned by the child pages in onActivityResult; date_convert_epoch_time
     * splits whichever one matches schedule_method_value at its "-".
     */
    String every_day_time_return, every_week_time_return, fixed_time_return;

    LinearLayout test_slide;
    Typeface font;
    TextView textView1, textView2, textView3, textView4, choose_one;
    Intent intent;
    /**
     * schedule_method_value holds the last code chosen here or returned by a child page, and
     * decides which time string date_convert_epoch_time reads; selectHouseModeFromIfThenWhen comes
     * from the "selectHouseMode" argument and is 0 when the key is absent.
     */
    int schedule_method_value = 0, every_week_flag_return = 0, selectHouseModeFromIfThenWhen;

    CameraData cd;

    //RealM data by viewModel
    ZwaveSceneAllInfoData scene_single_data;
    private ZwaveSceneWhenSeletetimeViewModel viewModel;

    //Accept if-then-when schedule setting
    Bundle bundle;

    /**
     * The bundle becomes the fragment's arguments, which onCreateView reads with getArguments for
     * "selectHouseMode", so callers must pass a bundle.
     */
    public static SceneWhenSelectionFragment newInstance(Bundle bundle) {
        SceneWhenSelectionFragment fragment = new SceneWhenSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Calls finish before passing the back press on to the parent class.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    ZwaveShareData shareData = ZwaveShareData.instance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is handed to setSVFragmentView before any of the findViewById lookups
        // below.
        View view = inflater.inflate(R.layout.abus_zwave_scene_when, container, false);
        setSVFragmentView(view);
        font = AppUtils.getTypefaceByCustom(getActivity().getAssets());
        // The view model is scoped to this fragment; the scene and camera data it reads drive the
        // highlighting at the end of this method and the extras given to the child pages.
        viewModel = new ViewModelProvider(this).get(ZwaveSceneWhenSeletetimeViewModel.class);
        scene_single_data = viewModel.getSelectSceneInfoFromRealm();
        setupCustomTextFont((ViewGroup) findViewById(R.id.relayout));

        test_slide = (LinearLayout) findViewById(R.id.time_LinearLayout);

        // "selectHouseMode" defaults to 0 when the caller did not set it.
        bundle = getArguments();
        selectHouseModeFromIfThenWhen = bundle.getInt("selectHouseMode", 0);
        cd = viewModel.getCurrentCameraDataFromRealm();

        textView1 = (TextView) findViewById(R.id.textView1);
        textView1.setTypeface(font);

        textView3 = (TextView) findViewById(R.id.textView3);
        textView3.setTypeface(font);

        textView2 = (TextView) findViewById(R.id.textView2);
        textView2.setTypeface(font);

        textView4 = (TextView) findViewById(R.id.textView4);
        textView4.setTypeface(font);

        Button back = (Button) findViewById(R.id.zwave_back);
        back.setSelected(true);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each house-mode button returns code 16 plus a houseMode value: home 1, away 4, sleep 2.
        // These match the bits 0x01, 0x04 and 0x02 counted in checkHouseModeOverTwo.
        Button when_home = (Button) findViewById(R.id.when_home);
        when_home.setSelected(true);
        when_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schedule_method_value = 16;

                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", 1);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        Button when_away = (Button) findViewById(R.id.when_away);
        when_away.setSelected(true);
        when_away.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schedule_method_value = 16;

                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", 4);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        Button when_sleep = (Button) findViewById(R.id.when_sleep);
        when_sleep.setSelected(true);
        when_sleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schedule_method_value = 16;

                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", 2);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Always returns code 8 with no further extras, so the receiving page gets no houseMode or
        // time text for it.
        Button zwave_always_button = (Button) findViewById(R.id.zwave_always);
        zwave_always_button.setSelected(true);
        zwave_always_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schedule_method_value = 8;

                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

        // Unlike the mode buttons, this does not finish; the weekly page gets code 2 and its
        // result arrives in onActivityResult under request code 11, which is shared with the daily
        // and fixed-time pages.
        Button every_button = (Button) findViewById(R.id.zwave_week_button);
        every_button.setSelected(true);
        every_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schedule_method_value = 2;

                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cd);
                bundle.putInt("schedule_method_value", schedule_method_value);
                startFragmentForResult(R.id.rightFrameLayout, SceneEveryWeekFragment.newInstance(bundle), 11);
            }
        });

        Button every_day = (Button) findViewById(R.id.zwave_day_button);
        every_day.setSelected(true);
        every_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the weekly button, but with code 1 and the daily page.
                schedule_method_value = 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cd);
                bundle.putInt("schedule_method_value", schedule_method_value);
                startFragmentForResult(R.id.rightFrameLayout, SceneEveryDayFragment.newInstance(bundle), 11);
            }
        });

        Button every_fixed = (Button) findViewById(R.id.zwave_fixed_button);
        every_fixed.setSelected(true);
        every_fixed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow with code 4 and the fixed-time page; a child result with no code is
                // also treated as 4 in onActivityResult.
                schedule_method_value = 4;

                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cd);
                bundle.putInt("schedule_method_value", schedule_method_value);
                startFragmentForResult(R.id.rightFrameLayout, SceneFixedTimeFragment.newInstance(bundle), 11);
            }
        });

        // Highlight the schedule setting currently stored for the scene.
        switch (scene_single_data.schedule_method) {
            // Only the stored code is highlighted, by swapping the button image, turning its title
            // white and colouring its row. A code outside 8, 16, 4, 1 and 2 (for example 0)
            // matches no case and leaves every option plain.
            case 8:
                zwave_always_button.setBackgroundResource(R.drawable.zwave_scene_when_always_seleted);
                TextView ave_title = (TextView) findViewById(R.id.textView1);
                ave_title.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.alwaysLayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            // houseMode is compared for equality, so a combined value such as 3 (home and sleep)
            // highlights none of the three mode buttons.
            case 16:
                if (scene_single_data.houseMode == 1) {
                    findViewById(R.id.when_home).setBackgroundResource(R.drawable.abus_scene_modehome);
                    TextView home_title = (TextView) findViewById(R.id.when_home_textview);
                    home_title.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.homeRelayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                } else if (scene_single_data.houseMode == 4) {
                    findViewById(R.id.when_away).setBackgroundResource(R.drawable.abus_scene_modeaway);
                    TextView away_title = (TextView) findViewById(R.id.when_away_textview);
                    away_title.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.awayRelayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                } else if (scene_single_data.houseMode == 2) {
                    findViewById(R.id.when_sleep).setBackgroundResource(R.drawable.abus_scene_modesleep);
                    TextView sleep_title = (TextView) findViewById(R.id.when_sleep_textview);
                    sleep_title.setTextColor(getResources().getColor(R.color.white));
                    findViewById(R.id.sleepRelayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                }
                break;
            case 4:
                every_fixed.setBackgroundResource(R.drawable.zwave_scene_when_fixed_seleted);
                TextView fixed_title = (TextView) findViewById(R.id.textView4);
                fixed_title.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.fixLayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 1:
                every_day.setBackgroundResource(R.drawable.zwave_scene_when_day_seleted);
                TextView day_title = (TextView) findViewById(R.id.textView3);
                day_title.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.dayLayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 2:
                every_button.setBackgroundResource(R.drawable.zwave_scene_when_week_seleted);
                TextView week_title = (TextView) findViewById(R.id.textView2);
                week_title.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.weekLayout).setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
        }
        return view;
    }

    // Passes the selected schedule result back to the previous page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //OK Result
        if (requestCode == 11 && Activity.RESULT_OK == resultCode) {
            // Runs only for request code 11 with RESULT_OK; other results leave this page open. A
            // fresh bundle and intent are built, so nothing from this fragment's own arguments is
            // passed back.
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // A returned code of 0, including a missing extra, is replaced with 4. For example, a
            // child that sends only "fixed_time_show" is reported as a fixed-time choice.
            int schedule_method_value_return = data.getIntExtra("schedule_method_value", 0);
            if (0 != schedule_method_value_return) {
                schedule_method_value = schedule_method_value_return;
            } else {
                schedule_method_value = 4;
            }

            // Only the time extras for the chosen code are copied. For code 2 the weekday flag
            // defaults to -1 when the weekly page did not send it.
            if (1 == schedule_method_value) {
                every_day_time_return = data.getStringExtra("every_day_time_show");
                bundle.putString("every_day_time_show", every_day_time_return);
            } else if (2 == schedule_method_value) {
                every_week_time_return = data.getStringExtra("every_week_time_show");
                every_week_flag_return = data.getIntExtra("weekday_flag_return_v", -1);
                bundle.putString("every_week_time_show", every_week_time_return);
                bundle.putInt("weekday_flag_return_v", every_week_flag_return);
            } else if (4 == schedule_method_value) {
                fixed_time_return = data.getStringExtra("fixed_time_show");
                bundle.putString("fixed_time_show", fixed_time_return);
            }
            // The code is always included, so the caller gets "schedule_method_value" even when no
            // time text matched.
            bundle.putInt("schedule_method_value", schedule_method_value);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Results of date_convert_epoch_time: epoch seconds as long, as text for the log, and as int.
     */
    long start_epoch, end_epoch;
    String start_epoch_string, end_epoch_string;
    int start_time_epoch, end_time_epoch;

    /**
     * Needs onActivityResult to have stored the time string matching schedule_method_value, with a
     * "-" between start and end. Daily and weekly ranges hold clock times only, so both halves get
     * the same date prefix. Fixed-time strings already hold a full date and time on each side.
     */
    public void date_convert_epoch_time() {
        String start_time = null, end_time = null, start_date = null, end_date = null, start_time_out = null, end_time_out = null;
        if (schedule_method_value == 1) {
            String[] separated = every_day_time_return.split("-");
            start_time = separated[0];
            end_time = separated[1];
            start_date = "2008/02/01 ";
            end_date = "2008/02/01 ";

            start_time_out = start_date + start_time;
            end_time_out = end_date + end_time;

        } else if (schedule_method_value == 2) {
            String[] separated = every_week_time_return.split("-");
            start_time = separated[0];
            end_time = separated[1];
            start_date = "2008/02/01 ";
            end_date = "2008/02/01 ";

            start_time_out = start_date + start_time;
            end_time_out = end_date + end_time;
        } else if (schedule_method_value == 4) {
            String[] separated = fixed_time_return.split("-");
            start_time_out = separated[0];
            end_time_out = separated[1];
        }
        // Parsed in UTC with pattern "yyyy/MM/dd kk:mm". Example: "08:00-17:30" as a daily range
        // gives "2008/02/01 08:00", which is 1201852800 seconds, and "2008/02/01 17:30", which is
        // 1201886600.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate = null, endDate = null;
        try {
            startDate = formatter.parse(start_time_out);
            endDate = formatter.parse(end_time_out);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // getTime is in milliseconds, so dividing by 1000 yields whole epoch seconds.
        start_epoch = (startDate.getTime() / 1000);
        end_epoch = (endDate.getTime() / 1000);

        long start_unix_microseconds = TimeUnit.MILLISECONDS.toMicros(start_epoch);
        long end_unix_microseconds = TimeUnit.MILLISECONDS.toMicros(end_epoch);
        start_epoch_string = String.valueOf(start_epoch);
        end_epoch_string = String.valueOf(end_epoch);
        // The seconds are converted to int through their decimal text. A value beyond the int
        // range makes Integer.valueOf throw NumberFormatException.
        start_time_epoch = Integer.valueOf(start_epoch_string);
        end_time_epoch = Integer.valueOf(end_epoch_string);

        Log.i(_TAG, "ss time == " + start_epoch_string);
        Log.i(_TAG, "ee time == " + end_epoch_string);
    }

    /**
     * Counts how many of the three mode bits are set (home 0x01, sleep 0x02, away 0x04) and
     * returns true when there are at least two. For example, 5 (home and away) gives 2 and returns
     * true, 4 returns false, and any bits above 0x04 are ignored.
     */
    public boolean checkHouseModeOverTwo(int houseMode){
        int fs = 0;
        if ((houseMode & 0x01) == 0x01) fs++; //home
        if ((houseMode & 0x02) == 0x02) fs++; //sleep
        if ((houseMode & 0x04) == 0x04) fs++; //away

        if (fs >= 2) return true;
        else return false;
    }
}
