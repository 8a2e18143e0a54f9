package com.cydenex.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cydenex.mCamView2.BrandAndModel.BandModelSelectType;
import com.cydenex.mCamView2.BrandAndModel.BrandAndModelManager;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.utility.GatewayClient;
import com.cydenex.utility.LocalData;
import com.cydenex.utility.SingleLiveEvent;
import com.cydenex.viewmodel.models.GatewayResponse;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The brand screen's state: the page shown, the search text, the chosen brand and model, and the
 * gateway requests of the remove-mode brands and Ring.
 */
public class BrandAndModelViewModel extends ViewModel {

    private BrandAndModelManager brandAndModelManager;
    private String searchName = "";
    private final SingleLiveEvent<String> selectBrandEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> selectModelEvent = new SingleLiveEvent<>();
    private final MutableLiveData<BandModelSelectType> selectPageEvent = new MutableLiveData<>(BandModelSelectType.BRAND);
    private final SingleLiveEvent<GatewayResponse> removeAbusDeviceEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> removeAbusDeviceErrorEvent = new SingleLiveEvent<>();
    /** The gateway's reply to removing the Daikin (MCS) devices. */
    public final SingleLiveEvent<GatewayResponse> removeDaikinDeviceEvent = new SingleLiveEvent<>();
    /** The gateway could not be reached to remove the Daikin (MCS) devices. */
    public final SingleLiveEvent<Void> removeDaikinDeviceErrorEvent = new SingleLiveEvent<>();

    public CameraData getSelectCameraInfo() {
        return LocalData.getCurrentCamera();
    }

    public void setBrandAndModelManager(BrandAndModelManager brandAndModelManager) {
        this.brandAndModelManager = brandAndModelManager;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public SingleLiveEvent<String> getSelectBrandEvent() {
        return selectBrandEvent;
    }

    public SingleLiveEvent<String> getSelectModelEvent() {
        return selectModelEvent;
    }

    public MutableLiveData<BandModelSelectType> getSelectPageEvent() {
        return selectPageEvent;
    }

    public void setSelectPageEvent(BandModelSelectType type) {
        selectPageEvent.setValue(type);
    }

    /** The rows of the current page: the brands matching the search, or the chosen brand's models. */
    public List<BrandAndModelManager.Item> getListItems() {
        if (selectPageEvent.getValue() == BandModelSelectType.BRAND) {
            return brandAndModelManager.getBrandList(searchName);
        }
        return brandAndModelManager.getModelList(selectBrandEvent.getValue());
    }

    /** The inclusion method of a model of the chosen brand; "" when it has none or is unknown. */
    public String getInstantMethodByName(String modelName) {
        for (BrandAndModelManager.Item model : brandAndModelManager.getModelList(selectBrandEvent.getValue())) {
            if (model.name.equals(modelName)) {
                return model.method;
            }
        }
        return "";
    }

    public SingleLiveEvent<GatewayResponse> getRemoveAbusDeviceEvent() {
        return removeAbusDeviceEvent;
    }

    public SingleLiveEvent<Void> getRemoveAbusDeviceErrorEvent() {
        return removeAbusDeviceErrorEvent;
    }

    public void setRemoveAbusDevices() {
        removeDevices("removeAbusDevices", removeAbusDeviceEvent, removeAbusDeviceErrorEvent);
    }

    public void setRemoveDaikinDevices() {
        removeDevices("removeDaikinDevices", removeDaikinDeviceEvent, removeDaikinDeviceErrorEvent);
    }

    /** The gateway's reply goes to the response event; an unreachable gateway (-1) fires the error event. */
    private void removeDevices(String command, SingleLiveEvent<GatewayResponse> event, SingleLiveEvent<Void> errorEvent) {
        GatewayClient.request(LocalData.getContext(), command, new JSONObject(), reply -> {
            if (reply.optInt("responseCode") == -1) {
                errorEvent.call();
            } else {
                event.setValue(new GatewayResponse(reply));
            }
        });
    }

    public void enableRingFunction() {
        setRingFunction(true);
    }

    public void disableRingFunction() {
        setRingFunction(false);
    }

    private void setRingFunction(boolean enable) {
        GatewayClient.request(LocalData.getContext(), "setRingFunction", new JSONObject(Map.of("enable", enable)), reply -> { });
    }
}
