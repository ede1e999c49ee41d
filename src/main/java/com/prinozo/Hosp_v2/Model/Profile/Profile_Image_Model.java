/*
 * Gson model holding one image string, read from the key imageData, or from image_data when the
 * response uses that key.
 */
package com.prinozo.Hosp_v2.Model.Profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile_Image_Model implements Serializable {
    /**
     * The image as Base64 text.
     */
    @SerializedName(value = "imageData", alternate = {"image_data"})
    private String imageData;

    public String getImageData() {
        return imageData;
    }
}
