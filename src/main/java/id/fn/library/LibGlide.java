/*
 * Loads an image URL into an ImageView with Glide, either plainly or fit-centred with rounded
 * corners. An empty or null URL is skipped and leaves the view unchanged.
 */
package id.fn.library;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import id.fn.controller.Common;

public class LibGlide {

    public static Common c(){
        return Common.c();
    }

    public void setCircleImageProfile(String url, Context Context_, ImageView vImageview) {

    }


    /**
     * FitCenter runs before RoundedCorners, so the image is scaled into the view first and the
     * corners are cut from the scaled bitmap. aKeuduaintRound is the corner radius in pixels; 16
     * gives 16 px corners.
     */
    public void setRoundCornerSquareCorner(String url, Context Context_, ImageView vImageview, int aKeuduaintRound) {
        boolean isintent = true;
        if (isintent) {
            if (!TextUtils.isEmpty(url)) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.transform(new FitCenter(), new RoundedCorners(aKeuduaintRound));
                Glide.with(Context_)
                        .load(url)
                        .apply(requestOptions)
                        .into(vImageview);
            }
        }
    }

    public void setRoundCornerSquare(String url, Context Context_, final ImageView vImageview) {
    }

    public void setRoundCorner(String url, Activity Context_, final ImageView vImageview) {
    }

    /**
     * Glide.with receives the Activity, so the load is tied to that activity's lifecycle; an empty
     * or null URL returns before any request.
     */
    public void setImage(String url, Activity Context_, final ImageView vImageview) {
        boolean isintent = true;

        if (isintent) {
                if (TextUtils.isEmpty(url)) return;

                Glide.with(Context_)
                        .load(url)
                        .into(vImageview);

        }

    }

    public static LibGlide init() {
        LibGlide return_ = new LibGlide();
        return return_;
    }

}
