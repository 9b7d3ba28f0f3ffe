/*
 * Fetches one month of prayer times from a calendar web API with Volley and turns the JSON into a
 * list of Day objects. fetchJson queues a GET request. When the response arrives, jsonParse walks
 * the data array and hands the finished list to the listener. Any network, HTTP or parsing error
 * is reported as LoadLocalDataError. getInstance hands out one shared instance, and the last
 * request built is kept in a field.
 */
package com.evlara.islamiccalendar.data.online;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.models.Day;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthData {

    /**
     * Created on the first getInstance call and reused after that. The public constructor still
     * lets callers make other instances.
     */
    private static MonthData instance;
    /**
     * Overwritten by every fetchJson call, so it only ever refers to the most recent request.
     */
    JsonObjectRequest request;

    public MonthData() {
    }

    public static MonthData getInstance() {
        if (instance == null) {
            instance = new MonthData();
        }
        return instance;
    }

    /**
     * Each call builds a new Volley request queue from the application and adds the request to it.
     * The listener then gets one onSuccess or one onFailure for the request, and this class never
     * calls onProgress.
     */
    public void fetchJson(String url, Application application, final ResponseListener<List<Day>> responseListener) {
        request = new JsonObjectRequest(Request.Method.GET, url, null, object ->
        {
            try {
                jsonParse(object, responseListener);
            } catch (JSONException | ParseException e) {
                responseListener.onFailure(ErrorType.LoadLocalDataError);
                e.printStackTrace();
            }

        }, e ->
        {
            // Network and HTTP errors are reported with the same error type as parse errors, so
            // listeners cannot tell them apart.
            responseListener.onFailure(ErrorType.LoadLocalDataError);
            e.printStackTrace();
        });
        Volley.newRequestQueue(application).add(request);
    }


    /**
     * Expects a root object whose data array holds one entry per day, each with a timings object
     * and a date object containing gregorian and hijri. The resulting list keeps the array order.
     */
    private void jsonParse(JSONObject response, ResponseListener<List<Day>> responseListener) throws JSONException, ParseException {
        List<Day> list = new ArrayList<>();
        JSONArray dataArray = response.getJSONArray("data");
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject dataObject = dataArray.getJSONObject(i);
            JSONObject timings = dataObject.getJSONObject("timings");
            JSONObject date = dataObject.getJSONObject("date");
            JSONObject gregorian = date.getJSONObject("gregorian");
            JSONObject hijri = date.getJSONObject("hijri");

            //prayer timings,
            String fajr = timings.getString("Fajr");
            String sunrise = timings.getString("Sunrise");
            String dhuhr = timings.getString("Dhuhr");
            String asr = timings.getString("Asr");
            String maghrib = timings.getString("Maghrib");
            String isha = timings.getString("Isha");
            String imsak = timings.getString("Imsak");
            String midnight = timings.getString("Midnight");

            //gregorian and hijri date
            DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date gregorianDate = formatter.parse(gregorian.getString("date"));
            Date hijriDate = formatter.parse(hijri.getString("date"));

            //hijri weekday and month
            JSONObject weekday = hijri.getJSONObject("weekday");
            JSONObject month = hijri.getJSONObject("month");
            // Only the Arabic weekday and month names are read. The month number is also taken
            // from the hijri month, not the gregorian one.
            String weekdayName = weekday.getString("ar");
            String monthName = month.getString("ar");
            int monthNumber = month.getInt("number");
            list.add(new Day(fajr, sunrise, dhuhr, asr, maghrib, isha, imsak, midnight, gregorianDate, hijriDate,
                    weekdayName, monthName, monthNumber));
        }
        // Called once after the loop, so an empty data array still yields onSuccess with an empty
        // list.
        responseListener.onSuccess(list);
    }

}
