/*
 * Downloads the stored profile image for the signed-in person and shows it in the given ImageView.
 * The person id is read from PreferanceManager under "person_id". The server returns the image as
 * a Base64 string, which is decoded to bytes and then to a Bitmap. The busy dialog opened in the
 * constructor is closed by whichever callback runs.
 */
package com.prinozo.Hosp_v2.Task.Test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.Profile.Profile_Image_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Test_Task {

    private Context context;
    private BusyDialog busyDialog;

    private PreferanceManager preferanceManager;
    private Call<Profile_Image_Model> call;
    private Profile_Image_Model model;
    private ImageView imageView;

    public Test_Task(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;

        busyDialog = new BusyDialog(context);
        preferanceManager = new PreferanceManager(context);
        busyDialog.show();
        getImage();
    }

    private void getImage() {
        call = API_Constaint.CONNECT_API_INTERFACE_MORE.getProfileImage(preferanceManager.getString("person_id"));
        call.enqueue(new Callback<Profile_Image_Model>() {
            @Override
            public void onResponse(Call<Profile_Image_Model> call, Response<Profile_Image_Model> response) {
                model = response.body();
                // Both checks are needed. The body is null for non-2xx responses, and the image
                // string is null when the response has no image, so neither case reaches the
                // decoder.
                if (model != null && model.getImageData()!=null){
                    Log.d("TAG", "onResponse: "+model.getImageData().length());
                    // With Base64.DEFAULT, line breaks inside the encoded string are accepted, so
                    // a wrapped payload decodes the same as a single-line one.
                    byte[] decodedString = Base64.decode(model.getImageData(), Base64.DEFAULT);
                    // The whole byte array is decoded from offset 0. If the bytes are not a format
                    // BitmapFactory recognises, it returns null, and setImageBitmap(null) leaves
                    // the view empty.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageView.setImageBitmap(decodedByte);
                }

                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<Profile_Image_Model> call, Throwable t) {
                busyDialog.dismis();
                System.out.println("---------test Task -------- " + t);
            }
        });
    }
}
