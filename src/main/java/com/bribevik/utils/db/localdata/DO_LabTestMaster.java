/*
 * Room data access for the LabTestMaster table, implemented by DO_LabTestMaster_Impl. Rows are
 * inserted with replace on conflict and read back 20 at a time by test name, or found by a
 * substring of searchKey.
 */
package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.List;

@Dao
public interface DO_LabTestMaster {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LabTestMaster labTest);

    @Update
    void update(LabTestMaster labTest);

    @Query("DELETE FROM LabTestMaster")
    void deleteAll();

    /*
     *
     * Get data
     *
     * */

    @Query("SELECT updateOn FROM LabTestMaster ORDER BY updateOn DESC LIMIT 1")
    long getLastUpdate();

    /**
     * The page value is a row offset: 0, 20 and 40 walk the list.
     */
    @Query("SELECT * FROM LabTestMaster ORDER BY testName ASC LIMIT 20 OFFSET :page")
    List<LabTestMaster> getList(int page);

    /**
     * The text is wrapped in % on both sides, so "glu" matches any searchKey containing it. Any %
     * or _ inside the text also acts as a wildcard.
     */
    @Query("SELECT * FROM LabTestMaster WHERE searchKey LIKE '%'||:searchText||'%' ORDER BY testName ASC")
    List<LabTestMaster> getSearch(String searchText);

}
