package com.bribevik.utils.db.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bribevik.utils.models.xtra.Users;

@Dao
public interface DO_Users {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Users users);

    /**
     * Empties the table; callers insert the new user right after.
     */
    @Query("DELETE FROM USERS")
    void deleteUser();

    /**
     * Returns the first stored user, or null when the table is empty.
     */
    @Query("SELECT * FROM USERS LIMIT 1")
    Users getUser();
}
