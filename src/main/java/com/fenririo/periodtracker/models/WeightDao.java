/*
 * Room data access interface for the WeightRoomModel table. It inserts, updates and deletes rows,
 * deletes by weight_id, and looks rows up by weight_date or all at once. WeightDao_Impl supplies
 * the SQL bodies, and WeightRoomDatabase returns an instance.
 */
package com.fenririo.periodtracker.models;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface WeightDao {

    @Insert
    void insert(WeightRoomModel  weightRoomModels);
    @Delete
    void delete(WeightRoomModel weightRoomModel);
    @Delete
    void delete(WeightRoomModel... weightRoomModels);
    @Update
    void update(WeightRoomModel weightRoomModels);

    @Query("DELETE FROM WeightRoomModel WHERE weight_id = :uid")
    void delete(String uid);

    @Query("SELECT * FROM WeightRoomModel  where weight_date = :date")
    List<WeightRoomModel> getAllByDate(String date);

    /**
     * When several rows share the date, only the first is returned; when none match, the result is
     * null.
     */
    @Query("SELECT * FROM WeightRoomModel  where weight_date = :date")
    WeightRoomModel getWeightByDate(String date);

    @Query("SELECT * FROM WeightRoomModel")
    List<WeightRoomModel> getAllWeightModels();
}
