/*
 * Loads images into ImageViews with Picasso, showing a placeholder resource while loading and on
 * failure. Other helpers drop cached copies of an image URL so that it can be fetched again, and
 * delete a file or a whole directory tree.
 */
package com.bribevik.utils.uiutils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoSetter {
    public static void set(Context context, String image, int placeHolder, ImageView imgView) {
        try {
            // A null image throws on isEmpty and lands in the catch below, which shows the
            // placeholder instead.
            if (!image.isEmpty() || image != null) {
                Log.d("PICASSO", image);
                Picasso.with(context).load(image).placeholder(placeHolder).error(placeHolder)
                        .into(imgView);
            }
        }
        catch (Exception e) {
            // The placeholder is loaded as the image itself, so the view still shows it when the
            // URL request could not be started.
            Picasso.with(context).load(placeHolder).placeholder(placeHolder).error(placeHolder)
                    .into(imgView);
        }
    }
    public static void reset(Context context, String image, int placeHolder, ImageView imgView) {
        // The cached copy is dropped first so that the load below fetches the image anew.
        unset(context,image);
        // Unlike set, this has no try, so an exception raised here reaches the caller.
        if (!image.isEmpty() || image != null) {
            Log.d("PICASSO", image);
            Picasso.with(context).load(image).placeholder(placeHolder).error(placeHolder)
                    .into(imgView);
        }
    }
    public static void unset(Context context, String image) {
        // invalidate removes this URL from Picasso's memory cache.
        Picasso.with(context)                       .invalidate(image);
        Picasso.with(context).load(image)
                           .networkPolicy(NetworkPolicy.NO_CACHE)
                           .memoryPolicy(MemoryPolicy.NO_CACHE);
    }
    public static void unset(Context context, String image, ImageView imgView) {
        Picasso.with(context)                       .invalidate(image);
        // Reloads into imgView while skipping both the memory and network caches, so a changed
        // image at the same URL is shown.
        Picasso.with(context).load(image)
                           .networkPolicy(NetworkPolicy.NO_CACHE)
                           .memoryPolicy(MemoryPolicy.NO_CACHE)
                           .into(imgView);
    }
    public static void set(Context context, int image, int placeHolder, ImageView imgView) {
        Picasso.with(context).load(image).placeholder(placeHolder).error(placeHolder)
                .into(imgView);
    }
    /**
     * Deletes depth first: children go before their directory, and the first child that fails
     * stops the walk and returns false, while earlier deletions stay done.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            // Null, or a path that is neither a directory nor a file, for example one that does
            // not exist, gives false.
            return false;
        }
    }

}
