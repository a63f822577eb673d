/*
 * Report screen built on TestReports, overriding its loadData step.
 */
package com.sytador.appolo.reports.lists;

public class TestReports_ByPatient extends TestReports {
    int page;

    @Override
    public void loadData() {

    }
}
