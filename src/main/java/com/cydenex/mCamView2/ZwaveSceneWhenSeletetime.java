/*
 * Lets the user choose when a Z-Wave scene runs, and hands that choice back to the screen that
 * started it as the activity result. The three house-mode buttons and the Always button finish at
 * once with a result bundle. The week, day and fixed-time buttons instead open a detail screen
 * with request code 11; onActivityResult then copies that screen's time string into a new bundle
 * and finishes. On creation, the scene's stored schedule_method (and houseMode, for house mode)
 * decides which option is drawn highlighted, while date_convert_epoch_time and
 * checkHouseModeOverTwo work on values the result path fills.
 */
package com.cydenex.mCamView2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cydenex.utility.AppUtils;
import com.cydenex.utility.ZwaveSceneAllInfoData;
import com.cydenex.utility.ZwaveShareData;
import com.cydenex.viewmodel.ZwaveSceneWhenSeletetimeViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ZwaveSceneWhenSeletetime extends FragmentActivity {

    /**
     * Scene being edited, obtained from the view model; only its schedule_method and houseMode are
     * read, to pick the highlighted option.
     */
    ZwaveSceneAllInfoData scene_single_data;
    /**
     * Passed as a serializable extra to each detail screen.
     */
    CameraData cameraData;

    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;

    LinearLayout  test_slide;
    Intent intent;

    /**
     * Seconds since the epoch for the parsed start and end, set only by date_convert_epoch_time,
     * which also fills the int and String copies below.
     */
    long start_epoch;
    long end_epoch;
    int start_time_epoch;
    int end_time_epoch;
    String start_epoch_string;
    String end_epoch_string;

    Bundle bundle;

    /**
     * Schedule code sent back to the caller: 0x01 daily, 0x02 weekly, 0x04 fixed, 0x08 always,
     * 0x10 house mode; the same codes drive the highlight switch in onCreate.
     */
    int schedule_method_value = 0;
    /**
     * Time strings returned from the detail screens in onActivityResult; date_convert_epoch_time
     * splits the one matching schedule_method_value on "-".
     */
    String every_day_time_return;
    String every_week_time_return;
    String fixed_time_return;
    /**
     * Weekday flag returned from the weekly screen; it is -1 when that screen sent none.
     */
    int every_week_flag_return = 0;

    int selectHouseModeFromIfThenWhen;


    Typeface font;
    ZwaveShareData shareData = ZwaveShareData.instance();
    private static final String _TAG = "SceneWhenSelectTime";
    private ZwaveSceneWhenSeletetimeViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The typeface is loaded before super.onCreate and reused for the four option labels
        // below.
        font = AppUtils.getTypefaceByCustom(getAssets());
        super.onCreate(savedInstanceState);
        NewHomeListPage.skip_check_network=true;

        // The view model must exist before scene_single_data and cameraData are read, since both
        // come from it.
        viewModel = new ViewModelProvider(this).get(ZwaveSceneWhenSeletetimeViewModel.class);
        scene_single_data = viewModel.getSelectSceneInfoFromRealm();

        setContentView(R.layout.abus_zwave_scene_when);
        ViewGroup layout = findViewById(R.id.relayout);
        shareData.setFont(layout,
                AppUtils.getTypefaceByCustom(getAssets()));

        test_slide = findViewById(R.id.time_LinearLayout);
        bundle = this.getIntent().getExtras();
        // getInt falls back to 0 when the starting intent lacks "selectHouseMode".
        selectHouseModeFromIfThenWhen = bundle.getInt("selectHouseMode", 0);

        cameraData = viewModel.getCurrentCameraDataFromRealm();

        textView1 = findViewById(R.id.textView1);
        textView1.setTypeface(font);

        textView3 = findViewById(R.id.textView3);
        textView3.setTypeface(font);

        textView2 = findViewById(R.id.textView2);
        textView2.setTypeface(font);

        textView4 = findViewById(R.id.textView4);
        textView4.setTypeface(font);

        //Back 鈕
        Button backBtn = findViewById(R.id.zwave_back);
        backBtn.setSelected(true);
        backBtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //HOME 鈕
        Button whenHomebtn = findViewById(R.id.when_home);
        whenHomebtn.setSelected(true);
        whenHomebtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // House-mode result: schedule code 0x10 with houseMode 1 for home; the caller
                // reads both keys from the returned intent.
                schedule_method_value = 0x10; // house mode
                Bundle bundle = new Bundle();
                int homeMode = 1;
                Intent return_intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", homeMode);
                return_intent.putExtras(bundle);
                setResult(RESULT_OK, return_intent);
                finish();
            }
        });

        //AWAY 鈕
        Button whenAwaybtn = findViewById(R.id.when_away);
        whenAwaybtn.setSelected(true);
        whenAwaybtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                schedule_method_value = 0x10; // house mode
                Bundle bundle = new Bundle();
                // Away is code 4, while home is 1 and sleep is 2, so the three modes occupy
                // separate bits, the same ones checkHouseModeOverTwo tests.
                int awayMode = 4;
                Intent return_intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", awayMode);
                return_intent.putExtras(bundle);
                setResult(RESULT_OK, return_intent);
                finish();


            }
        });

        //SLEEP 鈕
        Button whenSleepbtn = findViewById(R.id.when_sleep);
        whenSleepbtn.setSelected(true);
        whenSleepbtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {
                schedule_method_value = 0x10; // house mode
                Bundle bundle = new Bundle();
                int sleepMode = 2;
                Intent return_intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                bundle.putInt("houseMode", sleepMode);
                return_intent.putExtras(bundle);
                setResult(RESULT_OK, return_intent);
                finish();
            }
        });

        //Always's 鈕
        Button alwaysbtn = findViewById(R.id.zwave_always);
        alwaysbtn.setSelected(true);
        alwaysbtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Always needs no further data, so the result carries only the schedule code.
                schedule_method_value = 0x08;
                Bundle bundle = new Bundle();
                Intent return_intent = new Intent();
                bundle.putInt("schedule_method_value", schedule_method_value);
                return_intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, return_intent);
                finish();
            }
        });

        //Week's 鈕
        Button weekbtn = findViewById(R.id.zwave_week_button);
        weekbtn.setSelected(true);
        weekbtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Weekly needs day and time detail, so the choice is not returned here; the detail
                // screen is opened with request code 11 and its answer is relayed in
                // onActivityResult.
                schedule_method_value = 0x02;
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cameraData);
                bundle.putInt("schedule_method_value", schedule_method_value);
                intent.putExtras(bundle);
                intent.setClass(ZwaveSceneWhenSeletetime.this, ZwaveSceneEveryWeek.class);
                startActivityForResult(intent, 11);

            }
        });

        //Day's 鈕
        Button daybtn = findViewById(R.id.zwave_day_button);
        daybtn.setSelected(true);
        daybtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Same flow as weekly, with code 0x01 on the daily screen.
                schedule_method_value = 0x01;
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cameraData);
                bundle.putInt("schedule_method_value", schedule_method_value);
                intent.putExtras(bundle);
                intent.setClass(ZwaveSceneWhenSeletetime.this, ZwaveSceneEveryDay.class);
                startActivityForResult(intent, 11);

            }
        });

        //Fixed time's 鈕
        Button fixbtn = findViewById(R.id.zwave_fixed_button);
        fixbtn.setSelected(true);
        fixbtn.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Same flow as weekly, with code 0x04 on the fixed-time screen.
                schedule_method_value = 0x04;
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putSerializable("CameraData", cameraData);
                bundle.putInt("schedule_method_value", schedule_method_value);
                intent.putExtras(bundle);
                intent.setClass(ZwaveSceneWhenSeletetime.this, ZwaveSceneFixedTime.class);
                startActivityForResult(intent, 11);

            }
        });


        // Highlights the option already saved in the scene by swapping the button drawable,
        // whitening its label and tinting its row; a code other than 1, 2, 4, 8 or 0x10 leaves
        // every option unhighlighted.
        switch(scene_single_data.schedule_method) {
            case 2:// Weekly
                weekbtn.setBackgroundResource(R.drawable.zwave_scene_when_week_seleted);
                TextView textViewWeek = findViewById(R.id.textView2);
                textViewWeek.setTextColor(getResources().getColor(R.color.white));
                View linearLayoutWeek = findViewById(R.id.weekLayout);
                linearLayoutWeek.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 1:// Daily
                daybtn.setBackgroundResource(R.drawable.zwave_scene_when_day_seleted);
                TextView textViewDay = findViewById(R.id.textView3);
                textViewDay.setTextColor(getResources().getColor(R.color.white));
                View linearLayoutDay = findViewById(R.id.dayLayout);
                linearLayoutDay.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 4://FIX
                fixbtn.setBackgroundResource(R.drawable.zwave_scene_when_fixed_seleted);
                TextView textViewFix = findViewById(R.id.textView4);
                textViewFix.setTextColor(getResources().getColor(R.color.white));
                View linearLayoutFix = findViewById(R.id.fixLayout);
                linearLayoutFix.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 8:// Always
                alwaysbtn.setBackgroundResource(R.drawable.zwave_scene_when_always_seleted);
                TextView textViewAlways = findViewById(R.id.textView1);
                textViewAlways.setTextColor(getResources().getColor(R.color.white));
                View linearLayoutAlways = findViewById(R.id.alwaysLayout);
                linearLayoutAlways.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                break;
            case 0x10://HOUSE MODE
                // For house mode, the saved houseMode picks which of home (1), sleep (2) or away
                // (4) is highlighted; any other value highlights none.
                switch (scene_single_data.houseMode) {
                    case 1://Home
                        whenHomebtn.setBackgroundResource(R.drawable.abus_scene_modehome);
                        TextView textHomeMode = findViewById(R.id.when_home_textview);
                        textHomeMode.setTextColor(getResources().getColor(R.color.white));
                        View linearHomeMode = findViewById(R.id.homeRelayout);
                        linearHomeMode.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                        break;
                    case 2://Sleep
                        whenSleepbtn.setBackgroundResource(R.drawable.abus_scene_modesleep);
                        TextView textSleepMode = findViewById(R.id.when_sleep_textview);
                        textSleepMode.setTextColor(getResources().getColor(R.color.white));
                        View linearSleepMode = findViewById(R.id.sleepRelayout);
                        linearSleepMode.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                        break;
                    case 4://away
                        whenAwaybtn.setBackgroundResource(R.drawable.abus_scene_modeaway);
                        TextView textAwayMode = findViewById(R.id.when_away_textview);
                        textAwayMode.setTextColor(getResources().getColor(R.color.white));
                        View linearAwayMode = findViewById(R.id.awayRelayout);
                        linearAwayMode.setBackgroundColor(getResources().getColor(R.color.abus_active_blue));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Going back sets no result, so the caller receives RESULT_CANCELED and keeps its previous
        // schedule.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three detail screens share request code 11, so the returned schedule code, not the
        // request code, tells which kind of time came back; a cancelled result leaves this screen
        // open.
        if (requestCode == 11 && Activity.RESULT_OK == resultCode) {
            Bundle bundle = new Bundle();
            Intent retrunintent = new Intent();
            int schedule_method_value_return = data.getIntExtra("schedule_method_value", 0x00);
            if(schedule_method_value_return !=0){
                schedule_method_value = schedule_method_value_return;
            }
            else{ // no value returned: treat as fixed time
                schedule_method_value = 0x04;
            }
            // Only the keys for the chosen schedule are copied, so the caller gets one time
            // string; for example, code 0x02 yields "every_week_time_show" plus
            // "weekday_flag_return_v".
            if(0x01 ==schedule_method_value){
                every_day_time_return = data.getStringExtra("every_day_time_show");
                bundle.putString("every_day_time_show", every_day_time_return);
            }
            else if(0x02 ==schedule_method_value) {
                every_week_time_return = data.getStringExtra("every_week_time_show");
                every_week_flag_return = data.getIntExtra("weekday_flag_return_v", -1);
                bundle.putString("every_week_time_show", every_week_time_return);
                bundle.putInt("weekday_flag_return_v", every_week_flag_return);

            }
            else if(0x04 ==schedule_method_value){
                fixed_time_return = data.getStringExtra("fixed_time_show");
                bundle.putString("fixed_time_show", fixed_time_return);
            }
            // The schedule code is included on every result from this path, even when it was
            // substituted with 0x04 above.
            bundle.putInt("schedule_method_value", schedule_method_value);
            retrunintent.putExtras(bundle);
            setResult(Activity.RESULT_OK, retrunintent);
            finish();
        }
    }

    // 星期每天開始結束時間
    public void date_convert_epoch_time() {
        // Turns the stored "start-end" string for the current schedule code into epoch seconds.
        // Daily and weekly strings hold only times, so each half is prefixed with the same fixed
        // day; fixed-time strings already carry full dates. Because parsing is in UTC,
        // "08:00-17:30" gives an end minus start of 34200 seconds whatever the device zone.
        String start_time = null, end_time = null;
        String time1[] = null;

        switch (schedule_method_value) {
            case 0x01: // every day
                time1 = every_day_time_return.split("-");
                start_time = "2008/02/01 " + time1[0];
                end_time = "2008/02/01 " + time1[1];
                break;
            case 0x02: // every week
                time1 = every_week_time_return.split("-");
                start_time = "2008/02/01 " + time1[0];
                end_time = "2008/02/01 " + time1[1];
                break;
            case 0x04: // fixed time
                time1 = fixed_time_return.split("-");
                start_time = time1[0];
                end_time = time1[1];
                break;
            default:
                break;
        }

        SimpleDateFormat simpledateformat;
        // Each half must match "yyyy/MM/dd kk:mm", where kk is the hour of day counted 1 to 24.
        simpledateformat = new SimpleDateFormat("yyyy/MM/dd kk:mm");
        simpledateformat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        Date date2 = null;
        try {
            date = simpledateformat.parse(start_time);
            date2 = simpledateformat.parse(end_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Date.getTime returns milliseconds, so dividing by 1000 yields whole seconds.
        start_epoch = date.getTime() / 1000;
        end_epoch = date2.getTime() / 1000;
        long epochTimeMicrosstart = TimeUnit.MILLISECONDS.toMicros(start_epoch);
        long epochTimeMicrosend = TimeUnit.MILLISECONDS.toMicros(end_epoch);
        start_epoch_string = String.valueOf(start_epoch);
        end_epoch_string = String.valueOf(end_epoch);
        // The int copies go through the decimal string, so the seconds value must fit in an int
        // for Integer.valueOf to succeed.
        start_time_epoch =  Integer.valueOf(start_epoch_string);
        end_time_epoch =  Integer.valueOf(end_epoch_string);
        Log.i(_TAG, "ss time == " + start_epoch_string);
        Log.i(_TAG, "ee time == " + end_epoch_string);
    }

    /**
     * Counts how many of bits 1, 2 and 4 (the home, sleep and away codes) are set in
     * houseModeFlag, and returns true when at least two are. For example, 0x05 has bits 1 and 4,
     * giving a count of 2 and true, while 0x04 gives false; higher bits are ignored.
     */
    public boolean checkHouseModeOverTwo(int houseModeFlag) {
        byte mHouseModeCheckCount = 0;
        // (int)Math.pow(2, n) evaluates to 1, 2 and 4 for n = 0, 1, 2.
        if ((houseModeFlag & (int)Math.pow(2, 0)) == (int)Math.pow(2, 0)) {
            mHouseModeCheckCount ++;
        }
        if ((houseModeFlag & (int)Math.pow(2, 1)) == (int)Math.pow(2, 1)) {
            mHouseModeCheckCount ++;
        }
        if ((houseModeFlag & (int)Math.pow(2, 2)) == (int)Math.pow(2, 2)) {
            mHouseModeCheckCount ++;
        }

        if (mHouseModeCheckCount >= 2)
            return true;
        else
            return false;
    }


}
