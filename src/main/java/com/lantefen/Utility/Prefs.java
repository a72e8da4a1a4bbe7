package com.lantefen.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Model.CataLog.ProOption;
import com.lantefen.Model.CataLog.ResponseCatalogCategory_list_subcat;
import com.lantefen.Model.CataLog.ResponseCatalogOffers;
import com.lantefen.Model.CataLog.ResponseCatalogProducts;
import com.lantefen.Model.CreateInvoice.Wallet_BuyFromList_Response;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTrainer_list;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMainTraining_list_allowed;
import com.lantefen.Model.NotificationPojo.NotificationType;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTrainer_list;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetDataTraining_list;
import com.lantefen.Model.TrainingSchduler.TimeScheduleGetDataTraining_list_allowed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's saved settings, in one SharedPreferences file. Lists are kept as Gson JSON; the list
 * setters take no Context and write through the application's context.
 */
public class Prefs {

    private static final String PREFS_NAME = "LanteFen";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getPreferencesString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void setPreferencesString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public int getPreferencesInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void setPreferencesInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public boolean getPreferencesBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public void setPreferencesBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public void removePreferance(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    private void setJson(String key, Object value) {
        prefs(LanteFenApplication.getStaticContext()).edit().putString(key, new Gson().toJson(value)).apply();
    }

    /** The list saved under key, or null when none is saved. */
    private <T> T getJson(Context context, String key, Type type) {
        String json = prefs(context).getString(key, null);
        return json == null ? null : new Gson().<T>fromJson(json, type);
    }

    public void setCartList(String key, List<ResponseCatalogProducts> list) {
        setJson(key, list);
    }

    public void setCartList1(String key, List<ResponseCatalogProducts> list) {
        setJson(key, list);
    }

    public List<ResponseCatalogProducts> getCartList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<ResponseCatalogProducts>>() {}.getType());
    }

    public void setOfferList(String key, List<ResponseCatalogOffers> list) {
        setJson(key, list);
    }

    public List<ResponseCatalogOffers> getOfferList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<ResponseCatalogOffers>>() {}.getType());
    }

    public void setProductList(String key, List<ResponseCatalogProducts> list) {
        setJson(key, list);
    }

    public List<ResponseCatalogProducts> getProductList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<ResponseCatalogProducts>>() {}.getType());
    }

    public void setProOptionList(String key, List<ProOption> list) {
        setJson(key, list);
    }

    public List<ProOption> getProOptionList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<ProOption>>() {}.getType());
    }

    public void setSubCatList(String key, List<ResponseCatalogCategory_list_subcat> list) {
        setJson(key, list);
    }

    public void setlist(String key, List<EventLoadDataMainTrainer_list> list) {
        setJson(key, list);
    }

    public List<EventLoadDataMainTrainer_list> getList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<EventLoadDataMainTrainer_list>>() {}.getType());
    }

    public void setlist1(String key, List<TimeSchedularGetDataTrainer_list> list) {
        setJson(key, list);
    }

    public List<TimeSchedularGetDataTrainer_list> getList1(Context context, String key) {
        return getJson(context, key, new TypeToken<List<TimeSchedularGetDataTrainer_list>>() {}.getType());
    }

    public void setTraingList(String key, List<TimeSchedularGetDataTraining_list> list) {
        setJson(key, list);
    }

    public List<TimeSchedularGetDataTraining_list> getTraingList(Context context, String key) {
        return getJson(context, key, new TypeToken<List<TimeSchedularGetDataTraining_list>>() {}.getType());
    }

    public void setTraingList1(String key, List<EventLoadDataMainTraining_list_allowed> list) {
        setJson(key, list);
    }

    public List<EventLoadDataMainTraining_list_allowed> getTraingList1(Context context, String key) {
        return getJson(context, key, new TypeToken<List<EventLoadDataMainTraining_list_allowed>>() {}.getType());
    }

    public void setTraingList2(String key, List<TimeScheduleGetDataTraining_list_allowed> list) {
        setJson(key, list);
    }

    public List<TimeScheduleGetDataTraining_list_allowed> getTraingList2(Context context, String key) {
        return getJson(context, key, new TypeToken<List<TimeScheduleGetDataTraining_list_allowed>>() {}.getType());
    }

    public void setBUYFROM(String key, ArrayList<Wallet_BuyFromList_Response> list) {
        setJson(key, list);
    }

    public ArrayList<Wallet_BuyFromList_Response> getBUYFROM(Context context, String key) {
        return getJson(context, key, new TypeToken<ArrayList<Wallet_BuyFromList_Response>>() {}.getType());
    }

    public void setNotiList(String key, List<NotificationType> list) {
        setJson(key, list);
    }

    public List<NotificationType> getNotiList(Context context, String key) {
        return getNotitype(context, key);
    }

    public List<NotificationType> getNotitype(Context context, String key) {
        return getJson(context, key, new TypeToken<List<NotificationType>>() {}.getType());
    }
}
