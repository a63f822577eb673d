/*
 * Uploads a local file to Firebase Storage under one of three folders, for product images, store
 * logos or user images. Each method turns the path into a file Uri, stores the file under its
 * folder using only the file's name, and hands the caller's listeners the upload outcome.
 */
package com.bribevik.utils.fire;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

public class FStorage {

    /**
     * Folder prefixes; the uploaded file's own name is appended below one of these.
     */
    private static final String refProduct = "images/products";
    private static final String refStoreLogo = "images/storeLogo";
    private static final String refUsers = "images/users";
    FirebaseStorage storage = FirebaseStorage.getInstance();

    public void uploadItemImage(
            String pathName,
            OnSuccessListener<UploadTask.TaskSnapshot> success,
            OnFailureListener onFail
    ) {
        Uri uri = Uri.fromFile(new File(pathName));
        StorageReference ref = storage.getReference(refProduct) ;
        // getLastPathSegment gives the bare file name: path /sdcard/pics/a.jpg lands at
        // images/products/a.jpg, and a later upload of another a.jpg into the same folder targets
        // that same object.
        ref.child(uri.getLastPathSegment())
                .putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }

    public void uploadStoreLogo(
            String pathName,
            OnSuccessListener<UploadTask.TaskSnapshot> success,
            OnFailureListener onFail
    ) {
        Uri uri = Uri.fromFile(new File(pathName));
        StorageReference ref = storage.getReference(refStoreLogo) ;
        ref.child(uri.getLastPathSegment())
                .putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }

    public void uploadProfileImage(
            String pathName,
            OnSuccessListener<UploadTask.TaskSnapshot> success,
            OnFailureListener onFail
    ) {
        Uri uri = Uri.fromFile(new File(pathName));
        StorageReference ref = storage.getReference(refUsers) ;
        ref.child(uri.getLastPathSegment())
                .putFile(uri)
                .addOnFailureListener(onFail)
                .addOnSuccessListener(success);
    }
}
