/*
 * getapplist calls the applist endpoint asynchronously and turns its three arrays into ModelClass
 * lists. It then reports through the callback whether that failed. The static lists start empty
 * and are replaced only after all three arrays parse, so a half-read response never leaves them
 * mixed.
 */
package com.smart.allstrickerforwhatsapp.Rest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.smart.allstrickerforwhatsapp.ModelClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Constants {

    public static ArrayList<ModelClass> sliderlist = new ArrayList<>();
    public static ArrayList<ModelClass> applist = new ArrayList<>();
    public static ArrayList<ModelClass> exitlist = new ArrayList<>();

    public interface MyCallback {
        void callbackCall(boolean isfail);
    }

    public static void getapplist(final MyCallback callback) {
        ApiClient.getClient().create(ApiInterface.class).getapplist().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Starts as failure; only a full parse clears it, so a non-2xx status, an empty
                // body and a parse error all report true.
                boolean isfail = true;
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JsonObject body = response.body();
                        ArrayList<ModelClass> slides = tolist(body.getAsJsonArray("sliderlist"));
                        ArrayList<ModelClass> apps = tolist(body.getAsJsonArray("applist"));
                        ArrayList<ModelClass> exits = tolist(body.getAsJsonArray("exitlist"));
                        sliderlist = slides;
                        applist = apps;
                        exitlist = exits;
                        isfail = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callback.callbackCall(isfail);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network errors and bodies Gson cannot parse both arrive here.
                callback.callbackCall(true);
            }
        });
    }

    // Each item: {"image_name": ..., "image_url": ..., "url": ...}
    private static ArrayList<ModelClass> tolist(JsonArray array) {
        ArrayList<ModelClass> list = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            // The constructor takes the image url first, then the name. A missing key makes get
            // return null and throws, which is caught in onResponse.
            ModelClass model = new ModelClass(item.get("image_url").getAsString(), item.get("image_name").getAsString());
            model.setUrl(item.get("url").getAsString());
            list.add(model);
        }
        return list;
    }
}
