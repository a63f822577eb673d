/*
 * Room data access for the DocMaster table, used to write, clear, count, page and search doctors
 * sorted by name, and to read the newest updateOn.
 */
package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bribevik.utils.models.medi.DocMaster;

import java.util.List;

@Dao
public interface DO_Doctors {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DocMaster master);

    @Update
    void update(DocMaster master);

    @Query("DELETE FROM DocMaster")
    void deleteAll();

    /*
     *
     * Get data
     *
     * */

    @Query("SELECT updateOn FROM DocMaster ORDER BY updateOn DESC LIMIT 1")
    long getLastUpdate();

    @Query("SELECT count(id) FROM DocMaster")
    int getTotalCount();

    /**
     * The :page value is a row offset, not a page index. The third page of 20 needs 40.
     */
    @Query("SELECT * FROM DocMaster ORDER BY name ASC LIMIT 20 OFFSET :page")
    List<DocMaster> getList(int page);

    @Query("SELECT * FROM DocMaster WHERE searchKey LIKE '%'||:searchText||'%' ORDER BY name ASC")
    List<DocMaster> getSearch(String searchText);

    /**
     * A partial name can match several rows. For a single-object return, Room takes the first row,
     * or null when nothing matches.
     */
    @Query("SELECT * FROM DocMaster WHERE name LIKE '%'||:name||'%'")
    DocMaster getDoctorByName(String name);
}
