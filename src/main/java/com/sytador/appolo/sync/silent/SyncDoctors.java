/*
 * Stores the Context given to its constructor; calling sync performs no work.
 */
package com.sytador.appolo.sync.silent;

import android.content.Context;

public class SyncDoctors {

    Context context;
    public SyncDoctors(Context context) {
        this.context=context;
    }

    public void sync(){

    }
}
