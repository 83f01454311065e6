/*
 * Retrofit endpoint definitions resolved against the base URL that APIClient sets. Each returns a
 * cold RxJava Observable, which sends its request when subscribed.
 */
package com.app.photokeyboard.restclient;

import com.app.photokeyboard.model.Category.GetCategory;
import com.app.photokeyboard.model.Keyboard.GetKeyboard;
import com.app.photokeyboard.model.Token.Register;
import com.app.photokeyboard.model.font.GetFont;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitClass {
    @FormUrlEncoded
    @POST("user/add-user")
    Observable<Register> register(@Field("device_id") String deviceID);

    @GET("category/getCategory")
    Observable<GetCategory> getCategory();

    /**
     * For example, getKeyboardData(5) requests keyboard/getKeyboardFromCategory?category_id=5.
     */
    @GET("keyboard/getKeyboardFromCategory")
    Observable<GetKeyboard> getKeyboardData(@Query("category_id") int categoryId);

    @GET("font/getFont")
    Observable<GetFont> getFont();
}
