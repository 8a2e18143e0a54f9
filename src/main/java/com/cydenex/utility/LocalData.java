/*
 * Downloads the gateway's camera, rooms, devices, scenes and hotkeys one request after another on
 * a background thread. Only when all five replies carry responseCode 0 does it replace each stored
 * table, inside one Realm transaction on the main thread. Stored objects are built by fill, which
 * copies each JSON key into the field of the same name by reflection. The accessors find the
 * single stored camera and flip the selected flag on stored hotkeys and scenes. getContext returns
 * null until loadAll has run once.
 */
package com.cydenex.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cydenex.mCamView2.CameraData;
import com.cydenex.viewmodel.models.ZwaveDeviceInfo;
import com.cydenex.viewmodel.models.ZwaveRoomInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

import io.realm.Realm;
import io.realm.RealmObject;

/** Loads the gateway's data (camera, rooms, devices, scenes, hotkeys) into the local data. */
public final class LocalData {
    /**
     * onLoaded runs on the main thread: false as soon as one command fails, true once the stored
     * data has been replaced.
     */
    public interface Callback {
        void onLoaded(boolean success);
    }

    /**
     * Set by loadAll to the application context, so that it outlives the activity that started the
     * load.
     */
    private static Context context;

    private LocalData() {
    }

    /** The application context of the last load, for the parts that are handed none. */
    public static Context getContext() {
        return context;
    }

    /**
     * The first reply whose responseCode is not 0 stops the loop, and a missing code reads as -1.
     * That reply posts onLoaded(false) and leaves the stored data untouched. For example, if
     * "devices" fails, the camera and rooms replies already fetched are dropped too.
     */
    public static void loadAll(Context c, Callback cb) {
        context = c.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        GatewayClient.background(() -> {
            String[] commands = {"camera", "rooms", "devices", "scenes", "hotkeys"};
            // Replies are kept in command order, and the transaction reads them by index (0 camera
            // through 4 hotkeys), so reordering commands means reordering those indexes.
            JSONObject[] replies = new JSONObject[commands.length];
            for (int i = 0; i < commands.length; i++) {
                replies[i] = GatewayClient.send(context, commands[i], new JSONObject());
                if (replies[i].optInt("responseCode", -1) != 0) {
                    main.post(() -> cb.onLoaded(false));
                    return;
                }
            }
            main.post(() -> {
                Realm realm = Realm.getDefaultInstance();
                // Every table is replaced in one transaction, so an exception thrown from fill or
                // keepAll cancels it and the old data stays.
                realm.executeTransaction(r -> {
                    // The old camera is deleted first so only one row is left, which the findFirst
                    // in getCurrentCamera relies on.
                    r.delete(CameraData.class);
                    r.copyToRealmOrUpdate(fill(new CameraData(), replies[0].optJSONObject("camera")));
                    // keepAll empties each table before inserting, so entries the gateway no
                    // longer lists disappear.
                    keepAll(r, ZwaveRoomInfo.class, replies[1].optJSONArray("rooms"));
                    keepAll(r, ZwaveDeviceInfo.class, replies[2].optJSONArray("devices"));
                    keepAll(r, ZwaveSceneAllInfoData.class, replies[3].optJSONArray("scenes"));
                    keepHotkeys(r, replies[4].optJSONArray("hotkeys"));
                });
                realm.close();
                cb.onLoaded(true);
            });
        });
    }

