/*
 * Room data access for Patient rows in the PatientsMaster table: writing, clearing, paging by
 * name, and finding patients by a name substring or by pId.
 */
package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bribevik.utils.models.medi.Patient;

import java.util.List;

@Dao
public interface DO_Patients {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Patient patient);

    @Update
    void update(Patient patient);

    @Query("DELETE FROM PatientsMaster")
    void deleteAll();

    /*
     *
     * Get data
     *
     * */

    @Query("SELECT * FROM PatientsMaster ORDER BY pName ASC LIMIT 20 OFFSET :page")
    List<Patient> getList(int page);

    /**
     * Matches any patient whose pName contains the text. As with the other tables, getList's
     * offset counts rows.
     */
    @Query("SELECT * FROM PatientsMaster WHERE pName LIKE '%'||:searchText||'%' ORDER BY pName ASC")
    List<Patient> getSearch(String searchText);

    /**
     * Returns null when no row has this pId.
     */
    @Query("SELECT * FROM PatientsMaster WHERE pId = :id")
    Patient getPatient(String id);
}
