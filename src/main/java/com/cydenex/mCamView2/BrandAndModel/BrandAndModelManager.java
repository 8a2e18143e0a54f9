package com.cydenex.mCamView2.BrandAndModel;

import android.app.Activity;
import android.content.Context;

import com.cydenex.mCamView2.CameraData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the brands and their models from a raw JSON file: an array of {brand, models: [{model,
 * picture, method}]}, where picture is a drawable name ("" for none) and method the inclusion
 * method (S0, S2, S2_NO_DSK, or "" for none).
 */
public class BrandAndModelManager {

    /** A brand with its models, or a model with its picture and inclusion method. */
    public static class Item {
        public final String name;
        public final String picture;
        public final String method;
        public final List<Item> models = new ArrayList<>();

        Item(String name, String picture, String method) {
            this.name = name;
            this.picture = picture;
            this.method = method;
        }
    }

    private final Context context;
    private final int rawId;
    private List<Item> brandList = new ArrayList<>();

    public BrandAndModelManager(Activity activity, int rawId, CameraData cameraInfo) {
        this.context = activity.getApplicationContext();
        this.rawId = rawId;
        getAllBrandList();
    }

    /** Reloads every brand from the data file. */
    public List<Item> getAllBrandList() {
        List<Item> brands = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject brand = array.getJSONObject(i);
                Item item = new Item(brand.getString("brand"), "", "");
                JSONArray models = brand.getJSONArray("models");
                for (int j = 0; j < models.length(); j++) {
                    JSONObject model = models.getJSONObject(j);
                    item.models.add(new Item(model.getString("model"), model.optString("picture"), model.optString("method")));
                }
                brands.add(item);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Bad brand list", e);
        }
        brandList = brands;
        return brandList;
    }

    /** The brands whose name holds the search text, ignoring case; all of them for an empty one. */
    public List<Item> getBrandList(String searchName) {
        List<Item> result = new ArrayList<>();
        for (Item brand : brandList) {
            if (brand.name.toLowerCase().contains(searchName.toLowerCase())) {
                result.add(brand);
            }
        }
        return result;
    }

    /** The models of the named brand; none for an unknown brand. */
    public List<Item> getModelList(String brandName) {
        for (Item brand : brandList) {
            if (brand.name.equals(brandName)) {
                return brand.models;
            }
        }
        return new ArrayList<>();
    }
}