    /** Reloads the hotkeys from the gateway, keeping the selection; done runs on the main thread. */
    public static void reloadHotkeys(Context c, Runnable done) {
        GatewayClient.request(c, "hotkeys", new JSONObject(), reply -> {
            if (reply.optInt("responseCode", -1) == 0) {
                HotkeyInfo selected = getSelectedHotkey();
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> keepHotkeys(r, reply.optJSONArray("hotkeys")));
                realm.close();
                if (selected != null) selectHotkey(selected.getHotkeyID());
            }
            // done runs whether or not the reply succeeded.
            done.run();
        });
    }

    public static CameraData getCurrentCamera() {
        return Realm.getDefaultInstance().where(CameraData.class).findFirst();
    }

    /**
     * Clearing every flag first keeps at most one hotkey selected; an id that is not stored leaves
     * none selected.
     */
    public static void selectHotkey(int id) {
        deselectHotkeys();
        HotkeyInfo info = Realm.getDefaultInstance().where(HotkeyInfo.class).equalTo("hotkeyID", id).findFirst();
        if (info != null) info.selected = true;
    }

    public static void deselectHotkeys() {
        for (HotkeyInfo info : Realm.getDefaultInstance().where(HotkeyInfo.class).findAll()) {
            info.selected = false;
        }
    }

    public static HotkeyInfo getSelectedHotkey() {
        return Realm.getDefaultInstance().where(HotkeyInfo.class).equalTo("selected", true).findFirst();
    }

    public static ZwaveSceneAllInfoData getSelectedScene() {
        return Realm.getDefaultInstance().where(ZwaveSceneAllInfoData.class).equalTo("selected", true).findFirst();
    }

    /**
     * Updates a kept hotkey in place from the gateway's JSON (or keeps it if new). A kept hotkey's
     * actions stay as the app has them (edits may not be saved yet); reloads bring the gateway's.
     */
    static void updateHotkey(JSONObject json) {
        Realm realm = Realm.getDefaultInstance();
        // A JSON object without hotkeyID looks up id 0, because optInt defaults to 0.
        HotkeyInfo info = realm.where(HotkeyInfo.class).equalTo("hotkeyID", json.optInt("hotkeyID")).findFirst();
        if (info == null) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(fill(new HotkeyInfo(), json)));
        } else {
            try {
                // A copy is edited so that the caller's JSON keeps its actionList; receiveEvent
                // hands that same event to its listeners after this call.
                JSONObject withoutActions = new JSONObject(json.toString());
                withoutActions.remove("actionList");
                fill(info, withoutActions);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A null array leaves the hotkey table empty; each new HotkeyInfo gets its actions through
     * fill.
     */
    private static void keepHotkeys(Realm r, JSONArray hotkeys) {
        r.delete(HotkeyInfo.class);
        for (int i = 0; hotkeys != null && i < hotkeys.length(); i++) {
            r.copyToRealmOrUpdate(fill(new HotkeyInfo(), hotkeys.optJSONObject(i)));
        }
    }

    /**
     * clazz needs a no-argument constructor for newInstance; a reflection failure becomes
     * IllegalStateException, which aborts the surrounding transaction.
     */
    private static <E extends RealmObject> void keepAll(Realm r, Class<E> clazz, JSONArray items) {
        r.delete(clazz);
        for (int i = 0; items != null && i < items.length(); i++) {
            try {
                r.copyToRealmOrUpdate(fill(clazz.newInstance(), items.optJSONObject(i)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sets each field named like a key of the JSON, a hotkey's actions included. */
    private static <E> E fill(E object, JSONObject json) {
        // A key with no matching field is skipped. A field that is not int, boolean or String is
        // left as it is, except a HotkeyInfo's actionList. The getters convert where org.json can,
        // so "5" for an int field sets 5, while "abc" throws and is rethrown with the key and the
        // JSON.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                // getDeclaredField sees only the object's own class, not its superclasses.
                Field f = object.getClass().getDeclaredField(key);
                f.setAccessible(true);
                Class<?> t = f.getType();
                if (t == int.class) f.setInt(object, json.getInt(key));
                else if (t == boolean.class) f.setBoolean(object, json.getBoolean(key));
                else if (t == String.class) f.set(object, json.getString(key));
                else if (object instanceof HotkeyInfo && key.equals("actionList")) {
                    // Each action is filled recursively and appended; on a new HotkeyInfo the list
                    // starts empty.
                    JSONArray actions = json.getJSONArray(key);
                    for (int i = 0; i < actions.length(); i++) {
                        ((HotkeyInfo) object).getActionList().add(fill(new HotkeyActionInfo(), actions.getJSONObject(i)));
                    }
                }
            } catch (NoSuchFieldException e) {
                // the gateway sends more than the app keeps
            } catch (Exception e) {
                throw new IllegalStateException("Bad " + key + " in " + json, e);
            }
        }
        return object;
    }
}
