/*
 * Downloads an updated APK from the fixed URL in AppStatic into an app-private folder and then
 * hands it to the system package installer. The view is built once and sets up the file path, then
 * wires the proceed button. A tap checks storage permission and starts a background thread. The
 * thread streams the URL into the file and then posts the install step back to the UI thread.
 * isInProgress is called from that thread and switches the progress bar and button on the UI
 * thread.
 */
package com.sytador.appolo.home.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sytador.appolo.R;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.xtra.Permissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public class AppInstall extends Fragment {

    ProgressBar progress;
    Button btn_proceed;
    TextView l_message;

    View root;
    String fileDir = "", fileName = "";
    File apkFile;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in root and reused when the fragment's view is recreated, so
        // init and its delete of the old file run only once per fragment instance.
        if (root == null) {
            root = inflater.inflate(R.layout.apk_update, container, false);
            init();
        }
        return root;
    }

    private void init() {
        l_message = root.findViewById(R.id.l_message);
        progress = root.findViewById(R.id.progress);
        btn_proceed = root.findViewById(R.id.btn_proceed);
        // The app's own files folder: no other app can replace the APK before it is installed.
        fileDir = getActivity().getFilesDir().getAbsolutePath() + File.separator + "tcenter";
        fileName = fileDir + File.separator + AppStatic.APK_NAME;
        apkFile = new File(fileName);
        Log.d("APP_MEDICITY", "Apk-URL:" + AppStatic.APK_URL);
        Log.d("APP_MEDICITY", "Apk Name:" + AppStatic.APK_NAME);
        Log.d("APP_MEDICITY", "File-Name:" + apkFile);
        // Removes any APK left from an earlier download, so each download starts from a missing
        // file.
        deleteFile();
        setActions();
    }

    private void setActions(){
        btn_proceed.setOnClickListener(view -> {
            downloadApk();
        });
    }

    private void deleteFile()
    {
        if (apkFile.exists())
        {
            apkFile.delete();
        }
    }

    private void downloadApk() {
        // The download starts only when storagePermission returns true for request code 102;
        // otherwise the tap does nothing here.
        if (Permissions.storagePermission(getActivity(), 102)) {
            // Network reads are not allowed on Android's main thread, so the whole download runs
            // on a new thread.
            new Thread(() -> downloadFile()).start();
        }
    }

    private void downloadFile() {
        try {
            isInProgress(true);
            // Creates the tcenter folder if it is missing; FileOutputStream fails with an
            // IOException when the parent folder does not exist.
            new File(fileDir).mkdirs();
            // try-with-resources closes both the network channel and the file stream, even when
            // the copy throws.
            try (ReadableByteChannel rbc = Channels.newChannel(new URL(AppStatic.APK_URL).openStream());
                 FileOutputStream fos = new FileOutputStream(apkFile)) {
                fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            }
            isInProgress(false);
            // The installer is started only after the copy finished without an IOException.
            getActivity().runOnUiThread(() -> openApkToInstall());
        } catch (IOException e) {
            Log.d("APP_MEDICITY", "downloadApk: " + e.toString());
            e.printStackTrace();
            isInProgress(false);
            getActivity().runOnUiThread(() -> l_message.setText("Download failed. Please try again."));
        }
    }

    private void openApkToInstall() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest, or getUriForFile throws and the catch below only logs it.
            Uri apkUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // Read permission lets the installer open the content URI of a file that is private to
            // this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            // The host activity is closed once the installer has been launched.
            getActivity().finish();

        } catch (Exception e) {
            Log.d("APK_FILE", "openInstaller: " + e.toString());
        }
    }

    /**
     * Runs on the UI thread because it is called from the download thread; the button is disabled
     * while loading so a second tap cannot start a parallel download.
     */
    private void isInProgress(boolean yes) {
        getActivity().runOnUiThread(() -> {
            Log.d("APP_MEDICITY", "isInProgress: " + yes);
            progress.setVisibility(yes ? View.VISIBLE : View.INVISIBLE);
            btn_proceed.setEnabled(!yes);
        });
    }


}
