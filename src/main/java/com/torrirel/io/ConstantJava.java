package com.torrirel.io;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.torrirel.io.utils.NetworkUtils;
import com.io.rocketpaisa.api.GetResponse;
import com.io.rocketpaisa.session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * This class is used for common functionalities used in the entire project
 * Methods in this class are declared as static so, it doesn't require
 * an Object to call those methods
 */

public class ConstantJava {

    public static String EnteredAadharNo = "";
    public static String LastSelectedService = "";
    public static String LastAadharNo = "";
    public static String LastAmount = "";
    public static String LastMobileNo = "";
    public static String SUPER_MERCHANT_ID = "1078";
    public static String ftypeValue = "2";
    public static String merchantId = "";
    public static String password = "123";
    public static String userDataApiNeedRefresh = "";
    public static String userPasswordForMATM = "";
    public static JSONObject userData = new JSONObject();

    public static String currentData = "";
    public static String isOnProcess2FAError = "";
    public static String permissionText = "You have not permission to use";

     public static String userLastLatitude = "";
    public static String userLastLongitude = "";

    public static JSONObject AespSelectedBankData = null;

    public static String fcm_call = "";
    public static String token = "";
    public static String home = "";
    public static boolean isBottomShow = false;

    public static boolean isDeviceAttached = false;
     //Shakes the view and vibrates the phone
    public static void shakeView(Context mContext,View view) {
        float originalTranslationX = view.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -15, 15);
        animator.setDuration(150);
        animator.setRepeatCount(5);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setTranslationX(originalTranslationX);
            }
        });
        animator.start();
        vibratePhone(mContext);
    }

    public static void vibratePhone(Context mContext) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot((long) 2 , VibrationEffect.DEFAULT_AMPLITUDE));
        }
        else {
            Toast.makeText(mContext, "Vibration is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean getPermissionsFromSession(Context mContext, String searchValue) {
        SessionManager sessionManager = new SessionManager(mContext);
        try {
            JSONArray jsonArray = new JSONArray(sessionManager.getGetAllServicePermissions());

            // Convert the JSONArray to a List<String> and then to a String array
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                stringList.add(jsonArray.getString(i));
            }
            String[] splitArr = stringList.toArray(new String[0]);
            // Check if the searchValue exists in the array
            return Arrays.asList(splitArr).contains(searchValue);

        }catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * This method is used to call an API and show the progress
     *
     * @param mContext  to get the context of the activity
     * @param call      to call the API
     * @param callback  to get the response of the API
     */
    public static void callAnApi(Context mContext, Call<String> call, Callback<String> callback) {
        // First, show the progress to the client.
        Dialog pDialog = getProgressBar(mContext);
        // This particular line checks the availability of the internet
        // If the internet is available, then the request would be processed.
        // otherwise, a message would be passed to the client on the UI.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            NetworkUtils.showNoInternetMessage(mContext);
        } else {
            if (!pDialog.isShowing()) pDialog.show();
        }
        // We are using the enqueue method of the Call object to send the network request
        // asynchronously. This method takes a callback object as a parameter, which allows
        // us to handle the response when it is received.
        call.enqueue(new Callback<String>() {
            // This method is called when the response is received from the server.
            // The first parameter of this method is the Call object that was used to make the request.
            // The second parameter is the Response object that contains the server's response.
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Close the progress once the response has been received.
                pDialog.dismiss();
                // Call the onResponse callback with the Call and the server's Response, error or not.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Close the progress when the request fails as well.
                pDialog.dismiss();
                // Log the error.
                t.printStackTrace();
                // Call the onFailure callback with the Call and Throwable.
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * This method is used to call an API without a progress bar
     *
     * @param mContext  to get the context of the activity
     * @param call      to call the API
     * @param callback  to get the response of the API
     */
    public static void callMostApi(Context mContext, Call<String> call, Callback<String> callback) {
        // This particular line checks the availability of the internet
        // If the internet is available, then the request would be processed.
        // otherwise, a message would be passed to the client on the UI.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            NetworkUtils.showNoInternetMessage(mContext);
        }
        // We are using the enqueue method of the Call object to send the network request
        // asynchronously. This method takes a callback object as a parameter, which allows
        // us to handle the response when it is received.
        call.enqueue(new Callback<String>() {
            // This method is called when the response is received from the server.
            // The first parameter of this method is the Call object that was used to make the request.
            // The second parameter is the Response object that contains the server's response.
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Call the onResponse callback with the Call and the server's Response, error or not.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // Log the error.
                t.printStackTrace();
                // Call the onFailure callback with the Call and Throwable.
                callback.onFailure(call, t);
            }
        });
    }


    /**
     * This method sets the status bar color for the app
     *
     * @param activity the activity where the status bar color is set
     */
    public static void setStatusBar(AppCompatActivity activity) {
        // Set the status bar to dark icons
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Set the status bar color to white
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.white, activity.getTheme()));
    }

    /**
     * This method is used to load an image from a URL using Glide library
     *
     * @param mContext to get the context of the activity
     * @param image    the URL of the image to load
     * @param imagexml the ImageView to load the image into
     */
    public static void setImage(Context mContext, String image, ImageView imagexml) {
        // If image url is empty, set the default image for the bank
        if (image.equals("")) {
            imagexml.setImageResource(R.drawable.all_bank);
        } else {
            // If image url is not empty, load and set the image using Glide library
            Glide.with(mContext)
                    .load(image)
                    .centerCrop()
                    .placeholder(R.drawable.all_bank)
                    .into(imagexml);
        }
    }


    /**
     * This method returns the current date in a formatted string using the specified date format.
     */
    public static String getCurrentDateFormatted() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateFormat.format(currentDate);
    }

    /**
     * This method is responsible for setting the profile image of the user in the Imageview
     */
    public static void setProfileImg(Context mContext, String image, ImageView imagexml) {
        if (image.equals("")) {
            imagexml.setImageResource(R.drawable.avtar);
        } else {
            Glide.with(mContext)
                    .load(image)
                    .centerCrop()
                    .placeholder(R.drawable.avtar)
                    .into(imagexml);
        }
    }

    public static void setBlinkAnim(View view){

        // This will animate the alpha of the view from 0.0 to 3.0
        // and back again, indefinitely

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 3.0f);
        alphaAnimation.setDuration(700L);
        alphaAnimation.setStartOffset(20L);
        alphaAnimation. setRepeatMode(Animation.REVERSE);
        alphaAnimation. setRepeatCount(Animation.INFINITE);
        // apply it to your button or whatever you want to animate
        view.startAnimation(alphaAnimation);
    }


    /**
     * This method displays a progress bar
     */
    public static Dialog getProgressBar(Context wrapper) {

        Dialog pDialog = new Dialog(wrapper);
        pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDialog.setContentView(R.layout.loading);
        pDialog.setCancelable(false);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return pDialog;
    }

    /**
     * This method is used to display a progress bar dialog
     * while an assignment is uploading.
     */
    public static ProgressDialog pfdUploadProgressBar(Context context) {
        ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Assignment uploading please wait...");
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loader));
        return pDialog;
    }

    /**
     * This method is used to display a long toast message to the user.
     *
     */
    public static void setToast(Context context, String data) {
        Toast.makeText(context, data, Toast.LENGTH_LONG).show();
    }

    /**
     * This method is used to display a long toast message to the user.
     */
    public static void setToastLong(Context context, String data) {
        Toast.makeText(context, data, Toast.LENGTH_LONG).show();
    }

    /**
     * This method is used to print a log message at the debug level.
     *
     * This method is used to log messages for debugging purposes only.
     */
    public static void logPrint(String name, String data) {
        Log.d(name, ""+data);
    }

    /**
     * This method returns an instance of GetResponse with a custom OkHttpClient.
     * The system property rocketpaisa.api.url, when set, replaces the default base URL.
     */
    public static GetResponse getUrl() {
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rocketpaisa.api.url", "https://login.example/api/"))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(GetResponse.class);
    }

    /**
     * This method is used to calculate the discount percentage for a given product
     * based on its original price and its selling price.
     *
     * If the original price is greater than the selling price, the method calculates the discount percentage
     * by subtracting the selling price from the original price and dividing it by the original
     * price. The result is then multiplied by 100 to get the percentage value.
     */

    public static String getdiscount(String value,String value2){
        Double price = Double.parseDouble(value);
        Double price2 = Double.parseDouble(value2);
        Double difference = price-price2;
        logPrint(""+difference,"differencedifferencedifferencedifferencedifferencedifference"+price);
        if(difference > 0){
            Double x= (price-price2)/price;
            x= x*100;
            logPrint(""+x,"differepercdifferepercdifferepercdiffereperc");
            value = ""+x;
        }else{
            value = "0";
        }
        return ""+String.format("%.0f", Double.parseDouble(value));
    }

    public static String getdiscountPrice(String value,String value2){
        Double price = Double.parseDouble(value);
        Double price2 = Double.parseDouble(value2);
        Double difference = price-price2;
        logPrint(""+difference,"differencedifferencedifferencedifferencedifferencedifference"+price);
        if(difference > 0){
            Double x= (price-price2);
            logPrint(""+x,"differepercdifferepercdifferepercdiffereperc");
            value = ""+x;
        }else{
            value = "0";
        }
        return value;
    }

    /**
     * This method is used to hide the keyboard on the screen
     * when the user is finished typing in a text field.
     */
    public static void hideKeyBoard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

}
