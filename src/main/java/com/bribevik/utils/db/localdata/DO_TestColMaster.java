/*
 * Declares the Room queries on the LabTestColMaster table, which Room turns into a generated
 * implementation: a REPLACE insert, an update and a clear-all for writes, plus reads by collection
 * center, by date range, by patient, by latest updateOn and by name fragment.
 */
package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bribevik.utils.models.medi.LabTestColMaster;

import java.util.List;

@Dao
public interface DO_TestColMaster {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LabTestColMaster master);

    @Update
    void update(LabTestColMaster master);

    @Query("DELETE FROM LabTestColMaster")
    void deleteAll();

    /*
     *
     * Get data
     *
     * */

    /**
     * offset is a row offset, not a page number: the second page of 20 needs 20.
     */
    @Query("SELECT * FROM LabTestColMaster WHERE colCenterId = :centerId ORDER BY testDate DESC LIMIT 20 OFFSET :offset")
    List<LabTestColMaster> getList(String centerId, int offset);

    /**
     * Both ends of the testDate range are inclusive.
     */
    @Query("SELECT * FROM LabTestColMaster WHERE colCenterId = :centerId AND ( testDate >= :dateFrom AND testDate <= :dateTo)")
    List<LabTestColMaster> getList(String centerId, long dateFrom, long dateTo);

    /**
     * Pages of 20 ordered by updateOn, newest first, whereas the center-only page orders by
     * testDate.
     */
    @Query("SELECT * FROM LabTestColMaster WHERE patientId = :patientId AND colCenterId = :centerId ORDER BY updateOn DESC LIMIT 20 OFFSET :offset")
    List<LabTestColMaster> getList(String patientId, String centerId, int offset);

    /**
     * On an empty table no row comes back, and the generated code then returns 0.
     */
    @Query("SELECT updateOn FROM LabTestColMaster ORDER BY updateOn DESC LIMIT 1")
    long getLastUpdate();

    /**
     * name sits between two % wildcards, so any substring matches; an empty name matches every row
     * whose patName is not NULL.
     */
    @Query("SELECT * FROM LabTestColMaster WHERE patName LIKE '%'||:name||'%' ")
    List<LabTestColMaster> getSearch(String name);
}
