/*
 * Opens the collection screen on the master and items already held in the shared view model, for
 * editing.
 */
package com.sytador.appolo.collect;

public class TestCollectionUpd extends TestCollection {

    @Override
    public void initObserver() {
        initUpdate();
    }

    @Override
    public void save() {


    }

}
