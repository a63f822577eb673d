/*
 * Opens the collection screen on a fresh, empty master and item list.
 */
package com.sytador.appolo.collect;

public class TestCollectionNew extends TestCollection {

    @Override
    public void initObserver() {
        initNewEntry();
    }

    @Override
    public void save() {



    }

}
