/*
 * Room data access for LabTestColItems rows. Rows are written with replace on conflict and removed
 * all at once or by localId. Reads return only visible items (isVisible = 1) for one parent
 * localPid, sorted by name.
 */
package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bribevik.utils.models.medi.LabTestColItems;

import java.util.List;

@Dao
public interface DO_TestColItems {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LabTestColItems colItems);

    @Update
    void update(LabTestColItems colItems);

    @Query("DELETE FROM LabTestColItems")
    void deleteAll();

    /**
     * Removes every row with this localId, so if several rows share the value, all of them go.
     */
    @Query("DELETE FROM LabTestColItems WHERE localId = :id")
    void delete(String id);

    /*
     *
     * Get data
     *
     * */

    @Query("SELECT * FROM LabTestColItems WHERE localPid = :pId and isVisible = 1 ORDER BY name ASC")
    List<LabTestColItems> getList(String pId);
}
