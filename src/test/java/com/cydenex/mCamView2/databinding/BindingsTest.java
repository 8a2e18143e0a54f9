/*
 * Checks that the generated binding classes inflate their layouts through a Robolectric
 * application's LayoutInflater and expose each view as a field. Every binding's root must be the
 * same object as its relayout field, and each named field must be the same instance that
 * findViewById returns for its id. The last test also checks that a view model set through
 * setVariable can be read back with getViewModel.
 */
package com.cydenex.mCamView2.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.cydenex.mCamView2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Built from the Robolectric application context, which is enough for these layouts because no
     * theme-dependent behaviour is checked; each test inflates a fresh binding with it.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void roomItemBindsItsViews() {
        ZwaveNewRoomItemUiBinding b = ZwaveNewRoomItemUiBinding.inflate(inflater);
        // assertSame compares identity, so a binding that inflated a second copy of the view would
        // fail even if both had the same id.
        assertSame(b.getRoot(), b.relayout);
        assertSame(b.getRoot().findViewById(R.id.zwave_info_icon), b.zwaveInfoIcon);
        assertSame(b.getRoot().findViewById(R.id.forware_image), b.forwareImage);
    }

    @Test
    public void roomViewBindsItsViews() {
        ZwaveNewRoomViewBinding b = ZwaveNewRoomViewBinding.inflate(inflater);
        assertSame(b.getRoot(), b.relayout);
        assertSame(b.getRoot().findViewById(R.id.recyclerRoomView), b.recyclerRoomView);
        assertSame(b.getRoot().findViewById(R.id.recyclerGroupView), b.recyclerGroupView);
        assertSame(b.getRoot().findViewById(R.id.zwave_back), b.zwaveBack);
    }

    @Test
    public void sceneItemBindsItsViews() {
        // This overload is given no parent and attachToRoot false, so the root is returned
        // detached just as with the one-argument inflate used elsewhere.
        ZwaveNewSceneItemUiBinding b = ZwaveNewSceneItemUiBinding.inflate(inflater, null, false);
        assertSame(b.getRoot(), b.relayout);
        assertSame(b.getRoot().findViewById(R.id.zwave_scene_info_icon_left_txt), b.zwaveSceneInfoIconLeftTxt);
        assertSame(b.getRoot().findViewById(R.id.delete_img), b.deleteImg);
    }

    @Test
    public void roomSettingsBindsItsViews() {
        ZwaveRoomSettingsViewFunctionBinding b = ZwaveRoomSettingsViewFunctionBinding.inflate(inflater);
        assertSame(b.getRoot(), b.relayout);
        assertSame(b.getRoot().findViewById(R.id.room_name_et), b.roomNameEt);
        assertSame(b.getRoot().findViewById(R.id.room_schedule), b.roomSchedule);
    }

    @Test
    public void dateRangeBindsItsViewsAndViewModel() {
        ActivityDateRangeSelectBinding b = ActivityDateRangeSelectBinding.inflate(inflater);
        assertSame(b.getRoot(), b.relayout);
        assertSame(b.getRoot().findViewById(R.id.zwave_fixed_button), b.zwaveFixedButton);
        assertSame(b.getRoot().findViewById(R.id.scrollView1), b.scrollView1);
        com.cydenex.viewmodel.UserDetailActivityViewModel vm = new com.cydenex.viewmodel.UserDetailActivityViewModel();
        // Setting through the generic setVariable with the BR.viewModel id must reach the same
        // field that getViewModel reads, so the identity check at the end proves the variable id
        // is wired to that property.
        b.setVariable(BR.viewModel, vm);
        assertSame(vm, b.getViewModel());
    }
}
